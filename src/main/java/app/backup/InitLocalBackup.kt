/*
 * Copies device and user settings from the app state into the local backup store inside one update
 * call. Many fields are written only when a matching entry in state.spec is not No, so a model
 * lacking that feature leaves the backup field as the update block received it; the other fields
 * are written unconditionally. Before storing, several values are cast to concrete setting types,
 * widened to a double, turned into a code or reduced to an index. initialize builds the
 * Completable from the given state and tags it for enhanceCompletable.
 */
package app.backup

import app.di.InjectorHolder
import app.filter.AudioFormat
import app.rx.enhanceCompletable
import app.settings7.AccessLevel
import app.settings7.AftertouchToggle
import app.settings7.AutoOffTime
import app.settings7.AuxOutVolumeFixSupport
import app.settings7.BellVoice
import app.settings7.BorderFlag
import app.settings7.BrillianceUserHighSupport
import app.settings7.BrillianceUserLowSupport
import app.settings7.BrillianceUserMidSupport
import app.settings7.CaptionFlag
import app.settings7.ColorTone
import app.settings7.CompressorFlag
import app.settings7.DefaultDoorState
import app.settings7.DefaultGainPreset
import app.settings7.DefaultPlusMinusMode
import app.settings7.DefaultRangeMode
import app.settings7.FullOrLimitedScan
import app.settings7.GuideLampNoteLengthSupport
import app.settings7.GuideLampTimingSupport
import app.settings7.HalfPedalPointSoftSupport
import app.settings7.Hardness
import app.settings7.HintFlag
import app.settings7.KeyFollowMode
import app.settings7.KeyRange
import app.settings7.KeyboardTouchCurveSupport
import app.settings7.LockMode
import app.settings7.MaxTwoFourMode
import app.settings7.MellowBrightMode
import app.settings7.MidiNote
import app.settings7.OpenState
import app.settings7.PhaseToggle
import app.settings7.PortamentoToggle
import app.settings7.PulseFlag
import app.settings7.QuickStartSupport
import app.settings7.RulerFlag
import app.settings7.Sign
import app.settings7.SoftHardMode
import app.settings7.SpellFlag
import app.settings7.SplitToggle
import app.settings7.SwitchMode
import app.settings7.VariableFixMode
import app.settings7.VolumeLimitPointSupport
import app.settings7.VolumeLimiterSupport
import app.source.SettingsUpdater
import app.ralrerix.LampTiming
import app.ralrerix.NoteDivision
import app.song.PageSize
import app.song.toCode
import app.state.AppState
import app.state.KeyboardPart
import app.state.NameLength
import io.reactivex.Completable

