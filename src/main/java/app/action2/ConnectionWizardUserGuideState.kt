/*
 * Holds the connection wizard's user guide screen state as an immutable protobuf message for the
 * pbandk runtime. It has six fields, each defaulting to an empty string or null, plus the map of
 * unrecognized fields. The companion builds the message descriptor once, on first access, and
 * every instance returns that same descriptor, so encoding and size computation share one field
 * table. Decoding is handed to the decodeChord extension that ChordDecoders brings into scope,
 * with the caller's decoder passed through unchanged.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * String fields default to an empty string and message fields to null, so a message that lacks a
 * field still yields a complete state.
 */
data class ConnectionWizardUserGuideState(
    val title: String = "",
    val closeButton: TextButtonState? = null,
    val subTitle: String = "",
    val explanation: String = "",
    val prepareButton: FramedTextButtonState? = null,
    val nextButton: FramedTextButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The argument names the wizard's preparation guide builds the state with. */
    constructor(
        title: String, closeButton: TextButtonState?, headerTitle: String, headerCaption: String,
        item1: FramedTextButtonState?, item2: FramedTextButtonState?,
    ) : this(title, closeButton, headerTitle, headerCaption, item1, item2, emptyMap())

    override val descriptor: MessageDescriptor<ConnectionWizardUserGuideState> get() = Companion.descriptor

    /**
     * Computed once per instance, on the first read of protoSize. The cache stays correct because
     * every property is a val, so the encoded size cannot change after construction.
     */
    private val protoSizeLazy by lazy {
        super.protoSize
    }

    override val protoSize: Int
        get() = protoSizeLazy

    companion object : Message.Companion<ConnectionWizardUserGuideState> {

        private val defaultInstance by lazy { ConnectionWizardUserGuideState() }

        /**
         * Built lazily, so the field table is created on first use. Entries are listed by
         * ascending field number, from 231497 up to 532398, and each pairs the wire name, the
         * number, the value type and the property getter the encoder reads.
         */
        private val descriptorLazy by lazy {
            MessageDescriptor(
                "ConnectionWizardUserGuideState",
                ConnectionWizardUserGuideState::class,
                Companion,
                listOf(
                    FieldDescriptor(
                        ::descriptor,
                        "prepare_button",
                        231497,
                        FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
                        ConnectionWizardUserGuideState::prepareButton,
                        false,
                        "prepareButton"
                    ),
                    FieldDescriptor(
                        ::descriptor,
                        "next_button",
                        352917,
                        FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
                        ConnectionWizardUserGuideState::nextButton,
                        false,
                        "nextButton"
                    ),
                    FieldDescriptor(
                        ::descriptor,
                        "close_button",
                        367238,
                        FieldDescriptor.Type.Message(TextButtonState.Companion),
                        ConnectionWizardUserGuideState::closeButton,
                        false,
                        "closeButton"
                    ),
                    FieldDescriptor(
                        ::descriptor,
                        "sub_title",
                        437680,
                        FieldDescriptor.Type.Primitive.String(false),
                        ConnectionWizardUserGuideState::subTitle,
                        false,
                        "subTitle"
                    ),
                    FieldDescriptor(
                        ::descriptor,
                        "title",
                        453619,
                        FieldDescriptor.Type.Primitive.String(false),
                        ConnectionWizardUserGuideState::title,
                        false,
                        "title"
                    ),
                    FieldDescriptor(
                        ::descriptor,
                        "explanation",
                        532398,
                        FieldDescriptor.Type.Primitive.String(false),
                        ConnectionWizardUserGuideState::explanation,
                        false,
                        "explanation"
                    )
                )
            )
        }

        override val descriptor: MessageDescriptor<ConnectionWizardUserGuideState>
            get() = descriptorLazy

        override fun decodeWith(u: MessageDecoder): ConnectionWizardUserGuideState {
            // with(ChordDecoders) puts the decodeChord extension in scope so it can be called on
            // Companion; the decoder u is passed on and its result returned as is.
            return with(ChordDecoders) { Companion.decodeChord(u) }
        }
    }
}
