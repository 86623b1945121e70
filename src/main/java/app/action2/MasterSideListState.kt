package app.action2

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2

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
    override val unknownFields: Map<Int, Any> = emptyMap(),
) : f_2 {

    override val descriptor
        get() = Companion.descriptor

    /**
     * Cached on first read, which holds because every property is a val, so the size cannot change
     * after construction.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    companion object : f_2.a_2<MasterSideListState> {
        val defaultInstance by lazy { MasterSideListState() }

        override fun decodeWith(u: g_2) =
            readFlaggedRecord(Companion, u)

        /**
         * Built on first use. Each entry takes Companion::descriptor as a property reference,
         * which is not read while this list is being built.
         */
        val descriptorLazy = lazy {
            // Entries run in ascending field number (1, 4, 6, 7, 8, 9, 642684), not in constructor
            // order.
            h_2(
                "MasterSideListState",
                MasterSideListState::class,
                this,
                listOf(
                    d_2(Companion::descriptor, "title", 1,
                        d_2.a_2.c_2.g_2(), MasterSideListState::title, false, "title"),
                    d_2(Companion::descriptor, "show_hamburger_button", 4,
                        d_2.a_2.c_2.a_3(), MasterSideListState::showHamburgerButton, false, "showHamburgerButton"),
                    d_2(Companion::descriptor, "show_app_bar_right_button", 6,
                        d_2.a_2.c_2.a_3(), MasterSideListState::showAppBarRightButton, false, "showAppBarRightButton"),
                    d_2(Companion::descriptor, "show_app_bar_right_text_button", 7,
                        d_2.a_2.c_2.a_3(), MasterSideListState::showAppBarRightTextButton, false, "showAppBarRightTextButton"),
                    d_2(Companion::descriptor, "app_bar_right_button", 8,
                        d_2.a_2.b_2(IconButtonState), MasterSideListState::appBarRightButton, false, "appBarRightButton"),
                    d_2(Companion::descriptor, "app_bar_right_text_button", 9,
                        d_2.a_2.b_2(TextButtonState), MasterSideListState::appBarRightTextButton, false, "appBarRightTextButton"),
                    d_2(Companion::descriptor, "tiles", 642684,
                        d_2.a_2.d_3(d_2.a_2.b_2(MasterSideListTileState)), MasterSideListState::tiles, false, "tiles"),
                )
            )
        }
        override val descriptor: h_2
            get() = descriptorLazy.value
    }

    /**
     * unknownFields takes part here, so two states that differ only in unknownFields are unequal.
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
     * Folds exactly the fields equals compares, so equal states hash equally. Booleans count as 1
     * or 0, and nulls count as 0. Example: the default instance starts at 0 for the title, takes 1
     * from the empty tiles list, and adds zeros after that, giving 31^6 = 887503681. Larger values
     * wrap silently on Int overflow.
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
