/*
 * Gathers static helpers for a composer-driven UI: precondition and index checks that throw with
 * formatted messages, overflow- and rounding-aware integer math, Parcel round-trip copies, and
 * state helpers (collectAsState, produceState, rememberUpdatedState) built on the composer's
 * remembered-value slots, where the EMPTY sentinel marks a slot not yet written. The composable
 * functions share one shape: open a restart group, build a dirty bit set from per-parameter change
 * checks, run the body or skip to the group end, then give the restart scope a lambda that
 * re-invokes the function. ListeningLogScreen is the longest path: it collects four flows through
 * collectAsState, builds a merged, day-grouped timeline of sessions and events, and hands it to
 * ListeningLogContent, which shows it in a scaffold with a clear-history confirmation dialog.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.github.mistermo_vibecode.voiceplus.R;

import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ComposeUtils {
    public static final float DisabledAlpha = 0.38F;
    /**
     * Cache for playArrowIcon: null until its first call builds the vector, then returned as is on
     * every later call.
     */
    public static VectorImage _playArrow;

    /**
     * Calling getClass on a null reference throws NullPointerException, so this is a bare null
     * check that carries no message.
     */
    public static void requireNonNullValue(RequiredValue value) {
        value.getClass();
    }

    /**
     * Unlike requireNonNullValue, the exception here carries the caller's message; a non-null
     * value returns with no effect.
     */
    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Accepts any index from 0 to size inclusive, since a position may sit after the last element:
     * with size 3, index 3 passes while 4 or -1 gets its message from badPositionIndex.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        FailureThrower.throwIndexOutOfBounds(badPositionIndex(index, size, "index"));
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // All three bounds are tested at once; the message then names the first one that fails:
        // start outside 0..size, then end outside 0..size, else end below start. Example: start 2,
        // end 1, size 5 gives "end index (1) must not be less than start index (2)".
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? CheckUtils.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex(end, size, "end index") : badPositionIndex(start, size, "start index"));
        }
    }

    /**
     * The message reaches throwIllegalState only when expression is false; the overload below
     * throws without any message.
     */
    public static void checkState(String message, boolean expression) {
        if (expression) {
            return;
        }
        SharedOps.throwIllegalState(message);
    }

    public static void checkState(boolean expression) {
        if (expression) {
            return;
        }
        StateFailure.throwIllegalState();
    }

    public static int checkedAdd(int a, int b) {
        // The sum is formed in 64 bits so it can't wrap; the int cast then keeps only the low 32
        // bits.
        long sum = (long) a + b;
        int result = (int) sum;
        // A mismatch means the true sum lies outside int range: Integer.MAX_VALUE + 1 gives the
        // long 2147483648 but the int -2147483648, so this throws.
        if ((sum == result ? 1 : 0) == 0) {
            throw new ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")");
        }
        return result;
    }

    /**
     * Uses three remembered slots in a fixed order (collector block, state, updater effect), so
     * the order of these rememberedValue calls must stay the same on every pass. The returned
     * state starts at initial and is filled by the effect launched at the end.
     */
    public static final MutableValue collectAsState(ValueFlow flow, Object initial, CoroutineCtx context, ComposerApi composer,
            int changed, int defaults) {
        // Bit 2 of defaults means the caller left context out; ListeningLogScreen passes null with
        // defaults 2, so it collects in the empty context.
        if ((defaults & 2) != 0) {
            context = EmptyCoroutineCtx.INSTANCE;
        }
        // The bitwise OR makes both change checks run on every pass rather than stopping at the
        // first true one.
        boolean keysChanged = composer.changedInstance(context) | composer.changedInstance(flow);
        Object remembered = composer.rememberedValue();
        SharedToken empty = ComposerSentinels.EMPTY;
        // A new collector block is built when the context or the flow instance changed, or when
        // the slot is still EMPTY on the first pass.
        if (keysChanged || remembered == empty) {
            remembered = new FlowCollectBlock(context, flow, null, 16);
            composer.updateRememberedValue(remembered);
        }
        SuspendBlock block = (SuspendBlock) remembered;
        Object rememberedState = composer.rememberedValue();
        // The state slot has no keys: a new flow or context reuses the same state object, which
        // keeps whatever value it last held.
        if (rememberedState == empty) {
            rememberedState = mutableStateOf(initial);
            composer.updateRememberedValue(rememberedState);
        }
        MutableValue state = (MutableValue) rememberedState;
        boolean blockChanged = composer.changedInstance(block);
        Object rememberedEffect = composer.rememberedValue();
        // The updater effect is rebuilt only when the collector block is a different instance,
        // which follows from the keysChanged check above.
        if (blockChanged || rememberedEffect == empty) {
            rememberedEffect = new StateUpdateBlock(block, state, null, 1);
            composer.updateRememberedValue(rememberedEffect);
        }
        // The effect is launched keyed on flow and context, the same pair that decides when the
        // collector block is rebuilt.
        Effects.launchedEffect(flow, context, (SuspendBlock) rememberedEffect, composer);
        return state;
    }

    /**
     * Starts the state at the flow's current value and collects in the empty context; with
     * defaults 0 the context passed here is kept as given.
     */
    public static final MutableValue collectValueAsState(StateValueFlow flow, ComposerApi composer) {
        return collectAsState(flow, flow.getValue(), EmptyCoroutineCtx.INSTANCE, composer, 0, 0);
    }

    /**
     * Makes a copy by writing the object into a fresh Parcel and reading it back through creator;
     * null input returns null without obtaining a Parcel.
     */
    public static Parcelable copyParcelable(Parcelable parcelable, Parcelable.Creator creator) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so it is reset to 0 before
            // createFromParcel reads from the start.
            parcel.setDataPosition(0);
            return (Parcelable) creator.createFromParcel(parcel);
        } finally {
            // Recycling in finally returns the Parcel even when writing or reading throws.
            parcel.recycle();
        }
    }

    /**
     * Each element goes through copyParcelable with the same creator, so order is kept and null
     * elements come back as null entries; a null list returns null.
     */
    public static ArrayList copyParcelableList(List list, Parcelable.Creator creator) {
        if (list == null) {
            return null;
        }
        ArrayList copies = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            copies.add(copyParcelable((Parcelable) list.get(index), creator));
        }
        return copies;
    }

    /**
     * The holder starts empty; the first call stores a vector with no entries, and later calls
     * reading the same holder get that same instance.
     */
    public static final ElementVector currentElementVector() {
        ThreadValue holder = ThreadLocals.VECTOR;
        ElementVector vector = (ElementVector) holder.get();
        if (vector == null) {
            vector = new ElementVector(new VectorEntry[0]);
            holder.set(vector);
        }
        return vector;
    }

    /**
     * The default factory is kept inside the returned DynamicLocal; this overload gives it no
     * mutation policy (null).
     */
    public static final DynamicLocal localOf(Thunk defaultFactory) {
        ThreadValue local = ThreadLocals.LOCAL;
        return new DynamicLocal(defaultFactory, null);
    }

    public static final DynamicLocal localOf(Thunk defaultFactory, MutationPolicy policy) {
        ThreadValue local = ThreadLocals.LOCAL;
        return new DynamicLocal(defaultFactory, policy);
    }

    /**
     * Divides with the rounding mode fixed at CEILING, so the quotient is rounded toward positive
     * infinity. A zero divisor throws ArithmeticException before any division.
     */
    public static int divideCeiling(int dividend, int divisor) {
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java division truncates toward zero; the remainder recomputed here is nonzero exactly
        // when the result is inexact, and only then can rounding move it.
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            boolean exact = true;
            // +1 when the true quotient is positive, -1 when it is negative
            int signum = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    CheckUtils.checkRoundingUnnecessary(remainder != 0 ? false : exact);
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                case CEILING:
                    // Under CEILING a positive inexact quotient moves up by one, while a negative
                    // one is already the ceiling after truncation. Example: 7/2 gives 3, then 4;
                    // -7/2 gives -3 and stays -3.
                    if (signum > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int absRemainder = Math.abs(remainder);
                        int comparison = absRemainder - (Math.abs(divisor) - absRemainder);
                        if (comparison == 0) {
                            RoundingMode halfUp = RoundingMode.HALF_UP;
                            RoundingMode halfEven = RoundingMode.HALF_EVEN;
                            return quotient;
                        }
                        if (comparison > 0) {
                            break;
                        }
                        return quotient;
                    }
                default:
                    throw new AssertionError();
            }
            // Reached through a break in the switch: signum is +1 or -1, so the quotient moves one
            // step away from zero.
            quotient += signum;
        }
        return quotient;
    }

    public static final boolean sameValue(long first, long second) {
        return first == second;
    }

    /**
     * Maps the event's platform key code through ComposeSupport.keyOf and returns that as the key
     * value.
     */
    public static final long keyOf(KeyEvent event) {
        return ComposeSupport.keyOf(event.getKeyCode());
    }

    /**
     * Reads the clock from the context under the FRAME_CLOCK key; when none is present it reports
     * an illegal state whose message says to supply one through withContext.
     */
    public static final FrameClock frameClock(CoroutineCtx context) {
        FrameClock clock = (FrameClock) context.get(ContextKeys.FRAME_CLOCK);
        if (clock != null) {
            return clock;
        }
        SharedOps.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    /**
     * Builds the 24 by 24 icon once and stores it in _playArrow; the builder's name, sizes and
     * flags are passed as literals.
     */
    public static final VectorImage playArrowIcon() {
        VectorImage cached = ComposeUtils._playArrow;
        if (cached != null) {
            return cached;
        }
        VectorImageBuilder builder = new VectorImageBuilder("Filled.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        SolidBrush fill = new SolidBrush(Colors.BLACK);
        ArrayList nodes = new ArrayList<>(32);
        // The path traces a triangle: move to (8,5), a relative vertical line of 14 to (8,19), a
        // relative line of (11,-7) to (19,12), then close back to (8,5), filled with solid black.
        nodes.add(new PathMoveTo(8.0F, 5.0F));
        nodes.add(new PathRelVerticalLine(14.0F));
        nodes.add(new PathRelLine(11.0F, -7.0F));
        nodes.add(PathClose.INSTANCE);
        VectorImageBuilder.addPath(builder, nodes, fill);
        return ComposeUtils._playArrow = builder.build();
    }

    /**
     * Reads a layout's base properties from XML attributes, the default style attribute and the
     * default style resource, through the recycler view's styleable array.
     */
    public static LayoutProperties layoutProperties(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutProperties properties = new LayoutProperties();
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.RECYCLER_VIEW, defStyleAttr, defStyleRes);
        // Each value has its own default for when the attribute is absent: orientation 1, span
        // count 1, both booleans false.
        properties.orientation = array.getInt(0, 1);
        properties.spanCount = array.getInt(10, 1);
        properties.reverseLayout = array.getBoolean(9, false);
        properties.stackFromEnd = array.getBoolean(11, false);
        // The TypedArray is recycled after the last read, so every read must stay above this line.
        array.recycle();
        return properties;
    }

    /**
     * Maps ACTION_DOWN to 2, ACTION_UP to 1 and any other action, such as ACTION_MULTIPLE, to 0.
     */
    public static final int keyEventType(KeyEvent event) {
        int action = event.getAction();
        if (action != KeyEvent.ACTION_DOWN) {
            if (action != KeyEvent.ACTION_UP) {
                return 0;
            }
            return 1;
        }
        return 2;
    }

    /**
     * Divides the screen width in pixels by the pixel size of 180 density-independent units and
     * rounds. Example: 1080 pixels at density 2.75 gives 1080 / 495, about 2.18, so 2; 1440 pixels
     * at density 2 gives 1440 / 360 = 4.
     */
    public static final int gridColumnCount(ComposerApi composer) {
        int columns = MathCompat.roundToInt(((Resources) composer.consume(AndroidLocals.RESOURCES)).getDisplayMetrics().widthPixels
                / ((DensityInfo) composer.consume(UiLocals.DENSITY)).toPx(180.0F));
        // Narrow screens never drop below two columns: a width giving 1.2 rounds to 1 and is
        // raised to 2.
        if (columns < 2) {
            return 2;
        }
        return columns;
    }

    /**
     * Checks for the 4 by 4 identity: indices 0, 5, 10 and 15 must be exactly 1 and the other
     * twelve exactly 0; arrays shorter than 16 return false, and elements past index 15 are not
     * read.
     */
    public static final boolean isIdentityMatrix(float[] matrix) {
        if (matrix.length < 16) {
            return false;
        }
        return matrix[0] == 1.0F && matrix[1] == 0.0F && matrix[2] == 0.0F && matrix[3] == 0.0F && matrix[4] == 0.0F && matrix[5] == 1.0F
                && matrix[6] == 0.0F && matrix[7] == 0.0F && matrix[8] == 0.0F && matrix[9] == 0.0F && matrix[10] == 1.0F && matrix[11] == 0.0F
                && matrix[12] == 0.0F && matrix[13] == 0.0F && matrix[14] == 0.0F && matrix[15] == 1.0F;
    }

    /**
     * The iterator serves as both receiver and completion of the continuation built from block,
     * and that continuation is stored as its next step.
     */
    public static SequenceIterator iteratorOf(SuspendBlock block) {
        SequenceIterator iterator = new SequenceIterator();
        iterator.nextStep = Continuations.create(iterator, iterator, block);
        return iterator;
    }

    /**
     * Removes frame padding from a payload length and reports a protocol error when padding
     * exceeds what is left. Example: length 10 with flag 8 and padding 4 gives 9 - 4 = 5; padding
     * 12 against the remaining 9 goes to throwProtocolError.
     */
    public static int lengthWithoutPadding(int length, int flags, int padding) {
        // flag 0x8 marks a padded frame whose pad-length byte is part of the length
        if ((flags & 8) != 0) {
            length--;
        }
        if (padding <= length) {
            return length - padding;
        }
        FailureThrower.throwProtocolError(FormatHelpers.twoInts(padding, length, "PROTOCOL_ERROR padding ", " > remaining length "));
        return 0;
    }

    /**
     * Base-2 logarithm with the rounding mode fixed at UNNECESSARY; x of zero or less reports an
     * illegal argument whose message includes x.
     */
    public static int log2(int x) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (x > 0) {
            boolean exact = true;
            switch (mode) {
                case UNNECESSARY:
                    // (x - 1 & x) clears the lowest set bit, so it is 0 only for powers of two: 8
                    // gives 7 & 8 = 0 and passes true, 6 gives 5 & 6 = 4 and passes false to
                    // checkRoundingUnnecessary.
                    CheckUtils.checkRoundingUnnecessary(x > 0 & ((x - 1 & x) != 0 ? false : exact));
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    return 32 - Integer.numberOfLeadingZeros(x - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        // compares against sqrt(2) shifted to the bit width of x
                        int leadingZeros = Integer.numberOfLeadingZeros(x);
                        return 31 - leadingZeros + (~~((-1257966797 >>> leadingZeros) - x) >>> 31);
                    }
                default:
                    throw new AssertionError();
            }
            // For a power of two the answer is the index of its single set bit: x = 8 has 28
            // leading zeros, so 31 - 28 = 3.
            return 31 - Integer.numberOfLeadingZeros(x);
        }
        SharedOps.throwIllegalArgument(MessageHelpers.wrapped(x, "x (", ") must be > 0"));
        return 0;
    }

    /**
     * Shows how a listening session ended as a text chip; a null reason, or one the switch map
     * doesn't place at 1, 2 or 3, draws nothing.
     */
    public static final void SessionEndLabel(SessionEndReason reason, ComposerApi composer, int changed) {
        composer.startRestartGroup(-934516973);
        int index = -1;
        // The reason is compared by ordinal, with -1 standing for null, so switching between two
        // reasons counts as a change while the same reason does not.
        int dirty = (composer.changedInt(reason == null ? -1 : reason.ordinal()) ? 4 : 2) | changed;
        RestartScope scope;
        EndReasonRestart restart;
        // The body runs when bit 0 is set or the reason slot isn't the unchanged value 2. Example:
        // an unchanged reason with changed 0 gives dirty 2, 2 & 3 == 2, and the group is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (reason != null) {
                index = SessionEndReasonMap.$SwitchMap$unnamed$SessionEndReason[reason.ordinal()];
            }
            int textRes;
            // The mapped index picks the string: 1 is the sleep text, 2 the finished text and 3
            // the interrupted text.
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        // With no text to show, the restart group is closed here and the restart
                        // lambda installed before returning, so the group is still ended exactly
                        // once on this path.
                        scope = composer.endRestartGroup();
                        if (scope != null) {
                            restart = new EndReasonRestart(reason, changed, 0);
                            scope.block = restart;
                            return;
                        }
                        return;
                    }
                    textRes = R.string.listening_log_end_interrupted;
                } else {
                    textRes = R.string.listening_log_end_finished;
                }
            } else {
                textRes = R.string.listening_log_end_sleep;
            }
            EndReasonChip(ResourceStrings.stringResource(textRes, composer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Both exits install an EndReasonRestart with the same reason and changed bits; only the
        // last constructor argument differs, 0 on the early exit and 1 here.
        restart = new EndReasonRestart(reason, changed, 1);
        scope.block = restart;
    }

    /**
     * This is the only place the class constructs a MutableValueState, so collectAsState,
     * produceState, rememberUpdatedState and ListeningLogContent all get states with the
     * STRUCTURAL token.
     */
    public static MutableValueState mutableStateOf(Object value) {
        return new MutableValueState(value, SharedToken.STRUCTURAL);
    }

    // The names other files call mutableStateOf and localOf (derivedStateOf) by.
    public static MutableValueState createMutableState(Object value) {
        return mutableStateOf(value);
    }

    public static DynamicLocal createLocalProvider(Thunk calculation) {
        return localOf(calculation);
    }

    /**
     * Draws one log entry as a full-width surface in the theme's medium shape, with its content
     * lambda remembered under a fixed key and capturing onClick and entry.
     */
    public static final void LogEntryCard(ListeningLogEntry entry, Thunk onClick, UiModifier modifier, ComposerApi composer, int changed) {
        composer.startRestartGroup(983335647);
        int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        // Slots: entry in bits 1 to 3, onClick in 4 to 6, modifier in 7 to 9 (taken only from
        // changed). The mask 0x93 against 146 = 2 + 16 + 128 skips the body only when each of
        // those slots holds its unchanged bit and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Surfaces.surface(SizeModifiers.fillMaxWidth(modifier, 1.0F), ((ShapeSet) composer.consume(ShapeLocals.SHAPES)).medium, 0L, 0L, 2.0F,
                    0.0F, ComposableLambdas.remember(731160100, new LogEntryContent(onClick, entry, 0), composer),
                    composer, 12607488, 108);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures changed rather than dirty, as every restart lambda in
            // this class does.
            scope.block = new ScreenLambda(entry, onClick, modifier, changed, 16);
        }
    }

    /**
     * Reports where the cursor sits, in root coordinates, to the platform input session, and does
     * nothing when the field lacks focus.
     */
    public static void notifyFocusedRect(EditorValue value, TextDelegate delegate, LayoutHolder layout, LayoutCoords coords,
            InputSession session, boolean hasFocus, OffsetMapper mapping) {
        if (hasFocus) {
            // The larger end of the selection is mapped through the offset mapper into the
            // transformed text that the layout measured.
            int offset = mapping.toTransformed(TextRanges.max(value.selection));
            String emptyText = TextDefaults.EMPTY;
            RectF4 rect;
            // Three cases pick the rect: an offset inside the text uses its own cursor rect; an
            // offset at the end uses the rect of the character before it; an empty text gets a
            // rect one unit wide at the origin. Example: text "abc" with the selection ending at 3
            // uses cursorRect(2).
            if (offset < layout.layout.input.text.length()) {
                rect = layout.cursorRect(offset);
            } else if (offset != 0) {
                offset--;
                rect = layout.cursorRect(offset);
            } else {
                // The height is the low 32 bits of the long from defaultSize, taken as an int, so
                // an empty field still reports a rect whose height comes from the style, density
                // and font resolver.
                long size = TextDefaults.defaultSize(delegate.style, delegate.density, delegate.fontResolver);
                rect = new RectF4(0.0F, 0.0F, 1.0F, (int) (size & 0xffffffffL));
            }
            float top = rect.top;
            float left = rect.left;
            // offsets and sizes are packed as two float bit patterns in one long
            long rootPosition = coords.localToRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
            // The root position comes back packed the same way: x in the high 32 bits, y in the
            // low 32 bits.
            float rootX = Float.intBitsToFloat((int) (rootPosition >> 32));
            float rootY = Float.intBitsToFloat((int) (rootPosition & 0xffffffffL));
            long xBits = Float.floatToRawIntBits(rootX);
            // The rect is rebuilt at the root position with its original width and height, each
            // pair packed as float bit patterns with x or width high and y or height low.
            long packedOffset = Float.floatToRawIntBits(rootY) & 0xffffffffL | xBits << 32;
            float width = rect.right - left;
            float height = rect.bottom - top;
            RectF4 focused = CheckUtils.rectOf(packedOffset, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
            // Only the session currently registered with the service notifies the platform; any
            // other session passed in does nothing.
            if (Equality.areEqual(session.service.current.get(), session)) {
                session.platform.notifyFocusedRect(focused);
            }
        }
    }

    /**
     * Shows model inside a card whose content lambda is remembered under a fixed key; model is
     * null-checked through getClass before any composer call.
     */
    public static final void InfoPanel(InfoModel model, UiModifier modifier, ComposerApi composer, int changed) {
        model.getClass();
        composer.startRestartGroup(971496267);
        int dirty = (composer.changed(model) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // dirty >> 3 & 0xe moves the modifier's slot (bits 4 to 6) down to bits 1 to 3, the
            // slot of card's first argument, where modifier is passed.
            ComposableLambdas.card(modifier, null, null, null, ComposableLambdas.remember(319045437, new InfoContent(12, model), composer),
                    composer, dirty >> 3 & 0xe | 0x30000, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoRestart(model, modifier, changed, 21);
        }
    }

    /**
     * The handle is created on first use and stored on the node, so later calls reuse it; node
     * must also be an ObserverOwner, or the cast throws ClassCastException.
     */
    public static final void observeReads(ObservingNode node, Thunk block) {
        ObserverHandle handle = node.observerHandle;
        if (handle == null) {
            handle = new ObserverHandle((ObserverOwner) node);
            node.observerHandle = handle;
        }
        SnapshotObserverHolder snapshotObserver = ((OwnerView) CoreHelpers.requireOwner(node)).getSnapshotObserver();
        // block runs under the owner's snapshot observer with handle as its scope and ON_CHANGED
        // as the callback.
        snapshotObserver.observer.observeReads(handle, ObserverCallbacks.ON_CHANGED, block);
    }

    /**
     * Draws one grid item as an extra-large-shaped card that handles click and long click; the
     * three object parameters are null-checked with getClass first.
     */
    public static final void GridItemCard(GridItem item, Callback1 onClick, Callback1 onLongClick, ItemStyle style, ComposerApi composer,
            int changed) {
        item.getClass();
        onClick.getClass();
        onLongClick.getClass();
        composer.startRestartGroup(1816925077);
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changedInstance(onLongClick) ? 256 : 128) | (composer.changed(style) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            CornerShape shape = ((ShapeSet) composer.consume(ShapeLocals.SHAPES)).extraLarge;
            UiModifier modifier = SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
            int itemBits = dirty & 0xe;
            // (dirty & 0x380) == 256 means onLongClick compared changed and itemBits == 4 means
            // item did, so the long-click lambda is rebuilt when either changed, or on the first
            // pass.
            int longClickChanged = ((dirty & 0x380) == 256 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
            Object rememberedLongClick = composer.rememberedValue();
            SharedToken empty = ComposerSentinels.EMPTY;
            if (longClickChanged != 0 || rememberedLongClick == empty) {
                rememberedLongClick = new ClickLambda(onLongClick, item, 0);
                composer.updateRememberedValue(rememberedLongClick);
            }
            Thunk longClick = (Thunk) rememberedLongClick;
            // Same rule for the plain click: bits 4 to 6 equal 32 when onClick compared changed.
            int clickChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged != 0 || rememberedClick == empty) {
                rememberedClick = new ClickLambda(onClick, item, 1);
                composer.updateRememberedValue(rememberedClick);
            }
            // The card receives the remembered lambdas, so with an unchanged item and callbacks it
            // gets the same lambda instances on each pass.
            ComposableLambdas.shapedCard(ClickModifiers.combinedClickable(modifier, longClick, (Thunk) rememberedClick), shape, null, null,
                    ComposableLambdas.remember(1545052752, new GridItemContent(item, style, 0), composer), composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GridItemRestart(item, onClick, onLongClick, style, changed, 9);
        }
    }

    /**
     * The state starts at initial and is created once; the producer effect is rebuilt whenever
     * producer is a different instance.
     */
    public static final MutableValue produceState(SuspendBlock producer, ComposerApi composer, Object initial) {
        Object rememberedState = composer.rememberedValue();
        SharedToken empty = ComposerSentinels.EMPTY;
        if (rememberedState == empty) {
            rememberedState = mutableStateOf(initial);
            composer.updateRememberedValue(rememberedState);
        }
        MutableValue state = (MutableValue) rememberedState;
        boolean producerChanged = composer.changedInstance(producer);
        Object rememberedEffect = composer.rememberedValue();
        if (producerChanged || rememberedEffect == empty) {
            rememberedEffect = new StateUpdateBlock(producer, state, null, 0);
            composer.updateRememberedValue(rememberedEffect);
        }
        // The effect is keyed on the constant UnitValue, so its key is the same on every pass.
        Effects.launchedEffectOnce((SuspendBlock) rememberedEffect, composer, UnitValue.INSTANCE);
        return state;
    }

    /**
     * Lays out items in a vertical grid of gridColumnCount columns with 8-unit spacing both ways
     * and fixed padding; gridState and all callbacks are null-checked through getClass first.
     */
    public static final void ItemGrid(ItemStyle style, GridState gridState, Map items, Callback1 onClick, Callback1 onLongClick,
            Callback1 onPrimaryAction, Callback1 onSecondaryAction, boolean enabled, Thunk onAction, ComposerApi composer,
            int changed) {
        gridState.getClass();
        onClick.getClass();
        onLongClick.getClass();
        onPrimaryAction.getClass();
        onSecondaryAction.getClass();
        onAction.getClass();
        composer.startRestartGroup(-55939350);
        int dirty = changed | (composer.changed(style) ? 4 : 2) | (composer.changed(gridState) ? 32 : 16) | (composer.changed(items) ? 256 : 128)
                | (composer.changedInstance(onClick) ? 2048 : 1024)
                | (composer.changedInstance(onLongClick) ? 16384 : 8192) | (composer.changedInstance(onPrimaryAction) ? 131072 : 65536)
                | (composer.changedInstance(onSecondaryAction) ? 1048576 : 524288)
                | (composer.changedBool(enabled) ? 8388608 : 4194304) | (composer.changedInstance(onAction) ? 67108864 : 33554432);
        // Nine slots of three bits each, from style in bits 1 to 3 up to onAction in 25 to 27;
        // 38347922 is 0x2492492, the unchanged bit of every slot, so the body is skipped only when
        // each slot reads unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            int columns = gridColumnCount(composer);
            FixedColumns cells = new FixedColumns(columns);
            SpacedArrangement rowSpacing = new SpacedArrangement(8.0F, new SharedOps(9));
            SpacedArrangement columnSpacing = new SpacedArrangement(8.0F, new SharedOps(9));
            PaddingSpec padding = new PaddingSpec(8.0F, 24.0F, 8.0F, 4.0F);
            // The content lambda is rebuilt when any slot other than gridState reports changed:
            // style, items, the four item callbacks, enabled or onAction. A new gridState alone
            // keeps the old lambda.
            int inputsChanged = ((0x1c00000 & dirty) == 8388608 ? 1 : 0) | ((0xe000000 & dirty) == 67108864 ? 1 : 0)
                    | ((dirty & 0x380) != 256 ? 0 : 1) | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0)
                    | ((dirty & 0xe) == 4 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (inputsChanged != 0 || remembered == ComposerSentinels.EMPTY) {
                // The functions are, in order: a group is expanded, a group header's click, a book's click and long click.
                GroupedContentAction content = new GroupedContentAction(enabled, items, onAction, (ValueConsumer) onClick,
                        (ValueConsumer) onLongClick, (ValueConsumer) onPrimaryAction, (ValueConsumer) onSecondaryAction, style, 0);
                composer.updateRememberedValue(content);
                remembered = content;
            }
            // dirty << 3 & 0x380 moves gridState's slot (bits 4 to 6) up to bits 7 to 9, the slot
            // of verticalGrid's third argument, where gridState is passed.
            LazyLayouts.verticalGrid(cells, null, gridState, padding, rowSpacing, columnSpacing, null, false, null, (Callback1) remembered,
                    composer, dirty << 3 & 0x380 | 0x1b0000, 914);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GridRestart(style, gridState, items, onClick, onLongClick, onPrimaryAction, onSecondaryAction, enabled,
                    onAction, changed, 0);
        }
    }

    /**
     * The state is created once and then set to value on every call, so a long-lived lambda
     * reading it sees the value from the latest pass.
     */
    public static final MutableValue rememberUpdatedState(Object value, ComposerApi composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = mutableStateOf(value);
            composer.updateRememberedValue(remembered);
        }
        MutableValue state = (MutableValue) remembered;
        state.setValue(value);
        return state;
    }

    /**
     * A span of zero or less fails with a message; a valid span is returned widened to long, so 3
     * becomes 3L.
     */
    public static final long gridItemSpan(int span) {
        if ((span > 0 ? 1 : 0) == 0) {
            RequireHelpers.fail("The span value should be higher than 0");
        }
        return span;
    }

    /**
     * Merges named styles into style by looking each id up in styles; an id with no entry yields
     * null, which is passed to inherit as is.
     */
    public static StyleSpec resolveStyle(StyleSpec style, String[] ids, Map styles) {
        int index = 0;
        if (style == null) {
            if (ids == null) {
                return null;
            }
            // With no base style and one id, the object stored in styles is returned itself, so
            // changes to the result also change the map's entry.
            if (ids.length == 1) {
                return (StyleSpec) styles.get(ids[0]);
            }
            // With several ids a fresh StyleSpec inherits from each in array order; an empty ids
            // array falls through and returns null.
            if (ids.length > 1) {
                StyleSpec combined = new StyleSpec();
                int length = ids.length;
                for (; index < length; index++) {
                    combined.inherit((StyleSpec) styles.get(ids[index]));
                }
                return combined;
            }
        } else {
            // A given style is changed in place and returned for one id or many; with ids null or
            // empty it comes back untouched.
            if (ids != null && ids.length == 1) {
                style.inherit((StyleSpec) styles.get(ids[0]));
                return style;
            }
            if (ids != null && ids.length > 1) {
                int length = ids.length;
                for (; index < length; index++) {
                    style.inherit((StyleSpec) styles.get(ids[index]));
                }
            }
        }
        return style;
    }

    /**
     * Builds the listening log for one book: obtains the view model, collects sessions, events,
     * book and chapters as state, turns them into day groups of rows, and passes those with three
     * view model callbacks to ListeningLogContent.
     */
    public static final void ListeningLogScreen(BookKey key, ComposerApi composer, int changed) {
        key.getClass();
        composer.startRestartGroup(1787391022);
        int dirty = changed | (composer.changed(key) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // key.value is the view model's only input, and the factory is rebuilt when the key's
            // slot reports changed.
            Object[] inputs = {key.value};
            int keyChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object rememberedFactory = composer.rememberedValue();
            SharedToken empty = ComposerSentinels.EMPTY;
            if (keyChanged != 0 || rememberedFactory == empty) {
                rememberedFactory = new ViewModelFactory(3, key);
                composer.updateRememberedValue(rememberedFactory);
            }
            Thunk factory = (Thunk) rememberedFactory;
            // The view model lookup is keyed by the hash of the view model class name together
            // with a copy of the inputs.
            ListeningLogViewModel viewModel = (ListeningLogViewModel) DialogSupport.viewModel(ListeningLogViewModel.class.getName().hashCode(),
                    factory, composer, Arrays.copyOf(inputs, 1));
            BookKey bookKey = viewModel.bookKey;
            // Each flow is created only while its slot is EMPTY, so it is built once from the view
            // model's bookKey and kept on later passes.
            Object sessionsFlow = composer.rememberedValue();
            if (sessionsFlow == empty) {
                LazyRef sessionDaoRef = viewModel.sessionDaoRef;
                sessionDaoRef.getClass();
                bookKey.getClass();
                SessionDao sessionDao = (SessionDao) sessionDaoRef.value;
                sessionsFlow = ScreenBuilders.createFlow(sessionDao.database, new String[]{"listening_session"},
                        new SessionQuery(sessionDao, bookKey, 1));
                composer.updateRememberedValue(sessionsFlow);
            }
            ValueFlow sessionsSource = (ValueFlow) sessionsFlow;
            EmptyListValue emptyList = EmptyListValue.INSTANCE;
            // Flags 48 and defaults 2 make collectAsState replace the null context with the empty
            // one; sessions, events and chapters start as an empty list, the book as null.
            ObservedState sessionsState = collectAsState(sessionsSource, emptyList, null, composer, 48, 2);
            Object eventsFlow = composer.rememberedValue();
            if (eventsFlow == empty) {
                LazyRef eventDaoRef = viewModel.eventDaoRef;
                eventDaoRef.getClass();
                bookKey.getClass();
                EventDao eventDao = (EventDao) eventDaoRef.value;
                eventsFlow = ScreenBuilders.createFlow(eventDao.database, new String[]{"listening_event"},
                        new EventQuery(eventDao, bookKey, 1));
                composer.updateRememberedValue(eventsFlow);
            }
            ObservedState eventsState = collectAsState((ValueFlow) eventsFlow, emptyList, null, composer, 48, 2);
            Object bookFlow = composer.rememberedValue();
            if (bookFlow == empty) {
                bookFlow = viewModel.bookRepository.bookFlow(bookKey);
                composer.updateRememberedValue(bookFlow);
            }
            ObservedState bookState = collectAsState((ValueFlow) bookFlow, null, null, composer, 48, 2);
            Object chaptersFlow = composer.rememberedValue();
            if (chaptersFlow == empty) {
                chaptersFlow = viewModel.chapterRepository.chaptersFlow(bookKey);
                composer.updateRememberedValue(chaptersFlow);
            }
            ObservedState chaptersState = collectAsState((ValueFlow) chaptersFlow, emptyList, null, composer, 48, 2);
            List sessions = (List) sessionsState.getValue();
            List events = (List) eventsState.getValue();
            BookWithContent book = (BookWithContent) bookState.getValue();
            List chapters = (List) chaptersState.getValue();
            // The day list is rebuilt only when one of the four collected values differs from the
            // last pass; otherwise the remembered list is reused.
            boolean dataChanged = composer.changed(sessions) | composer.changed(events) | composer.changed(book) | composer.changed(chapters);
            Object days = composer.rememberedValue();
            if (dataChanged || days == empty) {
                BookWithContent currentBook = (BookWithContent) bookState.getValue();
                BookProgress content;
                int chapterIndex;
                // chapterIndex comes from the book's content and is 0 when the book or content is
                // missing; describePosition receives it for every row.
                if (currentBook != null && (content = currentBook.content) != null) {
                    chapterIndex = content.chapterIndex;
                } else {
                    chapterIndex = 0;
                }
                LinkedHashMap chapterMap = SharedSingletons.toLinkedMap((List) chaptersState.getValue());
                Iterable sessionList = (List) sessionsState.getValue();
                Iterable eventList = (List) eventsState.getValue();
                BookWithContent bookInfo = (BookWithContent) bookState.getValue();
                // sessions starting within an hour after one that ended with reason code 1
                IdSet resumedAfterStop = new IdSet();
                // Sessions are sorted with EntryComparator(20) so each can be paired with the one
                // before it in that order.
                List sortedSessions = CollectionSort.sortedWith(sessionList, new EntryComparator(20));
                Iterator sessionIterator = sortedSessions.iterator();
                int position = 0;
                while (sessionIterator.hasNext()) {
                    Object next = sessionIterator.next();
                    int nextPosition = position + 1;
                    // A negative position means the int counter wrapped, which
                    // CoreHelpers.throwIndexOverflow reports.
                    if (position < 0) {
                        CoreHelpers.throwIndexOverflow();
                        throw null;
                    }
                    ListeningSession session = (ListeningSession) next;
                    // position is stepped back by one to read the previous session and then set to
                    // nextPosition below, so each loop ends one past the current index.
                    if (position != 0) {
                        position--;
                        ListeningSession previous = (ListeningSession) sortedSessions.get(position);
                        long gap = session.startedAt.toEpochMilli() - previous.endedAt.toEpochMilli();
                        Integer endReason = previous.endReason;
                        // The gap runs from the previous end to this start and must lie from 0 to
                        // 3600000 ms inclusive. Example: a Stop end at 10:00:00 and a start at
                        // 10:59:59 give 3599000 and mark the session; a gap of 3600001 or below 0
                        // does not.
                        if (endReason != null && endReason.intValue() == SessionEndReason.Stop.code
                                && 0L <= gap && gap < 3600001L) {
                            resumedAfterStop.add(session.id);
                        }
                    }
                    position = nextPosition;
                }
                IdSet resumedIds = SetHelpers.toReadOnly(resumedAfterStop);
                ListBuilder timeline = CoreHelpers.listBuilder();
                // Each session adds two timeline items, a play at its start and a pause at its
                // end; the unsorted input order is fine because the whole timeline is sorted
                // below.
                for (ListeningSession session : (Iterable<ListeningSession>) sessionList) {
                    Instant start = session.startedAt;
                    boolean resumed = resumedIds.map.containsKey(session.id);
                    PlayItem play = new PlayItem(session, resumed);
                    timeline.add(new TimedItem(start, play));
                    Instant end = session.endedAt;
                    PauseItem pause = new PauseItem(session);
                    timeline.add(new TimedItem(end, pause));
                }
                ArrayList knownEvents = new ArrayList<>();
                Iterator eventIterator = eventList.iterator();
                EventTypeCompanion types;
                while (true) {
                    boolean hasNext = eventIterator.hasNext();
                    types = EventType.Companion;
                    if (!hasNext) {
                        break;
                    }
                    Object event = eventIterator.next();
                    int typeCode = ((ListeningEvent) event).type;
                    types.getClass();
                    // Events whose type code fromCode can't map are dropped here, so only events
                    // with a known type reach the timeline.
                    if (EventTypeCompanion.fromCode(typeCode) != null) {
                        knownEvents.add(event);
                    }
                }
                int eventCount = knownEvents.size();
                int eventIndex = 0;
                while (eventIndex < eventCount) {
                    Object next = knownEvents.get(eventIndex);
                    eventIndex++;
                    ListeningEvent event = (ListeningEvent) next;
                    Instant time = event.time;
                    EventItem eventItem = new EventItem(event);
                    timeline.add(new TimedItem(time, eventItem));
                }
                // Play, pause and event items are sorted together with EntryComparator(18) before
                // merging and grouping.
                List sorted = CollectionSort.sortedWith(CoreHelpers.build(timeline), new EntryComparator(18));
                // merge runs of same-type events that are at most two seconds apart
                ArrayList merged = new ArrayList<>();
                int index = 0;
                while (index < sorted.size()) {
                    TimedItem entry = (TimedItem) sorted.get(index);
                    TimelineItem item = entry.item;
                    EventItem eventItem;
                    if (item instanceof EventItem) {
                        eventItem = (EventItem) item;
                    } else {
                        eventItem = null;
                    }
                    // Play and pause items pass through unmerged, one at a time.
                    if (eventItem == null) {
                        merged.add(entry);
                        index++;
                        continue;
                    }
                    ListeningEvent first = eventItem.event;
                    int last = index;
                    TimedItem previous = entry;
                    int next;
                    // The run grows while the next item is an event of the first event's type
                    // lying at most 2000 ms after the previous item in the run, so the limit
                    // applies link by link, not from the run's start. Example: events at 0 s, 1.5
                    // s and 3.2 s form one run; a play item between them ends it.
                    while (true) {
                        next = last + 1;
                        if (next >= sorted.size()) {
                            break;
                        }
                        TimedItem candidate = (TimedItem) sorted.get(next);
                        TimelineItem candidateItem = candidate.item;
                        EventItem candidateEvent;
                        if (candidateItem instanceof EventItem) {
                            candidateEvent = (EventItem) candidateItem;
                        } else {
                            candidateEvent = null;
                        }
                        if (candidateEvent == null) {
                            break;
                        }
                        int sameType = candidateEvent.event.type == first.type ? 1 : 0;
                        int close = candidate.time.toEpochMilli() - previous.time.toEpochMilli() <= 2000L ? 1 : 0;
                        if (sameType == 0 || close == 0) {
                            break;
                        }
                        last = next;
                        previous = candidate;
                    }
                    if (last == index) {
                        merged.add(entry);
                    } else {
                        // A run of two or more becomes one event made by ListeningEvent.copy from
                        // the first event with the last event's target, placed at the first
                        // event's time.
                        ListeningEvent combined = ListeningEvent.copy(first, ((EventItem) ((TimedItem) sorted.get(last)).item).event.target, 95);
                        EventItem combinedItem = new EventItem(combined);
                        Instant time = entry.time;
                        time.getClass();
                        merged.add(new TimedItem(time, combinedItem));
                    }
                    // next is the first index after the run, so items in a merged run are never
                    // visited twice.
                    index = next;
                }
                LinkedHashMap byDate = new LinkedHashMap<>();
                int mergedCount = merged.size();
                int mergedIndex = 0;
                while (mergedIndex < mergedCount) {
                    Object next = merged.get(mergedIndex);
                    mergedIndex++;
                    // Days are taken in the device's default zone; the LinkedHashMap keeps each
                    // day's items in their sorted order.
                    LocalDate date = ((TimedItem) next).time.atZone(ZoneId.systemDefault()).toLocalDate();
                    Object group = byDate.get(date);
                    if (group == null) {
                        group = new ArrayList<>();
                        byDate.put(date, group);
                    }
                    ((List) group).add(next);
                }
                // The day groups are then ordered by EntryComparator(19) before rows are built.
                Iterable dayEntries = CollectionSort.sortedWith((Iterable) byDate.entrySet(), new EntryComparator(19));
                int dayCount = IterableSizes.sizeOrDefault(dayEntries, 10);
                ArrayList dayList = new ArrayList<>(dayCount);
                days = dayList;
                for (Map.Entry dayEntry : (Iterable<Map.Entry>) dayEntries) {
                    LocalDate date = (LocalDate) dayEntry.getKey();
                    Iterable dayItems = (List) dayEntry.getValue();
                    String header = date.format(viewModel.dateFormatter);
                    header.getClass();
                    int itemCount = IterableSizes.sizeOrDefault(dayItems, 10);
                    ArrayList rows = new ArrayList<>(itemCount);
                    for (TimedItem timed : (Iterable<TimedItem>) dayItems) {
                        DateTimeFormatter timeFormatter = viewModel.timeFormatter;
                        long duration;
                        // With no book the duration is 0, and formatProgress receives that for
                        // every row.
                        if (bookInfo != null) {
                            duration = bookInfo.duration;
                        } else {
                            duration = 0L;
                        }
                        TimelineItem item = timed.item;
                        Instant time = timed.time;
                        Object row;
                        if (item instanceof PlayItem) {
                            PlayItem play = (PlayItem) item;
                            ListeningSession session = play.session;
                            PositionText text = viewModel.describePosition(bookInfo, session.startChapter, session.startPosition, chapterIndex,
                                    chapterMap);
                            // Row ids join the session id with a suffix, so the play and pause
                            // rows of one session get distinct ids such as s7-play and s7-pause.
                            String rowId = "s" + session.id + "-play";
                            String clock = time.atZone(ZoneId.systemDefault()).format(timeFormatter);
                            clock.getClass();
                            String title = text.title;
                            String detail = text.detail;
                            String progress = viewModel.formatProgress(duration, session.startPosition);
                            ChapterId chapter = session.startChapter;
                            long startPosition = session.startPosition;
                            boolean afterStop = play.afterStop;
                            row = new PlayLogEntry(rowId, clock, title, detail, progress, chapter, startPosition, afterStop);
                        } else if (item instanceof PauseItem) {
                            ListeningSession session = ((PauseItem) item).session;
                            ChapterId chapter = session.endChapter;
                            // A pause falls back to the start chapter when the session has no end
                            // chapter.
                            if (chapter == null) {
                                chapter = session.startChapter;
                            }
                            PositionText text = viewModel.describePosition(bookInfo, chapter, session.endPosition, chapterIndex, chapterMap);
                            String rowId = "s" + session.id + "-pause";
                            String clock = time.atZone(ZoneId.systemDefault()).format(timeFormatter);
                            clock.getClass();
                            Number reasonCode = session.endReason;
                            SessionEndReason.Companion.getClass();
                            SessionEndReason reason;
                            // The end reason is found by a linear scan of ENTRIES for a matching
                            // code; no match or a null code yields a null reason.
                            if (reasonCode != null) {
                                int code = reasonCode.intValue();
                                Iterator reasons = SessionEndReason.ENTRIES.iterator();
                                while (true) {
                                    Object candidate;
                                    if (reasons.hasNext()) {
                                        candidate = reasons.next();
                                        if (((SessionEndReason) candidate).code != code) {
                                            continue;
                                        }
                                    } else {
                                        candidate = null;
                                    }
                                    reason = (SessionEndReason) candidate;
                                    break;
                                }
                            } else {
                                reason = null;
                            }
                            String title = text.title;
                            String detail = text.detail;
                            String progress = viewModel.formatProgress(duration, session.endPosition);
                            long endPosition = session.endPosition;
                            row = new PauseLogEntry(rowId, clock, reason, title, detail, progress, chapter, endPosition);
                        } else {
                            if (!(item instanceof EventItem)) {
                                SharedOps.throwNoWhenBranchMatched();
                                return;
                            }
                            ListeningEvent event = ((EventItem) item).event;
                            PositionText text = viewModel.describePosition(bookInfo, event.chapter, event.position, chapterIndex, chapterMap);
                            // Event row ids come from event.id and the prefix "e" through
                            // FormatHelpers.prefixed, set apart from the s-prefixed session rows.
                            String rowId = FormatHelpers.prefixed(event.id, "e");
                            String clock = time.atZone(ZoneId.systemDefault()).format(timeFormatter);
                            clock.getClass();
                            int typeCode = event.type;
                            types.getClass();
                            EventType type = EventTypeCompanion.fromCode(typeCode);
                            if (type == null) {
                                SharedOps.throwIllegalState("Required value was null.");
                                return;
                            }
                            Long target = event.target;
                            String title = text.title;
                            String detail = text.detail;
                            String progress = viewModel.formatProgress(duration, event.position);
                            ChapterId chapter = event.chapter;
                            long eventPosition = event.position;
                            row = new EventLogEntry(rowId, clock, type, target, title, detail, progress, chapter, eventPosition);
                        }
                        rows.add(row);
                        days = dayList;
                    }
                    dayList.add(new ListeningLogDay(header, rows));
                    days = dayList;
                }
                composer.updateRememberedValue(days);
            }
            List dayRows = (List) days;
            BookWithContent latestBook = (BookWithContent) bookState.getValue();
            BookProgress latestContent;
            String title;
            // The title falls back to an empty string when the book, its content or its name is
            // missing.
            if (latestBook == null || (latestContent = latestBook.content) == null || (title = latestContent.name) == null) {
                title = "";
            }
            ListeningLogState state = new ListeningLogState(dayRows, title);
            // The three function references are each rebuilt when the view model instance changes,
            // so no callback points at an earlier view model.
            boolean closeChanged = composer.changedInstance(viewModel);
            Object closeRef = composer.rememberedValue();
            if (closeChanged || closeRef == empty) {
                FunctionRef0 reference = new FunctionRef0(0, viewModel, ListeningLogViewModel.class, "onClose", "onClose()V", 0, 0, 24);
                composer.updateRememberedValue(reference);
                closeRef = reference;
            }
            Thunk onClose = (Thunk) closeRef;
            boolean entryClickChanged = composer.changedInstance(viewModel);
            Object entryClickRef = composer.rememberedValue();
            if (entryClickChanged || entryClickRef == empty) {
                FunctionRef1 reference = new FunctionRef1(1, viewModel, ListeningLogViewModel.class, "onEntryClick",
                        "onEntryClick(Lvoice/features/listeningLog/ListeningLogEntry;)V", 0, 0, 22);
                composer.updateRememberedValue(reference);
                entryClickRef = reference;
            }
            Callback1 onEntryClick = (Callback1) entryClickRef;
            boolean clearChanged = composer.changedInstance(viewModel);
            Object clearRef = composer.rememberedValue();
            if (clearChanged || clearRef == empty) {
                FunctionRef0 reference = new FunctionRef0(0, viewModel, ListeningLogViewModel.class, "clearHistory", "clearHistory()V", 0, 0, 25);
                composer.updateRememberedValue(reference);
                clearRef = reference;
            }
            ListeningLogContent(state, onClose, onEntryClick, (Thunk) clearRef, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRestart(key, changed, 2);
        }
    }

    public static final FlowWrapper flowFromProducer(Thunk block) {
        ProducerBlock producer = new ProducerBlock(block, null);
        return new FlowWrapper(8, producer);
    }

    /**
     * Shows the log in a scaffold whose top bar holds the dialog's visibility state; the dialog's
     * confirm button is built from onClearHistory and that state. The three callbacks are
     * null-checked with getClass first.
     */
    public static final void ListeningLogContent(ListeningLogState state, Thunk onClose, Callback1 onEntryClick, Thunk onClearHistory,
            UiModifier modifier, ComposerApi composer, int changed) {
        onClose.getClass();
        onEntryClick.getClass();
        onClearHistory.getClass();
        composer.startRestartGroup(-1878460891);
        // 0x6000 fills the modifier slot (bits 13 to 15) without a change check and sets bit 13,
        // which the skip test of 0x2493 against 9362 expects, so modifier alone never makes the
        // body run.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onClose) ? 32 : 16)
                | (composer.changedInstance(onEntryClick) ? 256 : 128) | (composer.changedInstance(onClearHistory) ? 2048 : 1024)
                | 0x6000;
        UiModifier usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object remembered = composer.rememberedValue();
            SharedToken empty = ComposerSentinels.EMPTY;
            // The dialog's visibility is a state created once as false and handed to the top bar
            // and both dialog buttons.
            if (remembered == empty) {
                remembered = mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue confirmVisible = (MutableValue) remembered;
            ComposableBlock topBar = ComposableLambdas.remember(926491113, new ScreenLambda(state, onClose, confirmVisible), composer);
            ComposableBlock body = ComposableLambdas.remember(-1004272652, new LogBodyLambda(state, onEntryClick, 2), composer);
            ModifierRoot root = ModifierRoot.INSTANCE;
            ScreenBuilders.scaffold(root, topBar, null, null, null, 0, 0L, 0L, null, body, composer, 805306422, 508);
            if ((Boolean) confirmVisible.getValue()) {
                // Each branch opens a replace group with its own key, so the dialog's remembered
                // slots never line up with those of the empty branch.
                composer.startReplaceGroup(-2097056342);
                // The dismiss lambda is remembered with no key, so it is built the first time the
                // dialog shows and then reused.
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DialogDismiss(confirmVisible, 25);
                    composer.updateRememberedValue(dismiss);
                }
                DialogSupport.alertDialog((Thunk) dismiss,
                        ComposableLambdas.remember(2114969080, new ConfirmClearButton(onClearHistory, confirmVisible), composer), null,
                        ComposableLambdas.remember(-1574223434, new DismissButtonLambda(confirmVisible, 5), composer),
                        AppSingletons.CLEAR_TITLE, AppSingletons.CLEAR_TEXT, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-2096453795);
                composer.endReplaceGroup(false);
            }
            // On a run, the scaffold and the restart lambda use ModifierRoot; on a skip, the
            // restart lambda keeps the modifier passed in.
            usedModifier = root;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRestart(state, onClose, onEntryClick, onClearHistory, usedModifier, changed, 6);
        }
    }

    /**
     * Draws text in a small-shaped surface filled with the theme's chip colour; the text lambda is
     * remembered under a fixed key.
     */
    public static final void EndReasonChip(String text, ComposerApi composer, int changed) {
        composer.startRestartGroup(1346970929);
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Surfaces.surface(null, ((ShapeSet) composer.consume(ShapeLocals.SHAPES)).small,
                    ((ColorSet) composer.consume(ColorLocals.COLORS)).chipColor, 0L, 0.0F, 0.0F,
                    ComposableLambdas.remember(-2033672564, new TextLambda(text, 6), composer), composer, 12582912, 121);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextLambda(changed, 7, text);
        }
    }

    /**
     * Shows a number preference titled with the seek-time string, giving numberRow the current
     * seconds and the literals 3 and 60.
     */
    public static final void SeekTimePreference(int seconds, Callback1 onChange, Thunk onDismiss, ComposerApi composer, int changed) {
        onChange.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-693818381);
        int dirty = (composer.changedInt(seconds) ? 4 : 2) | changed | (composer.changedInstance(onChange) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String title = ResourceStrings.stringResource(R.string.pref_seek_time, composer);
            int shifted = dirty << 12;
            // dirty << 3 & 0x70 moves the seconds slot from bits 1 to 3 up one slot, and dirty <<
            // 12 moves onChange and onDismiss up four slots into bits 16 to 21.
            PreferenceRows.numberRow(title, seconds, 3, 60, onChange, onDismiss, composer,
                    dirty << 3 & 0x70 | 0x6c00 | 0x70000 & shifted | shifted & 0x380000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreferenceRestart(seconds, changed, 3, onDismiss, onChange);
        }
    }

    /**
     * Draws a clickable, full-width list item on a transparent background, with value shown
     * through its own remembered text lambda.
     */
    public static final void ValueListItem(int value, Thunk onClick, ComposerApi composer, int changed) {
        onClick.getClass();
        composer.startRestartGroup(-753512577);
        int dirty = (composer.changedInt(value) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The click wrapper is rebuilt only when onClick's slot reads 32, meaning it compared
            // changed, or on the first pass.
            int clickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (clickChanged != 0 || remembered == ComposerSentinels.EMPTY) {
                remembered = new ClickForward(16, onClick);
                composer.updateRememberedValue(remembered);
            }
            Thunk click = (Thunk) remembered;
            UiModifier modifier = SizeModifiers.fillMaxWidth(ClickModifiers.clickable(ModifierRoot.INSTANCE, false, null, null, click, 15), 1.0F);
            ListItemColorSet colors = NodeSupport.listItemColors(Colors.TRANSPARENT, composer);
            LazyLayouts.listItem(SharedSingletons.ITEM_HEADLINE, modifier, null, SharedSingletons.ITEM_SUPPORTING,
                    ComposableLambdas.remember(-1437498052, new ValueTextLambda(value, 2), composer), colors, composer, 221190, 396);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemRestart(value, onClick, changed, 2);
        }
    }

    // The settings screen calls ValueListItem (the seek-time row) by this name.
    public static void SliderDialog(int value, ct1 onClick, ComposerApi composer, int changed) {
        // onClick is cast to Thunk, so an argument of another type throws ClassCastException here.
        ValueListItem(value, (Thunk) onClick, composer, changed);
    }

    /**
     * Emits one layout node using the box measure policy and places content inside it; the node's
     * properties are set right after it is created or reused.
     */
    public static final void SimpleBox(UiModifier modifier, ComposableBlock content, ComposerApi composer, int changed) {
        composer.startRestartGroup(-1854833411);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            // The box policy is a shared constant, so remembering it once needs no key.
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = MeasurePolicies.BOX;
                composer.updateRememberedValue(remembered);
            }
            MeasurePolicyApi policy = (MeasurePolicyApi) remembered;
            // The 64-bit compound key hash is folded to an int with Long.hashCode before it is set
            // on the node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierSupport.materialize(composer, modifier);
            UiNode.Companion.getClass();
            composer.startNode();
            // On the first pass the node is created from the constructor; later passes reuse the
            // existing node, and the setters below update it in both cases.
            if (composer.inserting) {
                composer.createNode(UiNodeOps.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeSupport.set(UiNodeOps.SET_MEASURE_POLICY, composer, policy);
            NodeSupport.set(UiNodeOps.SET_LOCAL_MAP, composer, locals);
            NodeSupport.set(UiNodeOps.SET_KEY_HASH, composer, keyHash);
            NodeSupport.applyUpdate(UiNodeOps.APPLY_KEY_HASH, composer);
            NodeSupport.set(UiNodeOps.SET_MODIFIER, composer, materialized);
            FormatHelpers.endNodeContent(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BoxRestart(modifier, content, changed, 15);
        }
    }

    /**
     * Shows a time picker in an alert dialog, starting from hour, minute and the device's 24-hour
     * setting; the confirm button is built from onConfirm and the selection.
     */
    public static final void TimePickerDialog(int hour, int minute, Callback1 onConfirm, Thunk onDismiss, ComposerApi composer, int changed) {
        onConfirm.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1000291599);
        int dirty = changed | (composer.changedInt(hour) ? 4 : 2) | (composer.changedInt(minute) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128);
        boolean yes = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            float size = TimePickerDefaults.SIZE;
            // The 24-hour flag is read from the current Context's system setting on each run of
            // the body.
            boolean is24HourFormat = DateFormat.is24HourFormat((Context) composer.consume(AndroidLocals.CONTEXT));
            Object[] inputs = new Object[0];
            SaveLambda save = new SaveLambda(11, (byte) 0);
            RestoreLambda restore = new RestoreLambda(25);
            StateSaver saver = new StateSaver(save, restore, 10);
            // Each slot is used directly when definite and the composer is asked again only
            // otherwise. Example for hour: slot 4 gives 4 ^ 6 = 2, not above 4, then 4 & 6 == 4,
            // so changed; slot 2 gives 4 and then 2, so unchanged. A change of the 24-hour flag
            // also counts.
            boolean inputsChanged = ((dirty & 0xe ^ 6) > 4 && composer.changedInt(hour) || (dirty & 6) == 4)
                    | (((dirty & 0x70 ^ 0x30) <= 32 || !composer.changedInt(minute)) && (dirty & 0x30) != 32 ? false : yes)
                    | composer.changedBool(is24HourFormat);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == ComposerSentinels.EMPTY) {
                remembered = (Thunk) () -> new TimeSelection(hour, minute, is24HourFormat);
                composer.updateRememberedValue(remembered);
            }
            // rememberSaveable gets an empty inputs array and a saver from the save and restore
            // lambdas; the remembered factory builds the first selection from hour, minute and the
            // 24-hour flag.
            TimeSelection selection = (TimeSelection) ComposeSupport.rememberSaveable(inputs, saver, (Thunk) remembered, composer, 0);
            DialogSupport.alertDialog(onDismiss, ComposableLambdas.remember(-1513160903, new TimeConfirmButton(onConfirm, selection, 19), composer),
                    null, ComposableLambdas.remember(-2058033477, new DismissLambda(18, onDismiss), composer), null,
                    ComposableLambdas.remember(1419624958, new TimePickerContent(7, selection), composer), null, 0L, 0L, 0L, 0L, null,
                    composer, 1575990, 16308);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TimeDialogRestart(hour, minute, changed, onDismiss, onConfirm);
        }
    }

    /**
     * Shows a confirmation alert: the dismiss lambda wraps handler, the confirm slot is the shared
     * CONFIRM lambda and the body is DialogContent built from model and handler.
     */
    public static final void ConfirmDialog(DialogModel model, DialogHandler handler, ComposerApi composer, int changed) {
        composer.startRestartGroup(973762800);
        int dirty = changed | (composer.changed(model) ? 4 : 2) | (composer.changedInstance(handler) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The handler is compared again here, apart from dirty, to decide whether the dismiss
            // wrapper is rebuilt.
            boolean handlerChanged = composer.changedInstance(handler);
            Object remembered = composer.rememberedValue();
            if (handlerChanged || remembered == ComposerSentinels.EMPTY) {
                remembered = new HandlerDismiss(handler, 2);
                composer.updateRememberedValue(remembered);
            }
            DialogSupport.alertDialog((Thunk) remembered, DialogSingletons.CONFIRM, null, null, null,
                    ComposableLambdas.remember(-1066411709, new DialogContent(model, handler), composer), null, 0L, 0L, 0L, 0L, null,
                    composer, 1572912, 16316);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DialogContent(model, handler, changed);
        }
    }

    /**
     * Picks the largest line value when pickMax is true and otherwise the smallest, skipping lines
     * the source reports as NaN; fallback is returned for an empty array or when no value was
     * found.
     */
    public static final float extremeLineValue(AlignmentSource source, boolean pickMax, LineKey[] lines, float fallback) {
        float result = Float.NaN;
        for (LineKey line : lines) {
            float value = source.valueOf(line, Float.NaN);
            // The first line always sets result, even to NaN, and a NaN result is replaced by the
            // next value. Example with pickMax and values NaN, 3, 5: result goes NaN, 3, then 5.
            // With pickMax false a tie also replaces result, leaving the value the same.
            if (Float.isNaN(result) || !Float.isNaN(value) && pickMax == value > result) {
                result = value;
            }
        }
        if (Float.isNaN(result)) {
            return fallback;
        }
        return result;
    }

    /**
     * Appends one element: a given transform's result wins, then null or text is appended as is, a
     * Character as a single char, and anything else through toString.
     */
    public static void appendElement(StringBuilder builder, Object element, Callback1 transform) throws IOException {
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(element));
            return;
        }
        // StringBuilder appends a null CharSequence as the four characters "null".
        if (element == null ? true : element instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) element);
            return;
        }
        if (element instanceof Character) {
            ((Appendable) builder).append(((Character) element).charValue());
            return;
        }
        ((Appendable) builder).append((CharSequence) element.toString());
    }

    /**
     * Builds, but does not throw, an IOException that wraps cause and adds the file's canonical
     * path and free space to the message.
     */
    public static IOException describeFile(File file, IOException cause) {
        StringBuilder builder = new StringBuilder("Inoperable file:");
        try {
            // If resolving the canonical path fails, the message gets a fixed note in place of the
            // metadata, so building the exception does not fail on that step.
            builder.append(" canonical[" + file.getCanonicalPath() + "] freeSpace[" + file.getFreeSpace() + "]");
        } catch (IOException ignored) {
            builder.append(" failed to attach additional metadata");
        }
        String message = builder.toString();
        return new IOException(message, cause);
    }

    /**
     * Walks the parent's existence, type and read and write access; each branch returns
     * describeFile(file, cause), so the result has the same form for any parent state, including
     * no parent.
     */
    public static IOException inoperableFileException(File file, IOException cause) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return describeFile(file, cause);
        }
        if (parentFile.exists()) {
            if (parentFile.isFile()) {
                if (parentFile.canRead()) {
                    if (parentFile.canWrite()) {
                        return describeFile(file, cause);
                    }
                    return describeFile(file, cause);
                }
                if (parentFile.canWrite()) {
                    return describeFile(file, cause);
                }
                return describeFile(file, cause);
            }
            if (parentFile.canRead()) {
                if (parentFile.canWrite()) {
                    return describeFile(file, cause);
                }
                return describeFile(file, cause);
            }
            if (parentFile.canWrite()) {
                return describeFile(file, cause);
            }
            return describeFile(file, cause);
        }
        return describeFile(file, cause);
    }

    /**
     * Formats the message for a failed position check: a negative index is reported first,
     * otherwise the index is said to exceed size. A negative size with a non-negative index
     * reports an illegal argument instead, and an in-range index still gets the too-big text.
     */
    public static String badPositionIndex(int index, int size, String description) {
        if (index < 0) {
            return CheckUtils.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size >= 0) {
            return CheckUtils.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
        }
        SharedOps.throwIllegalArgument(MessageHelpers.appended("negative size: ", size));
        return null;
    }

    /**
     * In each checkArgument overload the message is formatted only after expression is false, so
     * passing checks never build a string.
     */
    public static void checkArgument(int first, int second, String template, boolean expression) {
        if (expression) {
            return;
        }
        SharedOps.throwIllegalArgument(CheckUtils.lenientFormat(template, first, second));
    }

    public static void checkArgument(int value, String template, boolean expression) {
        if (expression) {
            return;
        }
        SharedOps.throwIllegalArgument(CheckUtils.lenientFormat(template, value));
    }

    public static void checkArgument(String message, boolean expression) {
        if (expression) {
            return;
        }
        SharedOps.throwIllegalArgument(message);
    }

    /**
     * This overload throws with no message at all.
     */
    public static void checkArgument(boolean expression) {
        if (expression) {
            return;
        }
        ArgumentFailure.throwIllegalArgument();
    }

    public static void checkArgument(boolean expression, String template, long value) {
        if (expression) {
            return;
        }
        SharedOps.throwIllegalArgument(CheckUtils.lenientFormat(template, value));
    }

    public static void checkArgument(boolean expression, String template, Object value) {
        if (expression) {
            return;
        }
        SharedOps.throwIllegalArgument(CheckUtils.lenientFormat(template, value));
    }

    /**
     * Unlike checkPositionIndex, index must be strictly below size: with size 3, index 3 fails
     * here. A negative index is reported before size is examined, and a negative size with a
     * non-negative index reports an illegal argument.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                SharedOps.throwIllegalArgument(MessageHelpers.appended("negative size: ", size));
                return;
            }
            message = CheckUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = CheckUtils.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }
}
