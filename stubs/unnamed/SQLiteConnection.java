package unnamed;

/** Stands in for androidx.sqlite's SQLiteConnection: prepares statements. */
public interface SQLiteConnection {
  d94 statementFor(String sql);
}
