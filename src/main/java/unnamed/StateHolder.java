package unnamed;

public final class StateHolder {
   /**
    * The MutableScatterMap is created together with the holder and is never replaced.
    */
   public final MutableScatterMap state = new MutableScatterMap();
}