internal class InitLocalBackup(private val localBackupStore: SettingsUpdater = InjectorHolder.injector.settingsUpdater())
    : SectionStatus {

    /**
     * Held as a lambda so that each initialize call builds its Completable from the state it is
     * given; the assignments below form the block handed to localBackupStore.update.
     */
    private val initializer: (AppState) -> Completable = { state ->
        localBackupStore.update { localState ->
            if (state.spec.aftertouchToggle != AftertouchToggle.No)
                localState.masterTune = state.utility.masterTune.getValue().toDouble()
            // Each as cast in this block throws ClassCastException if the state holds a value of
            // another type, which stops the remaining assignments.
            if (state.spec.keyRange != KeyRange.No) localState.splitpointLeft = state.voice.splitpointLeft.value as MidiNote
            if (state.spec.defaultGainPreset != DefaultGainPreset.No) localState.metronomeVolume = state.metronome.metronomeVolume.value
            localState.metronomeSound = state.metronome.metronomeSound.value as BellVoice
            // Aux-in volume is stored through a setter method on localState rather than a property
            // assignment, and is read from the AuxIn part's volume.
            localState.setVolumeAux(state.part.volume(KeyboardPart.AuxIn).value)
            localState.metronomeRhythmVolume = state.rhythm.metronomeRhythmVolume.value
            localState.chordDetectionArea = state.style.chordDetectionArea.value as NameLength
            localState.chordDetectionAreaOnOff = state.style.chordDetectionAreaOnOff.value
            if (state.spec.phaseToggle != PhaseToggle.No) localState.splitpointStyle = state.style.splitpointStyle.value as MidiNote
            localState.styleIntroOnOff = state.style.styleIntroOnOff.value
            localState.styleEndingOnOff = state.style.styleEndingOnOff.value
            localState.styleTempoReset = state.style.styleTempoReset.value as LockMode
            if (state.spec.fullOrLimitedScan != FullOrLimitedScan.No) localState.autoPowerOff = state.utility.autoPowerOff.value as AutoOffTime
            localState.audioRecFormat = state.utility.audioRecFormat.value as AudioFormat
            localState.instrumentRegion = state.connection.instrumentRegion
            if (state.spec.compressorFlag != CompressorFlag.No) localState.wallEQOnOff = state.utility.wallEQOnOff.value
            if (state.spec.auxOutVolumeFixSupport != AuxOutVolumeFixSupport.No) localState.auxOutVolumeFix = state.utility.auxOutVolumeFix.value as VariableFixMode
            if (state.spec.volumeLimiterSupport != VolumeLimiterSupport.No) localState.volumeLimiter = state.utility.volumeLimiter.value
            if (state.spec.volumeLimitPointSupport != VolumeLimitPointSupport.No) localState.volumeLimitPoint = state.utility.volumeLimitPoint.value
            if (state.spec.mellowBrightMode != MellowBrightMode.No) localState.brilliance = state.utility.brilliance.value as ColorTone
            if (state.spec.brillianceUserLowSupport != BrillianceUserLowSupport.No) localState.brillianceUserLow = state.utility.brillianceUserLow.value
            if (state.spec.brillianceUserMidSupport != BrillianceUserMidSupport.No) localState.brillianceUserMid = state.utility.brillianceUserMid.value
            if (state.spec.brillianceUserHighSupport != BrillianceUserHighSupport.No) localState.brillianceUserHigh = state.utility.brillianceUserHigh.value
            // The touch curve is saved when either of the two spec entries is something other than
            // No.
            if (state.spec.keyboardTouchCurveSupport != KeyboardTouchCurveSupport.No
                    || state.spec.softHardMode != SoftHardMode.No) localState.keyboardTouchCurve = state.piano.keyboardTouchCurve.value as Hardness
            if (state.spec.defaultRangeMode != DefaultRangeMode.No) localState.keyboardFixVelocity = state.piano.keyboardFixVelocity.value
            if (state.spec.maxTwoFourMode != MaxTwoFourMode.No) localState.halfPedalPointSustain = state.utility.halfPedalPoint.sustain.value
            if (state.spec.halfPedalPointSoftSupport != HalfPedalPointSoftSupport.No) localState.halfPedalPointSoft = state.utility.halfPedalPoint.soft.value
            // Under this entry both the displayed note length and the on/off flag are saved.
            if (state.spec.guideLampNoteLengthSupport != GuideLampNoteLengthSupport.No) {
                localState.guideLampDispNoteLength = state.song.guideLampDispNoteLength.value as NoteDivision
                localState.guideLampOnOff = state.song.guideLampOnOff.value
            }
            // guideLampOnOff is assigned again here from the alternate field, so when both guide
            // lamp entries are supported this value replaces the one written in the block above.
            if (state.spec.guideLampTimingSupport != GuideLampTimingSupport.No) {
                localState.guideLampOnOff = state.song.guideLampOnOffAlt.value
                localState.guideLampTiming = state.song.guideLampTiming.value as LampTiming
            }
            if (state.spec.accessLevel != AccessLevel.No) localState.guideType = state.song.guideType.value as KeyFollowMode
            if (state.spec.quickStartSupport != QuickStartSupport.No) localState.quickStart = state.song.quickStart.value
            localState.songScoreSize = state.song.songScoreSize.value as PageSize
            localState.songScoreChordOnOff = state.song.songScoreChordOnOff.value
            localState.songScoreLyricOnOff = state.song.songScoreLyricOnOff.value
            localState.songChordLyricOnOff = state.song.songChordLyricOnOff.value
            localState.songLyricChordOnOff = state.song.songLyricChordOnOff.value
            // The lyric language is stored as the code produced by toCode, not as the state object
            // itself.
            localState.songLyricLanguage = state.song.songLyricLanguage.toCode()
            localState.trsVolume = state.utility.trsVolume.value
            if (state.spec.defaultPlusMinusMode != DefaultPlusMinusMode.No) localState.auxPedalPolarity = state.utility.auxPedalPolarity.value as Sign
            if (state.spec.rulerFlag != RulerFlag.No) localState.dependsOnMain = state.utility.dependsOnMain.value
            if (state.spec.hintFlag != HintFlag.No) localState.speakerMode = state.utility.speakerMode.value as SwitchMode
            // This check and the next require exactly Yes, unlike the != No tests elsewhere. Both
            // write binauralOnOff, so when both hold, the alternate value on the next line wins.
            if (state.spec.splitToggle == SplitToggle.Yes) localState.binauralOnOff = state.utility.binauralOnOff.value
            if (state.spec.portamentoToggle == PortamentoToggle.Yes) localState.binauralOnOff = state.utility.binauralOnOffAlt.value
            if (state.spec.defaultDoorState != DefaultDoorState.No) localState.soundCollectionEQ = state.utility.soundCollectionEQ.value as OpenState
            // The three EQ gain bands store their getIndex results rather than values, and each
            // band is gated by its own spec entry.
            if (state.spec.captionFlag != CaptionFlag.No) localState.speakerEQGainBand1 = state.utility.speakerEQGainBand1.getIndex()
            if (state.spec.spellFlag != SpellFlag.No) localState.speakerEQGainBand2 = state.utility.speakerEQGainBand2.getIndex()
            if (state.spec.borderFlag != BorderFlag.No) localState.speakerEQGainBand3 = state.utility.speakerEQGainBand3.getIndex()
            localState.intAcoustControlOnOff = state.utility.intAcoustControlOnOff.value
            if (state.spec.pulseFlag != PulseFlag.No) localState.intAcoustControlDepth = state.utility.intAcoustControlDepth.value
            localState.auxNoiseGateOnOff = state.utility.auxNoiseGateOnOff.value
        }
    }

    /**
     * Runs the initializer on the supplied state and tags the result with a fixed name for
     * enhanceCompletable.
     */
    override fun initialize(state: AppState): Completable = initializer(state).enhanceCompletable("InitializeLocalBackupStateSS")
}
