package unnamed;

public final class PaddedLayoutModifier extends SyncStep {
	public static final PaddedLayoutModifier DEFAULT = new PaddedLayoutModifier(0, 2, 1);

	@Override
	public final void render(ScopeHolderPlaceholder env, rm anchor, tr4 bounds, e63 container, Callback complete) {
		// Slot 1 is optional. Without it, size stays 0 and the anchor is used unwrapped.
		IntBox sizeHolderRaw = (IntBox) env.getObject(1);
		int size = 0;
		if (sizeHolderRaw != null) {
			size = sizeHolderRaw.value;
		}
		MathUtils measurable = (MathUtils) env.getObject(0);
		rm local = anchor;
		// Only a positive size wraps the anchor in a qh3 carrying that size.
		if (size > 0) {
			qh3 padded = new qh3();
			padded.l = anchor;
			padded.j = size;
			local = padded;
		}
		OperationLambda callback = null;
		// With no completion callback, null is passed on instead of a wrapper.
		if (complete != null) {
			callback = new OperationLambda(complete, bounds, 5);
		}
		measurable.execute(local, bounds, container, callback);
	}

	public PaddedLayoutModifier(int ints, int objects, int defaultsMask) {
		super(ints, objects, defaultsMask);
	}
}
