package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stands in for a merged group of UI lambdas, picked by kind. Kind 12 is GenericPolicy's draw block: it draws
 * the captured Drawable over the whole canvas it is given.
 */
public final class IndexedCallback implements UiCallback {
  public final int kind;
  public final Object captured;

  public IndexedCallback(int kind, Object captured) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public Object invoke(Object drawScope) {
    Canvas canvas = (Canvas) drawScope;
    Drawable drawable = (Drawable) captured;
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return UnitValue.INSTANCE;
  }
}
