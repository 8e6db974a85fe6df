/*
 * A one-method interface through which an x43 event is delivered.
 */
package unnamed;

public interface EventCallback {
    public void onEvent(x43 event);
}
