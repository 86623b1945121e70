package app.autofire

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.action2.SimpleMessageState
import app.mapping.index
import app.mapping.toPedalPressedHighlight
import app.mapping.toPedalPressedFrame
import app.mapping.toPedalPressedFill
import app.mapping.toPedalPressedOutline
import app.model2.SimpleMessage
import app.model3.AppMode
import app.session3.AppType
import app.settings7.BarCount
import app.settings7.ColorTone
import app.settings7.LockMode
import app.settings7.OpenState
import app.settings7.Sensitivity
import app.settings7.Sign
import app.settings7.SwitchMode
import app.settings7.TonePreset
import app.song.PageSize
import app.song.SongPart
import app.state.KeyboardPart
import app.state.NameLength
import app.state.PartKind
import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import com.dalratix.sp_front.core.error.CoreError
import pbandk.Message
import recording.RecordMode

/**
 * Actions the screens hand to the front end. A mode action carries the app mode to change to; a
 * message action carries the message to show.
 */
fun SPAction.Companion.changeAppMode(mode: AppMode): SPAction =
    SPAction(ActionType.ChangeAppMode, ActionValue(ActionValue.Value.AppModeHolder(mode)))

fun changeAppMode(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun SPAction.Companion.modeEvent(mode: AppMode): SPAction = changeAppMode(mode)

fun <T : AppMode> modeEvent(decoder: SPAction.Decoder, mode: T): SPAction = SPAction.changeAppMode(mode)

fun SPAction.Companion.appModeEvent(mode: AppMode): SPAction = changeAppMode(mode)

fun appModeEvent(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun SPAction.Companion.appModeAction(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.modeAction(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.navigateAction(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.navigateTo(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.setAppMode(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.actionFor(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.actionForMode(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.backToMode(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Companion.transitionEvent(mode: AppMode): SPAction = changeAppMode(mode)

fun transitionAction(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun openScreen(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun changeMode(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun changeModeAction(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

fun SPAction.Companion.changeModeAction(mode: AppMode): SPAction = changeAppMode(mode)

fun SPAction.Decoder.createAppModeAction(modeName: AppMode): SPAction = SPAction.changeAppMode(modeName)

fun SPAction.Companion.backEvent(): SPAction = SPAction(ActionType.BackAppMode)

fun SPAction.Companion.messageEvent(message: SimpleMessage): SPAction =
    SPAction(
        ActionType.ActionTypeShowMessage,
        ActionValue(
            ActionValue.Value.SimpleMessageHolder(
                SimpleMessageState(message.title, message.messages, message.confirm ?: "", message.isLSKey)
            )
        )
    )

fun <T : SimpleMessage> messageEvent(decoder: SPAction.Decoder, message: T): SPAction = SPAction.messageEvent(message)

/**
 * The actions of the controls' taps, presses and switches: each carries the type its handler
 * takes, and a part carries its KeyboardPart ordinal. A slider's tap sets its default value. The
 * events named after a state (guide on, A-B repeat off, ...) are the tap on a button in that state.
 */
private fun intAction(type: ActionType, value: Long): SPAction =
    SPAction(type, ActionValue(ActionValue.Value.IntValueHolder(value)))

fun SPAction.Companion.incrementMasterTune(): SPAction = SPAction(ActionType.IncrementMastertune)
fun SPAction.Companion.decrementMasterTune(): SPAction = SPAction(ActionType.DecrementMastertune)
fun SPAction.Companion.startIncrementMasterTune(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementMastertune)
fun SPAction.Companion.stopIncrementMasterTune(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementMastertune)
fun SPAction.Companion.startDecrementMasterTune(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementMastertune)
fun SPAction.Companion.stopDecrementMasterTune(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementMastertune)
fun SPAction.Companion.setMasterTune(): SPAction = SPAction(ActionType.SetDefaultMastertune)
fun SPAction.Decoder.createMasterTuneDoubleTapAction(): SPAction = SPAction(ActionType.SetDefaultMastertune)
fun SPAction.Decoder.createIncTapAction(): SPAction = SPAction(ActionType.IncrementMastertune)
fun SPAction.Decoder.createDecTapAction(): SPAction = SPAction(ActionType.DecrementMastertune)
fun SPAction.Decoder.createIncLongPressStartAction(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementMastertune)
fun SPAction.Decoder.createIncLongPressEndAction(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementMastertune)
fun SPAction.Decoder.createDecLongPressStartAction(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementMastertune)
fun SPAction.Decoder.createDecLongPressEndAction(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementMastertune)
fun SPAction.Companion.incrementMasterTranspose(): SPAction = SPAction(ActionType.IncrementTransposeMaster)
fun SPAction.Companion.decrementMasterTranspose(): SPAction = SPAction(ActionType.DecrementTransposeMaster)
fun SPAction.Companion.startIncrementMasterTranspose(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementTransposeMaster)
fun SPAction.Companion.stopIncrementMasterTranspose(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementTransposeMaster)
fun SPAction.Companion.startDecrementMasterTranspose(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementTransposeMaster)
fun SPAction.Companion.stopDecrementMasterTranspose(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementTransposeMaster)
fun SPAction.Companion.setMasterTranspose(): SPAction = SPAction(ActionType.SetDefaultTransposeMaster)
fun SPAction.Companion.masterTransposeSliderAction(): SPAction = SPAction(ActionType.SetDefaultTransposeMaster)
fun SPAction.Companion.incrementKeyboardTranspose(): SPAction = SPAction(ActionType.IncrementTransposeKeyboard)
fun SPAction.Companion.decrementKeyboardTranspose(): SPAction = SPAction(ActionType.DecrementTransposeKeyboard)
fun SPAction.Companion.startIncrementKeyboardTranspose(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementTransposeKeyboard)
fun SPAction.Companion.stopIncrementKeyboardTranspose(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementTransposeKeyboard)
fun SPAction.Companion.startDecrementKeyboardTranspose(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementTransposeKeyboard)
fun SPAction.Companion.stopDecrementKeyboardTranspose(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementTransposeKeyboard)
fun SPAction.Companion.setKeyboardTranspose(): SPAction = SPAction(ActionType.SetDefaultTransposeKeyboard)
fun SPAction.Companion.incrementSongTranspose(): SPAction = SPAction(ActionType.IncrementTransposeSong)
fun SPAction.Companion.decrementSongTranspose(): SPAction = SPAction(ActionType.DecrementTransposeSong)
fun SPAction.Companion.startIncrementSongTranspose(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementSong)
fun SPAction.Companion.stopIncrementSongTranspose(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementSong)
fun SPAction.Companion.startDecrementSongTranspose(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementTransposeSong)
fun SPAction.Companion.stopDecrementSongTranspose(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementTransposeSong)
fun SPAction.Companion.setSongTranspose(): SPAction = SPAction(ActionType.SetDefaultTransposeSong)
fun SPAction.Companion.audioTransposeSliderAction(): SPAction = SPAction(ActionType.SetDefaultAudioTransposeSongViaSlider)
fun SPAction.Companion.midiTransposeSliderAction(): SPAction = SPAction(ActionType.SetDefaultMidiTransposeSongViaSlider)
fun SPAction.Companion.depthTapAction(): SPAction = SPAction(ActionType.SetDefaultKeyOffSampling)
fun SPAction.Companion.fixedVelocityAction(): SPAction = SPAction(ActionType.SetDefaultFixVelocity)
fun SPAction.Companion.halfPedalTapAction(): SPAction = SPAction(ActionType.SetDefaultHalfPedalPoint)
fun SPAction.Companion.highAction(): SPAction = SPAction(ActionType.SetDefaultBrillianceUserHigh)
fun SPAction.Companion.lowAction(): SPAction = SPAction(ActionType.SetDefaultBrillianceUserLow)
fun SPAction.Companion.midAction(): SPAction = SPAction(ActionType.SetDefaultBrillianceUserMid)
fun SPAction.Decoder.micReverbDepthEvent(): SPAction = SPAction(ActionType.SetDefaultMicReverbDepth)
fun SPAction.Decoder.micVolumeEvent(): SPAction = SPAction(ActionType.SetDefaultMicVolume)
fun SPAction.Decoder.harmonyVolumeEvent(): SPAction = SPAction(ActionType.SetDefaultHarmonyVolume)
fun SPAction.Decoder.leadVocalVolumeEvent(): SPAction = SPAction(ActionType.SetDefaultLeadVocalVolume)
fun SPAction.Decoder.midiAbsoluteTempoTapAction(): SPAction = SPAction(ActionType.SetDefaultMidiSongAbsoluteTempo)
fun SPAction.Decoder.midiRelativeTempoTapAction(): SPAction = SPAction(ActionType.SetDefaultMidiSongRelativeTempo)
fun SPAction.Decoder.audioTempoTapAction(): SPAction = SPAction(ActionType.SetDefaultAudioSongTempo)
fun SPAction.Companion.setEqHigh(): SPAction = SPAction(ActionType.SetDefaultMasterEqTypeUserHigh)
fun SPAction.Companion.setEqLow(): SPAction = SPAction(ActionType.SetDefaultMasterEqTypeUserLow)
fun SPAction.Companion.setEqMid(): SPAction = SPAction(ActionType.SetDefaultMasterEqTypeUserMid)
fun SPAction.Companion.setIacDepth(): SPAction = SPAction(ActionType.SetDefaultIacDepth)
fun SPAction.Companion.setToneLow(): SPAction = SPAction(ActionType.SetDefaultSpeakerEqGainBand1)
fun SPAction.Companion.setToneMid(): SPAction = SPAction(ActionType.SetDefaultSpeakerEqGainBand2)
fun SPAction.Companion.setToneHigh(): SPAction = SPAction(ActionType.SetDefaultSpeakerEqGainBand3)
fun SPAction.Companion.setVolumeLimitPoint(): SPAction = SPAction(ActionType.SetDefaultVolumeLimitPoint)
fun SPAction.Companion.trsVolumeAction(): SPAction = SPAction(ActionType.SetDefaultTrsVolume)
fun SPAction.Companion.wirelessLanVolumeAction(): SPAction = SPAction(ActionType.SetDefaultWirelesslanVolume)
fun SPAction.Decoder.createAliquotDoubleTapAction(): SPAction = SPAction(ActionType.SetDefaultAliquotResonance)
fun SPAction.Decoder.createBodyDoubleTapAction(): SPAction = SPAction(ActionType.SetDefaultBodyResonance)
fun SPAction.Decoder.changeMainReverbDepth(): SPAction = SPAction(ActionType.SetDefaultKeyboardMainReverbDepth)
fun SPAction.Decoder.changePan(part: KeyboardPart): SPAction = intAction(ActionType.SetDefaultPartPanKeyboard, part.ordinal.toLong())
fun SPAction.Decoder.changeReverbDepth(part: KeyboardPart): SPAction = intAction(ActionType.SetDefaultPartReverbDepthKeyboard, part.ordinal.toLong())
fun SPAction.Decoder.changeVolume(part: KeyboardPart): SPAction = intAction(ActionType.SetDefaultPartVolumeKeyboard, part.ordinal.toLong())
fun SPAction.Companion.toggleAuxInNoiseGate(): SPAction = SPAction(ActionType.ToggleAuxInNoiseGate)
fun SPAction.Companion.toggleBinaural(): SPAction = SPAction(ActionType.ToggleBinaural)
fun SPAction.Companion.toggleChordAction(): SPAction = SPAction(ActionType.ToggleShowChordOnScore)
fun SPAction.Companion.toggleGrandStaffViewAction(): SPAction = SPAction(ActionType.ToggleUseGreatStaff)
fun SPAction.Decoder.toggleGuideLamp(): SPAction = SPAction(ActionType.ToggleGuideLamp)
fun SPAction.Decoder.togglePlaybackGuideLamp(): SPAction = SPAction(ActionType.ToggleStreamLights)
fun SPAction.Companion.toggleIac(): SPAction = SPAction(ActionType.ToggleIac)
fun SPAction.Companion.toggleLayerRecording(): SPAction = SPAction(ActionType.ToggleRecordingLayer)
fun SPAction.Companion.toggleLeftRecording(): SPAction = SPAction(ActionType.ToggleRecordingLeft)
fun SPAction.Companion.toggleMainRecording(): SPAction = SPAction(ActionType.ToggleRecordingMain)
fun SPAction.Companion.toggleStyleRecording(): SPAction = SPAction(ActionType.ToggleRecordingStyle)
fun SPAction.Companion.toggleLyricAction(): SPAction = SPAction(ActionType.ToggleShowLyricOnScore)
fun SPAction.Companion.toggleMelodySuppressor(): SPAction = SPAction(ActionType.ToggleArrangementMelodySuppressor)
fun SPAction.Decoder.toggleMidiChannelAutoset(): SPAction = SPAction(ActionType.TogglePartChannelAuto)
fun SPAction.Companion.toggleMidiChannelAutosetAction(): SPAction = SPAction(ActionType.ToggleUseScorePartChannelAuto)
fun SPAction.Companion.togglePageTurningPedalAction(): SPAction = SPAction(ActionType.ToggleUsePedalPageTurning)
fun SPAction.Decoder.toggleQuickStart(): SPAction = SPAction(ActionType.ToggleQuickStart)
fun SPAction.Companion.toggleRecommendedArrange(): SPAction = SPAction(ActionType.ToggleRecommendedPattern)
fun SPAction.Decoder.toggleScoreChord(): SPAction = SPAction(ActionType.ToggleShowChordOnScore)
fun SPAction.Companion.toggleSoundBoost(): SPAction = SPAction(ActionType.ToggleSoundBoost)
fun SPAction.Companion.toggleStereophonicOptimizer(): SPAction = SPAction(ActionType.ToggleStereophonicOptimizer)
fun SPAction.Companion.toggleSwitchWithMainVoice(): SPAction = SPAction(ActionType.ToggleDependsOnMainVoice)
fun SPAction.Companion.toggleVolumeLimiter(): SPAction = SPAction(ActionType.ToggleVolumeLimiter)
fun SPAction.Companion.toggleWallEq(): SPAction = SPAction(ActionType.ToggleWallEq)
fun SPAction.Companion.toggleChordSimplifierChordType7(): SPAction = SPAction(ActionType.ToggleSimplificationChordType7)
fun SPAction.Companion.toggleChordSimplifierChordTypeAug(): SPAction = SPAction(ActionType.ToggleSimplificationChordTypeAug)
fun SPAction.Companion.toggleChordSimplifierChordTypeDim(): SPAction = SPAction(ActionType.ToggleSimplificationChordTypeDim)
fun SPAction.Companion.toggleChordSimplifierChordTypeMaj(): SPAction = SPAction(ActionType.ToggleSimplificationChordTypeMaj)
fun SPAction.Companion.toggleChordSimplifierChordTypeMaj7(): SPAction = SPAction(ActionType.ToggleSimplificationChordTypeMaj7)
fun SPAction.Companion.toggleChordSimplifierChordTypeMin(): SPAction = SPAction(ActionType.ToggleSimplificationChordTypeMin)
fun SPAction.Companion.toggleChordSimplifierChordTypeMin7(): SPAction = SPAction(ActionType.ToggleSimplificationChordTypeMin7)
fun SPAction.Companion.toggleChordSimplifierChordTypeOnBass(): SPAction = SPAction(ActionType.ToggleSimplificationChordTypeOnBass)
fun SPAction.Companion.toggleChordSimplifierChordTypeOthers(): SPAction = SPAction(ActionType.ToggleSimplificationChordTypeOthers)
fun SPAction.Companion.toggleChordSimplifierChordTypeSus4(): SPAction = SPAction(ActionType.ToggleSimplificationChordTypeSus4)
fun guideOnEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetGuideOff)
fun guideOffEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetGuideOn)
fun SPAction.Companion.selectNextTouchCurve(): SPAction = SPAction(ActionType.SelectNextTouchCurve)
fun SPAction.Companion.selectPreviousTouchCurve(): SPAction = SPAction(ActionType.SelectPreviousTouchCurve)
fun SPAction.Companion.autoAdjustFineTune(): SPAction = SPAction(ActionType.AutoAdjustAudioFineTune)
fun SPAction.Companion.completeHostNameEvent(): SPAction = SPAction(ActionType.CompleteInputHostName)
fun abRepeatOffEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetABRepeatA)
fun abRepeatAOnEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetABRepeatB)
fun abRepeatAbOnEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.ResetABRepeat)

/**
 * The song transport: a tap moves one step, a long press runs until its end. The audio song's
 * buttons send the audio actions; a MIDI or style-backing song's buttons (the "Alt" ones) send the
 * MIDI actions.
 */
fun SPAction.Companion.fastforwardAudioSong(): SPAction = SPAction(ActionType.FastForwardAudioSong)
fun SPAction.Companion.fastforwardMidiSong(): SPAction = SPAction(ActionType.FastForwardMidiSong)
fun SPAction.Companion.rewindAudioSong(): SPAction = SPAction(ActionType.RewindAudioSong)
fun SPAction.Companion.rewindMidiSong(): SPAction = SPAction(ActionType.RewindMidiSong)
fun SPAction.Companion.fastforwardAudioPressed(): SPAction = SPAction(ActionType.ActionTypeStartContinuousFastforwardAudioSong)
fun SPAction.Companion.fastforwardAudioReleased(): SPAction = SPAction(ActionType.ActionTypeStopContinuousFastforwardAudioSong)
fun SPAction.Companion.fastforwardMidiPressed(): SPAction = SPAction(ActionType.ActionTypeStartContinuousFastforwardMidiSong)
fun SPAction.Companion.fastforwardMidiReleased(): SPAction = SPAction(ActionType.ActionTypeStopContinuousFastforwardMidiSong)
fun SPAction.Companion.rewindAudioPressed(): SPAction = SPAction(ActionType.ActionTypeStartContinuousRewindAudioSong)
fun SPAction.Companion.rewindAudioReleased(): SPAction = SPAction(ActionType.ActionTypeStopContinuousRewindAudioSong)
fun SPAction.Companion.rewindMidiPressed(): SPAction = SPAction(ActionType.ActionTypeStartContinuousRewindMidiSong)
fun SPAction.Companion.rewindMidiReleased(): SPAction = SPAction(ActionType.ActionTypeStopContinuousRewindMidiSong)
fun fastForwardTapEvent(companion: SPAction.Companion): SPAction = SPAction.fastforwardAudioSong()
fun fastForwardTapEventAlt(companion: SPAction.Companion): SPAction = SPAction.fastforwardMidiSong()
fun fastForwardLongPressStartEvent(companion: SPAction.Companion): SPAction = SPAction.fastforwardAudioPressed()
fun fastForwardLongPressStartEventAlt(companion: SPAction.Companion): SPAction = SPAction.fastforwardMidiPressed()
fun fastForwardLongPressEndEvent(companion: SPAction.Companion): SPAction = SPAction.fastforwardAudioReleased()
fun fastForwardLongPressEndEventAlt(companion: SPAction.Companion): SPAction = SPAction.fastforwardMidiReleased()
fun rewindTapEvent(companion: SPAction.Companion): SPAction = SPAction.rewindAudioSong()
fun rewindTapEventAlt(companion: SPAction.Companion): SPAction = SPAction.rewindMidiSong()
fun rewindLongPressStartEvent(companion: SPAction.Companion): SPAction = SPAction.rewindAudioPressed()
fun rewindLongPressStartEventAlt(companion: SPAction.Companion): SPAction = SPAction.rewindMidiPressed()
fun rewindLongPressEndEvent(companion: SPAction.Companion): SPAction = SPAction.rewindAudioReleased()
fun rewindLongPressEndEventAlt(companion: SPAction.Companion): SPAction = SPAction.rewindMidiReleased()
fun menuEvent(companion: SPAction.Companion, mode: AppMode): SPAction = SPAction.changeAppMode(mode)

/**
 * The metronome screen: the tempo buttons, the slider's default, tap tempo, play/stop and help.
 */
fun SPAction.Decoder.helpToggle(): SPAction = SPAction(ActionType.ActionTypeShowHelp)
fun SPAction.Decoder.metronomePlayStop(): SPAction = SPAction(ActionType.ToggleBeatRhythmPlayStop)
fun SPAction.Decoder.tempoIncrement(): SPAction = SPAction(ActionType.IncrementMetronomeTempo)
fun SPAction.Decoder.tempoIncrementLongPress(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementMetronomeTempo)
fun SPAction.Decoder.tempoIncrementLongPressEnd(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementMetronomeTempo)
fun SPAction.Decoder.tempoDecrement(): SPAction = SPAction(ActionType.DecrementMetronomeTempo)
fun SPAction.Decoder.tempoDecrementLongPress(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementMetronomeTempo)
fun SPAction.Decoder.tempoDecrementLongPressEnd(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementMetronomeTempo)
fun SPAction.Decoder.metronomeTempoSlider(): SPAction = SPAction(ActionType.SetDefaultMetronomeTempo)
fun SPAction.Decoder.tapTempo(): SPAction = SPAction(ActionType.SetMetronomeTapTempo)

/**
 * The song screen's help and part switches (a part carries its SongPart ordinal), the audio fine
 * tune's buttons and slider, the chord edit menu and the lyric language (its SMF number).
 */
fun settingEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.ActionTypeShowHelp)
fun songPartEvent(companion: SPAction.Companion, part: SongPart): SPAction = intAction(ActionType.ToggleSongPartOnOff, part.ordinal.toLong())
fun SPAction.Companion.endFineTuneSlide(): SPAction = SPAction(ActionType.SetDefaultAudioFineTune)
fun SPAction.Companion.fineTuneStepUp(): SPAction = SPAction(ActionType.IncrementAudioFineTune)
fun SPAction.Companion.fineTuneStepUpHold(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementAudioFineTune)
fun SPAction.Companion.fineTuneStepUpRelease(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementAudioFineTune)
fun SPAction.Companion.fineTuneStepDown(): SPAction = SPAction(ActionType.DecrementAudioFineTune)
fun SPAction.Companion.fineTuneStepDownHold(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementAudioFineTune)
fun SPAction.Companion.fineTuneStepDownRelease(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementAudioFineTune)
fun SPAction.Decoder.copyChord(): SPAction = SPAction(ActionType.ChordCopy)
fun SPAction.Decoder.pasteChord(): SPAction = SPAction(ActionType.ChordPaste)
fun SPAction.Decoder.deleteChord(): SPAction = SPAction(ActionType.ChordDelete)
fun SPAction.Decoder.undoChordEdit(): SPAction = SPAction(ActionType.ChordUndo)
fun SPAction.Decoder.changeLyricLanguage(language: LyricLanguage): SPAction =
    intAction(ActionType.SetLyricLanguage, language.smfLyricLanguage.toLong())

/**
 * The piano's lid (a position carries its value) and the touch curve screen's fixed velocity: its
 * buttons step the velocity; its slider's double tap sets the default velocity.
 */
fun SPAction.Companion.lidOpenAction(): SPAction = SPAction(ActionType.OpenLidPosition)
fun SPAction.Companion.lidCloseAction(): SPAction = SPAction(ActionType.CloseLidPosition)
fun SPAction.Decoder.createSwipeUpAction(): SPAction = SPAction(ActionType.OpenLidPosition)
fun SPAction.Decoder.createSwipeDownAction(): SPAction = SPAction(ActionType.CloseLidPosition)
fun SPAction.Decoder.createLidPositionAction(position: app.settings7.ScreenState): SPAction = intAction(ActionType.SetLidPosition, position.value)
fun SPAction.Companion.incrementTouchCurve(): SPAction = SPAction(ActionType.IncrementFixVelocity)
fun SPAction.Companion.decrementTouchCurve(): SPAction = SPAction(ActionType.DecrementFixVelocity)
fun SPAction.Companion.changeTouchCurveSlider(): SPAction = SPAction(ActionType.SetDefaultFixVelocity)

/**
 * The style screen: help, sync start, play/stop, the overall volume's default, the tempo buttons,
 * the tempo slider's default and tap tempo.
 */
fun helpButtonAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.ActionTypeShowHelp)
fun syncStartAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.ToggleStyleSyncStartOnOff)
fun playStopAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.ToggleStylePlayStop)
fun doubleTapAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetDefaultVolumeStyleOverall)
fun plusTapAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.IncrementStyleTempo)
fun plusLongPressStartAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementStyleTempo)
fun plusLongPressEndAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementStyleTempo)
fun minusTapAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.DecrementStyleTempo)
fun minusLongPressStartAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementStyleTempo)
fun minusLongPressEndAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementStyleTempo)
fun setTempoAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetDefaultStyleTempo)
fun tapTempoAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetStyleTapTempo)

