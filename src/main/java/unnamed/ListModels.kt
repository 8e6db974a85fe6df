/*
 * Item callbacks for lazy lists and a pager: content-type and key functions map an index to a
 * value, and binders draw an item's text through itemRow, adding a click when a consumer is given.
 * DataEvent and MainEffect deliver a one-shot action against a screen's state. The small holder
 * classes carry items, keys and references between them.
 */
package unnamed

import kotlin.jvm.functions.Function2 as KFunction2

// The app's list models and item lambdas that SwitchCallback's list kinds (11, 21, 25 and the default) add to a
// lazy list, and the keys MenuIconContent's kinds 4 to 6 make for their items.

/** Shows an item's text; a click hands the item to [onClick] when there is one. */
private fun itemRow(text: String, onClick: (() -> Unit)?, composer: Any?) {
    // Without a callback the row gets the plain root modifier, so it does not react to taps.
    val modifier = if (onClick == null) ModifierRoot.INSTANCE
        else ClickModifiers.clickable(ModifierRoot.INSTANCE, false, null, null, onClick, 15)
    TextViews.text(text, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
}

/** The chapter list: the items before and after the current chapter. */
class ChapterList(@JvmField val leadingItems: List<Any?>, @JvmField val trailingItems: List<Any?>) : ChapterListState

/** An item that shows nothing (a spacer slot). */
object NoopAction {
    @JvmField
    val content: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }
}

/** A lazy list's content type of the item at an index: its class ([kind] tells the list it serves). */
class ItemFactory(private val kind: Int, private val list: List<*>) : (Any?) -> Any? {
    /**
     * Items of one class share a content type, and a null item gives null. The index must be an
     * Int in range, or the cast or the lookup throws.
     */
    override fun invoke(index: Any?): Any? = list[index as Int]?.javaClass
}

/** The same for an indexed list. */
class ItemFormatter(private val kind: Int, private val list: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = list[index as Int]?.javaClass
}

/** A lazy list's key of the item at an index, from a (index, item) key function. */
class IndexedItemFactory(private val keyOf: KFunction2<Any?, Any?, Any?>, private val list: List<*>, private val kind: Int) : (Any?) -> Any? {
    /**
     * The key function gets both the index and the item, for example (3, item) for the fourth
     * element.
     */
    override fun invoke(index: Any?): Any? = keyOf.invoke(index, list[index as Int])
}

/** An item of a list: its text; a click hands the item to [consumer]. */
class ItemBinder(private val list: List<*>, private val consumer: ValueConsumer, private val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The item is read once and captured, so the click hands on the value that was drawn, not
        // whatever the list holds later.
        val item = list[index as Int]
        itemRow(item.toString(), { consumer.invoke(item) }, composer)
        return Unit
    }
}

/** A group of keyed items ([KeyedListItem]). */
class ItemGroup(@JvmField val items: ArrayList<Any?>)

/** An item of a group: its key as text. */
class GroupBinder(private val list: List<*>, private val group: ItemGroup, private val visible: MutableValueState) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // Every element must be a KeyedListItem or the cast throws; these rows take no click.
        itemRow((list[index as Int] as KeyedListItem).a.toString(), null, composer)
        return Unit
    }
}

class ItemProvider(@JvmField val items: List<Any?>)

/** A pager's page: its number; a click hands the index to [consumer]. */
class PageBinder(private val pager: PagerState, private val consumer: ValueConsumer) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The label is one-based but the click hands on the raw index: index 0 shows 1 and passes
        // 0.
        itemRow((index as Int + 1).toString(), { consumer.invoke(index) }, composer)
        return Unit
    }
}

/** The value a swipe to the end hands on. */
class ProgressState(@JvmField val value: Any?)

/** A one-shot event from a screen's data source: what it does with the screen's state when delivered. */
class DataEvent(private val action: (ScreenState) -> Unit) {
    fun deliver(state: ScreenState) = action(state)
}

/** The effect that delivers a data event with the screen's state. */
class MainEffect(private val event: DataEvent, private val state: ScreenState, completion: Any?, private val kind: Int) :
    KFunction2<Any?, Any?, Any?> {
    /**
     * The continuation is ignored: the event is delivered at once and Unit is returned, so the
     * effect never suspends.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        event.deliver(state)
        return Unit
    }
}

/** A keyed list item: [a] is its key. */
class KeyedListItem(@JvmField val a: Any)

/** A book's chapter as a list item: its book ([a], whose id is j) and its index ([b]). */
class ChapterItem(@JvmField val a: BookRef, @JvmField val b: Int)

/** A book reference: its id. */
class BookRef(@JvmField val j: String)

/** A named element of a joined list. */
class NamedElement(private val name: String) {
    /**
     * toString returns the name, so joining elements prints their names.
     */
    override fun toString() = name
}
