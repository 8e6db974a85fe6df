/*
 * Renders screen bodies picked by ContentLambda's class id, each with its captured model, and
 * reads back what they show; it also drives WidgetConfigActivity through its slider and save
 * button. The show helper hosts one body in a bare Activity through ComposeHost, and views walks
 * the Android view tree so sliders, images and clickable views are found in tree order. Other
 * tests call ContentLambda directly as a navigation decorator, selection action, cancellation
 * handler, measure policy or modifier factory, and check what it did to the objects passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import voice.features.widget.config.WidgetConfigActivity;

/** ContentLambda's screens through the Compose host, its navigation decorators and its library callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  /**
   * The class id selects which screen body ContentLambda runs, and captured is the model it
   * renders. The body gets UiScope.INSTANCE as receiver and 0 as its changed flags, and the
   * returned list is every text under the activity's content view, in the order ComposeHost
   * collects them.
   */
  private static List<String> show(int classId, Object captured) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ContentLambda body = new ContentLambda(classId, captured);
    ComposeHost.setContent(activity, (composer, changed) -> body.invoke(UiScope.INSTANCE, composer, 0));
    return ComposeHost.screenTexts(activity.findViewById(android.R.id.content));
  }

  /**
   * Pre-order depth-first walk: a view is added before its children, so get(0) is the first match
   * in tree order. A view that is not a ViewGroup ends the recursion.
   */
  private static <T extends View> List<T> views(View view, Class<T> type, List<T> out) {
    if (type.isInstance(view)) out.add(type.cast(view));
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, out);
    }
    return out;
  }

  @Test
  public void widgetConfigurationPreviewsAndSavesTheChosenValues() {
    Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
    WidgetConfigActivity activity = Robolectric.buildActivity(WidgetConfigActivity.class, intent).setup().get();
    View root = activity.findViewById(android.R.id.content);
    assertTrue(ComposeHost.screenTexts(root).containsAll(Arrays.asList("Opacity: 100%", "Text size: 1.0x", "Save")));
    SeekBar opacity = views(root, SeekBar.class, new ArrayList<>()).get(0);
    // Calls the slider's listener directly with fromUser true, as a drag would; a progress of 500
    // is expected to read as 50%.
    shadowOf(opacity).getOnSeekBarChangeListener().onProgressChanged(opacity, 500, true);
    shadowOf(Looper.getMainLooper()).idle();
    root = activity.findViewById(android.R.id.content);
    assertTrue(ComposeHost.screenTexts(root).contains("Opacity: 50%"));
    // Half opacity on the preview: 0.5 of 255 is 127.5, which is expected as an image alpha of
    // 128.
    assertEquals(128, views(root, ImageView.class, new ArrayList<>()).get(0).getImageAlpha());
    // The first view with a click listener in tree order is taken as the Save button; clicking it
    // must store the value and finish with RESULT_OK.
    views(root, View.class, new ArrayList<>()).stream().filter(v -> v.hasOnClickListeners()).findFirst().get().performClick();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(0.5f, activity.getSharedPreferences("widget_config", 0).getFloat("opacity_7", 0f), 0.001f);
  }

  @Test
  public void widgetConfigurationsKeepEachWidgetsOwnValuesAlsoWhenRecreated() {
    // commit writes synchronously, so both widgets' stored values exist before either activity is
    // built and reads them.
    RuntimeEnvironment.getApplication().getSharedPreferences("widget_config", 0).edit().putFloat("opacity_1", 0.3f)
        .putFloat("text_scale_1", 1.5f).putFloat("opacity_2", 0.8f).putFloat("text_scale_2", 0.5f).commit();
    ActivityController<WidgetConfigActivity> first = Robolectric.buildActivity(WidgetConfigActivity.class,
        new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1)).setup();
    WidgetConfigActivity second = Robolectric.buildActivity(WidgetConfigActivity.class,
        new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 2)).setup().get();
    View root = first.get().findViewById(android.R.id.content);
    assertTrue(ComposeHost.screenTexts(root).containsAll(Arrays.asList("Opacity: 30%", "Text size: 1.5x")));
    SeekBar opacity = views(root, SeekBar.class, new ArrayList<>()).get(0);
    shadowOf(opacity).getOnSeekBarChangeListener().onProgressChanged(opacity, 750, true);
    shadowOf(Looper.getMainLooper()).idle();
    // Recreation must keep the unsaved 75% and the stored 1.5x text size for this widget id.
    first.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    root = first.get().findViewById(android.R.id.content);
    assertTrue(ComposeHost.screenTexts(root).containsAll(Arrays.asList("Opacity: 75%", "Text size: 1.5x")));
    // Widget 2 still shows its own stored values, so the change to widget 1 did not reach it.
    List<String> other = ComposeHost.screenTexts(second.findViewById(android.R.id.content));
    assertTrue(other.containsAll(Arrays.asList("Opacity: 80%", "Text size: 0.5x")));
    views(root, View.class, new ArrayList<>()).stream().filter(v -> v.hasOnClickListeners()).findFirst().get().performClick();
    // Saving writes the 0.75 that was kept across recreation and leaves text_scale_1 at its stored
    // 1.5.
    assertEquals(0.75f, first.get().getSharedPreferences("widget_config", 0).getFloat("opacity_1", 0f), 0.001f);
    assertEquals(1.5f, first.get().getSharedPreferences("widget_config", 0).getFloat("text_scale_1", 0f), 0.001f);
  }

  @Test
  public void backupStatusLinePicksItsTextByKind() {
    // Class id 3 formats the line by kind: a partial restore shows both counts, while
    // no-backup-found ignores them.
    assertEquals(List.of("Restored 3 books, 2 not matched"), show(3, new BackupStatusInfo(BackupStatusKind.RESTORE_PARTIAL, 3, 2)));
    assertEquals(List.of("No backup found"), show(3, new BackupStatusInfo(BackupStatusKind.NO_BACKUP_FOUND, 0, 0)));
  }

  @Test
  public void restoreReportListsAtMostFiveUnmatchedBooks() {
    List<UnmatchedEntry> unmatched = new ArrayList<>();
    unmatched.add(new UnmatchedEntry("A", "INVALID"));
    unmatched.add(new UnmatchedEntry("B", "SOMETHING_ELSE"));
    for (int i = 0; i < 4; i++) unmatched.add(new UnmatchedEntry("C" + i, "AMBIGUOUS"));
    List<String> texts = show(4, new RestoreReport(false, unmatched));
    // Seven texts means the two header lines plus five entries, so the sixth unmatched book is
    // left out while the header still counts all six.
    assertEquals(7, texts.size());
    // A known reason such as INVALID is shown as a sentence, and an unrecognised reason string
    // appears as it stands.
    assertEquals(Arrays.asList("6 books were not matched", "Add their folders and restore again.", "- A: The entry is invalid",
        "- B: SOMETHING_ELSE"), texts.subList(0, 4));
    // When the first flag is set, only the newer-version message appears and the unmatched list is
    // not shown.
    assertEquals(List.of("This backup was made by a newer version and can't be restored"), show(4, new RestoreReport(true, unmatched)));
  }

  @Test
  public void smallScreenPiecesShowTheirModel() {
    assertEquals(List.of("Remove the book and delete its files"), show(11, new RemoveBookRequest(true)));
    assertEquals(Arrays.asList("Audiobooks", "3 files"), show(12, new FolderTypePreview("Audiobooks", 3)).subList(0, 2));
    assertEquals(List.of("Playback"), show(14, new SectionHeader("Playback")));
    assertEquals(Arrays.asList("Head", "Support", "Body"), show(16, new PanelModel("Head", "Support", "Body")));
    assertEquals(List.of("Save"), show(15, AppSingletons.BUTTON_LABEL));
    // The label shown is the string resource passed in, resolved through the app's resources.
    assertEquals(List.of("Audiobook player"), show(6, new IconEntry("icon", com.github.mistermo_vibecode.voiceplus.R.string.app_name)));
    assertEquals(List.of(), show(5, new LoadingState(0)));
  }

  @Test
  public void lifecycleDecoratorResumesOnlyEntriesInTheBackStack() {
    // Each composition of the entry appends the lifecycle state of the owner it finds in
    // LOCAL_LIFECYCLE_OWNER.
    List<Object> states = new ArrayList<>();
    KeyedContent entry = new KeyedContent("a", (composer, changed) ->
        states.add(((LifecycleHelpers.Owner) ((ComposerApi) composer).consume(OwnerLocals.LOCAL_LIFECYCLE_OWNER)).state));
    MutableValueState stack = new MutableValueState(List.of("a"), null);
    Composition composition = new Composition();
    composition.setContent((composer, changed) -> new ContentLambda(2, stack).invoke(entry, composer, 0));
    // The first composition ran with a in the back stack and recorded RESUMED; dropping a and
    // recomposing is expected to move its owner down to CREATED.
    stack.setValue(List.of("b"));
    composition.compose();
    assertEquals(Arrays.asList(LifecycleState.RESUMED, LifecycleState.CREATED), states);
  }

  @Test
  public void sharedElementDecoratorWrapsTheEntryInsideAScene() {
    KeyedContent entry = new KeyedContent("a", (composer, changed) -> {
      TextViews.text("A", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
      return null;
    });
    Composition composition = new Composition();
    // Provided before setContent, so the very first composition can read the scope.
    composition.provide(TransitionLocals.LOCAL_SCOPE, new TransitionScopeHandle() {});
    composition.setContent((composer, changed) -> new ContentLambda(24, new SharedTransitions()).invoke(entry, composer, 0));
    Node box = composition.getRoot().children.get(0);
    // The decorator's box carries a SharedElement in its modifier, keyed by the entry's key, and
    // the entry's own text node is the box's first child.
    SharedTransitions.SharedElement element = UiModifier.all(box.props.get("modifier"), SharedTransitions.SharedElement.class).get(0);
    assertEquals("a", element.state.key);
    assertEquals("A", box.children.get(0).props.get("text"));
  }

  @Test
  public void setSelectionActionSelectsAValidRangeOnly() {
    List<Object> sent = new ArrayList<>();
    SelectionManager manager = new SelectionManager();
    // The text is hello, five characters long, with a collapsed selection at 0; every new value
    // the controller produces goes to sent.
    SelectionController controller = new SelectionController(new OffsetMapper() {}, true,
        new TextValue(new AnnotatedText("hello"), RangeUtils.packRange(0, 0), null), manager,
        new SelectionController.Session(value -> sent.add(value)));
    ContentLambda setSelection = new ContentLambda(10, controller);
    // The range 1 to 4 lies inside the text, so the action sends the packed range, turns on
    // selection mode and returns true.
    assertEquals(true, setSelection.invoke(1, 4, false));
    assertEquals(RangeUtils.packRange(1, 4), ((TextValue) sent.get(0)).selection);
    assertTrue(manager.selectionMode);
    // End 9 is past the fifth character, so the action returns false, sends nothing and does not
    // show handles.
    assertEquals(false, setSelection.invoke(1, 9, false));
    assertFalse(manager.showHandles);
    assertEquals(1, sent.size());
  }

  @Test
  public void onCancellationHandlersReleaseReportAndCancel() {
    LockImpl lock = new LockImpl();
    assertTrue(lock.mutex.tryLock(null));
    LockImpl.OWNER.set(lock, "owner");
    // The handler built from a lock and an owner unlocks the mutex and clears the recorded owner.
    new ContentLambda(lock, new LockOwner()).invoke(null, UnitValue.INSTANCE, null);
    assertFalse(lock.mutex.isLocked());
    assertNull(lock.owner);
    List<Object> seen = new ArrayList<>();
    Throwable error = new Exception();
    // Class id 8 hands the throwable to the ErrorHandler and id 23 calls the task's cancel; the
    // contents of seen show that both ran once, in call order.
    new ContentLambda(8, (ErrorHandler) seen::add).invoke(error, null, null);
    new ContentLambda(23, (CancellableTask) () -> seen.add("cancelled")).invoke(error, UnitValue.INSTANCE, null);
    assertEquals(Arrays.asList(error, "cancelled"), seen);
  }

  @Test
  public void thumbLineLiesAtHalfTheCrossSize() {
    PlacedItem placed = new PlacedItem() {
      @Override
      public void applyPlacement(long offset, float zIndex, ValueConsumer layerBlock) {}

      @Override
      public int getCachedHeight(AlignmentKey line) {
        return 0;
      }
    };
    // A 10 by 40 placeable; on a vertical scrollbar the cross size is the width, 10.
    placed.width = 10;
    placed.height = 40;
    Map[] lines = new Map[1];
    MeasureContext scope = new MeasureContext() {
      @Override
      public MeasureOutcome layout(int width, int height, Map alignmentLines, Object placement) {
        lines[0] = alignmentLines;
        return MeasureContext.super.layout(width, height, alignmentLines, placement);
      }
    };
    MeasureOutcome result = (MeasureOutcome) new ContentLambda(25, new ScrollbarSpec(AxisOrientation.Vertical))
        .invoke(scope, (MeasureInput) constraints -> placed, new ConstraintsBox(0L));
    // The thumb line sits at half the cross size: 10 / 2 = 5.
    assertEquals(Collections.singletonMap(SliderViews.THUMB_LINE, 5), lines[0]);
    assertSame(placed, ((PlacementLambda) result.placement).placeable);
  }

  @Test
  public void magnifierModifierCentresOnTheDraggedHandle() {
    SelectionManager manager = new SelectionManager();
    // Packed offset of the dragged handle that the magnifier should centre on.
    manager.dragPosition = 42L;
    Object[] result = new Object[1];
    Composition composition = new Composition();
    composition.setContent((composer, changed) -> result[0] = new ContentLambda(99, manager).invoke(ModifierRoot.INSTANCE, composer, 0));
    ModifierLambda magnifier = UiModifier.all(result[0], ModifierLambda.class).get(0);
    assertEquals(42L, ((OffsetBox) magnifier.source.invoke()).packed);
  }
}