/**
 * The style settings: section change, intro and ending switches, the sensitivity, timing and
 * tempo-reset choices (each carries its code), the chord detection area and the split point.
 */
fun SPAction.Decoder.sectionChangeAction(): SPAction = SPAction(ActionType.ToggleAutoSectionChange)
fun SPAction.Decoder.introAction(): SPAction = SPAction(ActionType.ToggleIntroOnOff)
fun SPAction.Decoder.endingAction(): SPAction = SPAction(ActionType.ToggleEndingOnOff)
fun SPAction.Decoder.sectionSensitivityAction(level: Sensitivity): SPAction = intAction(ActionType.SetAutoSectionChangeSensitivity, level.code)
fun SPAction.Decoder.sectionTimingAction(bars: BarCount): SPAction = intAction(ActionType.SetAutoSectionChangeTiming, bars.code)
fun SPAction.Decoder.tempoResetAction(mode: LockMode): SPAction = intAction(ActionType.SetStyleTempoReset, mode.value)
fun SPAction.Decoder.dynamicsControlAction(mode: AppMode): SPAction = SPAction.changeAppMode(mode)
fun SPAction.Decoder.chordDetectionAction(): SPAction = SPAction(ActionType.ToggleChordDetectionArea)
fun SPAction.Decoder.chordDetectionAreaAction(length: NameLength): SPAction = intAction(ActionType.SetChordDetectionArea, length.value)
fun SPAction.Decoder.splitPointDoubleTapAction(): SPAction = SPAction(ActionType.SetFingeringDefaultSplitpoint)
fun SPAction.Decoder.splitPointLongPressAction(): SPAction = SPAction(ActionType.LongPressedFingeringSplitpoint)

