package unnamed

/** Where ChunkedLoader loads its rows from. */
class Source(val dao: BookDao)
