/*
 * ValueSelectListTileState is an immutable protobuf message for the state of one selectable list
 * tile, built on the pbandk runtime: a title, several boolean display flags, optional SPAction
 * values for taps on the tile, arrow, info and leading icon, and optional ImageKey icons.
 * Equality, hashing and toString cover every property, including unknownFields. The companion
 * builds one shared MessageDescriptor on first use. That descriptor maps each property to its wire
 * field number, and pbandk's generic encoding and size code runs through it. Decoding enters
 * through decodeWith.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

class ValueSelectListTileState(
    val title: String = "",
    val isSelected: Boolean = false,
    val isEnabled: Boolean = false,
    val showTrailingArrow: Boolean = false,
    val tileTapAction: SPAction? = null,
    val trailingArrowAction: SPAction? = null,
    val trailingInfoAction: SPAction? = null,
    val showTrailingInfo: Boolean = false,
    val showLeadingIcon: Boolean = false,
    val showLeadingCheckIcon: Boolean = false,
    val leadingIconAction: SPAction? = null,
    val useIconInformationAndArrow: Boolean = false,
    val titleIcon: ImageKey? = null,
    val leadingIcon: ImageKey? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Compares all fifteen constructor values one at a time and returns false at the first
     * mismatch. It checks the same set that hashCode uses, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class is final, so this check accepts only exact ValueSelectListTileState instances.
        // The smart cast makes that.* property access possible below.
        if (other !is ValueSelectListTileState) {
            return false
        }
        val that = other
        if (title != that.title) {
            return false
        }
        if (isSelected != that.isSelected) {
            return false
        }
        if (isEnabled != that.isEnabled) {
            return false
        }
        if (showTrailingArrow != that.showTrailingArrow) {
            return false
        }
        if (tileTapAction != that.tileTapAction) {
            return false
        }
        if (trailingArrowAction != that.trailingArrowAction) {
            return false
        }
        if (trailingInfoAction != that.trailingInfoAction) {
            return false
        }
        if (showTrailingInfo != that.showTrailingInfo) {
            return false
        }
        if (showLeadingIcon != that.showLeadingIcon) {
            return false
        }
        if (showLeadingCheckIcon != that.showLeadingCheckIcon) {
            return false
        }
        if (leadingIconAction != that.leadingIconAction) {
            return false
        }
        if (useIconInformationAndArrow != that.useIconInformationAndArrow) {
            return false
        }
        if (titleIcon != that.titleIcon) {
            return false
        }
        if (leadingIcon != that.leadingIcon) {
            return false
        }
        // unknownFields takes part in equality, so two tiles with identical known fields but
        // different unrecognized wire data are not equal.
        if (unknownFields != that.unknownFields) {
            return false
        }
        return true
    }

    /**
     * Folds each value into a running 31-based hash: booleans add 1 or 0, and null references add
     * 0. Int overflow wraps silently. For a default instance, the empty title hashes to 0, every
     * flag adds 0, every null adds 0, and an empty map hashes to 0, so the result is 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + (if (showTrailingArrow) 1 else 0)
        result = 31 * result + (tileTapAction?.hashCode() ?: 0)
        result = 31 * result + (trailingArrowAction?.hashCode() ?: 0)
        result = 31 * result + (trailingInfoAction?.hashCode() ?: 0)
        result = 31 * result + (if (showTrailingInfo) 1 else 0)
        result = 31 * result + (if (showLeadingIcon) 1 else 0)
        result = 31 * result + (if (showLeadingCheckIcon) 1 else 0)
        result = 31 * result + (leadingIconAction?.hashCode() ?: 0)
        result = 31 * result + (if (useIconInformationAndArrow) 1 else 0)
        result = 31 * result + (titleIcon?.hashCode() ?: 0)
        result = 31 * result + (leadingIcon?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    /**
     * Prints every property, including nested SPAction values and unknownFields, so the output can
     * grow large for tiles with populated actions.
     */
    override fun toString() = "ValueSelectListTileState(title=$title," +
          " isSelected=$isSelected, isEnabled=$isEnabled," +
          " showTrailingArrow=$showTrailingArrow," +
          " tileTapAction=$tileTapAction," +
          " trailingArrowAction=$trailingArrowAction," +
          " trailingInfoAction=$trailingInfoAction," +
          " showTrailingInfo=$showTrailingInfo," +
          " showLeadingIcon=$showLeadingIcon," +
          " showLeadingCheckIcon=$showLeadingCheckIcon," +
          " leadingIconAction=$leadingIconAction," +
          " useIconInformationAndArrow=$useIconInformationAndArrow," +
          " titleIcon=$titleIcon, leadingIcon=$leadingIcon," +
          " unknownFields=$unknownFields)"

    /**
     * Instances return the companion's single descriptor, so no per-instance descriptor is ever
     * built.
     */
    override val descriptor: MessageDescriptor<ValueSelectListTileState>
        get() = ValueSelectListTileState.descriptor

    /**
     * The encoded size is computed by pbandk once, on first access, and then reused, because every
     * constructor property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ValueSelectListTileState> {
        /**
         * Holds one all-defaults instance, created only when it is first read and then shared by
         * every caller.
         */
        val defaultState: Lazy<ValueSelectListTileState> = lazy { ValueSelectListTileState() }

        /**
         * The descriptor is built lazily. Each FieldDescriptor receives a reference to this
         * property rather than its value, because reading descriptor inside its own initializer
         * would recurse. The list capacity of 14 matches the fourteen fields added; unknownFields
         * is not a declared field.
         */
        override val descriptor: MessageDescriptor<ValueSelectListTileState> by lazy {
            MessageDescriptor(
                "ValueSelectListTileState",
                ValueSelectListTileState::class,
                this@Companion,
                ArrayList<FieldDescriptor<ValueSelectListTileState, *>>(14).also {
                    //  string title = 1;
                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "title",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        ValueSelectListTileState::title,
                        false,
                        "title",
                    )

                    // An enum with presence tracking, which matches the nullable titleIcon: an
                    // absent field decodes to null instead of a default enum value. The false
                    // argument marks the field as not part of a oneof, and the final string is its
                    // JSON name; both hold for every field here.
                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "title_icon",
                        2,
                        FieldDescriptor.Type.Enum(ImageKey.Companion, true),
                        ValueSelectListTileState::titleIcon,
                        false,
                        "titleIcon",
                    )

                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "is_selected",
                        3,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ValueSelectListTileState::isSelected,
                        false,
                        "isSelected",
                    )

                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "is_enabled",
                        4,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ValueSelectListTileState::isEnabled,
                        false,
                        "isEnabled",
                    )

                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "show_trailing_arrow",
                        5,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ValueSelectListTileState::showTrailingArrow,
                        false,
                        "showTrailingArrow",
                    )

                    // Message-typed fields map to nullable SPAction properties, so a tile with no
                    // tap action keeps null and encodes nothing for field 6.
                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "tile_tap_action",
                        6,
                        FieldDescriptor.Type.Message(SPAction.Companion),
                        ValueSelectListTileState::tileTapAction,
                        false,
                        "tileTapAction",
                    )

                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "trailing_arrow_action",
                        7,
                        FieldDescriptor.Type.Message(SPAction.Companion),
                        ValueSelectListTileState::trailingArrowAction,
                        false,
                        "trailingArrowAction",
                    )

                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "trailing_info_action",
                        8,
                        FieldDescriptor.Type.Message(SPAction.Companion),
                        ValueSelectListTileState::trailingInfoAction,
                        false,
                        "trailingInfoAction",
                    )

                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "show_trailing_info",
                        9,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ValueSelectListTileState::showTrailingInfo,
                        false,
                        "showTrailingInfo",
                    )

                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "show_leading_icon",
                        10,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ValueSelectListTileState::showLeadingIcon,
                        false,
                        "showLeadingIcon",
                    )

                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "leading_icon_action",
                        11,
                        FieldDescriptor.Type.Message(SPAction.Companion),
                        ValueSelectListTileState::leadingIconAction,
                        false,
                        "leadingIconAction",
                    )

                    // Fields are listed in field-number order, not constructor order, so this and
                    // the next two entries come last. A large number costs more tag bytes: the tag
                    // for 253245 with varint wire type is 253245*8 = 2025960, which is below 2^21
                    // and takes 3 bytes.
                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "leading_icon",
                        253245,
                        FieldDescriptor.Type.Enum(ImageKey.Companion, true),
                        ValueSelectListTileState::leadingIcon,
                        false,
                        "leadingIcon",
                    )

                    // The tag for 642464 is 642464*8 = 5139712, which exceeds 2^21, so each
                    // encoded occurrence spends 4 bytes on the tag alone.
                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "show_leading_check_icon",
                        642464,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ValueSelectListTileState::showLeadingCheckIcon,
                        false,
                        "showLeadingCheckIcon",
                    )

                    // This is the highest field number in the message, so the entry is last in the
                    // list.
                    it += FieldDescriptor(
                        this@Companion::descriptor,
                        "use_icon_information_and_arrow",
                        674345,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ValueSelectListTileState::useIconInformationAndArrow,
                        false,
                        "useIconInformationAndArrow",
                    )
                },
            )
        }

        /**
         * Decoding is delegated to readListenerConfig, which receives this companion and the
         * decoder, and its result is returned unchanged.
         */
        override fun decodeWith(u: MessageDecoder): ValueSelectListTileState = readListenerConfig(this, u)
    }
}
