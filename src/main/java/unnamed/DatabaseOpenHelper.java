/*
 * Closeable contract for opening a writable database, reporting its name and toggling write-ahead
 * logging.
 */
package unnamed;

import java.io.Closeable;

public interface DatabaseOpenHelper extends Closeable {
    SupportSQLiteDatabase getWritableDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