/**
 * The utility choices: each carries the chosen setting's value (a page size its ordinal), and an
 * entry to a value list changes to that list's mode.
 */
fun SPAction.Companion.setMasterEqType(preset: TonePreset): SPAction = intAction(ActionType.SetMasterEqType, preset.value)
fun SPAction.Companion.setSpeakerMode(mode: SwitchMode): SPAction = intAction(ActionType.SetSpeakerMode, mode.value)
fun SPAction.Companion.setAuxPedalPolarity(sign: Sign): SPAction = intAction(ActionType.SetAuxPedalPolarity, sign.value)
fun SPAction.Companion.setLidPosition(state: OpenState): SPAction = intAction(ActionType.SetSoundCollectionEq, state.value)
fun SPAction.Companion.toneAction(tone: ColorTone): SPAction = intAction(ActionType.SetBrilliance, tone.value)
fun SPAction.Companion.selectScoreSizeAction(size: PageSize): SPAction = intAction(ActionType.SetScoreSize, size.ordinal.toLong())
fun SPAction.Companion.openValueSelect(mode: AppMode): SPAction = changeAppMode(mode)

/**
 * Switches and steps of the menus: the vocal and pedal switches, the piano's voice and reverb
 * steps, backup and factory reset, the score's parts and the song's chord and lyric switches; a
 * slider's event sets its default value.
 */
