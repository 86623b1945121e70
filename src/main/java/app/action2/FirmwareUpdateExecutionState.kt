/*
 * Models a protobuf firmware-update screen state, through pbandk: a title, two transfer-progress
 * parts and an explanation heading with its body text. The companion's lazy descriptor maps the
 * five fields to wire numbers and JSON names, and decodeWith hands the decoding to decodeThird.
 * Instances are immutable, so protoSize is computed once from the descriptor and then reused.
 * Equality, hashing and toString take in every declared field and also the unknown fields kept by
 * pbandk.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * download and update share the FirmTransferProgressStateAndText type and stay null unless they
 * are set.
 */
class FirmwareUpdateExecutionState(
    val title: String = "",
    val download: FirmTransferProgressStateAndText? = null,
    val update: FirmTransferProgressStateAndText? = null,
    val explanationTitle: String = "",
    val explanation: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * The Message default size calculation runs only once, on first access. This holds because no
     * field can change after construction.
     */
    private val protoSizeLazy by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<FirmwareUpdateExecutionState> get() = FirmwareUpdateExecutionState.descriptor

    override val protoSize: Int get() = protoSizeLazy

    /**
     * Fields are compared in declaration order, unknown fields last. Two instances that differ
     * only in an unrecognised field are therefore not equal.
     */
    override fun equals(other: Any?): Boolean{
        if(this === other) {
            return true
        }
        if(other !is FirmwareUpdateExecutionState) {
            return false
        }
        if(title != other.title) {
            return false
        }
        if(download != other.download) {
            return false
        }
        if(update != other.update) {
            return false
        }
        if(explanationTitle != other.explanationTitle) {
            return false
        }
        if(explanation != other.explanation) {
            return false
        }
        if(unknownFields != other.unknownFields) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = title.hashCode()
        // A null download adds 0 here. For example, a title hash of 7 with no download gives
        // 7*31+0 = 217 before the update term is mixed in.
        result = result * 31 + download.hashCode()
        result = result * 31 + update.hashCode()
        result = result * 31 + explanationTitle.hashCode()
        result = result * 31 + explanation.hashCode()
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString(): String{
        return "FirmwareUpdateExecutionState(title=${title}, download=${download}, update=${update}, explanationTitle=${explanationTitle}, explanation=${explanation}, unknownFields=${unknownFields})"
    }

    companion object: Message.Companion<FirmwareUpdateExecutionState> {

        /**
         * Turning bytes into an instance relies wholly on decodeThird. The descriptor below only
         * lists the fields.
         */
        override fun decodeWith(u: MessageDecoder) = decodeThird(u)

        /**
         * The entries are listed in ascending wire-number order, from 145563 to 876543. Both
         * message-typed entries point to the same FirmTransferProgressStateAndText companion.
         */
        override val descriptor: MessageDescriptor<FirmwareUpdateExecutionState> by lazy { MessageDescriptor(
            "FirmwareUpdateExecutionState",
            FirmwareUpdateExecutionState::class,
            this,
            listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "title",
                    number = 145563,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = FirmwareUpdateExecutionState::title,
                    jsonName = "title"
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "download",
                    number = 275445,
                    type = FieldDescriptor.Type.Message(FirmTransferProgressStateAndText.Companion),
                    value = FirmwareUpdateExecutionState::download,
                    jsonName = "download"
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "update",
                    number = 386543,
                    type = FieldDescriptor.Type.Message(FirmTransferProgressStateAndText.Companion),
                    value = FirmwareUpdateExecutionState::update,
                    jsonName = "update"
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "explanation_title",
                    number = 767885,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = FirmwareUpdateExecutionState::explanationTitle,
                    jsonName = "explanationTitle"
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "explanation",
                    number = 876543,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = FirmwareUpdateExecutionState::explanation,
                    jsonName = "explanation"
                )
            )
        ) }

        /**
         * This is created on first use and has empty strings, null download and update, and no
         * unknown fields.
         */
        val defaultInstance: FirmwareUpdateExecutionState by lazy { FirmwareUpdateExecutionState() }


    }
}
