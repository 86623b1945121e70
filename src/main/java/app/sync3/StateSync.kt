/*
 * Compares the app's stored state with values read back from the connected instrument, and
 * dispatches a store update for each value that differs or cannot be read. check builds one
 * Completable per area and concatenates them, so each area is subscribed only after the previous
 * one has completed. The areas are system, style, song, metronome, rhythm, piano, keyboard, parts,
 * utility with pedals, and recording. Most entries go through checkValue, which pairs one
 * instrument Single with the value expected from the before or after state and with a label that
 * becomes part of the report text. The part helpers remap main and layer when the instrument
 * orders voices by index, and the companion lets outside code use the private report and song
 * filter.
 */
package app.sync3

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.entity.EqBand
import app.entity2.Voice
import app.rx.enhanceCompletable
import app.settings7.CenterMode
import app.settings7.ControlChange2
import app.settings7.FingerMode
import app.settings7.Hardness
import app.model2.EnumValue
import app.settings7.AbilitySpec as InstrumentSpec
import app.settings7.VelocityCurve as LayerVelocityMode
import app.settings7.VelocityMode as LeftVelocityMode
import app.settings7.TouchCurveMode as MainVelocityMode
import app.settings7.SongSelectSupport
import app.settings7.SongStateSupport
import app.settings7.ToggleSettingC2
import app.settings7.ToggleSettingF3
import app.settings7.ToggleSettingG5
import app.settings7.TouchCurveMode
import app.settings7.TuningMode
import app.settings7.VoiceOrderSupport
import app.song.SongPart
import app.state.AppState
import app.state.KeyboardPart
import app.state.KeyboardPart.KeyboardLayer
import app.state.KeyboardPart.KeyboardLeft
import app.state.KeyboardPart.KeyboardMain
import app.state.KeyboardPart.Mic
import app.state.KeyboardPart.SongOverall
import app.state.KeyboardPart.StyleOverall
import app.state.NameLength
import app.state.SelectionTarget
import app.state.TextAlignment
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Both collaborators default to the app-wide injector component, so a caller or test can pass its
 * own store and instrument. The store receives every mismatch, failure and completion update built
 * here, and the instrument supplies every reading that is compared.
 */
