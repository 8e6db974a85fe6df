/*
 * Marker interface that extends ListenerBase without adding any members.
 */
package unnamed;

public interface ResultHandler extends ListenerBase {
}
