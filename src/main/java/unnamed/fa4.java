package unnamed;

/** The navigator settings destinations are opened with: the back stack of route names. */
public class fa4 {
  public final java.util.List<String> backStack = new java.util.ArrayList<>();
}
