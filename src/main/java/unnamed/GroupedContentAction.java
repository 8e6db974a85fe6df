/*
 * Builds the contents of a grouped scrolling collection: an optional top header, then for each
 * group a sticky header and, when expanded, one row per entry, and finally a fixed footer. Variant
 * 0 targets a grid scope and every other variant targets a list scope; both follow the same steps
 * in the map's iteration order. keySelector decides whether each group is expanded, and
 * titleSelector feeds the header. sortKey, countSelector and layoutOptions are passed on to each
 * entry row.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GroupedContentAction implements ValueConsumer {

    /**
     * Maps each group key to a map of entries; a group whose map is empty produces nothing, not
     * even a header.
     */
    public final Map groups;
    public final Callback headerBuilder;
    public final ValueConsumer keySelector;
    public final ValueConsumer titleSelector;
    public final ValueConsumer sortKey;
    public final ValueConsumer countSelector;
    public final RowSettings layoutOptions;
    public final boolean showHeader;
    public final int variant;

    public GroupedContentAction(boolean displayHeader, Map groups, Callback headerBuilder, ValueConsumer keySelector,
                                ValueConsumer titleSelector, ValueConsumer sortKey, ValueConsumer countSelector, RowSettings layoutOptions, int variant) {
        this.variant = variant;
        this.showHeader = displayHeader;
        this.groups = groups;
        this.headerBuilder = headerBuilder;
        this.keySelector = keySelector;
        this.titleSelector = titleSelector;
        this.sortKey = sortKey;
        this.countSelector = countSelector;
        this.layoutOptions = layoutOptions;
    }

    @Override
    public final Object accept(Object receiver) {
        switch (this.variant) {
            default: {
                ListContentScope receiver2 = (ListContentScope) receiver;
                if (this.showHeader) {
                    HeaderLambda headerCall = new HeaderLambda(3, this.headerBuilder);
                    // The top header is added before any group, so when showHeader is set it
                    // always sits at the start.
                    ListContentScope.addItem(receiver2, null, new ComposableBlock(headerCall, true, -12844094), 3);
                }
                for (Map.Entry entry : (Set<Map.Entry>) this.groups.entrySet()) {
                    GroupKey groupKey = (GroupKey) entry.getKey();
                    Map opaqueInfos = (Map) entry.getValue();
                    if (!opaqueInfos.isEmpty()) {
                        // keySelector must return a Boolean; the cast unboxes it, so a null result
                        // throws.
                        boolean isExpanded = (Boolean) this.keySelector.accept(groupKey);
                        ListHeaderContent headerContent = new ListHeaderContent(opaqueInfos, groupKey, this.titleSelector, isExpanded);
                        ComposableBlock wrappedHeader = new ComposableBlock(headerContent, true, 925724406);
                        IntervalList scope = receiver2.intervals;
                        IntList indices = receiver2.headerIndices;
                        // The header index list is created on first use and kept on the scope, so
                        // later headers append to the same list.
                        if (indices == null) {
                            indices = new IntList();
                            receiver2.headerIndices = indices;
                        }
                        // Reads the scope's current size before the header is added, so the
                        // recorded value is the position the header itself takes; the sticky
                        // wrapper gets the same number.
                        indices.add(scope.size);
                        StickyHeaderWrapper adaptedHeader = new StickyHeaderWrapper(scope.size, 0, wrappedHeader);
                        receiver2.addStickyHeader(groupKey, "header", new ComposableBlock(adaptedHeader, true, -1588696110));
                        if (isExpanded) {
                            // The entries are turned into a list once, so rows can be looked up by
                            // index. The same list backs the key lookup, the type lookup and the
                            // row content, which keeps all three aligned.
                            List sortedOpaqueInfos = MapUtils.toEntryList(opaqueInfos);
                            KeyFactory keyExtractor = new KeyFactory(12);
                            KeyFactory typeExtractor = new KeyFactory(13);
                            int groupSize = sortedOpaqueInfos.size();
                            IndexedLookup keyFunction = new IndexedLookup(keyExtractor, sortedOpaqueInfos, 12);
                            IndexedLookup typeFunction = new IndexedLookup(typeExtractor, sortedOpaqueInfos, 13);
                            EntryRowContent opaqueCountExpr = new EntryRowContent(sortedOpaqueInfos,
                                this.sortKey,
                                this.countSelector,
                                this.layoutOptions,
                                3);
                            // Adds groupSize rows in one call; for each row index, the two lookups
                            // supply its key and its content type.
                            receiver2.addItems(groupSize, keyFunction, typeFunction, new ComposableBlock(opaqueCountExpr, true, 802480018));
                        }
                    }
                }
                // The footer is added after all groups, whether or not any group produced rows.
                ListContentScope.addItem(receiver2, null, ListDefaults.FOOTER_CONTENT, 3);
                return UnitValue.INSTANCE;
            }
            case 0: {
                // Grid counterpart of the list steps above. Each added item also gets a SpanLambda
                // for its span, and no header index list is kept.
                GridContentScope receiver2 = (GridContentScope) receiver;
                if (this.showHeader) {
                    SpanLambda emptyKey = new SpanLambda(14);
                    HeaderLambda headerCall = new HeaderLambda(2, this.headerBuilder);
                    GridContentScope.addItem(receiver2, null, emptyKey, new ComposableBlock(headerCall, true, 1791949305), 5);
                }
                for (Map.Entry entry : (Set<Map.Entry>) this.groups.entrySet()) {
                    GroupKey groupKey = (GroupKey) entry.getKey();
                    Map opaqueInfos = (Map) entry.getValue();
                    if (!opaqueInfos.isEmpty()) {
                        boolean isExpanded = (Boolean) this.keySelector.accept(groupKey);
                        SpanLambda headerKey = new SpanLambda(15);
                        GridHeaderContent headerContent = new GridHeaderContent(opaqueInfos,
                            groupKey,
                            this.titleSelector,
                            isExpanded);
                        ComposableBlock wrappedHeader = new ComposableBlock(headerContent, true, 1183803577);
                        receiver2.addStickyHeader(groupKey, headerKey, "header", wrappedHeader);
                        if (isExpanded) {
                            List sortedOpaqueInfos = MapUtils.toEntryList(opaqueInfos);
                            SpanLambda keyExtractor = new SpanLambda(16);
                            SpanLambda typeExtractor = new SpanLambda(17);
                            int groupSize = sortedOpaqueInfos.size();
                            IndexedLookup keyFunction = new IndexedLookup(keyExtractor, sortedOpaqueInfos, 8);
                            IndexedLookup typeFunction = new IndexedLookup(typeExtractor, sortedOpaqueInfos, 9);
                            EntryRowContent opaqueCountExpr = new EntryRowContent(sortedOpaqueInfos,
                                this.sortKey,
                                this.countSelector,
                                this.layoutOptions,
                                2);
                            receiver2.addItems(groupSize, keyFunction, typeFunction, new ComposableBlock(opaqueCountExpr, true, -1117249557));
                        }
                    }
                }
                GridContentScope.addItem(receiver2, null, new SpanLambda(18), SharedFactories.FOOTER_CONTENT, 5);
                return UnitValue.INSTANCE;
            }
        }
    }
}
