package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stands in for androidx.sqlite's SupportSQLiteDatabase: the writable Android database of a DatabaseOpenHelper. */
public final class SupportSQLiteDatabase {
  public final SQLiteDatabase database;

  public SupportSQLiteDatabase(SQLiteDatabase database) {
    this.database = database;
  }

  public void beginTransaction() {
    database.beginTransaction();
  }

  public void beginTransactionNonExclusive() {
    database.beginTransactionNonExclusive();
  }

  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  public void endTransaction() {
    database.endTransaction();
  }

  public boolean inTransaction() {
    return database.inTransaction();
  }
}
