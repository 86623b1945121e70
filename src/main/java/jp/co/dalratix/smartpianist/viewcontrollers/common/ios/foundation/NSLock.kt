package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

import kotlin.concurrent.withLock
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class NSLock {
    /**
     * Reentrant: the same thread may lock again, but each lock() needs its own unlock().
     */
    val lock: Lock = ReentrantLock()

    /** The lock under the name some callers take it. */
    val innerLock: Lock get() = lock

    /** Runs the block while holding the lock. */
    fun <T> withLock(block: () -> T): T = lock.withLock(block)
}
