/*
 * Builds three protobuf state messages from a pbandk MessageDecoder. Each Fields method seeds
 * local variables with defaults, lets readMessage report every field through a callback keyed on
 * field number, then passes the collected values and the returned unknown fields to the
 * constructor. The public decode methods only delegate to these. UserSongsEditState carries a
 * UserSongsAppBarLeadingState, and SelectDetailPresenterState carries a UserSongsEditState, so the
 * callbacks receive nested messages as already typed values.
 */
package app.action2

import pbandk.MessageDecoder

object SelectDetailDecoders {
    fun decodeSelectDetailPresenterState(companion: SelectDetailPresenterState.Companion, u: MessageDecoder) : SelectDetailPresenterState = decodeSelectDetailPresenterStateFields(companion, u)
    fun decodeUserSongsAppBarLeadingState(companion: UserSongsAppBarLeadingState.Companion, u: MessageDecoder) : UserSongsAppBarLeadingState = decodeUserSongsAppBarLeadingStateFields(companion, u)
    fun decodeUserSongsEditState(companion: UserSongsEditState.Companion, u: MessageDecoder) : UserSongsEditState = decodeUserSongsEditStateFields(companion, u)

    /**
     * Fields missing from the input keep their starting values: an empty title, false for the
     * three flags, and null for subTitle and every nested message. If a tag appears more than
     * once, the later value wins, because each branch simply reassigns.
     */
    fun decodeSelectDetailPresenterStateFields(companion: SelectDetailPresenterState.Companion, u: MessageDecoder): SelectDetailPresenterState {
        var title = ""
        var contents: CoverFlowAndListState? = null
        var deleteButton: TextButtonState? = null
        var headerVisible = false
        var searchButton: IconButtonState? = null
        var cancelButton = false
        var cursorVisible = false
        var subTitle: String? = null
        var editState: UserSongsEditState? = null
        var playerState: SongSelectPlayerBarState? = null

        // Tags not listed in the when are skipped by the callback. A listed tag whose value has a
        // different runtime type makes its cast throw ClassCastException, and the whole decode
        // fails.
        val unknownFields = u.readMessage(companion, { fieldTag: Int, fieldValue: Any ->
            when (fieldTag) {
                525_532 -> title = fieldValue as String
                863_124 -> contents = fieldValue as CoverFlowAndListState
                774_621 -> deleteButton = fieldValue as TextButtonState
                531_654 -> headerVisible = fieldValue as Boolean
                723_636 -> searchButton = fieldValue as IconButtonState
                753_246 -> cancelButton = fieldValue as Boolean
                668_311 -> cursorVisible = fieldValue as Boolean
                642_145 -> subTitle = fieldValue as String
                546_154 -> editState = fieldValue as UserSongsEditState
                969_649 -> playerState = fieldValue as SongSelectPlayerBarState
            }
        })
        // Arguments are positional, so their order must match the constructor's parameter order
        // exactly; swapping two Booleans here would compile silently.
        return SelectDetailPresenterState(title, contents, deleteButton, headerVisible, searchButton, cancelButton, cursorVisible, subTitle, editState, playerState, unknownFields)
    }

    /**
     * All five buttons start as null and stay null if their tag is absent, so a decoded app bar
     * may have any subset of them.
     */
    fun decodeUserSongsAppBarLeadingStateFields(companion: UserSongsAppBarLeadingState.Companion, u: MessageDecoder) : UserSongsAppBarLeadingState {
        var backIconButton: IconButtonState? = null
        var deleteButton: IconButtonState? = null
        var exportButton: IconButtonState? = null
        var importButton: IconButtonState? = null
        var editButton: IconButtonState? = null

        val unknownFields = u.readMessage(companion, { fieldTag: Int, fieldValue: Any ->
            when (fieldTag) {
                154_560 -> backIconButton = fieldValue as IconButtonState
                940_456 -> deleteButton = fieldValue as IconButtonState
                269_007 -> exportButton = fieldValue as IconButtonState
                505_547 -> importButton = fieldValue as IconButtonState
                689_410 -> editButton = fieldValue as IconButtonState
            }
        })
        return UserSongsAppBarLeadingState(backIconButton, deleteButton, exportButton, importButton, editButton, unknownFields)
    }

    /**
     * A message without tag 415_868 decodes as not in edit mode, and one without tag 501_640
     * leaves properties null.
     */
    fun decodeUserSongsEditStateFields(companion: UserSongsEditState.Companion, u: MessageDecoder): UserSongsEditState {
        var isInEditMode = false
        var properties: UserSongsAppBarLeadingState? = null
        val unknownFields = u.readMessage(companion, { fieldTag: Int, fieldValue: Any ->
            when (fieldTag) {
                415_868 -> isInEditMode = fieldValue as Boolean
                501_640 -> properties = fieldValue as UserSongsAppBarLeadingState
            }
        })
        return UserSongsEditState(isInEditMode, properties, unknownFields)
    }
}
