package unnamed;

/** Stands in for Material's Typography under its minified name (l bodySmall, o labelSmall); TypeScale is the runtime class. */
public abstract class pe5 extends TypeSet {
  public final s65 l = new TextAppearance(12f);
  public final s65 o = new TextAppearance(11f);
}
