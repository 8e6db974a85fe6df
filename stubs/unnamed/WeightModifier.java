package unnamed;

import java.util.List;

/** Stands in for Compose's LayoutWeightElement (weight, fill): a modifier of its own. */
public final class WeightModifier extends UiModifier {
  public final float weight;
  public final boolean fill;

  public WeightModifier(float weight, boolean fill) {
    super(new java.util.ArrayList<>());
    this.weight = weight;
    this.fill = fill;
    elements().add(this);
  }
}
