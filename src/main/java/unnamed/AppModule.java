package unnamed;

import voice.app.di.App;

/** The module that holds the Application for the graph. */
public final class AppModule {
  public final App app;

  public AppModule(App app) {
    this.app = app;
  }
}
