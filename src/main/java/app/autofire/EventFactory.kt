package app.autofire

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.action2.SimpleMessageState
import app.model2.SimpleMessage
import app.model3.AppMode
import app.state.KeyboardPart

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
 * takes, and a part carries its KeyboardPart ordinal. A slider's tap sets its default value.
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
fun SPAction.Decoder.togglePlaybackGuideLamp(): SPAction = SPAction(ActionType.ToggleGuideLamp)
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
fun guideOnEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetGuideOn)
fun guideOffEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetGuideOff)
fun SPAction.Companion.selectNextTouchCurve(): SPAction = SPAction(ActionType.SelectNextTouchCurve)
fun SPAction.Companion.selectPreviousTouchCurve(): SPAction = SPAction(ActionType.SelectPreviousTouchCurve)
fun SPAction.Companion.autoAdjustFineTune(): SPAction = SPAction(ActionType.AutoAdjustAudioFineTune)
fun SPAction.Companion.completeHostNameEvent(): SPAction = SPAction(ActionType.CompleteInputHostName)
fun abRepeatOffEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetABRepeatA)
fun abRepeatAOnEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.SetABRepeatB)
fun abRepeatAbOnEvent(companion: SPAction.Companion): SPAction = SPAction(ActionType.ResetABRepeat)
