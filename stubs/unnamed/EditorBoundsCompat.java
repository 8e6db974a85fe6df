package unnamed;

/** Stands in for Compose's API 33 helper that makes an EditorBoundsInfo builder. */
public final class EditorBoundsCompat {
  private EditorBoundsCompat() {}

  public static android.view.inputmethod.EditorBoundsInfo.Builder newBuilder() {
    return new android.view.inputmethod.EditorBoundsInfo.Builder();
  }
}
