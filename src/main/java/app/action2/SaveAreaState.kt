/*
 * Defines an immutable pbandk protobuf message that holds a title string and an optional SPAction.
 * Every instance takes its descriptor from the companion, which builds it once, and pbandk reads
 * that descriptor to size, encode and decode the two fields. Unrecognised data is kept in
 * unknownFields, which takes part in equality, hashing and printing.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class SaveAreaState(
    val title: String = "",
    val tapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<SaveAreaState>
        get() = COMPANION.descriptor

    /**
     * Computed on first access and then cached, which works because every property is a read-only
     * val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveAreaState) return false
        if (this.title != other.title) return false
        if (this.tapAction != other.tapAction) return false
        if (this.unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * With all defaults the result is 0: the empty title hashes to 0, a null tapAction counts as
     * 0, and the empty map hashes to 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (tapAction?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
      return "SaveAreaState(title=$title, tapAction=$tapAction, unknownFields=$unknownFields)"
    }

    companion object COMPANION : Message.Companion<SaveAreaState> {

        val DEFAULT_INSTANCE by lazy { SaveAreaState() }

        override fun decodeWith(u: MessageDecoder): SaveAreaState = COMPANION.decodeSaveAreaState(u)

        /**
         * Fields are listed in ascending order of their numeric argument. COMPANION::descriptor is
         * passed as a reference rather than read, so building the list does not touch the
         * descriptor that is still being initialised.
         */
        override val descriptor: MessageDescriptor<SaveAreaState> by lazy {
            MessageDescriptor("SaveAreaState", SaveAreaState::class, COMPANION, ArrayList<FieldDescriptor<SaveAreaState, *>>(2).apply {
                add(FieldDescriptor(COMPANION::descriptor, "title", 519784, FieldDescriptor.Type.Primitive.String(), SaveAreaState::title, false, "title"))
                add(FieldDescriptor(COMPANION::descriptor, "tap_action", 653796, FieldDescriptor.Type.Message(SPAction.Companion), SaveAreaState::tapAction, false, "tapAction"))
            })
        }
    }
}
