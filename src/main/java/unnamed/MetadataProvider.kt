package unnamed

/** A field of a book's metadata that a provider can resolve. */
enum class MetadataField { Title }

/** The title resolved for a book. */
data class ResolvedTitle(val title: String, val key: AppKey)

/** Resolves metadata fields of books. */
interface MetadataProvider {
    /** Resolves [category] of the book [key]. */
    suspend fun resolveTitle(key: AppKey, category: MetadataField)

    /** The fields this provider resolves for [key]. */
    suspend fun titleFor(key: AppKey): List<MetadataField>
}
