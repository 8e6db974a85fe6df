/*
 * This stub binds and reads only text and 64-bit integers, while the androidx.sqlite statement it
 * imitates also handles doubles and blobs.
 */
package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import java.util.ArrayList;

/**
 * Stands in for androidx.sqlite's statement over the Android framework: a SELECT runs as a cursor
 * that advance() steps; any other statement runs once per advance() and has no rows.
 */
final class FrameworkStatement implements d94 {
  private final SQLiteDatabase database;
  private final String sql;
  private final boolean query;
  private final ArrayList<Object> values = new ArrayList<>();
  private Cursor cursor;

  FrameworkStatement(SQLiteDatabase database, String sql) {
    this.database = database;
    this.sql = sql;
    this.query = DatabaseUtils.getSqlStatementType(sql) == DatabaseUtils.STATEMENT_SELECT;
  }

  private void bind(int index, Object value) {
    while (values.size() < index) {
      values.add(null);
    }
    values.set(index - 1, value);
  }

  private void bindAll(SQLiteProgram program) {
    for (int i = 0; i < values.size(); i++) {
      Object value = values.get(i);
      if (value == null) {
        program.bindNull(i + 1);
      } else if (value instanceof Long) {
        program.bindLong(i + 1, (Long) value);
      } else {
        program.bindString(i + 1, (String) value);
      }
    }
  }

  @Override
  public void putText(String value, int index) {
    bind(index, value);
  }

  @Override
  public void putLong(long value, int index) {
    bind(index, value);
  }

  @Override
  public boolean advance() {
    if (!query) {
      try (SQLiteStatement statement = database.compileStatement(sql)) {
        bindAll(statement);
        statement.execute();
      }
      return false;
    }
    return query().moveToNext();
  }

  private Cursor query() {
    if (cursor == null) {
      cursor = database.rawQueryWithFactory((db, driver, table, program) -> {
        bindAll(program);
        return new SQLiteCursor(driver, table, program);
      }, sql, null, null);
    }
    return cursor;
  }

  @Override
  public String[] columnNames() {
    return query().getColumnNames();
  }

  @Override
  public long getLong(int column) {
    return cursor.getLong(column);
  }

  @Override
  public String readText(int column) {
    return cursor.getString(column);
  }

  @Override
  public boolean isNull(int column) {
    return cursor.isNull(column);
  }

  @Override
  public void reset() {
    close();
  }

  @Override
  public void close() {
    if (cursor != null) {
      cursor.close();
      cursor = null;
    }
  }
}
