/*
 * Modifier node that lets its child be wider than the space it is given, then draws the child
 * shifted by an animated offset. When the first copy no longer covers the visible area, a second
 * copy is drawn after a gap. measure stores the visible width in heightState and the child's full
 * width in widthState, and drawContent reads both together with progress and getMaxOffset to place
 * the copies. Attaching creates a graphics layer and starts the animation job, detaching cancels
 * the job and releases the layer, and focus changes write isRunning.
 */
package unnamed;

public final class ScrollingOffsetNode extends ModifierNodeBase implements LayoutNodeModifier, DrawNodeModifier, FocusNodeModifier {
    public final MutableValue direction;
    public final MutableValue clipShape;
    public final AnimatableValue progress;
    public final DerivedValue maxOffsetState;
    public int offsetBase;
    public float offsetPx;
    public final IntSink heightState;
    public final IntSink widthState;
    public final MutableValue isRunning;
    public LaunchedJob job;
    public LayerHandle layer;

    public ScrollingOffsetNode(int offsetBase, MarqueeGap spacing, float offsetPx) {
        this.offsetBase = offsetBase;
        this.offsetPx = offsetPx;
        this.widthState = new IntSink(0);
        this.heightState = new IntSink(0);
        this.isRunning = ComposeUtils.createMutableState(Boolean.FALSE);
        this.direction = ComposeUtils.createMutableState(spacing);
        this.clipShape = ComposeUtils.createMutableState(new AnimationModeDefault());
        this.progress = SharedFactories.createAnimatable(0.0f);
        // The gap width is derived state, computed from spacing and this node, and is read through
        // getMaxOffset.
        this.maxOffsetState = ComposeUtils.createLocalProvider(new SpacingComputation(spacing, this, 0));
    }

    @Override
    public final void onAttach() {
        LayerHandle current = this.layer;
        LayerFactory factory = ListUtils2.requireGraphicsContext(this);
        // A layer left over from an earlier attach is released first, so the node holds only one
        // layer.
        if (current != null) {
            factory.releaseLayer(current);
        }
        this.layer = factory.createLayer();
        restartAnimation();
    }

    @Override
    public final void onDetach() {
        Closeable2 closeable2 = this.job;
        if (closeable2 != null) {
            closeable2.cancel(null);
        }
        // job and layer are cleared, so a later attach starts fresh and restartAnimation has
        // nothing stale to cancel.
        this.job = null;
        LayerHandle current = this.layer;
        if (current != null) {
            ListUtils2.requireGraphicsContext(this).releaseLayer(current);
            this.layer = null;
        }
    }

