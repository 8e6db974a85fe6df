package unnamed

/** A book as a screen shows it. */
data class BookDetails(val book: BookSummary)

/** A book's title. */
data class BookSummary(val title: String)
