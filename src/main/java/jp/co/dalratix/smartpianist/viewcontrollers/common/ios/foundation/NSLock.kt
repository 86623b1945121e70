package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class NSLock {
    /**
     * Reentrant: the same thread may lock again, but each lock() needs its own unlock().
     */
    val lock: Lock = ReentrantLock()
}
