/*
 * Holds a screen model's collaborators, all passed in through the constructor and kept in public
 * final fields, together with two state cells that are created here: an expanded flag and the
 * current text. Nothing in this class calls the collaborators. It only stores them and exposes the
 * text cell's value through a typed getter.
 */
package unnamed;

public final class EditorState extends ScreenModel {
    public final ScopeHandle scope;

    public final StateCell expanded;
    public final StateCell text;

    public final SyncGate repository;
    public final SyncService onSaved;
    public final SyncService onCancel;
    public final SyncService onShare;
    public final SyncService onDelete;

    public final SourceGateway dataSource;
    public final PreferencesStore preferences;
    public final HistoryStore history;
    public final HistoryStore drafts;
    public final TextFormatter formatter;
    public final TextParser parser;
    public final EventTracker clipboard;

    public final EventTracker tracker;
    public final Connector network;
    public final ClockSource clock;
    public final ResetStep cache;

    /**
     * Constructor arguments come in a different order from the fields, so callers must follow this
     * parameter list rather than the field layout.
     */
    public EditorState(
            ScopeHandle scope,
            SyncGate repository,
            SourceGateway dataSource,
            PreferencesStore preferences,
            SyncService onSaved,
            SyncService onCancel,
            ClockSource clock,
            TextFormatter formatter,
            TextParser parser,
            HistoryStore history,
            ResetStep cache,
            Connector network,
            HistoryStore drafts,
            EventTracker clipboard,
            SyncService onShare,
            SyncService onDelete,
            EventTracker tracker) {
        this.scope = scope;
        this.repository = repository;
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.onSaved = onSaved;
        this.onCancel = onCancel;
        this.clock = clock;
        this.formatter = formatter;
        this.parser = parser;
        this.history = history;
        this.cache = cache;
        this.network = network;
        this.drafts = drafts;
        this.clipboard = clipboard;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.tracker = tracker;
        // Both cells start in a fixed state, collapsed and with empty text, whatever arguments are
        // passed.
        this.expanded = ComposeUtils.createMutableState((Boolean) false);
        this.text = ComposeUtils.createMutableState("");
    }



    public final String getText()
    {
        // Casts the cell's untyped value to String, so a non-String value written into the cell
        // elsewhere would throw ClassCastException here.
        return (String)this.text.getValue();
    }


}
