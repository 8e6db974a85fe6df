package unnamed;

/** Stands in for the magnifier's size callback: stores the reported size (packed px) in the size state. */
public final class DensityLambda implements ValueConsumer {
  private final DensityInfo density;
  private final MutableValueHolder size;

  public DensityLambda(DensityInfo density, MutableValueHolder size, int id) {
    this.density = density;
    this.size = size;
  }

  @Override
  public Object invoke(Object packedSize) {
    ((MutableValue) size).setValue(new OffsetBox((Long) packedSize));
    return UnitValue.INSTANCE;
  }
}
