/*
 * Defines an immutable pbandk protobuf message that holds a side list's title, tile list, scroll
 * flag, app bar text and icon button states and their visibility flags, and two nullable booleans.
 * The primary constructor stores the fields, and three secondary constructors map other argument
 * names onto them. The companion builds the field descriptor once, on first use, and decoding
 * hands that companion and the decoder to RecordReaders.readNamedRecord. Size and descriptor reads
 * go through lazy values, so each is built only once.
 */
package app.action2

import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * In the all-nullable constructor, each field takes the first non-null argument in its chain, so
 * caption = null, name = "A" gives title "A", and all null gives "" or false.
 * useMasterBackgroundColor stays null when captionBorderVisible, isAlert and landscape are all
 * null. None of the secondary constructors sets isFixedHeight, so it stays null. The
 * four-argument-name constructor below the companion leaves appBarRightIconButton and
 * useMasterBackgroundColor null.
 */
data class DetailSideListState(
    val title: String = "",
    val tiles: List<DetailSideListTileState> = emptyList(),
    val scrollable: Boolean = false,
    val showAppBarRightTextButton: Boolean = false,
    val appBarRightTextButton: TextButtonState? = null,
    val showAppBarRightIconButton: Boolean = false,
    val appBarRightIconButton: IconButtonState? = null,
    val useMasterBackgroundColor: Boolean? = null,
    val isFixedHeight: Boolean? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()

) : Message {

    /**
     * The encoded size is worked out by Message's default on first read and then reused. This
     * relies on every property being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each instance returns the companion's shared descriptor rather than building its own.
     */
    override val descriptor: MessageDescriptor<DetailSideListState> get() = Companion.descriptor

    /**
     * The argument names the piano setting presenters build the screen with: the title (caption,
     * name or headline), the tiles (sections or items), the landscape flag that picks the master
     * background (captionBorderVisible, isAlert or landscape), scrolling (needsSidePaddings,
     * isStandalone or bottomRadius), the Done button (rightControl or bottomButton), and whether
     * the text and icon buttons of the app bar show (isSingleTileMode or animated;
     * adjustsChildrenOnKeyboardOpenAndClose, isKeyboardAidVisible or shouldAdjustContentInset).
     */
    constructor(
        caption: String? = null, sections: List<DetailSideListTileState>? = null, captionBorderVisible: Boolean? = null,
        needsSidePaddings: Boolean? = null, rightControl: TextButtonState? = null, showAppBarRightTextButton: Boolean? = null,
        adjustsChildrenOnKeyboardOpenAndClose: Boolean? = null, name: String? = null, headline: String? = null,
        tiles: List<DetailSideListTileState>? = null, items: List<DetailSideListTileState>? = null, isAlert: Boolean? = null,
        landscape: Boolean? = null, isStandalone: Boolean? = null, bottomRadius: Boolean? = null, bottomButton: TextButtonState? = null,
        isSingleTileMode: Boolean? = null, animated: Boolean? = null, isKeyboardAidVisible: Boolean? = null,
        shouldAdjustContentInset: Boolean? = null,
    ) : this(
        title = caption ?: name ?: headline ?: "",
        tiles = sections ?: tiles ?: items ?: emptyList(),
        scrollable = needsSidePaddings ?: isStandalone ?: bottomRadius ?: false,
        showAppBarRightTextButton = showAppBarRightTextButton ?: isSingleTileMode ?: animated ?: false,
        appBarRightTextButton = rightControl ?: bottomButton,
        showAppBarRightIconButton = adjustsChildrenOnKeyboardOpenAndClose ?: isKeyboardAidVisible ?: shouldAdjustContentInset ?: false,
        useMasterBackgroundColor = captionBorderVisible ?: isAlert ?: landscape,
    )
    /** The song arrangement style select menu's names, in the fields' order. */
    constructor(title: String, tiles: List<DetailSideListTileState>, hasScrollBar: Boolean, active: Boolean, leftButton: TextButtonState?,
        hasDivider: Boolean, rightButton: IconButtonState?, hasSearchButton: Boolean?,
    ) : this(title, tiles, hasScrollBar, active, leftButton, hasDivider, rightButton, useMasterBackgroundColor = hasSearchButton)

    /**
     * The companion serves as the message's Message.Companion, supplying both its schema and its
     * decoder.
     */
    companion object : Message.Companion<DetailSideListState> {
        // The named title argument makes this call resolve to the primary constructor, because the
        // all-nullable constructor has no parameter called title. Every other field keeps its
        // default.
        public val defaultInstance: DetailSideListState by lazy { DetailSideListState(title = "") }

        // The descriptor is built lazily because its field entries point back to
        // Companion::descriptor.
        override val descriptor: MessageDescriptor<DetailSideListState> by lazy {
            val messageName = "DetailSideListState"
            // The list's capacity of 9 matches the nine fields added. Any property left out of
            // this list is neither encoded nor decoded.
            MessageDescriptor(
                messageName,
                DetailSideListState::class,
                this,
                ArrayList<FieldDescriptor<DetailSideListState, *>>(9).apply {
                    add(FieldDescriptor(Companion::descriptor,"title", 1,
                        FieldDescriptor.Type.Primitive.String(),
                        DetailSideListState::title,
                        false, "title"))

                    add(FieldDescriptor(Companion::descriptor,"tiles", 2,
                        FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Message(DetailSideListTileState)
                        ),
                        DetailSideListState::tiles,
                        false, "tiles"))

                    add(FieldDescriptor(Companion::descriptor, "scrollable",  3,
                        FieldDescriptor.Type.Primitive.Bool(),
                        DetailSideListState::scrollable,
                        false, "scrollable"
                    ))

                    add(FieldDescriptor(Companion::descriptor,"show_app_bar_right_text_button", 6,
                        FieldDescriptor.Type.Primitive.Bool(),
                        DetailSideListState::showAppBarRightTextButton,
                        false, "showAppBarRightTextButton"
                    ))

                    add(FieldDescriptor(Companion::descriptor, "app_bar_right_text_button", 7,
                        FieldDescriptor.Type.Message(TextButtonState),
                        DetailSideListState::appBarRightTextButton,
                        false, "appBarRightTextButton"
                    ))
                    // Entries are listed by ascending wire number, not in the order the properties
                    // are declared. This is why isFixedHeight appears before
                    // appBarRightIconButton.
                    add(FieldDescriptor(Companion::descriptor, "show_app_bar_right_icon_button", 204578,
                        FieldDescriptor.Type.Primitive.Bool(),
                        DetailSideListState::showAppBarRightIconButton,
                        false, "showAppBarRightIconButton"
                    ))
                    // Bool(true) marks the field as having presence, which matches its nullable
                    // property. A null value can then be told apart from an explicit false.
                    add(FieldDescriptor(Companion::descriptor, "is_fixed_height", 268532,
                        FieldDescriptor.Type.Primitive.Bool(
                            true
                        ),
                        DetailSideListState::isFixedHeight,
                        false, "isFixedHeight"
                    ))
                    add(FieldDescriptor(Companion::descriptor, "app_bar_right_icon_button", 527806,
                        FieldDescriptor.Type.Message(IconButtonState),
                        DetailSideListState::appBarRightIconButton,
                        false, "appBarRightIconButton"
                    ))
                    // This field also has presence. Among the secondary constructors, only
                    // captionBorderVisible, isAlert, landscape or hasSearchButton can set it.
                    add(FieldDescriptor(Companion::descriptor, "use_master_background_color", 641565,
                        FieldDescriptor.Type.Primitive.Bool(
                            true
                        ),
                        DetailSideListState::useMasterBackgroundColor,
                        false, "useMasterBackgroundColor"
                    ))
                }
            )
        }

        // Decoding goes through the shared RecordReaders helper instead of reading fields here, so
        // the field list above is what defines the wire layout.
        override fun decodeWith(u: MessageDecoder): DetailSideListState =
            RecordReaders.readNamedRecord(this, u)
    }

    /** The demo setting presenters' names, in the fields' order, as the arrangement menu's above. */
    constructor(title: String, items: List<DetailSideListTileState>, showTopDivider: Boolean, showBottomDivider: Boolean,
        bottomButton: TextButtonState?, showAppBarRightIconButton: Boolean = false,
    ) : this(title = title, tiles = items, scrollable = showTopDivider, showAppBarRightTextButton = showBottomDivider,
        appBarRightTextButton = bottomButton, showAppBarRightIconButton = showAppBarRightIconButton)
}
