package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.github.mistermo_vibecode.voiceplus.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The UI stand-in through its host: a composition shown as Android views, a click runs its callback and recomposes. */
@RunWith(RobolectricTestRunner.class)
public class ComposeUiTest {
  @Test
  public void hostShowsTheTreeAndAClickRecomposes() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    MutableValueState count = new MutableValueState(0, null);
    ComposeHost.setContent(activity, (composer, changed) -> {
      ComposerApi c = (ComposerApi) composer;
      c.startReusableNode();
      if (c.inserting) c.createNode(NodeSetters.CONSTRUCTOR);
      else c.useNode();
      NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, c, ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, c, 0));
      NodeUpdates.set(NodeSetters.SET_MODIFIER, c, ModifierOps.materialize(c, LayoutUtils.paddingAll(EmptyModifier.INSTANCE, 16f)));
      TextViews.text("Count " + count.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
      Lambda0 add = () -> {
        count.setValue((Integer) count.getValue() + 1);
        return null;
      };
      b65.c(pi1.Q(R.string.add, c), sp.k(c83.a, false, null, null, add, 15), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
      g22.a(null, ResourceStrings.stringResource(R.string.close, c), null, 0L, c, 0, 12);
      c.endGroup(true);
      return null;
    });
    View root = activity.findViewById(android.R.id.content);
    assertEquals(Arrays.asList("Count 0", "Add", "Close"), ComposeHost.screenTexts(root));
    ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) root).getChildAt(0)).getChildAt(0);
    column.getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("Count 1", "Add", "Close"), ComposeHost.screenTexts(activity.findViewById(android.R.id.content)));
  }
}
