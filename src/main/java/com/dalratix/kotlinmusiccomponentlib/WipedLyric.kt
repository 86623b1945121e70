/*
 * A lyric string paired with the Tatum at which it is wiped. The Tatum is copied when it enters
 * through from or the setter and when it leaves through deepCopy, so callers never share timing
 * with an instance.
 */
package com.dalratix.kotlinmusiccomponentlib

import androidx.annotation.Keep
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ワイプタイミング付きの歌詞
@Keep
@Serializable
data class WipedLyric private constructor(
    @SerialName("wipeTiming") private var _wipeTiming: Tatum,
    var lyric: String
): DeepCopyable {
    var wipeTiming: Tatum
        get() = _wipeTiming
        set(value) {
            _wipeTiming = value.deepCopy()
        }

    override fun deepCopy(): WipedLyric = WipedLyric(wipeTiming.deepCopy(), lyric)

    companion object {
        fun from(wipeTiming: Tatum, lyric: String) = WipedLyric(wipeTiming.deepCopy(), lyric)
    }
}
