package unnamed;

/** Stands in for Compose's Composer under the name ContentLambda uses; ru1 is the runtime class. */
public abstract class ComposeContext extends ComposerApi {}
