package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's ProvidableCompositionLocal: `local provides value`. */
public class ProvidableLocal extends LocalKey {
  public ProvidableLocal(Function0<?> defaultFactory) {
    super(defaultFactory);
  }

  public Provided provides(Object value) {
    return new Provided(this, value);
  }

  /** Stands in for Compose's ProvidedValue. */
  public static final class Provided {
    public final LocalKey local;
    public final Object value;

    Provided(LocalKey local, Object value) {
      this.local = local;
      this.value = value;
    }
  }
}
