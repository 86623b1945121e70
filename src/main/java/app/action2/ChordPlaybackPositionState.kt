/*
 * Holds a chord playback position as a whole bar count and a fractional beat, as an immutable
 * pbandk message. Its companion builds the descriptor once on first use and hands decoding to
 * RecordReaders2. Equality and hashing cover both fields plus any unknown fields kept from
 * decoding.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class ChordPlaybackPositionState(val playbackPositionBar: Long = 0L, val playbackPositionBeat: Double = 0.0, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {

    /**
     * The size is computed once on first read, which holds because every field is a val and the
     * encoded size cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChordPlaybackPositionState) return false
        if (playbackPositionBar != other.playbackPositionBar) return false
        // compareTo uses a total order, so two NaN beats count as equal while 0.0 and -0.0 do not;
        // this matches Double.hashCode below.
        if (playbackPositionBeat.compareTo(other.playbackPositionBeat) != 0) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The default instance hashes to 0: bar 0 gives 0, 31*0 plus the hash of 0.0 (0) is 0, and an
     * empty map also hashes to 0.
     */
    override fun hashCode(): Int {
        var result = playbackPositionBar.hashCode()
        result = 31 * result + playbackPositionBeat.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChordPlaybackPositionState(playbackPositionBar=$playbackPositionBar, playbackPositionBeat=$playbackPositionBeat, unknownFields=$unknownFields)"
    }

    override val descriptor: MessageDescriptor<ChordPlaybackPositionState> get() = Companion.descriptor

    companion object : Message.Companion<ChordPlaybackPositionState> {

        /**
         * Decoding is handed to RecordReaders2.readChordPlaybackPositionState together with this
         * companion.
         */
        override fun decodeWith(u: MessageDecoder): ChordPlaybackPositionState = RecordReaders2.readChordPlaybackPositionState(this, u)

        private val defaultInstance: ChordPlaybackPositionState by lazy { ChordPlaybackPositionState() }

        private val descriptorLazy: MessageDescriptor<ChordPlaybackPositionState> by lazy {
            // The field numbers are the tags used on the wire, so a changed number no longer
            // matches encoded data that uses the old one. messageDescriptor is passed as a
            // property reference so no field reads descriptorLazy while it is still being built.
            MessageDescriptor(
                fullName = "ChordPlaybackPositionState", messageClass = ChordPlaybackPositionState::class, messageCompanion = this, fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor, name = "playback_position_bar", number = 142640, type = pbandk.FieldDescriptor.Type.Primitive.Int64(
                        ), value = ChordPlaybackPositionState::playbackPositionBar, jsonName = "playbackPositionBar"
                    ), FieldDescriptor(
                        messageDescriptor = this::descriptor, name = "playback_position_beat", number = 286848, type = FieldDescriptor.Type.Primitive.Double(
                        ), value = ChordPlaybackPositionState::playbackPositionBeat, jsonName = "playbackPositionBeat"
                    )
                )
            )
        }

        override val descriptor: MessageDescriptor<ChordPlaybackPositionState> get() = descriptorLazy
    }
}
