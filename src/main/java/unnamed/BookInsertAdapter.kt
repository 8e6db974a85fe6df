/*
 * Binds a BookEntity to one of BookDao's insert, replace or update statements and runs that
 * statement once.
 */
package unnamed

/**
 * Writes one book_character row with its SQL: binds the seven columns in table order and, when
 * [idLast] (an UPDATE … WHERE id = ?), the id once more as the eighth value.
 */
class BookInsertAdapter(private val sql: String, private val idLast: Boolean) {
    /**
     * The entity parameter is typed Any and cast, so anything other than a BookEntity throws
     * ClassCastException.
     */
    fun bind(statement: d94, entity: Any) {
        val row = entity as BookEntity
        statement.putLong(row.id, 1)
        statement.putText(row.bookId.value, 2)
        statement.putText(row.name, 3)
        statement.putText(row.note, 4)
        statement.putLong(row.position.toLong(), 5)
        statement.putText(Converters.fromInstant(row.createdAt), 6)
        statement.putText(Converters.fromInstant(row.updatedAt), 7)
        if (idLast) statement.putLong(row.id, 8)
    }

    /**
     * A fresh statement is prepared on every call, and use closes it even when binding or stepping
     * throws.
     */
    fun insert(connection: SQLiteConnection, entity: BookEntity) {
        connection.statementFor(sql).use { statement ->
            bind(statement, entity)
            statement.advance()
        }
    }
}
