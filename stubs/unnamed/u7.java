package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for drawWithCache's onDrawBehind body (id 9): the block, then the content. */
public final class u7 implements ValueConsumer {
  private final Function1<Object, Object> block;

  @SuppressWarnings("unchecked")
  public u7(int id, Object block) {
    this.block = (Function1<Object, Object>) block;
  }

  @Override
  public Object invoke(Object scope) {
    block.invoke(scope);
    if (scope instanceof je2) ((je2) scope).a();
    return UnitValue.INSTANCE;
  }
}
