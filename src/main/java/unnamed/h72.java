package unnamed;

import voice.app.di.App;

/** The module that holds the Application for the graph. */
public final class h72 {
  public final App app;

  public h72(App app) {
    this.app = app;
  }
}
