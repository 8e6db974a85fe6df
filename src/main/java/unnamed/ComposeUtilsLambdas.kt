/*
 * Each class adapts a body to the Function2 or Function3 shape the composer calls: it casts the
 * composer and changed and runs a typed run method. Restart classes keep the arguments of their
 * composable and call it again with their own stored changed value. Content classes emit nodes
 * through UiNodes, the text and button helpers, and clickable modifiers built here. The clear
 * dialog's visibility is shared through one MutableValue, which the top bar sets to true and the
 * buttons and dismiss handler reset to false. TimeSelection is shared the same way: the sliders
 * write it and the confirm button hands it on.
 */
package unnamed

import com.github.mistermo_vibecode.voiceplus.R

// The composable bodies and restart blocks of ComposeUtils's app composables (listening log, grid card, info
// card, seek-time preference, time picker and confirm dialogs). A restart block composes its function again.

private fun text(value: String, composer: Any?) =
    TextViews.text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)

/**
 * Passes defaults 4, so CommonViews.button always treats the button as enabled. The label stays a
 * resource id until the content block is composed.
 */
private fun button(onClick: Any, label: Int, composer: Any?) =
    CommonViews.button(onClick, null, true, null, null, null, null, null,
        textBlock(label), composer, 0, 4)

/**
 * Resolves the string with whichever composer the block receives at compose time, not at creation
 * time.
 */
private fun textBlock(res: Int): (Any?, Any?) -> Any? = { c, _ -> text(ResourceStrings.stringResource(res, c), c) }

/** A (composer, changed) body. */
abstract class Body : Function2<Any?, Any?, Any?> {
    /**
     * Restart subclasses ignore this changed and use the value they stored when they were built.
     */
    abstract fun run(composer: ComposerApi, changed: Int)

    /**
     * The composer must be a ComposerApi and changed a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        run(composer as ComposerApi, (changed as Number).toInt())
        return Unit
    }
}

/** A (scope, composer, changed) body, such as a card's or a scaffold's content. */
abstract class ScopedBody : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Scope and changed are dropped before run, so scoped bodies cannot depend on them.
     */
    abstract fun run(composer: ComposerApi)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        run(composer as ComposerApi)
        return Unit
    }
}

class EndReasonRestart(private val reason: SessionEndReason?, private val changed: Int, private val variant: Int) : Body() {
    /**
     * Or-ing 1 into the stored flags means a stored 6 is passed on as 7; every restart block below
     * does the same.
     */
    override fun run(composer: ComposerApi, changed: Int) = ComposeUtils.SessionEndLabel(reason, composer, this.changed or 1)
}

/** LogEntryCard's restart block, or (with a state) the log's top bar: title, close, clear history. */
class ScreenLambda private constructor(
    private val entry: ListeningLogEntry?, private val onClick: Thunk, private val modifier: UiModifier?, private val changed: Int,
    private val state: ListeningLogState?, private val confirmVisible: MutableValue?,
) : Body() {
    /**
     * In the entry form, state and confirmVisible stay null, and that null state is what makes run
     * recompose LogEntryCard.
     */
    constructor(entry: ListeningLogEntry, onClick: Thunk, modifier: UiModifier?, changed: Int, variant: Int) :
        this(entry, onClick, modifier, changed, null, null)

    /**
     * In the top-bar form, entry is null and changed is 0, and onClose becomes the close icon's
     * click.
     */
    constructor(state: ListeningLogState, onClose: Thunk, confirmVisible: MutableValue) : this(null, onClose, null, 0, state, confirmVisible)

    override fun run(composer: ComposerApi, changed: Int) {
        // The two public constructors leave state null exactly when an entry was given, so this
        // test picks the form.
        if (state == null) return ComposeUtils.LogEntryCard(entry, onClick, modifier, composer, this.changed or 1)
        UiNodes.open(composer, null)
        IconViews.icon(null, ResourceStrings.stringResource(R.string.close, composer),
            ClickModifiers.clickable(ModifierRoot.INSTANCE, true, null, null, onClick, 15), 0L, composer, 0, 12)
        text(state.title, composer)
        // The clear icon only opens the confirm dialog by setting confirmVisible to true. Clearing
        // itself happens in ConfirmClearButton. confirmVisible is non-null in this form.
        IconViews.icon(null, ResourceStrings.stringResource(R.string.listening_log_clear, composer),
            ClickModifiers.clickable(ModifierRoot.INSTANCE, true, null, null, Thunk { confirmVisible!!.setValue(true); Unit }, 15),
            0L, composer, 0, 12)
        UiNodes.close(composer)
    }
}

