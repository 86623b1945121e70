/*
 * Holds a user audio song's id as its full string, which starts with "UserAudio-". Every parse
 * route ends in parseExact, which checks only that prefix, and create appends a fresh UUID to it.
 * The companion is also the kotlinx serializer: the id travels as a one-field structure named
 * "idString", and any decoding problem, a wrong prefix included, surfaces as
 * CoreError.FailedToDecode.
 */
package app.audio

import app.di.UuidMaker
import ca.AudioSongID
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

/** The id of an audio song that the user recorded or imported: "UserAudio-" and a UUID. */
@Serializable(with = UserAudioSongId.Companion::class)
data class UserAudioSongId private constructor(val idString: String) : DeepCopyable {

    companion object : KSerializer<UserAudioSongId> {
        private const val PREFIX = "UserAudio-"

        /**
         * One String element at index 0; serialize and deserialize both rely on that index.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("UserAudioSongId") {
            element<String>("idString")
        }

        /**
         * Example: "UserAudio-1f" gives an id and "UserMIDI-1f" gives null; nothing after the
         * prefix is checked.
         */
        fun parseExact(exactly: String): UserAudioSongId? =
            if (exactly.startsWith(PREFIX)) UserAudioSongId(exactly) else null

        fun parseOrNull(literal: String): UserAudioSongId? = parseExact(literal)

        fun parseOrThrow(literal: String): UserAudioSongId =
            parseExact(literal) ?: throw AssertionError("ID の要件を満たしていません。 `$PREFIX` という prefix が必要です。")

        fun parse(literal: String): UserAudioSongId = parseOrThrow(literal)

        /** A new id from a fresh UUID. */
        fun create(uuidMaker: UuidMaker): UserAudioSongId = UserAudioSongId(PREFIX + uuidMaker.generate())

        override fun deserialize(decoder: Decoder): UserAudioSongId {
            val composite = decoder.beginStructure(descriptor)
            var result: UserAudioSongId? = null
            try {
                while (true) {
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // A repeated element overwrites the earlier result; parse throws on a
                        // wrong prefix, and the catch turns that into FailedToDecode.
                        0 -> result = parse(composite.decodeStringElement(descriptor, index))
                        else -> throw AssertionError()
                    }
                }
            } catch (e: Throwable) {
                // The else branch's AssertionError and any decoder error also end up here.
                throw CoreError.FailedToDecode
            }
            composite.endStructure(descriptor)
            // Null when the input held no element at index 0.
            return result ?: throw CoreError.FailedToDecode
        }

        override fun serialize(encoder: Encoder, value: UserAudioSongId) {
            val composite = encoder.beginStructure(descriptor)
            composite.encodeStringElement(descriptor, 0, value.idString)
            composite.endStructure(descriptor)
        }
    }

    override fun deepCopy(): UserAudioSongId = this.copy()

    /** [AudioSongID.User] へと変換する。 */
    fun toAudioSongId(): AudioSongID = AudioSongID.User.create(this)

    /**
     * Goes through AudioSongID.User, so the SongRef wraps the audio id and not this one.
     */
    fun toItem(): SongRef = toAudioSongId().toItem()
}
