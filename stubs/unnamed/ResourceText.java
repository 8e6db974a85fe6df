package unnamed;

import android.content.Context;

/** Stands in for Compose's stringResource and pluralStringResource: read through LocalContext's resources. */
public final class ResourceText {
  private ResourceText() {}

  private static Context context(Object composer) {
    return (Context) ((ComposerApi) composer).consume(ContextLocals.LOCAL_CONTEXT);
  }

  public static String string(int resId, Object composer) {
    return context(composer).getString(resId);
  }

  public static String formatted(int resId, Object[] args, Object composer) {
    return context(composer).getString(resId, args);
  }

  public static String plural(int resId, int count, Object[] args, Object composer) {
    return context(composer).getResources().getQuantityString(resId, count, args);
  }
}
