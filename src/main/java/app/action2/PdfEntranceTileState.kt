/*
 * Holds an immutable pbandk protobuf message with a title, an enabled flag and an optional
 * SPAction for taps. The companion builds a lazy descriptor that ties each property to its field
 * number and JSON name, and hands decoding to readReport. Equality, hashing and toString all
 * include the kept unknown fields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class PdfEntranceTileState(
    val title: String = "",
    val isEnabled: Boolean = false,
    val tapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {

    companion object : Message.Companion<PdfEntranceTileState> {
        /**
         * One shared instance with every property at its default, created on first access.
         */
        val defaultState: PdfEntranceTileState by lazy { PdfEntranceTileState() }

        override val descriptor: MessageDescriptor<PdfEntranceTileState> by lazy {
            // Fields go in by ascending field number, not constructor order. Each entry holds a
            // reference to this descriptor property instead of reading it, so the lazy block never
            // re-enters itself.
            val fieldsList = ArrayList<FieldDescriptor<PdfEntranceTileState, *>>(3)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "is_enabled",
                    number = 409658,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    value = PdfEntranceTileState::isEnabled,
                    jsonName = "isEnabled"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "title",
                    number = 902348,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = PdfEntranceTileState::title,
                    jsonName = "title"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "tap_action",
                    number = 948237,
                    type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
                    value = PdfEntranceTileState::tapAction,
                    jsonName = "tapAction"
                )
            )
            // The full name is spelled PDF, as in toString, though the class is spelled Pdf.
            MessageDescriptor(
                fullName = "PDFEntranceTileState",
                messageClass = PdfEntranceTileState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        override fun decodeWith(u: MessageDecoder): PdfEntranceTileState = readReport(this, u)
    }

    override val descriptor: MessageDescriptor<PdfEntranceTileState> get() = Companion.descriptor

    /**
     * Computed once per instance on first read; every property is a val, so the cached size stays
     * valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfEntranceTileState) return false

        if (title != other.title) return false
        if (isEnabled != other.isEnabled) return false
        if (tapAction != other.tapAction) return false
        // Unknown fields count as well, so states that differ only in unread wire data are
        // unequal.
        if (unknownFields != other.unknownFields) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the four properties in equals order, multiplying by 31 each step with Int
        // wraparound. Example: title "A" (65), enabled, no action and no unknown fields give 65,
        // 2016, 62496 and then 1937376.
        var result = 0
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + (tapAction?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "PDFEntranceTileState(title=$title, isEnabled=$isEnabled, tapAction=$tapAction, unknownFields=$unknownFields)"
}
