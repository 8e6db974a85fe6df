/*
 * Holds references to the preview's image and its four text views in one object that the view's
 * tag can carry.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The widget preview's views, kept in the preview view's tag. */
public final class ItemViews {
  /**
   * The views are fixed at construction; the fields are final and never reassigned.
   */
  public final ImageView image;
  public final TextView title;
  public final TextView subtitle;
  public final TextView firstDetail;
  public final TextView secondDetail;

  public ItemViews(ImageView image, TextView title, TextView subtitle, TextView firstDetail, TextView secondDetail) {
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.firstDetail = firstDetail;
    this.secondDetail = secondDetail;
  }
}
