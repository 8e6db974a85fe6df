package unnamed;

/** Stands in for the layout-node constructor. */
public interface fn0 extends NodeFactory {}