    // Draws the content shifted by the current offset, plus a second copy when the first one does not fill the width.
    @Override
    public final void drawContent(ContentDrawScope scope) {
        CanvasScope drawScope = scope.drawScope;
        // The sign of offsetPx picks the travel direction; together with the layout direction, it
        // selects one of four start formulas.
        int sign = FloatCompare.compare(offsetPx, 0.0F);
        IntSink visibleWidth = this.heightState;
        AnimatableValue offset = this.progress;
        IntSink contentWidth = this.widthState;
        float startX;
        if (sign > 0) {
            int ordinal = scope.getLayoutDirection().ordinal();
            if (ordinal == 0) {
                startX = ((Number) offset.currentValue()).floatValue();
            } else {
                if (ordinal != 1) {
                    Errors.noWhenBranchMatched();
                    return;
                }
                startX = -((Number) offset.currentValue()).floatValue() + contentWidth.getInt() * 2 + getMaxOffset() - visibleWidth.getInt();
            }
        } else {
            int ordinal = scope.getLayoutDirection().ordinal();
            if (ordinal == 0) {
                startX = -((Number) offset.currentValue()).floatValue() + contentWidth.getInt() + getMaxOffset();
            } else {
                if (ordinal != 1) {
                    Errors.noWhenBranchMatched();
                    return;
                }
                startX = ((Number) offset.currentValue()).floatValue() + contentWidth.getInt() - visibleWidth.getInt();
            }
        }
        // Worked example: with offsetPx > 0, left to right, progress 30, content width 200,
        // visible width 100 and gap 40, startX is 30. Since 30 < 200, the first copy is drawn, and
        // the right edge of 130 does not pass 240, so there is no second copy. At progress 180,
        // the edge of 280 passes 240, and a second copy is drawn at x 240.
        boolean drawLeft = startX < contentWidth.getInt();
        float rightEdge = visibleWidth.getInt() + startX;
        int contentEnd = contentWidth.getInt();
        boolean drawRight = rightEdge > getMaxOffset() + contentEnd;
        int copyStart = contentWidth.getInt();
        float secondCopyX = getMaxOffset() + copyStart;
        float contentHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        LayerHandle currentLayer = layer;
        if (currentLayer != null) {
            int width = contentWidth.getInt();
            // When a layer exists, the content is recorded into it once, sized to the full child
            // width and the rounded height (packed with width high and height low), and the layer
            // is then drawn up to twice.
            scope.recordLayer(MathExt.roundToInt(contentHeight) & 0xffffffffL | (long) width << 32, new DrawContentLambda(13, scope), currentLayer);
        }
        float clipWidth = visibleWidth.getInt();
        float clipHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        DrawingContext drawContext = drawScope.drawContext;
        long savedSize = drawContext.getSize();
        // The clip, the shift and the second-copy translate are each undone in finally blocks in
        // reverse order, so the canvas is restored even if drawing throws.
        drawContext.getCanvas().save();
        try {
            drawContext.transform.clipRect(0.0F, 0.0F, clipWidth, clipHeight, 1);
            float shiftX = -startX;
            drawScope.drawContext.transform.translate(shiftX, 0.0F);
            try {
                LayerHandle drawnLayer = layer;
                if (drawnLayer != null) {
                    if (drawLeft) {
                        LayerDrawing.drawLayer(scope, drawnLayer);
                    }
                    if (drawRight) {
                        drawScope.drawContext.transform.translate(secondCopyX, 0.0F);
                        try {
                            LayerDrawing.drawLayer(scope, drawnLayer);
                        } finally {
                            drawScope.drawContext.transform.translate(-secondCopyX, -0.0F);
                        }
                    }
                } else {
                    // Without a layer, the content is drawn directly, once for each visible copy.
                    if (drawLeft) {
                        scope.drawContent();
                    }
                    if (drawRight) {
                        drawScope.drawContext.transform.translate(secondCopyX, 0.0F);
                        try {
                            scope.drawContent();
                        } finally {
                            drawScope.drawContext.transform.translate(-secondCopyX, -0.0F);
                        }
                    }
                }
            } finally {
                drawScope.drawContext.transform.translate(-shiftX, -0.0F);
            }
        } finally {
            CommonUtils.restoreTransform(drawContext, savedSize);
        }
    }

    @Override
    public final MeasureOutcome measure(MeasureContext context, MeasurableItem measurable, long constraints) {
        // The child is measured with a copy of the incoming constraints altered through
        // copyConstraints. The node's width is the child's width coerced into the incoming
        // constraints, and its height is the child's height.
        BaseLayoutBox e = measurable.measure(ConstraintsUtils.copyConstraints(0, Integer.MAX_VALUE, 0, 0, 13, constraints));
        int maxIntrinsicHeight = ConstraintsExt.constrainWidth(e.width, constraints);
        this.heightState.setInt(maxIntrinsicHeight);
        this.widthState.setInt(e.width);
        int maxIntrinsicHeight2 = this.heightState.getInt();
        return context.layout(maxIntrinsicHeight2, e.height, EmptyMaps.EMPTY, new PlacementLambda(e, 9));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        // Heights are requested with unbounded width, matching how the child is laid out.
        return measurable.minIntrinsicHeight(Integer.MAX_VALUE);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        // The minimum width is always 0, so the node never demands room for its content.
        return 0;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        return measurable.maxIntrinsicHeight(Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final void onFocusEvent(FocusStateValue focusState) {
        // The focus state is copied into isRunning on every focus event.
        this.isRunning.setValue(focusState.isFocused());
    }

    public final int getMaxOffset() {
        return ((Number) this.maxOffsetState.getValue()).intValue();
    }

    public final void restartAnimation() {
        Closeable2 closeable2 = this.job;
        if (closeable2 != null) {
            closeable2.cancel(null);
        }
        // Any running job is cancelled first. A new one is launched only while the node is
        // attached, and the old job is handed to the new block.
        if (isAttached) {
            this.job = CoroutineLauncher.launch(getCoroutineScope(), null,
                new SuspendBlock(closeable2, this, null, 16), 3);
        }
    }
}
