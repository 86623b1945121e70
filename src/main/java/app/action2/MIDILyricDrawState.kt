/*
 * Defines an immutable pbandk protobuf message that holds a list of LyricDrawDataState entries, a
 * chord flag, three optional SPAction values and a line height. The companion lazily builds one
 * MessageDescriptor that maps each property to its wire number, wire type and JSON name. The
 * instance descriptor and decodeWith both go through that companion, and unrecognized wire fields
 * are kept in unknownFields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class MIDILyricDrawState (
    val lyric: List<LyricDrawDataState> = emptyList(),
    val showChord: Boolean = false,
    val swipeStartAction: SPAction? = null,
    val swipeEndAction: SPAction? = null,
    val tapAction: SPAction? = null,
    val heightOfOneLine: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The lyric presenter's names, in the fields' order. */
    constructor(frames: List<LyricDrawDataState>, defaultTatumInfo: Boolean, currentBar: SPAction?, currentTatumIndex: SPAction?,
        currentSyncOrder: SPAction?, colors: Double) : this(frames, defaultTatumInfo, currentBar, currentTatumIndex, currentSyncOrder, colors, emptyMap())
    override val descriptor: MessageDescriptor<MIDILyricDrawState> get() = Companion.descriptor

    /**
     * Computed on first access and then cached, which holds because every property is a val, so
     * the encoded size cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<MIDILyricDrawState> {
        /**
         * Every property is at its default here: an empty lyric list, false, three null actions,
         * 0.0 and no unknown fields.
         */
        val defaultInstance: MIDILyricDrawState by lazy { MIDILyricDrawState() }

        override fun decodeWith(u: MessageDecoder): MIDILyricDrawState = decodeBatch(this, u)

        override val descriptor: MessageDescriptor<MIDILyricDrawState> by lazy {
            // Fields are registered in this order; swipeEndAction uses the high field number 539786
            val fieldsList = ArrayList<FieldDescriptor<MIDILyricDrawState, *>>(6)
            // messageDescriptor is passed as a property reference and not read, so building this
            // list does not re-enter the lazy initializer it runs inside.
            fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "lyric", number = 1, type = FieldDescriptor.Type.Repeated<LyricDrawDataState>(valueType = FieldDescriptor.Type.Message(messageCompanion = LyricDrawDataState.Companion)), jsonName = "lyric", value = MIDILyricDrawState::lyric))
            fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "show_chord", number = 2, type = FieldDescriptor.Type.Primitive.Bool(), jsonName = "showChord", value = MIDILyricDrawState::showChord))
            fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "swipe_start_action", number = 3, type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion), jsonName = "swipeStartAction", value = MIDILyricDrawState::swipeStartAction))
            fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "tap_action", number = 4, type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion), jsonName = "tapAction", value = MIDILyricDrawState::tapAction))
            fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "height_of_one_line", number = 5, type = FieldDescriptor.Type.Primitive.Double(), jsonName = "heightOfOneLine", value = MIDILyricDrawState::heightOfOneLine))
            // Each number fixes the wire format, so changing 539786 or any other number stops data
            // encoded with the old number from mapping to this property.
            fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "swipe_end_action", number = 539786, type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion), jsonName = "swipeEndAction", value = MIDILyricDrawState::swipeEndAction))
            MessageDescriptor(fullName = "MIDILyricDrawState", messageClass = MIDILyricDrawState::class, messageCompanion = this, fields = fieldsList)
        }

    }
}//MIDILyricDrawState
