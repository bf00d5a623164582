package app.coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListHead

/** A lock-free queue whose current head is its first node (itself while empty). */
open class NextMatchQueue : LockFreeLinkedListHead() {
    /**
     * Compare the result with this to test for an empty queue.
     */
    fun currentHead(): Any = next
}
