/*
 * Immutable values the screens read. @JvmField makes each property a plain Java field. No
 * constructor has @JvmOverloads, so Java callers must pass BackupStatusInfo's counts even where
 * the Kotlin defaults of 0 would do.
 */
package unnamed

/** The backup screen's status line: what happened last, with the counts its plurals show. */
class BackupStatusInfo(
    @JvmField val kind: BackupStatusKind,
    @JvmField val restoredCount: Int = 0,
    @JvmField val unmatchedCount: Int = 0,
)

/** The backup status kinds, in the order the status line's strings are picked by. */
enum class BackupStatusKind {
    /**
     * Add new kinds at the end: moving one changes the ordinal of every kind after it, and with it
     * the string shown.
     */
    NO_BACKUP_FOUND, BACKUP_FOUND, BACKUP_SAVED, BACKUP_UNREADABLE, BACKUP_FAILED,
    RESTORE_COMPLETE, RESTORE_PARTIAL, RESTORE_NO_MATCH, RESTORE_REFUSED_NEWER, PERMISSION_DENIED,
}

/** What a restore reports: refused as made by a newer version, or the books it could not match. */
class RestoreReport(@JvmField val refusedNewer: Boolean, @JvmField val unmatched: List<UnmatchedEntry>)

/** A book a restore could not match; [reason] is a MatchKind name or SINGLE_FILE. */
class UnmatchedEntry(@JvmField val name: String, @JvmField val reason: String)

/** How many loads are running; an overlay shows progress while any is. */
class LoadingState(@JvmField val activeCount: Int)

/** An icon with its label, as an overlay shows it. */
class IconEntry(@JvmField val icon: Any, @JvmField val labelRes: Int)

/** The remove-book dialog's choice: also delete the book's files. */
class RemoveBookRequest(@JvmField val deleteFiles: Boolean)

/** A folder type's preview card: its title and how many files it would hold. */
class FolderTypePreview(@JvmField val title: String, @JvmField val fileCount: Int)

/** A settings section's header. */
class SectionHeader(@JvmField val title: String)

/** A panel: its headline, its supporting text and the body of its card. */
class PanelModel(@JvmField val headline: String, @JvmField val supporting: String, @JvmField val body: String)
