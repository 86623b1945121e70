/*
 * A result that holds a progress ratio, a completed value or a cancellation. Progress and
 * Completed copy their payload both when built through from and in deepCopy, so each instance
 * keeps its own data. Canceled is a stateless singleton that copies to itself.
 */
package com.dalratix.kotlinutilitylib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/** 進捗通知可能 + キャンセル可能な戻り値
 */
sealed class CancellableProgressResult<out T>: DeepCopyable {

    /**
     * Typed with Nothing, so one Progress fits any CancellableProgressResult<T>.
     */
    data class Progress(val rawValue: Ratio): CancellableProgressResult<Nothing>() {
        companion object {
            fun from(rawValue: Ratio): Progress {
                return Progress(rawValue.deepCopy())
            }
        }
        override fun deepCopy(): Progress {
            return Progress(rawValue.deepCopy())
        }
    }

    data class Completed<out T>(val rawValue: T): CancellableProgressResult<T>() {
        companion object {
            fun <T> from(rawValue: T): Completed<T> {
                // A DeepCopyable payload is copied and cast back to T; any other value, such as a
                // plain Int, is kept as is.
                return Completed(if(rawValue is DeepCopyable) rawValue.deepCopy() as T else rawValue)
            }
        }
        override fun deepCopy(): Completed<T> {
            return Completed(if(rawValue is DeepCopyable) rawValue.deepCopy() as T else rawValue)
        }
    }

    object Canceled: CancellableProgressResult<Nothing>() {
        override fun deepCopy(): Canceled {
            return this
        }
    }

    /**
     * Dispatches to the subclass override; the when covers all three sealed cases, so it needs no
     * else branch.
     */
    override fun deepCopy(): CancellableProgressResult<T> {
        return when(this) {
            is Progress -> this.deepCopy()
            is Completed -> this.deepCopy()
            is Canceled -> this.deepCopy()
        }
    }
}
