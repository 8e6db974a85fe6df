package unnamed;

/** Stands in for Material's Typography: the styles the screens read. */
public class TypeScale extends TypeSet {
  public final TextAppearance title = new TextAppearance(22f);
  public final TextAppearance body = new TextAppearance(16f);
  public final TextAppearance caption = new TextAppearance(12f);
  public final TextAppearance bodySmall = new TextAppearance(12f);
  public final TextAppearance labelSmall = new TextAppearance(11f);
}
