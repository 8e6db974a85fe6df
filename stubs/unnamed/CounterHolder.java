package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.IntRef: a mutable int shared with a lambda (CounterHolder = IntBox). */
public final class CounterHolder extends IntBox {}
