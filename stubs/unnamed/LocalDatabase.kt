// Stands in for Room's RoomDatabase as the hand-written transaction code calls it (LocalDatabase = Database):
// beginTransaction, endTransaction and openHelper().writableDatabase() as functions.
package unnamed

interface LocalDatabase {
    fun beginTransaction()

    fun endTransaction()

    fun openHelper(): DatabaseOpenHelper
}

fun DatabaseOpenHelper.writableDatabase(): SupportSQLiteDatabase = writableDatabase
