package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Stands in for kotlinx.serialization's CompositeDecoder under the minified method names: i = decodeElementIndex,
 * o = decodeStringElement, B = decodeLongElement, w / h = decode(Nullable)SerializableElement, r = endStructure.
 */
public final class om0 {
  private final CompositeDecoder decoder;

  om0(CompositeDecoder decoder) {
    this.decoder = decoder;
  }

  public int i(fi4 descriptor) {
    return decoder.decodeElementIndex(descriptor);
  }

  public String o(fi4 descriptor, int index) {
    return decoder.decodeStringElement(descriptor, index);
  }

  public long B(fi4 descriptor, int index) {
    return decoder.decodeLongElement(descriptor, index);
  }

  public Object w(fi4 descriptor, int index, hc2 serializer, Object previous) {
    return decoder.decodeSerializableElement(descriptor, index, serializer, previous);
  }

  public Object h(fi4 descriptor, int index, hc2 serializer, Object previous) {
    return decoder.decodeNullableSerializableElement(descriptor, index, serializer, previous);
  }

  public void r(fi4 descriptor) {
    decoder.endStructure(descriptor);
  }
}
