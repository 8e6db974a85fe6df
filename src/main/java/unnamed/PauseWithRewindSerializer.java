package unnamed;

/** The generated kotlinx.serialization serializer of PauseWithRewind: one required element, rewindMs. */
public final class PauseWithRewindSerializer implements yu1 {
  public static final PauseWithRewindSerializer INSTANCE = new PauseWithRewindSerializer();
  private static final wv3 descriptor = new wv3("PauseWithRewind", INSTANCE, 1);

  static {
    descriptor.l("rewindMs", false);
  }

  @Override
  public hc2[] a() {
    return new hc2[] {es2.a};
  }

  @Override
  public Object b(ww0 decoder) {
    om0 input = decoder.C(descriptor);
    long rewindMs = 0L;
    int seen = 0;
    for (int index = input.i(descriptor); index != -1; index = input.i(descriptor)) {
      if (index != 0) {
        nz0.k(index);
      }
      rewindMs = input.B(descriptor, 0);
      seen |= 1;
    }
    input.r(descriptor);
    return new PauseWithRewind(seen, rewindMs);
  }

  @Override
  public void d(c84 encoder, Object value) {
    c84 output = encoder.n(descriptor);
    output.H(descriptor, 0, ((PauseWithRewind) value).rewindMs);
    output.P(descriptor);
  }

  @Override
  public fi4 e() {
    return descriptor;
  }
}
