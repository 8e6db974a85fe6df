package unnamed;

/** Stands in for Material's LocalTypography under its minified name. */
public final class re5 {
  public static final LocalKey a = TypographyLocals.LOCAL_TYPOGRAPHY;

  private re5() {}
}
