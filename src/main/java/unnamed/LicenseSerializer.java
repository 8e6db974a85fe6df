package unnamed;

/** The licence entity's generated kotlinx.serialization serializer (INSTANCE = License.serializer()). */
public final class LicenseSerializer implements yu1 {
  public static final LicenseSerializer INSTANCE = new LicenseSerializer();
  private static final wv3 descriptor = new wv3("License", INSTANCE, 6);

  static {
    descriptor.l("name", false);
    descriptor.l("url", false);
    descriptor.l("year", true);
    descriptor.l("spdxId", true);
    descriptor.l("licenseContent", true);
    descriptor.l("hash", false);
  }

  @Override
  public hc2[] a() {
    hc2 text = sy1.w(yx4.a);
    return new hc2[] {text, text, text, text, text, yx4.a};
  }

  @Override
  public Object b(ww0 decoder) {
    om0 input = decoder.C(descriptor);
    String[] values = new String[6];
    int seen = 0;
    for (int index = input.i(descriptor); index != -1; index = input.i(descriptor)) {
      if (index < 0 || index > 5) {
        nz0.k(index);
      }
      values[index] = index == 5 ? input.o(descriptor, 5) : (String) input.h(descriptor, index, yx4.a, values[index]);
      seen |= 1 << index;
    }
    input.r(descriptor);
    return new License(seen, values[0], values[1], values[2], values[3], values[4], values[5]);
  }

  @Override
  public void d(c84 encoder, Object value) {
    License license = (License) value;
    c84 output = encoder.n(descriptor);
    output.J(descriptor, 0, yx4.a, license.name);
    output.J(descriptor, 1, yx4.a, license.url);
    String[] optional = {license.year, license.spdxId, license.licenseContent};
    for (int i = 0; i < 3; i++) {
      if (optional[i] != null) {
        output.J(descriptor, 2 + i, yx4.a, optional[i]);
      }
    }
    output.O(descriptor, 5, license.hash);
    output.P(descriptor);
  }

  @Override
  public fi4 e() {
    return descriptor;
  }
}
