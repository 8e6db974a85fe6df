/*
 * Reads and writes a six-field License through kotlinx.serialization, using a static descriptor
 * that lists the fields in index order. deserialize fills an array by element index and records in
 * a bit set which elements arrived. serialize always writes name, url and hash, but writes the
 * three optional fields only when they are set.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** The licence entity's generated kotlinx.serialization serializer (INSTANCE = License.serializer()). */
public final class LicenseSerializer implements GeneratedSerializer<Object> {
  public static final LicenseSerializer INSTANCE = new LicenseSerializer();
  private static final PluginGeneratedSerialDescriptor descriptor =
      new PluginGeneratedSerialDescriptor("License", INSTANCE, 6);

  static {
    descriptor.addElement("name", false);
    descriptor.addElement("url", false);
    descriptor.addElement("year", true);
    descriptor.addElement("spdxId", true);
    descriptor.addElement("licenseContent", true);
    descriptor.addElement("hash", false);
  }

  @Override
  public KSerializer<?>[] childSerializers() {
    // One nullable string serializer serves the first five elements; only hash, at index 5, is
    // non-null.
    KSerializer<String> text = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    return new KSerializer<?>[] {text, text, text, text, text, StringSerializer.INSTANCE};
  }

  @Override
  public Object deserialize(Decoder decoder) {
    CompositeDecoder input = decoder.beginStructure(descriptor);
    String[] values = new String[6];
    int seen = 0;
    // Loops until decodeElementIndex returns -1, the end of the structure; any other index outside
    // 0 to 5 throws.
    for (int index = input.decodeElementIndex(descriptor); index != -1; index = input.decodeElementIndex(descriptor)) {
      if (index < 0 || index > 5) {
        throw new UnknownFieldException(index);
      }
      // Index 5 is read as a plain string and the rest as nullable strings; an element that never
      // arrives stays null.
      values[index] = index == 5 ? input.decodeStringElement(descriptor, 5)
          : input.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, values[index]);
      // With name, url and hash present, seen is 1 + 2 + 32 = 35.
      seen |= 1 << index;
    }
    input.endStructure(descriptor);
    return new License(seen, values[0], values[1], values[2], values[3], values[4], values[5]);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    License license = (License) value;
    CompositeEncoder output = encoder.beginStructure(descriptor);
    output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, license.name);
    output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, license.url);
    String[] optional = {license.year, license.spdxId, license.licenseContent};
    for (int i = 0; i < 3; i++) {
      // A null optional is left out rather than written, while a null name or url is still
      // written.
      if (optional[i] != null) {
        output.encodeNullableSerializableElement(descriptor, 2 + i, StringSerializer.INSTANCE, optional[i]);
      }
    }
    output.encodeStringElement(descriptor, 5, license.hash);
    output.endStructure(descriptor);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
