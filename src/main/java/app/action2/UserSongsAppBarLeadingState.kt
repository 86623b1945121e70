/*
 * Describes the leading part of a user-songs app bar as a pbandk protobuf message with five
 * optional IconButtonState buttons plus unknown fields. The companion's lazy descriptor lists the
 * fields by ascending field number, not by constructor order, and every instance returns that one
 * descriptor. Decoding is passed to SelectDetailDecoders.decodeUserSongsAppBarLeadingState. A
 * second constructor takes the buttons under the toolbar's names. Because it needs no default
 * arguments, a plain five-argument positional call resolves to it rather than to the primary
 * constructor, so positional order is back, download, upload, select, trash. Equality, hashing and
 * toString cover all five buttons and the unknown fields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class UserSongsAppBarLeadingState(
        val backIconButton: IconButtonState? = null,
        val importButton: IconButtonState? = null,
        val exportButton: IconButtonState? = null,
        val editButton: IconButtonState? = null,
        val deleteButton: IconButtonState? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    companion object : Message.Companion<UserSongsAppBarLeadingState> {
        private val defaultInstance: UserSongsAppBarLeadingState by lazy { UserSongsAppBarLeadingState() }
        override val descriptor: MessageDescriptor<UserSongsAppBarLeadingState> by lazy {
            // Field numbers are large and follow no property order. import_button has the highest
            // number (940456) though it is the second property, so code walking these fields sees
            // back, export, edit, delete, import.
            listOf(
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "back_icon_button", number = 154560, type = FieldDescriptor.Type.Message(IconButtonState), jsonName = "backIconButton", value = UserSongsAppBarLeadingState::backIconButton),
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "export_button", number = 269007, type = FieldDescriptor.Type.Message(IconButtonState), jsonName = "exportButton", value = UserSongsAppBarLeadingState::exportButton),
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "edit_button", number = 505547, type = FieldDescriptor.Type.Message(IconButtonState), jsonName = "editButton", value = UserSongsAppBarLeadingState::editButton),
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "delete_button", number = 689410, type = FieldDescriptor.Type.Message(IconButtonState), jsonName = "deleteButton", value = UserSongsAppBarLeadingState::deleteButton),
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "import_button", number = 940456, type = FieldDescriptor.Type.Message(IconButtonState), jsonName = "importButton", value = UserSongsAppBarLeadingState::importButton),
            ).let { fields ->
                MessageDescriptor(fullName = "UserSongsAppBarLeadingState", messageClass = UserSongsAppBarLeadingState::class, messageCompanion = UserSongsAppBarLeadingState, fields = fields)
            }
        }

        override fun decodeWith(u: MessageDecoder) = SelectDetailDecoders.decodeUserSongsAppBarLeadingState(this, u)
    }

    override val protoSize: Int by lazy {
        super.protoSize
    }

    override val descriptor: MessageDescriptor<UserSongsAppBarLeadingState>
        get() = UserSongsAppBarLeadingState.descriptor

    /**
     * A button left null never equals one that is set, so a message missing a button differs from
     * one holding any IconButtonState there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserSongsAppBarLeadingState) return false

        if (backIconButton != other.backIconButton) return false
        if (importButton != other.importButton) return false
        if (exportButton != other.exportButton) return false
        if (editButton != other.editButton) return false
        if (deleteButton != other.deleteButton) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * Folds the buttons in property order (back, import, export, edit, delete) rather than
     * field-number order, using 0 for a null button, then mixes in the unknown fields.
     */
    override fun hashCode(): Int {
        var result = backIconButton?.hashCode() ?: 0
        result = result * 31 + (importButton?.hashCode() ?: 0)
        result = result * 31 + (exportButton?.hashCode() ?: 0)
        result = result * 31 + (editButton?.hashCode() ?: 0)
        result = result * 31 + (deleteButton?.hashCode() ?: 0)
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    /**
     * Lists the buttons in property order under their property names, not the toolbar names the
     * second constructor takes.
     */
    override fun toString() = "UserSongsAppBarLeadingState(backIconButton=$backIconButton, importButton=$importButton, exportButton=$exportButton, editButton=$editButton, deleteButton=$deleteButton, unknownFields=$unknownFields)"

    /**
     * The song select detail toolbar's names (PlayerViewStateKt.buildToolbarState): back,
     * the import (download) button, the edit button (which that toolbar names upload), the export
     * button (named select there, it sends ExportUserSong) and the trash (delete) button.
     */
    constructor(backIcon: IconButtonState?, download: IconButtonState?, upload: IconButtonState?, select: IconButtonState?,
        trash: IconButtonState?,
    ) : this(backIconButton = backIcon, importButton = download, exportButton = select, editButton = upload, deleteButton = trash)
}
