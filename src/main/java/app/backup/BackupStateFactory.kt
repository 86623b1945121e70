/*
 * Copies a fixed set of instrument settings between the live AppStore state and a
 * LocalBackupState, in both directions. Saving goes through restoreFromStore, deferStoreRestore
 * and snapshotAndWrite: the store is read when the Completable is subscribed, a new
 * LocalBackupState is filled and it is handed to SettingsUpdater.apply. Restoring goes through
 * restoreFromBackup and deferRestore, which write each backup field back into the store inside a
 * single store.update call. Both directions check the same state.spec flags for the same fields,
 * so a setting the current spec marks as absent is neither read from nor written to the store. The
 * two field lists follow the same order and must be changed together when a setting is added or
 * removed.
 */
package app.backup

import app.holder.fromTask
import app.settings7.AccessLevel
import app.settings7.AftertouchToggle
import app.settings7.AuxOutVolumeFixFlag
import app.settings7.BorderFlag
import app.settings7.BrillianceUserHighFlag
import app.settings7.BrillianceUserLowFlag
import app.settings7.BrillianceUserMidFlag
import app.settings7.CaptionFlag
import app.settings7.CompressorFlag
import app.settings7.DefaultDoorState
import app.settings7.DefaultGainPreset
import app.settings7.DefaultPlusMinusMode
import app.settings7.DefaultRangeMode
import app.settings7.FullOrLimitedScan
import app.settings7.GuideLampFlag
import app.settings7.GuideLampTimingFlag
import app.settings7.HalfPedalSoftFlag
import app.settings7.HintFlag
import app.settings7.KeyRange
import app.settings7.KeyboardTouchCurveFlag
import app.settings7.MaxTwoFourMode
import app.settings7.MellowBrightMode
import app.settings7.PhaseToggle
import app.settings7.PortamentoToggle
import app.settings7.PulseFlag
import app.settings7.QuickStartFlag
import app.settings7.RulerFlag
import app.settings7.SoftHardMode
import app.settings7.SpellFlag
import app.settings7.SplitToggle
import app.settings7.VolumeLimitPointFlag
import app.settings7.VolumeLimiterFlag
import app.song.toCode
import app.song.toLyricLanguage
import app.source.SettingsUpdater
import app.state.KeyboardPart
import app.state.LocalBackupState
import app.state.NameLength
import app.filter.AudioFormat
import app.settings7.AutoOffTime
import app.settings7.BellVoice
import app.settings7.ColorTone
import app.settings7.Hardness
import app.settings7.KeyFollowMode
import app.settings7.LockMode
import app.settings7.MidiNote
import app.settings7.OpenState
import app.settings7.Sign
import app.settings7.SwitchMode
import app.settings7.VariableFixMode
import app.song.PageSize
import app.ralrerix.LampTiming
import app.ralrerix.NoteDivision
import app.store.AppStore
import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Holds no state; every method receives the store and backup it works on, so one object serves all
 * callers.
 */
object BackupStateFactory {

    /**
     * Writes the store's current settings into localBackupStore and changes no store value;
     * nothing happens until the returned Completable is subscribed.
     */
    fun restoreFromStore(store: AppStore, localBackupStore: SettingsUpdater): Completable {
        return deferStoreRestore(store, localBackupStore)
    }

    /**
     * Writes the fields of backup into the store; backup itself is only read.
     */
    fun restoreFromBackup(backup: LocalBackupState, store: AppStore): Completable {
        return deferRestore(backup, store)
    }

    fun deferStoreRestore(
        store: AppStore,
        localBackupStore: SettingsUpdater,
    ): Completable {
        // defer postpones store.current() to subscription time, so each subscription snapshots the
        // state as it is then. An exception thrown while building the snapshot, such as a failed
        // cast, reaches the subscriber as onError instead of escaping this call.
        return Completable.defer {
            snapshotAndWrite(store, localBackupStore)
        }
    }

