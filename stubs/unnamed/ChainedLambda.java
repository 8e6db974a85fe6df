package unnamed;

import android.view.View;

/**
 * Stands in for DisposableEffects' onDispose bodies: 4 releases a held interaction, 5 drops a child registry,
 * 6 releases callbacks, 7 drops a subscriber, 8 unbinds a view.
 */
public final class ChainedLambda implements DisposableResult {
  private final Object first;
  private final Object second;
  private final int id;

  public ChainedLambda(Object first, Object second, int id) {
    this.first = first;
    this.second = second;
    this.id = id;
  }

  @Override
  public void dispose() {
    switch (id) {
      case 4: {
        MutableBoolState held = (MutableBoolState) first;
        Object interaction = held.getValue();
        if (interaction != null) {
          ((ErrorSink) second).release(interaction);
          held.setValue(null);
        }
        break;
      }
      case 5:
        ((Registry) first).children.remove(second);
        break;
      case 6:
        ((Callbacks) second).release((Registry) first);
        break;
      case 7:
        ((Registry) first).subscribers.remove(second);
        break;
      default:
        ((ViewBinder) first).unbind((View) second);
    }
  }
}
