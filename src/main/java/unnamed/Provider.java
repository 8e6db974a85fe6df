/*
 * Base of the graph's bindings: a subclass overrides get to build its object from deps, and the id
 * is kept so a wrapper can carry it over.
 */
package unnamed;

/** The provider type of AppComponent's graph: a binding with its id and its inputs. */
public abstract class Provider {
  protected final int id;
  protected final Object[] deps;

  protected Provider(int id, Object... deps) {
    this.id = id;
    this.deps = deps;
  }

  /** The bound object. A binding whose object no job needs has no body. */
  public Object get() {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " binding " + id + " has no body yet");
  }
}
