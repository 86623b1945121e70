/*
 * Holds a device audio ID as a string with the DeviceAudio- prefix. The remainder is read as an
 * unsigned 64-bit library song number. parseExact checks the prefix, and parse turns a failure
 * into an AssertionError. The numeric constructors build the string from a number and pass it
 * through parse, and toLibrarySongId reverses that mapping back to a Long. Serialization writes
 * and reads a single idString field, running it through parse again, and deserialize reports any
 * failure as CoreError.FailedToDecode.
 */
package ca

import app.audio.SongRef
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

/// デバイスの音声ファイルの ID
@Serializable(with = DeviceAudioSongID.Companion::class)
data class DeviceAudioSongID private constructor(
    val idString: String
): DeepCopyable {

    /// ID のインデックス部分の文字列
    val idSuffix: String
        get() {
            // 12 is the length of DeviceAudio-, which parse guarantees is present. So
            // DeviceAudio-42 yields 42.
            return this.idString.drop(12)
        }

    companion object : KSerializer<DeviceAudioSongID> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DeviceAudioSongID") {
            element<String>("idString")
        }

        @Throws(CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): DeviceAudioSongID {
            val composite = decoder.beginStructure(descriptor)
            var result: DeviceAudioSongID? = null
            try {
                while (true) {
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // Decoding re-runs parse, so a stored string lacking the prefix ends as
                        // FailedToDecode.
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
        fun parseExact(exactly: String) : DeviceAudioSongID? {
            // prefix を検証する
            if (!exactly.startsWith("DeviceAudio-")) {
                // Only the prefix is checked, so the rest need not be numeric. DeviceAudio-abc is
                // accepted here but later makes toLibrarySongId throw when toULong fails.
                return null
            }

            return DeviceAudioSongID(idString = exactly)
        }
        /** 通常のコンストラクタと同じ動き */
        fun parse(literal: String): DeviceAudioSongID {
            return parseExact(literal) ?: run {
                throw AssertionError("ID の要件を満たしていません。 `DeviceAudio-` という prefix が必要です。")
            }
        }
        /** 数値リテラルのコンストラクタ */
        fun fromNumericId(literal: Long): DeviceAudioSongID {
            // Negative numbers are written as their unsigned 64-bit value, so the suffix never
            // carries a minus sign. For example, -1 becomes DeviceAudio-18446744073709551615, and
            // toLibrarySongId maps that back to -1. The ULong overload converts to Long first and
            // lands here, giving the same text as its own decimal value.
            val suffix = literal.toULong().toString()
            return parse(literal = "DeviceAudio-${suffix}")
        }
        /** 数値リテラルのコンストラクタ（符号なし） */
        fun fromNumericId(literal: ULong): DeviceAudioSongID = fromNumericId(literal.toLong())

        override fun serialize(encoder: Encoder, value: DeviceAudioSongID) {
            val composite = encoder.beginStructure(descriptor)
            composite.encodeStringElement(descriptor, 0, value.idString)
            composite.endStructure(descriptor)
        }
    }

    override fun deepCopy(): DeviceAudioSongID {
        // The data class copy gives a new instance with the same String, which is the only state.
        return this.copy()
    }

    /**
     * [AudioSongID.Device] へと変換する。
     */
    fun toAudioSongId(): AudioSongID {
        // AudioSongID.Device.create deep-copies this before wrapping it.
        return AudioSongID.Device.create(this)
    }

    /** The song's id in the device's music library (the number after the prefix). */
    fun toLibrarySongId(): Long = idString.removePrefix("DeviceAudio-").toULong().toLong()

    /** *アイテムとして扱う* ための [SongRef] に変換します。 */
    fun toItem(): SongRef {
        // Same result as toAudioSongId().toItem(): the ID is wrapped in AudioSongID.Device before
        // conversion.
        return AudioSongID.Device.create(this).toItem()
    }

}
