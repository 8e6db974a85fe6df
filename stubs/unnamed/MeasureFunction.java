package unnamed;

/** Stands in for the calculator a MeasureCache wraps; the same shape as Measurable. */
public interface MeasureFunction extends Measurable {}
