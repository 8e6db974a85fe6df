/*
 * Runs one of two click actions, chosen by the constructor that built it. The first constructor
 * stores a callback and a grid item; the second stores a widget configuration activity and two
 * value holders. invoke tells the two apart by whether activity is null.
 */
package unnamed;

import voice.features.widget.config.WidgetConfigActivity;

/**
 * Click handlers merged into one class: a grid card's click or long click (the callback given its item), and the
 * widget configuration's Save (keeps the shown opacity and text size and finishes).
 */
public final class ClickLambda implements Thunk {
  private final Callback1 callback;
  private final GridItem item;
  private final WidgetConfigActivity activity;
  private final ValueHolder opacity;
  private final ValueHolder textScale;

  public ClickLambda(Callback1 callback, GridItem item, int variant) {
    this.callback = callback;
    this.item = item;
    this.activity = null;
    this.opacity = null;
    this.textScale = null;
  }

  public ClickLambda(int id, WidgetConfigActivity activity, MutableValueHolder opacity, MutableValueHolder textScale,
      boolean unused) {
    this.callback = null;
    this.item = null;
    this.activity = activity;
    this.opacity = opacity;
    this.textScale = textScale;
  }

  @Override
  public Object invoke() {
    // In the grid-card form, invoke returns whatever the callback returns for its item; the Save
    // form always returns Unit.
    if (activity == null) return callback.invoke(item);
    activity.save(((Number) opacity.getValue()).floatValue(), ((Number) textScale.getValue()).floatValue());
    return UnitValue.INSTANCE;
  }
}
