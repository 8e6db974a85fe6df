package unnamed;

import com.github.mistermo_vibecode.voiceplus.R;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for an R8-merged holder: Modifier.aspectRatio, Modifier.windowInsetsPadding, WindowInsets.systemBars,
 * and the app's ComposableSingletons lambda for the widget configuration's Save button label.
 */
public final class ModifierExtras {
  private ModifierExtras() {}

  public static UiModifier aspectRatio(f83 modifier, float ratio) {
    return UiModifier.with(modifier, new SizeModifier("aspectRatio", ratio));
  }

  public static UiModifier windowInsetsPadding(f83 modifier, InsetValues insets) {
    return UiModifier.with(modifier, new PaddingModifier(insets.start, insets.top, insets.end, insets.bottom));
  }

  /** The system bars' insets; the host's content view lies inside the window's decor, clear of the bars. */
  public static InsetValues systemBarInsets(Object composer) {
    return new InsetValues(0f, 0f, 0f, 0f);
  }

  public static final ComposableBlock BUTTON_LABEL = new mk0((Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
    TextViews.text(ResourceText.string(R.string.widget_config_save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
        null, composer, 0, 0, 262142);
    return UnitValue.INSTANCE;
  }, false, -1306402318);
}
