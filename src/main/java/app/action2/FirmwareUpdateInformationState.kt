/*
 * Holds an immutable pbandk protobuf message with a title, explanation text, an already-latest
 * flag and three optional button sub-messages. Values come in through the constructor, where every
 * one has a default, and are exposed as read-only properties. The companion's lazily built
 * descriptor maps each property to its wire field number and type, and decodeWith passes a decoder
 * to the runtime's decode together with that companion. Equality, hashing and toString cover every
 * property, including unknown fields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The constructor defaults match proto3 defaults: empty strings, false, absent sub-messages and no
 * unknown fields. So FirmwareUpdateInformationState() with no arguments equals the default
 * instance.
 */
class FirmwareUpdateInformationState(
    title: String = "",
    closeButton: TextButtonState? = null,
    explanation: String = "",
    alreadyLatest: Boolean = false,
    nextButton: FramedTextButtonState? = null,
    backButton: IconButtonState? = null,
    unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    val title: String = title
    val closeButton: TextButtonState? = closeButton
    val explanation: String = explanation
    val alreadyLatest: Boolean = alreadyLatest
    val nextButton: FramedTextButtonState? = nextButton
    val backButton: IconButtonState? = backButton

    /**
     * Holds fields read from the wire whose numbers the descriptor does not list, and they take
     * part in equals and hashCode.
     */
    override val unknownFields: Map<Int, UnknownField> = unknownFields

    /**
     * Returns the companion's descriptor, so every instance shares the one descriptor that is
     * built once.
     */
    override val descriptor: MessageDescriptor<FirmwareUpdateInformationState>
        get() = FirmwareUpdateInformationState.descriptor

    /**
     * The runtime computes the size from the descriptor on first read, and the result is then
     * cached. Caching holds because every property is a val set only in the constructor.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Unknown fields are compared as well, so two messages whose known fields match but whose
     * unknown fields differ are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FirmwareUpdateInformationState) return false

        if (title != other.title) return false
        if (closeButton != other.closeButton) return false
        if (explanation != other.explanation) return false
        if (alreadyLatest != other.alreadyLatest) return false
        if (nextButton != other.nextButton) return false
        if (backButton != other.backButton) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * A null sub-message adds 0 through Kotlin's nullable hashCode, and the flag adds 1 or 0. For
     * a default instance every term is 0, since the empty strings and the empty map also hash to
     * 0, so the result stays 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + closeButton.hashCode()
        result = 31 * result + explanation.hashCode()
        result = 31 * result + (if (alreadyLatest) 1 else 0)
        result = 31 * result + nextButton.hashCode()
        result = 31 * result + backButton.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirmwareUpdateInformationState(" +
            "title=$title, " +
            "closeButton=$closeButton, " +
            "explanation=$explanation, " +
            "alreadyLatest=$alreadyLatest, " +
            "nextButton=$nextButton, " +
            "backButton=$backButton, " +
            "unknownFields=$unknownFields" +
            ")"
    }

    /**
     * Serves as the message's companion for the runtime, supplying the descriptor, decoding and a
     * default instance.
     */
    companion object : Message.Companion<FirmwareUpdateInformationState> {
        /**
         * Built lazily on first use and shared by all instances through the descriptor getter.
         */
        override val descriptor: MessageDescriptor<FirmwareUpdateInformationState> by
            lazy {
                // Fields are listed in wire-number order 1, 2, 4, 5, 6, 7 rather than constructor
                // order. Each entry ties a proto name and number to a property getter, and
                // jsonName gives the camelCase key. The back-reference is passed as
                // this@Companion::descriptor, a property reference, so entries can point at the
                // descriptor while it is still being built.
                MessageDescriptor(
                    fullName = "FirmwareUpdateInformationState",
                    messageClass = FirmwareUpdateInformationState::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "title",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            value = FirmwareUpdateInformationState::title,
                            jsonName = "title",
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "back_button",
                            number = 2,
                            type = FieldDescriptor.Type.Message(
                                messageCompanion = IconButtonState
                            ),
                            value = FirmwareUpdateInformationState::backButton,
                            jsonName = "backButton",
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "close_button",
                            number = 4,
                            type = FieldDescriptor.Type.Message(
                                messageCompanion = TextButtonState
                            ),
                            value = FirmwareUpdateInformationState::closeButton,
                            jsonName = "closeButton",
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "explanation",
                            number = 5,
                            type = FieldDescriptor.Type.Primitive.String(),
                            value = FirmwareUpdateInformationState::explanation,
                            jsonName = "explanation",
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "already_latest",
                            number = 6,
                            type = FieldDescriptor.Type.Primitive.Bool(),
                            value = FirmwareUpdateInformationState::alreadyLatest,
                            jsonName = "alreadyLatest",
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "next_button",
                            number = 7,
                            type = FieldDescriptor.Type.Message(
                                messageCompanion = FramedTextButtonState
                            ),
                            value = FirmwareUpdateInformationState::nextButton,
                            jsonName = "nextButton",
                        )
                    ),
                )
            }

        /**
         * Hands the decoder to pbandk's decode with this companion, whose descriptor says which
         * field number fills which property.
         */
        override fun decodeWith(u: MessageDecoder): FirmwareUpdateInformationState {
            return this.decode(u)
        }

        /**
         * Created once on first access, with all properties left at their defaults.
         */
        val defaultInstance: FirmwareUpdateInformationState by lazy {
            FirmwareUpdateInformationState()
        }
    }
}
