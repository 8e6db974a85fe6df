package unnamed;

/** Stands in for the type of an app bar's composable slot that AppBars.content passes through. */
public interface SuspendFunction3Holder {}
