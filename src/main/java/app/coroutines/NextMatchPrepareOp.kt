package app.coroutines

import kotlinx.coroutines.internal.o_2
import kotlinx.coroutines.internal.p_2

class NextMatchPrepareOp(
    node: p_2,
    private val owner: NextMatchQueue,
    private val expected: Any?
) : p_2.a_2(node) {

    // Succeeds only while the owner's state is still the expected one
    override fun g(affected: p_2): Any? {
        // A null result lets the prepare step go ahead; the failure marker aborts it when the
        // owner's head has changed, compared by identity.
        return if (owner.currentHead() === expected) null else o_2.a()
    }
}
