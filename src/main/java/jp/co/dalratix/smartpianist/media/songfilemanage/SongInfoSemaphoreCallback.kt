/*
 * Lets a thread block on an asynchronous boolean result. The value is stored in the shared
 * reference before the semaphore is released, so the waiter reads it after acquiring.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref

internal class SongInfoSemaphoreCallback(private val result: Ref.BooleanRef, private val semaphore: Semaphore) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        this.result.element = result
        semaphore.release()
    }
}
