package app.window

import android.app.Activity
import androidx.window.layout.WindowInfoTracker
import app.callback.ValueConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Registry which contains the registered [ValueConsumer]s. This takes a [WindowInfoTracker] to
 * collect [androidx.window.layout.WindowLayoutInfo] and emit them to each of the registered
 * consumers.
 */
class WindowLayoutRegistry(
    private val tracker: WindowInfoTracker
) : WindowInfoTracker by tracker {
    private val lock = ReentrantLock()
    /**
     * Holds at most one collecting job per consumer; every read and write of this map happens
     * under lock.
     */
    private val consumerJobs = mutableMapOf<ValueConsumer, Job>()

    private fun startCollecting(
        executor: Executor,
        consumer: ValueConsumer,
        flow: Flow<Any>
    ) {
        lock.withLock {
            // A consumer that is already collecting keeps its first job, so a repeated add with
            // another activity or executor is ignored.
            if (consumerJobs[consumer] == null) {
                // The dispatcher is backed by the given executor, so accept is always called on
                // that executor's threads.
                CoroutineScope(executor.asCoroutineDispatcher()).launch {
                    flow.collect { consumer.accept(it) }
                }.also {
                    consumerJobs[consumer] = it
                }
            }
        }
    }

    /**
     * Starts listening for [androidx.window.layout.WindowLayoutInfo] updates emitted from the
     * [WindowInfoTracker] that is set on this registry.
     */
    fun addWindowLayoutListener(
        activity: Activity,
        executor: Executor,
        consumer: ValueConsumer
    ) {
        startCollecting(executor, consumer, windowLayoutInfo(activity))
    }

    /**
     * Stops a callback given to [addWindowLayoutListener] from receiving any further updates.
     */
    fun removeWindowLayoutListener(consumer: ValueConsumer) {
        lock.withLock {
            // Cancelling stops further accept calls, and removing the entry lets the same consumer
            // be added again. An unknown consumer is a no-op.
            consumerJobs[consumer]?.cancel()
            consumerJobs.remove(consumer)
        }
    }

    /**
     * Stops a callback given to [addWindowLayoutListener] from receiving any further updates.
     */
    fun unregisterConsumer(consumer: ValueConsumer) {
        removeWindowLayoutListener(consumer)
    }
}
