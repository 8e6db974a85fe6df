package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for a minified, merged holder: as an object, Compose's ChangeList (operations with their
 * arguments, applied in order); its static d is a composable of the chapter screen; setFrom copies a
 * Compose matrix into an android Matrix; roundToInt hands on to kotlin.math.
 */
public class MathUtils {
  private final List<SyncStep> operations = new ArrayList<>();
  private final List<ScopeHolderPlaceholder> arguments = new ArrayList<>();

  public void push(SyncStep operation, Object... objects) {
    operations.add(operation);
    arguments.add(new ScopeHolderPlaceholder(objects));
  }

  /** executeAndFlushAllPendingChanges. */
  public void execute(rm applier, tr4 slots, e63 rememberManager, Callback errorContext) {
    for (int i = 0; i < operations.size(); i++) {
      operations.get(i).render(arguments.get(i), applier, slots, rememberManager, errorContext);
    }
    operations.clear();
    arguments.clear();
  }

  /** A composable whose restart scope composes it again with the same values. */
  public static void d(um4 scope, float strokeWidth, et1 headerContent, et1 footerContent, ct1 headerMeasure, ct1 footerMeasure,
      et1 bodyContent, et1 bodyMeasure, boolean enabled, boolean clipped, boolean reverse, ChapterListState chapterList, ru1 composer,
      int flags) {
    composer.c0(1380934578);
    RestartScope scope2 = composer.endRestartGroup();
    scope2.d = new UpdateScopeLambda(scope, strokeWidth, headerContent, footerContent, headerMeasure, footerMeasure, bodyContent,
        bodyMeasure, enabled, clipped, reverse, chapterList, flags);
  }

  /** Matrix.setFrom: copies the 2D part of a Compose 4x4 matrix into an android Matrix. */
  public static void setFrom(android.graphics.Matrix matrix, float[] m) {
    matrix.setValues(new float[] {m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
  }

  public static int roundToInt(float value) {
    return kotlin.math.MathKt.roundToInt(value);
  }

  public static int roundToInt(double value) {
    return kotlin.math.MathKt.roundToInt(value);
  }
}
