package unnamed;

/** Stands in for Room's createFlow and Material's Scaffold: the top bar above the body, which gets the insets it must keep clear. */
public final class ScreenBuilders {
  private ScreenBuilders() {}

  /** Room's createFlow: the query's result, again after each write to one of tables. */
  @SuppressWarnings("unchecked")
  public static ValueFlow createFlow(Object database, String[] tables, Object query) {
    return new ValueFlow(CoroutineScopes.INSTANCE.createFlow((Database) database, tables,
        (kotlin.jvm.functions.Function1<SQLiteConnection, Object>) query));
  }

  @SuppressWarnings("unchecked")
  public static void scaffold(UiModifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
      int fabPosition, long containerColor, long contentColor, Object insets, Object body, Object composer, int changed, int defaults) {
    UiNodes.open(composer, modifier);
    UiNodes.content(topBar, composer);
    ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) body).invoke(new InsetValues(0f, 0f, 0f, 0f), composer, 0);
    UiNodes.content(bottomBar, composer);
    UiNodes.content(floatingActionButton, composer);
    UiNodes.close(composer);
  }
}
