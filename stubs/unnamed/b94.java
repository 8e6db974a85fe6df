package unnamed;

/** Stands in for androidx.sqlite's SQLiteConnection: prepares statements. {@link #T} is the minified name. */
public interface b94 {
  d94 statementFor(String sql);

  default d94 T(String sql) {
    return statementFor(sql);
  }
}
