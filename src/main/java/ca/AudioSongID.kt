/*
 * Wraps one of three song ID kinds (device, demo or user) in a sealed type and gives them a single
 * serialized form. The companion serializer writes a structure with three optional fields, device,
 * demo and user. It fills only the field that matches the variant, using that inner ID's own
 * serializer, and reading maps the field index back to a variant through that variant's create.
 * Both create and copy store the inner ID's deepCopy rather than the object passed in. idString
 * and toItem then work the same way whatever the variant.
 */
package ca

import app.audio.SongRef
import app.audio.UserAudioSongId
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

/**
 * 音声ファイルの ID
 */
@Serializable(with = AudioSongID.Companion::class)
sealed class AudioSongID: DeepCopyable {

    companion object : KSerializer<AudioSongID> {
        /**
         * Element order is the variant index that elementIndexOf and deserialize both rely on:
         * device 0, demo 1, user 2. Reordering these lines changes what stored data decodes to.
         * All three are optional because serialize writes only one of them.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AudioSongID") {
            element<String>("device", isOptional = true)
            element<String>("demo", isOptional = true)
            element<String>("user", isOptional = true)
        }

        @Throws(CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): AudioSongID {
            val composite = decoder.beginStructure(descriptor)
            var result: AudioSongID? = null
            // Any failure in this block is replaced by CoreError.FailedToDecode, so callers see
            // one error type. That includes an inner ID rejecting its string and the
            // AssertionError for an unknown index. endStructure runs only when decoding succeeded.
            try {
                while (true) {
                    // Fields are read until DECODE_DONE, and result is reassigned each time. If
                    // both demo and user are present, the one decoded last wins.
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> result = Device.create(composite.decodeSerializableElement(descriptor, index, DeviceAudioSongID.serializer()))
                        1 -> result = Demo.create(composite.decodeSerializableElement(descriptor, index, DemoAudioSongID.serializer()))
                        2 -> result = User.create(composite.decodeSerializableElement(descriptor, index, UserAudioSongId.serializer()))
                        else -> throw AssertionError()
                    }
                }
            } catch (e: Throwable) {
                // 解析中のあらゆる失敗をデコード失敗として扱う
                throw CoreError.FailedToDecode
            }
            composite.endStructure(descriptor)
            // A structure with no recognized field leaves result null, which also ends in
            // FailedToDecode.
            return result ?: throw CoreError.FailedToDecode
        }

        /**
         * バリアントに対応する要素のインデックスを取得する。
         */
        fun elementIndexOf(value: AudioSongID): Int {
            // The when is exhaustive over the sealed variants, so adding a variant fails to
            // compile here until it gets an index that matches the descriptor.
            return when (value) {
                is Device -> 0
                is Demo -> 1
                is User -> 2
            }
        }

        override fun serialize(encoder: Encoder, value: AudioSongID) {
            val composite = encoder.beginStructure(descriptor)
            // The field written here must be the one deserialize reads back. With a JSON format, a
            // Demo holding DemoAudio-000 encodes as {"demo":{"idString":"DemoAudio-000"}}.
            when (value) {
                is Device -> composite.encodeSerializableElement(descriptor, elementIndexOf(value), DeviceAudioSongID.serializer(), value.id)
                is Demo -> composite.encodeSerializableElement(descriptor, elementIndexOf(value), DemoAudioSongID.serializer(), value.id)
                is User -> composite.encodeSerializableElement(descriptor, elementIndexOf(value), UserAudioSongId.serializer(), value.id)
            }
            composite.endStructure(descriptor)
        }
    }

    /**
     * 型安全な copy。
     */
    abstract fun copy(): AudioSongID

    // Implementations of DeepCopyable.
    override fun deepCopy(): DeepCopyable {
        // Delegates to the variant-typed copy, which already deep-copies the inner ID.
        return this.copy()
    }

    /**
     * [SongRef.AudioSongRef] へと変換する。
     */
    fun toItem(): SongRef {
        return SongRef.AudioSongRef.create(this)
    }

    /**
     * 型に関係なく、単純な文字列としての ID を取得する。
     */
    val idString: String
        get() {
            // Yields the inner ID's string unchanged, prefix included for Device and Demo. For
            // example, a Device over DeviceAudio-7 gives DeviceAudio-7.
            return when (this) {
                is Device -> {
                    this.id.idString
                }

                is Demo -> {
                    this.id.idString
                }

                is User -> {
                    this.id.idString
                }
            }
        }

    // region ---- Variants

    /**
     * デバイスの ID
     */
    data class Device private constructor(val id: DeviceAudioSongID) : AudioSongID() {

        companion object {
            /**
             * インスタンスを作成する。
             */
            fun create(id: DeviceAudioSongID) : Device {
                // Stores the argument's deepCopy rather than the argument itself; Demo.create and
                // User.create follow the same rule.
                return Device(id = id.deepCopy())
            }
        }

        override fun copy(): Device {
            return Device(id = this.id.deepCopy())
        }
    }

    /**
     * デモの ID
     */
    data class Demo private constructor(val id: DemoAudioSongID) : AudioSongID() {

        companion object {
            /**
             * インスタンスを作成する。
             */
            fun create(id: DemoAudioSongID) : Demo {
                return Demo(id = id.deepCopy())
            }
        }

        override fun copy(): Demo {
            return Demo(id = this.id.deepCopy())
        }
    }

    /**
     * ユーザー作成の音声ファイルの ID
     */
    data class User private constructor(val id: UserAudioSongId) : AudioSongID() {

        companion object {
            /**
             * インスタンスを作成する。
             */
            fun create(id: UserAudioSongId) : User {
                return User(id = id.deepCopy())
            }
        }

        override fun copy(): User {
            return User(id = this.id.deepCopy())
        }
    }

    // endregion
}
