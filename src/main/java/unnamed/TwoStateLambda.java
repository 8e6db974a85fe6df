package unnamed;

/**
 * The widget preview's update: cover alpha from the opacity, text sizes (sp 14/12/11/11) times the text size.
 * This is DispatchLambda case 17 under another name; while DispatchLambda is out of the build it does that job.
 */
public final class TwoStateLambda implements ValueConsumer {
  private final ValueHolder opacity;
  private final ValueHolder textScale;

  public TwoStateLambda(MutableValueHolder opacity, MutableValueHolder textScale, int id) {
    this.opacity = opacity;
    this.textScale = textScale;
  }

  @Override
  public Object invoke(Object view) {
    ItemViews views = (ItemViews) ((android.view.View) view).getTag();
    views.image.setImageAlpha(Math.max(0, Math.min(255, Math.round(((Number) opacity.getValue()).floatValue() * 255f))));
    float scale = ((Number) textScale.getValue()).floatValue();
    views.title.setTextSize(2, scale * 14f);
    views.subtitle.setTextSize(2, scale * 12f);
    views.firstDetail.setTextSize(2, scale * 11f);
    views.secondDetail.setTextSize(2, scale * 11f);
    return UnitValue.INSTANCE;
  }
}
