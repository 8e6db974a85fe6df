/*
 * Wraps Android's SQLiteOpenHelper behind DatabaseOpenHelper; unlike androidx's framework helper,
 * which forwards upgrades to its callback's onUpgrade, this stub does nothing on upgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Stands in for androidx.sqlite's framework open helper: Android's SQLiteOpenHelper behind DatabaseOpenHelper. */
public final class FrameworkOpenHelper implements DatabaseOpenHelper {
  /** What the database does when its file is created and each time it is opened. */
  public interface Callback {
    void onCreate(SQLiteDatabase database);

    void onOpen(SQLiteDatabase database);
  }

  private final SQLiteOpenHelper helper;
  private SupportSQLiteDatabase writable;

  public FrameworkOpenHelper(Context context, String name, int version, Callback callback) {
    helper = new SQLiteOpenHelper(context, name, null, version) {
      @Override
      public void onCreate(SQLiteDatabase database) {
        callback.onCreate(database);
      }

      @Override
      public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}

      @Override
      public void onOpen(SQLiteDatabase database) {
        callback.onOpen(database);
      }
    };
  }

  @Override
  public synchronized SupportSQLiteDatabase getWritableDatabase() {
    SQLiteDatabase database = helper.getWritableDatabase();
    if (writable == null || writable.database != database) {
      writable = new SupportSQLiteDatabase(database);
    }
    return writable;
  }

  @Override
  public String getDatabaseName() {
    return helper.getDatabaseName();
  }

  @Override
  public void setWriteAheadLoggingEnabled(boolean enabled) {
    helper.setWriteAheadLoggingEnabled(enabled);
  }

  @Override
  public synchronized void close() {
    helper.close();
    writable = null;
  }
}
