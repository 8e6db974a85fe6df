/*
 * Declares a two-value enum of interpolation modes, Lsq2 and Impulse.
 */
package unnamed;

public enum InterpolationMode {
    Lsq2,
    Impulse
}
