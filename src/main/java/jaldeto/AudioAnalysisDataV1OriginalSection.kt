package jaldeto

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param [origSecStart] 元の小節区分(Original Section) グリッド上の小節開始位置
 * @param [origSecEnd] 元の小節区分(Original Section) グリッド上の小節終了位置
 * @param [origSecIndex] 元の小節区分(Original Section) 元の曲上で何番目の小節か
 */
@Serializable
@SerialName("com.dalratix.sp_front.repository.migration.audioanalysisdatav1.AudioAnalysisDataV1OriginalSection")
data class AudioAnalysisDataV1OriginalSection (
    var origSecStart: Double,
    var origSecEnd: Double,
    var origSecIndex: Long
): DeepCopyable {

    /**
     * copy() is enough for a deep copy because every field is a Double or Long value.
     */
    override fun deepCopy(): AudioAnalysisDataV1OriginalSection {
        return this.copy()
    }
}