    private fun snapshotAndWrite(
        store: AppStore,
        localBackupStore: SettingsUpdater,
    ): CompletableSource {
        // One read of the state serves the whole snapshot, so every field comes from the same
        // state object.
        val state = store.current()

        // Fields whose spec flag is No are not assigned and keep whatever value a new
        // LocalBackupState starts with, so the saved object still carries a value for settings the
        // instrument lacks.
        val localBackupState = LocalBackupState().apply {
            if (state.spec.aftertouchToggle != AftertouchToggle.No) {
                // masterTune is read through getValue() and converted to Double; the restore side
                // passes that Double back through setValue.
                masterTune = state.utility.masterTune.getValue().toDouble()
            }
            if (state.spec.keyRange != KeyRange.No) {
                // Each as cast fixes the stored type. If a setting holds another type, the cast
                // throws ClassCastException before localBackupStore.apply is reached, so nothing
                // is saved and the error goes to the subscriber.
                splitpointLeft = state.voice.splitpointLeft.value as MidiNote
            }
            if (state.spec.defaultGainPreset != DefaultGainPreset.No) {
                metronomeVolume = state.metronome.metronomeVolume.value
            }
            metronomeSound = state.metronome.metronomeSound.value as BellVoice
            // The AuxIn part's volume is saved as volumeAux; restore writes it back through
            // setVolumeAux for the same part.
            volumeAux = state.part.volumeAux(KeyboardPart.AuxIn).value
            metronomeRhythmVolume = state.rhythm.metronomeRhythmVolume.value
            chordDetectionArea = state.style.chordDetectionArea.value as NameLength
            chordDetectionAreaOnOff = state.style.chordDetectionAreaOnOff.value
            if (state.spec.phaseToggle != PhaseToggle.No) {
                splitpointStyle = state.style.splitpointStyle.value as MidiNote
            }
            styleIntroOnOff = state.style.styleIntroOnOff.value
            styleEndingOnOff = state.style.styleEndingOnOff.value
            styleTempoReset = state.style.styleTempoReset.value as LockMode
            if (state.spec.fullOrLimitedScan != FullOrLimitedScan.No) {
                autoPowerOff = state.utility.autoPowerOff.value as AutoOffTime
            }
            audioRecFormat = state.utility.audioRecFormat.value as AudioFormat
            // instrumentRegion is a plain property of connection rather than a setting with
            // .value, and it is saved with no spec check.
            instrumentRegion = state.connection.instrumentRegion
            if (state.spec.compressorFlag != CompressorFlag.No) {
                wallEQOnOff = state.utility.wallEQOnOff.value
            }
            if (state.spec.auxOutVolumeFixFlag != AuxOutVolumeFixFlag.No) {
                auxOutVolumeFix = state.utility.auxOutVolumeFix.value as VariableFixMode
            }
            if (state.spec.volumeLimiterFlag != VolumeLimiterFlag.No) {
                volumeLimiter = state.utility.volumeLimiter.value
            }
            if (state.spec.volumeLimitPointFlag != VolumeLimitPointFlag.No) {
                volumeLimitPoint = state.utility.volumeLimitPoint.value
            }
            if (state.spec.mellowBrightMode != MellowBrightMode.No) {
                brilliance = state.utility.brilliance.value as ColorTone
            }
            if (state.spec.brillianceUserLowFlag != BrillianceUserLowFlag.No) {
                brillianceUserLow = state.utility.brillianceUserLow.value
            }
            if (state.spec.brillianceUserMidFlag != BrillianceUserMidFlag.No) {
                brillianceUserMid = state.utility.brillianceUserMid.value
            }
            if (state.spec.brillianceUserHighFlag != BrillianceUserHighFlag.No) {
                brillianceUserHigh = state.utility.brillianceUserHigh.value
            }
            // The touch curve is saved when either flag is not No, so both must be No to skip it;
            // restore uses the same either-or test.
            if (state.spec.keyboardTouchCurveFlag != KeyboardTouchCurveFlag.No ||
                state.spec.softHardMode != SoftHardMode.No
            ) {
                keyboardTouchCurve = state.piano.keyboardTouchCurve.value as Hardness
            }
            if (state.spec.defaultRangeMode != DefaultRangeMode.No) {
                keyboardFixVelocity = state.piano.keyboardFixVelocity.value
            }
            if (state.spec.maxTwoFourMode != MaxTwoFourMode.No) {
                halfPedalPointSustain = state.utility.halfPedalPoint.sustain.value
            }
            if (state.spec.halfPedalSoftFlag != HalfPedalSoftFlag.No) {
                halfPedalPointSoft = state.utility.halfPedalPoint.soft.value
            }
            if (state.spec.guideLampFlag != GuideLampFlag.No) {
                guideLampDispNoteLength = state.song.guideLampDispNoteLength.value as NoteDivision
                guideLampOnOff = state.song.guideLampOnOff.value
            }
            // When both guide lamp flags are not No, guideLampOnOff is assigned twice and the
            // value from guideLampOnOffAlt is the one kept. Restore then copies that single saved
            // value into both guideLampOnOff and guideLampOnOffAlt.
            if (state.spec.guideLampTimingFlag != GuideLampTimingFlag.No) {
                guideLampOnOff = state.song.guideLampOnOffAlt.value
                guideLampTiming = state.song.guideLampTiming.value as LampTiming
            }
            if (state.spec.accessLevel != AccessLevel.No) {
                guideType = state.song.guideType.value as KeyFollowMode
            }
            if (state.spec.quickStartFlag != QuickStartFlag.No) {
                quickStart = state.song.quickStart.value
            }
            songScoreSize = state.song.songScoreSize.value as PageSize
            songScoreChordOnOff = state.song.songScoreChordOnOff.value
            songScoreLyricOnOff = state.song.songScoreLyricOnOff.value
            songChordLyricOnOff = state.song.songChordLyricOnOff.value
            songLyricChordOnOff = state.song.songLyricChordOnOff.value
            // The lyric language is stored as the code from toCode(); restore turns it back with
            // LyricLanguage.toLyricLanguage.
            songLyricLanguage = state.song.songLyricLanguage.toCode()
            trsVolume = state.utility.trsVolume.value
            if (state.spec.defaultPlusMinusMode != DefaultPlusMinusMode.No) {
                auxPedalPolarity = state.utility.auxPedalPolarity.value as Sign
            }
            if (state.spec.rulerFlag != RulerFlag.No) {
                dependsOnMain = state.utility.dependsOnMain.value
            }
            if (state.spec.hintFlag != HintFlag.No) {
                speakerMode = state.utility.speakerMode.value as SwitchMode
            }
            // These two tests require exactly Yes, unlike the others, which only exclude No. If
            // both are Yes, binauralOnOffAlt overwrites binauralOnOff, and restore writes that one
            // saved value to both settings.
            if (state.spec.splitToggle == SplitToggle.Yes) {
                binauralOnOff = state.utility.binauralOnOff.value
            }
            if (state.spec.portamentoToggle == PortamentoToggle.Yes) {
                binauralOnOff = state.utility.binauralOnOffAlt.value
            }
            if (state.spec.defaultDoorState != DefaultDoorState.No) {
                soundCollectionEQ = state.utility.soundCollectionEQ.value as OpenState
            }
            if (state.spec.captionFlag != CaptionFlag.No) {
                // The three speaker EQ bands are saved as indexes from getIndex() rather than as
                // values, and restore puts the same numbers back through setIndex.
                speakerEQGainBand1 = state.utility.speakerEQGainBand1.getIndex()
            }
            if (state.spec.spellFlag != SpellFlag.No) {
                speakerEQGainBand2 = state.utility.speakerEQGainBand2.getIndex()
            }
            if (state.spec.borderFlag != BorderFlag.No) {
                speakerEQGainBand3 = state.utility.speakerEQGainBand3.getIndex()
            }
            // The acoustic control switch is always saved, but its depth is saved only when
            // pulseFlag is not No, so the switch can be stored without the depth.
            intAcoustControlOnOff = state.utility.intAcoustControlOnOff.value
            if (state.spec.pulseFlag != PulseFlag.No) {
                intAcoustControlDepth = state.utility.intAcoustControlDepth.value
            }
            auxNoiseGateOnOff = state.utility.auxNoiseGateOnOff.value
        }
        // Hands the finished snapshot to localBackupStore; the Completable returned by apply is
        // what a subscriber of deferStoreRestore waits on.
        return localBackupStore.apply(localBackupState)
    }

