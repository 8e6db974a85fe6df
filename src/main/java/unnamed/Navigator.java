/*
 * Keeps the back stack as a list inside a MutableValueState. push and pop never change the current
 * list; they replace it with a new one, so readers of backStack see a new value on every move. The
 * root route is never popped. LOCAL carries the instance down the composition, and of reads it
 * back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's navigator: the launcher's back stack of routes, the top one shown. Screens push and pop routes on it and
 * reach it through {@link #LOCAL}.
 */
public class Navigator {
  public static final ProvidableLocal LOCAL = new ProvidableLocal(null);
  public final MutableValueState backStack = new MutableValueState(Collections.emptyList(), null);

  /** The navigator of the composition that composer composes. */
  public static Navigator of(Object composer) {
    return (Navigator) ((ComposerApi) composer).consume(LOCAL);
  }

  @SuppressWarnings("unchecked")
  public List<Object> routes() {
    return (List<Object>) backStack.getValue();
  }

  public void push(Object route) {
    List<Object> routes = new ArrayList<>(routes());
    routes.add(route);
    backStack.setValue(routes);
  }

  /** Takes the top route off unless it is the last; answers whether it did. */
  public boolean pop() {
    List<Object> routes = routes();
    // With zero or one route, nothing is removed and the first screen stays. Example: [Home, Book]
    // pops to [Home], and a further pop on [Home] returns false.
    if (routes.size() < 2) return false;
    backStack.setValue(new ArrayList<>(routes.subList(0, routes.size() - 1)));
    return true;
  }
}