fun SPAction.Decoder.harmonyOnOffEvent(): SPAction = SPAction(ActionType.ToggleMicVocalHarmony)
fun SPAction.Decoder.micNoiseGateEvent(): SPAction = SPAction(ActionType.ToggleMicNoiseGate)
fun SPAction.Decoder.vocalEffectEvent(): SPAction = SPAction(ActionType.ToggleMicVocalEffect)
fun SPAction.Decoder.pageTurningEvent(): SPAction = SPAction(ActionType.TogglePedalPageTurn)
fun SPAction.Companion.nextPianoAction(): SPAction = SPAction(ActionType.NextPianoVoice)
fun SPAction.Companion.previousPianoAction(): SPAction = SPAction(ActionType.PreviousPianoVoice)
fun SPAction.Companion.nextReverbAction(): SPAction = SPAction(ActionType.NextReverbType)
fun SPAction.Companion.previousReverbAction(): SPAction = SPAction(ActionType.PreviousReverbType)
fun SPAction.Companion.startBackup(): SPAction = SPAction(ActionType.Backup)
fun SPAction.Companion.startFactoryReset(): SPAction = SPAction(ActionType.FactoryReset)
fun SPAction.Companion.selectLeftPartAction(): SPAction = SPAction(ActionType.ToggleShowScoreLeftPart)
fun SPAction.Companion.selectRightPartAction(): SPAction = SPAction(ActionType.ToggleShowScoreRightPart)
fun SPAction.Decoder.toggleChordAnalysis(): SPAction = SPAction(ActionType.ChangeChordAnalysisMode)
fun SPAction.Decoder.toggleLyric(): SPAction = SPAction(ActionType.ToggleLyricOnChordPage)
fun SPAction.Decoder.helpTapEvent(): SPAction = SPAction(ActionType.ActionTypeShowHelp)
@JvmName("helpTapEventOf")
fun helpTapEvent(decoder: SPAction.Decoder): SPAction = decoder.helpTapEvent()
fun wirelessEvent(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.SetDefaultWirelesslanVolume)
fun rhythmEvent(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.SetDefaultMetronomeRhythmVolume)

/**
 * Buttons that go to a screen carry its app mode; a close with no screen named goes back.
 */
fun SPAction.Companion.eventFor(mode: AppMode): SPAction = changeAppMode(mode)
fun eventOf(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)
fun SPAction.Companion.forMode(mode: AppMode): SPAction = changeAppMode(mode)
fun openMode(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)
fun isActiveFor(decoder: SPAction.Decoder, mode: AppMode): SPAction = SPAction.changeAppMode(mode)
fun SPAction.Companion.deleteConfirmEvent(mode: AppMode): SPAction = changeAppMode(mode)
fun SPAction.Companion.createPressAction(mode: AppMode): SPAction = changeAppMode(mode)
fun SPAction.Companion.createAction(actionParam: AppMode? = null): SPAction = actionParam?.let { changeAppMode(it) } ?: backEvent()
// A dialog's Cancel leaves the dialog's mode: back to the step before it (a change to the mode itself keeps it open)
fun cancelEvent(companion: SPAction.Companion, mode: AppMode): SPAction = SPAction.backEvent()

/**
 * The voice lists: a tap selects the voice (by its id) for the part being chosen, a double tap
 * selects it and goes back to the voice screen, the icon shows its information and the star
 * toggles it as a favourite.
 */
fun SPAction.Companion.mainTapEvent(id: Long): SPAction = intAction(ActionType.ActionTypeSetVoiceSelectMain, id)
fun SPAction.Companion.layerTapEvent(id: Long): SPAction = intAction(ActionType.ActionTypeSetVoiceSelectLayer, id)
fun SPAction.Companion.leftTapEvent(id: Long): SPAction = intAction(ActionType.ActionTypeSetVoiceSelectLeft, id)
fun selectMainVoiceAction(decoder: SPAction.Decoder, id: Long): SPAction = SPAction.mainTapEvent(id)
fun selectLayerVoiceAction(decoder: SPAction.Decoder, id: Long): SPAction = SPAction.layerTapEvent(id)
fun selectLeftVoiceAction(decoder: SPAction.Decoder, id: Long): SPAction = SPAction.leftTapEvent(id)
fun doubleTapMainVoiceAction(decoder: SPAction.Decoder, id: Long): SPAction = intAction(ActionType.SelectMainVoiceAndMoveToVoiceMain, id)
fun doubleTapLayerVoiceAction(decoder: SPAction.Decoder, id: Long): SPAction = intAction(ActionType.SelectLayerVoiceAndMoveToVoiceMain, id)
fun doubleTapLeftVoiceAction(decoder: SPAction.Decoder, id: Long): SPAction = intAction(ActionType.SelectLeftVoiceAndMoveToVoiceMain, id)
fun SPAction.Companion.mainIconEvent(id: Long): SPAction = intAction(ActionType.ActionTypeSetVoiceAndShowInformation, id)
fun SPAction.Companion.layerIconEvent(id: Long): SPAction = intAction(ActionType.ActionTypeSetVoiceAndShowInformation, id)
fun SPAction.Companion.leftIconEvent(id: Long): SPAction = intAction(ActionType.ActionTypeSetVoiceAndShowInformation, id)
fun SPAction.Companion.favoriteTapEvent(id: Long): SPAction = intAction(ActionType.ToggleVoiceIsFavorite, id)

/**
 * The registration list, each row by its id: in edit mode a row is checked or renamed, else
 * recalled; its information image shows its information. The edit button and Done switch the
 * edit mode; the save area asks for a name.
 */
private fun stringAction(type: ActionType, value: String): SPAction =
    SPAction(type, ActionValue(ActionValue.Value.StringValueHolder(value)))

fun SPAction.Companion.selectEvent(id: String): SPAction = stringAction(ActionType.ToggleRegistrationCheck, id)
fun SPAction.Companion.editEvent(id: String): SPAction = stringAction(ActionType.ActionTypeShowRegistrationEditInput, id)
fun SPAction.Companion.deleteEvent(id: String): SPAction = stringAction(ActionType.LoadRegistration, id)
fun SPAction.Companion.moveEvent(id: String): SPAction = stringAction(ActionType.ActionTypeShowRegistrationInformation, id)
fun SPAction.Companion.doneEvent(): SPAction = SPAction(ActionType.ToggleRegistrationEditMode)
fun SPAction.Companion.addEvent(): SPAction = SPAction(ActionType.ActionTypeShowRegistrationSaveInput)
// The registration screen's help button
fun SPAction.Companion.homeEvent(): SPAction = SPAction(ActionType.ActionTypeShowHelp)
// The delete confirm's Delete, and the edit input's rename with the typed name
fun SPAction.Companion.createPressAction(): SPAction = SPAction(ActionType.DeleteRegistration)
fun SPAction.Companion.createRenameAction(name: String): SPAction = stringAction(ActionType.OverwriteSaveRegistrationOfRename, name)
fun SPAction.Companion.appTypeEvent(type: AppType): SPAction = intAction(ActionType.SetRegistrationSelectApp, type.ordinal.toLong())
fun SPAction.Companion.partEvent(kind: PartKind): SPAction = intAction(ActionType.SetRegistrationRecall, kind.ordinal.toLong())

/**
 * The song select menu: each tile selects its song group (a preset tile carries its position in
 * the preset categories).
 */
