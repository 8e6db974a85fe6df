/*
 * Replays a captured set of arguments into AppBars.content when invoked with a composer. The
 * constructor stores three content blocks, two floats, colour, type and shape sets, and an int of
 * flags. invoke passes them on unchanged, together with the composer and flags derived from the
 * stored int, then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class BoundInvoker implements SwitchCallbackPlaceholder {
	public final ComposableBlock capturedA;
	public final SuspendFunction3Holder capturedB;
	public final ComposableBlock capturedC;
	public final tt1 capturedD;
	public final float capturedE;
	public final float capturedF;
	public final ColorSet capturedG;
	public final TypeSet capturedH;
	public final ShapeSet capturedI;
	public final int capturedJ;

	public BoundInvoker(ComposableBlock a, SuspendFunction3Holder b, ComposableBlock c, tt1 d, float e, float f, ColorSet colors, TypeSet typography, ShapeSet shapes, int bThree) {
		this.capturedA = a;
		this.capturedB = b;
		this.capturedC = c;
		this.capturedD = d;
		this.capturedE = e;
		this.capturedF = f;
		this.capturedG = colors;
		this.capturedH = typography;
		this.capturedI = shapes;
		this.capturedJ = bThree;
	}

	@Override
	public final Object invoke(Object composerEntry, Object sideChannel) {
		ComposeFunction2Args composer = (ComposeFunction2Args) composerEntry;
		((Integer) sideChannel).getClass();
		// The stored flags get their lowest bit forced on before updateFlags derives the value
		// passed on; for example 6 becomes 7.
		int start = RecomposeUtil.updateFlags(this.capturedJ | 1);
		AppBars.content(this.capturedA, this.capturedB, this.capturedC, this.capturedD, this.capturedE, this.capturedF, this.capturedG, this.capturedH, this.capturedI, composer, start);
		return UnitValue.INSTANCE;
	}
}
