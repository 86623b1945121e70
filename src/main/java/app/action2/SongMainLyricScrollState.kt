/*
 * Holds one Int64 scroll position as a pbandk message. The companion builds a single descriptor
 * lazily and shares it with every instance, decoding is handed to decodeCounter, and unrecognised
 * fields are kept in unknownFields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Where the lyric view scrolls to: the playback position in quarter notes.
 */
data class SongMainLyricScrollState(
    val positionInQn: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<SongMainLyricScrollState>
        get() = SongMainLyricScrollState.descriptor

    /**
     * The encoded size is worked out on the first read and then cached for this instance. Since
     * every property is a val, the cached value cannot go stale, and copy() builds a new instance
     * with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SongMainLyricScrollState> {
        val defaultInstance: SongMainLyricScrollState by lazy { SongMainLyricScrollState() }

        /**
         * Field 1 is the only field. A message whose positionInQn is 0 and which has no unknown
         * fields equals defaultInstance.
         */
        override val descriptor: MessageDescriptor<SongMainLyricScrollState> by lazy {
            MessageDescriptor(
                fullName = "SongMainLyricScrollState",
                messageClass = SongMainLyricScrollState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "position_in_qn",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        value = SongMainLyricScrollState::positionInQn,
                        jsonName = "positionInQn",
                    ),
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): SongMainLyricScrollState = decodeCounter(this, u)
    }
}
