package unnamed

/** Stands in for Compose's SnapshotStateKt under this app's name: mutableStateOf with structural equality. */
fun <T> createMutableState(value: T): MutableValueState = MutableValueState(value, null)
