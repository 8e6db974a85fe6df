/*
 * Two coroutine bodies share one class, and the integer kind picks which one runs. In kind 0, a
 * list of link entries and a list of usage entries become per-group summaries and a StatsSummary
 * of listening totals, averages, maxima, streaks, week-over-week change and a twelve-month series.
 * In kind 1, a playback state and a track become a pair of a flag (whether the state is Playing)
 * and the track's item. invoke always builds a fresh instance, stores its first two arguments in
 * primary and secondary, and calls invokeSuspend on that instance, which reads them back. All
 * dates use the system default zone, the current local date and the default locale, read once at
 * the start of kind 0.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance serves one kind; the two untyped fields carry the arguments from invoke to
 * invokeSuspend.
 */
public final class SummaryCoroutine extends CoroutineBase implements SuspendFunction3 {
   /**
    * Holds the link list for kind 0 or the PlaybackState for kind 1; it is set by invoke before
    * invokeSuspend reads it.
    */
   public Object primary;
   /**
    * Holds the usage list for kind 0 or the TrackInfo for kind 1.
    */
   public Object secondary;
   /**
    * Selects the body: 0 runs the statistics computation, and any other value runs the playback
    * pairing.
    */
   public final int kind;

   /**
    * The arity and completion go to the superclass unchanged; invoke always passes arity 3 and
    * keeps the kind of the receiving instance.
    */
   public SummaryCoroutine(int arity, Continuation completion, int kind) {
      super(arity, completion);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            List links = (List) p1;
            List usages = (List) p2;
            Continuation completion = (Continuation) p3;
            SummaryCoroutine coroutine = new SummaryCoroutine(3, completion, 0);
            coroutine.primary = links;
            coroutine.secondary = usages;
            return coroutine.invokeSuspend(unit);
         }
         default: {
            PlaybackState state = (PlaybackState) p1;
            TrackInfo track = (TrackInfo) p2;
            Continuation completion = (Continuation) p3;
            SummaryCoroutine coroutine = new SummaryCoroutine(3, completion, 1);
            coroutine.primary = state;
            coroutine.secondary = track;
            return coroutine.invokeSuspend(unit);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Both branches return their result directly from this call.
      switch (this.kind) {
         case 0: {
            List allLinks = (List) this.primary;
            List todayUsages = (List) this.secondary;
            ResultKt.throwOnFailure(result);
            // The zone, date and locale are read once, so every date bucket, the "today" lookups
            // and the formatted strings below agree on the same clock and locale.
            ZoneId zone = ZoneId.systemDefault();
            LocalDate today = LocalDate.now();
            Locale locale = Locale.getDefault();
            DateTimeFormatter dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale);
            // With no usages, the grouping block is skipped, and linkedRoots stays the empty list
            // that is passed on to StatsSummary.
            boolean noUsages = todayUsages.isEmpty();
            List linkedRoots = EmptyList.INSTANCE;
            Iterable usages;
            if (noUsages) {
               usages = todayUsages;
            } else {
               // A link whose source is itself a usage source is always its own root, without any
               // path matching.
               HashSet rootSources = new HashSet<>();
               for (Object usage : todayUsages) {
                  rootSources.add(((UsageEntry) usage).source);
               }
               // Usages whose source has no path are left out here, so links can only be attached
               // to them by an exact source match.
               ArrayList rootPaths = new ArrayList<>();
               for (UsageEntry usage : (List<UsageEntry>) todayUsages) {
                  String path = PathUtils.toPath(usage.source.location);
                  if (path != null) {
                     rootPaths.add(new KeyPair(usage.source, path));
                  }
               }

               // Each link is attached to the deepest usage root whose path contains the link's path.
               HashMap resolvedRoots = new HashMap<>();
               LinkedHashMap linksByRoot = new LinkedHashMap<>();
               for (Object link : allLinks) {
                  SourceRef source = ((LinkEntry) link).source;
                  Object resolved = resolvedRoots.get(source);
                  if (resolved == null) {
                     // The link's own source is the fallback root whenever no usage root contains
                     // its path.
                     SourceRef root = source;
                     if (!rootSources.contains(source)) {
                        String path = PathUtils.toPath(source.location);
                        if (path != null) {
                           ArrayList candidates = new ArrayList<>();
                           for (Object candidate : rootPaths) {
                              String rootPath = (String) ((KeyPair) candidate).secondary;
                              // The "/" suffix stops partial name matches: with root path /m/a,
                              // the path /m/a/x matches, but /m/ab does not.
                              if (path.equals(rootPath) || StringExt.startsWith(path, rootPath + "/", false)) {
                                 candidates.add(candidate);
                              }
                           }
                           // This picks the candidate with the longest root path. For link path
                           // /m/a/b/c with roots /m/a and /m/a/b, it picks /m/a/b. On equal
                           // lengths the first candidate stays, because only a strictly longer
                           // path replaces it.
                           Iterator candidateIterator = candidates.iterator();
                           Object best;
                           if (!candidateIterator.hasNext()) {
                              best = null;
                           } else {
                              best = candidateIterator.next();
                              if (candidateIterator.hasNext()) {
                                 int bestLength = ((String) ((KeyPair) best).secondary).length();
                                 do {
                                    Object next = candidateIterator.next();
                                    int length = ((String) ((KeyPair) next).secondary).length();
                                    if (bestLength < length) {
                                       best = next;
                                       bestLength = length;
                                    }
                                 } while (candidateIterator.hasNext());
                              }
                           }
                           KeyPair bestRoot = (KeyPair) best;
                           if (bestRoot != null && bestRoot.primary != null) {
                              root = (SourceRef) bestRoot.primary;
                           }
                        }
                     }
                     // The result is cached even when it equals the source itself, so later links
                     // with that source skip the search.
                     resolvedRoots.put(source, root);
                     resolved = root;
                  }
                  SourceRef rootKey = (SourceRef) resolved;
                  Object group = linksByRoot.get(rootKey);
                  if (group == null) {
                     group = new ArrayList<>();
                     linksByRoot.put(rootKey, group);
                  }
                  ((List) group).add(link);
               }

               usages = todayUsages;
               // Usages are grouped by groupKey in first-seen order; each group yields at most one
               // summary.
               LinkedHashMap usagesByKey = new LinkedHashMap<>();
               for (Object usage : usages) {
                  String groupKey = ((UsageEntry) usage).groupKey;
                  Object group = usagesByKey.get(groupKey);
                  if (group == null) {
                     group = new ArrayList<>();
                     usagesByKey.put(groupKey, group);
                  }
                  ((List) group).add(usage);
               }

               ArrayList summaries = new ArrayList<>();
               for (Map.Entry entry : (Set<Map.Entry>) usagesByKey.entrySet()) {
                  String key = (String) entry.getKey();
                  List value = (List) entry.getValue();
                  // Each usage is paired with every link attached to its source, including links
                  // from deeper paths; a source without links gets an empty list.
                  ArrayList usageLinks = new ArrayList<>(SizeHints.collectionSizeOrDefault(value, 10));
                  for (UsageEntry usage : (List<UsageEntry>) value) {
                     List links = (List) linksByRoot.get(usage.source);
                     if (links == null) {
                        links = EmptyList.INSTANCE;
                     }
                     usageLinks.add(new KeyPair(usage, links));
                  }
                  // groupLinks is the flattened list of all attached links in the group; it drives
                  // the listened time, the link count and the first-start date.
                  ArrayList groupLinks = new ArrayList<>();
                  for (Object pair : usageLinks) {
                     CollectionOps.addAll(groupLinks, (Iterable) ((KeyPair) pair).secondary);
                  }
                  // ownLinks keeps, per usage, only the links whose source is exactly the usage
                  // source, so links attached through a parent path can never count as finished.
                  ArrayList ownLinks = new ArrayList<>(SizeHints.collectionSizeOrDefault(usageLinks, 10));
                  for (Object pair : usageLinks) {
                     UsageEntry usage = (UsageEntry) ((KeyPair) pair).primary;
                     Iterable links = (List) ((KeyPair) pair).secondary;
                     ArrayList matching = new ArrayList<>();
                     for (Object link : links) {
                        if (Equality.areEqual(((LinkEntry) link).source, usage.source)) {
                           matching.add(link);
                        }
                     }
                     ownLinks.add(new KeyPair(usage, matching));
                  }

                  // Links explicitly marked with status 2.
                  ArrayList completedLinks = new ArrayList<>();
                  for (Object pair : ownLinks) {
                     Iterable links = (List) ((KeyPair) pair).secondary;
                     ArrayList completed = new ArrayList<>();
                     for (Object link : links) {
                        Integer status = ((LinkEntry) link).status;
                        // A null status is skipped before unboxing, so only links with status 2
                        // are kept.
                        if (status == null || status.intValue() != 2) {
                           continue;
                        }
                        completed.add(link);
                     }
                     CollectionOps.addAll(completedLinks, completed);
                  }

                  // Links without status that ended near the end of the last file.
                  ArrayList inferredLinks = new ArrayList<>();
                  for (Object pair : ownLinks) {
                     UsageEntry usage = (UsageEntry) ((KeyPair) pair).primary;
                     Iterable links = (List) ((KeyPair) pair).secondary;
                     FileRef lastFile = usage.lastFile;
                     long totalMs = usage.totalMs;
                     List finishing;
                     // Inference needs both a last file and a positive total; otherwise the usage
                     // adds nothing to the inferred list.
                     if (lastFile != null && totalMs > 0L) {
                        ValueSupplier supplier = new ValueSupplier(27, usage);
                        LazyValue lastFilePath = new LazyValue(supplier);
                        // The threshold is the later of one minute before the end and the halfway
                        // point. For a 600000 ms total it is 540000. For a 90000 ms total, 30000
                        // is below the half of 45000, so 45000 is used.
                        long threshold = totalMs - 60000L;
                        long half = totalMs / 2L;
                        if (threshold < half) {
                           threshold = half;
                        }
                        ArrayList matching = new ArrayList<>();
                        finishing = matching;
                        for (Object link : links) {
                           LinkEntry linkEntry = (LinkEntry) link;
                           // Only links without a status are inferred; links with any status are
                           // handled by the status rule above or ignored.
                           if (linkEntry.status == null) {
                              // The end file is preferred, and the start file is used when no end
                              // file is recorded.
                              FileRef file = linkEntry.endFile;
                              if (file == null) {
                                 file = linkEntry.startFile;
                              }
                              // A link qualifies when its position has reached the threshold and
                              // its file is the usage's last file, either as an equal object or by
                              // equal path; the path value is computed lazily, only when the
                              // objects differ.
                              if (linkEntry.positionMs >= threshold
                                      && (Equality.areEqual(file, usage.lastFile)
                                      || Equality.areEqual(PathUtils.toPath(file.location), (String) lastFilePath.getValue()))) {
                                 matching.add(link);
                              }
                           }
                        }
                     } else {
                        finishing = EmptyList.INSTANCE;
                     }
                     CollectionOps.addAll(inferredLinks, finishing);
                  }

                  // Finished links are the status-2 links followed by the inferred ones; both feed
                  // the latest-end date and the decision to emit a summary.
                  ArrayList finishedLinks = CollectionOps.plus(completedLinks, inferredLinks);
                  // The latest end instant among finished links is found in one pass; it stays
                  // null when there are none.
                  Iterator finishedIterator = finishedLinks.iterator();
                  Instant lastEnd;
                  if (!finishedIterator.hasNext()) {
                     lastEnd = null;
                  } else {
                     lastEnd = ((LinkEntry) finishedIterator.next()).end;
                     while (finishedIterator.hasNext()) {
                        Instant end = ((LinkEntry) finishedIterator.next()).end;
                        if (lastEnd.compareTo(end) < 0) {
                           lastEnd = end;
                        }
                     }
                  }

                  // A usage flagged completed is enough to emit a summary even when no link
                  // finished.
                  boolean anyCompleted = false;
                  for (Object usage : value) {
                     if (((UsageEntry) usage).completed) {
                        anyCompleted = true;
                        break;
                     }
                  }

                  GroupSummary summary;
                  // A group with neither a completed usage nor a finished link produces no summary
                  // and is dropped.
                  if (!anyCompleted && finishedLinks.isEmpty()) {
                     summary = null;
                  } else {
                     // lastDate is null when the summary exists only because a usage is flagged
                     // completed.
                     LocalDate lastDate = lastEnd != null ? lastEnd.atZone(zone).toLocalDate() : null;
                     // The first usage in the group with a non-null detail supplies it; if none
                     // has one, the detail stays null.
                     EntryDetail detail = null;
                     for (Object usage : value) {
                        detail = ((UsageEntry) usage).detail;
                        if (detail != null) {
                           break;
                        }
                     }
                     // Listened time sums the durations of every attached link, finished or not.
                     long listenedMs = 0L;
                     for (Object link : groupLinks) {
                        listenedMs += ((LinkEntry) link).durationMs;
                     }
                     int linkCount = groupLinks.size();
                     int completedCount = completedLinks.size();
                     // The count is reported only when every finished link is status 2. For
                     // example, 3 completed and 0 inferred gives 3, while 3 completed and 1
                     // inferred gives null.
                     Integer completedOnly = completedCount > 0 && inferredLinks.isEmpty() ? Integer.valueOf(completedCount) : null;
                     // The earliest start among all group links gives the first date; it is null
                     // when the group has no links.
                     Iterator groupIterator = groupLinks.iterator();
                     Instant firstStart;
                     if (!groupIterator.hasNext()) {
                        firstStart = null;
                     } else {
                        firstStart = ((LinkEntry) groupIterator.next()).start;
                        while (groupIterator.hasNext()) {
                           Instant start = ((LinkEntry) groupIterator.next()).start;
                           if (firstStart.compareTo(start) > 0) {
                              firstStart = start;
                           }
                        }
                     }
                     String firstDateText = firstStart != null ? firstStart.atZone(zone).toLocalDate().format(dateFormatter) : null;
                     String lastDateText = lastDate != null ? lastDate.format(dateFormatter) : null;
                     summary = new GroupSummary(key, detail, listenedMs, linkCount, completedOnly, firstDateText, lastDate, lastDateText);
                  }
                  if (summary != null) {
                     summaries.add(summary);
                  }
               }
               // The summaries are sorted by a comparator built from Comparators(4) and wrapped in
               // ComparatorAdapter(2, ...); linkedRoots then holds that sorted list.
               Comparators keyOrder = new Comparators(4);
               linkedRoots = CollectionOps.sortedWith(summaries, new ComparatorAdapter(2, keyOrder));
            }

            // This counts distinct group keys among usages, keeping the first of each. It runs on
            // both paths, so with no usages the count is 0.
            HashSet seenKeys = new HashSet<>();
            ArrayList distinctUsages = new ArrayList<>();
            for (Object usage : usages) {
               if (seenKeys.add(((UsageEntry) usage).groupKey)) {
                  distinctUsages.add(usage);
               }
            }
            int unresolvedRoots = distinctUsages.size();
            int resolvedToSummaries = linkedRoots.size();
            StatsSummary stats;
            // With no links, every statistic is copied from StatsSummary.EMPTY; only the two
            // counts and linkedRoots come from this call.
            if (allLinks.isEmpty()) {
               StatsSummary empty = StatsSummary.EMPTY;
               long totalDuration = empty.totalMs;
               long todayDuration = empty.todayMs;
               long weekDuration = empty.weekMs;
               long monthDuration = empty.monthMs;
               Integer durationChange = empty.weekChange;
               String firstLinkDate = empty.firstDate;
               List last12Months = empty.last12Months;
               long avgDaily = empty.averageMs;
               long maxDaily = empty.maxDailyMs;
               String maxDailyDate = empty.maxDailyDate;
               long maxMonthly = empty.maxMonthlyMs;
               String maxMonthlyDate = empty.maxMonthlyDate;
               int currentStreak = empty.currentStreak;
               int longestStreak = empty.longestStreak;
               String mostActive = empty.mostActiveDay;
               stats = new StatsSummary(
                  totalDuration,
                  todayDuration,
                  weekDuration,
                  monthDuration,
                  durationChange,
                  firstLinkDate,
                  resolvedToSummaries,
                  unresolvedRoots,
                  last12Months,
                  avgDaily,
                  maxDaily,
                  maxDailyDate,
                  maxMonthly,
                  maxMonthlyDate,
                  currentStreak,
                  longestStreak,
                  mostActive,
                  linkedRoots
               );
            } else {
               // The locale's week definition decides the first day of the week used by the week
               // total and the week-over-week change.
               WeekFields weekFields = WeekFields.of(locale);
               DateTotals linksByDate = new DateTotals();

               for (LinkEntry usage : (List<LinkEntry>) allLinks) {
                  Instant startInstant = usage.start;
                  long durationMs = usage.durationMs;
                  LocalDate reference = startInstant.atZone(zone).toLocalDate();
                  Instant endTarget = usage.end;
                  LocalDate referencesList = endTarget.atZone(zone).toLocalDate();
                  Instant startTarget = usage.start;
                  // The span between end and start is measured separately from durationMs; the
                  // duration is what gets distributed, and the span is only the divisor.
                  long keys = endTarget.toEpochMilli() - startTarget.toEpochMilli();
                  Map dayShares;
                  // A link is split only when it starts and ends on different local dates and has
                  // a positive span; otherwise all of its duration goes to the start date.
                  if (!Equality.areEqual(reference, referencesList) && keys > 0L) {
                     // Spread the duration over the days the link spans, proportional to the overlap.
                     LinkedHashMap shares = new LinkedHashMap<>();
                     dayShares = shares;
                     long assigned = 0L;
                     // Each day from the start date to the end date is clamped to the link's
                     // interval. For example, a link from 23:00 to 01:00 with a span of 7200000 ms
                     // and a duration of 6000000 ms gives each day an overlap of 3600000 and a
                     // share of 3600000 × 6000000 / 7200000 = 3000000.
                     for (LocalDate day = reference; day.compareTo(referencesList) <= 0; day = day.plusDays(1L)) {
                        Instant dayStart = day.atStartOfDay(zone).toInstant();
                        if (startTarget.compareTo(dayStart) >= 0) {
                           dayStart = startTarget;
                        }
                        Instant dayEnd = day.plusDays(1L).atStartOfDay(zone).toInstant();
                        if (endTarget.compareTo(dayEnd) <= 0) {
                           dayEnd = endTarget;
                        }
                        long overlap = dayEnd.toEpochMilli() - dayStart.toEpochMilli();
                        if (overlap > 0L) {
                           long share = overlap * durationMs / keys;
                           dayShares.put(day, share);
                           assigned += share;
                        }
                     }
                     // Days are inserted in ascending order, so the last key is the latest day
                     // with a positive overlap.
                     LocalDate lastDay = null;
                     for (Object day : shares.keySet()) {
                        lastDay = (LocalDate) day;
                     }
                     // The rounding remainder goes to the last day.
                     if (lastDay != null) {
                        // Integer division can lose milliseconds. With a duration of 1000 and
                        // overlaps of 1 and 2 in a span of 3, the shares are 333 and 666, and the
                        // last day becomes 667, so the shares add up to exactly the duration.
                        dayShares.put(lastDay, durationMs - assigned + ((Number) MapOps.getValue(dayShares, lastDay)).longValue());
                     }
                  } else {
                     dayShares = Collections.singletonMap(reference, durationMs);
                  }

                  for (Map.Entry share : (Set<Map.Entry>) dayShares.entrySet()) {
                     LocalDate date = (LocalDate) share.getKey();
                     Long ms = ((Number) share.getValue()).longValue();
                     SumFunction sumFunction = SumFunction.INSTANCE;
                     // Shares for the same date from different links are summed into one daily
                     // total.
                     linksByDate.merge(date, ms, new SumMerger());
                  }
               }

               DateTotals dailyTotals = linksByDate.build();
               // The grand total is summed from link durations directly, not from the daily
               // buckets.
               long totalMs = 0L;
               for (Object link : allLinks) {
                  totalMs += ((LinkEntry) link).durationMs;
               }

               // Today's total falls back to 0 when no link touched today.
               Long todayValue = (Long) dailyTotals.get(today);
               long todayTotalPlusCurrentUsage = todayValue != null ? todayValue.longValue() : 0L;
               // This is the first day of the current week under the locale's rules; for a
               // Monday-start week and a Thursday today, it is the preceding Monday.
               LocalDate cardinality = today.with(weekFields.dayOfWeek(), 1L);
               long weekBlock = 0L;

               // Every bucket dated on or after the week start counts toward this week, with no
               // upper bound.
               for (Object element : (DateTotalsView) dailyTotals.entrySet()) {
                  Map.Entry it = (Map.Entry) element;
                  if (((LocalDate) it.getKey()).compareTo(cardinality) >= 0) {
                     weekBlock = ((Number) it.getValue()).longValue() + weekBlock;
                  }
               }

               long thisMonth = 0L;

               for (Object element : (DateTotalsView) dailyTotals.entrySet()) {
                  Map.Entry it = (Map.Entry) element;
                  // Both month and year must match, so the same month of an earlier year is
                  // excluded.
                  if (((LocalDate) it.getKey()).getMonth() == today.getMonth()
                          && ((LocalDate) it.getKey()).getYear() == today.getYear()) {
                     thisMonth = ((Number) it.getValue()).longValue() + thisMonth;
                  }
               }

               // The comparison window runs from the previous week's start to the same weekday
               // offset. For a Thursday today in a Monday-start week, the offset is 3, so the
               // window covers last Monday through last Thursday.
               LocalDate day = cardinality.minusWeeks(1L);
               LocalDate sameDayLastWeek = day.plusDays(today.toEpochDay() - cardinality.toEpochDay());
               long sameDayLastWeekCardinality = 0L;

               for (Object element : (DateTotalsView) dailyTotals.entrySet()) {
                  Map.Entry it = (Map.Entry) element;
                  LocalDate key = (LocalDate) it.getKey();
                  if (key.compareTo(day) >= 0 && key.compareTo(sameDayLastWeek) <= 0) {
                     sameDayLastWeekCardinality += ((Number) it.getValue()).longValue();
                  }
               }

               Number lastWeekTotal = sameDayLastWeekCardinality;
               // A zero total for last week's window yields no percentage, which avoids dividing
               // by zero.
               if (sameDayLastWeekCardinality <= 0L) {
                  lastWeekTotal = null;
               }
               Integer weekChange;
               if (lastWeekTotal != null) {
                  long base = lastWeekTotal.longValue();
                  // The change is the percentage difference, rounded. For 150 minutes this week
                  // against 100 in the window the result is 50; for 50 against 100 it is -50.
                  weekChange = MathUtils.roundToInt((weekBlock - base) * 100.0 / base);
               } else {
                  weekChange = null;
               }

               // The earliest date with any listening becomes the first-seen date. When the totals
               // have no dates, this branch is skipped and control falls to the call after it.
               Iterator dateIterator = ((DateTotalsView) dailyTotals.keySet()).iterator();
               if (dateIterator.hasNext()) {
                  Comparable earliest = (Comparable) dateIterator.next();
                  while (dateIterator.hasNext()) {
                     Comparable next = (Comparable) dateIterator.next();
                     if (earliest.compareTo(next) > 0) {
                        earliest = next;
                     }
                  }
                  LocalDate firstSeenDate = (LocalDate) earliest;
                  // The divisor is the number of days with listening. The totals are non-empty in
                  // this branch, so it is never zero.
                  long avgDailyMs = totalMs / dailyTotals.size();

                  // The day with the largest total is found; on ties the first in iteration order
                  // stays, since only a strictly larger value replaces it.
                  Iterator dailyIterator = ((DateTotalsView) dailyTotals.entrySet()).iterator();
                  Object maxDaily;
                  if (!dailyIterator.hasNext()) {
                     maxDaily = null;
                  } else {
                     maxDaily = dailyIterator.next();
                     if (dailyIterator.hasNext()) {
                        long maxValue = ((Number) ((Map.Entry) maxDaily).getValue()).longValue();
                        do {
                           Object next = dailyIterator.next();
                           long nextValue = ((Number) ((Map.Entry) next).getValue()).longValue();
                           if (maxValue < nextValue) {
                              maxDaily = next;
                              maxValue = nextValue;
                           }
                        } while (dailyIterator.hasNext());
                     }
                  }
                  Map.Entry maxDailyEntry = (Map.Entry) maxDaily;
                  // With no entry, the maximum is 0 and its date text is null.
                  long maxDailyMs = maxDailyEntry != null ? ((Number) maxDailyEntry.getValue()).longValue() : 0L;
                  LocalDate maxDailyDate;
                  String maxDailyDateStr;
                  if (maxDailyEntry != null && (maxDailyDate = (LocalDate) maxDailyEntry.getKey()) != null) {
                     maxDailyDateStr = maxDailyDate.format(dateFormatter);
                  } else {
                     maxDailyDateStr = null;
                  }

                  // Daily totals are grouped by year-month and then summed, so monthlyMap holds
                  // one total per month that has data.
                  LinkedHashMap valuesByMonth = new LinkedHashMap<>();
                  for (Map.Entry entry : (Iterable<Map.Entry>) dailyTotals.entrySet()) {
                     YearMonth month = YearMonth.from((TemporalAccessor) entry.getKey());
                     Object values = valuesByMonth.get(month);
                     if (values == null) {
                        values = new ArrayList<>();
                        valuesByMonth.put(month, values);
                     }
                     ((List) values).add(Long.valueOf(((Number) entry.getValue()).longValue()));
                  }
                  LinkedHashMap monthlyMap = new LinkedHashMap<>(MapOps.mapCapacity(valuesByMonth.size()));
                  for (Map.Entry entry : (Set<Map.Entry>) valuesByMonth.entrySet()) {
                     Object month = entry.getKey();
                     Iterable values = (List) entry.getValue();
                     long monthSum = 0L;
                     for (Number number : (Iterable<Number>) values) {
                        monthSum += number.longValue();
                     }
                     monthlyMap.put(month, monthSum);
                  }

                  // The busiest month is chosen the same way as the busiest day, with the first
                  // entry kept on ties.
                  Iterator monthlyIterator = monthlyMap.entrySet().iterator();
                  Object maxMonthly;
                  if (!monthlyIterator.hasNext()) {
                     maxMonthly = null;
                  } else {
                     maxMonthly = monthlyIterator.next();
                     if (monthlyIterator.hasNext()) {
                        long maxValue = ((Number) ((Map.Entry) maxMonthly).getValue()).longValue();
                        do {
                           Object next = monthlyIterator.next();
                           long nextValue = ((Number) ((Map.Entry) next).getValue()).longValue();
                           if (maxValue < nextValue) {
                              maxMonthly = next;
                              maxValue = nextValue;
                           }
                        } while (monthlyIterator.hasNext());
                     }
                  }
                  Map.Entry maxMonthlyEntry = (Map.Entry) maxMonthly;
                  long maxMonthlyMs = maxMonthlyEntry != null ? ((Number) maxMonthlyEntry.getValue()).longValue() : 0L;
                  YearMonth maxMonth;
                  String maxMonthlyDateStr;
                  if (maxMonthlyEntry != null && (maxMonth = (YearMonth) maxMonthlyEntry.getKey()) != null) {
                     // The month is formatted as the full month name followed by the four-digit
                     // year, in the current locale.
                     maxMonthlyDateStr = maxMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", locale));
                  } else {
                     maxMonthlyDateStr = null;
                  }

                  Set dateKeys = dailyTotals.keySet();
                  Integer zero = 0;
                  DateTotals backing = ((DateTotalsView) dateKeys).backing;
                  KeyPair streaks;
                  // Empty totals give both streaks as zero.
                  if (backing.isEmpty()) {
                     streaks = new KeyPair(zero, zero);
                  } else {
                     // Over the sorted dates, a run grows when a date is exactly one day after the
                     // previous one and resets to 1 otherwise. Dates 1, 2, 3, 5 and 6 give a
                     // longest run of 3.
                     List sortedDates = CollectionOps.sorted(dateKeys);
                     int dateCount = sortedDates.size();
                     int tempStreak = 1;
                     int longest = 1;
                     for (int index = 1; index < dateCount; index++) {
                        if (Equality.areEqual(((LocalDate) sortedDates.get(index)).minusDays(1L), sortedDates.get(index - 1))) {
                           tempStreak++;
                        } else {
                           tempStreak = 1;
                        }
                        if (tempStreak > longest) {
                           longest = tempStreak;
                        }
                     }
                     // The current streak may still continue today, so it may start counting from yesterday.
                     LocalDate currentCheck;
                     if (backing.containsKey(today)) {
                        currentCheck = today;
                     } else {
                        currentCheck = today.minusDays(1L);
                     }
                     int current = 0;
                     // The count walks back one day at a time until a date is missing. With totals
                     // for yesterday and the day before but not today, the count is 2; with
                     // neither today nor yesterday, it is 0.
                     for (; backing.containsKey(currentCheck); currentCheck = currentCheck.minusDays(1L)) {
                        current++;
                     }
                     streaks = new KeyPair(current, longest);
                  }
                  int currentStreak = ((Number) streaks.primary).intValue();
                  int longestStreak = ((Number) streaks.secondary).intValue();

                  // Daily totals are summed per day of the week, and the weekday with the largest
                  // sum wins, with the first entry kept on ties.
                  LinkedHashMap valuesByWeekday = new LinkedHashMap<>();
                  for (Map.Entry entry : (Iterable<Map.Entry>) dailyTotals.entrySet()) {
                     DayOfWeek dayOfWeek = ((LocalDate) entry.getKey()).getDayOfWeek();
                     Object values = valuesByWeekday.get(dayOfWeek);
                     if (values == null) {
                        values = new ArrayList<>();
                        valuesByWeekday.put(dayOfWeek, values);
                     }
                     ((List) values).add(Long.valueOf(((Number) entry.getValue()).longValue()));
                  }
                  LinkedHashMap weekdayMap = new LinkedHashMap<>(MapOps.mapCapacity(valuesByWeekday.size()));
                  for (Map.Entry entry : (Set<Map.Entry>) valuesByWeekday.entrySet()) {
                     Object dayOfWeek = entry.getKey();
                     Iterable values = (List) entry.getValue();
                     long weekdaySum = 0L;
                     for (Number number : (Iterable<Number>) values) {
                        weekdaySum += number.longValue();
                     }
                     weekdayMap.put(dayOfWeek, weekdaySum);
                  }

                  Iterator weekdayIterator = weekdayMap.entrySet().iterator();
                  Object bestWeekday;
                  if (!weekdayIterator.hasNext()) {
                     bestWeekday = null;
                  } else {
                     bestWeekday = weekdayIterator.next();
                     if (weekdayIterator.hasNext()) {
                        long maxValue = ((Number) ((Map.Entry) bestWeekday).getValue()).longValue();
                        do {
                           Object next = weekdayIterator.next();
                           long nextValue = ((Number) ((Map.Entry) next).getValue()).longValue();
                           if (maxValue < nextValue) {
                              bestWeekday = next;
                              maxValue = nextValue;
                           }
                        } while (weekdayIterator.hasNext());
                     }
                  }
                  Map.Entry bestWeekdayEntry = (Map.Entry) bestWeekday;
                  DayOfWeek bestDay;
                  String mostActiveDay;
                  if (bestWeekdayEntry != null && (bestDay = (DayOfWeek) bestWeekdayEntry.getKey()) != null) {
                     // The weekday is reported by its full display name in the current locale.
                     mostActiveDay = bestDay.getDisplayName(TextStyle.FULL, locale);
                  } else {
                     mostActiveDay = null;
                  }

                  // Month offsets 11 down to 0, oldest month first.
                  MonthRange monthOffsets = new MonthRange(11, 0, -1);
                  // The list holds one value per month offset, oldest month first, ending with the
                  // current month.
                  ArrayList last12MonthsList = new ArrayList<>(SizeHints.collectionSizeOrDefault(monthOffsets, 10));
                  Iterator offsetIterator = monthOffsets.iterator();
                  while (true) {
                     MonthRangeIterator offsets = (MonthRangeIterator) offsetIterator;
                     // When the offsets run out, the finished summary is returned directly from
                     // inside the loop.
                     if (!offsets.hasMore) {
                        return new StatsSummary(
                           totalMs,
                           todayTotalPlusCurrentUsage,
                           weekBlock,
                           thisMonth,
                           weekChange,
                           firstSeenDate.format(dateFormatter),
                           resolvedToSummaries,
                           unresolvedRoots,
                           last12MonthsList,
                           avgDailyMs,
                           maxDailyMs,
                           maxDailyDateStr,
                           maxMonthlyMs,
                           maxMonthlyDateStr,
                           currentStreak,
                           longestStreak,
                           mostActiveDay,
                           linkedRoots
                        );
                     }
                     // Each offset is subtracted from today to get the month; the label is that
                     // month's narrow name in the current locale.
                     YearMonth month = YearMonth.from(today.minusMonths(offsets.nextInt()));
                     String monthLabel = month.getMonth().getDisplayName(TextStyle.NARROW, locale);
                     Long value = (Long) monthlyMap.get(month);
                     // A month with no listening contributes 0, so the series always has one value
                     // per offset.
                     long monthMs = value != null ? value.longValue() : 0L;
                     last12MonthsList.add(new MonthValue(monthMs, monthLabel));
                  }
               }
               // This is reached only when the daily totals have no dates, so no earliest date
               // exists.
               Failures.throwNoSuchElement();
               stats = null;
            }

            return stats;
         }
         default: {
            // Kind 1 pairs true when the state is exactly Playing and false for any other state,
            // with the track's item.
            PlaybackState state = (PlaybackState) this.primary;
            TrackInfo track = (TrackInfo) this.secondary;
            ResultKt.throwOnFailure(result);
            Boolean playing = state == PlaybackState.Playing;
            return new KeyPair(playing, track.item);
         }
      }
   }
}
