/*
 * Draws a book's sub-screens as composable functions that take the composer untyped and cast it.
 * Each screen keeps its dialog and field state in slots obtained through remember. These slots are
 * matched by call position, so their order must be the same on every composition. Rows are read
 * through query or book, which emit again when their tables change. Click handlers write
 * synchronously with runBlocking, and the chapter screen also pushes fresh titles into the player
 * when the shown book is loaded.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.media3.common.MediaItem
import com.github.mistermo_vibecode.voiceplus.R
import java.io.File
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import voice.app.MainActivity
import voice.app.di.App

/**
 * A book's screens that the book screen opens: its bookmarks, its characters, its chapter names and its cover, drawn
 * from the app's labels and icons (MenuIconContent, MenuItemContent) over the book's rows.
 */
object BookScreens {
    /**
     * These are looked up from the app component on every access rather than cached in the object.
     */
    private val database get() = App.instance.appComponent.dataProvider.get() as AppDatabase
    private val presenter get() = App.instance.appComponent.playerProvider.get() as BookPlaybackPresenter

    /** The bookmarks: a quick one at the current position, a named one, a click seeks there; rename, delete. */
    @JvmStatic
    fun bookmarks(bookId: String, composer: Any?) {
        val c = composer as ComposerApi
        // These remember calls, and the book and query reads below, all come before the early
        // return, so the slot order stays the same whether or not the book has loaded.
        val naming = remember(c) { createMutableState(false) }
        val title = remember(c) { createMutableState(TextFieldValue("")) }
        val editing = remember(c) { createMutableState(null) }
        val book = book(c, bookId)
        val marks = query(c, emptyList(), "bookmark2") { it.bookmarks(AppKey(bookId)) }
        book ?: return
        val dao = database.bookmarkDao
        fun add(text: String?) = runBlocking {
            // Uses the player's current chapter only when it belongs to this book. Otherwise the
            // bookmark takes the book's saved chapter and position.
            val playing = presenter.currentMediaItem?.mediaId?.let(::ChapterId)?.takeIf { it in book.chapters }
            val (chapter, time) = if (playing != null) playing to presenter.currentPosition else book.currentChapter to book.position
            // Each bookmark gets a new random id and the current time as its added time; a null
            // text makes a quick, untitled bookmark.
            dao.put(BookmarkEntity(book.id, chapter, time, text, Instant.now(), null, BookmarkId(UUID.randomUUID())))
        }
        // Group key 1 for the naming dialog. Its task adds the typed text, then closes the dialog
        // and clears the field.
        dialog(c, 1, naming.value == true, { naming.value = false }, MenuIconContent(27), { t: Any?, _: Any? -> textField(R.string.bookmark_edit_hint, title, t) },
            ReactiveTask(ComposeFunction2 { _, text -> add(text as String) }, SubmitTarget(),
                Thunk { naming.value = false; title.value = TextFieldValue("") }, title, 0),
            MenuIconContent(9), MenuIconContent(28))
        // Holds the bookmark being renamed; it is null while the rename dialog is closed.
        val edited = editing.value as BookmarkEntity?
        val rename = ComposeFunction2 { _, text -> runBlocking { dao.put(edited!!.copy(title = text as String)) } }
        // Group key 3 keeps this dialog's slots apart from those of the naming dialog.
        dialog(c, 3, edited != null, { editing.value = null }, MenuIconContent(8),
            { t: Any?, _: Any? -> textField(R.string.bookmark_edit_hint, title, t) },
            ReactiveTask(rename, SubmitTarget(), Thunk { editing.value = null; title.value = TextFieldValue("") },
                title, 0),
            AppSingletons.textBlock(-1, R.string.confirm), MenuIconContent(28))
        UiNodes.open(c, null)
        button(MenuItemContent(0), c) { add(null) }
        button(MenuIconContent(-1), c) { naming.value = true }
        UiNodes.close(c)
        for (mark in marks) {
            // The movable group is keyed by bookmark id, so each row's slots follow its bookmark
            // when the list changes.
            c.startMovableGroup(2, mark.id)
            UiNodes.open(c, ClickModifiers.clickable(ModifierRoot.INSTANCE, true, null, null, Thunk {
                val playing = presenter.currentMediaItem?.mediaId?.let(::ChapterId)
                // If the player holds another book, this book is loaded by its book/<id> media id
                // before seeking.
                if (playing !in book.chapters) presenter.setMediaItem(MediaItem.Builder().setMediaId("book/$bookId").build())
                // Seeks to the mark's chapter index within the book and the mark's time within
                // that chapter.
                presenter.seekTo(book.chapters.indexOf(mark.chapterId), mark.time)
            }, 15))
            if (mark.title == null) MenuItemContent(0).invoke(c, 0) else SettingsRows.plain(mark.title, c)
            val seconds = mark.time / 1000
            // The number after # is the 1-based chapter index. For example, chapter index 0 at
            // 65000 ms shows "#1 1:05".
            SettingsRows.plain("#%d %d:%02d".format(book.chapters.indexOf(mark.chapterId) + 1, seconds / 60, seconds % 60), c)
            button(MenuItemContent(2), c) {
                // Prefills the shared title field, using an empty string for an untitled mark,
                // before opening the rename dialog.
                title.value = TextFieldValue(mark.title ?: "")
                editing.value = mark
            }
            button(MenuItemContent(27), c) {
                runBlocking { Coroutines.performSuspending(function(SwitchCallback(dao, mark.id, 13)), dao.database, false, false) }
            }
            UiNodes.close(c)
            c.endGroup(false)
        }
    }

