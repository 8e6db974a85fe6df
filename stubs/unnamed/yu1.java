package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Stands in for kotlinx.serialization's GeneratedSerializer as the generated serializers implement it
 * (a = childSerializers, b = deserialize, d = serialize, e = descriptor); hands on to the real interface.
 */
public interface yu1 extends hc2, GeneratedSerializer<Object> {
  hc2[] a();

  Object b(ww0 decoder);

  void d(c84 encoder, Object value);

  fi4 e();

  @Override
  default SerialDescriptor getDescriptor() {
    return e();
  }

  @Override
  default Object deserialize(Decoder decoder) {
    return b(new ww0(decoder));
  }

  @Override
  default void serialize(Encoder encoder, Object value) {
    d(new c84(encoder), value);
  }

  @Override
  default KSerializer<?>[] childSerializers() {
    return a();
  }

  @Override
  default KSerializer<?>[] typeParametersSerializers() {
    return new KSerializer<?>[0];
  }
}
