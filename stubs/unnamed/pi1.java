package unnamed;

/** Stands in for merged Compose UI statics (pi1): toAndroidRectF (T), stringResource (Q). */
public class pi1 {
  /** Icon cache (Outlined.FastRewind), built by MenuIconContent on first use. */
  public static ImageVector a;

  public static android.graphics.RectF T(Bounds rect) {
    return new android.graphics.RectF(rect.left, rect.top, rect.right, rect.bottom);
  }

  public static String Q(int resId, Object composer) {
    return ResourceText.string(resId, composer);
  }
}
