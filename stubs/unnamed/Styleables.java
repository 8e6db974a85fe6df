package unnamed;

/** Stands in for RecyclerView's R.styleable.RecyclerView: its attributes, in the order the styleable indexes them. */
public final class Styleables {
  public static final int[] RECYCLER_VIEW = com.github.mistermo_vibecode.voiceplus.R.styleable.RecyclerView;

  private Styleables() {}
}
