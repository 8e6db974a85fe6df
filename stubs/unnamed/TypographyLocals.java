package unnamed;

/** Stands in for Material's LocalTypography. */
public final class TypographyLocals {
  public static final LocalKey LOCAL_TYPOGRAPHY = new LocalKey(TypeScale::new);

  private TypographyLocals() {}
}
