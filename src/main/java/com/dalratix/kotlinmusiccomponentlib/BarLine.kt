/*
 * Bar line identified by its ordinal; copy() duplicates the single index, which deepCopy relies
 * on.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.Serializable

@Serializable
data class BarLine(

   /* @param index
    *    小節の序数。
    */
    var index: Long
):
    DeepCopyable {
    override fun deepCopy(): BarLine {
        return this.copy()
    }
}
