package app.autofire

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.model3.AppMode

/**
 * The song screens' actions (song main, its chord, score and lyric views, the song select and
 * arrangement menus), under the names their presenters call: each carries the action type its
 * handler takes; an indexed one carries its index.
 */
private fun indexAction(type: ActionType, value: Long): SPAction =
    SPAction(type, ActionValue(ActionValue.Value.IntValueHolder(value)))

fun changeModeAction(companion: SPAction.Companion, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

// The arrangement style select menu: recommended styles, favorites, a main category by index.
fun SPAction.Companion.defaultEvent(): SPAction = SPAction(ActionType.SetStyleGroupRecommended)
fun SPAction.Companion.emptyEvent(): SPAction = SPAction(ActionType.SetStyleGroupFavorite)
fun SPAction.Companion.indexedEvent(index: Int): SPAction = indexAction(ActionType.SetStyleGroupMainCategory, index.toLong())

// The song select search's Done: 1 while the search text is empty, as SongActionProcessor reads it.
fun SPAction.Companion.createBooleanAction(boolParam: Boolean): SPAction =
    indexAction(ActionType.CloseSongSelectSearch, if (boolParam) 1L else 0L)

private fun songAction(type: ActionType, idString: String): SPAction =
    SPAction(type, ActionValue(ActionValue.Value.StringValueHolder(idString)))

// A song tile: the tap selects the song, the icon selects it and goes to song main, the favorite
// button toggles its flag; each carries the song's id string, which SongActionProcessor parses.
fun SPAction.Companion.tapActionFor(song: app.audio.SongRef): SPAction = songAction(ActionType.SelectSong, song.idString)
fun SPAction.Companion.tapIconActionFor(song: app.audio.SongRef): SPAction = songAction(ActionType.SelectSongAndMoveToSongMain, song.idString)
fun SPAction.Companion.actionForId(song: app.audio.SongRef): SPAction = songAction(ActionType.ToggleSongIsFavorite, song.idString)
fun SPAction.Companion.actionForId(idString: String): SPAction = songAction(ActionType.ToggleSongIsFavorite, idString)

// The position slider's double tap: back to the song's top.
fun SPAction.Companion.seekTime(): SPAction = SPAction(ActionType.SetTopAudioSongPosition)
fun SPAction.Companion.seekMeasure(): SPAction = SPAction(ActionType.ActionTypeSetTopMidiSongPosition)

// A song setting's Done goes back to song main, as the other song setting screens do.
fun SPAction.Companion.actionEvent(event: app.event.UiEvent): SPAction = when (event) {
    app.event.UiEvent.Done -> changeAppMode(AppMode.SongMain)
}

// The chord chart's gestures, in ChordChartState's order (tap, swipe start/end, long press drag
// start/move/end, range start/end drag, drag end), as ChordEffects handles them.
fun SPAction.Decoder.chordAction(): SPAction = SPAction(ActionType.ChordSetSeekPosition)
fun SPAction.Decoder.fermataAction(): SPAction = SPAction(ActionType.ChordSetCurrentLine)
fun SPAction.Decoder.sectionChangedAction(): SPAction = SPAction(ActionType.ChordSetCurrentLine)
fun SPAction.Decoder.targetFermataAction(): SPAction = SPAction(ActionType.ChordSelectStart)
fun SPAction.Decoder.currentBeatAction(): SPAction = SPAction(ActionType.ChordSelectChange)
fun SPAction.Decoder.numeratorAction(): SPAction = SPAction(ActionType.ChordSelectEnd)
fun SPAction.Decoder.denominatorAction(): SPAction = SPAction(ActionType.ChordChangeStartPositionOfSelectedRange)
fun SPAction.Decoder.updateModeAction(): SPAction = SPAction(ActionType.ChordChangeEndPositionOfSelectedRange)
fun SPAction.Decoder.originBeatAction(): SPAction = SPAction(ActionType.ChordChangeCompleted)
// The MIDI chord sheet's tap and swipes.
fun SPAction.Companion.realtimeKeysAction(): SPAction = SPAction(ActionType.ChordSetSeekPosition)
fun SPAction.Companion.syllableChordInRealtimeAction(): SPAction = SPAction(ActionType.ChordSetCurrentLine)
fun SPAction.Companion.sstInRealtimeAction(): SPAction = SPAction(ActionType.ChordSetCurrentLine)
