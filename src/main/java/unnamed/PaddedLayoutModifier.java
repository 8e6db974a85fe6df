/*
 * Runs a stored operation against an applier. When the step stores a positive size, the applier is
 * first wrapped in an OffsetApplier carrying that size. A non-null completion callback is wrapped
 * before it is passed on.
 */
package unnamed;

public final class PaddedLayoutModifier extends SyncStep {
	public static final PaddedLayoutModifier DEFAULT = new PaddedLayoutModifier(0, 2, 1);

	@Override
	public final void render(ScopeHolderPlaceholder env, Applier anchor, SlotWriter bounds, RememberManager container,
			Callback complete) {
		// A missing object in slot 1 counts as a size of 0, so no wrapping takes place.
		IntBox sizeHolderRaw = (IntBox) env.getObject(1);
		int size = 0;
		if (sizeHolderRaw != null) {
			size = sizeHolderRaw.value;
		}
		MathUtils measurable = (MathUtils) env.getObject(0);
		Applier local = anchor;
		// Only a positive size wraps the anchor in an OffsetApplier carrying that size.
		if (size > 0) {
			OffsetApplier padded = new OffsetApplier();
			padded.l = anchor;
			padded.j = size;
			local = padded;
		}
		OperationLambda callback = null;
		// A null completion is passed through as null.
		if (complete != null) {
			callback = new OperationLambda(complete, bounds, 5);
		}
		measurable.execute(local, bounds, container, callback);
	}

	public PaddedLayoutModifier(int ints, int objects, int defaultsMask) {
		super(ints, objects, defaultsMask);
	}
}
