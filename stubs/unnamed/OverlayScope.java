package unnamed;

/** Stands in for Compose's BoxScope as an overlay's receiver; UiScope is the runtime object. */
public interface OverlayScope {}
