package unnamed;

/** Stands in for Compose's Density under its minified name; DensityInfo is the runtime class. */
public interface k21 {
  float getDensity();

  float getFontScale();
}
