/*
 * Runs tasks on the delegate Executor one at a time, in the order they are submitted. Every task
 * uses this instance's UUID as its key. While that key is in queues, a task is in flight and new
 * tasks wait in its queue; when a task finishes, OrderedTask.run hands the next one to the
 * delegate.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.concurrent

import java.util.LinkedList
import java.util.Queue
import java.util.UUID
import java.util.concurrent.Executor

class OrderingExecutor constructor(val delegate: Executor) : Executor {
	private val executorId: UUID? = UUID.randomUUID()
	private val queues: HashMap<Any, Queue<Runnable>> = HashMap()
	override fun execute(task: Runnable) {
		val executorId = executorId ?: return execute(task)
		val dependencyQueue: Queue<Runnable>
		val orderedTask: OrderedTask
		var executable: Boolean
		synchronized(queues) {
			// A registered queue means a task for this key is still running
			executable = queues[executorId] == null
			dependencyQueue = queues.getOrPut(executorId, { LinkedList() })
			orderedTask = OrderedTask(task, dependencyQueue, executorId)
			if (!executable) {
				dependencyQueue.add(orderedTask)
			}
		}
		if (!executable) {
			return
		} else {
			delegate.execute(orderedTask)
		}
	}

	inner class OrderedTask constructor(val task: Runnable, val dependencyQueue: Queue<Runnable>, val key: Any) :
			Runnable {
		override fun run() {
			var nextTask: Runnable? = null
			try {
				task.run()
			} finally {
				// The finally block advances the queue even when the task throws. For example,
				// with A running and B and C waiting, A finishing submits B, B finishing submits
				// C, and C finishing removes the key.
				synchronized(queues) {
					if (dependencyQueue.isEmpty()) {
						queues.remove(key)
						nextTask = null
					} else {
						nextTask = dependencyQueue.poll()
					}
				}
				// The next task is submitted after the lock is released, so queues stays unlocked
				// while the delegate accepts it.
				nextTask?.run { delegate.execute(this) }
			}
		}

	}
}
