package unnamed;

/** Stands in for a layout's placement block `{ placeable.place(0, 0) }`. */
public final class PlacementLambda implements ValueConsumer {
  public final BaseLayoutBox placeable;

  public PlacementLambda(BaseLayoutBox placeable, int id) {
    this.placeable = placeable;
  }

  @Override
  public Object invoke(Object placementScope) {
    placeable.applyPlacement(0L, 0f, null);
    return UnitValue.INSTANCE;
  }
}
