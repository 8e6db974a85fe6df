package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class md extends Provider {
  public md(AppComponent component, AppModule module, int id) {
    super(id, component, module);
  }

  public md(AppModule module) {
    super(1, module);
  }

  @Override
  public Object get() {
    switch (id) {
      case 2: // the app's database
        return new AppDatabase(((AppModule) deps[1]).app, "voice.db");
      default:
        return super.get();
    }
  }
}
