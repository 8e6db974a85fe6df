/*
 * Creates a mutable state seeded from the activity's stored values. id 0 reads the opacity, any
 * other id reads the text scale, and both are read again on each call.
 */
package unnamed;

import voice.features.widget.config.WidgetConfigActivity;

/** The widget configuration's saveable state initialisers: 0 the stored opacity, 1 the stored text size. */
public final class WidgetConfigLambda implements Thunk {
  private final WidgetConfigActivity activity;
  private final int id;

  public WidgetConfigLambda(WidgetConfigActivity activity, int id) {
    this.activity = activity;
    this.id = id;
  }

  @Override
  public Object invoke() {
    return StateFactories.mutableStateOf(id == 0 ? activity.opacity() : activity.textScale());
  }
}
