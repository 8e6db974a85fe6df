package unnamed;

/** Stands in for Compose's InputMethodManager wrapper: the view and its input method manager. */
public class InputMethodHolder {
  public final Object view;

  public InputMethodHolder(android.view.View view) {
    this.view = view;
  }

  public android.view.inputmethod.InputMethodManager getManager() {
    return (android.view.inputmethod.InputMethodManager)
        ((android.view.View) view).getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
  }
}
