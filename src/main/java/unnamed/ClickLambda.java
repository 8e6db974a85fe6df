package unnamed;

import voice.features.widget.config.WidgetConfigActivity;

/** The widget configuration's Save: keeps the shown opacity and text size and finishes. */
public final class ClickLambda implements Thunk {
  private final WidgetConfigActivity activity;
  private final ValueHolder opacity;
  private final ValueHolder textScale;

  public ClickLambda(int id, WidgetConfigActivity activity, MutableValueHolder opacity, MutableValueHolder textScale,
      boolean unused) {
    this.activity = activity;
    this.opacity = opacity;
    this.textScale = textScale;
  }

  @Override
  public Object invoke() {
    activity.save(((Number) opacity.getValue()).floatValue(), ((Number) textScale.getValue()).floatValue());
    return UnitValue.INSTANCE;
  }
}
