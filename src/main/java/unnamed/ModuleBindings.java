/*
 * Builds a binding on request: get switches on the id given at construction. For id 2 it builds a
 * new AppDatabase on the module's application at every call, and every other id goes to
 * Provider.get.
 */
package unnamed;

/** Merged factories of AppComponent's graph over the AppModule; the int picks the binding (2: the database). */
public final class ModuleBindings extends Provider {
  public ModuleBindings(AppComponent component, AppModule module, int id) {
    super(id, component, module);
  }

  public ModuleBindings(AppModule module) {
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
