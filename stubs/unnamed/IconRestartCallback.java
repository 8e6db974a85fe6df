package unnamed;

import android.graphics.drawable.Icon;

/** Stands in for the restart blocks of GenericPolicy.drawIcon: a RestartCallback that composes it again with the same icon. */
public final class IconRestartCallback extends RestartCallback {
  public IconRestartCallback(GenericPolicy owner, Icon icon, int changed, int classId) {
    super(owner, icon, changed);
  }
}