fun SPAction.Companion.selectFavoritesMenu(): SPAction = SPAction(ActionType.SetSongGroupFavorite)
fun SPAction.Companion.selectPresetMenu(index: Int): SPAction = intAction(ActionType.SetSongGroupPresetMidi, index.toLong())
fun SPAction.Companion.selectAudioDemoMenu(): SPAction = SPAction(ActionType.SetSongGroupDemoAudio)
fun SPAction.Companion.selectAudioLibraryMenu(): SPAction = SPAction(ActionType.SetSongGroupDeviceAudio)
fun SPAction.Companion.selectUserSongMenu(): SPAction = SPAction(ActionType.SetSongGroupUser)

// The each-key setting screen: the plus and minus buttons of the tune, the volume and the selected
// key (tap, long press, release), the sliders' change events and the compare switch.
fun SPAction.Companion.eachKeySettingTunePlusTapped(): SPAction = SPAction(ActionType.IncrementEachKeySettingTune)
fun SPAction.Companion.eachKeySettingTunePlusLongPressed(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementEachKeySettingTune)
fun SPAction.Companion.eachKeySettingTunePlusReleased(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementEachKeySettingTune)
fun SPAction.Companion.eachKeySettingTuneMinusTapped(): SPAction = SPAction(ActionType.DecrementEachKeySettingTune)
fun SPAction.Companion.eachKeySettingTuneMinusLongPressed(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementEachKeySettingTune)
fun SPAction.Companion.eachKeySettingTuneMinusReleased(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementEachKeySettingTune)
fun SPAction.Companion.eachKeySettingVolumePlusTapped(): SPAction = SPAction(ActionType.IncrementEachKeySettingVolume)
fun SPAction.Companion.eachKeySettingVolumePlusLongPressed(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementEachKeySettingVolume)
fun SPAction.Companion.eachKeySettingVolumePlusReleased(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementEachKeySettingVolume)
fun SPAction.Companion.eachKeySettingVolumeMinusTapped(): SPAction = SPAction(ActionType.DecrementEachKeySettingVolume)
fun SPAction.Companion.eachKeySettingVolumeMinusLongPressed(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementEachKeySettingVolume)
fun SPAction.Companion.eachKeySettingVolumeMinusReleased(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementEachKeySettingVolume)
fun SPAction.Companion.eachKeySettingKeyPlusTapped(): SPAction = SPAction(ActionType.IncrementEachKeySettingKeyboard)
fun SPAction.Companion.eachKeySettingKeyPlusLongPressed(): SPAction = SPAction(ActionType.ActionTypeStartContinuousIncrementEachKeySettingKeyboard)
fun SPAction.Companion.eachKeySettingKeyPlusReleased(): SPAction = SPAction(ActionType.ActionTypeStopContinuousIncrementEachKeySettingKeyboard)
fun SPAction.Companion.eachKeySettingKeyMinusTapped(): SPAction = SPAction(ActionType.DecrementEachKeySettingKeyboard)
fun SPAction.Companion.eachKeySettingKeyMinusLongPressed(): SPAction = SPAction(ActionType.ActionTypeStartContinuousDecrementEachKeySettingKeyboard)
fun SPAction.Companion.eachKeySettingKeyMinusReleased(): SPAction = SPAction(ActionType.ActionTypeStopContinuousDecrementEachKeySettingKeyboard)
fun SPAction.Companion.eachKeySettingTuneSliderChanged(): SPAction = SPAction(ActionType.SetEachKeySettingTune)
fun SPAction.Companion.eachKeySettingVolumeSliderChanged(): SPAction = SPAction(ActionType.SetEachKeySettingVolume)
fun SPAction.Companion.eachKeySettingCompareSwitched(): SPAction = SPAction(ActionType.ChangeEachKeySettingCompare)
fun SPAction.Companion.eachKeySettingModeSelected(mode: Int): SPAction = intAction(ActionType.ChangeEachKeySettingMode, mode.toLong())

// Controls whose handler reads the action's type only (a slider's position comes with the
// front end's change event).
fun SPAction.Companion.voiceNextAction(): SPAction = SPAction(ActionType.NextPianoVoice)
fun SPAction.Companion.voicePreviousAction(): SPAction = SPAction(ActionType.PreviousPianoVoice)
fun SPAction.Companion.createNextPageAction(): SPAction = SPAction(ActionType.ScoreTurnNextPage)
fun SPAction.Companion.createPreviousPageAction(): SPAction = SPAction(ActionType.ScoreTurnPreviousPage)
fun SPAction.Companion.showHelp(): SPAction = SPAction(ActionType.ActionTypeShowHelp)
fun SPAction.Companion.stopRecordingAction(): SPAction = SPAction(ActionType.ActionTypeStopRecording)
fun SPAction.Companion.setDefaultDamperResonance(): SPAction = SPAction(ActionType.SetDefaultDamperResonance)
fun SPAction.Companion.seekAudioSongPositionAction(): SPAction = SPAction(ActionType.SeekAudioSongPosition)
fun SPAction.Companion.seekMidiRecordingPreviewAction(): SPAction = SPAction(ActionType.SeekMidiRecordingPreview)

// A double tap on a part's pan knob, reverb knob or volume slider sets the part's default; the
// handler reads the part from the value as its KeyboardPart ordinal.
fun SPAction.Decoder.panDoubleTapAction(part: KeyboardPart): SPAction = intAction(ActionType.SetDefaultPartPan, part.ordinal.toLong())
fun SPAction.Decoder.reverbDoubleTapAction(part: KeyboardPart): SPAction = intAction(ActionType.SetDefaultPartReverbDepth, part.ordinal.toLong())
fun SPAction.Decoder.volumeDoubleTapAction(part: KeyboardPart): SPAction = intAction(ActionType.SetDefaultPartVolume, part.ordinal.toLong())

// The recording screen's channel button of a part opens or closes that part's channel picker.
fun SPAction.Companion.selectMainChannel(): SPAction = SPAction(ActionType.ToggleDisplayPickerMainRecordingChannel)
fun SPAction.Companion.selectLayerChannel(): SPAction = SPAction(ActionType.ToggleDisplayPickerLayerRecordingChannel)
fun SPAction.Companion.selectLeftChannel(): SPAction = SPAction(ActionType.ToggleDisplayPickerLeftRecordingChannel)

// The play/pause button of a song: SongPlaybackActionHandler plays on PlaySong and stops or pauses
// on StopOrPauseSong. The button is handed the state the song can go to (PlaybackTransitions: Playing
// for a stopped or paused song, Stopped or Paused for a playing one): pauseAction is the one for
// Playing, playAction the one for Paused and Stopped.
fun SPAction.Companion.playAction(): SPAction = SPAction(ActionType.ActionTypeStopOrPauseSong)
fun SPAction.Companion.pauseAction(): SPAction = SPAction(ActionType.PlaySong)

// The tool bar's record button enters recording in the given mode (RecordActionPresenter reads the
// mode's ordinal); its metronome icon starts or stops the beat rhythm as a tap on the icon.
fun SPAction.Companion.startRecordingAction(mode: RecordMode): SPAction = intAction(ActionType.EntryRecording, mode.ordinal.toLong())
fun SPAction.Companion.toggleMetronomeAction(): SPAction = SPAction(ActionType.ToggleBeatRhythmPlayStopIcon)

// The music library's tiles: a tap selects the item (SelectMusicLibraryItem), the song tile's menu
// button selects the song and moves to the song screen; MusicLibraryActionHandler reads the pointer
// with the tab's number counted from 1 (ScreenMapper.categoryId) and the one-based item index.
fun SPAction.Companion.tileIconButtonAction(itemIndex: Long, listIndex: Long, tab: app.song.MusicLibraryTab): SPAction =
    musicLibraryItemAction(ActionType.SelectMusicLibraryItem, itemIndex, listIndex, tab)
fun SPAction.Companion.tileKebabButtonAction(itemIndex: Long, listIndex: Long, tab: app.song.MusicLibraryTab): SPAction =
    musicLibraryItemAction(ActionType.SelectDeviceAudioSongAndMoveToSongMain, itemIndex, listIndex, tab)
private fun musicLibraryItemAction(type: ActionType, itemIndex: Long, listIndex: Long, tab: app.song.MusicLibraryTab): SPAction =
    SPAction(type, ActionValue(ActionValue.Value.MusicLibraryItemPointerHolder(
        app.action2.MusicLibraryItemPointer(tabNumber = tab.ordinal + 1L, listIndex = listIndex, itemIndex = itemIndex))))

