package unnamed

/** The characters' DAO as the screens hold it; [queries] runs its SQL. */
class CharacterDao(val queries: BookDao)
