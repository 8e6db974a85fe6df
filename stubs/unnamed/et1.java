package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for kotlin's Function1 (method b); invoke bridges to b. */
public interface et1 extends Function1<Object, Object> {
  Object b(Object value);

  @Override
  default Object invoke(Object value) {
    return b(value);
  }
}
