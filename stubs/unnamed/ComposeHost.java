package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's ComponentActivity.setContent and AndroidComposeView: composes the root and
 * shows the node tree as plain Android views, rebuilt after each recomposition. A text is a TextView,
 * a switch a CompoundButton, a slider a SeekBar, a progress indicator a ProgressBar, an icon or image an ImageView with its content
 * description, an embedded view itself, anything else a vertical or horizontal LinearLayout of its
 * children. A click modifier makes the view clickable and runs its callbacks. An activity's composition saves its
 * rememberSaveable values with the activity's instance state, starts from them when the activity is re-created, and
 * is disposed when the activity is destroyed or given new content. The system back dismisses an open dialog.
 */
public final class ComposeHost {
  private static final int SLIDER_STEPS = 1000;
  private static final String SAVED = "unnamed.ComposeHost.saved";
  private static final Map<Activity, Composition> hosted = new WeakHashMap<>();
  private static final Map<Activity, Bundle> created = new WeakHashMap<>();
  private static final Map<Application, Boolean> watched = new WeakHashMap<>();

  private static final Application.ActivityLifecycleCallbacks LIFECYCLE = new Application.ActivityLifecycleCallbacks() {
    @Override
    public void onActivityPreCreated(Activity activity, Bundle saved) {
      if (saved != null) created.put(activity, saved);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle out) {
      Composition composition = hosted.get(activity);
      if (composition != null) out.putSerializable(SAVED, composition.saveState());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      Composition composition = hosted.remove(activity);
      if (composition != null) composition.dispose();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle saved) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}
  };

  private ComposeHost() {}

  @SuppressWarnings("unchecked")
  public static Composition setContent(Activity activity, Function2<Object, Object, Object> content) {
    Composition composition = new Composition();
    composition.provide(ContextLocals.LOCAL_CONTEXT, activity);
    composition.provide(AndroidLocals.RESOURCES, activity.getResources());
    composition.provide(UiLocals.DENSITY, new DensityInfo(activity.getResources().getDisplayMetrics().density,
        activity.getResources().getConfiguration().fontScale));
    // The whole view tree is built anew and set as the content after each composition, so view
    // state such as focus or scroll position starts over, while Compose updates one
    // AndroidComposeView in place.
    composition.setOnComposed(() -> activity.setContentView(build(activity, composition.getRoot())));
    Application app = activity.getApplication();
    if (app != null && watched.put(app, true) == null) app.registerActivityLifecycleCallbacks(LIFECYCLE);
    // A second setContent on the same activity disposes the old composition and starts an empty
    // one, while ComponentActivity.setContent reuses the existing ComposeView and keeps the
    // composition with its remembered state.
    Composition old = hosted.put(activity, composition);
    if (old != null) old.dispose();
    Bundle saved = created.remove(activity);
    if (saved != null && saved.getSerializable(SAVED) != null) composition.restoreState((Map<String, Object>) saved.getSerializable(SAVED));
    composition.setContent(content);
    return composition;
  }

  /** The view for a node and its children. */
  @SuppressWarnings("unchecked")
  static View build(Context context, Node node) {
    java.util.Map<Object, Object> p = node.props;
    View view;
    if (p.get("viewFactory") != null) {
      view = (View) ((Function1<Object, Object>) p.get("viewFactory")).invoke(context);
      if (p.get("viewUpdate") != null) ((Function1<Object, Object>) p.get("viewUpdate")).invoke(view);
    } else if (p.containsKey("text")) {
      TextView text = new TextView(context);
      text.setText((String) p.get("text"));
      if (p.get("style") instanceof TextAppearance) text.setTextSize(((TextAppearance) p.get("style")).fontSize);
      text.setMaxLines((Integer) p.get("maxLines"));
      view = text;
    } else if (p.containsKey("checked")) {
      CompoundButton toggle = new Switch(context);
      toggle.setChecked((Boolean) p.get("checked"));
      Object onChange = p.get("onCheckedChange");
      toggle.setOnCheckedChangeListener((button, checked) -> ((Function1<Object, Object>) onChange).invoke(checked));
      view = toggle;
    } else if (p.containsKey("slider")) {
      view = slider(context, (Float) p.get("slider"), (FloatRange) p.get("range"), (Function1<Object, Object>) p.get("onValueChange"));
    } else if (p.containsKey("progress")) {
      view = new android.widget.ProgressBar(context);
    } else if (p.containsKey("description") || p.containsKey("icon")) {
      ImageView image = new ImageView(context);
      image.setContentDescription((String) p.get("description"));
      if (p.get("icon") instanceof DrawablePainter) image.setImageResource(((DrawablePainter) p.get("icon")).resId);
      view = image;
    } else {
      LinearLayout layout = new LinearLayout(context);
      Object policy = p.get("policy");
      layout.setOrientation(policy instanceof MeasurePolicyApi && ((MeasurePolicyApi) policy).isRow()
          ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
      for (Node child : node.children) layout.addView(build(context, child));
      view = layout;
    }
    applyModifier(context, view, p.get("modifier"));
    return view;
  }

  private static View slider(Context context, float value, FloatRange range, Function1<Object, Object> onChange) {
    SeekBar bar = new SeekBar(context);
    // Slider values are cut to 1000 steps of the range, while Compose's Slider without steps is
    // continuous.
    bar.setMax(SLIDER_STEPS);
    bar.setProgress(Math.round((value - range.start) / (range.end - range.start) * SLIDER_STEPS));
    bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) onChange.invoke(range.start + (range.end - range.start) * progress / SLIDER_STEPS);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {}
    });
    return bar;
  }

  private static void applyModifier(Context context, View view, Object modifier) {
    float density = context.getResources().getDisplayMetrics().density;
    float start = 0, top = 0, end = 0, bottom = 0;
    // Only padding and click elements take effect, and all padding is summed into one view
    // padding; Compose also applies the other elements, and a padding placed before a click pads
    // outside its touch area rather than inside.
    for (PaddingModifier pad : UiModifier.all(modifier, PaddingModifier.class)) {
      start += pad.start;
      top += pad.top;
      end += pad.end;
      bottom += pad.bottom;
    }
    view.setPaddingRelative(Math.round(start * density), Math.round(top * density), Math.round(end * density), Math.round(bottom * density));
    for (ClickModifier click : UiModifier.all(modifier, ClickModifier.class)) {
      view.setEnabled(click.enabled);
      if (click.onClick != null) view.setOnClickListener(v -> ((Function0<?>) click.onClick).invoke());
      if (click.onLongClick != null) {
        view.setOnLongClickListener(v -> {
          ((Function0<?>) click.onLongClick).invoke();
          return true;
        });
      }
    }
  }

  /** The system back on a screen with an open dialog: runs the last dialog's dismiss action; answers whether one was open. */
  @SuppressWarnings("unchecked")
  public static boolean dismissDialog(Activity activity) {
    Composition composition = hosted.get(activity);
    Object onDismiss = composition == null ? null : lastDialog(composition.getRoot());
    if (onDismiss != null) ((Function0<Object>) onDismiss).invoke();
    return onDismiss != null;
  }

  private static Object lastDialog(Node node) {
    Object found = node.props.get("dialog");
    for (Node child : node.children) {
      Object inner = lastDialog(child);
      if (inner != null) found = inner;
    }
    return found;
  }

  /** What a screen shows: the texts and content descriptions of the view tree, in order. */
  public static List<String> screenTexts(View root) {
    List<String> out = new ArrayList<>();
    collect(root, out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    } else if (view.getContentDescription() != null) {
      out.add(view.getContentDescription().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
    }
  }
}
