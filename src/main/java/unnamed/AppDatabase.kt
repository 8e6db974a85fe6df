package unnamed

import android.content.Context

/** The app's database: a table for every row the code stores, and the DAOs over them. */
class AppDatabase(context: Context, name: String?) : Database(context, name, SCHEMA, SCHEMA_TABLES) {
    val bookDao = BookDao(this)
    val characterDao = CharacterDao(bookDao)
    val sessionRepository = ListeningSessionRepository(this)
    val books = FileListSource(this)
    val bookmarkDao = BookmarkDao(this)
    val chapterDao = ChapterDao(this)
    val positionDao = ChapterSearchDao(this)
    val transactor = Transactor(this)
    val bookSearchDao = BookSearchDao(this)

    companion object {
        val SCHEMA = listOf(
            "CREATE TABLE book_character (id INTEGER PRIMARY KEY NOT NULL, bookId TEXT NOT NULL, name TEXT NOT NULL, " +
                "description TEXT NOT NULL, sortOrder INTEGER NOT NULL, createdAt TEXT NOT NULL, updatedAt TEXT NOT NULL)",
            "CREATE TABLE bookmark2 (id TEXT PRIMARY KEY NOT NULL, bookId TEXT NOT NULL, chapterId TEXT NOT NULL, " +
                "time INTEGER NOT NULL, title TEXT, addedAt TEXT NOT NULL, note TEXT, pinned INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE chapters2 (id TEXT PRIMARY KEY NOT NULL, name TEXT, duration INTEGER NOT NULL, " +
                "fileLastModified TEXT NOT NULL, markData TEXT NOT NULL, fileSize INTEGER NOT NULL)",
            "CREATE TABLE book (id TEXT PRIMARY KEY NOT NULL, speed REAL NOT NULL, isFinished INTEGER NOT NULL, " +
                "favorite INTEGER NOT NULL, addedAt TEXT NOT NULL, title TEXT NOT NULL, author TEXT, lastPlayedAt TEXT NOT NULL, " +
                "chapters TEXT NOT NULL, currentChapter TEXT NOT NULL, position INTEGER NOT NULL, file TEXT, volume REAL, " +
                "narrator TEXT, series TEXT, description TEXT, cover TEXT, year TEXT, isAvailable INTEGER NOT NULL DEFAULT 1)",
            "CREATE VIRTUAL TABLE bookSearchFts USING fts4(id, title, author, isActive)",
            "CREATE TABLE listening_session (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, bookId TEXT NOT NULL, " +
                "startChapter TEXT NOT NULL, startedAt TEXT NOT NULL, endedAt TEXT NOT NULL, duration INTEGER NOT NULL, " +
                "startPosition INTEGER NOT NULL, endPosition INTEGER NOT NULL, endChapter TEXT, endReason INTEGER)",
            "CREATE TABLE listening_event (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, bookId TEXT NOT NULL, " +
                "time TEXT NOT NULL, type INTEGER NOT NULL, target INTEGER, chapter TEXT NOT NULL, position INTEGER NOT NULL)",
            "CREATE TABLE entry_record (keyId INTEGER NOT NULL, timestamp INTEGER NOT NULL, accountId INTEGER NOT NULL, " +
                "payload TEXT NOT NULL, PRIMARY KEY (keyId, timestamp, accountId))",
            "CREATE TABLE chapter_search (id INTEGER PRIMARY KEY NOT NULL, term TEXT NOT NULL, bookId TEXT NOT NULL, weight INTEGER NOT NULL)",
            "CREATE TABLE path_link (bookId TEXT NOT NULL, path TEXT NOT NULL)",
            "CREATE TABLE position (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, bookId TEXT NOT NULL, bookmarkId TEXT, " +
                "chapterId TEXT NOT NULL, page INTEGER NOT NULL, eventText TEXT NOT NULL, createdAt TEXT NOT NULL)",
            "CREATE TABLE file_mark (fileId TEXT NOT NULL, offset INTEGER NOT NULL, bookUri TEXT NOT NULL, label TEXT NOT NULL)",
            "CREATE TABLE chapter_shift (bookId TEXT PRIMARY KEY NOT NULL, shift INTEGER NOT NULL)",
            "CREATE TABLE book_note (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, bookId TEXT NOT NULL, title TEXT NOT NULL, " +
                "body TEXT NOT NULL, color INTEGER NOT NULL, createdAt TEXT NOT NULL, updatedAt TEXT NOT NULL)",
        )

        /** The tables a flow can watch (a full-text table takes no triggers). */
        val SCHEMA_TABLES = listOf(
            "book_character", "bookmark2", "chapters2", "book", "listening_session", "listening_event", "entry_record",
            "chapter_search", "path_link", "position", "file_mark", "book_note", "chapter_shift",
        )
    }
}
