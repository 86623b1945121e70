/*
 * Wraps a single JaldeToJson so it can be serialized, deep-copied and compared. Equality and
 * hashing depend only on that wrapped value, so two wrappers around equal JSON compare equal.
 */
package jaldeto

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalratix.sp_front.repository.migration.audioanalysisdatav1.AudioAnalysisDataV1")
public class AudioAnalysisDataV1(
    @SerialName("JaldeTo")
    val _jaldeToJson: JaldeToJson,
) : DeepCopyable {
    /**
     * The copy wraps a deep copy of the JSON, so changes to the copy never reach the original's
     * nested data.
     */
    override fun deepCopy(): AudioAnalysisDataV1 = AudioAnalysisDataV1(_jaldeToJson.deepCopy())

    // The wrapped JSON under the name the V1 migrator reads it by
    val jaldeTo: JaldeToJson get() = _jaldeToJson

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioAnalysisDataV1) return false

        if (_jaldeToJson != other._jaldeToJson) return false

        return true
    }

    override fun hashCode(): Int =
        _jaldeToJson.hashCode()

    override fun toString(): String = "AudioAnalysisDataV1(_jaldeToJson=$_jaldeToJson)"
}
