/*
 * Defines an immutable pbandk protobuf message with five optional nested-message fields, one
 * repeated nested-message list and a map of unknown fields. The lazily built companion descriptor
 * ties each protobuf field number to its property, and pbandk reads this table to size and
 * serialize the message and map JSON names. Decoding goes through the companion's decodeWith,
 * which hands the decoder to decodeChordEditedState. Equality, hashing and toString all cover the
 * same seven properties, and the encoded size is computed once per instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every constructor parameter has a default, so a no-argument call gives an empty message. A null
 * field means the nested message is absent. An empty materials list means no repeated entries.
 */
class ConnectionMainState(
    val mainAppbar: MainAppBarState? = null,
    val connectedInstNameHeader: SectionHeaderTileState? = null,
    val connectedInstName: TextAndImageEntranceTileState? = null,
    val materialsHeader: SectionHeaderTileState? = null,
    val materials: List<TextAndImageEntranceTileState> = emptyList(),
    val startWizardButton: FramedTextButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Takes the size from the Message default implementation on first read and reuses it
     * afterwards. The properties of this class are read-only, so its own fields cannot change
     * after construction.
     */
    private val protoSizeLazy: Lazy<Int> = lazy {
        super.protoSize
    }

    /**
     * Forwards to the companion, so every instance shares one descriptor object.
     */
    override val descriptor get() = Companion.descriptor

    override val protoSize: Int by protoSizeLazy

    /**
     * The identity check skips field comparison for the same object. Otherwise every field must
     * match. materials is compared element by element in order, and differing unknownFields alone
     * make two messages unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ConnectionMainState -> false
        else -> mainAppbar == other.mainAppbar &&
                connectedInstNameHeader == other.connectedInstNameHeader &&
                connectedInstName == other.connectedInstName &&
                materialsHeader == other.materialsHeader &&
                materials == other.materials &&
                startWizardButton == other.startWizardButton &&
                unknownFields == other.unknownFields
    }

    /**
     * Combines the same seven properties as equals, in declaration order, with multiplier 31 and 0
     * for null. For a default instance, the four leading nulls give 0, the empty materials list
     * adds 1, startWizardButton gives 1*31 = 31, and unknownFields gives 31*31 + 0 = 961.
     */
    override fun hashCode(): Int {
        var result = mainAppbar?.hashCode() ?: 0
        result = result * 31 + (connectedInstNameHeader?.hashCode() ?: 0)
        result = result * 31 + (connectedInstName?.hashCode() ?: 0)
        result = result * 31 + (materialsHeader?.hashCode() ?: 0)
        result = result * 31 + materials.hashCode()
        result = result * 31 + (startWizardButton?.hashCode() ?: 0)
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "ConnectionMainState(mainAppbar=$mainAppbar, " +
                "connectedInstNameHeader=$connectedInstNameHeader, " +
                "connectedInstName=$connectedInstName, " +
                "materialsHeader=$materialsHeader, " +
                "materials=$materials, " +
                "startWizardButton=$startWizardButton, " +
                "unknownFields=$unknownFields)"

    /**
     * Serves as the Message.Companion that pbandk uses to find the descriptor and decode this
     * type.
     */
    companion object : Message.Companion<ConnectionMainState> {
        /**
         * Builds the all-defaults message on first access and then shares that one instance.
         */
        private val defaultInstanceLazy: Lazy<ConnectionMainState> = lazy {
            ConnectionMainState()
        }

        val defaultInstance by defaultInstanceLazy

        /**
         * Lists the fields in ascending field-number order, not in constructor order. Each
         * messageDescriptor is a property reference, not a value, so building this list does not
         * read descriptor again while the lazy value is still being created.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<ConnectionMainState>> = lazy {
            MessageDescriptor(
                fullName = "ConnectionMainState",
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "connected_inst_name_header",
                        number = 180480,
                        type = FieldDescriptor.Type.Message(SectionHeaderTileState),
                        value = ConnectionMainState::connectedInstNameHeader,
                        jsonName = "connectedInstNameHeader"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "materials_header",
                        number = 214430,
                        type = FieldDescriptor.Type.Message(SectionHeaderTileState),
                        value = ConnectionMainState::materialsHeader,
                        jsonName = "materialsHeader"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "start_wizard_button",
                        number = 355027,
                        type = FieldDescriptor.Type.Message(FramedTextButtonState),
                        value = ConnectionMainState::startWizardButton,
                        jsonName = "startWizardButton"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "connected_inst_name",
                        number = 456560,
                        type = FieldDescriptor.Type.Message(TextAndImageEntranceTileState),
                        value = ConnectionMainState::connectedInstName,
                        jsonName = "connectedInstName"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "main_appbar",
                        number = 712224,
                        type = FieldDescriptor.Type.Message(MainAppBarState),
                        value = ConnectionMainState::mainAppbar,
                        jsonName = "mainAppbar"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "materials",
                        number = 997993,
                        type = FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Message(TextAndImageEntranceTileState)
                        ),
                        value = ConnectionMainState::materials,
                        jsonName = "materials"
                    ),
                ),
                messageClass = ConnectionMainState::class,
                messageCompanion = this
            )
        }

        override val descriptor by descriptorLazy

        /**
         * The decoder is passed unchanged to decodeChordEditedState, and the result of that call
         * is returned as the decoded message.
         */
        override fun decodeWith(u: MessageDecoder): ConnectionMainState = this.decodeChordEditedState(u)
    }
}
