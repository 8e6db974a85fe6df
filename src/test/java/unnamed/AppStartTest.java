/*
 * Starts the real App under Robolectric and checks its graph, then launches MainActivity against a
 * seeded database, printing what each step found. The optional route system property picks a route
 * to open on top of the overview.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import voice.app.MainActivity;
import voice.app.di.App;

/**
 * The start: the manifest's Application builds its AppComponent; the launcher shows the overview of the books in
 * the database, or the route named by -Droute. Also the README's start command, which prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void appBuildsItsComponent() {
    App app = (App) RuntimeEnvironment.getApplication();
    AppComponent component = app.appComponent;
    // The component keeps the app it was built for and a reference to itself.
    assertNotNull(component);
    assertSame(app, component.app);
    assertSame(component, component.self);
    assertNotNull(component.repoLazyProvider);
    System.out.println("App started: AppComponent built for " + app.getPackageName());
  }

  @Test
  public void launcherShowsTheBooksInTheDatabase() {
    App app = (App) RuntimeEnvironment.getApplication();
    AppDatabase database = (AppDatabase) app.appComponent.dataProvider.get();
    // Seeds one book so the overview has a known title and author to show.
    database.getOpenHelper().getWritableDatabase().database.execSQL(
        "INSERT INTO book (id, speed, isFinished, favorite, addedAt, title, author, lastPlayedAt, chapters, currentChapter, position) "
            + "VALUES (?, 1.0, 0, 0, ?, ?, ?, ?, '', 'c', 0)",
        new Object[] {"b1", "1970-01-01T00:00:00Z", "The Hobbit", "Tolkien", "1970-01-01T00:00:00Z"});
    TestHostKt.registerDocuments("tree");
    // A missing property puts a null extra, which leaves only the overview on the stack.
    Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.ROUTE, System.getProperty("route"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    List<String> screen = ComposeHost.screenTexts(activity.findViewById(android.R.id.content));
    System.out.println("Screen: " + screen);
    String route = System.getProperty("route");
    if (route != null) {
      // the named route's screen shows on top of the overview, which back shows again
      List<Object> routes = activity.getNavigator().routes();
      assertEquals(route, Routes.name(routes.get(routes.size() - 1)));
      // Back pops the named route, so the overview shows again and the screen texts change.
      activity.onBackPressed();
      assertNotEquals(screen, TestHostKt.screen(activity));
      screen = TestHostKt.screen(activity);
    }
    // Runs in both cases: the overview must list the seeded book.
    assertTrue(screen.containsAll(List.of("The Hobbit", "Tolkien")));
  }
}
