package app.autofire

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.mapping.getTempoMagnitudeValue
import app.mapping.getTimeSignatureValue
import app.model3.AppMode
import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import com.dalratix.kotlinmusiccomponentlib.TimeSignature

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

// A tap on the score seeks to the tapped position, as ScoreNavigationActions reads it.
fun SPAction.Companion.createTapAction(): SPAction = SPAction(ActionType.ScoreSetSeekPosition)

// The chord analysis setting: the key signature's steps, type and reset, the tempo and meter to
// analyse with (the values ChordReAnalysisActions decodes), mixed meters, the analysis mode.
fun SPAction.Companion.beatShiftMinusEvent(): SPAction = SPAction(ActionType.DecChordKeySignature)
fun SPAction.Companion.beatShiftPlusEvent(): SPAction = SPAction(ActionType.IncrementChordKeySignature)
fun SPAction.Companion.keyModeToggleEvent(): SPAction = SPAction(ActionType.ToggleChordKeyType)
fun SPAction.Companion.resetEvent(): SPAction = SPAction(ActionType.ResetChordKeySignature)
fun SPAction.Companion.tempoMagnitudeEvent(magnitude: TempoMagnitude): SPAction =
    indexAction(ActionType.ChangeChordTempo, magnitude.getTempoMagnitudeValue())
fun SPAction.Companion.meterEvent(meter: TimeSignature): SPAction = indexAction(ActionType.ChangeChordMeter, meter.getTimeSignatureValue())
fun SPAction.Companion.booleanFlagEventV(flag: Boolean): SPAction = indexAction(ActionType.ChangeUseMixedMeters, if (flag) 1L else 0L)
fun SPAction.Companion.analysisEvent(action: app.song.AnalysisAction): SPAction =
    indexAction(ActionType.ChangeChordAnalysisMode, action.ordinal.toLong())

// The MIDI lyric view's swipes set the current line, its tap seeks (PlaybackActionHandler).
fun SPAction.Decoder.currentBarAction(): SPAction = SPAction(ActionType.LyricSetCurrentLine)
fun SPAction.Decoder.currentTatumIndexAction(): SPAction = SPAction(ActionType.LyricSetCurrentLine)
fun SPAction.Decoder.currentSyncOrderAction(): SPAction = SPAction(ActionType.LyricSetSeekPosition)

// Song main: a display mode tab (the mode carried, or none for the tab bar itself, whose tab the
// front end fills in), the display area's resizing, the recommended pattern's toggle.
fun optionalModeEvent(companion: SPAction.Companion, mode: java.util.Optional<app.model3.SongDisplayMode>): SPAction =
    if (mode.isPresent) indexAction(ActionType.SetDisplayMode, mode.get().value.toLong()) else SPAction(ActionType.SetDisplayMode)
fun changeDisplayAreaEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.ChangeSongDisplayAreaSize)
fun songSettingEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.ToggleRecommendedPattern)

// The PDF song screen's detail button shows or hides the song's details.
fun openMenu(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.BralaNoToggleShowDetail)

// An arrangement pattern's tile selects the pattern by its id (ArrangementScorePatternEffects).
fun selectArrangePatternAction(companion: SPAction.Companion, id: Long): SPAction = indexAction(ActionType.SetArrangementScorePattern, id)

// The song setting arrangement: the backing type by its ordinal (PatternSettingsActionHandler),
// a style part by its category.
fun SPAction.Companion.changeBackingType(type: app.song.ArrangementType): SPAction =
    indexAction(ActionType.SetArrangementBacking, type.ordinal.toLong())
fun SPAction.Companion.selectMainPart(category: app.style.StyleCategory): SPAction = categorySelectAction(category)

// A mixer tile: a knob's or slider's double tap sets its default, the title toggles the part.
fun panEvent(decoder: SPAction.Decoder, part: app.state.KeyboardPart): SPAction = decoder.panDoubleTapAction(part)
fun reverbEvent(decoder: SPAction.Decoder, part: app.state.KeyboardPart): SPAction = decoder.reverbDoubleTapAction(part)
fun volumeEvent(decoder: SPAction.Decoder, part: app.state.KeyboardPart): SPAction = decoder.volumeDoubleTapAction(part)
fun partTapEvent(decoder: SPAction.Decoder, part: app.state.KeyboardPart): SPAction = partTapAction(decoder, part)
