/*
 * Defines an immutable pbandk protobuf message that holds two icon buttons, a title, a text
 * button, an edit-mode flag, a save area and a list of entry states. The data class carries the
 * values, while its companion supplies the descriptor that maps each property to a wire field
 * number and type, plus the decoding entry point. Encoding and size computation read that
 * descriptor, so property names, field numbers and types must stay in step.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default, so UtilityMasterEQSaveLoadState() is the empty message, and a null
 * message field or an empty list is simply not written. unknownFields holds wire fields that the
 * descriptor does not list.
 */
data class UtilityMasterEQSaveLoadState(
    val editButton: IconButtonState? = null,
    val deleteButton: IconButtonState? = null,
    val title: String = "",
    val completeButton: TextButtonState? = null,
    val isEditMode: Boolean = false,
    val saveTitleButton: SaveAreaState? = null,
    val list: List<MasterEQSaveLoadListState> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
    /**
     * The size is computed on first access and then reused, which is sound only because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<UtilityMasterEQSaveLoadState> {
        override val descriptor: MessageDescriptor<UtilityMasterEQSaveLoadState> get() = descriptorLazy.value

        /**
         * Built on first access rather than when the class loads, because each FieldDescriptor
         * refers back through this@Companion::descriptor.
         */
        private val descriptorLazy = lazy {
            MessageDescriptor("UtilityMasterEQSaveLoadState",
                UtilityMasterEQSaveLoadState::class, Companion, ArrayList<FieldDescriptor<UtilityMasterEQSaveLoadState, *>>(7).apply {
                    // Fields in ascending field-number order
                    add(FieldDescriptor(this@Companion::descriptor, "title", 146842, FieldDescriptor.Type.Primitive.String(false), UtilityMasterEQSaveLoadState::title, false, "title"))
                    add(FieldDescriptor(this@Companion::descriptor, "save_title_button", 175487, FieldDescriptor.Type.Message(SaveAreaState), UtilityMasterEQSaveLoadState::saveTitleButton, false, "saveTitleButton"))
                    add(FieldDescriptor(this@Companion::descriptor, "is_edit_mode", 489237, FieldDescriptor.Type.Primitive.Bool(false), UtilityMasterEQSaveLoadState::isEditMode, false, "isEditMode"))
                    add(FieldDescriptor(this@Companion::descriptor, "complete_button", 584869, FieldDescriptor.Type.Message(TextButtonState), UtilityMasterEQSaveLoadState::completeButton, false, "completeButton"))
                    // A repeated message field: each MasterEQSaveLoadListState is written as a
                    // separate entry under number 784232, in list order.
                    add(FieldDescriptor(this@Companion::descriptor, "list", 784232, FieldDescriptor.Type.Repeated<MasterEQSaveLoadListState>(FieldDescriptor.Type.Message(MasterEQSaveLoadListState), false), UtilityMasterEQSaveLoadState::list, false, "list"))
                    add(FieldDescriptor(this@Companion::descriptor, "delete_button", 792439, FieldDescriptor.Type.Message(IconButtonState), UtilityMasterEQSaveLoadState::deleteButton, false, "deleteButton"))
                    // editButton and deleteButton have the same IconButtonState type, so only
                    // their field numbers (892437 and 792439) tell them apart on the wire.
                    add(FieldDescriptor(this@Companion::descriptor, "edit_button", 892437, FieldDescriptor.Type.Message(IconButtonState), UtilityMasterEQSaveLoadState::editButton, false, "editButton"))
                })
        }

        /**
         * Hands the companion and the decoder to RecordFactories, which builds the instance.
         */
        override fun decodeWith(u: MessageDecoder) = RecordFactories.decodeUtilityMasterEQSaveLoadState(UtilityMasterEQSaveLoadState, u)

        /**
         * A shared, lazily created instance equal to one built with all defaults.
         */
        val defaultInstance: Lazy<UtilityMasterEQSaveLoadState> = lazy { UtilityMasterEQSaveLoadState() }
    }
}
