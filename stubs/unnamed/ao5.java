package unnamed;

/** Stands in for Compose's WindowInsets: a bottom, b top, c left, d right, in pixels. */
public interface ao5 {
  int a(k21 density);

  int b(k21 density);

  int c(k21 density, od2 layoutDirection);

  int d(k21 density, od2 layoutDirection);
}
