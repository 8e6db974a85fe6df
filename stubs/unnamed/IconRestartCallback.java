package unnamed;

import android.graphics.drawable.Icon;
import kotlin.jvm.functions.Function2;

/** Stands in for the restart blocks of GenericPolicy.drawIcon: compose it again with the same icon. */
public final class IconRestartCallback implements Function2<Object, Object, Object> {
  private final GenericPolicy owner;
  private final Icon icon;
  private final int changed;

  public IconRestartCallback(GenericPolicy owner, Icon icon, int changed, int classId) {
    this.owner = owner;
    this.icon = icon;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object composer, Object force) {
    owner.drawIcon(icon, (UiComposer) composer, changed | 1);
    return UnitValue.INSTANCE;
  }
}