    /** The characters in their order: add, edit (name, description, position through BookCharacterUpdater), delete after its confirmation. */
    @JvmStatic
    fun characters(bookId: String, composer: Any?) {
        val c = composer as ComposerApi
        val key = AppKey(bookId)
        val editing = remember(c) { createMutableState(null) }
        val deleting = remember(c) { createMutableState(null) }
        val name = remember(c) { createMutableState(TextFieldValue("")) }
        val note = remember(c) { createMutableState(TextFieldValue("")) }
        val position = remember(c) { createMutableState(TextFieldValue("")) }
        val dao = database.characterDao
        // Re-read after every write to book_character, so adds, edits and deletes show without
        // further work.
        val characters = query(c, emptyList(), "book_character") { dao.queries.loadCharacters(it, key) }
        fun edit(character: BookEntity) {
            name.value = TextFieldValue(character.name)
            note.value = TextFieldValue(character.note)
            // Positions are shown 1-based, so a stored position 0 appears as 1.
            position.value = TextFieldValue((character.position + 1).toString())
            editing.value = character
        }
        val edited = editing.value as BookEntity?
        dialog(c, 1, edited != null, { editing.value = null }, MenuItemContent(if (edited?.id == 0L) 23 else 19), { t: Any?, _: Any? ->
            textField(R.string.character_name, name, t)
            textField(R.string.character_description, note, t)
            if (edited?.id != 0L) textField(R.string.character_position, position, t)
        }, Thunk {
            val (newName, newNote) = (name.value as TextFieldValue).annotatedString.text.trim() to
                (note.value as TextFieldValue).annotatedString.text.trim()
            // An empty or blank name writes nothing and leaves the dialog open.
            if (newName.isEmpty()) return@Thunk Unit
            runBlocking {
                if (edited!!.id != 0L) {
                    // Text that isn't a number falls back to the current 1-based position, so
                    // nothing moves.
                    val moved = (position.value as TextFieldValue).annotatedString.text.toIntOrNull()
                        ?: (edited.position + 1)
                    BookCharacterUpdater(CharacterListModel(dao, key), moved, edited.id, newName, newNote).run()
                } else Coroutines.performSuspending({ connection ->
                    val id = connection.statementFor("SELECT IFNULL(MAX(id), 0) + 1 FROM book_character").use { it.advance(); it.getLong(0) }
                    // Appends after the last loaded character: a last position of 4 gives 5, and
                    // no characters gives 0.
                    val order = (characters.lastOrNull()?.position ?: -1) + 1
                    val character = BookEntity(id, key, newName, newNote, order, Instant.now(), Instant.now())
                    SwitchCallback(dao.queries, character, 7).invoke(connection)
                }, dao.queries.database, false, false)
            }
            // The dialog closes only after the write has finished, because runBlocking returns
            // first.
            editing.value = null
        }, if (edited?.id == 0L) MenuIconContent(9) else AppSingletons.textBlock(-1, R.string.confirm), MenuItemContent(22))
        val deleted = deleting.value as BookEntity?
        dialog(c, 3, deleted != null, { deleting.value = null }, MenuItemContent(24), MenuItemContent(18), Thunk {
            // The !! holds because this dialog shows only while deleting is set.
            runBlocking { Coroutines.performSuspending(function(DispatchFunction(deleted!!.id, 2)), dao.queries.database, false, false) }
            deleting.value = null
        }, MenuItemContent(27), MenuItemContent(22))
        MenuItemContent(17).invoke(c, 0)
        // Opens the dialog on a blank entity with id 0. On save, only its bookId is used, and the
        // position and times are computed anew.
        button(MenuItemContent(23), c) { edit(BookEntity(0L, key, "", "", characters.size, Instant.EPOCH, Instant.EPOCH)) }
        for (character in characters) {
            c.startMovableGroup(2, character.id)
            UiNodes.open(c, null)
            SettingsRows.plain(character.name, c)
            SettingsRows.plain(character.note, c)
            button(MenuItemContent(19), c) { edit(character) }
            button(MenuItemContent(27), c) { deleting.value = character }
            UiNodes.close(c)
            c.endGroup(false)
        }
    }

