package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.Serializable

/**
 * スタイルを一意なIDで表現するための値。
 * [gid] はグローバルIDという意味。
 */
@Serializable
data class StyleGlobalID(val gid: Long): DeepCopyable {
    // <editor-fold desc="DeepCopyable">
    override fun deepCopy(): StyleGlobalID =
        copy()
    // </editor-fold>
}
