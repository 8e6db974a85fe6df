// Stands in for kotlin.coroutines.Continuation under the name the Kotlin continuations use.
package unnamed

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
