package unnamed;

/** Stands in for the layout-node constructor under its minified name. */
public interface fn0 extends NodeFactory {}
