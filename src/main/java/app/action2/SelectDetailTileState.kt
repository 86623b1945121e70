/*
 * Defines an immutable protocol-buffer message for a selectable detail tile on the pbandk runtime.
 * The companion's lazily built descriptor maps each property to its wire field number, protobuf
 * type and JSON name, and decoding is handed to StateDecoders with the companion passed along.
 * Instances compare, hash and print by every property including unknownFields, so tiles decoded
 * with different unrecognized fields are not equal. The serialized size is worked out once per
 * instance on first use, and a secondary constructor maps row-style argument names onto the
 * primary properties.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to an empty string, false, null or an empty map, so
 * SelectDetailTileState() with no arguments is the all-default message. Properties are declared in
 * a different order from their field numbers; equals, hashCode and toString follow this
 * declaration order, not the wire order.
 */
class SelectDetailTileState (
    val title: String = "",
    val subTitle: String = "",
    val warningText: String = "",
    val isFavorite: Boolean = false,
    val previewButton: IconButtonState? = null,
    val showTrailingArrow: Boolean = false,
    /**
     * SP: Action to invoke when tile is tapped
     */
    val tapAction: SPAction? = null,
    val doubleTapAction: SPAction? = null,
    val tapFavoriteAction: SPAction? = null,
    val tapIconAction: SPAction? = null,
    /**
     * SP: Whether or not the tile is currently selected
     */
    val isSelected: Boolean = false,
    val isPreviewEnabled: Boolean = false,
    val isPreview: Boolean = false,
    val useBackgroundColor: Boolean = false,
    val isChecked: Boolean = false,
    val checkBoxTapAction: SPAction? = null,
    val iconButton: IconButtonState? = null,
    val getArtwork: GetArtwork? = null,
    val favoriteButton: IconButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
): Message {
    /**
     * The companion is the message's factory: decodeWith passes it with the decoder, and it owns
     * the one descriptor shared by all instances.
     */
    companion object: Message.Companion<SelectDetailTileState> {
        /**
         * Built lazily because each field descriptor points back at this property through
         * this::descriptor and at the companions of SPAction, IconButtonState and GetArtwork, so
         * construction waits until the descriptor is first read.
         */
        override val descriptor: MessageDescriptor<SelectDetailTileState> by lazy {
            // Entries run in ascending field number, and each JSON name is the camel-case form of
            // the field name, e.g. sub_title becomes subTitle. Large numbers cost more tag bytes:
            // title (3, length-delimited) has tag 3*8+2 = 26, one varint byte,
            // check_box_tap_action (150587) has tag 1204698, three bytes, and double_tap_action
            // (938743) has tag 7509946, four bytes.
            MessageDescriptor("SelectDetailTileState", SelectDetailTileState::class, this,
                listOf(
                    FieldDescriptor(this::descriptor, "title", 3, FieldDescriptor.Type.Primitive.String(), SelectDetailTileState::title, jsonName = "title"),
                    FieldDescriptor(this::descriptor, "sub_title", 4, FieldDescriptor.Type.Primitive.String(), SelectDetailTileState::subTitle, jsonName = "subTitle"),
                    FieldDescriptor(this::descriptor, "warning_text", 5, FieldDescriptor.Type.Primitive.String(), SelectDetailTileState::warningText, jsonName = "warningText"),
                    FieldDescriptor(this::descriptor, "is_favorite", 6, FieldDescriptor.Type.Primitive.Bool(), SelectDetailTileState::isFavorite, jsonName = "isFavorite"),
                    FieldDescriptor(this::descriptor, "tap_action", 7, FieldDescriptor.Type.Message(SPAction.Companion), SelectDetailTileState::tapAction, jsonName = "tapAction"),
                    FieldDescriptor(this::descriptor, "tap_favorite_action", 8, FieldDescriptor.Type.Message(SPAction.Companion), SelectDetailTileState::tapFavoriteAction, jsonName = "tapFavoriteAction"),
                    FieldDescriptor(this::descriptor, "tap_icon_action", 9, FieldDescriptor.Type.Message(SPAction.Companion), SelectDetailTileState::tapIconAction, jsonName = "tapIconAction"),
                    FieldDescriptor(this::descriptor, "is_selected", 10, FieldDescriptor.Type.Primitive.Bool(), SelectDetailTileState::isSelected, jsonName = "isSelected"),
                    FieldDescriptor(this::descriptor, "check_box_tap_action", 150587, FieldDescriptor.Type.Message(SPAction.Companion), SelectDetailTileState::checkBoxTapAction, jsonName = "checkBoxTapAction"),
                    FieldDescriptor(this::descriptor, "favorite_button", 257432, FieldDescriptor.Type.Message(IconButtonState.Companion), SelectDetailTileState::favoriteButton, jsonName = "favoriteButton"),
                    FieldDescriptor(this::descriptor, "is_preview_enabled", 354211, FieldDescriptor.Type.Primitive.Bool(), SelectDetailTileState::isPreviewEnabled, jsonName = "isPreviewEnabled"),
                    FieldDescriptor(this::descriptor, "show_trailing_arrow", 470851, FieldDescriptor.Type.Primitive.Bool(), SelectDetailTileState::showTrailingArrow, jsonName = "showTrailingArrow"),
                    FieldDescriptor(this::descriptor, "is_preview", 531464, FieldDescriptor.Type.Primitive.Bool(), SelectDetailTileState::isPreview, jsonName = "isPreview"),
                    FieldDescriptor(this::descriptor, "preview_button", 542444, FieldDescriptor.Type.Message(IconButtonState.Companion), SelectDetailTileState::previewButton, jsonName = "previewButton"),
                    FieldDescriptor(this::descriptor, "is_checked", 548155, FieldDescriptor.Type.Primitive.Bool(), SelectDetailTileState::isChecked, jsonName = "isChecked"),
                    FieldDescriptor(this::descriptor, "icon_button", 632433, FieldDescriptor.Type.Message(IconButtonState.Companion), SelectDetailTileState::iconButton, jsonName = "iconButton"),
                    FieldDescriptor(this::descriptor, "get_artwork", 745382, FieldDescriptor.Type.Message(GetArtwork.Companion), SelectDetailTileState::getArtwork, jsonName = "getArtwork"),
                    FieldDescriptor(this::descriptor, "use_background_color", 863133, FieldDescriptor.Type.Primitive.Bool(), SelectDetailTileState::useBackgroundColor, jsonName = "useBackgroundColor"),
                    FieldDescriptor(this::descriptor, "double_tap_action", 938743, FieldDescriptor.Type.Message(SPAction.Companion), SelectDetailTileState::doubleTapAction, jsonName = "doubleTapAction"),
                )
            )
        }

        /**
         * Resolves to the primary constructor, since the secondary one has required parameters
         * without defaults; created once on first access.
         */
        val defaultInstance by lazy { SelectDetailTileState() }

        /**
         * Decoding logic lives in StateDecoders; this companion is the first argument, and its
         * result is returned unchanged.
         */
        override fun decodeWith(u: MessageDecoder): SelectDetailTileState = StateDecoders.decodeSelectDetailTileState(this, u)
    }

    /**
     * Returns the companion's descriptor, so every instance shares one descriptor object.
     */
    override val descriptor: MessageDescriptor<SelectDetailTileState>
        get() = SelectDetailTileState.descriptor

    /**
     * Cached on first read; every property is a val, so the stored size keeps matching the fields
     * it was computed from.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Two tiles are equal only when all 19 declared properties and unknownFields match; nested
     * messages are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and objects of any other type return false here.
        if (other !is SelectDetailTileState) return false

        // The leading true and trailing true leave the result unchanged; each real comparison sits
        // on its own line so fields can be added or removed one line at a time. Kotlin == treats
        // two nulls as equal.
        return true
            && this.title == other.title
            && this.subTitle == other.subTitle
            && this.warningText == other.warningText
            && this.isFavorite == other.isFavorite
            && this.previewButton == other.previewButton
            && this.showTrailingArrow == other.showTrailingArrow
            && this.tapAction == other.tapAction
            && this.doubleTapAction == other.doubleTapAction
            && this.tapFavoriteAction == other.tapFavoriteAction
            && this.tapIconAction == other.tapIconAction
            && this.isSelected == other.isSelected
            && this.isPreviewEnabled == other.isPreviewEnabled
            && this.isPreview == other.isPreview
            && this.useBackgroundColor == other.useBackgroundColor
            && this.isChecked == other.isChecked
            && this.checkBoxTapAction == other.checkBoxTapAction
            && this.iconButton == other.iconButton
            && this.getArtwork == other.getArtwork
            && this.favoriteButton == other.favoriteButton
            && this.unknownFields == other.unknownFields
            && true
    }

    /**
     * Uses the same properties in the same order as equals, so equal tiles hash equally. Worked
     * example: for the default instance, the empty title hashes to 0, every later step adds 0 and
     * the empty map hashes to 0, so the result is 0.
     */
    override fun hashCode(): Int {
        var result: Int = this.title.hashCode()
        result = 31 * result + this.subTitle.hashCode()
        result = 31 * result + this.warningText.hashCode()
        // A Boolean adds 1 when true and 0 when false; that value is then multiplied by 31 at each
        // later step, with Int overflow wrapping silently.
        result = 31 * result + (if (this.isFavorite) 1 else 0)
        // A null nested message adds 0, the same as an empty string, so an absent button and other
        // zero-hashing values can collide.
        result = 31 * result + (this.previewButton?.hashCode() ?: 0)
        result = 31 * result + (if (this.showTrailingArrow) 1 else 0)
        result = 31 * result + (this.tapAction?.hashCode() ?: 0)
        result = 31 * result + (this.doubleTapAction?.hashCode() ?: 0)
        result = 31 * result + (this.tapFavoriteAction?.hashCode() ?: 0)
        result = 31 * result + (this.tapIconAction?.hashCode() ?: 0)
        result = 31 * result + (if (this.isSelected) 1 else 0)
        result = 31 * result + (if (this.isPreviewEnabled) 1 else 0)
        result = 31 * result + (if (this.isPreview) 1 else 0)
        result = 31 * result + (if (this.useBackgroundColor) 1 else 0)
        result = 31 * result + (if (this.isChecked) 1 else 0)
        result = 31 * result + (this.checkBoxTapAction?.hashCode() ?: 0)
        result = 31 * result + (this.iconButton?.hashCode() ?: 0)
        result = 31 * result + (this.getArtwork?.hashCode() ?: 0)
        result = 31 * result + (this.favoriteButton?.hashCode() ?: 0)
        // A map's hash is the sum of its entries' hashes, so the order in which unknown fields
        // were read does not change the result.
        result = 31 * result + this.unknownFields.hashCode()

        return result
    }

    /**
     * Prints every property in declaration order, nested messages through their own toString;
     * strings have no quotes, so a default tile begins "title=, subTitle=,".
     */
    override fun toString(): String = "SelectDetailTileState(title=$title, subTitle=$subTitle, warningText=$warningText, isFavorite=$isFavorite, previewButton=$previewButton, showTrailingArrow=$showTrailingArrow, tapAction=$tapAction, doubleTapAction=$doubleTapAction, tapFavoriteAction=$tapFavoriteAction, tapIconAction=$tapIconAction, isSelected=$isSelected, isPreviewEnabled=$isPreviewEnabled, isPreview=$isPreview, useBackgroundColor=$useBackgroundColor, isChecked=$isChecked, checkBoxTapAction=$checkBoxTapAction, iconButton=$iconButton, getArtwork=$getArtwork, favoriteButton=$favoriteButton, unknownFields=$unknownFields)"

    /**
     * The song select detail rows' names (PlayerViewStateKt): the description is the
     * subtitle, the highlight the background colour, the check change the check box tap, the
     * artwork the artwork request and the trailing icon the tile's trailing (favourite) button; the
     * message has no long press, so a long press is its second tap action, the double tap.
     */
    constructor(title: String, descriptionLines: String, tapAction: SPAction?, onLongClick: SPAction? = null,
        isSelected: Boolean, isHighlighted: Boolean = false, isChecked: Boolean = false, onCheckedChange: SPAction? = null,
        iconButton: IconButtonState?, artwork: GetArtwork? = null, trailingIconButton: IconButtonState?,
    ) : this(title = title, subTitle = descriptionLines, tapAction = tapAction, doubleTapAction = onLongClick,
        isSelected = isSelected, useBackgroundColor = isHighlighted, isChecked = isChecked, checkBoxTapAction = onCheckedChange,
        iconButton = iconButton, getArtwork = artwork, favoriteButton = trailingIconButton)
}
