/*
 * Builds the widget preview's view tree from a Context: a horizontal row with the album art beside
 * a vertical column of four text views.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mistermo_vibecode.voiceplus.R;

/** The widget preview's view factory: a cover, a title, a subtitle and two details, held in an ItemViews tag. */
public final class ViewFactoryLambda implements ValueConsumer {
  public ViewFactoryLambda(int id) {}

  @Override
  public Object invoke(Object context) {
    Context c = (Context) context;
    LinearLayout root = new LinearLayout(c);
    ImageView image = new ImageView(c);
    image.setImageResource(R.drawable.album_art);
    LinearLayout texts = new LinearLayout(c);
    texts.setOrientation(LinearLayout.VERTICAL);
    // Only the first text view gets text here, the app name. The other three stay empty until they
    // are set through the ItemViews tag.
    TextView[] views = new TextView[4];
    for (int i = 0; i < views.length; i++) {
      views[i] = new TextView(c);
      texts.addView(views[i]);
    }
    views[0].setText(R.string.app_name);
    root.addView(image);
    root.addView(texts);
    root.setTag(new ItemViews(image, views[0], views[1], views[2], views[3]));
    return root;
  }
}
