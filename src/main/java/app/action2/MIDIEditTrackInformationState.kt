/*
 * Wraps a single repeated list of IconAndTitleTileState messages, imported under the alias
 * DisplayModeMenuPresets, as a pbandk message. The companion's lazy descriptor declares that list
 * as one repeated message field. Decoding goes through readDivisionFooter with the companion and
 * decoder, not a direct decode call. Equality, hashing and toString cover the list and unknown
 * fields, and protoSize is cached on first access.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.action2.IconAndTitleTileState as DisplayModeMenuPresets

/**
 * An empty tracks list is the default and corresponds to an empty repeated field.
 */
class MIDIEditTrackInformationState(
    tracks: List<DisplayModeMenuPresets> = emptyList(),
    unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    val tracks: List<DisplayModeMenuPresets> = tracks

    override val unknownFields: Map<Int, UnknownField> = unknownFields

    override val descriptor: MessageDescriptor<MIDIEditTrackInformationState>
        get() = MIDIEditTrackInformationState.descriptor

    /**
     * Computed on first read from the descriptor, then reused because tracks and unknownFields are
     * vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Lists compare element by element in order, so the same tiles in a different order make the
     * messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MIDIEditTrackInformationState) return false

        if (tracks != other.tracks) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * For example, an empty list hashes to 1 and an empty map to 0, so a default instance gives 31
     * * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        var result = tracks.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "MIDIEditTrackInformationState(" +
            "tracks=$tracks, " +
            "unknownFields=$unknownFields" +
            ")"
    }

    companion object : Message.Companion<MIDIEditTrackInformationState> {
        override val descriptor: MessageDescriptor<MIDIEditTrackInformationState> by
            lazy {
                // Declares one field, tracks, as repeated with each element decoded through the
                // aliased companion. Its number is used as given.
                MessageDescriptor(
                    fullName = "MIDIEditTrackInformationState",
                    messageClass = MIDIEditTrackInformationState::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tracks",
                            number = 147930,
                            type = FieldDescriptor.Type.Repeated<DisplayModeMenuPresets>(
                                valueType = FieldDescriptor.Type.Message(
                                    messageCompanion = DisplayModeMenuPresets
                                )
                            ),
                            value = MIDIEditTrackInformationState::tracks,
                            jsonName = "tracks",
                        )
                    ),
                )
            }

        /**
         * Passes this companion and the decoder to readDivisionFooter and returns its result as
         * the decoded message.
         */
        override fun decodeWith(u: MessageDecoder): MIDIEditTrackInformationState {
            return readDivisionFooter(this, u)
        }

        /**
         * Built once on first access, with an empty track list and no unknown fields.
         */
        val defaultInstance: MIDIEditTrackInformationState by lazy {
            MIDIEditTrackInformationState()
        }
    }
}
