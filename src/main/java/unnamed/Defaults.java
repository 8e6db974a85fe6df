/*
 * Holds two static constants, a default style and a default shape.
 */
package unnamed;

public abstract class Defaults {
    public static final IoDispatcher defaultStyle = IoDispatcher.m;
    public static final xf5 defaultShape = xf5.l;
}
