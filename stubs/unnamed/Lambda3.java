package unnamed;

/** Stands in for kotlin's Function3: the runtime type of the three-argument family (Lambda3 = SuspendFunction3 = tt1). */
public interface Lambda3 extends SuspendFunction3, tt1 {}
