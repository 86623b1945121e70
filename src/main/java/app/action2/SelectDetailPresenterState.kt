/*
 * Holds one immutable snapshot of a song-select detail screen's state as a pbandk protobuf
 * message. It carries a title, an optional subtitle, three flags, and nested messages for the
 * contents, the buttons, the edit state and the player bar. Equality, hashing and printing are
 * written out by hand over the same eleven properties. Serialization metadata lives in a lazily
 * built companion descriptor shared by all instances, and decoding is handed to
 * SelectDetailDecoders.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every primary-constructor parameter has a default, so SelectDetailPresenterState() yields the
 * empty message used as defaultInstance; unknownFields keeps wire fields that the descriptor does
 * not list.
 */
class SelectDetailPresenterState (
    open val title : String = "",

    open val contents : CoverFlowAndListState? = null,

    open val closeButton : TextButtonState? = null,

    open val isLandscape : Boolean = false,

    open val searchButton : IconButtonState? = null,

    open val enableCoverflowItemGradation : Boolean = false,

    open val useBackButton : Boolean = false,

    open val subTitle : String? = null,

    open val userSongEditState : UserSongsEditState? = null,

    open val playerState : SongSelectPlayerBarState? = null,

    override val unknownFields : Map<Int, UnknownField> = emptyMap()
): Message {
    /**
     * Delegates to the companion, so every instance reports the same descriptor object, built at
     * most once.
     */
    override val descriptor : MessageDescriptor<SelectDetailPresenterState>
        get() = Companion.descriptor

    /**
     * Compares field by field and returns false at the first mismatch; this list must stay in step
     * with hashCode, or hash-based collections would treat equal snapshots as different.
     */
    override fun equals(other : Any?) : Boolean{
        if (this === other) return true
        if (other !is SelectDetailPresenterState) return false
        if (title != other.title) return false
        if (contents != other.contents) return false
        if (closeButton != other.closeButton) return false
        if (isLandscape != other.isLandscape) return false
        if (searchButton != other.searchButton) return false
        if (enableCoverflowItemGradation != other.enableCoverflowItemGradation) return false
        if (useBackButton != other.useBackButton) return false
        if (subTitle != other.subTitle) return false
        if (userSongEditState != other.userSongEditState) return false
        if (playerState != other.playerState) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode() : Int{
        // Combines the fields with the usual multiplier of 31, in the same order as equals; a null
        // or false adds 0 and a true adds 1. The default instance, with an empty title and an
        // empty map, therefore hashes to 0. An instance that differs only by isLandscape = true
        // hashes to 31 to the seventh power, wrapped to Int, because seven more steps follow.
        var result = title.hashCode()
        result = 31 * result + (contents?.hashCode() ?: 0)
        result = 31 * result + (closeButton?.hashCode() ?: 0)
        result = 31 * result + (if (isLandscape) 1 else 0)
        result = 31 * result + (searchButton?.hashCode() ?: 0)
        result = 31 * result + (if (enableCoverflowItemGradation) 1 else 0)
        result = 31 * result + (if (useBackButton) 1 else 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (userSongEditState?.hashCode() ?: 0)
        result = 31 * result + (playerState?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString() : String{
        return "SelectDetailPresenterState(title=$title, contents=$contents, closeButton=$closeButton, isLandscape=$isLandscape, searchButton=$searchButton, enableCoverflowItemGradation=$enableCoverflowItemGradation, useBackButton=$useBackButton, subTitle=$subTitle, userSongEditState=$userSongEditState, playerState=$playerState, unknownFields=$unknownFields)"
    }

    /**
     * Caches the size that Message's default computes on first access; the cached value stays
     * valid because every property is read-only.
     */
    override val protoSize : Int by lazy { super.protoSize }

    companion object: Message.Companion<SelectDetailPresenterState> {
        /**
         * Built from all defaults on first access and then reused.
         */
        val defaultInstance : SelectDetailPresenterState by lazy { SelectDetailPresenterState() }

        // Proto field names, numbers, types and JSON names of this message
        override val descriptor: MessageDescriptor<SelectDetailPresenterState> by lazy {
            // The capacity of 10 matches the ten adds below. Fields are listed by ascending field
            // number rather than in constructor order, and unknownFields has no entry.
            val fieldsList = ArrayList<FieldDescriptor<SelectDetailPresenterState, *>>(10)
            // Passes a reference to descriptor rather than its value, because the value is still
            // being built inside this lazy block; the last argument is the JSON name.
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "title", 525532,
                    FieldDescriptor.Type.Primitive.String(), SelectDetailPresenterState::title, false, "title"))
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "is_landscape", 531654,
                    FieldDescriptor.Type.Primitive.Bool(), SelectDetailPresenterState::isLandscape, false, "isLandscape"))
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "user_song_edit_state", 546154,
                    FieldDescriptor.Type.Message(UserSongsEditState.Companion), SelectDetailPresenterState::userSongEditState,
                    false, "userSongEditState"))
            // String(true) appears only here, for the one nullable String property, while title
            // uses String() and has a non-null default of "".
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "sub_title", 642145,
                    FieldDescriptor.Type.Primitive.String(true), SelectDetailPresenterState::subTitle, false, "subTitle"))
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "use_back_button", 668311,
                    FieldDescriptor.Type.Primitive.Bool(), SelectDetailPresenterState::useBackButton, false, "useBackButton"))
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "search_button", 723636,
                    FieldDescriptor.Type.Message(IconButtonState.Companion), SelectDetailPresenterState::searchButton,
                    false, "searchButton"))
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "enable_coverflow_item_gradation", 753246,
                    FieldDescriptor.Type.Primitive.Bool(), SelectDetailPresenterState::enableCoverflowItemGradation,
                    false, "enableCoverflowItemGradation"))
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "close_button", 774621,
                    FieldDescriptor.Type.Message(TextButtonState.Companion), SelectDetailPresenterState::closeButton,
                    false, "closeButton"))
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "contents", 863124,
                    FieldDescriptor.Type.Message(CoverFlowAndListState.Companion), SelectDetailPresenterState::contents,
                    false, "contents"))
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "player_state", 969649,
                    FieldDescriptor.Type.Message(SongSelectPlayerBarState.Companion), SelectDetailPresenterState::playerState,
                    false, "playerState"))
            // Ties the message name, the Kotlin class and this companion to the field list.
            MessageDescriptor("SelectDetailPresenterState", SelectDetailPresenterState::class, this, fieldsList)
        }

        override fun decodeWith(u : MessageDecoder) : SelectDetailPresenterState{
            // Passes the companion itself along with the decoder u; building the instance from the
            // wire data is left to SelectDetailDecoders.
            return SelectDetailDecoders.decodeSelectDetailPresenterState(SelectDetailPresenterState, u)
        }
    }

    /**
     * The song select detail presenter's names: the toolbar is the user songs' edit state
     * and the player bar the player state. The message has no field for the search's being active
     * or the navigation panel's showing, so those two are not carried.
     */
    constructor(title: String, contents: CoverFlowAndListState?, closeButton: TextButtonState?, searchButton: IconButtonState?,
        isSearchActive: Boolean, showsNaviPanel: Boolean, toolbar: UserSongsEditState?, playerBar: SongSelectPlayerBarState?,
    ) : this(title = title, contents = contents, closeButton = closeButton, searchButton = searchButton,
        userSongEditState = toolbar, playerState = playerBar)
}