    /**
     * The flag tests use the spec of the state being updated, not the spec the backup was saved
     * under. A field that was skipped at save time but is enabled now is written with whatever the
     * backup holds for it.
     */
    fun deferRestore(backup: LocalBackupState, store: AppStore): Completable {
        return fromTask {
            // All assignments run inside this one update lambda, in the same order as the
            // snapshot.
            store.update { state ->
                if (state.spec.aftertouchToggle != AftertouchToggle.No) {
                    state.utility.masterTune.setValue(backup.masterTune)
                }
                if (state.spec.keyRange != KeyRange.No) {
                    state.voice.splitpointLeft.value = backup.splitpointLeft
                }
                if (state.spec.defaultGainPreset != DefaultGainPreset.No) {
                    state.metronome.metronomeVolume.value = backup.metronomeVolume
                }
                // Settings with no spec check, such as metronomeSound, are restored on every
                // instrument, matching their unconditional saves.
                state.metronome.metronomeSound.value = backup.metronomeSound
                state.part.setVolumeAux(KeyboardPart.AuxIn, backup.volumeAux)
                state.rhythm.metronomeRhythmVolume.value = backup.metronomeRhythmVolume
                state.style.chordDetectionArea.value = backup.chordDetectionArea
                state.style.chordDetectionAreaOnOff.value = backup.chordDetectionAreaOnOff
                if (state.spec.phaseToggle != PhaseToggle.No) {
                    state.style.splitpointStyle.value = backup.splitpointStyle
                }
                state.style.styleIntroOnOff.value = backup.styleIntroOnOff
                state.style.styleEndingOnOff.value = backup.styleEndingOnOff
                state.style.styleTempoReset.value = backup.styleTempoReset
                if (state.spec.fullOrLimitedScan != FullOrLimitedScan.No) {
                    state.utility.autoPowerOff.value = backup.autoPowerOff
                }
                state.utility.audioRecFormat.value = backup.audioRecFormat
                state.connection.instrumentRegion = backup.instrumentRegion
                if (state.spec.compressorFlag != CompressorFlag.No) {
                    state.utility.wallEQOnOff.value = backup.wallEQOnOff
                }
                if (state.spec.auxOutVolumeFixFlag != AuxOutVolumeFixFlag.No) {
                    state.utility.auxOutVolumeFix.value = backup.auxOutVolumeFix
                }
                if (state.spec.volumeLimiterFlag != VolumeLimiterFlag.No) {
                    state.utility.volumeLimiter.value = backup.volumeLimiter
                }
                if (state.spec.volumeLimitPointFlag != VolumeLimitPointFlag.No) {
                    state.utility.volumeLimitPoint.value = backup.volumeLimitPoint
                }
                if (state.spec.mellowBrightMode != MellowBrightMode.No) {
                    state.utility.brilliance.value = backup.brilliance
                }
                if (state.spec.brillianceUserLowFlag != BrillianceUserLowFlag.No) {
                    state.utility.brillianceUserLow.value = backup.brillianceUserLow
                }
                if (state.spec.brillianceUserMidFlag != BrillianceUserMidFlag.No) {
                    state.utility.brillianceUserMid.value = backup.brillianceUserMid
                }
                if (state.spec.brillianceUserHighFlag != BrillianceUserHighFlag.No) {
                    state.utility.brillianceUserHigh.value = backup.brillianceUserHigh
                }
                if (state.spec.keyboardTouchCurveFlag != KeyboardTouchCurveFlag.No ||
                    state.spec.softHardMode != SoftHardMode.No
                ) {
                    state.piano.keyboardTouchCurve.value = backup.keyboardTouchCurve
                }
                if (state.spec.defaultRangeMode != DefaultRangeMode.No) {
                    state.piano.keyboardFixVelocity.value = backup.keyboardFixVelocity
                }
                if (state.spec.maxTwoFourMode != MaxTwoFourMode.No) {
                    state.utility.halfPedalPoint.sustain.value = backup.halfPedalPointSustain
                }
                if (state.spec.halfPedalSoftFlag != HalfPedalSoftFlag.No) {
                    state.utility.halfPedalPoint.soft.value = backup.halfPedalPointSoft
                }
                if (state.spec.guideLampFlag != GuideLampFlag.No) {
                    state.song.guideLampDispNoteLength.value = backup.guideLampDispNoteLength
                    state.song.guideLampOnOff.value = backup.guideLampOnOff
                }
                if (state.spec.guideLampTimingFlag != GuideLampTimingFlag.No) {
                    // No separate value exists for guideLampOnOffAlt; it gets the same saved
                    // guideLampOnOff as the main switch.
                    state.song.guideLampOnOffAlt.value = backup.guideLampOnOff
                    state.song.guideLampTiming.value = backup.guideLampTiming
                }
                if (state.spec.accessLevel != AccessLevel.No) {
                    state.song.guideType.value = backup.guideType
                }
                if (state.spec.quickStartFlag != QuickStartFlag.No) {
                    state.song.quickStart.value = backup.quickStart
                }
                state.song.songScoreSize.value = backup.songScoreSize
                state.song.songScoreChordOnOff.value = backup.songScoreChordOnOff
                state.song.songScoreLyricOnOff.value = backup.songScoreLyricOnOff
                state.song.songChordLyricOnOff.value = backup.songChordLyricOnOff
                state.song.songLyricChordOnOff.value = backup.songLyricChordOnOff
                state.song.songLyricLanguage = LyricLanguage.toLyricLanguage(backup.songLyricLanguage)
                state.utility.trsVolume.value = backup.trsVolume
                if (state.spec.defaultPlusMinusMode != DefaultPlusMinusMode.No) {
                    state.utility.auxPedalPolarity.value = backup.auxPedalPolarity
                }
                if (state.spec.rulerFlag != RulerFlag.No) {
                    state.utility.dependsOnMain.value = backup.dependsOnMain
                }
                if (state.spec.hintFlag != HintFlag.No) {
                    state.utility.speakerMode.value = backup.speakerMode
                }
                if (state.spec.splitToggle == SplitToggle.Yes) {
                    state.utility.binauralOnOff.value = backup.binauralOnOff
                }
                if (state.spec.portamentoToggle == PortamentoToggle.Yes) {
                    state.utility.binauralOnOffAlt.value = backup.binauralOnOff
                }
                if (state.spec.defaultDoorState != DefaultDoorState.No) {
                    state.utility.soundCollectionEQ.value = backup.soundCollectionEQ
                }
                if (state.spec.captionFlag != CaptionFlag.No) {
                    state.utility.speakerEQGainBand1.setIndex(backup.speakerEQGainBand1)
                }
                if (state.spec.spellFlag != SpellFlag.No) {
                    state.utility.speakerEQGainBand2.setIndex(backup.speakerEQGainBand2)
                }
                if (state.spec.borderFlag != BorderFlag.No) {
                    state.utility.speakerEQGainBand3.setIndex(backup.speakerEQGainBand3)
                }
                state.utility.intAcoustControlOnOff.value = backup.intAcoustControlOnOff
                if (state.spec.pulseFlag != PulseFlag.No) {
                    state.utility.intAcoustControlDepth.value = backup.intAcoustControlDepth
                }
                state.utility.auxNoiseGateOnOff.value = backup.auxNoiseGateOnOff
            }
        }
    }
}
