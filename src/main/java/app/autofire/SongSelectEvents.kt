package app.autofire

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.audio.SongRef
import app.confirmation.ConfirmationType

// The song select detail rows' and toolbar's actions (PlayerViewStateKt), as
// SongActionProcessor takes them: each song action carries the song's id string.
private fun songEvent(type: ActionType, song: SongRef): SPAction =
    SPAction(type, ActionValue(ActionValue.Value.StringValueHolder(song.idString)))

/** A row's tap selects the song. */
fun SPAction.Companion.selectSongEvent(song: SongRef): SPAction = songEvent(ActionType.SelectSong, song)

/**
 * A row's long press and its trailing icon open the song's options: no options mode or action is
 * in the tree, so both select the song and go to song main (the song tile icon's action,
 * tapIconActionFor), where its settings are.
 */
fun SPAction.Companion.songOptionsEvent(song: SongRef): SPAction = songEvent(ActionType.SelectSongAndMoveToSongMain, song)
fun SPAction.Companion.optionalModeEvent(song: SongRef): SPAction = songEvent(ActionType.SelectSongAndMoveToSongMain, song)

/** In the user songs' edit mode, the check box checks the song for export and deletion ... */
fun SPAction.Companion.toggleSelectionEvent(song: SongRef): SPAction = songEvent(ActionType.ToggleUserSongEditSongSelect, song)

/** ... and the row's tap opens its title input. */
fun SPAction.Companion.editModeTapEvent(song: SongRef): SPAction = songEvent(ActionType.ActionTypeShowUserSongEditInput, song)

/** The toolbar's edit button toggles the user songs' edit mode. */
fun SPAction.Companion.editModeEvent(): SPAction = SPAction(ActionType.ToggleUserSongEditMode)

/** The toolbar's trash button opens the confirmation's dialog mode. */
fun SPAction.Companion.confirmationEvent(type: ConfirmationType): SPAction = changeAppMode(type.appMode)

/** Done, while the user songs are being edited, ends the edit mode (the edit button's toggle). */
fun SPAction.Companion.editDoneEvent(): SPAction = SPAction(ActionType.ToggleUserSongEditMode)
