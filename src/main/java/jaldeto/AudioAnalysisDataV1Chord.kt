/*
 * Holds one version-1 chord as numeric codes in three variants: current, original and maha.
 */
package jaldeto

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the maha fields are absent from the data, they default to the matching original values.
 */
@Serializable
@SerialName("com.dalratix.sp_front.repository.migration.audioanalysisdatav1.AudioAnalysisDataV1Chord")
data class AudioAnalysisDataV1Chord(
    val root: Long, val type: Long, val onBass: Long,
    val originalRoot: Long,
    val originalType: Long,
    val originalOnBass: Long,
    val accidentalRoot: Long, val accidentalOnBass: Long,
    val mahaRoot: Long = originalRoot,
    val mahaType: Long = originalType,
    val mahaOnBass: Long = originalOnBass
): DeepCopyable
{
    // copy() is enough for a deep copy, because every field is an immutable Long.
    override fun deepCopy() = copy()

}
