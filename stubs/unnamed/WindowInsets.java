package unnamed;

/** Stands in for Compose's WindowInsets: a bottom, b top, c left, d right, in pixels. */
public interface WindowInsets {
  int a(DensityInfo density);

  int b(DensityInfo density);

  int c(DensityInfo density, LayoutDirection layoutDirection);

  int d(DensityInfo density, LayoutDirection layoutDirection);
}
