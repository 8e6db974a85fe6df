/*
 * Builds a dialog for choosing a whole number. The title, a body holding the value and a slider,
 * and a close button are each built as composable lambdas and handed to DialogSupport.alertDialog.
 * Both the button and a dismissal call onDismiss.
 */
package unnamed;

/** The number preference dialog: its title, the value on a slider from min to max, and a close button. */
public final class PreferenceRows {
  private PreferenceRows() {}

  public static void numberRow(String title, int value, int min, int max, Callback1 onChange, Thunk onDismiss, ComposerApi composer,
      int changed) {
    kotlin.jvm.functions.Function2<Object, Object, Object> titleBlock = (c, ch) -> {
      TextViews.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
      return null;
    };
    kotlin.jvm.functions.Function2<Object, Object, Object> body = (c, ch) -> {
      TextViews.text(value + " s", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
      // The slider reports a float, which is rounded to the nearest int, so 7.6 reaches onChange
      // as 8.
      Callback1 change = v -> onChange.invoke(Math.round(((Number) v).floatValue()));
      // max - min - 1 is the count of whole numbers strictly between the ends (min 5, max 10 gives
      // 4), so every integer in the range is a stop.
      SliderViews.slider(value, change, null, true, new FloatRange(min, max), max - min - 1, null, null, null, c, 0, 0);
      return null;
    };
    kotlin.jvm.functions.Function2<Object, Object, Object> close = (c, ch) -> {
      CommonViews.button(onDismiss, null, true, null, null, null, null, null, AppSingletons.textBlock(-1, com.github.mistermo_vibecode.voiceplus.R.string.close),
          c, 0, 4);
      return null;
    };
    DialogSupport.alertDialog(onDismiss, close, null, null, null, titleBlock, body, 0L, 0L, 0L, 0L, null, composer, 0, 0);
  }
}
