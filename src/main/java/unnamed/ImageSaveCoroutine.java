/*
 * Runs one of several small coroutine bodies, chosen by caseIndex, over one or two captured values
 * held in firstArg and secondArg. A caller first calls invoke with the lambda's argument. invoke
 * calls create, which builds a fresh instance carrying the captured values and, for single-capture
 * cases, that argument. invoke then calls invokeSuspend on the new instance, which does the case's
 * work and returns its result directly. The bodies cover saving a bitmap, swapping a launched job,
 * loading or resolving sources, extracting MP4 chapters, merging lists, choosing a layout mode and
 * reporting a swipe direction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageSaveCoroutine extends CoroutineBase implements ComposeFunction2 {
    /**
     * Selects the branch in invoke, create and invokeSuspend alike; 0 to 18 have their own cases,
     * and any other value, such as the 19 set by the swipe constructor, takes the default swipe
     * body.
     */
    public final int caseIndex;
    /**
     * Holds a different captured value per case; in case 7 it holds the invocation argument
     * instead.
     */
    public Object firstArg;
    /**
     * In single-capture cases create fills this with the invocation argument; in two-capture cases
     * it holds the second captured value.
     */
    public Object secondArg;

    /**
     * Builds the default-branch instance: the swipe state to inspect and the consumer that
     * receives the resulting SwipeDirection.
     */
    public ImageSaveCoroutine(SwipeBoxState swipeState, ValueConsumer onSettled, Completion completion) {
        super(2, completion);
        this.caseIndex = 19;
        this.firstArg = swipeState;
        this.secondArg = onSettled;
    }

    /**
     * Used only for case 7; create fills firstArg afterwards with the DbHandle passed to the
     * lambda.
     */
    public ImageSaveCoroutine(Completion completion, ValueConsumer consumer) {
        super(2, completion);
        this.caseIndex = 7;
        this.secondArg = consumer;
    }

    /**
     * Used for single-capture cases; secondArg stays null until create stores the invocation
     * argument in it.
     */
    public ImageSaveCoroutine(Object first, Completion completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.firstArg = first;
    }

    /**
     * Note the parameter order: the value for secondArg comes before the one for firstArg.
     */
    public ImageSaveCoroutine(Object second, Object first, Completion completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.secondArg = second;
        this.firstArg = first;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        UnitValue unit = UnitValue.INSTANCE;
        // Every case builds a fresh instance bound to arg before running it. Cases 5, 13, 15, 18
        // and the default return Unit whatever their body returns, and case 4 returns null.
        switch (this.caseIndex) {
            case 0:
                return ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);

            case 1:
                return ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);

            case 2:
                ScreenState screenState = (ScreenState) arg;
                return ((ImageSaveCoroutine) create((Completion) completion, screenState)).invokeSuspend(unit);

            case 3:
                return ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);

            case 4:
                SelectionEvent selectionEvent = (SelectionEvent) arg;
                ((ImageSaveCoroutine) create((Completion) completion, selectionEvent)).invokeSuspend(unit);
                return null;

            case 5:
                ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);
                return unit;

            case 6:
                return ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);

            case 7:
                return ((ImageSaveCoroutine) create((Completion) completion, (DbHandle) arg)).invokeSuspend(unit);

            case 8:
                return ((ImageSaveCoroutine) create((Completion) completion, (Progress) arg)).invokeSuspend(unit);

            case 9:
                return ((ImageSaveCoroutine) create((Completion) completion, (Set) arg)).invokeSuspend(unit);

            case 10:
                return ((ImageSaveCoroutine) create((Completion) completion, (Set) arg)).invokeSuspend(unit);

            case 11:
                return ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);

            case 12:
                return ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);

            case 13:
                ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);
                return unit;

            case 14:
                return ((ImageSaveCoroutine) create((Completion) completion, (Set) arg)).invokeSuspend(unit);

            case 15:
                ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);
                return unit;

            case 16:
                return ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);

            case 17:
                return ((ImageSaveCoroutine) create((Completion) completion, (LayoutMode) arg)).invokeSuspend(unit);

            case 18:
                ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);
                return unit;

            default:
                ((ImageSaveCoroutine) create((Completion) completion, (TaskScope) arg)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Completion create(Completion completion, Object arg) {
        switch (this.caseIndex) {
            case 0:
                return new ImageSaveCoroutine((ValueConsumer) this.secondArg, (Context) this.firstArg, completion, 0);
            case 1:
                return new ImageSaveCoroutine((SourceRepository) this.secondArg, (SourceRef) this.firstArg,
                        completion, 1);
            case 2:
                ImageSaveCoroutine imageSaveCoroutine = new ImageSaveCoroutine((SyncResult) this.firstArg, completion, 2);
                imageSaveCoroutine.secondArg = arg;
                return imageSaveCoroutine;
            case 3:
                return new ImageSaveCoroutine((SourceRepository) this.secondArg, (Uri) this.firstArg, completion, 3);
            case 4:
                ImageSaveCoroutine imageSaveCoroutine2 = new ImageSaveCoroutine((EventHub) this.firstArg, completion, 4);
                imageSaveCoroutine2.secondArg = arg;
                return imageSaveCoroutine2;
            case 5:
                return new ImageSaveCoroutine((Bitmap) this.secondArg, (File) this.firstArg, completion, 5);
            case 6:
                ImageSaveCoroutine imageSaveCoroutine3 = new ImageSaveCoroutine((JobSlot) this.firstArg, completion, 6);
                imageSaveCoroutine3.secondArg = arg;
                return imageSaveCoroutine3;
            case 7:
                // Case 7 stores arg in firstArg, unlike the other single-capture cases, which
                // store it in secondArg.
                ImageSaveCoroutine imageSaveCoroutine4 = new ImageSaveCoroutine(completion, (ValueConsumer) this.secondArg);
                imageSaveCoroutine4.firstArg = arg;
                return imageSaveCoroutine4;
            case 8:
                ImageSaveCoroutine imageSaveCoroutine5 = new ImageSaveCoroutine((Progress) this.firstArg, completion, 8);
                imageSaveCoroutine5.secondArg = arg;
                return imageSaveCoroutine5;
            case 9:
                ImageSaveCoroutine imageSaveCoroutine6 = new ImageSaveCoroutine((String) this.firstArg, completion, 9);
                imageSaveCoroutine6.secondArg = arg;
                return imageSaveCoroutine6;
            case 10:
                ImageSaveCoroutine imageSaveCoroutine7 = new ImageSaveCoroutine((Set) this.firstArg, completion, 10);
                imageSaveCoroutine7.secondArg = arg;
                return imageSaveCoroutine7;
            case 11:
                ImageSaveCoroutine imageSaveCoroutine8 = new ImageSaveCoroutine((LazyInitializer) this.firstArg, completion, 11);
                imageSaveCoroutine8.secondArg = arg;
                return imageSaveCoroutine8;
            case 12:
                return new ImageSaveCoroutine((ChapterSource) this.secondArg, (Uri) this.firstArg, completion, 12);
            case 13:
                return new ImageSaveCoroutine((ArrayList) this.secondArg, (StateList) this.firstArg, completion, 13);
            case 14:
                ImageSaveCoroutine imageSaveCoroutine9 = new ImageSaveCoroutine((ArrayList) this.firstArg, completion, 14);
                imageSaveCoroutine9.secondArg = arg;
                return imageSaveCoroutine9;
            case 15:
                return new ImageSaveCoroutine((Controller) this.secondArg, (LayoutInfo) this.firstArg, completion, 15);
            case 16:
                ImageSaveCoroutine imageSaveCoroutine10 = new ImageSaveCoroutine((ComposeFunction2) this.firstArg, completion, 16);
                imageSaveCoroutine10.secondArg = arg;
                return imageSaveCoroutine10;
            case 17:
                ImageSaveCoroutine imageSaveCoroutine11 = new ImageSaveCoroutine((ViewSettings) this.firstArg, completion, 17);
                imageSaveCoroutine11.secondArg = arg;
                return imageSaveCoroutine11;
            case 18:
                return new ImageSaveCoroutine((Subscription) this.secondArg, (SubscriptionOwner) this.firstArg, completion, 18);
            default:
                return new ImageSaveCoroutine((SwipeBoxState) this.firstArg, (ValueConsumer) this.secondArg, completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        try {
            UnitValue unit = UnitValue.INSTANCE;
            switch (this.caseIndex) {
                case 0:
                    ResultUtils.throwOnFailure(resumeResult);
                    // The consumer's return value becomes the coroutine's result.
                    return ((ValueConsumer) this.secondArg).invoke((Context) this.firstArg);
                case 1:
                    ResultUtils.throwOnFailure(resumeResult);
                    return ((SourceRepository) this.secondArg).load(((SourceRef) this.firstArg).key);
                case 2: {
                    ScreenState screenState = (ScreenState) this.secondArg;
                    ResultUtils.throwOnFailure(resumeResult);
                    // The fourth argument is true exactly when the captured SyncResult has at
                    // least one item; the other slots are passed as given.
                    return ScreenState.copy(screenState, null, null, null, !((SyncResult) this.firstArg).items.isEmpty(), 7);
                }
                case 3: {
                    ResultUtils.throwOnFailure(resumeResult);
                    SourceRepository repository = (SourceRepository) this.secondArg;
                    // Resolution runs first, and its result is combined with the same repository
                    // by withResolved.
                    return SourceRepository.withResolved(repository, repository.resolve((Uri) this.firstArg));
                }
                case 4: {
                    SelectionEvent selectionEvent = (SelectionEvent) this.secondArg;
                    ResultUtils.throwOnFailure(resumeResult);
                    ((EventHub) this.firstArg).channel.send(new SelectionMessage(selectionEvent.value));
                    return null;
                }
                case 5: {
                    File file = (File) this.firstArg;
                    ResultUtils.throwOnFailure(resumeResult);
                    Bitmap bitmap = (Bitmap) this.secondArg;
                    // The resize triggers when either side exceeds 1920. The longer side becomes
                    // 1920 and the aspect ratio is kept.
                    if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1920) {
                        // Example: a 4000x3000 bitmap gives scale 0.48 and becomes 1920x1440. The
                        // Math.max(1, ...) keeps a very thin side from rounding to 0; 4000x1
                        // becomes 1920x1.
                        float scale = 1920f / Math.max(bitmap.getWidth(), bitmap.getHeight());
                        bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                    }
                    try {
                        // Opening the stream creates or truncates the file before the format is
                        // checked, so an unsupported name still leaves an empty file behind.
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // The format comes only from the text after the last dot; a name
                            // without a dot yields "" and reaches the exception below.
                            String extension = StringHelpers.afterLast('.', file.getName(), "");
                            Bitmap.CompressFormat compressFormat;
                            if (extension.equals("png")) {
                                compressFormat = Bitmap.CompressFormat.PNG;
                            } else {
                                if (!extension.equals("webp")) {
                                    // This is not an IOException, so the catch below does not log
                                    // it; it propagates out through sneakyThrow after the stream
                                    // is closed.
                                    throw new IllegalStateException(("Unhandled image extension for " + file).toString());
                                }
                                // From API 30 (Build.VERSION_CODES.R) the lossless WebP format is
                                // used; older releases get the generic WEBP constant.
                                compressFormat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                        ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP;
                            }
                            // The quality of 70 is ignored by the lossless PNG format.
                            bitmap.compress(compressFormat, 70, fileOutputStream);
                            fileOutputStream.flush();
                        } catch (Throwable th) {
                            // Closes the stream before the original throwable is rethrown, so a
                            // failed compress does not leak the file handle.
                            StreamUtil.closeWithCause(fileOutputStream, th);
                            throw th;
                        }
                        fileOutputStream.close();
                    } catch (IOException e) {
                        // I/O failures are logged rather than rethrown, so case 5 still returns
                        // Unit after a failed write.
                        AppLog.error("Error at saving image with destination=" + file, e);
                    }
                    return unit;
                }
                case 6: {
                    ResultUtils.throwOnFailure(resumeResult);
                    TaskScope taskScope = (TaskScope) this.secondArg;
                    JobSlot jobSlot = (JobSlot) this.firstArg;
                    // Takes the current job out of the slot, leaving it null, and hands it to the
                    // new task.
                    JobHandle previous = (JobHandle) jobSlot.current.getAndSet(null);
                    AtomicReference atomicReference = jobSlot.current;
                    LaunchedJob job = CoroutineLauncher.launch(taskScope, null, new IndexedTask(previous, jobSlot, null, 27), 3);
                    int i = 0;
                    while (true) {
                        // Returns true when the new job was stored in the empty slot, and false
                        // when another job already occupies it; a failed CAS against a slot that
                        // reads null again retries.
                        if (atomicReference.compareAndSet(null, job)) {
                            i = 1;
                        } else if (atomicReference.get() == null) {
                            continue;
                        }
                        return i != 0;
                    }
                }
                case 7: {
                    ResultUtils.throwOnFailure(resumeResult);
                    // The cast requires the handle to be a DbHandleImpl; any other implementation
                    // fails with ClassCastException.
                    DbConnection connection = ((DbHandleImpl) ((DbHandle) this.firstArg)).connection();
                    return ((ValueConsumer) this.secondArg).invoke(connection);
                }
                case 8: {
                    ResultUtils.throwOnFailure(resumeResult);
                    Progress progress = (Progress) this.secondArg;
                    boolean withinLevel = true;
                    // True only for a ProgressStep whose level is not above the captured step's.
                    // With a captured level of 2, level 2 gives true, level 3 gives false, and a
                    // non-step Progress gives false. The captured value is cast only when progress
                    // is a step.
                    if (!(progress instanceof ProgressStep) || ((ProgressStep) progress).level > ((ProgressStep) this.firstArg).level) {
                        withinLevel = false;
                    }
                    return Boolean.valueOf(withinLevel);
                }
                case 9: {
                    Set items = (Set) this.secondArg;
                    ResultUtils.throwOnFailure(resumeResult);
                    // The captured string is combined with the Set given to the lambda; cases 10
                    // and 14 do the same with an Iterable and an ArrayList.
                    return SuspendCache.withItem(items, (String) this.firstArg);
                }
                case 10: {
                    Set items = (Set) this.secondArg;
                    ResultUtils.throwOnFailure(resumeResult);
                    return SuspendCache.withAll(items, (Iterable) this.firstArg);
                }
                case 11: {
                    ResultUtils.throwOnFailure(resumeResult);
                    TaskContext taskContext = ((TaskScope) this.secondArg).context();
                    LazyInitializer lazyInitializer = (LazyInitializer) this.firstArg;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        BlockingCall blockingCall = new BlockingCall();
                        // Attaches the BlockingCall to the job found in the scope's context before
                        // the initializer runs.
                        blockingCall.handle = ResultUtils.attachHandler(ResultUtils.jobOf(taskContext), true, blockingCall);
                        AtomicIntegerFieldUpdater stateUpdater = BlockingCall.STATE;
                        while (true) {
                            int state = stateUpdater.get(blockingCall);
                            // States 0, 2 and 3 let the initializer run; any other state goes to
                            // invalidState, which ends the case with an exception.
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingCall.invalidState(state);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(blockingCall, state, 0)) {
                                continue;
                            }
                            try {
                                return lazyInitializer.initialize();
                            } finally {
                                // Released in finally, so the handler is detached whether the
                                // initializer returns or throws.
                                blockingCall.release();
                            }
                        }
                    } catch (InterruptedException e4) {
                        // An interrupt during the blocking work is reported as cancellation, with
                        // the InterruptedException kept as the cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e4);
                    }
                }
                case 12: {
                    // The result stays ListDefaults.DEFAULT when parsing finds nothing, no track
                    // is reported, or any step throws.
                    List chapters = ListDefaults.DEFAULT;
                    Uri uri = (Uri) this.firstArg;
                    ResultUtils.throwOnFailure(resumeResult);
                    ChapterSource chapterSource = (ChapterSource) this.secondArg;
                    Context context = (Context) chapterSource.context;
                    IndexedHandler handler = new IndexedHandler(20);
                    Context applicationContext = context.getApplicationContext();
                    MediaSource mediaSource = new MediaSource(applicationContext, new HttpSettings(8000, 8000, handler));
                    try {
                        try {
                            mediaSource.open(new SourceSpec(uri));
                            SourceInput sourceInput = new SourceInput(mediaSource, 0L, -1L);
                            IndexedHandler parser = (IndexedHandler) chapterSource.parser;
                            ParseOptions parseOptions = new ParseOptions(16);
                            ChapterResult chapterResult = new ChapterResult();
                            // Parses the whole opened source into chapterResult, bounded only by
                            // Long.MAX_VALUE.
                            parser.parse(sourceInput, chapters, Long.MAX_VALUE, parseOptions, chapterResult);
                            Integer trackId = chapterResult.trackId;
                            // Chapters found directly are preferred; only when there are none and
                            // a track id was reported are they read from that track.
                            if (!chapterResult.chapters.isEmpty()) {
                                chapters = chapterResult.chapters;
                            } else if (trackId != null) {
                                chapters = ChapterReader.readFromTrack(uri, mediaSource, trackId, chapterResult);
                            }
                        } catch (Exception e5) {
                            // Any parse or read failure is logged and the case still returns the
                            // current chapters value.
                            AppLog.error("Failed to extract MP4 chapters", e5);
                        }
                    } finally {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // Runs in finally, so the source is closed on success and on failure;
                            // errors while closing are logged, not thrown.
                            mediaSource.close();
                        } catch (IOException e22) {
                            AppLog.error("Error closing data source", e22);
                        }
                    }
                    return chapters;
                }
                case 13: {
                    ResultUtils.throwOnFailure(resumeResult);
                    ArrayList entries = (ArrayList) this.secondArg;
                    StateList stateList = (StateList) this.firstArg;
                    int size = entries.size();
                    // Appends in order each entry the state list lacks; a repeated entry within
                    // entries is added once, because the second copy finds the first already
                    // present.
                    for (int index = 0; index < size; index++) {
                        ListEntry entry = (ListEntry) entries.get(index);
                        if (!stateList.contains(entry)) {
                            stateList.add(entry);
                        }
                    }
                    return unit;
                }
                case 14: {
                    Set items = (Set) this.secondArg;
                    ResultUtils.throwOnFailure(resumeResult);
                    return SuspendCache.withList(items, (ArrayList) this.firstArg);
                }
                case 15: {
                    ResultUtils.throwOnFailure(resumeResult);
                    Controller controller = (Controller) this.secondArg;
                    // The layout is assigned before refresh so that refresh works from the new
                    // value.
                    controller.layout = (LayoutInfo) this.firstArg;
                    controller.refresh();
                    return unit;
                }
                case 16: {
                    ResultUtils.throwOnFailure(resumeResult);
                    // The cast requires the scope's context to hold a DispatcherElement under
                    // Interceptor.KEY.
                    ContextElement element = ((TaskScope) this.secondArg).context().get(Interceptor.KEY);
                    DispatcherElement dispatcher = (DispatcherElement) element;
                    PendingResult pendingResult = new PendingResultImpl();
                    ForwardingTask forwardingTask = new ForwardingTask(pendingResult, (ComposeFunction2) this.firstArg, null, 9);
                    // Starts the captured function undispatched on that dispatcher; ForwardingTask
                    // delivers its outcome into pendingResult.
                    CoroutineLauncher.startWith(RootScope.INSTANCE, dispatcher, StartMode.UNDISPATCHED, forwardingTask);
                    Object result;
                    // While the result is pending, this thread blocks on the dispatcher through
                    // awaitBlocking; an interrupt retries the wait instead of failing. A result
                    // that is already done is read straight from pendingResult.
                    while (!pendingResult.isDone()) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            result = CoroutineLauncher.awaitBlocking(dispatcher, new WaitTask(pendingResult, null, 20));
                        } catch (InterruptedException unused) {
                            continue;
                        }
                        return result;
                    }
                    result = pendingResult.result();
                    return result;
                }
                case 17: {
                    LayoutMode layoutMode = (LayoutMode) this.secondArg;
                    ResultUtils.throwOnFailure(resumeResult);
                    // Ordinal 0 maps to GRID and 1 to LIST. Ordinal 2 follows the captured
                    // listOption: on gives LIST, off gives GRID. Any other ordinal is reported
                    // through IllegalStateSink.fail.
                    int ordinal = layoutMode.ordinal();
                    if (ordinal == 0) {
                        return LayoutMode.GRID;
                    }
                    if (ordinal == 1) {
                        return LayoutMode.LIST;
                    }
                    if (ordinal != 2) {
                        IllegalStateSink.fail();
                        return null;
                    }
                    return ((ViewSettings) this.firstArg).listOption.isOn() ? LayoutMode.LIST : LayoutMode.GRID;
                }
                case 18: {
                    ResultUtils.throwOnFailure(resumeResult);
                    Subscription subscription = (Subscription) this.secondArg;
                    // The registry entry is removed only once the subscription has no listeners
                    // left.
                    if (subscription.listeners().isEmpty()) {
                        subscription.owner.registry.remove(subscription.key);
                    }
                    return unit;
                }
                default: {
                    ResultUtils.throwOnFailure(resumeResult);
                    SwipeBoxState swipeBoxState = (SwipeBoxState) this.firstArg;
                    DragState dragState2 = swipeBoxState.anchors;
                    // The callback runs only when the anchor is not already Settled.
                    SwipeDirection current = (SwipeDirection) swipeBoxState.anchors.currentValue.getValue();
                    SwipeDirection direction = SwipeDirection.Settled;
                    if (current != direction) {
                        ValueConsumer onSettled = (ValueConsumer) this.secondArg;
                        // The offset sign picks the direction: 12.5 gives StartToEnd and -3 gives
                        // EndToStart; 0 or NaN leaves Settled, which is still reported.
                        if (dragState2.offset.floatValue() != 0.0f && !Float.isNaN(dragState2.offset.floatValue())) {
                            if (dragState2.offset.floatValue() > 0.0f) {
                                direction = SwipeDirection.StartToEnd;
                            } else {
                                direction = SwipeDirection.EndToStart;
                            }
                        }
                        onSettled.invoke(direction);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves invokeSuspend unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
