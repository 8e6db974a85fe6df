package unnamed;

/** What a text dialog submits its text for. */
public class SubmitTarget {}