// A song tile's favorite button toggles the song's favorite flag; the song actions read its id.
fun SPAction.Companion.favoriteButtonAction(song: app.audio.SongRef): SPAction = stringAction(ActionType.ToggleSongIsFavorite, song.idString)
// The OK button of an error dialog confirms that error: ConfirmErrorActions reads the error's ordinal.
fun errorEvent(decoder: SPAction.Decoder, error: CoreError): SPAction = intAction(ActionType.ConfirmError, error.ordinal.toLong())
// The piano, voice and style settings screens: a Done or Reset button opens its mode, the OK of the
// each-key reset dialog resets the settings (EachKeySettingEffects), a tap on a split point
// dialog closes it (SplitpointPresenter), and the on/off segments carry 1 for on, as their
// effects read them.
fun SPAction.Companion.buttonTapped(mode: AppMode): SPAction = changeAppMode(mode)
fun SPAction.Companion.okEvent(): SPAction = SPAction(ActionType.ResetEachKeySetting)
fun SPAction.Companion.informationPopupAction(): SPAction = SPAction(ActionType.ActionTypeTappedSplitpointDialog)
fun splitpointAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.ActionTypeTappedFingeringSplitpointDialog)
fun SPAction.Companion.setVrmOnOff(value: Boolean): SPAction = intAction(ActionType.ActionTypeSetVrm, if (value) 1L else 0L)
fun SPAction.Companion.setDamperResonanceOnOff(value: Boolean): SPAction = intAction(ActionType.SetDamperResonanceOnOff, if (value) 1L else 0L)
fun SPAction.Companion.setDamperNoise(value: Boolean): SPAction = intAction(ActionType.SetDamperNoise, if (value) 1L else 0L)
fun SPAction.Companion.changeMode(mode: AppMode): SPAction = changeAppMode(mode)
// Done on a select search screen ends the search, 1 when the search text is empty (the end search use cases)
fun SPAction.Companion.searchFieldAction(isEmpty: Boolean): SPAction = intAction(ActionType.CloseStyleSelectSearch, if (isEmpty) 1L else 0L)
fun searchDoneAction(decoder: SPAction.Decoder, isEmpty: Boolean): SPAction = intAction(ActionType.CloseVoiceSelectSearch, if (isEmpty) 1L else 0L)
// The voice select menu: favorites and a main category by its position (VoiceActionBinder2)
fun selectFavoritesAction(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.ActionTypeSetVoiceGroupFavorite)
fun selectMainCategoryAction(decoder: SPAction.Decoder, index: Int): SPAction = intAction(ActionType.ActionTypeSetVoiceGroupMainCategory, index.toLong())
// The style select menu: favorites and a main category by its position (StyleActionProcessor)
fun SPAction.Companion.favoritesAction(): SPAction = SPAction(ActionType.SetStyleGroupFavorite)
fun SPAction.Companion.mainCategoryAction(index: Int): SPAction = intAction(ActionType.SetStyleGroupMainCategory, index.toLong())

// The Overwrite buttons of the MIDI edit and audio trim save dialogs (MidiEditConfirmEffects and TrimAudioPresenter take them).
fun SPAction.Companion.overwriteMidiEditAction(): SPAction = SPAction(ActionType.ExecuteMidieditOverwrite)
fun SPAction.Companion.overwriteAudioEditAction(): SPAction = SPAction(ActionType.TrimAudioSongOverwrite)

// The song settings' value lists: each choice carries the value its handler reads (the score
// quantize's note value index for NoteQuantizeDispatcher, a key-follow mode's code for
// ChangeGuideTypePresenter, a part channel's one-based number, 0 for Off, for
// MIDIPartChannelPresenter), and the MIDI edit setup's entrance runs the setup (MidiEditEffects2).
fun selectNoteValue(decoder: SPAction.Decoder, value: com.dalratix.kotlinmusiccomponentlib.NoteValue): SPAction =
    intAction(ActionType.SetScoreQuantize, value.index)
fun changeKeyFollowMode(decoder: SPAction.Decoder, mode: app.settings7.KeyFollowMode): SPAction = intAction(ActionType.SetGuideType, mode.value)
fun selectMidiChannelAction(companion: SPAction.Companion, channel: app.song.MidiInputChannel): SPAction =
    intAction(ActionType.SetRightPartChannel, channel.oneBasedNumber)
fun changeMidiInputChannel(decoder: SPAction.Decoder, channel: app.song.MidiInputChannel): SPAction =
    intAction(ActionType.SetLeftPartChannel, channel.oneBasedNumber)
