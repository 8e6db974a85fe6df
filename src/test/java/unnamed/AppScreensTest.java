/*
 * Runs composables inside a Robolectric activity through ComposeHost, then reads the shown texts
 * and clicks real views to check output and callbacks. Each test sets its content with show and
 * lets the main looper run before every read. Callback results go into calls, and the assertions
 * compare their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import voice.app.di.App;

/** The app composables (ComposeUtils's, the playback settings screen) through the host: what they show, what a click runs. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final List<Object> calls = new ArrayList<>();

  private View show(Consumer<ComposerApi> content) {
    ComposeHost.setContent(activity, (composer, changed) -> {
      content.accept((ComposerApi) composer);
      return null;
    });
    return settle();
  }

  private View settle() {
    // Idling the main looper runs everything posted so far, such as a pending recomposition,
    // before the views are read.
    shadowOf(Looper.getMainLooper()).idle();
    return activity.findViewById(android.R.id.content);
  }

  private List<String> texts() {
    return ComposeHost.screenTexts(settle());
  }

  /** Clicks (or long-clicks) the nearest clickable view around what shows text. */
  private void click(String text, boolean longClick) {
    // Walks up from the matched view until it finds one that handles the chosen kind of click,
    // since the text often sits in a child that is not clickable.
    View view = find(settle(), text);
    while (!(longClick ? view.isLongClickable() : view.hasOnClickListeners())) view = (View) view.getParent();
    if (longClick) view.performLongClick();
    else view.performClick();
    settle();
  }

  private static View find(View view, String text) {
    // A match needs exactly this one text beneath the view. A group with a single child is passed
    // over so the search reaches the innermost match, while a group of several views can still
    // match. The search is depth-first in child order and returns the first match, or null.
    if (ComposeHost.screenTexts(view).equals(Collections.singletonList(text))
        && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1)) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private Thunk record(String name) {
    // Each run appends the name, so a callback's firing shows up in calls.
    return () -> calls.add(name);
  }

  private static String at(int hour, int minute, int second) {
    // Converting a local time through the system zone means the log shows the given hour and
    // minute, whatever zone the tests run in.
    return LocalDateTime.of(2024, 3, 1, hour, minute, second).atZone(ZoneId.systemDefault()).toInstant().toString();
  }

  @Test
  public void listeningLogShowsTheBooksSessionsAndEventsOfTheDay() {
    AppDatabase database = (AppDatabase) ((App) RuntimeEnvironment.getApplication()).appComponent.dataProvider.get();
    SQLiteDatabase db = database.getOpenHelper().getWritableDatabase().database;
    // The book has two chapters of 600000 ms each. The session runs from 10:00 to 10:30 and ends
    // 90000 ms into the second chapter.
    db.execSQL("INSERT INTO book (id, speed, isFinished, favorite, addedAt, title, lastPlayedAt, chapters, currentChapter, position) "
        + "VALUES ('b1', 1, 0, 0, '', 'Dune', '', 'c1\nc2', 'c2', 0)");
    db.execSQL("INSERT INTO chapters2 (id, name, duration, fileLastModified, markData, fileSize) VALUES ('c1', 'Prologue', 600000, '', '[]', 0)");
    db.execSQL("INSERT INTO chapters2 (id, name, duration, fileLastModified, markData, fileSize) VALUES ('c2', 'Arrakis', 600000, '', '[]', 0)");
    // End point: 600000 + 90000 = 690000 of 1200000 ms, which is 57.5%, expected as 1:30 and 57%.
    db.execSQL("INSERT INTO listening_session (id, bookId, startChapter, startedAt, endedAt, duration, startPosition, endPosition, "
        + "endChapter, endReason) VALUES (1, 'b1', 'c1', ?, ?, 1800000, 0, 90000, 'c2', 3)", new Object[] {at(10, 0, 0), at(10, 30, 0)});
    // two seeks ten minutes apart stay two rows; two seeks a second apart are one, going where the last went
    Object[][] seeks = {{at(10, 5, 0), 1000}, {at(10, 15, 0), 2000}, {at(10, 20, 0), 3000}, {at(10, 20, 1), 4000}};
    // The 10:20:00 and 10:20:01 seeks are one second apart, so one Seek row at 10:20 is expected,
    // three Seek rows in all.
    for (Object[] seek : seeks) {
      db.execSQL("INSERT INTO listening_event (bookId, time, type, target, chapter, position) VALUES ('b1', ?, 1, ?, 'c1', 0)", seek);
    }
    show(c -> ComposeUtils.ListeningLogScreen(new BookKey("b1"), c, 0));
    List<String> shown = texts();
    // The first four texts form the header, with the title at index 1, so the entries start at
    // index 4.
    assertEquals("Dune", shown.get(1));
    assertEquals(Arrays.asList("10:00", "Prologue", "0:00 · 0%", "10:05", "Prologue", "0:00 · 0%", "Seek", "10:15", "Prologue",
        "0:00 · 0%", "Seek", "10:20", "Prologue", "0:00 · 0%", "Seek", "10:30", "Arrakis", "1:30 · 57%",
        "Sleep timer"),
        shown.subList(4, shown.size()));
  }

  @Test
  public void logEntryClickRunsItsCallbackAndClearingAsksFirst() {
    ListeningLogEntry entry = new PauseLogEntry("s1-pause", "09:15", SessionEndReason.Interrupted, "Chapter 1", "4:00", "10%",
        new ChapterId("c1"), 240000L);
    ListeningLogState state = new ListeningLogState(Collections.singletonList(new ListeningLogDay("Friday", Collections.singletonList(entry))),
        "Dune");
    Callback1 onEntryClick = e -> calls.add(e);
    int[] rootRuns = {0};
    show(c -> {
      rootRuns[0]++;
      ComposeUtils.ListeningLogContent(state, record("close"), onEntryClick, record("clear"), null, c, 0);
    });
    assertEquals(Arrays.asList("Close", "Dune", "Clear history", "Friday", "09:15", "Chapter 1", "4:00 · 10%", "Interrupted"), texts());
    // Clicking the entry's time hands the whole entry to the callback, then Close runs the close
    // thunk.
    click("09:15", false);
    click("Close", false);
    assertEquals(Arrays.asList(entry, "close"), calls);
    click("Clear history", false);
    assertTrue(texts().contains("Clear the listening history?"));
    // the dialog's state is read in ListeningLogContent's restart group: its ContentRestart ran again, not the root
    assertEquals(1, rootRuns[0]);
    // Only confirming runs clear, and the dialog then goes away.
    click("Delete", false);
    assertEquals(Arrays.asList(entry, "close", "clear"), calls);
    assertTrue(!texts().contains("Clear the listening history?"));
  }

  @Test
  public void infoPanelAndBoxShowTheirContent() {
    // InfoPanel runs inside the box's composable block, so its texts appear only if SimpleBox
    // invokes the block.
    Function2<Object, Object, Object> content = (c, changed) -> {
      ComposeUtils.InfoPanel(new InfoModel("Storage", "12 books"), null, (ComposerApi) c, 0);
      return null;
    };
    show(c -> ComposeUtils.SimpleBox(ModifierRoot.INSTANCE, new ComposableBlock(content, true, 1), c, 0));
    assertEquals(Arrays.asList("Storage", "12 books"), texts());
  }

  @Test
  public void timePickerConfirmsTheChosenTime() {
    // The selection callback records the chosen time as text, and dismissing records its name.
    show(c -> ComposeUtils.TimePickerDialog(7, 30, selection -> calls.add(((TimeSelection) selection).text()), record("dismiss"), c, 0));
    assertEquals(Arrays.asList("07:30", "Close", "OK"), texts());
    // OK delivers 07:30, then Close runs only the dismiss callback.
    click("OK", false);
    click("Close", false);
    assertEquals(Arrays.asList("07:30", "dismiss"), calls);
  }

  @Test
  public void androidHelpersCopyParcelablesReadLayoutAttributesAndKeys() {
    android.os.Bundle bundle = new android.os.Bundle();
    bundle.putString("title", "Dune");
    // The copy is a new Bundle with the same entries.
    android.os.Bundle copy = (android.os.Bundle) ComposeUtils.copyParcelable(bundle, android.os.Bundle.CREATOR);
    assertTrue(copy != bundle);
    assertEquals("Dune", copy.getString("title"));
    android.util.AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(com.github.mistermo_vibecode.voiceplus.R.attr.spanCount, "3")
        .addAttribute(com.github.mistermo_vibecode.voiceplus.R.attr.reverseLayout, "true").build();
    // Only spanCount and reverseLayout are set in the attributes. The other two values are what
    // the assertion expects without them.
    LayoutProperties properties = ComposeUtils.layoutProperties(activity, attrs, 0, 0);
    assertEquals(Arrays.asList(1, 3, true, false),
        Arrays.asList(properties.orientation, properties.spanCount, properties.reverseLayout, properties.stackFromEnd));
    android.view.KeyEvent up = new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_SPACE);
    assertEquals(1, ComposeUtils.keyEventType(up));
    // keyOf is expected to put the key code in the upper 32 bits of the long.
    assertEquals((long) android.view.KeyEvent.KEYCODE_SPACE << 32, ComposeUtils.keyOf(up));
  }

  @Test
  public void stateHelpersProduceAndFollowTheirValue() {
    MutableValueState label = new MutableValueState("first", null);
    // When it runs, the producer replaces the initial value with ready.
    SuspendBlock producer = new LaunchBlock(0) {
      @Override
      public Object run(Object state, kotlin.coroutines.Continuation<? super Object> continuation) {
        ((MutableValue) state).setValue("ready");
        return kotlin.Unit.INSTANCE;
      }
    };
    show(c -> {
      // produceState starts at loading. Once the producer has set ready, the shown text carries
      // ready.
      Object produced = ComposeUtils.produceState(producer, c, "loading").getValue();
      Object latest = ComposeUtils.rememberUpdatedState(label.getValue(), c).getValue();
      TextViews.text(produced + " " + latest, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
    });
    assertEquals(Collections.singletonList("ready first"), texts());
    // Changing label recomposes the content. rememberUpdatedState follows the new value, while
    // produced keeps ready.
    label.setValue("second");
    assertEquals(Collections.singletonList("ready second"), texts());
  }
}
