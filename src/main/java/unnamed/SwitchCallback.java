/*
 * Packs thirty unrelated callbacks into one ValueConsumer. The constructor stores two captured
 * objects and a kind. invoke switches on kind, casts the captured objects and its argument to the
 * types that branch needs, and does one job, such as updating accessibility state, forwarding drag
 * deltas, running SQL against a connection or adding list items. Most branches return
 * UnitValue.INSTANCE, the two SQL query branches return rows or null, and the two filter branches
 * return a Boolean. Any throwable from a branch, checked or not, leaves invoke unchanged.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.time.Instant;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchCallback implements ValueConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Captured objects come first and kind last, unlike the field order. The types first and
     * second must have depend entirely on kind, and a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public SwitchCallback(Object ref, Object finishRef, int kind) {
        this.kind = kind;
        this.first = ref;
        this.second = finishRef;
    }

    @Override
    public final Object invoke(Object input) {
        try {
        // Only the two filter branches use found, and it is local, so each call starts from false;
        // any memory between calls lives in the captured MutableFlag.
        boolean found = false;
        // In the chapter lookup this stays null when the name column is SQL NULL.
        String chapterName = null;
        // Both drag branches compare against Vertical to decide which half of the packed offset to
        // read.
        AxisOrientation orientation = AxisOrientation.Vertical;
        UnitValue done = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
        // Releases the captured pending result into the error sink and ignores the input.
        case 0:
            ((ErrorSink)first).release((PendingResult) second);
            return done;

        case 1:
            AccessibilityObserver accessibilityObserver = (AccessibilityObserver)first;
            AccessibilityManager accessibilityManager = (AccessibilityManager)second;
            // Only an ON_RESUME event does anything. Each state cell is first set from the
            // manager's current value, so it is already correct before the listener registered
            // next reports any change.
            if ((LifecycleEvent)input == LifecycleEvent.ON_RESUME) {
                accessibilityObserver.getClass();
                boolean isEnabled = accessibilityManager.isEnabled();
                accessibilityObserver.enabled.setValue(isEnabled ? Boolean.TRUE : Boolean.FALSE);

                accessibilityManager.addAccessibilityStateChangeListener(accessibilityObserver);

                // The touch exploration observer and the flags state are optional; when either is
                // null it is simply skipped.
                TouchExplorationObserver touchExplorationObserver = accessibilityObserver.touchExploration;
                if (touchExplorationObserver != null) {
                    boolean touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                    touchExplorationObserver.enabled.setValue(touchExplorationEnabled ? Boolean.TRUE : Boolean.FALSE);

                    accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationObserver);
                }

                // The two extra flags and their listener are read only on API level 33 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AccessibilityFlagsState accessibilityFlagsState = accessibilityObserver.flags;
                    if (accessibilityFlagsState != null) {
                        boolean primaryFlag = AccessibilityObserver.readPrimaryFlag(accessibilityManager);
                        accessibilityFlagsState.primary.setValue(primaryFlag ? Boolean.TRUE : Boolean.FALSE);

                        boolean secondaryFlag = AccessibilityObserver.readSecondaryFlag(accessibilityManager);
                        accessibilityFlagsState.secondary.setValue(secondaryFlag ? Boolean.TRUE : Boolean.FALSE);

                        AccessibilityApi33.addListener(accessibilityManager, ListenerAdapters.asListener(accessibilityFlagsState));
                    }
                }
            }

            return done;

        case 2:
            DragState dragState = (DragState)first;
            PointerHandler pointerHandler = (PointerHandler)second;
            long offset = ((OffsetValue)input).packedValue;

            long scaled;
            // A reversed drag flips both components by scaling with -1 before an axis is picked.
            if (dragState.isReversed()) {
                scaled = OffsetMath.scale(-1.0f, offset);
            } else {
                scaled = OffsetMath.scale(1.0f, offset);
            }

            // The packed offset holds two float bit patterns: Vertical reads the low 32 bits and
            // any other orientation reads the high 32 bits. For example, packed
            // 0x3F800000_40000000 gives 2.0 when Vertical and 1.0 otherwise.
            float intBitsToFloat = Float.intBitsToFloat((int)(dragState.orientation == orientation ? scaled & 0xffffffffL : scaled >> 32));
            // The chosen component passes through the drag state's mapper before it is dispatched.
            float delta = dragState.deltaMapper.map(intBitsToFloat);

            PointerHandler.dispatch(pointerHandler, delta);
            return done;

        case 3:
            ValueConsumer timeConsumer = (ValueConsumer)first;
            MutableValueState dialogState = (MutableValueState)second;
            TimeSelection selection = (TimeSelection)input;
            // LocalTime.of throws DateTimeException for an hour outside 0 to 23 or a minute
            // outside 0 to 59. In that case the consumer is not called and the dialog flag is left
            // as it was.
            LocalTime time = LocalTime.of(selection.hour(), selection.minute());
            timeConsumer.invoke(time);
            // The dialog flag is cleared only after the consumer has received the time.
            dialogState.setValue(Boolean.FALSE);
            return done;

        case 4:
            ViewJobHolder viewJobHolder = (ViewJobHolder)first;
            JobRegistry jobRegistry = (JobRegistry)second;
            h75 job = viewJobHolder.job;
            // The job is released before its reference is dropped, and the pending handle
            // completes with the unit value before it is cleared. A second call therefore finds
            // both null and does nothing.
            if (job != null) {
                job.release();
            }

            viewJobHolder.job = null;

            CompletionHandle completionHandle = jobRegistry.pending;
            if (completionHandle != null) {
                completionHandle.complete(done);
            }

            jobRegistry.pending = null;
            return done;

        case 5:
            SavedValue savedValue = (SavedValue)first;
            ValueConsumer consumer = (ValueConsumer)second;
            SavedValue savedValue2 = (SavedValue)input;

            // Intrinsics.areEqual is a null-safe equals, so the consumer is told about the input
            // only when it differs from the captured value.
            if (!Intrinsics.areEqual(savedValue, savedValue2)) {
                consumer.invoke(savedValue2);
            }

            return done;

        case 6:
            EffectScope effectScope = (EffectScope)first;
            ScreenState screenState = (ScreenState)second;
            DataEvent dataEvent = (DataEvent)input;
            // The coroutine is launched with default start and not awaited, so this branch returns
            // before the effect runs.
            BuildersKt.launch(effectScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new MainEffect(dataEvent, screenState, null, 8));
            return done;

        case 7:
            SQLiteConnection bookConnection = (SQLiteConnection)input;
            BookEntity bookEntity = (BookEntity)second;
            BookDao bookDao = (BookDao)first;
            // getClass acts as a null check here and in the other connection branches: a null
            // connection fails with NullPointerException before any SQL runs.
            bookConnection.getClass();
            bookDao.insertAdapter.insert(bookConnection, bookEntity);
            return done;

        case 8:
            SQLiteConnection updateConnection = (SQLiteConnection)input;
            ArrayList rows = (ArrayList)second;
            BookDao bookDao2 = (BookDao)first;
            updateConnection.getClass();

            BookInsertAdapter bookInsertAdapter = bookDao2.updateAdapter;
            // The update statement is prepared once and reused for every row; the reset after each
            // step clears it for the next bind.
            d94 updateStatement = updateConnection.statementFor(
                    "UPDATE OR ABORT `book_character` SET `id` = ?,`bookId` = ?,`name` = ?,`description` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?");

            // Each statement is closed with the failure that ended its use, if any
            try {
                int size = rows.size();
                for (int index = 0; index < size; index++) {
                    Object row = rows.get(index);
                    // Null rows are skipped without touching the statement.
                    if (row == null) {
                        continue;
                    }
                    bookInsertAdapter.bind(updateStatement, row);
                    updateStatement.advance();
                    updateStatement.reset();
                    // For each row, a SELECT changes() statement is prepared, stepped and read,
                    // then closed before the next row; if reading fails, it is closed with the
                    // thrown error.
                    d94 changesStatement = updateConnection.statementFor("SELECT changes()");
                    try {
                        changesStatement.advance();
                        changesStatement.getLong(0);
                    } catch (Throwable th) {
                        CloseableUtil.closeWith(changesStatement, th);
                        throw th;
                    }
                    CloseableUtil.closeWith(changesStatement, null);
                }
            } catch (Throwable th) {
                CloseableUtil.closeWith(updateStatement, th);
                throw th;
            }

            CloseableUtil.closeWith(updateStatement, null);
            return done;

        case 9:
            SQLiteConnection searchConnection = (SQLiteConnection)input;
            BookSearchEntity bookSearchEntity = (BookSearchEntity)second;
            BookSearchDao bookSearchDao = (BookSearchDao)first;
            searchConnection.getClass();
            bookSearchDao.insertAdapter.insert(searchConnection, bookSearchEntity);
            return done;

        case 10:
            SQLiteConnection queryConnection = (SQLiteConnection)input;
            String query = (String)first;
            BookSearchDao bookSearchDao2 = (BookSearchDao)second;
            queryConnection.getClass();
            // Only rows with isActive = 1 that match the full-text query are returned, as ids
            // converted from column 0.
            d94 searchStatement = queryConnection.statementFor("\n  SELECT id\n  FROM bookSearchFts\n  WHERE bookSearchFts MATCH ?\n  AND isActive = 1\n    ");
            try {
                // SQLite parameters are numbered from 1.
                searchStatement.putText(query, 1);
                ArrayList bookIds = new ArrayList();
                while (searchStatement.advance()) {
                    bookSearchDao2.converters.getClass();
                    bookIds.add(Converters.toBookId(searchStatement.readText(0)));
                }

                // An empty list is returned when nothing matches, and the finally block closes the
                // statement on both the return and any exception.
                return bookIds;
            } finally {
                searchStatement.close();
            }

        case 11:
            ChapterListState chapterListState = (ChapterListState)first;
            ValueConsumer consumer2 = (ValueConsumer)second;
            ListContentScope listScope = (ListContentScope)input;
            listScope.getClass();

            // Adds a fixed item, then the leading group, then the trailing group. The two groups
            // differ only in their list and in the variant numbers passed to ItemFactory and
            // ItemBinder.
            ListContentScope.addItem(listScope, null, NoopAction.content, 3);
            // The captured state is cast to ChapterList, so any other ChapterListState
            // implementation fails here with ClassCastException.
            ChapterList chapterList = (ChapterList)chapterListState;

            List list = chapterList.leadingItems;
            listScope.addItems(list.size(), null, new ItemFactory(1, list), new ComposableBlock(new ItemBinder(list, consumer2, 0), true, 802480018));

            List list2 = chapterList.trailingItems;
            listScope.addItems(list2.size(), null, new ItemFactory(2, list2), new ComposableBlock(new ItemBinder(list2, consumer2, 1), true, 802480018));
            return done;

        case 12:
            SQLiteConnection bookmarkConnection = (SQLiteConnection)input;
            BookmarkEntity bookmarkEntity = (BookmarkEntity)second;
            BookmarkDao bookmarkDao = (BookmarkDao)first;
            bookmarkConnection.getClass();
            bookmarkDao.insertAdapter.insert(bookmarkConnection, bookmarkEntity);
            return done;

        case 13:
            SQLiteConnection deleteConnection = (SQLiteConnection)input;
            BookmarkId bookmarkId = (BookmarkId)second;
            BookmarkDao bookmarkDao2 = (BookmarkDao)first;
            deleteConnection.getClass();
            d94 deleteStatement = deleteConnection.statementFor("DELETE FROM bookmark2 WHERE id = ?");
            try {
                bookmarkDao2.converters.getClass();
                bookmarkId.getClass();
                // The id is bound as text from its value's toString, and the delete runs once
                // without reading how many rows it removed.
                String idText = bookmarkId.value.toString();
                idText.getClass();
                deleteStatement.putText(idText, 1);
                deleteStatement.advance();
                return done;
            } finally {
                deleteStatement.close();
            }

        case 14:
            ValueConsumer consumer3 = (ValueConsumer)first;
            ProgressState progressState = (ProgressState)second;
            SwipeDirection swipeDirection = (SwipeDirection)input;
            swipeDirection.getClass();
            // Only a StartToEnd swipe forwards the current progress value; every other direction
            // is ignored.
            if (swipeDirection == SwipeDirection.StartToEnd) {
                consumer3.invoke(progressState.value);
            }
            return done;

        case 15:
            wd shape = (wd)first;
            w60 drawStyle = (w60)second;
            je2 drawScope = (je2)input;
            // The underlying content is drawn first so that the shape lands on top of it.
            drawScope.drawUnderlying();
            DrawUtils.drawShape(drawScope, shape, drawStyle, 0.0f, null, 60);
            return done;

        case 16:
            ProgressHolder progressHolder = (ProgressHolder)first;
            w60 drawStyle2 = (w60)second;
            je2 drawScope2 = (je2)input;
            drawScope2.drawUnderlying();
            // Same order as the branch above, but the shape drawn is the holder's outline.
            DrawUtils.drawShape(drawScope2, progressHolder.outline, drawStyle2, 0.0f, null, 60);
            return done;

        case 17:
            ErrorState errorState = (ErrorState)first;
            lp0 flow = (lp0)second;
            // Removes the captured flow from the error state's registry and ignores the input.
            errorState.registry.unregister(flow);
            return done;

        case 18:
            SQLiteConnection chapterConnection = (SQLiteConnection)input;
            ChapterEntity chapterEntity = (ChapterEntity)second;
            ChapterDao chapterDao = (ChapterDao)first;
            chapterConnection.getClass();
            chapterDao.insertAdapter.insert(chapterConnection, chapterEntity);
            return done;

        case 19:
            SQLiteConnection chapterQueryConnection = (SQLiteConnection)input;
            ChapterId chapterId = (ChapterId)second;
            ChapterDao chapterDao2 = (ChapterDao)first;
            chapterQueryConnection.getClass();
            d94 chapterStatement = chapterQueryConnection.statementFor("SELECT * FROM chapters2 WHERE id = ?");
            try {
                chapterDao2.converters.getClass();
                chapterId.getClass();
                chapterStatement.putText(chapterId.value, 1);
                // Column positions are looked up by name once, before stepping, so the reads below
                // do not depend on the table's column order.
                int idIndex = SQLiteStatementUtil.columnIndex(chapterStatement, "id");
                int nameIndex = SQLiteStatementUtil.columnIndex(chapterStatement, "name");
                int durationIndex = SQLiteStatementUtil.columnIndex(chapterStatement, "duration");
                int modifiedIndex = SQLiteStatementUtil.columnIndex(chapterStatement, "fileLastModified");
                int marksIndex = SQLiteStatementUtil.columnIndex(chapterStatement, "markData");
                int sizeIndex = SQLiteStatementUtil.columnIndex(chapterStatement, "fileSize");
                // Only the first matching row is read, and with no row the branch returns null.
                if (chapterStatement.advance()) {
                    ChapterId id = Converters.toChapterId(chapterStatement.readText(idIndex));
                    // name is the only column checked for NULL; when it is NULL, chapterName keeps
                    // its initial null.
                    if (!chapterStatement.isNull(nameIndex)) chapterName = chapterStatement.readText(nameIndex);
                    long duration = chapterStatement.getLong(durationIndex);
                    String modifiedText = chapterStatement.readText(modifiedIndex);
                    // fileLastModified is stored as text and converted to an Instant, and markData
                    // is stored as text that the DAO's converters turn into a mark list.
                    Instant modified = Converters.toInstant(modifiedText);
                    String marksText = chapterStatement.readText(marksIndex);
                    return new ChapterEntity(id, chapterName, duration, modified, chapterDao2.converters.toMarkList(marksText), chapterStatement.getLong(sizeIndex));
                }
                return null;
            } finally {
                chapterStatement.close();
            }

        case 20:
            SQLiteConnection chapterSearchConnection = (SQLiteConnection)input;
            ChapterSearchEntity chapterSearchEntity = (ChapterSearchEntity)second;
            ChapterSearchDao chapterSearchDao = (ChapterSearchDao)first;
            chapterSearchConnection.getClass();
            chapterSearchDao.insertAdapter.insert(chapterSearchConnection, chapterSearchEntity);
            return done;

        case 21:
            ItemGroup itemGroup = (ItemGroup)first;
            MutableValueState visibleState = (MutableValueState)second;
            ListContentScope listScope2 = (ListContentScope)input;
            listScope2.getClass();

            ArrayList list3 = itemGroup.items;
            listScope2.addItems(list3.size(),
                    new IndexedItemFactory(new MenuIconContent(5), list3, 4),
                    new ItemFormatter(2, list3),
                    new ComposableBlock(new GroupBinder(list3, itemGroup, visibleState), true, 2039820996));

            // The GROUP_END item is added after the group's items.
            ListContentScope.addItem(listScope2, null, AppComposables.GROUP_END, 3);
            return done;

        case 22:
            ShortcutKey shortcutKey = (ShortcutKey) first;
            MutableFlag flag = (MutableFlag) second;
            boolean keyMatched = ((ItemFilter) input).acceptsKey(shortcutKey);
            // The flag is sticky: once a key has matched, later calls keep found true whatever the
            // new input is. The result is the negation, so it stays true only until the first
            // match. For example, flag false with a match sets the flag true and returns false,
            // and every later call also returns false.
            if (flag.value || keyMatched) {
                found = true;
            }
            flag.value = found;
            return Boolean.valueOf(!found);

        case 23:
            FilterTarget filterTarget = (FilterTarget) first;
            MutableFlag flag2 = (MutableFlag) second;
            boolean targetMatched = ((ItemFilter) input).acceptsTarget(filterTarget);
            // Same sticky rule as the branch above, but matching on a filter target instead of a
            // shortcut key.
            if (flag2.value || targetMatched) {
                found = true;
            }
            flag2.value = found;
            return Boolean.valueOf(!found);

        case 24:
            ShareState shareState = (ShareState)first;
            w60 drawStyle3 = (w60)second;
            je2 drawScope3 = (je2)input;
            drawScope3.drawUnderlying();
            // The fill is drawn only while the share state is highlighted or focused; otherwise
            // only the underlying content is drawn.
            if ((Boolean) shareState.highlighted.getValue() || (Boolean) shareState.focused.getValue()) {
                DrawUtils.fillBounds(drawScope3, drawStyle3, 0L, 0L, 0.0f, null, 126);
            }
            return done;

        case 25:
            PagerState pagerState = (PagerState)first;
            ValueConsumer consumer4 = (ValueConsumer)second;
            LazyScope lazyScope = (LazyScope)input;
            lazyScope.getClass();

            // The page count is read from the pager state at this call and becomes the size of the
            // single interval added.
            int count = ((StateValue)pagerState.countState.getValue()).count();
            PageBinder binder = new PageBinder(pagerState, consumer4);
            lazyScope.intervals.addInterval(count,
                new AsyncHandler(yi2.preset, new ComposableBlock(binder, true, -1075785821)));

            return done;

        case 26:
            DragRequest dragRequest = (DragRequest)first;
            SliderDelegate sliderDelegate = (SliderDelegate)second;
            long offset2 = ((OffsetValue)input).packedValue;

            // Same axis extraction as the earlier drag branch, but reversal and orientation come
            // from the slider delegate.
            long scaledOffset = sliderDelegate.reversed ? OffsetMath.scale(-1.0f, offset2) : OffsetMath.scale(1.0f, offset2);
            DefaultsCompanion defaults = q81.instance;
            float intBitsToFloat2 = Float.intBitsToFloat((int)(sliderDelegate.orientation == orientation
                    ? scaledOffset & 0xffffffffL : scaledOffset >> 32));

            // The request kind picks the target. Kind 0 coerces the value and updates the target's
            // state, kind 1 passes the delta to a blur listener, and any other kind passes it to a
            // progress target.
            switch (dragRequest.kind) {
                case 0: ValueTarget valueTarget = (ValueTarget)dragRequest.target; AnimationHelper.update(valueTarget.state, valueTarget.coerce(intBitsToFloat2)); break;
                case 1: ((BlurHolder)dragRequest.target).listener.onDelta(intBitsToFloat2);break;
                default: ((ProgressTarget)dragRequest.target).onDelta(intBitsToFloat2); break;
            }

            return done;

        case 27:
            IntSink intSink = (IntSink)first;
            IntSink intSink2 = (IntSink)second;
            long packed = ((PackedValue)input).packed;
            // Splits one long into two ints: the high 32 bits go to the first sink and the low 32
            // bits to the second. For example, 0x00000005_00000007 sets 5 and 7.
            intSink.set((int)(packed >> 32));
            intSink2.set((int)(packed & 0xffffffffL));
            return done;

        // Same as kind 0, but the captured value is an error event.
        case 28:
            ((ErrorSink)first).release((ErrorEvent) second);
            return done;

        default:
            // Any kind outside 0 to 28 lands here and adds the list start item before the
            // provider's items.
            ItemProvider itemProvider = (ItemProvider)first;
            ValueConsumer consumer5 = (ValueConsumer)second;
            ListContentScope listScope3 = (ListContentScope)input;
            listScope3.getClass();

            ListContentScope.addItem(listScope3, null, AppComposables.LIST_START, 3);
            List list4 = itemProvider.items;
            listScope3.addItems(list4.size(), null, new ItemFactory(5, list4), new ComposableBlock(new ItemBinder(list4, consumer5, 2), true, 802480018));
            return done;
        }
        } catch (Throwable thrown) {
            // Everything a branch throws, including checked exceptions, is rethrown as the same
            // object. sneakyThrow never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable unchanged, even when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at run time, so the original throwable
        // propagates without any wrapping.
        throw (T) thrown;
    }
}