fun openMidiEditSetup(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.ExecuteMidieditSetup)
// A part volume slider's tap sets the part's default (the handler reads the KeyboardPart ordinal);
// the audio edit screen's Trim button goes to the trim screen (AudioEditEffects).
fun partVolumeAction(companion: SPAction.Companion, part: KeyboardPart): SPAction = intAction(ActionType.SetDefaultPartVolume, part.ordinal.toLong())
fun SPAction.Companion.trimEvent(): SPAction = SPAction(ActionType.ChangeAppModeAudioTrim)
// The utility list builders' taps carry the value their handlers look the setting up by
// (SystemSettingsPresenter, MicSettingPresenter, ScaleTuneActions, ScaleTuneBaseNoteHandler,
// KeyboardTouchSettingsStore); a list tile's second action opens the item's information.
fun SPAction.Companion.setAutoPowerOff(time: app.settings7.AutoOffTime): SPAction = intAction(ActionType.SetAutoPowerOff, time.value)
fun languageEvent(decoder: SPAction.Decoder, language: app.state.Language): SPAction = intAction(ActionType.SetLanguage, language.code)
fun micSelectEvent(decoder: SPAction.Decoder, id: Long): SPAction = intAction(ActionType.SetMicSetting, id)
fun micEditEvent(decoder: SPAction.Decoder, id: Long): SPAction = intAction(ActionType.SetMicSettingAndShowInformation, id)
fun SPAction.Companion.scaleTuneAction(type: app.settings7.Temperament): SPAction = intAction(ActionType.SetScaleTuneType, type.value)
fun SPAction.Companion.scaleTuneTypeAction(type: app.settings7.Temperament): SPAction = intAction(ActionType.SetScaleTuneTypeAndShowInformation, type.value)
fun SPAction.Companion.noteNameAction(note: app.settings7.NoteName2): SPAction = intAction(ActionType.SetScaleTuneBaseNote, note.value)
fun hardnessEvent(decoder: SPAction.Decoder, hardness: app.settings7.Hardness): SPAction = intAction(ActionType.SetKeyboardSettingTouchCurve, hardness.code)
fun pedalPolarityEvent(decoder: SPAction.Decoder, sign: Sign): SPAction = SPAction.setAuxPedalPolarity(sign)
// The delete button of the master EQ delete confirmation (MasterEqualizerHandler)
fun deleteEvent(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.DeleteMasterEq)
// The style dynamics choice carries the width's value (DynamicsEffects); the mic input switch is a
// toggle of the mic part (PartOnOffActionHandler), here with the target state it shows.
fun SPAction.Decoder.widthSelectAction(mode: app.settings7.WidthMode): SPAction = intAction(ActionType.SetDynamicsControl, mode.value)
fun micInputEvent(decoder: SPAction.Decoder, on: Boolean): SPAction = intAction(ActionType.ToggleMicInput, if (on) 1L else 0L)
// The recording screens' buttons (RecordActionPresenter and RecordingActionDispatcher take them): the
// method cells carry the track kind's ordinal, the confirmation dialogs' OK confirms their step.
fun SPAction.Companion.selectRecordingMethod(kind: app.song.TrackKind): SPAction = intAction(ActionType.SetRecordingMethod, kind.ordinal.toLong())
fun SPAction.Companion.startNewRecording(): SPAction = SPAction(ActionType.SetNewRecording)
fun SPAction.Companion.confirmCancelOkDialog(): SPAction = SPAction(ActionType.ChangeRecordingMethodToMidiConfirmOk)
fun SPAction.Companion.confirmPreviewDialog(): SPAction = SPAction(ActionType.CancelRecordedSong)
// the new song recording confirmation's OK enters the new recording (RecordActionPresenter's EntryLoadFilter)
fun SPAction.Companion.confirmNewRecordingDialog(): SPAction = SPAction(ActionType.EntryRecordingConfirmOk)
fun overwriteEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.OverwriteRecordedSong)
// The audio trim's file name dialog (FileNameDialogFactory): Cancel goes back to a mode, Save
// trims the song into a new file (TrimAudioPresenter).
@JvmName("changeAppModeOf")
fun SPAction.Decoder.changeAppMode(mode: AppMode): SPAction = SPAction.changeAppMode(mode)
fun SPAction.Decoder.saveFile(): SPAction = SPAction(ActionType.TrimAudioSong)
// The half pedal point lists' tiles carry the point they set (HalfPedalPresenter).
fun sustainValueAction(companion: SPAction.Companion, value: Long): SPAction = intAction(ActionType.SetHalfPedalPointSustainFromList, value)
fun softValueAction(companion: SPAction.Companion, value: Long): SPAction = intAction(ActionType.SetHalfPedalPointSoftFromList, value)
// The pedal depth and pitch bend range lists' tiles carry the value they set (PedalDepthChangePresenter,
// PedalRangeController); the depth is the soft pedal's.
fun SPAction.Companion.controlChangeEvent(value: Long, controller: app.settings7.ControlChange2): SPAction = intAction(ActionType.SetPedalDepth, value)
fun SPAction.Companion.pitchOffsetEvent(value: Long): SPAction = intAction(ActionType.SetPedalRangePitchBend, value)
// The glide on speed list's tiles carry the speed they set, under the pedal's action (PedalOnSpeedPresenter).
fun SPAction.Companion.createSpAction(value: Long, alignment: app.state.TextAlignment): SPAction = intAction(alignment.toPedalPressedHighlight(), value)
// The APV static/dynamic cells carry 1 for dynamic (ApvToggleActions).
fun SPAction.Companion.dynamicStaticAction(dynamic: Boolean): SPAction = intAction(ActionType.SetApv, if (dynamic) 1L else 0L)
// The string resonance depth slider's double tap sets its default.
fun SPAction.Companion.spActionEvent(): SPAction = SPAction(ActionType.SetDefaultStringResonance)
fun SPAction.Companion.spActionEventFlag(): SPAction = SPAction(ActionType.SetDefaultBrightness)
// The reverb type's arrows step to the next (right) or previous (left) type (ReverbPresenter).
fun SPAction.Companion.rightSideEvent(): SPAction = SPAction(ActionType.NextReverbType)
fun SPAction.Companion.leftSideEvent(): SPAction = SPAction(ActionType.PreviousReverbType)
// The glide and pitch bend range lists' tiles carry the range they set (PedalRangeController).
fun SPAction.Companion.glideAction(value: Long): SPAction = intAction(ActionType.SetPedalRangeGlide, value)
fun SPAction.Companion.pitchBendAction(value: Long): SPAction = intAction(ActionType.SetPedalRangePitchBend, value)
// The glide off speed list's tiles carry the speed they set, under the pedal's action (PedalOffSpeedPresenter).
fun valueEvent(decoder: SPAction.Decoder, value: Long, side: app.state.TextAlignment): SPAction = intAction(side.toPedalPressedFrame(), value)
// The pedal assign list's tiles: the tap assigns the controller to the pedal, the info button
// assigns it and shows its information, the arrow assigns it and opens its settings
// (PedalAssignPresenter).
fun pedalAssignSelect(decoder: SPAction.Decoder, part: app.state.TextAlignment, controller: app.settings7.ControlChange2): SPAction = intAction(part.toPedalPressedFill(), controller.value)
fun pedalAssignInfo(decoder: SPAction.Decoder, part: app.state.TextAlignment, controller: app.settings7.ControlChange2): SPAction = intAction(part.toPedalPressedOutline(), controller.value)
fun pedalAssignSelectOff(decoder: SPAction.Decoder, controller: app.settings7.ControlChange2): SPAction = intAction(ActionType.SetPedalAssign, controller.value)
// The system settings list builds its taps from the companion (SettingsMenuItems): the screen
// changes and messages as above, the recording format cells with the format's code
// (SystemSettingsPresenter), the manual's link.
@JvmName("appModeEventOf")
fun appModeEvent(companion: SPAction.Companion, mode: AppMode): SPAction = SPAction.changeAppMode(mode)
@JvmName("messageEventOf")
fun <T : SimpleMessage> messageEvent(companion: SPAction.Companion, message: T): SPAction = SPAction.messageEvent(message)
fun audioFormatEvent(companion: SPAction.Companion, format: app.filter.AudioFormat): SPAction = intAction(ActionType.SetAudioRecordingFormat, format.code)
fun navigateEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.ActionTypeShowManual)
// The master EQ save/load screen (MasterEqualizerHandler): edit mode, the save dialog, a user entry's check
// and name edit, a preset's selection and information, each carrying the entry's id.
fun SPAction.Companion.toggleEditModeAction(): SPAction = SPAction(ActionType.SetMasterEqEdit)
fun SPAction.Companion.saveCurrentAction(): SPAction = SPAction(ActionType.ActionTypeShowMasterEqSaveLoadInput)
fun SPAction.Companion.editPresetAction(id: String): SPAction = stringAction(ActionType.ToggleMasterEqCheck, id)
fun SPAction.Companion.selectPresetAction(id: String): SPAction = stringAction(ActionType.SetMasterEq, id)
fun SPAction.Companion.presetTileAction(id: String): SPAction = stringAction(ActionType.ActionTypeShowMasterEqSaveLoadInformation, id)
fun SPAction.Companion.presetInfoAction(id: String): SPAction = stringAction(ActionType.ActionTypeShowMasterEqEditInput, id)
// The voice reverb type list's tiles carry their position in the list (ReverbTypeController).
fun SPAction.Companion.indexedAction(index: Int): SPAction = intAction(ActionType.ActionTypeSetVoiceReverbType, index.toLong())
// The octave cells carry the octave they set: the keyboard's for every part, or one part's
// (VoiceOctaveActions).
fun SPAction.Companion.keyboardOctaveEvent(octave: Long): SPAction = intAction(ActionType.SetKeyboardOctave, octave)
fun SPAction.Companion.mainOctaveEvent(octave: Long): SPAction = intAction(ActionType.SetPartOctaveMain, octave)
fun SPAction.Companion.layerOctaveEvent(octave: Long): SPAction = intAction(ActionType.SetPartOctaveLayer, octave)
fun SPAction.Companion.leftOctaveEvent(octave: Long): SPAction = intAction(ActionType.SetPartOctaveLeft, octave)
// The name dialogs' Done saves the master EQ under the name typed (MasterEqualizerHandler).
fun renameDoneEvent(decoder: SPAction.Decoder, name: String): SPAction = stringAction(ActionType.SaveMasterEq, name)
// The mic type list's tiles choose the type, or choose it and show its information (MicTypeActionHandler).
fun selectUserProfile(companion: SPAction.Companion, id: Long): SPAction = intAction(ActionType.SetMicType, id)
fun openUserProfileMenu(companion: SPAction.Companion, id: Long): SPAction = intAction(ActionType.SetMicTypeAndShowInformation, id)
fun openUserProfileDetail(companion: SPAction.Companion, id: Long): SPAction = intAction(ActionType.SetMicTypeAndShowInformation, id)
// The demo screens: a demo's tap selects it by its index, the play button toggles play and stop,
// the position slider's tap goes back to the start
fun SPAction.Companion.selectDemo(index: Int): SPAction = intAction(ActionType.SetCurrentDemo, index.toLong())
fun SPAction.Companion.defaultAction(): SPAction = SPAction(ActionType.ToggleDemoPlayStop)
fun SPAction.Companion.sliderAction(): SPAction = SPAction(ActionType.SetDefaultDemoPlayPosition)

// The channel list's tap: the channel's number, which the Wi-Fi channel change looks the channel up by
fun SPAction.Companion.selectChannelEvent(channel: app.settings7.Channel): SPAction =
    SPAction(ActionType.ActionTypeSetWifiChannel, ActionValue(ActionValue.Value.IntValueHolder(channel.number)))

