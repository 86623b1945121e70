/*
 * Either a succeeded value or a cancellation. Succeeded deep-copies a DeepCopyable payload when
 * built and when copied, while Canceled is a singleton returned as itself.
 */
package com.dalratix.kotlinutilitylib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/** キャンセル可能な戻り値
 */
sealed class CancellableResult<out T>: DeepCopyable {

    data class Succeeded<out T>(val rawValue: T): CancellableResult<T>() {
        companion object {
            fun <T> from(rawValue: T): Succeeded<T> {
                // Other values are stored as given, without a copy.
                return Succeeded(if(rawValue is DeepCopyable) rawValue.deepCopy() as T else rawValue)
            }
        }
        override fun deepCopy(): Succeeded<T> {
            return Succeeded(if(rawValue is DeepCopyable) rawValue.deepCopy() as T else rawValue)
        }
    }

    object Canceled: CancellableResult<Nothing>() {
        override fun deepCopy(): Canceled {
            return this
        }
    }

    /**
     * Sealed with two cases, so this when is exhaustive and each branch calls the matching
     * override.
     */
    override fun deepCopy(): CancellableResult<T> {
        return when(this) {
            is Succeeded -> this.deepCopy()
            is Canceled -> this.deepCopy()
        }
    }
}
