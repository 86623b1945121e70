/*
 * Holds a list screen's title, its tiles, its app-bar button settings and its hamburger flag as an
 * immutable pbandk protobuf message. It also keeps the unknown fields carried over from decoding.
 * The companion supplies decoding and a lazily built descriptor that maps each property to its
 * wire field number and type. The instance's descriptor and protoSize both read from that
 * companion descriptor. Equality, hashing and toString all cover every property, unknownFields
 * included.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

/**
 * State of the master-side list.
 */
class MasterSideListState(
    val title: String = "",
    val tiles: List<MasterSideListTileState> = emptyList(),
    val showAppBarRightButton: Boolean = false,
    val showAppBarRightTextButton: Boolean = false,
    val appBarRightButton: IconButtonState? = null,
    val appBarRightTextButton: TextButtonState? = null,
    val showHamburgerButton: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : Message {

    /**
     * Every instance returns the one companion descriptor, so no per-instance field table is
     * built.
     */
    override val descriptor
        get() = Companion.descriptor

    /**
     * The size is computed by the Message default on first read and then cached. Every constructor
     * property is a val, so the cached value keeps matching the contents.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    companion object : Message.Companion<MasterSideListState> {
        /**
         * This is built on first access with every constructor default, so it needs no descriptor
         * or decoding.
         */
        val defaultInstance by lazy { MasterSideListState() }

        /**
         * Decoding is handed to RecordReaders.readFlaggedRecord, which gets this companion and the
         * decoder.
         */
        override fun decodeWith(u: MessageDecoder) =
            RecordReaders.readFlaggedRecord(Companion, u)

        /**
         * The descriptor is lazy, so the companions of IconButtonState, TextButtonState and
         * MasterSideListTileState are only touched on first use. Entries are listed by ascending
         * field number (1, 4, 6, 7, 8, 9, 642684), not in constructor order. Each one pairs a wire
         * name and number with its property getter and a JSON-style name.
         */
        val descriptorLazy = lazy {
            MessageDescriptor(
                "MasterSideListState",
                MasterSideListState::class,
                this,
                listOf(
                    FieldDescriptor(Companion::descriptor, "title", 1,
                        FieldDescriptor.Type.Primitive.String(), MasterSideListState::title, false, "title"),
                    FieldDescriptor(Companion::descriptor, "show_hamburger_button", 4,
                        FieldDescriptor.Type.Primitive.Bool(), MasterSideListState::showHamburgerButton, false, "showHamburgerButton"),
                    FieldDescriptor(Companion::descriptor, "show_app_bar_right_button", 6,
                        FieldDescriptor.Type.Primitive.Bool(), MasterSideListState::showAppBarRightButton, false, "showAppBarRightButton"),
                    FieldDescriptor(Companion::descriptor, "show_app_bar_right_text_button", 7,
                        FieldDescriptor.Type.Primitive.Bool(), MasterSideListState::showAppBarRightTextButton, false, "showAppBarRightTextButton"),
                    FieldDescriptor(Companion::descriptor, "app_bar_right_button", 8,
                        FieldDescriptor.Type.Message(IconButtonState), MasterSideListState::appBarRightButton, false, "appBarRightButton"),
                    FieldDescriptor(Companion::descriptor, "app_bar_right_text_button", 9,
                        FieldDescriptor.Type.Message(TextButtonState), MasterSideListState::appBarRightTextButton, false, "appBarRightTextButton"),
                    FieldDescriptor(Companion::descriptor, "tiles", 642684,
                        FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(MasterSideListTileState)), MasterSideListState::tiles, false, "tiles"),
                )
            )
        }
        override val descriptor: MessageDescriptor<MasterSideListState>
            get() = descriptorLazy.value
    }

    /**
     * Two states that differ only in unknownFields compare unequal, because unknownFields is
     * checked too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MasterSideListState) return false

        if (title != other.title) return false
        if (tiles != other.tiles) return false
        if (showAppBarRightButton != other.showAppBarRightButton) return false
        if (showAppBarRightTextButton != other.showAppBarRightTextButton) return false
        if (appBarRightButton != other.appBarRightButton) return false
        if (appBarRightTextButton != other.appBarRightTextButton) return false
        if (showHamburgerButton != other.showHamburgerButton) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * The hash folds each property with multiplier 31. Booleans count as 1 or 0, and a null button
     * counts as 0. Flipping showHamburgerButton from false to true raises the step's value by 1,
     * so the final hash grows by 31, modulo Int overflow.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + tiles.hashCode()
        result = 31 * result + (if (showAppBarRightButton) 1 else 0)
        result = 31 * result + (if (showAppBarRightTextButton) 1 else 0)
        result = 31 * result + (appBarRightButton?.hashCode() ?: 0)
        result = 31 * result + (appBarRightTextButton?.hashCode() ?: 0)
        result = 31 * result + (if (showHamburgerButton) 1 else 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "MasterSideListState(title=$title, tiles=$tiles, showAppBarRightButton=$showAppBarRightButton, showAppBarRightTextButton=$showAppBarRightTextButton, appBarRightButton=$appBarRightButton, appBarRightTextButton=$appBarRightTextButton, showHamburgerButton=$showHamburgerButton, unknownFields=$unknownFields)"
    }
}