    /**
     * The chapter names: the book's chapters (each mark of each file) by their titles; a rename is the chapter's
     * override (file_mark), Earlier and Later shift every title's number (TitleNumbering, chapter_shift), Reset all
     * clears both. The book screen's titles follow each change.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun chapters(bookId: String, composer: Any?) {
        val c = composer as ComposerApi
        val key = AppKey(bookId)
        val renaming = remember(c) { createMutableState(null) }
        val resetting = remember(c) { createMutableState(false) }
        val name = remember(c) { createMutableState(TextFieldValue("")) }
        val books = App.instance.appComponent.booksProvider.get() as ChannelClient
        // The flow is built once and re-runs on writes to any of the three tables that shape a
        // title.
        val flow = remember(c) {
            ScreenBuilders.createFlow(
                database, arrayOf("chapters2", "file_mark", "chapter_shift")
            ) { db: SQLiteConnection ->
                books.read(db, key)?.let { db.chapterTitles(key, it) }.orEmpty()
            }
        }
        // Titles are keyed by (file id, mark start). The same pair keys each row's group and its
        // rename target.
        val titles = ComposeUtils.collectAsState(flow, emptyMap<Any, Any>(), null, c, 0, 2).value as Map<*, String>
        // Writes first, then hands the player new titles if this book is the one it has loaded, so
        // the playing chapter names follow the change.
        fun change(sql: String, vararg values: Any?) = runBlocking {
            database.write(sql, *values)
            val loaded = presenter.content
            if (loaded != null && presenter.currentKey.data.first() == key) {
                presenter.chapterTitleOverrides = books.chapterTitles(key, loaded)
            }
        }
        fun rename(at: Pair<String, Long>, title: String) {
            // Deleting and then inserting replaces any earlier label for the same mark. Each is a
            // separate change call, so the player refresh runs twice.
            change("DELETE FROM file_mark WHERE bookUri = ? AND fileId = ? AND offset = ?", bookId, at.first, at.second)
            val sql = "INSERT INTO file_mark (fileId, offset, bookUri, label) VALUES (?,?,?,?)"
            change(sql, at.first, at.second, bookId, title)
        }
        // Adds offset to the stored shift in one statement, starting from 0 when the book has
        // none. For example, two Later presses from nothing store 2.
        fun shift(offset: Int) = change(
            "INSERT OR REPLACE INTO chapter_shift (bookId, shift) " +
                "VALUES (?, IFNULL((SELECT shift FROM chapter_shift WHERE bookId = ?), 0) + ?)",
            bookId, bookId, offset.toLong(),
        )
        // The task casts renaming.value back to the (file id, offset) pair that the row click
        // stored.
        dialog(c, 1, renaming.value != null, { renaming.value = null }, MenuItemContent(10), { t: Any?, _: Any? -> textField(R.string.chapter_name_label, name, t) },
            ReactiveTask(ComposeFunction2 { _, text -> rename(renaming.value as Pair<String, Long>, text as String) },
                SubmitTarget(),
                Thunk { renaming.value = null }, name, 0), AppSingletons.textBlock(-1, R.string.confirm), MenuItemContent(12))
        // Reset removes both the renames and the shift for this book only.
        dialog(c, 3, resetting.value == true, { resetting.value = false }, MenuItemContent(6), MenuItemContent(7), Thunk {
            change("DELETE FROM file_mark WHERE bookUri = ?", bookId)
            change("DELETE FROM chapter_shift WHERE bookId = ?", bookId)
            resetting.value = false
        }, AppSingletons.textBlock(-1, R.string.confirm), MenuItemContent(12))
        MenuItemContent(5).invoke(c, 0)
        UiNodes.open(c, null)
        button(MenuItemContent(8), c) { shift(-1) }
        button(MenuItemContent(9), c) { shift(1) }
        button(MenuItemContent(14), c) { resetting.value = true }
        UiNodes.close(c)
        for ((at, title) in titles) {
            // Keyed by the (file id, offset) pair, so a row keeps its slots when titles change.
            c.startMovableGroup(2, at)
            UiNodes.open(c, ClickModifiers.clickable(ModifierRoot.INSTANCE, true, null, null, Thunk {
                name.value = TextFieldValue(title)
                renaming.value = at
            }, 15))
            SettingsRows.plain(title, c)
            UiNodes.close(c)
            c.endGroup(false)
        }
    }

    /** The cover: the book's image and the image picker, whose pick is saved as the book's cover. */
    @JvmStatic
    fun cover(bookId: String, composer: Any?) {
        val c = composer as ComposerApi
        val book = book(c, bookId) ?: return
        // The composition's context must be a MainActivity, because the pick goes through its
        // result launcher.
        val activity = c.consume(ContextLocals.LOCAL_CONTEXT) as MainActivity
        drawCover(book.cover, book.title, c)
        button(AppSingletons.textBlock(-1, R.string.cover_pick), c) {
            // A cancelled pick gives null data, and then nothing is saved.
            activity.launchForResult(android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*")) { data ->
                data?.data?.let { saveCover(activity, book, it) }
            }
        }
    }

