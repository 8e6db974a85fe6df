package unnamed;

/** Stands in for Compose's GraphicsLayer: a recorded drawing a node can replay. */
public class LayerHandle {}
