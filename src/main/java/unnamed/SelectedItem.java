package unnamed;

/** A selected item of a screen's state. */
public class SelectedItem {}
