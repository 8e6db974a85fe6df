package unnamed

/** Why a listening session ended. */
enum class SessionEndReason { BookSwitch }
