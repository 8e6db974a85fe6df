/*
 * Declares the graph's fixed bindings as a closed set: the constructor is private and the class
 * final, so these 27 constants are the only instances, numbered 0 to 26 in declaration order. None
 * overrides get, so get on any of them runs Provider's, which throws UnsupportedOperationException
 * naming StaticBindings and the id.
 */
package unnamed;

/** The graph's no-argument bindings, one shared instance each; {@link #o} is the default config. */
public final class StaticBindings extends Provider {
  /**
   * Ids run 0 to 26 in declaration order: o is 0, k is 1 and N is 26.
   */
  public static final StaticBindings o = new StaticBindings(0);
  public static final StaticBindings k = new StaticBindings(1);
  public static final StaticBindings m = new StaticBindings(2);
  public static final StaticBindings q = new StaticBindings(3);
  public static final StaticBindings r = new StaticBindings(4);
  public static final StaticBindings s = new StaticBindings(5);
  public static final StaticBindings t = new StaticBindings(6);
  public static final StaticBindings u = new StaticBindings(7);
  public static final StaticBindings v = new StaticBindings(8);
  public static final StaticBindings w = new StaticBindings(9);
  public static final StaticBindings x = new StaticBindings(10);
  public static final StaticBindings y = new StaticBindings(11);
  public static final StaticBindings z = new StaticBindings(12);
  public static final StaticBindings A = new StaticBindings(13);
  public static final StaticBindings B = new StaticBindings(14);
  public static final StaticBindings C = new StaticBindings(15);
  public static final StaticBindings D = new StaticBindings(16);
  public static final StaticBindings E = new StaticBindings(17);
  public static final StaticBindings F = new StaticBindings(18);
  public static final StaticBindings G = new StaticBindings(19);
  public static final StaticBindings H = new StaticBindings(20);
  public static final StaticBindings I = new StaticBindings(21);
  public static final StaticBindings J = new StaticBindings(22);
  public static final StaticBindings K = new StaticBindings(23);
  public static final StaticBindings L = new StaticBindings(24);
  public static final StaticBindings M = new StaticBindings(25);
  public static final StaticBindings N = new StaticBindings(26);

  private StaticBindings(int id) {
    // No deps are passed, so deps is an empty array.
    super(id);
  }
}
