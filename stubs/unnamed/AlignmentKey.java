package unnamed;

/** Stands in for Compose's AlignmentLine (FirstBaseline, LastBaseline). */
public class AlignmentKey {}
