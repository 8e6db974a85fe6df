package unnamed;

/** Stands in for Material's ContentColorKt, the holder of LocalContentColor (a boxed Color, black by default). */
public final class ContentColorKt {
  public static final LocalKey LocalContentColor = new LocalKey(() -> new Color(Color.Black));

  private ContentColorKt() {}
}
