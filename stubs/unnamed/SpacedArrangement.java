package unnamed;

/** Stands in for Compose's Arrangement.spacedBy(space, alignment). */
public class SpacedArrangement extends VerticalArrangement {
  public final Object alignment;

  public SpacedArrangement(float spacing, Object alignment) {
    super(spacing);
    this.alignment = alignment;
  }
}
