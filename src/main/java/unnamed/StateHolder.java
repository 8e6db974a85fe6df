package unnamed;

public final class StateHolder {
   /**
    * The wa3 is created together with the holder and is never replaced.
    */
   public final wa3 state = new wa3();
}
