/*
 * Codes do not follow declaration order: SleepTimer is ordinal 1 but code 3, so what is stored
 * must be code, not ordinal.
 */
package unnamed

/**
 * Why a listening session ended; [code] is what listening_session.endReason stores (1 = stopped by the user,
 * 2 = finished, as the statistics count them).
 */
enum class SessionEndReason(@JvmField val code: Int) {
    Stop(1), SleepTimer(3), BookFinished(2), Interrupted(4), BookSwitch(5);

    companion object {
        @JvmField
        val ENTRIES: List<SessionEndReason> = entries
    }
}
