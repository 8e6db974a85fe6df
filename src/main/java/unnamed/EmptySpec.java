/*
 * Shared single instance of a CursorUtil subclass that adds no members.
 */
package unnamed;

public final class EmptySpec extends CursorUtil {
	public static final EmptySpec INSTANCE = new EmptySpec();
}
