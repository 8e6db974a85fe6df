package unnamed;

/** Stands in for androidx.sqlite's SQLiteConnection: prepares statements. */
public interface b94 {
  d94 statementFor(String sql);
}
