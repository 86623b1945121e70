/*
 * Holds a serializable style match: global ID and similarity. The ID goes through deepCopy both in
 * from and in init, and gid is a getter over the var _gid.
 */
package com.dalratix.kotlinstylerecommenderlib

import com.dalratix.kotlinmusiccomponentlib.StyleGlobalID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StyleCandidate private constructor(
    @SerialName("gid") var _gid: StyleGlobalID,
    val similarity: Double
) {
    init {
        _gid = _gid.deepCopy()
    }

    val gid
        get() = _gid

    companion object {
        fun from(
            gid: StyleGlobalID,
            similarity: Double
        ): StyleCandidate = StyleCandidate(gid.deepCopy(), similarity)
    }
}
