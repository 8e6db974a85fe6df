/*
 * Encodes and decodes PauseWithRewind as a structure with one long element at index 0. deserialize
 * reads elements until the decoder reports the end and rejects any other index. It records in a
 * bit mask which elements it saw, and passes the mask with the value to the PauseWithRewind
 * constructor. The descriptor is built once in the static block and is shared by every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** The generated kotlinx.serialization serializer of PauseWithRewind: one required element, rewindMs. */
public final class PauseWithRewindSerializer implements GeneratedSerializer<Object> {
  public static final PauseWithRewindSerializer INSTANCE = new PauseWithRewindSerializer();
  /**
   * INSTANCE is declared first, so it is already set when the descriptor receives it.
   */
  private static final PluginGeneratedSerialDescriptor descriptor =
      new PluginGeneratedSerialDescriptor("PauseWithRewind", INSTANCE, 1);

  static {
    descriptor.addElement("rewindMs", false);
  }

  @Override
  public KSerializer<?>[] childSerializers() {
    return new KSerializer<?>[] {LongSerializer.INSTANCE};
  }

  @Override
  public Object deserialize(Decoder decoder) {
    CompositeDecoder input = decoder.beginStructure(descriptor);
    long rewindMs = 0L;
    int seen = 0;
    // -1 is CompositeDecoder.DECODE_DONE and ends the loop. If a format yields index 0 twice, the
    // last value is kept.
    for (int index = input.decodeElementIndex(descriptor); index != -1; index = input.decodeElementIndex(descriptor)) {
      // Any other index throws, including the decoder's code for an unknown name.
      if (index != 0) {
        throw new UnknownFieldException(index);
      }
      rewindMs = input.decodeLongElement(descriptor, 0);
      // Bit 0 set means rewindMs was present. If the field is absent, seen stays 0 and rewindMs
      // stays 0, and both go to the constructor.
      seen |= 1;
    }
    input.endStructure(descriptor);
    return new PauseWithRewind(seen, rewindMs);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    CompositeEncoder output = encoder.beginStructure(descriptor);
    output.encodeLongElement(descriptor, 0, ((PauseWithRewind) value).rewindMs);
    output.endStructure(descriptor);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
