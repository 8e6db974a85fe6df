package unnamed

/** The character list of one book. */
class CharacterListModel(val characterDao: CharacterDao, val bookId: AppKey)
