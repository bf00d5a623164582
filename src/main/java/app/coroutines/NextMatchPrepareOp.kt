/*
 * Lets a linked-list node be added only if the owner queue's current head is still the exact
 * object captured as expected. Otherwise the add is abandoned.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.CONDITION_FALSE
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class NextMatchPrepareOp(
    node: LockFreeLinkedListNode,
    private val owner: NextMatchQueue,
    private val expected: Any?
) : LockFreeLinkedListNode.CondAddOp(node) {

    // Succeeds only while the owner's state is still the expected one
    override fun prepare(affected: LockFreeLinkedListNode): Any? {
        // The comparison is by reference, so an equal but distinct head still fails. Returning
        // null lets the add commit.
        return if (owner.currentHead() === expected) null else CONDITION_FALSE
    }
}
