package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stands in for kotlinx.serialization's StringSerializer under its minified name. */
public final class yx4 {
  private yx4() {}

  public static final hc2 a = hc2.of(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
}
