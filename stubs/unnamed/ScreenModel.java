package unnamed;

/** Stands in for androidx.lifecycle's ViewModel: the base of the app's screen models. */
public abstract class ScreenModel {}