/** LogEntryCard's content: the entry's time, place and progress (and how a session ended), clicked as one. */
class LogEntryContent(private val onClick: Thunk, private val entry: ListeningLogEntry, private val variant: Int) : Body() {
    override fun run(composer: ComposerApi, changed: Int) {
        // The whole entry is one clickable node, so a tap anywhere on it calls onClick once.
        UiNodes.open(composer, ClickModifiers.clickable(ModifierRoot.INSTANCE, true, null, null, onClick, 15))
        text(entry.clock, composer)
        if (entry.title.isNotEmpty()) text(entry.title, composer)
        // Empty parts are dropped before joining: detail "Ch 3" with an empty progress gives "Ch
        // 3" with no separator, and two empty parts give an empty text.
        text(listOf(entry.detail, entry.progress).filter { it.isNotEmpty() }.joinToString(" · "), composer)
        // Each entry subtype adds at most one extra line: a pause its end reason, an event its
        // type name, and a play after a stop the resumed label.
        if (entry is PauseLogEntry) ComposeUtils.SessionEndLabel(entry.reason, composer, 0)
        if (entry is EventLogEntry) text(entry.type.name, composer)
        if (entry is PlayLogEntry && entry.afterStop) text(ResourceStrings.stringResource(R.string.listening_log_resumed, composer), composer)
        UiNodes.close(composer)
    }
}

/** The log's body: each day's header and its entries. */
class LogBodyLambda(private val state: ListeningLogState, private val onEntryClick: Callback1, private val variant: Int) : ScopedBody() {
    override fun run(composer: ComposerApi) {
        UiNodes.open(composer, null)
        // Days and their rows render in list order; an empty days list leaves only the empty
        // container.
        for (day in state.days) {
            text(day.header, composer)
            for (entry in day.rows) {
                // Each card gets its own Thunk that captures its entry, so a click passes exactly
                // that entry to onEntryClick.
                ComposeUtils.LogEntryCard(entry, Thunk { onEntryClick.invoke(entry) }, ModifierRoot.INSTANCE, composer, 0)
            }
        }
        UiNodes.close(composer)
    }
}

class ConfirmClearButton(private val onClearHistory: Thunk, private val confirmVisible: MutableValue) : Body() {
    override fun run(composer: ComposerApi, changed: Int) = button(Thunk {
        // The dialog is hidden before onClearHistory runs, so it is already closed even if
        // clearing throws.
        confirmVisible.setValue(false)
        onClearHistory.invoke()
    }, R.string.delete, composer)
}

class DismissButtonLambda(private val confirmVisible: MutableValue, private val variant: Int) : Body() {
    override fun run(composer: ComposerApi, changed: Int) = button(Thunk { confirmVisible.setValue(false); Unit }, R.string.close, composer)
}

/**
 * Resets the same visibility holder the dismiss button uses, for a dismissal that does not come
 * from a button.
 */
class DialogDismiss(private val confirmVisible: MutableValue, private val variant: Int) : Thunk {
    override fun invoke(): Any? {
        confirmVisible.setValue(false)
        return Unit
    }
}

class ContentRestart(
    private val state: ListeningLogState, private val onClose: Thunk, private val onEntryClick: Callback1, private val onClear: Thunk,
    private val modifier: UiModifier?, private val changed: Int, private val variant: Int,
) : Body() {
    override fun run(composer: ComposerApi, changed: Int) =
        ComposeUtils.ListeningLogContent(state, onClose, onEntryClick, onClear, modifier, composer, this.changed or 1)
}

class ScreenRestart(private val key: BookKey, private val changed: Int, private val variant: Int) : Body() {
    override fun run(composer: ComposerApi, changed: Int) = ComposeUtils.ListeningLogScreen(key, composer, this.changed or 1)
}

/** A chip's text, or (changed, variant, text) EndReasonChip's restart block. */
class TextLambda private constructor(private val value: String, private val changed: Int, private val restart: Boolean) : Body() {
    /**
     * Argument order alone picks the form: (String, Int) shows the text, and (Int, Int, String)
     * restarts EndReasonChip.
     */
    constructor(value: String, variant: Int) : this(value, 0, false)
    constructor(changed: Int, variant: Int, value: String) : this(value, changed, true)

    override fun run(composer: ComposerApi, changed: Int) =
        if (restart) ComposeUtils.EndReasonChip(value, composer, this.changed or 1) else text(value, composer)
}

/** The info card's content: its title and text. */
class InfoContent(private val variant: Int, private val model: InfoModel) : ScopedBody() {
    override fun run(composer: ComposerApi) {
        text(model.title, composer)
        text(model.text, composer)
    }
}

