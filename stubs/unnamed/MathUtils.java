package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for a merged holder: as an object, Compose's ChangeList (operations with their
 * arguments, applied in order); setFrom copies a Compose matrix into an android Matrix; roundToInt hands
 * on to kotlin.math.
 */
public class MathUtils {
  private final List<SyncStep> operations = new ArrayList<>();
  private final List<ScopeHolderPlaceholder> arguments = new ArrayList<>();

  public void push(SyncStep operation, Object... objects) {
    operations.add(operation);
    arguments.add(new ScopeHolderPlaceholder(objects));
  }

  /** executeAndFlushAllPendingChanges. */
  public void execute(Applier applier, SlotWriter slots, RememberManager rememberManager, Callback errorContext) {
    for (int i = 0; i < operations.size(); i++) {
      operations.get(i).render(arguments.get(i), applier, slots, rememberManager, errorContext);
    }
    operations.clear();
    arguments.clear();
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
