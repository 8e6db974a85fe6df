package unnamed;

/** Stands in for Material's ListItem, slots in the order (headline, modifier, leading, supporting, trailing, colors). */
public final class ni1 {
  private ni1() {}

  /** The history icon (a placeholder). */
  public static ImageVector H() {
    return ImageVector.named("Filled.History");
  }

  public static void h(Object headline, UiModifier modifier, Object leading, Object supporting, Object trailing,
      Object colors, Object composer, int changed, int defaults) {
    // The colors argument is not passed on; Material's ListItem applies it to container and
    // content.
    ListItems.listItem(headline, modifier, null, supporting, leading, trailing, composer, changed, defaults);
  }
}
