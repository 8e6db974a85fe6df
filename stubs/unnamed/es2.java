package unnamed;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stands in for kotlinx.serialization's LongSerializer under its minified name. */
public final class es2 {
  private es2() {}

  public static final hc2 a = hc2.of(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
}
