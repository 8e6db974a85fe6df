package unnamed;

/** Stands in for Room's statement helper SQLiteStatementUtil: columnIndex = getColumnIndexOrThrow. */
public final class SQLiteStatementUtil {
  private SQLiteStatementUtil() {}

  public static int columnIndex(d94 statement, String name) {
    int index = java.util.Arrays.asList(statement.columnNames()).indexOf(name);
    if (index < 0) throw new IllegalArgumentException("Column '" + name + "' does not exist");
    return index;
  }
}
