/*
 * Failure payload holding a byte count. Callers here pass the number of input bytes they examined.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class ParseFailed(
    var length: Long,
) : DeepCopyable {
    override fun deepCopy() = copy()

    companion object {
        fun length(length: Long) = ParseFailed(length)
    }
}
