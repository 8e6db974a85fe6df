package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands in for a merged holder: Kotlin's Intrinsics.areEqual under a readable name, and
 * showItem, which hands on to the app's list row (ListRows).
 */
public final class ObjectUtils {
  private ObjectUtils() {}

  public static boolean equal(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }

  /** The app's entry row (ListRows.showItem). */
  public static void showItem(ListEntry entry, boolean isImage, Callback onClick, Callback onSecondary, ComposerHandle handle, int changed) {
    ListRows.showItem(entry, isImage, onClick, handle);
  }
}
