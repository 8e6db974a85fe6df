package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin's Function0 (method a); invoke bridges to a. */
public interface ct1 extends Function0<Object> {
  Object a();

  @Override
  default Object invoke() {
    return a();
  }
}
