@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask
import kotlin.collections.ArrayDeque as ArrayQueue

internal abstract class TaskLoop : CoroutineDispatcher() {
    /**
     * Use counter: each unconfined use adds 2^32 (upper 32 bits), each other use adds 1
     * (lower 32 bits).
     */
    var useCount = 0L

    /** Set by a non-unconfined use; the loop then shuts down once the count drops to zero. */
    @JvmField
    var shutdownRequested = false

    open fun shutdown() {}

    
    /**
     * True once at least one unconfined use is counted, i.e. the upper 32 bits are non-zero.
     */
    val isUnconfinedActive : Boolean
        get() = useCount >= useCountDelta(unconfined = true)

    @Suppress("NOTHING_TO_INLINE")
    inline fun useCountDelta(unconfined: Boolean) =
        if (unconfined) 0x1_0000_0000 else 1L

    @Suppress("NOTHING_TO_INLINE")
    inline fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    /**
     * Subtracts the step that incrementUseCount added for the same kind of use. shutdown() runs
     * only if a non-unconfined use set the flag and the count has reached zero or below.
     */
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        if (useCount <= 0) {
            if (shutdownRequested) shutdown()
        }
    }

    var taskQueue : ArrayQueue<DispatchedTask<*>>? = null

    fun enqueue(task : DispatchedTask<*>)
    {
        // The queue is created lazily on the first enqueue, so an unused loop allocates none.
        val queue = taskQueue ?: ArrayQueue<DispatchedTask<*>>().also {
            taskQueue = it
        }

        queue.addLast(task)
    }

    // Runs the next queued task; returns false when there was none.
    fun runNextTask() : Boolean
    {
        val queue = taskQueue

        if (queue == null) {
            return false
        }

        // Tasks run first-in first-out, on the calling thread, one per call.
        return queue.removeFirstOrNull()?.also {
            it.run()
        } != null
    }

}
