package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Stands in for kotlinx.serialization's KSerializer under its minified name; of wraps a real one. */
public interface hc2 extends KSerializer<Object> {
  @SuppressWarnings("unchecked")
  static hc2 of(KSerializer<?> serializer) {
    KSerializer<Object> real = (KSerializer<Object>) serializer;
    return new hc2() {
      @Override
      public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
        real.serialize(encoder, value);
      }

      @Override
      public Object deserialize(Decoder decoder) {
        return real.deserialize(decoder);
      }
    };
  }
}
