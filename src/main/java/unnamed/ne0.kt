/*
 * Invoking it with any entry, composer and change flags does nothing and returns Unit.
 */
package unnamed

/** The navigation entry's content for a key (MenuIconContent kind 2): no program path reaches it; it shows nothing. */
class ne0(private val key: NavKey, private val scope: um4, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(entry: Any?, composer: Any?, changed: Any?): Any? = Unit
}
