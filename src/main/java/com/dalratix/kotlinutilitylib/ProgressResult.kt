/*
 * Models a task result that is either an in-progress fraction (Ratio) or a finished value of type
 * T, and both variants deep-copy their payload when built through from and when copied. Progress
 * extends ProgressResult<Nothing>, so through covariance it fits any ProgressResult<T>. The base
 * deepCopy is exhaustive over the two sealed variants.
 */
package com.dalratix.kotlinutilitylib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * 進捗付きのデータ
 *
 * @param T データの型
 */
sealed class ProgressResult<out T> : DeepCopyable {
    override fun deepCopy(): ProgressResult<T> {
        return when (this) {
            is Progress -> deepCopy()
            is Completed -> deepCopy()
        }
    }

    /**
     * 進捗
     */
    data class Progress private constructor(
        val rawValue: Ratio,
    ) : ProgressResult<Nothing>() {
        override fun deepCopy(): Progress {
            return Progress(
                rawValue = rawValue.deepCopy()
            )
        }

        companion object {
            /**
             * DeepCopyを行い初期化します。
             *
             * @param rawValue
             */
            fun from(rawValue: Ratio): Progress {
                return Progress(
                    rawValue = rawValue.deepCopy()
                )
            }
        }
    }

    /**
     * 完了
     */
    data class Completed<out T> private constructor(
        val rawValue: T,
    ) : ProgressResult<T>() {
        override fun deepCopy(): Completed<T> {
            // A payload implementing DeepCopyable is replaced by its copy. Any other payload,
            // including null, keeps the original reference, so mutable values that are not
            // DeepCopyable stay shared between the copies.
            return Completed(
                rawValue = (rawValue as? DeepCopyable)?.deepCopy() as? T ?: rawValue
            )
        }

        companion object {
            /**
             * DeepCopyを行い初期化します。
             *
             * @param rawValue
             */
            fun <T> from(rawValue: T): Completed<T> {
                return Completed(
                    rawValue = (rawValue as? DeepCopyable)?.deepCopy() as? T ?: rawValue
                )
            }
        }
    }
}
