package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for kotlin's Function2 (minified name, method i); invoke bridges to i. */
public interface st1 extends Function2<Object, Object, Object> {
  Object i(Object first, Object second);

  @Override
  default Object invoke(Object first, Object second) {
    return i(first, second);
  }
}
