/*
 * Copies a batch of imported entities into the local database inside one transaction, skipping
 * rows whose keys are already stored. It first loads the stored link, change and record entries
 * into key sets. It then inserts each provider file, root, bookmark, change, alias, link and
 * record, in that order. Change, link and record entries are inserted only when their key is new,
 * and roots follow an updatedAt and pinned rule. Every database call may suspend, so each local
 * needed later is copied into fields, and state names the step to resume at, while counter counts
 * the roots written.
 */
package unnamed

class SyncContinuation(
    val scope: LocalDatabase,
    completion: CoroutineContinuation?,
    val sources: SnapshotRestorer,
    val providerFiles: ArrayList<*>,
    val rootPairs: ArrayList<*>,
    val bookmarks: ArrayList<*>,
    val changeEntries: ArrayList<*>,
    val aliasEntries: ArrayList<*>,
    val linkEntries: ArrayList<*>,
    val recordEntries: ArrayList<*>,
    val keyedEntries: LinkedHashMap<String, *>,
    val counter: CounterHolder,
) : CoroutineBase(2, completion), SuspendFunction22<Any?, Any?, Any?> {
    /**
     * These fields carry the key sets and the iterator across a suspension. Which field holds
     * which set depends on the step, and the restore table in invokeSuspend reads them back to
     * match.
     */
    var seenKeys: MutableSet<Any?>? = null
    var savedIterator: Iterator<*>? = null
    var savedItem: MutableSet<Any?>? = null
    var savedSet: MutableSet<Any?>? = null
    var savedStep: Int = 0
    var savedCount: Int = 0
    var state: Int = 0
    var resultSet: MutableSet<Any?>? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as CoroutineContinuation, p1) as SyncContinuation).invokeSuspend(UnitMarker.INSTANCE)
    }

    /**
     * create ignores the passed value and rebuilds the body from the same captured arguments,
     * starting at state 0.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return SyncContinuation(scope, completion, sources, providerFiles, rootPairs, bookmarks, changeEntries, aliasEntries, linkEntries, recordEntries, keyedEntries, counter)
    }

    override fun invokeSuspend(data: Any?): Any? {
        val readerSource = sources
        val rootDao = readerSource.storedRootDao
        val recordDao = readerSource.recordEntryDao
        val changeDao = readerSource.changeEntryDao
        val linkDao = readerSource.linkEntryDao
        val done = UnitMarker.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var linkKeys: MutableSet<Any?>? = null
        var changeKeys: MutableSet<Any?>? = null
        var recordKeys: MutableSet<Any?>? = null
        var iterator: Iterator<*>? = null
        var value: Any? = data
        // Each step runs until it suspends; a resumed call continues at the step that suspended.
        var phase = state
        if (phase == 0) {
            ResultChecks.throwOnFailure(data)
            // The transaction begins only on the first call. A resume finds it still open, because
            // a suspended return leaves the try without reaching endTransaction.
            scope.beginTransaction()
        } else if (phase !in 1..11) {
            IllegalStateSink.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            if (phase != 0) {
                // Take back the key sets and iterator kept in fields before suspending.
                when (phase) {
                    2 -> linkKeys = resultSet
                    3 -> {
                        linkKeys = seenKeys
                        changeKeys = resultSet
                    }
                    5, 6 -> {
                        linkKeys = savedItem
                        iterator = savedIterator
                        recordKeys = seenKeys
                        changeKeys = resultSet
                    }
                    4, 7, 8 -> {
                        linkKeys = savedSet
                        iterator = savedIterator
                        recordKeys = seenKeys
                        changeKeys = resultSet
                    }
                    9, 10 -> {
                        linkKeys = savedSet
                        iterator = savedIterator
                        recordKeys = seenKeys
                    }
                    11 -> {
                        iterator = savedIterator
                        recordKeys = seenKeys
                    }
                }
                // The check runs inside the try after the locals are restored, so a failed resume
                // still goes through the catch and ends the transaction.
                ResultChecks.throwOnFailure(data)
                // A resume at 5 or 6 means a root insert has just finished, so it is counted here,
                // and both cases continue the root loop at step 5.
                if (phase == 5 || phase == 6) {
                    counter.value++
                    phase = 5
                }
            }
            loop@ while (true) {
                when (phase) {
                    0 -> {
                        state = 1
                        // For steps 0 to 2, the query result comes back either directly in value
                        // or, after suspending, as data at the next step.
                        value = CoroutineLauncher.runQuery(this, LinkDaoCall(linkDao, 0), linkDao.database, true, false)
                        if (value === suspended) {
                            return suspended
                        }
                        phase = 1
                    }
                    1 -> {
                        val keys = LinkedHashSet<Any?>()
                        // Keys go into a LinkedHashSet, so duplicate stored entries collapse into
                        // one key.
                        for (entry in value as Iterable<*>) {
                            keys.add(EntryKeys.linkKey(entry as LinkEntry))
                        }
                        linkKeys = keys
                        resultSet = keys
                        state = 2
                        value = CoroutineLauncher.runQuery(this, changeDao::loadChanges, changeDao.database, true, false)
                        if (value === suspended) {
                            return suspended
                        }
                        phase = 2
                    }
                    2 -> {
                        val keys = LinkedHashSet<Any?>()
                        for (entry in value as Iterable<*>) {
                            keys.add(EntryKeys.changeKey(entry as ChangeEntry))
                        }
                        changeKeys = keys
                        resultSet = keys
                        seenKeys = linkKeys
                        state = 3
                        value = CoroutineLauncher.runQuery(this, DaoCall(11, recordDao), recordDao.database, true, false)
                        if (value === suspended) {
                            return suspended
                        }
                        phase = 3
                    }
                    3 -> {
                        val keys = LinkedHashSet<Any?>()
                        for (entry in value as Iterable<*>) {
                            keys.add(EntryKeys.recordKey(entry as RecordEntry))
                        }
                        recordKeys = keys
                        // Steps 4 onward each walk one input list with the shared iterator. When a
                        // list runs out, the next list's iterator replaces it.
                        iterator = providerFiles.iterator()
                        phase = 4
                    }
                    4 -> {
                        val files = iterator!!
                        // Before each call that can suspend, the sets and iterator are saved into
                        // the fields the restore table reads for that state. After a direct
                        // return, the loop stays on the same step and takes the next item.
                        if (files.hasNext()) {
                            val file = files.next() as ProviderFile
                            val index = readerSource.documentIndex
                            resultSet = changeKeys
                            seenKeys = recordKeys
                            savedIterator = files
                            savedItem = null
                            savedSet = linkKeys
                            state = 4
                            // Every provider file is inserted without a key check.
                            val inserted = CoroutineLauncher.runQuery(this, InsertCall(index, file, 18), index.database, false, true)
                            if (inserted === suspended) {
                                return suspended
                            }
                        } else {
                            iterator = rootPairs.iterator()
                            phase = 5
                        }
                    }
                    5 -> {
                        val pairs = iterator!!
                        if (pairs.hasNext()) {
                            val pair = pairs.next() as KeyPair
                            val key = pair.first as String
                            val incoming = pair.second as StoredRoot
                            // An incoming root whose key has no entry in keyedEntries goes to the
                            // else branch and is inserted as is.
                            val existing = keyedEntries[key] as StoredRoot?
                            if (existing != null && incoming.updatedAt.compareTo(existing.updatedAt) < 0) {
                                if (!existing.pinned && incoming.pinned) {
                                    // When the older incoming root is pinned and the existing one
                                    // is not, a copy of the existing root made by copyDefault is
                                    // written instead of the incoming root.
                                    val merged = StoredRoot.copyDefault(existing, 0.0f, false, true, null,
                                            null, null, null, null, 0L, null, 0.0f,
                                            null, null, null, null, 0, 262135)
                                    resultSet = changeKeys
                                    seenKeys = recordKeys
                                    savedIterator = pairs
                                    savedItem = linkKeys
                                    savedSet = null
                                    state = 6
                                    if (rootDao.insert(merged, this) === suspended) {
                                        return suspended
                                    }
                                    // This line is reached only when the insert returned without
                                    // suspending; otherwise the count is added on resume at step
                                    // 6.
                                    counter.value++
                                }
                            } else {
                                resultSet = changeKeys
                                seenKeys = recordKeys
                                savedIterator = pairs
                                savedItem = linkKeys
                                savedSet = null
                                // States 5 and 6 both resume into the root loop; the two values
                                // differ only in which insert was pending.
                                state = 5
                                if (rootDao.insert(incoming, this) === suspended) {
                                    return suspended
                                }
                                counter.value++
                            }
                        } else {
                            // Bookmarks, like aliases later, are inserted without any key check.
                            iterator = bookmarks.iterator()
                            phase = 7
                        }
                    }
                    7 -> {
                        val items = iterator!!
                        if (items.hasNext()) {
                            val bookmark = items.next() as BookmarkEntity
                            val bookmarkDao = readerSource.bookmarkDao
                            resultSet = changeKeys
                            seenKeys = recordKeys
                            savedIterator = items
                            savedItem = null
                            savedSet = linkKeys
                            state = 7
                            if (bookmarkDao.insert(bookmark, this) === suspended) {
                                return suspended
                            }
                        } else {
                            iterator = changeEntries.iterator()
                            phase = 8
                        }
                    }
                    8 -> {
                        val entries = iterator!!
                        if (entries.hasNext()) {
                            val entry = entries.next() as ChangeEntry
                            // add returns false for a key that is already stored or already seen
                            // earlier in this list. So with stored key a and entries a, b, b, only
                            // the first b is inserted.
                            if (changeKeys!!.add(EntryKeys.changeKey(entry))) {
                                val copy = ChangeEntry.copyDefault(entry, null, null, 0, null, 126)
                                resultSet = changeKeys
                                seenKeys = recordKeys
                                savedIterator = entries
                                savedItem = null
                                savedSet = linkKeys
                                state = 8
                                if (changeDao.insert(copy, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else {
                            iterator = aliasEntries.iterator()
                            phase = 9
                        }
                    }
                    9 -> {
                        val aliases = iterator!!
                        if (aliases.hasNext()) {
                            val alias = aliases.next() as AliasEntry
                            val aliasDao = readerSource.aliasEntryDao
                            // From here on changeKeys is no longer needed, so resultSet is cleared
                            // and is not restored for states 9 to 11.
                            resultSet = null
                            seenKeys = recordKeys
                            savedIterator = aliases
                            savedItem = null
                            savedSet = linkKeys
                            state = 9
                            if (aliasDao.insert(alias, this) === suspended) {
                                return suspended
                            }
                        } else {
                            iterator = linkEntries.iterator()
                            phase = 10
                        }
                    }
                    10 -> {
                        val links = iterator!!
                        if (links.hasNext()) {
                            val link = links.next() as LinkEntry
                            // Link entries are checked against the key set built at step 1, so the
                            // same skip rule as for changes applies, including duplicates within
                            // the list.
                            if (linkKeys!!.add(EntryKeys.linkKey(link))) {
                                val copy = LinkEntry.copyOf(link)
                                resultSet = null
                                seenKeys = recordKeys
                                savedIterator = links
                                savedItem = null
                                savedSet = linkKeys
                                state = 10
                                if (linkDao.insert(copy, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else {
                            iterator = recordEntries.iterator()
                            phase = 11
                        }
                    }
                    else -> {
                        val records = iterator!!
                        if (records.hasNext()) {
                            val record = records.next() as RecordEntry
                            // Record entries are checked against the set from step 3 and are
                            // written through runQuery with an EntityCall.
                            if (recordKeys!!.add(EntryKeys.recordKey(record))) {
                                val copy = RecordEntry.copyDefault(record, null, 126)
                                resultSet = null
                                seenKeys = recordKeys
                                savedIterator = records
                                savedItem = null
                                savedSet = null
                                state = 11
                                val inserted = CoroutineLauncher.runQuery(this, EntityCall(recordDao, copy, 8), recordDao.database, false, true)
                                if (inserted === suspended) {
                                    return suspended
                                }
                            }
                        } else {
                            // Success is marked only after the record list is exhausted, so a
                            // throw at any step ends the transaction without it being marked.
                            scope.openHelper().writableDatabase().setTransactionSuccessful()
                            break@loop
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Ending the transaction here before rethrowing closes it on any failure, including a
            // failed resume.
            scope.endTransaction()
            throw e
        }
        // This line is reached only after the loop breaks, so on the normal path the transaction
        // ends once, after being marked successful.
        scope.endTransaction()
        return done
    }
}
