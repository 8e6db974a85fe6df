package unnamed;

/** The graph's no-argument bindings, one shared instance each; {@link #o} is the default config. */
public final class d00 extends Provider {
  public static final d00 o = new d00(0);
  public static final d00 k = new d00(1);
  public static final d00 m = new d00(2);
  public static final d00 q = new d00(3);
  public static final d00 r = new d00(4);
  public static final d00 s = new d00(5);
  public static final d00 t = new d00(6);
  public static final d00 u = new d00(7);
  public static final d00 v = new d00(8);
  public static final d00 w = new d00(9);
  public static final d00 x = new d00(10);
  public static final d00 y = new d00(11);
  public static final d00 z = new d00(12);
  public static final d00 A = new d00(13);
  public static final d00 B = new d00(14);
  public static final d00 C = new d00(15);
  public static final d00 D = new d00(16);
  public static final d00 E = new d00(17);
  public static final d00 F = new d00(18);
  public static final d00 G = new d00(19);
  public static final d00 H = new d00(20);
  public static final d00 I = new d00(21);
  public static final d00 J = new d00(22);
  public static final d00 K = new d00(23);
  public static final d00 L = new d00(24);
  public static final d00 M = new d00(25);
  public static final d00 N = new d00(26);

  private d00(int id) {
    super(id);
  }
}