// The style select screens (StyleActionProcessor, StyleActionBinder): a sub category tile carries its
// position; a style tile's tap selects the style by its id, its icon selects it and goes back to the
// style screen (or to the song screen on the arrangement's route; on the search screen it ends the
// search); the preview button plays the style at the list position, the style icon shows the
// information of the style at the list position, the star toggles the favourite; the style screen's
// part groups and main sections carry their ordinal.
fun SPAction.Companion.subCategoryAction(index: Int): SPAction = intAction(ActionType.SetStyleSubCategory, index.toLong())
fun SPAction.Companion.styleAction(id: Long): SPAction = intAction(ActionType.SetStyleSelect, id)
fun SPAction.Companion.styleInfoAction(id: Long): SPAction = intAction(ActionType.SelectStyleAndMoveToStyleMain, id)
fun SPAction.Companion.styleInfoDefaultAction(id: Long): SPAction = intAction(ActionType.SelectStyleAndMoveToSongMain, id)
fun SPAction.Companion.styleIndexAction(index: Long): SPAction = intAction(ActionType.SetStyleSelectAndPreviewPlayStop, index)
fun SPAction.Companion.styleIndexPreviewAction(index: Long): SPAction = intAction(ActionType.SetStyleAndShowInformation, index)
fun SPAction.Companion.styleFavoriteAction(id: Long): SPAction = intAction(ActionType.ToggleStyleIsFavorite, id)
fun SPAction.Companion.indexedEvent(index: Long): SPAction = intAction(ActionType.SetStyleAndShowInformation, index)
fun SPAction.Companion.indexedStateEvent(index: Long): SPAction = intAction(ActionType.SetStyleSelectAndPreviewPlayStop, index)
fun SPAction.Companion.styleIdEvent(styleId: Long): SPAction = intAction(ActionType.ToggleStyleIsFavorite, styleId)
fun SPAction.Companion.styleIdToggleEvent(styleId: Long): SPAction = intAction(ActionType.SetStyleSelect, styleId)
fun SPAction.Companion.styleIdSelectEvent(styleId: Long): SPAction = intAction(ActionType.SelectStyleAndExitStyleSelectSearch, styleId)
fun SPAction.Companion.categorySelectAction(category: app.style.StyleCategory): SPAction = intAction(ActionType.ToggleStylePartOnOff, category.ordinal.toLong())
fun SPAction.Companion.sectionTapDownAction(section: app.settings7.SongSection): SPAction = intAction(ActionType.SetStyleSectionSelectWithOn, section.ordinal.toLong())
fun SPAction.Companion.sectionTapUpAction(section: app.settings7.SongSection): SPAction = intAction(ActionType.SetStyleSectionSelectWithOff, section.ordinal.toLong())
// The voice select tiles: the icon shows the information of the voice at the list position, the
// star toggles the voice's favourite (VoiceActionBinder2)
fun voiceIconTapAction(decoder: SPAction.Decoder, index: Int): SPAction = intAction(ActionType.ActionTypeSetVoiceAndShowInformation, index.toLong())
fun toggleFavoriteAction(decoder: SPAction.Decoder, id: Long): SPAction = intAction(ActionType.ToggleVoiceIsFavorite, id)
// The voice select detail: a sub category tile carries its position, a voice's icon shows the
// information of the voice at the list position (VoiceActionBinder2)
fun SPAction.Companion.voiceSelectEvent(index: Int): SPAction = intAction(ActionType.ActionTypeSetVoiceSubCategory, index.toLong())
fun SPAction.Companion.tapEvent(index: Int): SPAction = intAction(ActionType.ActionTypeSetVoiceAndShowInformation, index.toLong())
// The style mixer's help button (as the voice mixer's)
fun SPAction.Companion.mixerDefaultEvent(): SPAction = SPAction(ActionType.ActionTypeShowHelp)
// A mixer part's title tile turns the part on or off; the handlers read the part as its
// KeyboardPart ordinal (MixerActionBinder for the keyboard parts)
fun openPartSettings(decoder: SPAction.Decoder, part: KeyboardPart): SPAction = intAction(ActionType.TogglePartOnOffKeyboard, part.ordinal.toLong())
fun partTapAction(decoder: SPAction.Decoder, part: KeyboardPart): SPAction = intAction(ActionType.TogglePartOnOff, part.ordinal.toLong())
// The app mode change in the form the style screen calls it (the companion as the first argument)
@JvmName("modeEventOf")
fun modeEvent(companion: SPAction.Companion, mode: AppMode): SPAction = SPAction.changeAppMode(mode)
// The chord simplifier's template rows: the family's number, which sets the simplification template
fun SPAction.Companion.chordFamilyToggle(family: app.presenter.ChordFamily): SPAction =
    intAction(ActionType.SetSimplificationChordTemplate, family.ordinal.toLong())
// The MIDI edit confirm dialog's cancel and save buttons and its measure slider's double tap (DialogStateFactory)
fun cancelAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.ExecuteMidieditCancel)
fun saveAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.ExecuteMidieditSave)
fun measureRangeSelectAction(companion: SPAction.Companion): SPAction = SPAction(ActionType.SeekMidieditPreview)
// The song select menu's lesson (PDF score) group and its new recording tile with the record mode's number
fun SPAction.Companion.selectLessonMenu(): SPAction = SPAction(ActionType.SetSongGroupPdf)
fun SPAction.Companion.selectNewRecordingMenu(mode: recording.RecordMode): SPAction = intAction(ActionType.SetNewRecording, mode.ordinal.toLong())
// The chord edit picker's Done sets the edited chord and its speaker auditions it (SongMainChordEditPickerPresenter)
fun chordEditDoneAction(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.SetEditChord)
fun chordSpeakerAction(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.AuditionEditChord)
// The song select player bar's previous, next and repeat mode buttons (SongSettingStateFactory)
fun SPAction.Decoder.selectPreviousSong(): SPAction = SPAction(ActionType.PlaylistPreviousSong)
fun SPAction.Decoder.selectNextSong(): SPAction = SPAction(ActionType.PlaylistNextSong)
fun SPAction.Decoder.changePlayMode(): SPAction = SPAction(ActionType.PlaylistToggleRepeat)
// The chord edit popup's chord and section buttons (ChordEditMenuFactory)
fun selectChord(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.SetEditChord)
fun editSection(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.SetSection)
// The developer screens' instrument tiles (the instrument's number, which DeveloperActionHandler reads) and
// migration test bundles (the bundle's name, which ReplaceRealmPresenter reads)
fun SPAction.Companion.spActionFor(type: app.model3.InstrumentType): SPAction = intAction(ActionType.DevChangeInstrument, type.value.toLong())
fun SPAction.Companion.replaceRealm(name: String): SPAction = stringAction(ActionType.DevReplaceRealm, name)
// The MIDI edit screens: a track tile toggles its channel's selection (the zero-based channel, as
// MIDITrackSelectPresenter and MidiEditEffects read it); the quantize, delete and mix buttons run the edit
fun SPAction.Companion.channelAction(channel: com.dalratix.kotlinmidirulelib.MIDIChannel): SPAction = intAction(ActionType.ToggleSelectedTrack, channel.ordinal.toLong())
fun channelEvent(decoder: SPAction.Decoder, channel: com.dalratix.kotlinmidirulelib.MIDIChannel): SPAction = SPAction.channelAction(channel)
fun SPAction.Companion.actionForChannel(channel: com.dalratix.kotlinmidirulelib.MIDIChannel): SPAction = intAction(ActionType.ToggleSelectedTrackForMix, channel.ordinal.toLong())
fun SPAction.Companion.toggleAction(): SPAction = SPAction(ActionType.ExecuteMidieditQuantization)
fun emptyEvent(decoder: SPAction.Decoder): SPAction = SPAction(ActionType.ExecuteMidieditDelete)
fun SPAction.Companion.actionFor(): SPAction = SPAction(ActionType.ExecuteMidieditMix)
// settings: the sound menu's sound boost type and aux out volume cells carry the value their handlers
// look the setting up by (SoundBoostPresenter, VolumeFixPresenter)
fun SPAction.Companion.setSoundBoostType(type: app.settings7.AudioEffectType): SPAction = intAction(ActionType.SetSoundBoostType, type.value)
fun SPAction.Companion.setAuxOutVolume(mode: app.settings7.VariableFixMode): SPAction = intAction(ActionType.SetAuxOutVolume, mode.code)
// The demo auto-start tiles: the SleepTimer's code, which DemoAutoStartController looks the timer up by
fun SPAction.Companion.setDemoAutoStart(timer: app.demo4.SleepTimer): SPAction = intAction(ActionType.SetDemoAutoStart, timer.code)
// The score part channel menus' taps: the channel's one-based number, 0 for Off, as the
// score part channel presenters read it (ScoreLeftPartChannelPresenter)
fun selectOptionChannel(decoder: SPAction.Decoder, channel: app.song.MidiInputChannel): SPAction =
    intAction(ActionType.SetScoreLeftPartChannel, channel.oneBasedNumber)
fun selectAlternateOptionChannel(decoder: SPAction.Decoder, channel: app.song.MidiInputChannel): SPAction =
    intAction(ActionType.SetScoreRightPartChannel, channel.oneBasedNumber)
// The playback setting's guide lamp timing and guide speed segments: the timing's index,
// which GuideLampHandler looks it up by, and the speed's index, which StreamLightsController reads
fun selectGuideLampTiming(decoder: SPAction.Decoder, timing: app.ralrerix.LampTiming): SPAction =
    intAction(ActionType.SetGuideLampTiming, timing.ordinal.toLong())
fun selectGuideSpeed(decoder: SPAction.Decoder, speed: app.ralrerix.NoteDivision): SPAction =
    intAction(ActionType.SetStreamLightsSpeed, speed.ordinal.toLong())
// The navigation under the receiver the Java playback setting list calls it with
fun SPAction.Decoder.navigateTo(mode: AppMode): SPAction = SPAction.changeAppMode(mode)
// The record preview's Save button (RecordPreviewViewModels), which RecordingActionDispatcher saves the recording on (part recui)
fun SPAction.Companion.saveRecordingAction(): SPAction = SPAction(ActionType.SaveRecordedSong)
// The record main screen's rec (wait) button starts the recording (RecordingPanelFactory; RecordActionPresenter
// runs it), and the sync reconnect dialog's OK reconnects (app.sync.DialogButtons; SyncReconnectActionHandler) (part recui)
fun SPAction.Companion.recWait(): SPAction = SPAction(ActionType.ActionTypeStartRecording)
fun SPAction.Companion.confirmAction(): SPAction = SPAction(ActionType.ActionTypeSyncReconnectOk)
