package unnamed;

/** Stands in for Material's Slider: a node with the value, its range and the value-change callback (Function1). */
public final class SliderViews {
  private SliderViews() {}

  public static void slider(float value, Object onValueChange, UiModifier modifier, boolean enabled, FloatRange range, int steps,
      Object onValueChangeFinished, Object colors, Object interactionSource, Object composer, int changed, int defaults) {
    Node node = UiNodes.open(composer, modifier);
    // Ignores enabled, steps and onValueChangeFinished, unlike Material's Slider.
    node.props.put("slider", value);
    node.props.put("range", range);
    node.props.put("onValueChange", onValueChange);
    UiNodes.close(composer);
  }

  /** The alignment line at the thumb's centre. */
  public static final AlignmentKey THUMB_LINE = new AlignmentKey();
}
