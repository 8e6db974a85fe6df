package unnamed

/**
 * Следит за событиями указателя, пока жест не завершится или не будет отменён,
 * и обновляет выбранный и текущий указатели.
 *
 * @see Placeholder
 */
class SelectionUpdater(private val flag: MutableFlag,
                       private val selected: Ref<Placeholder>,
                       private val focused: Ref<Placeholder?>)
{
    public suspend fun update(scope: NumberEntry) {
        var finished = false
        while (!finished) {
            // Each iteration awaits the Main pass, then the Final pass of the next event.
            val event = scope.awaitEvent(EventPass.Main)

            // Жест завершён, если все указатели отпущены
            if (event.changes.all { item ->
                    PointerChecks.isReleased(item)
                }) {
                finished = true
            }
            // Жест отменён, если изменение уже обработано или вышло за границы
            if (event.changes.any { item ->
                    (item.isConsumed() || PointerChecks.isOutside(item, scope.layout.size, scope.touchPadding()))
                }) {
                finished = true
            }
            // Event type 2 sets the flag as well as ending the loop.
            if (event.type == 2) {
                flag.value = true
                finished = true
            }

            // A change consumed by another handler in the Final pass also ends the gesture.
            val newData = scope.awaitEvent(EventPass.Final)
            if (newData.changes.any { it.isConsumed() }) {
                finished = true
            }

            // Selection is still updated on an iteration that has already set finished.
            if (EventQueries.isIdReleased(event, selected.value.id)) {
                // Выбранный указатель отпущен: переходим на любой другой нажатый
                val shouldBeFocused = event.changes.firstOrNull { it.pressed }
                if (shouldBeFocused == null) {
                    finished = true
                    // No pressed pointer remains, so the loop exits with selected and focused left
                    // as they were.
                    continue
                }
                selected.value = shouldBeFocused
                focused.value = shouldBeFocused
            } else {
                // Focused becomes null when the selected pointer is absent from this event.
                focused.value = event.changes.firstOrNull {
                    it.id == selected.value.id
                }
            }
        }
    }
}
