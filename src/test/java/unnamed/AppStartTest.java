package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import voice.app.di.App;

/** The start: the manifest's Application builds its AppComponent. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void appBuildsItsComponent() {
    App app = (App) RuntimeEnvironment.getApplication();
    AppComponent component = app.appComponent;
    assertNotNull(component);
    assertSame(app, component.app);
    assertSame(component, component.self);
    assertNotNull(component.repoLazyProvider);
    System.out.println("App started: AppComponent built for " + app.getPackageName());
  }
}