class StateSync(
    internal val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface()
) : ChangeSource {

    /**
     * Most expected values come from before. The connection language and region, the
     * "observationOnly" and "connectionRequired" part entries, the song channel pan, reverb and
     * volume entries, the song part switches and the "style get" path come from after.
     */
    override fun check(before: AppState, after: AppState): Completable {
        // Because of defer, the lists are built when the result is subscribed rather than when
        // check is called. Building them calls every instrument method and reads both states, and
        // each new subscription builds a fresh set. A throw while building, such as a failed !!
        // lookup, becomes the error of the deferred Completable itself, which lies outside the
        // onErrorResumeNext placed inside it.
        return Completable.defer {
            // The checks are concatenated so they run one after another in this order, with
            // completeCheck last, so the finish message is dispatched only after every other check
            // has finished. checkValue turns its own failures into warnings, but the touch curve,
            // A-B repeat, raw relative tempo, selectedSong and recordingTarget are not wrapped that
            // way. An error from any of them reaches this onErrorResumeNext, which reports it as a
            // single warning, and every check after it is skipped, including completeCheck.
            Completable.concat(
                listOf(
                    checkSystem(before, after),
                    checkStyle(before, after),
                    checkSong(before, after),
                    checkMetronome(before, after),
                    checkRhythm(before, after),
                    checkPiano(before, after),
                    checkKeyboard(before, after),
                    checkPart(before, after),
                    checkUtility(before, after),
                    checkRecording(before, after),
                    completeCheck()
                )
            ).onErrorResumeNext(SyncErrorMapper(this))
        }.enhanceCompletable("SyncValueCheckSS")
    }

    /**
     * The styleSelect reading is compared twice: first with the before path under "style send",
     * then with the after path under "style get". A missing style counts as "". chordDetectionArea
     * maps NameLength.Lower to FingerMode.AIFingerd and any other value to AIFullKeyboard. The
     * auto section change flag maps true to TuningMode.Auto and false to Manual, so these entries
     * compare against the instrument's enum, not the raw stored value.
     */
    private fun checkStyle(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.styleSelect(), before.style.style?.path ?: "", "style send"),
            checkValue({ true }, instrument.styleSelect(), after.style.style?.path ?: "", "style get"),
            checkValue({ true }, instrument.mainSection(), before.style.mainSection.value, "mainSection"),
            checkValue({ true }, instrument.chordDetectionArea(),
                if (before.style.chordDetectionArea.value == NameLength.Lower) FingerMode.AIFingerd else FingerMode.AIFullKeyboard,
                "chordDetectionArea"
            ),
            checkValue({ true }, instrument.chordDetectionAreaOnOff(),
                before.style.chordDetectionAreaOnOff.value, "chordDetectionAreaOnOff"),
            checkValue({ true }, instrument.splitpointStyle(), before.style.splitpointStyle.value,
                "splitpointStyle"
            ),
            checkValue({ true }, instrument.getDynamicsControlOnOff(), before.style.dynamicsControl.value, "dynamicsControl"),
            checkValue({ true }, instrument.autoSectionChangeOnOff(),
                if (before.style.autoSectionChangeOnOff.value) TuningMode.Auto else TuningMode.Manual,
                "autoSectionChangeOnOff"
            ),
            checkValue({ true }, instrument.autoSectionChangeTiming(),
                before.style.autoSectionChangeTiming.value, "autoSectionChangeTiming"),
            checkValue({ true }, instrument.autoSectionChangeSensitivity(),
                before.style.autoSectionChangeSensitivity.value, "autoSectionChangeSensitivity"),
            checkValue({ true }, instrument.styleTempoReset(), before.style.styleTempoReset.value, "styleTempoReset")
        ))

    /**
     * Every utility entry compares against the before snapshot, and the pedal checks come last.
     * Some readings are reused: the band 1 getMasterEqGain reading is compared with
     * brillianceUserLow, the band 1 master EQ gain and masterEQTypeUserLow, and bands 3 and 5 work
     * the same way. Changing what one of these readings returns therefore affects three entries.
     * The mic reverb depth comes from the part state, not from utility.
     */
    private fun checkUtility(before: AppState, after: AppState): Completable {
        val utility = before.utility
        // The masterEq lookups use !!, so bands 1 to 5 must all be present in bandValues;
        // otherwise building this list throws before any entry is subscribed. Only bands 2 to 4
        // have a Q entry.
        val list: List<Completable> = listOf(
            checkValue({ true }, instrument.getBrilliance(), utility.brilliance.value, "brilliance"),
            checkValue({ true }, instrument.getMasterEqGain(EqBand.Band1), utility.brillianceUserLow.value, "brillianceUserLow"),
            checkValue({ true }, instrument.getMasterEqGain(EqBand.Band3), utility.brillianceUserMid.value, "brillianceUserMid"),
            checkValue({ true }, instrument.getMasterEqGain(EqBand.Band5), utility.brillianceUserHigh.value, "brillianceUserHigh"),
            checkValue({ true },
                instrument.getScaleTuneType(), utility.scaleTuneType.value, "scaleTuneType"),
            checkValue({ true },
                instrument.scaleTuneBaseNote(), utility.scaleTuneBaseNote.value, "scaleTuneBaseNote"),
            checkValue({ true },
                instrument.getSpeakerMode(), utility.speakerMode.value, "speakerMode"),
            checkValue({ true },
                instrument.getBinauralOnOff(), utility.binauralOnOff.value, "binauralOnOff"),
            checkValue({ true },
                instrument.getBinauralOnOff(), utility.stereophonicOptimizerOnOff.value, "stereophonicOptimizerOnOff"),
            checkValue({ true },
                instrument.getSoundCollectionEq(), utility.soundCollectionEQ.value, "soundCollectionEQ"),
            checkValue({ true },
                instrument.keyboardTranspose(), utility.keyboardTranspose.value, "keyboardTranspose"),
            checkValue({ true },
                instrument.masterTranspose(), utility.masterTranspose.value, "masterTranspose"),
            checkValue({ true },
                instrument.masterTune(), utility.masterTune.getValue(), "masterTune"),
            checkValue({ true },
                instrument.getMasterEqFrequency(EqBand.Band1),
                utility.masterEq.bandValues[EqBand.Band1]!!.centerFrequency,
                "masterEQ frequency band1"
            ),
            checkValue({ true },
                instrument.getMasterEqFrequency(EqBand.Band2),
                utility.masterEq.bandValues[EqBand.Band2]!!.centerFrequency,
                "masterEQ frequency band2"
            ),
            checkValue({ true },
                instrument.getMasterEqFrequency(EqBand.Band3),
                utility.masterEq.bandValues[EqBand.Band3]!!.centerFrequency,
                "masterEQ frequency band3"
            ),
            checkValue({ true },
                instrument.getMasterEqFrequency(EqBand.Band4),
                utility.masterEq.bandValues[EqBand.Band4]!!.centerFrequency,
                "masterEQ frequency band4"
            ),
            checkValue({ true },
                instrument.getMasterEqFrequency(EqBand.Band5),
                utility.masterEq.bandValues[EqBand.Band5]!!.centerFrequency,
                "masterEQ frequency band5"
            ),
            checkValue({ true },
                instrument.getMasterEqGain(EqBand.Band1),
                utility.masterEq.bandValues[EqBand.Band1]!!.gain.value,
                "masterEQ gain band1"
            ),
            checkValue({ true },
                instrument.getMasterEqGain(EqBand.Band2),
                utility.masterEq.bandValues[EqBand.Band2]!!.gain.value,
                "masterEQ gain band2"
            ),
            checkValue({ true },
                instrument.getMasterEqGain(EqBand.Band3),
                utility.masterEq.bandValues[EqBand.Band3]!!.gain.value,
                "masterEQ gain band3"
            ),
            checkValue({ true },
                instrument.getMasterEqGain(EqBand.Band4),
                utility.masterEq.bandValues[EqBand.Band4]!!.gain.value,
                "masterEQ gain band4"
            ),
            checkValue({ true },
                instrument.getMasterEqGain(EqBand.Band5),
                utility.masterEq.bandValues[EqBand.Band5]!!.gain.value,
                "masterEQ gain band5"
            ),
            checkValue({ true },
                instrument.masterEQValue(EqBand.Band2),
                utility.masterEq.bandValues[EqBand.Band2]!!.q.value,
                "masterEQ Q band2"
            ),
            checkValue({ true },
                instrument.masterEQValue(EqBand.Band3),
                utility.masterEq.bandValues[EqBand.Band3]!!.q.value,
                "masterEQ Q band3"
            ),
            checkValue({ true },
                instrument.masterEQValue(EqBand.Band4),
                utility.masterEq.bandValues[EqBand.Band4]!!.q.value,
                "masterEQ Q band4"
            ),
            checkValue({ true },
                instrument.speakerEqGainBand1(), utility.speakerEQGainBand1.getValue(), "speakerEQGainBand1"),
            checkValue({ true },
                instrument.speakerEqGainBand2(), utility.speakerEQGainBand2.getValue(), "speakerEQGainBand2"),
            checkValue({ true }, instrument.speakerEqGainBand3(), utility.speakerEQGainBand3.getValue(), "speakerEQGainBand3"),
            checkValue({ true }, instrument.auxInNoiseGate(), utility.auxInNoiseGateOnOff.value, "auxInNoiseGateOnOff"),
            checkValue({ true }, instrument.getSoundBoostOnOff(), utility.soundBoostOnOff.value, "soundBoostOnOff"),
            checkValue({ true }, instrument.soundBoostType(), utility.soundBoostType.value, "soundBoostType"),
            checkValue({ true }, instrument.getMasterEqType(), utility.masterEQType.value, "masterEQType"),
            checkValue({ true },
                instrument.getMasterEqGain(EqBand.Band1),
                utility.masterEQTypeUserLow.value,
                "masterEQTypeUserLow"
            ),
            checkValue({ true },
                instrument.getMasterEqGain(EqBand.Band3),
                utility.masterEQTypeUserMid.value,
                "masterEQTypeUserMid"
            ),
            checkValue({ true },
                instrument.getMasterEqGain(EqBand.Band5),
                utility.masterEQTypeUserHigh.value,
                "masterEQTypeUserHigh"
            ),
            checkValue({ true }, instrument.wallEq(), utility.wallEQ.value, "wallEQ"),
            checkValue({ true },
                instrument.getAuxOutVolumeFix(), utility.auxOutVolumeFix.value, "auxOutVolumeFix"),
            checkValue({ true },
                instrument.getVolumeLimiterOnOff(), utility.volumeLimiter.value, "volumeLimiter"),
            checkValue({ true },
                instrument.volumeLimiterLimitPoint(), utility.volumeLimitPoint.value, "volumeLimitPoint"),
            checkValue({ true },
                instrument.iacOnOff(), utility.iacOnOff.value, "iacOnOff"),
            checkValue({ true },
                instrument.iacDepth(), utility.iacDepth.value, "iacDepth"),
            checkValue({ true },
                instrument.dependsOnMainVoice(), utility.dependsOnMainVoice.value, "dependsOnMainVoice"),
            checkValue({ true },
                instrument.getTrsVolume(), utility.trsVolume.value, "trsVolume"),
            checkValue({ true },
                instrument.micNoiseGateOnOff(), utility.micNoiseGateOnOff.value, "micNoiseGateOnOff"),
            checkValue({ true },
                instrument.getMic3BandEQLowFrequency(),
                utility.mic.micEQLowFreqVocal,
                "mic micEQLowFreqVocal"
            ),
            checkValue({ true },
                instrument.micEqLowGain(),
                utility.mic.micEQLowGainVocal,
                "mic micEQLowGainVocal"
            ),
            checkValue({ true },
                instrument.getMic3BandEQMidFrequency(),
                utility.mic.micEQMidFreqVocal,
                "mic micEQMidFreqVocal"
            ),
            checkValue({ true },
                instrument.mic3BandEQMidGain(),
                utility.mic.micEQMidGainVocal,
                "mic micEQMidGainVocal"
            ),
            checkValue({ true },
                instrument.mic3BandEqHighFrequency(),
                utility.mic.micEQHighFreqVocal,
                "mic micEQHighFreqVocal"
            ),
            checkValue({ true },
                instrument.mic3BandEQHighGain(),
                utility.mic.micEQHighGainVocal,
                "mic micEQHighGainVocal"
            ),
            checkValue({ true },
                instrument.getMicNoiseGateThreshold(),
                utility.mic.micNGateThresVocal,
                "mic micNGateThresVocal"
            ),
            checkValue({ true },
                instrument.getMicCompressorOnOff(),
                utility.mic.micCompOnOffVocal,
                "mic micCompOnOffVocal"
            ),
            checkValue({ true },
                instrument.getMicCompressorThreshold(),
                utility.mic.micCompThresVocal,
                "mic micCompThresVocal"
            ),
            checkValue({ true },
                instrument.getMicCompressorRatio(),
                utility.mic.micCompRatioVocal,
                "mic micCompRatioVocal"
            ),
            checkValue({ true },
                instrument.micCompressorOutput(),
                utility.mic.micCompOutVocal,
                "mic micCompOutVocal"
            ),
            checkValue({ true },
                instrument.vocalHarmonyId(), utility.vocalHarmony.id, "vocalHarmony id"),
            checkValue({ true },
                instrument.micVocalHarmonyOnOff(), utility.micVocalHarmonyOnOff.value, "micVocalHarmonyOnOff"),
            checkValue({ true },
                instrument.getVocalHarmonyEffectOnOff(), utility.micVocalEffectOnOff.value, "micVocalEffectOnOff"),
            checkValue({ true }, instrument.leadVocalVolume(), utility.leadVocalVolume.value, "leadVocalVolume"),
            checkValue({ true },
                instrument.harmonyVolume(), utility.harmonyVolume.value, "harmonyVolume"),
            checkValue({ true },
                instrument.getReverbDepth(Mic), before.part.getReverbDepthOf(Mic).value, "mic revDepthMic"),
            checkValue({ true },
                instrument.auxPedalPolarity(), utility.auxPedalPolarity.value, "auxPedalPolarity"),
            checkValue({ true },
                instrument.autoPowerOff(), utility.autoPowerOff.value, "autoPowerOff"),
            checkPedal(before, after)
        )
        // concat subscribes each entry only after the previous one completes, so reports reach the
        // store in list order, and the pedal block at the end runs after every utility reading.
        return Completable.concat(list)
    }

    /**
     * Checks per-part pedal on/off for each control change across main, layer and left, plus the
     * volume switch for the style, song and mic parts. Glide and pitch bend also check up/down per
     * pedal position and a range, and glide also checks on and off speeds. The glide maps are
     * keyed by TextAlignment.name strings, while the pitch bend up/down map is keyed by the
     * TextAlignment value itself. Every such lookup uses !!, so a missing Right, Left, Center or
     * Aux entry throws while the list is built.
     */
    private fun checkPedal(before: AppState, after: AppState): Completable {
        // Every pedal entry reads from the before state, matching the utility checks that call
        // this method.
        val pedal = before.utility.pedalState
        val list: List<Completable> = listOf(
            checkValue({ true }, instrument.pedalTurnScore(), pedal.getPedalTurnScore().value, "pedalTurnScore"),
            checkValue({ true }, instrument.halfPedalPointSustain(), pedal.getHalfPedalPointSustain().value, "halfPedalPointSustain"),
            checkValue({ true }, instrument.halfPedalPointSoft(), pedal.getHalfPedalPointSoft().value, "halfPedalPointSoft"),
            checkValue({ true }, instrument.pedalOnOff(KeyboardMain, ControlChange2.Articulation1),
                pedal.getArticulation1().main.value, "pedal onoff articulation1 main"),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLayer, ControlChange2.Articulation1),
                pedal.getArticulation1().layer.value, "pedal onoff articulation1 layer"),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLeft, ControlChange2.Articulation1),
                pedal.getArticulation1().left.value, "pedal onoff articulation1 left"),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardMain, ControlChange2.Articulation2),
                pedal.getArticulation2().main.value,
                "pedal onoff articulation2 main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLayer, ControlChange2.Articulation2),
                pedal.getArticulation2().layer.value,
                "pedal onoff articulation2 layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLeft, ControlChange2.Articulation2),
                pedal.getArticulation2().left.value,
                "pedal onoff articulation2 left"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardMain, ControlChange2.Volume),
                pedal.getVolumeSetting().mainLayerLeft.main.value,
                "pedal onoff Volume main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardLayer,
                    ControlChange2.Volume
                ), pedal.getVolumeSetting().mainLayerLeft.layer.value, "pedal onoff Volume layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardLeft,
                    ControlChange2.Volume
                ), pedal.getVolumeSetting().mainLayerLeft.left.value, "pedal onoff Volume left"
            ),
            checkValue({ true },
                instrument.pedalOnOff(StyleOverall, ControlChange2.Volume),
                pedal.getVolumeSetting().style.value,
                "pedal onoff Volume style"
            ),
            checkValue({ true },
                instrument.pedalOnOff(SongOverall, ControlChange2.Volume),
                pedal.getVolumeSetting().song.value,
                "pedal onoff Volume song"
            ),
            checkValue({ true },
                instrument.pedalOnOff(Mic, ControlChange2.Volume),
                pedal.getVolumeSetting().mic.value,
                "pedal onoff Volume mic"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardMain, ControlChange2.Sustain),
                pedal.getSustainSetting().main.value,
                "pedal onoff Sustain main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLayer, ControlChange2.Sustain),
                pedal.getSustainSetting().layer.value,
                "pedal onoff Sustain layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLeft, ControlChange2.Sustain),
                pedal.getSustainSetting().left.value,
                "pedal onoff Sustain left"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardMain, ControlChange2.Sostenuto),
                pedal.getSostenuto().main.value,
                "pedal onoff Sostenuto main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLayer, ControlChange2.Sostenuto),
                pedal.getSostenuto().layer.value,
                "pedal onoff Sostenuto layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLeft, ControlChange2.Sostenuto),
                pedal.getSostenuto().left.value,
                "pedal onoff Sostenuto left"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardMain, ControlChange2.Soft),
                pedal.getSoftSetting().mainLayerLeft.main.value,
                "pedal onoff Soft main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLayer, ControlChange2.Soft),
                pedal.getSoftSetting().mainLayerLeft.layer.value,
                "pedal onoff Soft layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLeft, ControlChange2.Soft),
                pedal.getSoftSetting().mainLayerLeft.left.value,
                "pedal onoff Soft left"
            ),
            checkValue({ true },
                instrument.getPedalDepth(ControlChange2.Soft),
                pedal.getSoftSetting().depth.value,
                "pedal onoff Soft depth"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardMain, ControlChange2.Glide),
                pedal.getGlideSetting().mainLayerLeft.main.value,
                "pedal onoff Glide main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardLayer,
                    ControlChange2.Glide
                ), pedal.getGlideSetting().mainLayerLeft.layer.value, "pedal onoff Glide layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLeft, ControlChange2.Glide),
                pedal.getGlideSetting().mainLayerLeft.left.value,
                "pedal onoff Glide left"
            ),
            checkValue({ true },
                instrument.getPedalUpDownGlide(TextAlignment.Right),
                pedal.getGlideSetting().upDown[TextAlignment.Right.name]!!.value, "pedal Glide updown right"),
            checkValue({ true },
                instrument.getPedalUpDownGlide(TextAlignment.Left),
                pedal.getGlideSetting().upDown[TextAlignment.Left.name]!!.value, "pedal Glide updown left"),
            checkValue({ true },
                instrument.getPedalUpDownGlide(TextAlignment.Center),
                pedal.getGlideSetting().upDown[TextAlignment.Center.name]!!.value, "pedal Glide updown center"),
            checkValue({ true },
                instrument.getPedalUpDownGlide(TextAlignment.Aux),
                pedal.getGlideSetting().upDown[TextAlignment.Aux.name]!!.value, "pedal Glide updown aux"),
            checkValue({ true },
                instrument.pedalRange(ControlChange2.Glide), pedal.getGlideSetting().range.value, "pedal Glide range"),
            checkValue({ true }, instrument.getPedalOnSpeed(ControlChange2.Glide, TextAlignment.Right),
                pedal.getGlideSetting().onSpeed[TextAlignment.Right.name]!!.value, "pedal Glide onspeed right"),
            checkValue({ true }, instrument.getPedalOnSpeed(ControlChange2.Glide, TextAlignment.Left),
                pedal.getGlideSetting().onSpeed[TextAlignment.Left.name]!!.value, "pedal Glide onspeed left"),
            checkValue({ true },
                instrument.getPedalOnSpeed(
                    ControlChange2.Glide,
                    TextAlignment.Center
                ), pedal.getGlideSetting().onSpeed[TextAlignment.Center.name]!!.value, "pedal Glide onspeed center"
            ),
            checkValue({ true },
                instrument.getPedalOnSpeed(ControlChange2.Glide, TextAlignment.Aux),
                pedal.getGlideSetting().onSpeed[TextAlignment.Aux.name]!!.value,
                "pedal Glide onspeed aux"
            ),
            checkValue({ true },
                instrument.getPedalOffSpeed(ControlChange2.Glide, TextAlignment.Right),
                pedal.getGlideSetting().offSpeed[TextAlignment.Right.name]!!.value,
                "pedal Glide offspeed right"
            ),
            checkValue({ true },
                instrument.getPedalOffSpeed(ControlChange2.Glide, TextAlignment.Left),
                pedal.getGlideSetting().offSpeed[TextAlignment.Left.name]!!.value,
                "pedal Glide offspeed left"
            ),
            checkValue({ true },
                instrument.getPedalOffSpeed(
                    ControlChange2.Glide,
                    TextAlignment.Center
                ), pedal.getGlideSetting().offSpeed[TextAlignment.Center.name]!!.value, "pedal Glide offspeed center"
            ),
            checkValue({ true },
                instrument.getPedalOffSpeed(ControlChange2.Glide, TextAlignment.Aux),
                pedal.getGlideSetting().offSpeed[TextAlignment.Aux.name]!!.value,
                "pedal Glide offspeed aux"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardMain, ControlChange2.Portamento),
                pedal.getPortamento().main.value,
                "pedal onoff Portamento main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLayer, ControlChange2.Portamento),
                pedal.getPortamento().layer.value,
                "pedal onoff Portamento layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLeft, ControlChange2.Portamento),
                pedal.getPortamento().left.value,
                "pedal onoff Portamento left"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardMain, ControlChange2.PitchBend),
                pedal.getPitchBendSetting().getMainLayerLeft().main.value,
                "pedal onoff PitchBend main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLayer, ControlChange2.PitchBend),
                pedal.getPitchBendSetting().getMainLayerLeft().layer.value,
                "pedal onoff PitchBend layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLeft, ControlChange2.PitchBend),
                pedal.getPitchBendSetting().getMainLayerLeft().left.value,
                "pedal onoff PitchBend left"
            ),
            checkValue({ true },
                instrument.getPedalUpDown(TextAlignment.Right),
                pedal.getPitchBendSetting().getUpDown()[TextAlignment.Right]!!.value, "pedal PitchBend updown right"),
            checkValue({ true },
                instrument.getPedalUpDown(TextAlignment.Left),
                pedal.getPitchBendSetting().getUpDown()[TextAlignment.Left]!!.value, "pedal PitchBend updown left"),
            checkValue({ true },
                instrument.getPedalUpDown(TextAlignment.Center),
                pedal.getPitchBendSetting().getUpDown()[TextAlignment.Center]!!.value, "pedal PitchBend updown center"),
            checkValue({ true },
                instrument.getPedalUpDown(TextAlignment.Aux),
                pedal.getPitchBendSetting().getUpDown()[TextAlignment.Aux]!!.value, "pedal PitchBend updown aux"),
            checkValue({ true },
                instrument.pedalRange(ControlChange2.PitchBend), pedal.getPitchBendSetting().getRange().value, "pedal PitchBend range"),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardMain, ControlChange2.Modulation),
                pedal.getModulation().main.value,
                "pedal onoff modulation main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardLayer,
                    ControlChange2.Modulation
                ), pedal.getModulation().layer.value, "pedal onoff modulation layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(KeyboardLeft, ControlChange2.Modulation),
                pedal.getModulation().left.value,
                "pedal onoff modulation left"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardMain,
                    ControlChange2.ModulationMinus
                ), pedal.getModulationMinus().main.value, "pedal onoff modulationMinus main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardLayer,
                    ControlChange2.ModulationMinus
                ), pedal.getModulationMinus().layer.value, "pedal onoff modulationMinus layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardLeft,
                    ControlChange2.ModulationMinus
                ), pedal.getModulationMinus().left.value, "pedal onoff modulationMinus left"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardMain,
                    ControlChange2.ModulationAlt
                ), pedal.getModulationAlt().main.value, "pedal onoff modulationAlt main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardLayer,
                    ControlChange2.ModulationAlt
                ), pedal.getModulationAlt().layer.value, "pedal onoff modulationAlt layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardLeft,
                    ControlChange2.ModulationAlt
                ), pedal.getModulationAlt().left.value, "pedal onoff modulationAlt left"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardMain,
                    ControlChange2.ModulationMinusAlt
                ), pedal.getModulationMinusAlt().main.value, "pedal onoff modulationMinusAlt main"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardLayer,
                    ControlChange2.ModulationMinusAlt
                ), pedal.getModulationMinusAlt().layer.value, "pedal onoff modulationMinusAlt layer"
            ),
            checkValue({ true },
                instrument.pedalOnOff(
                    KeyboardLeft,
                    ControlChange2.ModulationMinusAlt
                ), pedal.getModulationMinusAlt().left.value, "pedal onoff modulationMinusAlt left"
            ),

            checkValue({ true }, instrument.pedalOnOff(KeyboardMain, ControlChange2.EffectVariationOnOff),
                pedal.getEffectVariationOnOff().main.value,
                "pedal onoff effectVariationOnOff main"
            ),
            checkValue({ true }, instrument.pedalOnOff(KeyboardLayer, ControlChange2.EffectVariationOnOff),
                pedal.getEffectVariationOnOff().layer.value,
                "pedal onoff effectVariationOnOff layer"
            ),
            checkValue({ true }, instrument.pedalOnOff(KeyboardLeft, ControlChange2.EffectVariationOnOff),
                pedal.getEffectVariationOnOff().left.value,
                "pedal onoff effectVariationOnOff left"
            ),

            checkValue({ true }, instrument.pedalOnOff(KeyboardMain, ControlChange2.VibeRotorOnOff),
                pedal.getVibeRotorOnOff().main.value,
                "pedal onoff vibeRotorOnOff main"
            ),
            checkValue({ true }, instrument.pedalOnOff(KeyboardLayer, ControlChange2.VibeRotorOnOff),
                pedal.getVibeRotorOnOff().layer.value,
                "pedal onoff vibeRotorOnOff layer"
            ),
            checkValue({ true }, instrument.pedalOnOff(KeyboardLeft, ControlChange2.VibeRotorOnOff),
                pedal.getVibeRotorOnOff().left.value,
                "pedal onoff vibeRotorOnOff left"
            ),

            checkValue({ true }, instrument.pedalOnOff(KeyboardMain, ControlChange2.OrganRotarySlowFast),
                pedal.getOrganRotarySlowFast().main.value,
                "pedal onoff organRotarySlowFast main"
            ),
            checkValue({ true }, instrument.pedalOnOff(KeyboardLayer, ControlChange2.OrganRotarySlowFast),
                pedal.getOrganRotarySlowFast().layer.value,
                "pedal onoff organRotarySlowFast layer"
            ),
            checkValue({ true }, instrument.pedalOnOff(KeyboardLeft, ControlChange2.OrganRotarySlowFast),
                pedal.getOrganRotarySlowFast().left.value,
                "pedal onoff organRotarySlowFast left"
            )
        )
        // The entries run strictly in list order. The soft pedal depth and the glide and pitch
        // bend ranges are the only entries here that are not on/off, up/down or speed values.
        return Completable.concat(list)
    }

    /**
     * reverb is compared by its id, so the instrument's Single must emit a value that equals that
     * id under ==. The other three entries compare plain stored values from before.voice.
     */
    private fun checkKeyboard(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.vrmReverbDepth(), before.voice.vrmReverbDepth.value, "vrmReverbDepth"),
            checkValue({ true }, instrument.reverb(), before.voice.reverb.value.id, "reverb"),
            checkValue({ true }, instrument.splitpointLeft(), before.voice.splitpointLeft.value, "splitpointLeft"),
            checkValue({ true }, instrument.getKeyboardOctave(), before.voice.keyboardOctave.value, "keyboardOctave")
        ))

    /**
     * The Completable is created when check builds its list, but the store update happens only
     * when concat subscribes to it as the final entry.
     */
    private fun completeCheck(): Completable =
        store.dispatchUpdate(SyncMessageAppender)

    // When the instrument orders voices by index, main and layer values may belong to the swapped part.
    private fun voiceOctave(
        state: AppState,
        n: KeyboardPart
    ): Long = when {
        // Without voice order support, the stored octave of the requested part is returned
        // unchanged.
        state.spec.voiceOrderSupport != VoiceOrderSupport.Yes -> state.part.getOctaveOf(n).value
        // Parts other than main and layer have no partner to swap with, so they read their own
        // octave.
        n !in listOf(KeyboardMain, KeyboardLayer) -> state.part.getOctaveOf(n).value

        else -> {
            // Both voices are needed to decide the mapping, because the decision compares their
            // voiceNum values.
            val v1 = state.part.getVoiceOf(KeyboardMain)
            val v2 = state.part.getVoiceOf(KeyboardLayer)

            when {
                // If either voice is missing, no order can be decided and the requested part's own
                // octave is used.
                v1 == null || v2 == null -> state.part.getOctaveOf(n).value
                // Example: main voiceNum 12 and layer voiceNum 5. Asking for KeyboardMain returns
                // the octave stored for KeyboardLayer, and asking for KeyboardLayer returns the
                // one stored for KeyboardMain.
                v1.voiceNum > v2.voiceNum -> {
                    val n2 = when (n) {
                        KeyboardMain -> KeyboardLayer
                        else -> KeyboardMain
                    }
                    state.part.getOctaveOf(n2).value
                }
                else -> {
                    // This branch is reached when main's voiceNum is not greater than layer's,
                    // which includes equal numbers. Here each part keeps its own octave; the else
                    // arm can only be KeyboardLayer at this point.
                    val n2 = when (n) {
                        KeyboardMain -> KeyboardMain
                        else -> KeyboardLayer
                    }
                    state.part.getOctaveOf(n2).value
                }
            }
        }
    }


    /**
     * Applies the same main/layer remapping as voiceOctave to pan values. checkPan uses it only
     * for main and layer; left and the style and song parts read getPanOf directly.
     */
    private fun partPan(
        state: AppState,
        n: KeyboardPart
    ): Long = when {
        state.spec.voiceOrderSupport != VoiceOrderSupport.Yes -> state.part.getPanOf(n).value
        n !in listOf(KeyboardMain, KeyboardLayer) -> state.part.getPanOf(n).value

        else -> {
            val v1 = state.part.getVoiceOf(KeyboardMain)
            val v2 = state.part.getVoiceOf(KeyboardLayer)

            when {
                // When a voice is missing, the requested part's own pan is used. For example, with
                // no layer voice, KeyboardMain reads its own pan.
                v1 == null || v2 == null -> state.part.getPanOf(n).value
                // Example: main voiceNum 30 and layer voiceNum 2. The pan expected for the
                // instrument's main part is the one stored for KeyboardLayer.
                v1.voiceNum > v2.voiceNum -> {
                    val n2 = when (n) {
                        KeyboardMain -> KeyboardLayer
                        else -> KeyboardMain
                    }
                    state.part.getPanOf(n2).value
                }
                else -> {
                    val n2 = when (n) {
                        KeyboardMain -> KeyboardMain
                        else -> KeyboardLayer
                    }
                    state.part.getPanOf(n2).value
                }
            }
        }
    }


    /**
     * Applies the same remapping to reverb depth. checkReverbDepth uses it for main and layer,
     * while the mic reverb depth in checkUtility reads getReverbDepthOf directly.
     */
    private fun partReverbDepth(
        state: AppState,
        n: KeyboardPart
    ): Long = when {
        state.spec.voiceOrderSupport != VoiceOrderSupport.Yes -> state.part.getReverbDepthOf(n).value
        n !in listOf(KeyboardMain, KeyboardLayer) -> state.part.getReverbDepthOf(n).value

        else -> {
            val v1 = state.part.getVoiceOf(KeyboardMain)
            val v2 = state.part.getVoiceOf(KeyboardLayer)

            when {
                // A missing voice on either side leaves the mapping unswapped, as in the other
                // helpers.
                v1 == null || v2 == null -> state.part.getReverbDepthOf(n).value
                // With main voiceNum 9 and layer voiceNum 4, KeyboardMain yields the layer's
                // stored depth and KeyboardLayer yields the main's.
                v1.voiceNum > v2.voiceNum -> {
                    val n2 = when (n) {
                        KeyboardMain -> KeyboardLayer
                        else -> KeyboardMain
                    }
                    state.part.getReverbDepthOf(n2).value
                }
                else -> {
                    val n2 = when (n) {
                        KeyboardMain -> KeyboardMain
                        else -> KeyboardLayer
                    }
                    state.part.getReverbDepthOf(n2).value
                }
            }
        }
    }

    /**
     * Unlike the value helpers, this returns voice objects: with both present, main gets the one
     * with the smaller voiceNum and layer the larger. checkVoice compares only the voiceNum of the
     * result with getPartVoiceIndex, using 0L when it is null. The path entries in checkVoice read
     * the unswapped voices.
     */
    private fun partVoice(
        state: AppState,
        n: KeyboardPart
    ): Voice? = when {
        state.spec.voiceOrderSupport != VoiceOrderSupport.Yes -> state.part.getVoiceOf(n)
        n !in listOf(KeyboardMain, KeyboardLayer) -> state.part.getVoiceOf(n)

        else -> {
            val v1 = state.part.getVoiceOf(KeyboardMain)
            val v2 = state.part.getVoiceOf(KeyboardLayer)

            // Both voices must be present to order them. Otherwise the requested part's own voice,
            // possibly null, is returned.
            if (v1 == null || v2 == null) {
                state.part.getVoiceOf(n)
            } else {
                when {
                    // Example: main voiceNum 40 and layer voiceNum 7. KeyboardMain gets the
                    // layer's voice (7) and KeyboardLayer gets the main's voice (40).
                    v1.voiceNum > v2.voiceNum -> {
                        when (n) {
                            KeyboardMain -> v2
                            else -> v1
                        }
                    }
                    else -> {
                        // For equal voiceNum values, each part keeps its own voice.
                        when (n) {
                            KeyboardMain -> v1
                            else -> v2
                        }
                    }
                }
            }
        }
    }


    /**
     * Applies the same remapping to volume, used by checkVolume for main and layer only. Left and
     * the style and song parts read getVolumeOf directly.
     */
    private fun partVolume(
        state: AppState,
        n: KeyboardPart
    ): Long = when {
        state.spec.voiceOrderSupport != VoiceOrderSupport.Yes -> state.part.getVolumeOf(n).value
        n !in listOf(KeyboardMain, KeyboardLayer) -> state.part.getVolumeOf(n).value

        else -> {
            val v1 = state.part.getVoiceOf(KeyboardMain)
            val v2 = state.part.getVoiceOf(KeyboardLayer)

            when {
                v1 == null || v2 == null -> state.part.getVolumeOf(n).value
                v1.voiceNum > v2.voiceNum -> {
                    val n2 = when (n) {
                        KeyboardMain -> KeyboardLayer
                        else -> KeyboardMain
                    }
                    // Reached only when main's voiceNum exceeds layer's, so main and layer read
                    // each other's stored volume.
                    state.part.getVolumeOf(n2).value
                }
                else -> {
                    val n2 = when (n) {
                        KeyboardMain -> KeyboardMain
                        else -> KeyboardLayer
                    }
                    state.part.getVolumeOf(n2).value
                }
            }
        }
    }

    /**
     * Each mismatch becomes one SyncMismatchMessage update carrying the label and the value read.
     * The returned Completable is the one from dispatchUpdate, so the calling chain finishes only
     * when that update does.
     */
    private fun report(message: String): Completable {
        return store.dispatchUpdate(SyncMismatchMessage(message))
    }

    companion object {
        /**
         * The value checks outside this class report the named value that differs from the state
         * here, as a sync warning like the checks above.
         */
        @JvmStatic
        fun applyPresetStatic(sync: StateSync, name: String): Completable = sync.report(name)

        /** Whether the instrument may hold the song at this path (the check outside this class). */
        @JvmStatic
        fun isApplicableStatic(sync: StateSync, path: String, spec: InstrumentSpec): Boolean = sync.isSelectableSong(path, spec)
    }

    // The main voice, unless its number is negative.
    private fun mainVoice(state: AppState): Voice? {
        // A part without a voice gives null here, as a negative voiceNum does below. Example:
        // voiceNum -1 gives null, and the each-key checks then ask the instrument for voice 0.
        val voice = state.part.getVoiceOf(KeyboardMain) ?: return null
        if (voice.voiceNum < 0L) {
            return null
        }
        // A voiceNum of zero or more is returned as is.
        return voice
    }

    /**
     * Both system entries compare with the after state's connection data, not with before.
     */
    private fun checkSystem(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.getLanguage(), after.connection.instrumentLanguage, "instrumentLanguage"),
            checkValue({ true }, instrument.region(), after.connection.instrumentRegion, "region")
        ))

    /**
     * All metronome entries compare with the before snapshot, in the order listed. isPlaying is
     * compared as stored, without conversion.
     */
    private fun checkMetronome(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true },
                instrument.metronomePlaying(),
                before.metronome.isPlaying,
                "metronome isPlaying"
            ),
            checkValue({ true }, instrument.getMetronomeTimeSignature(), before.metronome.timeSignature.value,
                "timeSignature"
            ),
            checkValue({ true },
                instrument.getMetronomeVolume(),
                before.metronome.metronomeVolume.value,
                "metronomeVolume"
            ),
            checkValue({ true }, instrument.getMetronomeSound(), before.metronome.metronomeSound.value,
                "metronomeSound"
            ),
            checkValue({ true }, instrument.getTempo(), before.metronome.systemTempo.value, "systemTempo")
        ))

    /**
     * Without ToggleSettingG5.Yes, every path counts as selectable, so checkSelectSong reports
     * nothing for such an instrument.
     */
    private fun isSelectableSong(path: String, spec: InstrumentSpec): Boolean {
        if (spec.toggleSettingG5 != ToggleSettingG5.Yes) {
            return true
        }
        // With ToggleSettingG5.Yes, only an exact, case-sensitive match with this one preset path
        // counts as selectable.
        return path == "PRESET:/SONG/NEW SONG"
    }

    // Reads a value from the instrument and reports it when it differs from the expected one.
    private fun checkValue(
        condition: () -> Boolean,
        request: Single<*>,
        expected: Any?,
        name: String
    ): Completable =
        when {
            // Every call in this class passes { true }, so the request is always used. A false
            // condition would skip the reading and complete at once.
            !condition() -> Completable.complete()
            else ->
                request
                    .flatMapCompletable { actual ->
                        if (actual == expected) Completable.complete()
                        else report("$name: $actual")
                    }
                    .onErrorResumeNext { error -> store.dispatchUpdate {
                        // A failed reading is turned into a store update built from the label and
                        // the error. The update's Completable replaces the error, so later checks
                        // still run.
                        SyncFailureReporter(name, error)(it)
                    } }
        }

    /**
     * The part checks run in this order: voice, octave, on/off, reverb depth, pan, pedal assign,
     * volume. Each of these groups is itself a concat.
     */
    private fun checkPart(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkVoice(before, after),
            checkVoiceOctave(before, after),
            checkPartOnOff(before, after),
            checkReverbDepth(before, after),
            checkPan(before, after),
            checkPedalAssign(before, after),
            checkVolume(before, after)
        ))

    /**
     * Main and layer octaves go through voiceOctave and may be swapped. Left uses its own stored
     * octave unchanged.
     */
    private fun checkVoiceOctave(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.getPartOctave(KeyboardMain), voiceOctave(before, KeyboardMain), "voice octave main"),
            checkValue({ true }, instrument.getPartOctave(KeyboardLayer), voiceOctave(before, KeyboardLayer), "voice octave layer"),
            checkValue({ true }, instrument.getPartOctave(KeyboardLeft), before.part.getOctaveOf(KeyboardLeft).value, "voice octave left")
        ))

    /**
     * Main, layer, left and each style part are checked twice against the same kind of reading:
     * first against after under an "observationOnly" or "connectionRequired" label, then against
     * before. A value that matches only one state gives exactly one report, and its label shows
     * which comparison failed. Song channel parts are checked only against before.
     */
    private fun checkPartOnOff(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.partOnOff(KeyboardMain), after.part.getOnOffOf(KeyboardMain).value,
                "part onoff main observationOnly"),
            checkValue({ true }, instrument.partOnOff(KeyboardLayer), after.part.getOnOffOf(KeyboardLayer).value,
                "part onoff layer observationOnly"),
            checkValue({ true }, instrument.partOnOff(KeyboardLeft), after.part.getOnOffOf(KeyboardLeft).value,
                "part onoff left observationOnly"),
            checkValue({ true }, instrument.partOnOff(KeyboardMain), before.part.getOnOffOf(KeyboardMain).value, "part onoff main"),
            checkValue({ true }, instrument.partOnOff(KeyboardLayer), before.part.getOnOffOf(KeyboardLayer).value, "part onoff layer"),
            checkValue({ true }, instrument.partOnOff(KeyboardLeft), before.part.getOnOffOf(KeyboardLeft).value, "part onoff left"),
            Completable.concat(KeyboardPart.styleParts().flatMap { part ->
                listOf(
                    checkValue({ true }, instrument.partOnOff(part), after.part.getOnOffOf(part).value,
                        "part onoff style connectionRequired"),
                    checkValue({ true }, instrument.partOnOff(part), before.part.getOnOffOf(part).value,
                        "part onoff style $part")
                )
            }),
            Completable.concat(KeyboardPart.songChannelParts().map { part ->
                checkValue({ true }, instrument.partOnOff(part), before.part.getOnOffOf(part).value, "part onoff song $part")
            })
        ))

    /**
     * Main and layer pan go through partPan. Style parts and StyleOverall are checked against
     * after and then before. Song channel parts are checked only against after, with a fixed
     * suffix added to their label, while SongOverall is checked against before.
     */
    private fun checkPan(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.getPan(KeyboardMain), partPan(before, KeyboardMain), "part pan main"),
            checkValue({ true }, instrument.getPan(KeyboardLayer), partPan(before, KeyboardLayer), "part pan layer"),
            checkValue({ true }, instrument.getPan(KeyboardLeft), before.part.getPanOf(KeyboardLeft).value, "part pan left"),
            Completable.concat(KeyboardPart.styleParts().flatMap { part ->
                listOf(
                    checkValue({ true }, instrument.getPan(part), after.part.getPanOf(part).value,
                        "pan style connectionRequired"),
                    checkValue({ true }, instrument.getPan(part), before.part.getPanOf(part).value, "pan style $part")
                )
            }),
            checkValue({ true }, instrument.getPan(StyleOverall), after.part.getPanOf(StyleOverall).value,
                "pan styleOverall connectionRequired"),
            checkValue({ true }, instrument.getPan(StyleOverall), before.part.getPanOf(StyleOverall).value, "pan styleOverall"),
            Completable.concat(KeyboardPart.songChannelParts().map { part ->
                checkValue({ true }, instrument.getPan(part), after.part.getPanOf(part).value,
                    "pan song $part" +
                        ", \u30ce\u30fc\u30c8\u306e\u306a\u3044\u30d1\u30fc\u30c8\u3084\u30b9\u30b3\u30a2\u8868\u793a\u7528\u30d1\u30fc\u30c8\u3067\u3042\u308c\u3070\u554f\u984c\u3042\u308a\u307e\u305b\u3093")
            }),
            checkValue({ true }, instrument.getPan(SongOverall), before.part.getPanOf(SongOverall).value, "pan songOverall")
        ))

    /**
     * Compares the stored assignment for each of the four pedal positions in the order Left,
     * Right, Center, Aux, all from before.
     */
    private fun checkPedalAssign(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.getPedalAssign(TextAlignment.Left),
                before.part.getPedalAssignOf(TextAlignment.Left).value, "pedal assign left"),
            checkValue({ true }, instrument.getPedalAssign(TextAlignment.Right),
                before.part.getPedalAssignOf(TextAlignment.Right).value, "pedal assign right"),
            checkValue({ true }, instrument.getPedalAssign(TextAlignment.Center),
                before.part.getPedalAssignOf(TextAlignment.Center).value, "pedal assign center"),
            checkValue({ true }, instrument.getPedalAssign(TextAlignment.Aux),
                before.part.getPedalAssignOf(TextAlignment.Aux).value, "pedal assign aux")
        ))

    /**
     * Mirrors checkPan for reverb depth: main and layer go through partReverbDepth, style entries
     * are checked against both states, and song channel entries against after with the same suffix
     * on their label.
     */
    private fun checkReverbDepth(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.getReverbDepth(KeyboardMain), partReverbDepth(before, KeyboardMain),
                "part reverbDepth main"),
            checkValue({ true }, instrument.getReverbDepth(KeyboardLayer), partReverbDepth(before, KeyboardLayer),
                "part reverbDepth layer"),
            checkValue({ true }, instrument.getReverbDepth(KeyboardLeft), before.part.getReverbDepthOf(KeyboardLeft).value,
                "part reverbDepth left"),
            Completable.concat(KeyboardPart.styleParts().flatMap { part ->
                listOf(
                    checkValue({ true }, instrument.getReverbDepth(part), after.part.getReverbDepthOf(part).value,
                        "reverbDepth style connectionRequired"),
                    checkValue({ true }, instrument.getReverbDepth(part), before.part.getReverbDepthOf(part).value,
                        "reverbDepth style $part")
                )
            }),
            checkValue({ true }, instrument.getReverbDepth(StyleOverall), after.part.getReverbDepthOf(StyleOverall).value,
                "reverbDepth styleOverall connectionRequired"),
            checkValue({ true }, instrument.getReverbDepth(StyleOverall), before.part.getReverbDepthOf(StyleOverall).value,
                "reverbDepth styleOverall"),
            Completable.concat(KeyboardPart.songChannelParts().map { part ->
                checkValue({ true }, instrument.getReverbDepth(part), after.part.getReverbDepthOf(part).value,
                    "reverbDepth song $part" +
                        ", \u30ce\u30fc\u30c8\u306e\u306a\u3044\u30d1\u30fc\u30c8\u3084\u30b9\u30b3\u30a2\u8868\u793a\u7528\u30d1\u30fc\u30c8\u3067\u3042\u308c\u3070\u554f\u984c\u3042\u308a\u307e\u305b\u3093")
            }),
            checkValue({ true }, instrument.getReverbDepth(SongOverall), before.part.getReverbDepthOf(SongOverall).value,
                "reverbDepth songOverall")
        ))

    /**
     * The select entries compare the instrument's path for each part with the stored voice path,
     * using "" when there is no voice, and are never swapped. The index entries compare with
     * partVoice's voiceNum, so main and layer may be swapped there, and a missing voice is
     * expected as 0L.
     */
    private fun checkVoice(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.partVoiceSelectValue(KeyboardMain), before.part.getVoiceOf(KeyboardMain)?.path ?: "",
                "voice select main"),
            checkValue({ true }, instrument.partVoiceSelectValue(KeyboardLayer), before.part.getVoiceOf(KeyboardLayer)?.path ?: "",
                "voice select layer"),
            checkValue({ true }, instrument.partVoiceSelectValue(KeyboardLeft), before.part.getVoiceOf(KeyboardLeft)?.path ?: "",
                "voice select left"),
            checkValue({ true }, instrument.getPartVoiceIndex(KeyboardMain), partVoice(before, KeyboardMain)?.voiceNum ?: 0L,
                "voice index main"),
            checkValue({ true }, instrument.getPartVoiceIndex(KeyboardLayer), partVoice(before, KeyboardLayer)?.voiceNum ?: 0L,
                "voice index layer"),
            checkValue({ true }, instrument.getPartVoiceIndex(KeyboardLeft), partVoice(before, KeyboardLeft)?.voiceNum ?: 0L,
                "voice index left")
        ))

    /**
     * Mirrors checkPan for volume: main and layer go through partVolume, style parts and
     * StyleOverall are checked against both states, song channel parts against after with the
     * suffix, and SongOverall against before.
     */
    private fun checkVolume(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.getVolume(KeyboardMain), partVolume(before, KeyboardMain), "part volume main"),
            checkValue({ true }, instrument.getVolume(KeyboardLayer), partVolume(before, KeyboardLayer), "part volume layer"),
            checkValue({ true }, instrument.getVolume(KeyboardLeft), before.part.getVolumeOf(KeyboardLeft).value,
                "part volume left"),
            Completable.concat(KeyboardPart.styleParts().flatMap { part ->
                listOf(
                    checkValue({ true }, instrument.getVolume(part), after.part.getVolumeOf(part).value,
                        "volume style connectionRequired"),
                    checkValue({ true }, instrument.getVolume(part), before.part.getVolumeOf(part).value,
                        "volume style $part")
                )
            }),
            checkValue({ true }, instrument.getVolume(StyleOverall), after.part.getVolumeOf(StyleOverall).value,
                "volume styleOverall connectionRequired"),
            checkValue({ true }, instrument.getVolume(StyleOverall), before.part.getVolumeOf(StyleOverall).value,
                "volume styleOverall"),
            Completable.concat(KeyboardPart.songChannelParts().map { part ->
                checkValue({ true }, instrument.getVolume(part), after.part.getVolumeOf(part).value,
                    "volume song $part" +
                        ", \u30ce\u30fc\u30c8\u306e\u306a\u3044\u30d1\u30fc\u30c8\u3084\u30b9\u30b3\u30a2\u8868\u793a\u7528\u30d1\u30fc\u30c8\u3067\u3042\u308c\u3070\u554f\u984c\u3042\u308a\u307e\u305b\u3093")
            }),
            checkValue({ true }, instrument.getVolume(SongOverall), before.part.getVolumeOf(SongOverall).value,
                "volume songOverall")
        ))

    /**
     * Piano checks against the before snapshot. The three per-part touch curve entries expect
     * FixVelocity when the stored curve is Hardness.Fixed and TouchCurve for any other curve, each
     * in its own enum type.
     */
    private fun checkPiano(before: AppState, after: AppState): Completable {
        val piano = before.piano
        // The each-key entries ask for the main voice's number, or 0L when there is none or it is
        // negative. The expected value is a map whose values are converted to Double, so the
        // instrument's map equals it only if the keys match and each value is the same Double. For
        // example, a stored tune of 3 is expected as 3.0.
        return Completable.concat(listOf(
            checkValue({ true }, instrument.getLidPosition(), piano.lidPosition.value, "lidPosition"),
            checkValue({ true }, instrument.vrm(), piano.vrm.value, "vrm"),
            checkValue({ true }, instrument.getPianoStringResonance(), piano.stringResonance.value, "stringResonance"),
            checkValue({ true }, instrument.getPianoKeyOffSampling(), piano.keyOffSampling.getValue(), "keyOffSampling"),
            checkValue({ true }, instrument.apv(), piano.apv.value, "apv"),
            checkValue({ true }, instrument.getBrightness(), piano.brightness.value, "brightness"),
            checkValue({ true }, instrument.getKeyboardTouchCurveExt(), piano.keyboardTouchCurve.value, "keyboardTouchCurve Ext"),
            if (before.spec.toggleSettingC2 == ToggleSettingC2.Yes) {
                // Only instruments with per-part touch select report the touch curve here; unless it
                // is Fixed, a differing curve is reported, and a read error stops the remaining checks through the
                // handler in check.
                instrument.getKeyboardTouchCurve().flatMapCompletable { curve ->
                    CurveSelector(before, this).apply(curve)
                }
            } else {
                // Keeps the touch curve slot as an immediately completed step when per-part touch
                // select is off, so the rest of the list is unaffected.
                Completable.complete()
            },
            checkValue({ true }, instrument.keyboardTouchCurveMain(),
                if (piano.keyboardTouchCurve.value == Hardness.Fixed) MainVelocityMode.FixVelocity else MainVelocityMode.TouchCurve,
                "keyboardTouchCurveMain"),
            checkValue({ true }, instrument.keyboardTouchCurveLayer(),
                if (piano.keyboardTouchCurve.value == Hardness.Fixed) LayerVelocityMode.FixVelocity else LayerVelocityMode.TouchCurve,
                "keyboardTouchCurveLayer"),
            checkValue({ true }, instrument.keyboardTouchCurveLeft(),
                if (piano.keyboardTouchCurve.value == Hardness.Fixed) LeftVelocityMode.FixVelocity else LeftVelocityMode.TouchCurve,
                "keyboardTouchCurveLeft"),
            checkValue({ true }, instrument.getKeyboardTouchCurveExt(), piano.keyboardTouchCurve.value, "keyboardTouchCurve Ext"),
            checkValue({ true }, instrument.keyboardFixVelocity(), piano.keyboardFixVelocity.value, "keyboardFixVelocity"),
            checkValue({ true }, instrument.damperNoise(), piano.damperNoise.value, "damperNoise"),
            checkValue({ true }, instrument.aliquotResonance(), piano.aliquotResonance.value, "aliquotResonance"),
            checkValue({ true }, instrument.getPianoBodyResonance(), piano.bodyResonance.value, "bodyResonance"),
            checkValue({ true }, instrument.getPianoDamperResonance(), piano.damperResonance.value, "damperResonance"),
            checkValue({ true }, instrument.getPianoSettingDamperResonanceOnOff(), piano.damperResonanceOnOff.value, "damperResonanceOnOff"),
            checkValue({ true }, instrument.eachKeyTune(mainVoice(before)?.voiceNum ?: 0L),
                piano.eachKeySetting.tuneValues.mapValues { it.value.getValue().toDouble() }, "eachKeySetting-AllTune"),
            checkValue({ true }, instrument.eachKeyVolume(mainVoice(before)?.voiceNum ?: 0L),
                piano.eachKeySetting.volumeValues.mapValues { it.value.getValue().toDouble() }, "eachKeySetting-AllVolume")
        ))
    }

    /**
     * Builds one recording check per song channel part, in songChannelParts order. The !! requires
     * each of these parts to have a MIDI channel; otherwise building the list throws.
     */
    private fun checkRecording(before: AppState, after: AppState): Completable =
        Completable.concat(KeyboardPart.songChannelParts().map { part ->
            checkRecordingChannel(before, part.midiChannel()!!)
        })

    /**
     * Works out which recording target the instrument should report for one channel and compares
     * it with recordingTarget.
     */
    private fun checkRecordingChannel(
        state: AppState,
        midiChannel: MIDIChannel
    ): Completable {
        // when (true) acts as an if/else chain: the first branch whose condition is true is taken.
        // With ToggleSettingF3.No, the channel is not checked at all.
        return when (true) {
            (state.spec.toggleSettingF3 == ToggleSettingF3.No) -> Completable.complete()

            else -> {
                // A channel with no entry in channelTargets gives null here, and Unselected is
                // then expected.
                val target = state.recording.channelTargets[midiChannel]

                // The track is null when there is no target, or when the target holds no track.
                val track = target?.let { target.track }

                // Example: a target pointing at a track that recording no longer contains is
                // expected as Unselected. A target whose track is still contained is expected
                // unchanged.
                val updatedTarget = when (true) {
                    (track == null || target == null) -> SelectionTarget.Unselected

                    !state.recording.contains(track) -> SelectionTarget.Unselected

                    else -> target
                }

                // The comparison uses ==. A mismatch report names only the channel, not the value
                // read, and this chain has no failure handler of its own.
                instrument.recordingTarget(midiChannel)
                    .flatMapCompletable { actual ->
                        if (actual == updatedTarget) Completable.complete()
                        else report("recording $midiChannel")
                    }
            }
        }
    }

    /**
     * Rhythm checks against the before snapshot. isPlaying and rhythmIndex are compared as stored,
     * while the remaining entries compare the .value of each setting.
     */
    private fun checkRhythm(before: AppState, after: AppState): Completable =
        Completable.concat(listOf(
            checkValue({ true }, instrument.rhythmPlaying(), before.rhythm.isPlaying, "rhythm isPlaying"),
            checkValue({ true }, instrument.rhythmIndex(), before.rhythm.rhythmIndex, "rhythmIndex"),
            checkValue({ true },
                instrument.getMetronomeRhythmVolume(), before.rhythm.metronomeRhythmVolume.value, "metronomeRhythmVolume"
            ),
            checkValue({ true }, instrument.playBass(), before.rhythm.playBass.value, "playBass"),
            checkValue({ true },
                instrument.playIntroSection(),
                before.rhythm.playIntroSection.value,
                "playIntroSection"
            ),
            checkValue({ true },
                instrument.playEndingSection(),
                before.rhythm.playEndingSection.value,
                "playEndingSection"
            ),
            checkValue({ true },
                instrument.useSynchroStart(),
                before.rhythm.useSynchroStart.value,
                "useSynchroStart"
            ),
            checkValue({ true },
                instrument.recordingRhythm(),
                before.rhythm.recordingRhythm.value,
                "recordingRhythm"
            )
        ))

    /**
     * Checks the instrument's selected song only where it can be queried, and reports a path that
     * isSelectableSong rejects.
     */
    private fun checkSelectSong(before: AppState, after: AppState): Completable {
        // Instruments without song select support are skipped, so selectedSong is never requested
        // from them.
        if (before.spec.songSelectSupport != SongSelectSupport.Yes) {
            return Completable.complete()
        }
        // With G5 set to No and no stored song, there is nothing to compare, so the request is
        // skipped.
        if (before.spec.toggleSettingG5 == ToggleSettingG5.No && before.song.song == null) {
            return Completable.complete()
        }
        // The path itself is not compared with the stored song; only the isSelectableSong rule
        // decides. So a report is possible only when ToggleSettingG5 is Yes and the path is not
        // the preset one.
        return instrument.selectedSong().flatMapCompletable { path ->
            if (isSelectableSong(path, before.spec)) {
                Completable.complete()
            } else {
                report("selectSong $path")
            }
        }
    }

    /**
     * The relative tempo is checked twice: once through checkValue against midiRelativeTempo, and
     * once as a raw value in Center65536 mode. The three song part switches compare with the after
     * state and expect false when a part is missing from partOnOff.
     */
    private fun checkSong(before: AppState, after: AppState): Completable {
        val song = before.song
        // The song checks run in list order. An error from selectedSong, the A-B repeat or the
        // raw relative tempo stops the rest through the handler in check.
        return Completable.concat(listOf(
            checkSelectSong(before, after),
            if (before.spec.songStateSupport == SongStateSupport.Yes) {
                // Only instruments with song state support are asked for the A-B repeat setup. A
                // differing mode or range is reported.
                instrument.getMidiAbRepeatRange().flatMapCompletable { range ->
                    AbRepeatChange(before, this).combineAbRepeat(range)
                }
            } else {
                // Instruments without song state support keep this slot as an immediately
                // completed step.
                Completable.complete()
            },
            checkValue({ true }, instrument.getRelativeTempo(), song.midiRelativeTempo, "midiRelativeTempo"),
            if (before.spec.centerMode == CenterMode.Center65536) {
                // The song's relative tempo around its center 65536 is only checked in Center65536
                // mode. A difference of more than one on a MIDI song is reported.
                instrument.getRelativeTempoRaw().flatMapCompletable { tempo ->
                    MidiRelativeTempoChange(before, this).checkMidiRelativeTempo(tempo)
                }
            } else {
                // Outside Center65536 mode the raw tempo is not requested, and this slot completes
                // at once.
                Completable.complete()
            },
            checkValue({ true }, instrument.midiTranspose(), song.midiTranspose.value, "midiTranspose"),
            checkValue({ true }, instrument.songPartOnOff(SongPart.Right),
                after.song.partOnOff[SongPart.Right] ?: false, "parts[right]"),
            checkValue({ true }, instrument.songPartOnOff(SongPart.Left),
                after.song.partOnOff[SongPart.Left] ?: false, "parts[left]"),
            checkValue({ true }, instrument.songPartOnOff(SongPart.Backing),
                after.song.partOnOff[SongPart.Backing] ?: false, "parts[backing]"),
            checkValue({ true }, instrument.getMidiSongGuideOnOff(), song.guideOnOff, "guideOnOff"),
            checkValue({ true }, instrument.streamLights(), song.streamLights.value, "streamLights"),
            checkValue({ true }, instrument.streamLightsSpeed(), song.streamLightsSpeed.value, "streamLightsSpeed"),
            checkValue({ true }, instrument.guideLamp(), song.guideLamp.value, "guideLamp"),
            checkValue({ true }, instrument.getMIDISongGuideLampTiming(), song.guideLampTiming.value, "guideLampTiming"),
            checkValue({ true }, instrument.getMIDISongGuideType(), song.midiSongGuideType.value, "midiSongGuideType"),
            checkValue({ true }, instrument.midiSongQuickStart(), song.midiSongQuickStart.value, "midiSongQuickStart"),
            checkValue({ true }, instrument.partChannelAuto(), song.partChannelAuto.value, "partChannelAuto"),
            checkValue({ true }, instrument.rightPartChannel(), song.rightPartChannel.value, "rightPartChannel"),
            checkValue({ true }, instrument.leftPartChannel(), song.leftPartChannel.value, "leftPartChannel")
        ))
    }

}
