package unnamed;

import android.view.View;

/** Stands in for a binder that attaches to a view while an effect is active. */
public interface ViewBinder {
  void bind(View view);

  void unbind(View view);
}
