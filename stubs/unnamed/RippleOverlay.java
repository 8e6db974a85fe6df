package unnamed;

/** Stands in for Compose material-ripple's RippleHostView: the view a ripple drawable is shown in. */
public class RippleOverlay {}
