package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for Compose's ComposableLambdaImpl (the holder of a composable lambda): invoking it runs the block
 * in a restart group keyed by key, whose scope runs it again.
 */
public class ComposableBlock implements ComposeFunction2, Lambda3, QuadFunction,
    Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
  public Object block;
  /**
   * Never read here: Compose's tracked lambda records each scope that ran it, so a new block
   * recomposes those scopes.
   */
  public final boolean tracked;
  public final int key;

  public ComposableBlock(Object block, boolean tracked, int key) {
    this.block = block;
    this.tracked = tracked;
    this.key = key;
  }

  private Object run(ComposerApi composer, int changed, Object... params) {
    composer.startRestartGroup(key);
    Object result;
    switch (params.length) {
      case 0:
        result = ((Function2<Object, Object, Object>) block).invoke(composer, changed);
        break;
      case 1:
        // A scope-less content (composer, changed) given a receiver scope ignores the scope.
        result = block instanceof Function3
            ? ((Function3<Object, Object, Object, Object>) block).invoke(params[0], composer, changed)
            : ((Function2<Object, Object, Object>) block).invoke(composer, changed);
        break;
      default:
        result = ((Function4<Object, Object, Object, Object, Object>) block).invoke(params[0], params[1], composer, changed);
    }
    RestartScope scope = composer.endRestartGroup();
    scope.block = (Function2<Object, Object, Object>) (c, ignored) -> run((ComposerApi) c, bi1.S(changed) | 1, params);
    return result;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    return run((ComposerApi) composer, ((Number) changed).intValue());
  }

  @Override
  public Object invoke(Object p1, Object composer, Object changed) {
    return run((ComposerApi) composer, ((Number) changed).intValue(), p1);
  }

  @Override
  public Object invoke(Object p1, Object p2, Object composer, Object changed) {
    return run((ComposerApi) composer, ((Number) changed).intValue(), p1, p2);
  }
}
