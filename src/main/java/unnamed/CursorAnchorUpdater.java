/*
 * Builds a CursorAnchorInfo from cached text state and sends it to the input method manager for
 * the host view. Callers fill the selection and composition value, the offset mapper, the text
 * layout, the viewport and cursor rectangles and the four show flags. updateCursorAnchorInfo2 then
 * combines them with the on-screen transform of the host coordinates. The builder, matrix array
 * and Matrix are reused across calls, and isPending is cleared once an update has been sent.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorUpdater {
	public final PlatformHost platformHost;
	public final InputMethodHolder textInputManager;
	public final Object lock;
	public final CursorAnchorInfo.Builder anchorInfoBuilder;
	public final float[] matrixValues;
	public final Matrix transformMatrix;
	public boolean showInsertionMarker;
	public boolean showLineBounds;
	public boolean showEditorBounds;
	public boolean showComposingText;
	public SavedValue textFieldValue;
	public LayoutResult textLayout;
	public OffsetMapper textLayoutInfo;
	public Bounds viewportRect;
	public Bounds cursorRect;
	public boolean isMonitoring;
	public boolean isPending;

	public CursorAnchorUpdater(PlatformHost platform, InputMethodHolder manager) {
		this.platformHost = platform;
		this.textInputManager = manager;
		this.lock = new Object();
		this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
		this.matrixValues = MatrixValues.create();
		this.transformMatrix = new Matrix();
	}

	/**
	 * Leaves isPending unchanged when it returns early, so it is cleared only after an update is
	 * sent.
	 */
	public final void updateCursorAnchorInfo2() {
		InputMethodHolder va = this.textInputManager;
		InputMethodManager imm = va.getManager();
		View outerView = (View) va.view;
		// Nothing is built while the input method manager is not active for this view.
		if (!imm.isActive(outerView)) {
			return;
		}
		// All five cached inputs are dereferenced below, so a single null one skips the whole
		// update.
		if (this.textFieldValue == null || this.textLayoutInfo == null || this.textLayout == null || this.viewportRect == null || this.cursorRect == null) {
			return;
		}
		float[] matrix = this.matrixValues;
		// The reused array is reset first so that no earlier transform carries over into this one.
		MatrixValues.reset(matrix);
		NodeCoordinates embedded = (NodeCoordinates) this.platformHost.layoutState.coordinatesState.getValue();
		if (embedded != null) {
			// Detached coordinates are skipped, which leaves only the reset array and the
			// translation below.
			if (!embedded.isAttached()) {
				embedded = null;
			}
			if (embedded != null) {
				embedded.transformToScreen(matrix);
			}
		}
		Bounds cursor = this.cursorRect;
		cursor.getClass();
		// The translation is the negated top-left of cursorRect; for example left 10, top 20 gives
		// (-10, -20).
		float translationX = -cursor.left;
		cursor = this.cursorRect;
		cursor.getClass();
		float translationY = -cursor.top;
		MatrixValues.translate(matrix, translationX, translationY);
		Matrix localMatrix = this.transformMatrix;
		MathUtils.setFrom(localMatrix, matrix);
		SavedValue fieldValue = this.textFieldValue;
		fieldValue.getClass();
		long selection = fieldValue.selection;
		OffsetMapper layoutInfo = this.textLayoutInfo;
		layoutInfo.getClass();
		LayoutResult textLayoutResult = this.textLayout;
		textLayoutResult.getClass();
		ParagraphSet multiParagraph = textLayoutResult.paragraphs;
		Bounds viewport = this.viewportRect;
		viewport.getClass();
		float viewportBottom = viewport.bottom;
		float viewportTop = viewport.top;
		Bounds cursor2 = this.cursorRect;
		cursor2.getClass();
		boolean showIns = this.showInsertionMarker;
		boolean showComp = this.showComposingText;
		boolean showEditor = this.showEditorBounds;
		boolean showLines = this.showLineBounds;
		CursorAnchorInfo.Builder builder = this.anchorInfoBuilder;
		builder.reset();
		builder.setMatrix(localMatrix);
		PackedRange composition = fieldValue.composition;
		// min and max order the packed selection ends, so a backward selection from 8 to 3 is sent
		// as 3..8.
		int start = PackedRange.min(selection);
		int end = PackedRange.max(selection);
		builder.setSelectionRange(start, end);
		Direction rtl = Direction.Rtl;
		// Flag bits: 1 has visible region, 2 has invisible region, 4 right-to-left.
		if (showIns && start >= 0) {
			int line = layoutInfo.toTransformed(start);
			Bounds bbox = textLayoutResult.cursorRect(line);
			// Clamps x to the layout width held in the high 32 bits of size; with width 300, a
			// left of 305 becomes 300.
			float insX = ClampUtils.clampFloat(bbox.left, 0.0f, (int) (textLayoutResult.size >> 32));
			boolean insideTop = DrawHelper.contains(viewport, insX, bbox.top);
			boolean insideBottom = DrawHelper.contains(viewport, insX, bbox.bottom);
			Direction baseDir = textLayoutResult.directionAt(line);
			boolean isRtlDir = baseDir == rtl;
			int flags = 0;
			// Visible if either end of the caret lies inside the viewport and invisible if either
			// end lies outside, so a caret half inside gets 1|2 = 3.
			if (insideTop || insideBottom) {
				flags = 1;
			}
			if (!insideTop || !insideBottom) {
				flags |= 2;
			}
			if (isRtlDir) {
				flags |= 4;
			}
			float insTop = bbox.top;
			float insBottom = bbox.bottom;
			// The caret bottom is passed as both the baseline and the bottom.
			builder.setInsertionMarkerLocation(insX, insTop, insBottom, insBottom, flags);
		}
		// A missing composition leaves cs at -1, and an empty range fails cs < compEnd, so in
		// either case no composing text is added.
		if (showComp) {
			int compEnd = -1;
			int cs;
			if (composition != null) {
				cs = PackedRange.min(composition.packed);
			} else {
				cs = -1;
			}
			if (composition != null) {
				compEnd = PackedRange.max(composition.packed);
			}
			if (cs >= 0 && cs < compEnd) {
				CharSequence sub = fieldValue.text.chars.subSequence(cs, compEnd);
				builder.setComposingText(cs, sub);
				int startLine = layoutInfo.toTransformed(cs);
				int endLine = layoutInfo.toTransformed(compEnd);
				long range = RangePacker.pack(startLine, endLine);
				// Holds four floats (left, top, right, bottom) for each transformed offset in the
				// range; offsets 2 to 5 that map to themselves need 12 floats.
				float[] bounds = new float[(endLine - startLine) * 4];
				multiParagraph.fillBounds(range, bounds);
				for (int i = cs; i < compEnd; i++) {
					int line = layoutInfo.toTransformed(i);
					// Each character's transformed offset selects its four-float slot, counted
					// from the start of the range.
					int arrayStart = (line - startLine) * 4;
					float left = bounds[arrayStart];
					float rowTop = bounds[arrayStart + 1];
					float rowRight = bounds[arrayStart + 2];
					float rowBottom = bounds[arrayStart + 3];
					float viewLeft = viewport.left;
					float viewRight = viewport.right;
					float viewTop = viewport.top;
					float viewBottom = viewport.bottom;
					boolean withinLeft = viewLeft < rowRight;
					boolean withinRight = left < viewRight;
					boolean rLeft = viewTop < rowBottom;
					boolean withinTop = rowTop < viewBottom;
					// Uses non-short-circuit & for a strict overlap test between the character box
					// and the viewport, so a box that only touches an edge is not visible.
					boolean insideRect = withinLeft & withinRight & rLeft & withinTop;
					int bFlags = 0;
					if (insideRect) {
						bFlags = 1;
					}
					// The invisible bit is set when the top-left or the bottom-right corner falls
					// outside the viewport, even if the box partly overlaps it.
					boolean overlapLeft = DrawHelper.contains(viewport, left, rowTop);
					boolean overlapRight = DrawHelper.contains(viewport, rowRight, rowBottom);
					if (!overlapLeft || !overlapRight) {
						bFlags |= 2;
					}
					Direction cDir = textLayoutResult.directionAt(line);
					if (cDir == rtl) {
						bFlags |= 4;
					}
					builder.addCharacterBounds(i, left, rowTop, rowRight, rowBottom, bFlags);
				}
			}
		}
		// Editor bounds are only available from API 33, and here both the editor and the
		// handwriting bounds come from cursorRect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (showEditor) {
				android.view.inputmethod.EditorBoundsInfo.Builder evt = EditorBoundsCompat.newBuilder();
				android.graphics.RectF editRect = pi1.T(cursor2);
				evt.setEditorBounds(editRect);
				android.graphics.RectF handRect = pi1.T(cursor2);
				evt.setHandwritingBounds(handRect);
				android.view.inputmethod.EditorBoundsInfo editInfo = evt.build();
				builder.setEditorBoundsInfo(editInfo);
			}
		}
		// Visible line bounds need API 34; an empty viewport adds none.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			if (showLines) {
				if (!viewport.isEmpty()) {
					ParagraphSet para = textLayoutResult.paragraphs;
					int lastIdx = para.lineCount - 1;
					// Keeps lastIdx at 0 or above so the clamp range stays valid when the layout
					// reports no lines.
					if (lastIdx < 0) lastIdx = 0;
					int startLine = para.lineForY(viewportTop);
					int viewFirst = ClampUtils.clamp(startLine, 0, lastIdx);
					int endLine = para.lineForY(viewportBottom);
					int viewLast = ClampUtils.clamp(endLine, 0, lastIdx);
					if (viewFirst <= viewLast) {
						while (true) {
							CursorAnchorCompat.addVisibleLineBounds(builder, textLayoutResult.lineLeft(viewFirst), para.lineTop(viewFirst), textLayoutResult.lineRight(viewFirst), para.lineBottom(viewFirst));
							if (viewFirst == viewLast) {
								break;
							}
							viewFirst++;
						}
					}
				}
			}
		}
		CursorAnchorInfo anchor = builder.build();
		InputMethodManager mgr = this.textInputManager.getManager();
		mgr.updateCursorAnchorInfo(outerView, anchor);
		// Cleared only at this point, once the update has been sent.
		this.isPending = false;
	}
}
