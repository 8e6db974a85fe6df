package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/** Stands in for R8-merged Compose statics (c84): a0 = Float.VectorConverter, X = materialize, g = IconButton. */
// As an object, c84 also stands in for kotlinx.serialization's Encoder and CompositeEncoder under the minified names:
// n = beginStructure, O / H = encodeString/LongElement, K / J = encode(Nullable)SerializableElement, P = endStructure,
// c0 = shouldEncodeElementDefault (asked for the element after the last one written; the minified call has no index).
public class c84 {
  public static final TwoWayConverter a0 = new TwoWayConverter() {
    @Override
    public AnimationVector1D toVector(Object value) {
      return new AnimationVector1D(((Number) value).floatValue());
    }

    @Override
    public Object fromVector(AnimationVector1D vector) {
      return vector.value;
    }
  };

  public static UiModifier X(Object composer, UiModifier modifier) {
    return ModifierOps.materialize(composer, modifier);
  }

  /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); bit 2 of defaults = enabled by default. */
  public static void g(Object onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource, Object content,
      Object composer, int changed, int defaults) {
    CommonViews.button(onClick, modifier, enabled, null, colors, null, null, null, content, composer, changed, defaults);
  }

  private final Encoder encoder;
  private final CompositeEncoder composite;
  private int lastIndex = -1;

  public c84(Encoder encoder) {
    this.encoder = encoder;
    this.composite = null;
  }

  private c84(CompositeEncoder composite) {
    this.encoder = null;
    this.composite = composite;
  }

  public c84 n(fi4 descriptor) {
    return new c84(encoder.beginStructure(descriptor));
  }

  public void O(fi4 descriptor, int index, String value) {
    lastIndex = index;
    composite.encodeStringElement(descriptor, index, value);
  }

  public void H(fi4 descriptor, int index, long value) {
    lastIndex = index;
    composite.encodeLongElement(descriptor, index, value);
  }

  public void K(fi4 descriptor, int index, hc2 serializer, Object value) {
    lastIndex = index;
    composite.encodeSerializableElement(descriptor, index, serializer, value);
  }

  public void J(fi4 descriptor, int index, hc2 serializer, Object value) {
    lastIndex = index;
    composite.encodeNullableSerializableElement(descriptor, index, serializer, value);
  }

  public boolean c0(fi4 descriptor) {
    return composite.shouldEncodeElementDefault(descriptor, lastIndex + 1);
  }

  public void P(fi4 descriptor) {
    composite.endStructure(descriptor);
  }
}