class InfoRestart(private val model: InfoModel, private val modifier: UiModifier?, private val changed: Int, private val variant: Int) : Body() {
    override fun run(composer: ComposerApi, changed: Int) = ComposeUtils.InfoPanel(model, modifier, composer, this.changed or 1)
}

/** A grid card's content: the book's name and author. */
class GridItemContent(private val item: GridItem, private val style: ItemStyle?, private val variant: Int) : ScopedBody() {
    /**
     * The cover comes first, then the name; a null author emits no line.
     */
    override fun run(composer: ComposerApi) {
        BookScreens.drawCover(item.cover, null, composer)
        text(item.name, composer)
        item.author?.let { text(it, composer) }
    }
}

class GridItemRestart(
    private val item: GridItem, private val onClick: Callback1, private val onLongClick: Callback1, private val style: ItemStyle?,
    private val changed: Int, private val variant: Int,
) : Body() {
    override fun run(composer: ComposerApi, changed: Int) = ComposeUtils.GridItemCard(item, onClick, onLongClick, style, composer, this.changed or 1)
}

class GridRestart(
    private val style: ItemStyle?, private val gridState: GridState, private val items: Map<*, *>, private val onClick: Callback1,
    private val onLongClick: Callback1, private val onPrimaryAction: Callback1, private val onSecondaryAction: Callback1,
    private val enabled: Boolean, private val onAction: Thunk, private val changed: Int, private val variant: Int,
) : Body() {
    /**
     * Passes every stored grid argument back unchanged, in ItemGrid's parameter order.
     */
    override fun run(composer: ComposerApi, changed: Int) = ComposeUtils.ItemGrid(style, gridState, items, onClick, onLongClick,
        onPrimaryAction, onSecondaryAction, enabled, onAction, composer, this.changed or 1)
}

class PreferenceRestart(
    private val seconds: Int, private val changed: Int, private val variant: Int, private val onDismiss: Thunk, private val onChange: Callback1,
) : Body() {
    /**
     * The constructor takes onDismiss before onChange, and run swaps them back into
     * SeekTimePreference's order of onChange, then onDismiss.
     */
    override fun run(composer: ComposerApi, changed: Int) = ComposeUtils.SeekTimePreference(seconds, onChange, onDismiss, composer, this.changed or 1)
}

class ClickForward(private val variant: Int, private val onClick: Thunk) : Thunk {
    /**
     * Returns whatever onClick returns.
     */
    override fun invoke(): Any? = onClick.invoke()
}

/** A list item's trailing value, in seconds. */
class ValueTextLambda(private val value: Int, private val variant: Int) : Body() {
    /**
     * Appends " s" to the number, so 30 shows as "30 s".
     */
    override fun run(composer: ComposerApi, changed: Int) = text("$value s", composer)
}

class ItemRestart(private val value: Int, private val onClick: Thunk, private val changed: Int, private val variant: Int) : Body() {
    override fun run(composer: ComposerApi, changed: Int) = ComposeUtils.ValueListItem(value, onClick, composer, this.changed or 1)
}

/** SimpleBox's restart block. */
class BoxRestart(private val modifier: UiModifier?, private val content: ComposableBlock, private val changed: Int, private val variant: Int) : Body() {
    override fun run(composer: ComposerApi, changed: Int) = ComposeUtils.SimpleBox(modifier, content, composer, this.changed or 1)
}

/** The time picker: the chosen time, and sliders for its hour and minute. */
class TimePickerContent(private val variant: Int, private val selection: TimeSelection) : Body() {
    override fun run(composer: ComposerApi, changed: Int) {
        UiNodes.open(composer, null)
        text(selection.text(), composer)
        // The hour slider spans 0 to 23 and the minute slider 0 to 59. Slider values are truncated
        // with toInt before storing, so 14.7 becomes hour 14.
        SliderViews.slider(selection.hour().toFloat(), Callback1 { selection.setHour((it as Number).toInt()); Unit }, null, true,
            FloatRange(0f, 23f), 22, null, null, null, composer, 0, 0)
        SliderViews.slider(selection.minute().toFloat(), Callback1 { selection.setMinute((it as Number).toInt()); Unit }, null, true,
            FloatRange(0f, 59f), 58, null, null, null, composer, 0, 0)
        UiNodes.close(composer)
    }
}