    /** Draws a book's cover: the image file [cover], or album_art when it has none; [title] describes it. */
    @JvmStatic
    fun drawCover(cover: String?, title: String?, composer: Any?) = ViewInterop.embedView({ context: Context ->
        ImageView(context).apply {
            contentDescription = title
            // decodeFile yields null for a missing or unreadable file, which also falls back to
            // album_art.
            val image = cover?.let(BitmapFactory::decodeFile)
            if (image != null) setImageBitmap(image) else setImageResource(R.drawable.album_art)
        }
    }, null, null, composer, 0, 0)

    /**
     * Saves the picked image as the book's cover (ImageSaveCoroutine case 5: PNG or WebP by the file's name) and stores
     * it in the book row; a file that can't be opened or read leaves the cover as it was.
     */
    private fun saveCover(context: Context, book: BookSearchEntity, image: Uri) {
        // A failure to open or decode, or a null stream, returns here before any file is created.
        val bitmap = runCatching { context.contentResolver.openInputStream(image)?.use(BitmapFactory::decodeStream) }
            .getOrNull() ?: return
        // Only image/png keeps PNG. Every other type, including an unknown one, is saved as webp.
        val extension = if (context.contentResolver.getType(image) == "image/png") "png" else "webp"
        // The random name means a new cover never overwrites the old file. The covers directory is
        // created first if needed.
        val file = File(context.filesDir, "covers/${UUID.randomUUID()}.$extension").apply { parentFile!!.mkdirs() }
        runBlocking {
            ImageSaveCoroutine(bitmap, file, null, 5).invoke(TaskScope.of(this), null)
            // The book row stores the absolute path, which drawCover later decodes.
            database.write("UPDATE book SET cover = ? WHERE id = ?", file.path, book.id.value)
        }
        // The old file, from the cover read before the update, is deleted only after the row
        // points to the new one.
        book.cover?.let { File(it).delete() }
    }

    /** An alert dialog in its own group [key], shown while [visible]; its confirm button runs [onConfirm]. */
    private fun dialog(c: ComposerApi, key: Int, visible: Boolean, onDismiss: () -> Unit, title: Any, text: Any, onConfirm: Any,
        confirm: Any, dismiss: Any) {
        // The replace group keeps this dialog's slots separate, whether it is shown or not.
        // Dialogs on one screen therefore need distinct keys, such as 1 and 3.
        c.startReplaceGroup(key)
        if (visible) {
            // Both the dismiss button and an outside dismiss run the same onDismiss.
            DialogSupport.alertDialog(Thunk(onDismiss), { composer: Any?, _: Any? -> button(confirm, composer, onConfirm) }, null,
                { composer: Any?, _: Any? -> button(dismiss, composer, Thunk(onDismiss)) }, null, title, text, 0L, 0L, 0L, 0L, null, c, 0, 0)
        }
        c.endReplaceGroup(false)
    }

    private fun button(content: Any, composer: Any?, onClick: Any) =
        CommonViews.button(onClick, null, true, null, null, null, null, null, content, composer, 0, 4)

    /**
     * Wraps a plain lambda as a Thunk and delegates to the overload above.
     */
    private fun button(content: Any, composer: Any?, onClick: () -> Unit) = button(content, composer, Thunk(onClick))

