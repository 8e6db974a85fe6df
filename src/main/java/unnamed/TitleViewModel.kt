/*
 * Screen model that answers title requests by looking up the book for a key and publishing its
 * title, together with the key, in titleState.
 */
package unnamed

class TitleViewModel(val source: Source,) : ScreenModel(), MetadataProvider {

    val titleState = createMutableState<ResolvedTitle?>(null)

    override suspend fun resolveTitle(key: AppKey, category: MetadataField) {
            // Any other category, or a key with no book, leaves titleState unchanged.
            if (category != MetadataField.Title) return

            val chapter = source.findBook(key)
                ?: return

            titleState.value = ResolvedTitle(chapter.book.title, key)
        }

    /**
     * Reports Title as the only field for every key.
     */
    override suspend fun titleFor(key: AppKey): List<MetadataField>
    = listOf(MetadataField.Title)
}
