package unnamed;

/** Stands in for a merged holder: Modifier.aspectRatio, Modifier.windowInsetsPadding, WindowInsets.systemBars. */
public final class ModifierExtras {
  private ModifierExtras() {}

  public static UiModifier aspectRatio(UiModifier modifier, float ratio) {
    return UiModifier.with(modifier, new SizeModifier("aspectRatio", ratio));
  }

  public static UiModifier windowInsetsPadding(UiModifier modifier, InsetValues insets) {
    return UiModifier.with(modifier, new PaddingModifier(insets.start, insets.top, insets.end, insets.bottom));
  }

  /** The system bars' insets; the host's content view lies inside the window's decor, clear of the bars. */
  public static InsetValues systemBarInsets(Object composer) {
    // The insets are always zero, while WindowInsets.systemBars reports the bars' real sizes.
    return new InsetValues(0f, 0f, 0f, 0f);
  }
}
