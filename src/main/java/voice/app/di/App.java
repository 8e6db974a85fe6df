package voice.app.di;

import android.app.Application;

import unnamed.AppComponent;

/** The app's Application: builds the dependency graph once and keeps it. */
public class App extends Application {
  public AppComponent appComponent;

  @Override
  public void onCreate() {
    super.onCreate();
    appComponent = new AppComponent(this);
  }
}
