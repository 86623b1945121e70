/*
 * Holds a feature as a list of floats and converts it to and from kotlinx.serialization form
 * through the companion, which is also its serializer. The private constructor means callers
 * outside the class build instances through the companion's factories; deserialize builds them
 * from the decoded list. Both the rawValues setter and deepCopy store the result of deepCopy
 * instead of the given list, but the getter returns the stored list itself.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.deepCopyableMutableListOf
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = AudioFeature.Companion::class)
data class AudioFeature private constructor (

    /**
     * @param _rawValues
     *      特徴量の数値データ。
     */
    private var _rawValues: DeepCopyableMutableList<Float>
) : DeepCopyable {

    /**
     * Named by the annotation above, so it serializes AudioFeature as one structure with a single
     * rawValues element at index 0.
     */
    companion object : KSerializer<AudioFeature> {

        override val descriptor: SerialDescriptor =
                buildClassSerialDescriptor("AudioFeature") {
                    element<MutableList<Float>>("rawValues")
                }

        override fun deserialize(decoder: Decoder): AudioFeature {
            // Stays empty if the input has no rawValues element.
            var rawValues: DeepCopyableMutableList<Float> = deepCopyableMutableListOf()
            decoder.decodeStructure(descriptor) {
                while (true) {
                    // Reads element indexes until DECODE_DONE; any index other than 0 fails
                    // through error with IllegalStateException.
                    when (val i = decodeElementIndex(descriptor)) {
                        0 -> rawValues = decodeSerializableElement(descriptor, i,
                                ListSerializer(Float.serializer())
                            ).toDeepCopyableMutableList()
                        CompositeDecoder.DECODE_DONE -> break
                        else -> error("unexpected index: $i")
                    }
                }
            }
            return AudioFeature(_rawValues = rawValues)
        }

        override fun serialize(
            encoder: Encoder,
            value: AudioFeature
        ) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, ListSerializer(Float.serializer()),
                    value.rawValues)
            }
        }

        fun fromChroma(rawValuesChroma: List<Float>) : AudioFeature {
            // Only exactly 26 values pass; for example 25 or 27 throw AssertionError.
            if (rawValuesChroma.size != 26) throw AssertionError("要素数は26 のはずです。")
            return AudioFeature( _rawValues = rawValuesChroma.toDeepCopyableMutableList() )
        }

        fun fromMSLS(rawValueMSLS: List<Float>) : AudioFeature {
            // Accepts exactly 26 or 80 values; a list of 40 throws AssertionError.
            if (rawValueMSLS.size != 26 && rawValueMSLS.size != 80) {
                throw AssertionError("要素数は 26 もしくは 80 のはずです。")
            }
            return AudioFeature( _rawValues = rawValueMSLS.toDeepCopyableMutableList() )
        }
    }

    var rawValues: DeepCopyableMutableList<Float>
        get() = _rawValues
        set(value) { _rawValues = value.deepCopy() }

    /**
     * Copies the list through deepCopy, so rawValues is not shared with this instance.
     */
    override fun deepCopy(): AudioFeature {
        return AudioFeature( _rawValues = rawValues.deepCopy() )
    }
}
