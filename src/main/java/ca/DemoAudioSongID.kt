/*
 * Holds a demo audio ID as a string that must start with DemoAudio-. The ways to build one shown
 * here (parse, the invoke operator and the serializer) all go through parseExact, which checks
 * only that prefix. parse turns a rejection into an AssertionError, and deserialize turns any
 * failure into CoreError.FailedToDecode. The serialized form is a structure with one idString
 * field, so a stored ID is checked again every time it is read.
 */
package ca

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.sp_front.core.error.CoreError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/// デモの音声ファイルの ID
@Serializable(with = DemoAudioSongID.Companion::class)
data class DemoAudioSongID private constructor(
    val idString: String
): DeepCopyable {

    companion object : KSerializer<DemoAudioSongID> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DemoAudioSongID") {
            element<String>("idString")
        }

        @Throws(CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): DemoAudioSongID {
            val composite = decoder.beginStructure(descriptor)
            var result: DemoAudioSongID? = null
            try {
                while (true) {
                    // Only index 0 exists, and its string goes through parse. A stored value
                    // without the prefix throws and is reported as FailedToDecode. A structure
                    // missing idString leaves result null, with the same outcome.
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> result = parse(composite.decodeStringElement(descriptor, index))
                        else -> throw AssertionError()
                    }
                }
            } catch (e: Throwable) {
                // 解析中のあらゆる失敗をデコード失敗として扱う
                throw CoreError.FailedToDecode
            }
            composite.endStructure(descriptor)
            return result ?: throw CoreError.FailedToDecode
        }

        /// exactly メソッドでの文字列解釈
        fun parseExact(exactly: String) : DemoAudioSongID? {
            // prefix を検証する
            if (!exactly.startsWith("DemoAudio-")) {
                // Only the prefix is checked, and startsWith is case-sensitive. DemoAudio-000 and
                // DemoAudio-x are both accepted as they are, while demoAudio-000 returns null.
                return null
            }

            return DemoAudioSongID(idString = exactly)
        }
        /// 通常のコンストラクタと同じ動き
        fun parse(literal: String): DemoAudioSongID {
            // A null from parseExact becomes an AssertionError carrying the requirement message,
            // so callers of parse never get a nullable result.
            return parseExact(literal) ?: run {
                throw AssertionError("ID の要件を満たしていません。 `DemoAudio-` という prefix が必要です。")
            }
        }

        /** The constructor call form (`DemoAudioSongID("DemoAudio-000")`), checked as parse checks it. */
        operator fun invoke(idString: String): DemoAudioSongID = parse(idString)

        override fun serialize(encoder: Encoder, value: DemoAudioSongID) {
            val composite = encoder.beginStructure(descriptor)
            // Writes the full string, prefix included, at index 0. This is what deserialize
            // expects to read back through parse.
            composite.encodeStringElement(descriptor, 0, value.idString)
            composite.endStructure(descriptor)
        }
    }

    override fun deepCopy(): DemoAudioSongID {
        // The data class copy gives a new instance holding the same String. That string is the
        // only state, so this is the whole deep copy.
        return this.copy()
    }

    /**
     * [AudioSongID.Demo] へと変換する。
     */
    fun toAudioSongId(): AudioSongID {
        // Demo.create deep-copies this again before wrapping it.
        return AudioSongID.Demo.create(this)
    }

}
