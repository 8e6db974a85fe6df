package unnamed;

/** Stands in for Room's minified statement helper: columnIndex = getColumnIndexOrThrow. */
public final class kk1 {
  private kk1() {}

  public static int columnIndex(d94 statement, String name) {
    int index = java.util.Arrays.asList(statement.columnNames()).indexOf(name);
    if (index < 0) throw new IllegalArgumentException("Column '" + name + "' does not exist");
    return index;
  }
}