    /** A text field: an EditText with the label as its hint, showing the state's text; typing writes the state. */
    private fun textField(label: Int, state: MutableValueState, composer: Any?) {
        val hint = ResourceStrings.stringResource(label, composer)
        ViewInterop.embedView({ context: Context ->
            EditText(context).apply {
                this.hint = hint
                contentDescription = hint
                // The view's text is set from the state when the view is created.
                setText((state.value as TextFieldValue).annotatedString.text)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        // Each edit replaces the state with a new TextFieldValue holding the whole
                        // text.
                        state.value = TextFieldValue(s.toString())
                    }
                })
            }
        }, null, null, composer, 0, 0)
    }

    /** remember { make() } at this place of the composition. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> remember(c: ComposerApi, make: () -> T): T =
        c.rememberedValue().takeIf { it !== ComposerSentinels.EMPTY } as T? ?: make().also(c::updateRememberedValue)

    /** The query's result, again after each write to [table]. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> query(c: ComposerApi, initial: T, table: String, block: (SQLiteConnection) -> T): T {
        // The flow is remembered, so it is created once per slot and not on every recomposition.
        val flow = remember(c) { ScreenBuilders.createFlow(database, arrayOf(table), block) }
        return ComposeUtils.collectAsState(flow, initial, null, c, 0, 2).value as T
    }

    /** The book of [bookId] from the book table, or null until it is read. */
    @Suppress("UNCHECKED_CAST")
    fun book(c: ComposerApi, bookId: String): BookSearchEntity? {
        // All books are collected, and the match by id is made again on each recomposition.
        val books = remember(c) { database.books.flow() }
        return (ComposeUtils.collectAsState(books, emptyList<Any>(), null, c, 0, 2).value as List<BookSearchEntity>).firstOrNull { it.id.value == bookId }
    }

    /**
     * Casts a callback object to the connection function form that performSuspending takes; the
     * cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun function(block: Any) = block as (SQLiteConnection) -> Any?
}

/** The book's bookmarks, in the order they were added (a renamed one keeps its place). */
fun SQLiteConnection.bookmarks(bookId: AppKey): List<BookmarkEntity> =
    statementFor("SELECT id, chapterId, time, title, addedAt, note FROM bookmark2 WHERE bookId = ? ORDER BY rowid").use { s ->
        fun text(column: Int) = if (s.isNull(column)) null else s.readText(column)
        // The book id is bound as parameter 1 before any row is read.
        s.putText(bookId.value, 1)
        // Rows arrive in rowid order and are then sorted by addedAt. sortedBy is stable, so
        // bookmarks with equal times keep their rowid order.
        s.readRows {
            // Column 0 holds the id as UUID text, and UUID.fromString throws on any other text.
            BookmarkEntity(bookId, ChapterId(s.readText(1)), s.getLong(2), text(3), Converters.toInstant(s.readText(4)), text(5),
                BookmarkId(UUID.fromString(s.readText(0))))
        }.sortedBy { it.addedAt }
    }

/**
 * The titles of [book]'s chapters by file id and mark start: each mark's name, its number shifted by the book's
 * chapter_shift unless the chapter was renamed (its file_mark label), as chapterTitle shows it.
 */
fun SQLiteConnection.chapterTitles(key: AppKey, book: ChannelInfo): Map<Pair<String, Long>, String> {
    // Labels are keyed by the same (fileId, offset) pair as the names below, so a rename matches
    // exactly one mark.
    val renamed = statementFor("SELECT fileId, offset, label FROM file_mark WHERE bookUri = ?").use { s ->
        s.putText(key.value, 1)
        s.readRows { Pair(s.readText(0), s.getLong(1)) to s.readText(2) }.toMap()
    }
    val shift = statementFor("SELECT shift FROM chapter_shift WHERE bookId = ?").use { s ->
        s.putText(key.value, 1)
        // A book with no chapter_shift row gets a shift of 0.
        if (s.advance()) s.getLong(0).toInt() else 0
    }
    // Produces one entry per mark of every file, in file order; a mark without a name gets an
    // empty string.
    val names = book.files.flatMap { file -> file.chapters.map { Pair(file.id.value, it.startMs) to (it.name ?: "") } }
    // associate keeps the last value for a repeated key, so two marks with the same file and start
    // yield a single title.
    return names.associate { (at, name) ->
        at to chapterTitle(book.book.name, TitleNumbering.adjustNumberedTitle(shift, name, renamed[at]), null)
    }
}