/** The time dialog's confirm button: onConfirm(selection). */
class TimeConfirmButton(private val onConfirm: Callback1, private val selection: TimeSelection, private val variant: Int) : Body() {
    /**
     * Hands over the TimeSelection itself, so onConfirm reads the hour and minute as they stand at
     * click time.
     */
    override fun run(composer: ComposerApi, changed: Int) = button(Thunk { onConfirm.invoke(selection) }, R.string.confirm, composer)
}

class DismissLambda(private val variant: Int, private val onDismiss: Thunk) : Body() {
    override fun run(composer: ComposerApi, changed: Int) = button(onDismiss, R.string.close, composer)
}

class TimeDialogRestart(
    private val hour: Int, private val minute: Int, private val changed: Int, private val onDismiss: Thunk, private val onConfirm: Callback1,
) : Body() {
    /**
     * Recomposes the dialog with the hour and minute stored when this block was made, not with the
     * sliders' current values.
     */
    override fun run(composer: ComposerApi, changed: Int) = ComposeUtils.TimePickerDialog(hour, minute, onConfirm, onDismiss, composer, this.changed or 1)
}

class HandlerDismiss(private val handler: DialogHandler, private val variant: Int) : Thunk {
    override fun invoke(): Any? {
        handler.onDismiss()
        return Unit
    }
}

/**
 * The remove-book dialog's text: its message (the book) and a confirm button per way to remove it (ContentLambda 11's
 * labels: from the library, or with its files); or (with changed) ConfirmDialog's restart block.
 */
class DialogContent private constructor(
    private val model: DialogModel, private val handler: DialogHandler, private val changed: Int, private val restart: Boolean,
) : Body() {
    constructor(model: DialogModel, handler: DialogHandler) : this(model, handler, 0, false)
    constructor(model: DialogModel, handler: DialogHandler, changed: Int) : this(model, handler, changed, true)

    override fun run(composer: ComposerApi, changed: Int) =
        if (restart) ComposeUtils.ConfirmDialog(model, handler, composer, this.changed or 1) else {
            text(model.message, composer)
            // Shows two buttons, false first and then true. Each captures its own
            // RemoveBookRequest, which both its click and its ContentLambda 11 label use.
            for (deleteFiles in listOf(false, true)) {
                val request = RemoveBookRequest(deleteFiles)
                CommonViews.button(Thunk { handler.onConfirm(request); Unit }, null, true, null, null, null, null, null,
                    ContentLambda(11, request), composer, 0, 4)
            }
        }
}

/** What the info card shows. */
data class InfoModel(@JvmField val title: String, @JvmField val text: String)

/** A book in the overview grid. */
data class GridItem(@JvmField val id: String, @JvmField val name: String, @JvmField val author: String?, @JvmField val cover: String? = null)

/** How the grid's cards look (the overview's layout setting); GroupedContentAction calls it RowSettings. */
enum class ItemStyle : RowSettings { Grid, List }

/** The remove-book dialog's message and the handler its buttons call. */
data class DialogModel(@JvmField val message: String)

interface DialogHandler {
    fun onConfirm(request: RemoveBookRequest)
    fun onDismiss()
}

/** TimePickerState: the chosen hour and minute. */
class TimeSelection(hour: Int, minute: Int, @JvmField val is24Hour: Boolean = false) {
    /**
     * Each value lives in its own state holder, so slider writes and the reads from text and
     * confirm share one source.
     */
    private val hourState = MutableValueState(hour, SharedToken.STRUCTURAL)
    private val minuteState = MutableValueState(minute, SharedToken.STRUCTURAL)

    /**
     * The cast holds because these holders only ever receive Ints, from the constructor and the
     * setters.
     */
    fun hour(): Int = hourState.value as Int
    fun minute(): Int = minuteState.value as Int
    fun setHour(value: Int) = hourState.setValue(value)
    fun setMinute(value: Int) = minuteState.setValue(value)
    /**
     * Both fields are zero-padded to two digits, so hour 7 and minute 5 give "07:05".
     */
    fun text(): String = "%02d:%02d".format(hour(), minute())
}

/** The app's fixed composable lambdas: the clear-history dialog's texts, the widget's Save label, row titles. */
object AppSingletons {
    /**
     * The blocks are created once when the object initializes, so every use shares the same
     * instance and its fixed key.
     */
    @JvmField val CLEAR_TITLE = textBlock(1009458236, R.string.listening_log_clear_title)
    @JvmField val CLEAR_TEXT = textBlock(-1407546875, R.string.listening_log_clear_text)
    @JvmField val BUTTON_LABEL = textBlock(-1306402318, R.string.widget_config_save)

    @JvmStatic
    fun textBlock(key: Int, res: Int) = ComposableBlock(textBlock(res), true, key)
}
