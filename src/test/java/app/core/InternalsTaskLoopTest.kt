/*
 * Checks TaskLoop's use counting with a subclass that counts shutdown calls and drops dispatched
 * blocks. The test takes one unconfined and one confined use. Releasing the confined one still
 * leaves the unconfined use active, and only releasing that one brings useCount to 0 and shuts the
 * loop down, once.
 */
package app.core

import kotlinx.coroutines.Runnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.CoroutineContext

class InternalsTaskLoopTest {
    private class Loop : TaskLoop() {
        var shutdowns = 0
        override fun shutdown() { shutdowns++ }
        override fun dispatch(context: CoroutineContext, block: Runnable) {}
    }

    @Test
    fun eachUseIsReleasedByItsOwnStepAndTheLastShutsDown() {
        val loop = Loop()
        loop.incrementUseCount(unconfined = true)
        loop.incrementUseCount(unconfined = false)
        loop.decrementUseCount(unconfined = false)
        assertTrue(loop.isUnconfinedActive)
        assertEquals(0, loop.shutdowns)
        loop.decrementUseCount(unconfined = true)
        assertEquals(0L, loop.useCount)
        assertEquals(1, loop.shutdowns)
    }
}
