/*
 * Per-index item content for a lazy list, with two behaviours picked by the constructor. Variant 0
 * shows a ListEntry with remembered click and exit callbacks. Variant 1 wraps a ContentItem in an
 * animated item that uses three spring specs. Both read the item at the given index from items, so
 * the index must be in range, and both skip the whole group when the composer reports that
 * execution is not needed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComposableLambdaImpl implements QuadFunction {

    /**
     * Raw list; variant 1 casts it to ArrayList when reading.
     */
    public final List items;
    public final Object onEnter;
    public final ValueConsumer action;
    public final Object onExit;
    public final int variant;

    /**
     * Selects variant 0; invoke casts onEnter back to ListOptions and onExit back to EntryHandler.
     */
    public ComposableLambdaImpl(List items, ListOptions onEnter, ValueConsumer action, EntryHandler onExit) {
        this.variant = 0;
        this.items = items;
        this.onEnter = onEnter;
        this.action = action;
        this.onExit = onExit;
    }

    /**
     * Selects variant 1; here all three callbacks are ValueConsumers, and invoke casts them back.
     */
    public ComposableLambdaImpl(ArrayList items, ValueConsumer action, ValueConsumer onEnter, ValueConsumer onExit) {
        this.variant = 1;
        this.items = items;
        this.action = action;
        this.onEnter = onEnter;
        this.onExit = onExit;
    }

    @Override
    public final Object invoke(Object receiver, Object index, Object param3, Object param4) {
        switch (this.variant) {
            default: {
                LazyItemScopeRef itemScope = (LazyItemScopeRef) receiver;
                int i = ((Number) index).intValue();
                ComposerHandle composer = (ComposerHandle) param3;
                int changed = ((Number) param4).intValue();
                int flags = changed;
                // When bits 2 and 4 of changed are both clear, the caller did not report whether
                // the scope changed, so the composer is asked and 2 (same) or 4 (changed) is set.
                // Bits 16 and 32 do the same for the index.
                if ((changed & 6) == 0) {
                    flags |= !composer.changed(itemScope) ? 2 : 4;
                }
                if ((changed & 48) == 0) {
                    flags |= !composer.changedInt(i) ? 16 : 32;
                }
                // ok is false only when bits 2, 16 and 128 are all set and bit 1 is clear;
                // otherwise the composer is told execution may be needed.
                boolean ok = (flags & 147) != 146;
                if (!composer.shouldExecute(flags & 1, ok)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                ContentItem item = (ContentItem) ((ArrayList) this.items).get(i);
                composer.startGroup(1092311698);
                VisibilityThreshold defaultThreshold = SpringDefaults.DEFAULT;
                ItemAnimationSpecs anim = new ItemAnimationSpecs(
                    CloseableUtil.createSpring(0.0f, 400.0f, null, 5),
                    CloseableUtil.createSpring(0.0f, 400.0f, new ResultHolder(4294967297L), 1),
                    CloseableUtil.createSpring(0.0f, 400.0f, null, 5)
                );
                // Hands the item, its action, the enter and exit consumers and the springs to the
                // animated item helper.
                ListUtils2.animatedItem(item, this.action, (ValueConsumer) this.onEnter, (ValueConsumer) this.onExit, anim, composer, 8);
                composer.endGroup(false);
                return UnitValue.INSTANCE;
            }
            case 0: {
                LazyItemScopeRef itemScope = (LazyItemScopeRef) receiver;
                int i = ((Number) index).intValue();
                ComposerHandle composer = (ComposerHandle) param3;
                int changed = ((Number) param4).intValue();
                int flags = changed;
                if ((changed & 6) == 0) {
                    flags |= !composer.changed(itemScope) ? 2 : 4;
                }
                if ((changed & 48) == 0) {
                    flags |= !composer.changedInt(i) ? 16 : 32;
                }
                boolean ok = (flags & 147) != 146;
                if (composer.shouldExecute(flags & 1, ok)) {
                    ListEntry entry = (ListEntry) this.items.get(i);
                    composer.startGroup(-1086065421);
                    boolean isImage = ((ListOptions) this.onEnter).enabled;
                    boolean isChanged = composer.changed(this.action) | composer.changedInstance(entry);
                    // Rebuilds the click callback only when the action or the entry instance
                    // changed, or when nothing was remembered yet; otherwise the earlier instance
                    // is reused across recompositions.
                    Object action2 = composer.rememberedValue();
                    if (isChanged || action2 == ComposerSlots.EMPTY) {
                        action2 = new EntryCallback(this.action, entry, 0);
                        composer.updateRememberedValue(action2);
                    }
                    Callback onClick = (Callback) action2;
                    // The exit callback is keyed only on the entry, so a changed action alone does
                    // not recreate it.
                    boolean isChanged2 = composer.changedInstance(entry);
                    Object exit = composer.rememberedValue();
                    if (isChanged2 || exit == ComposerSlots.EMPTY) {
                        exit = new EntryCallback(1, entry, (EntryHandler) this.onExit, false);
                        composer.updateRememberedValue(exit);
                    }
                    ObjectUtils.showItem(entry, isImage, onClick, (Callback) exit, composer, 8);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
