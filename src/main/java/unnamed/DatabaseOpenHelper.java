package unnamed;

import java.io.Closeable;

/**
 * Extends Closeable, so an implementation works in try-with-resources, and close may throw
 * IOException.
 */
public interface DatabaseOpenHelper extends Closeable {
    ss1 getWritableDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
