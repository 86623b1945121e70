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
     * Copies the given app state into the local backup in one update. Settings tied to a device
     * feature are written only when state.spec reports that feature as anything but No. The rest
     * are always written. Every "as" cast throws ClassCastException if the control holds a value
     * of another type.
     */
    private val initializer: (AppState) -> Completable = { state ->
        localBackupStore.update { localState ->
            if (state.spec.aftertouchToggle != AftertouchToggle.No)
                // The backup stores master tune as Double, so the number is widened here.
                localState.setMasterTune(state.utility.masterTune().getNumber().toDouble())
            if (state.spec.keyRange != KeyRange.No) localState.setSplitpointLeft(state.voice.splitPointLeft().getValue() as MidiNote)
            if (state.spec.defaultGainPreset != DefaultGainPreset.No) localState.setMetronomeVolume(state.metronome.volume().getNumber())
            localState.setMetronomeSound(state.metronome.sound().getValue() as BellVoice)
            localState.setVolumeAux(state.part.volume(KeyboardPart.AuxIn).getNumber())
            localState.setMetronomeRhythmVolume(state.rhythm.volume().getNumber())
            localState.setChordDetectionArea(state.messages.chordDetectionArea().getValue() as NameLength)
            localState.setChordDetectionAreaOnOff(state.messages.chordDetectionAreaSwitch().isEnabled())
            if (state.spec.phaseToggle != PhaseToggle.No) localState.setSplitpointStyle(state.messages.splitPointStyle().getValue() as MidiNote)
            localState.setStyleIntroOnOff(state.messages.styleIntro().isEnabled())
            localState.setStyleEndingOnOff(state.messages.styleEnding().isEnabled())
            localState.setStyleTempoReset(state.messages.styleTempoReset().getValue() as LockMode)
            if (state.spec.fullOrLimitedScan != FullOrLimitedScan.No) localState.setAutoPowerOff(state.utility.autoPowerOff().getValue() as AutoOffTime)
            localState.setAudioRecFormat(state.utility.audioRecFormat().getValue() as AudioFormat)
            localState.setInstrumentRegion(state.connection.instrumentRegion)
            if (state.spec.compressorFlag != CompressorFlag.No) localState.setWallEQOnOff(state.utility.wallEq().isEnabled())
            if (state.spec.auxOutVolumeFixSupport != AuxOutVolumeFixSupport.No) localState.setAuxOutVolumeFix(state.utility.auxOutVolumeFix().getValue() as VariableFixMode)
            if (state.spec.volumeLimiterSupport != VolumeLimiterSupport.No) localState.setVolumeLimiter(state.utility.volumeLimiter().isEnabled())
            if (state.spec.volumeLimitPointSupport != VolumeLimitPointSupport.No) localState.setVolumeLimitPoint(state.utility.volumeLimitPoint().getNumber())
            if (state.spec.mellowBrightMode != MellowBrightMode.No) localState.setBrilliance(state.utility.brilliance().getValue() as ColorTone)
            if (state.spec.brillianceUserLowSupport != BrillianceUserLowSupport.No) localState.setBrillianceUserLow(state.utility.brillianceUserLow().getNumber())
            if (state.spec.brillianceUserMidSupport != BrillianceUserMidSupport.No) localState.setBrillianceUserMid(state.utility.brillianceUserMid().getNumber())
            if (state.spec.brillianceUserHighSupport != BrillianceUserHighSupport.No) localState.setBrillianceUserHigh(state.utility.brillianceUserHigh().getNumber())
            // The touch curve is saved when either spec flag enables it. The value comes from the
            // same touchCurve control in both cases.
            if (state.spec.keyboardTouchCurveSupport != KeyboardTouchCurveSupport.No
                    || state.spec.softHardMode != SoftHardMode.No) localState.setKeyboardTouchCurve(state.piano.touchCurve().getValue() as Hardness)
            if (state.spec.defaultRangeMode != DefaultRangeMode.No) localState.setKeyboardFixVelocity(state.piano.fixVelocity().getNumber())
            if (state.spec.maxTwoFourMode != MaxTwoFourMode.No) localState.setHalfPedalPointSustain(state.utility.halfPedalPoint().sustain().getNumber())
            if (state.spec.halfPedalPointSoftSupport != HalfPedalPointSoftSupport.No) localState.setHalfPedalPointSoft(state.utility.halfPedalPoint().soft().getNumber())
            // This block and the next both call setGuideLampOnOff from different sources. When
            // both features are present, the timing block runs last, so guideLampEnabled
            // overwrites guideLampOnOff.
            if (state.spec.guideLampNoteLengthSupport != GuideLampNoteLengthSupport.No) {
                localState.setGuideLampDispNoteLength(state.song.guideLampNoteLength().getValue() as NoteDivision)
                localState.setGuideLampOnOff(state.song.guideLampOnOff().isEnabled())
            }
            // Runs after the note-length block, so its on/off value is the one kept when both
            // apply.
            if (state.spec.guideLampTimingSupport != GuideLampTimingSupport.No) {
                localState.setGuideLampOnOff(state.song.guideLampEnabled().isEnabled())
                localState.setGuideLampTiming(state.song.guideLampTiming().getValue() as LampTiming)
            }
            if (state.spec.accessLevel != AccessLevel.No) localState.setGuideType(state.song.guideType().getValue() as KeyFollowMode)
            if (state.spec.quickStartSupport != QuickStartSupport.No) localState.setQuickStart(state.song.quickStart().isEnabled())
            localState.setSongScoreSize(state.song.scoreSize().getValue() as PageSize)
            localState.setSongScoreChordOnOff(state.song.scoreChord().isEnabled())
            localState.setSongScoreLyricOnOff(state.song.scoreLyric().isEnabled())
            localState.setSongChordLyricOnOff(state.song.chordLyric().isEnabled())
            localState.setSongLyricChordOnOff(state.song.lyricChord().isEnabled())
            // The lyric language is stored as its code rather than as the enum value.
            localState.setSongLyricLanguage(state.song.lyricLanguage().toCode())
            localState.setTrsVolume(state.utility.trsVolume().getNumber())
            if (state.spec.defaultPlusMinusMode != DefaultPlusMinusMode.No) localState.setAuxPedalPolarity(state.utility.auxPedalPolarity().getValue() as Sign)
            if (state.spec.rulerFlag != RulerFlag.No) localState.setDependsOnMain(state.utility.dependsOnMain().isEnabled())
            if (state.spec.hintFlag != HintFlag.No) localState.setSpeakerMode(state.utility.speakerMode().getValue() as SwitchMode)
            // This check and the next require exactly Yes, unlike the "!= No" checks above. Both
            // write setBinauralOnOff. If both toggles are Yes, the secondaryBinaural value is the
            // one kept.
            if (state.spec.splitToggle == SplitToggle.Yes) localState.setBinauralOnOff(state.utility.binaural().isEnabled())
            if (state.spec.portamentoToggle == PortamentoToggle.Yes) localState.setBinauralOnOff(state.utility.secondaryBinaural().isEnabled())
            if (state.spec.defaultDoorState != DefaultDoorState.No) localState.setSoundCollectionEQ(state.utility.soundCollectionEq().getValue() as OpenState)
            if (state.spec.captionFlag != CaptionFlag.No) localState.setSpeakerEQGainBand1(state.utility.speakerEqGainBand1().getGain())
            if (state.spec.spellFlag != SpellFlag.No) localState.setSpeakerEQGainBand2(state.utility.speakerEqGainBand2().getGain())
            if (state.spec.borderFlag != BorderFlag.No) localState.setSpeakerEQGainBand3(state.utility.speakerEqGainBand3().getGain())
            localState.setIntAcoustControlOnOff(state.utility.intAcoustControl().isEnabled())
            if (state.spec.pulseFlag != PulseFlag.No) localState.setIntAcoustControlDepth(state.utility.intAcoustControlDepth().getNumber())
            localState.setAuxNoiseGateOnOff(state.utility.auxNoiseGate().isEnabled())
        }
    }

    /**
     * Only the state passed in is copied. A later change to the app state needs another call.
     */
    override fun initialize(state: AppState): Completable = initializer(state).enhanceCompletable("InitializeLocalBackupStateSS")
}
