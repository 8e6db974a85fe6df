package unnamed;

/**
 * Stands in for androidx.sqlite's SQLiteStatement: one prepared SQL text, bound by 1-based index,
 * stepped row by row.
 */
public interface d94 extends AutoCloseable {
  void putText(String value, int index);

  void putLong(long value, int index);

  /** Runs the statement, or moves to its next row; false when there is no (further) row. */
  boolean advance();

  long getLong(int column);

  String readText(int column);

  boolean isNull(int column);

  /** The names of the result's columns; a query is prepared for them, not stepped. */
  String[] columnNames();

  /** Makes the statement ready to run again; the bound values stay. */
  void reset();

  @Override
  void close();
}
