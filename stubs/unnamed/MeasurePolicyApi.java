package unnamed;

/** Stands in for Compose's MeasurePolicy: how a layout places its children (the host lays them out in a row or a column). */
public interface MeasurePolicyApi {
  boolean isRow();
}
