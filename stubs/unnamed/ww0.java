package unnamed;

import kotlinx.serialization.encoding.Decoder;

/** Stands in for kotlinx.serialization's Decoder as generated serializers call it; C = beginStructure. */
public final class ww0 {
  private final Decoder decoder;

  public ww0(Decoder decoder) {
    this.decoder = decoder;
  }

  public om0 C(fi4 descriptor) {
    return new om0(decoder.beginStructure(descriptor));
  }
}
