/*
 * Resets the app's settings to one of two extreme presets. buildPattern1 drives values to the
 * first choice, the range start, false or an off mode. buildPattern2 drives them to the last
 * choice, the range end, true or an on mode. Each build method first gathers a style, up to three
 * voices, a preset MIDI song and, in pattern 1 only, a piano as RxJava Singles, then zips them and
 * makes every write inside one store.dispatchUpdate block. The find helpers check store.state to
 * decide whether a keyboard part or the piano may be queried at all, and return an empty Optional
 * instead of calling a repository. The file-level extensions at the end supply that availability
 * check, a non-null piano lookup and two setters the update blocks use.
 */
package app.sync3

import app.song.ABRepeatRange
import app.song.MidiInputChannel
import app.song.PresetMIDISong
import app.song.SessionMode
import app.song.SongPart
import app.store.dispatchUpdate
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.functions.Function
import app.entity.CenterFrequency
import app.entity.EqBand
import app.entity.Mic
import app.midi2.RegionFilter
import app.repository.PianoRepository
import app.store.AppStore
import app.source.SongDataSource
import app.source.SongRepository
import app.permission.PresetMIDIRepo
import app.settings7.ControlChange2
import app.settings7.FocusFlag
import app.settings7.LigatureFlag
import app.settings7.ToggleSetting
import app.state.BeatValue.Beat2
import app.state.BeatValue.Beat6
import app.state.KeyboardPart
import app.state.KeyboardPart.KeyboardLayer
import app.state.KeyboardPart.KeyboardLeft
import app.state.KeyboardPart.KeyboardMain
import app.state.PedalAssignMode
import app.state.TextAlignment
import app.state.VocalHarmony
import app.model2.EnumValue
import app.model2.LongValue
import app.model2.StepValue
import app.di.InjectorHolder
import app.layout.Piano
import app.style.Style
import app.entity2.Voice
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional

/**
 * Class for loading patterns.
 */
class PatternLoader(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val styleRepo: SongRepository = InjectorHolder.injector.styleRepository(),
    private val voiceRepo: SongDataSource = InjectorHolder.injector.voiceRepository(),
    private val presetMIDIRepo: PresetMIDIRepo = InjectorHolder.injector.presetMIDIRepository(),
    private val pianoRepo: PianoRepository = InjectorHolder.injector.pianoRepo()
) : PatternBuilder {
    /**
     * Build pattern 1: sets most settings to their first or minimum value.
     */
    override fun buildPattern1(): Completable {
        // Single.zip subscribes to all six sources and runs the combiner once each has emitted a
        // value. If any source errors, for example when the region-filtered song list is empty,
        // the whole Single errors and none of the writes below happen. ignoreElement drops the
        // combiner's result, so the Completable only reports completion or that error. All six
        // sources are built while this method runs, so the availability checks and the category
        // lookup read the state at that moment. An empty category list therefore throws from this
        // call itself rather than failing the Completable.
        return Single.zip(
            this.styleRepo.getSongById(0L),
            this.findVoice(0L, KeyboardMain),
            this.findVoice(1L, KeyboardLayer),
            this.findVoice(2L, KeyboardLeft),
            this.findFirstPresetMIDI(),
            this.findPiano(0L),
            Function6 { style: Optional<Style>, voice1: Optional<Voice>, voice2: Optional<Voice>, voice3: Optional<Voice>, song: PresetMIDISong, piano: Optional<Piano> ->
                val styleLocal = if (style.isPresent) style.get() else null as Style?
                val voice1Local = if (voice1.isPresent) voice1.get() else null as Voice?
                val voice2Local = if (voice2.isPresent) voice2.get() else null as Voice?
                val voice3Local = if (voice3.isPresent) voice3.get() else null as Voice?
                val pianoLocal = if (piano.isPresent) piano.get() else null as Piano?

                this.store.dispatchUpdate { rw ->
                    // Set Style
                    rw.style.style = styleLocal
                    // The style was stored above, as null when the repository's Optional was
                    // empty, so later readers must accept a missing style. Every style flag is
                    // then turned off, and each choice field takes the first entry of its
                    // possibleValues. first() throws on an empty list, and that exception stops
                    // the remaining writes in this block.
                    rw.style.synchroStartWaiting.value = false
                    rw.style.mainSection.setValue(rw.style.mainSection.possibleValues.first())
                    rw.style.chordDetectionArea.setValue(rw.style.chordDetectionArea.possibleValues.first())
                    rw.style.chordDetectionAreaOnOff.value = false
                    rw.style.splitpointStyle.setValue(rw.style.splitpointStyle.possibleValues.first())
                    rw.style.dynamicsControl.setValue(rw.style.dynamicsControl.possibleValues.first())
                    rw.style.autoSectionChangeOnOff.value = false
                    rw.style.autoSectionChangeTiming.setValue(rw.style.autoSectionChangeTiming.possibleValues.first())
                    rw.style.autoSectionChangeSensitivity.setValue(rw.style.autoSectionChangeSensitivity.possibleValues.first())
                    rw.style.styleTempoReset.setValue(rw.style.styleTempoReset.possibleValues.first())

                    // Song
                    rw.song.song = song.toSongModel()
                    // The song model above came from the first region-matching preset song. The
                    // mode is fixed to preset MIDI play, and A-B repeat is switched off with no
                    // range.
                    rw.song.songMode = SessionMode.PresetMIDIPlay
                    rw.song.abRepeatMode = PedalAssignMode.Off
                    rw.song.abRepeatRange = null
                    // The relative tempo is a plain float field rather than a ranged value, so it
                    // gets a literal number instead of a range bound; pattern 2 writes 1.5 here.
                    rw.song.midiRelativeTempo = 0.5f
                    // range.start is the lower bound of a ranged setting, converted to Long for
                    // setValue. This same range.start.toLong() idiom sets every ranged setting
                    // below to its minimum; for a range of -12..12 it would give -12.
                    rw.song.midiTranspose.setValue(rw.song.midiTranspose.range.start.toLong())
                    // All three song parts are switched off. put overwrites an existing entry for
                    // the key and adds one if the map lacks it, so each part ends up with an
                    // explicit false.
                    rw.song.partOnMap.put(SongPart.Right, false)
                    rw.song.partOnMap.put(SongPart.Left, false)
                    rw.song.partOnMap.put(SongPart.Backing, false)
                    // guideOnOff is a plain Boolean field, unlike the wrapped switches around it
                    // that are written through .value.
                    rw.song.guideOnOff = false
                    rw.song.streamLights.value = false
                    // Stream-light speed, guide-lamp timing and guide type each take the first
                    // entry of their own possibleValues list, independently of the on/off switches
                    // set to false next to them.
                    rw.song.streamLightsSpeed.setValue(rw.song.streamLightsSpeed.possibleValues.first())
                    rw.song.guideLamp.value = false
                    rw.song.guideLampTiming.setValue(rw.song.guideLampTiming.possibleValues.first())
                    rw.song.midiSongGuideType.setValue(rw.song.midiSongGuideType.possibleValues.first())
                    rw.song.midiSongQuickStart.value = false
                    // Automatic part channel assignment is turned off here, before the explicit
                    // channel writes that follow.
                    rw.song.partChannelAuto.value = false
                    // The right part channel is written only when the spec's ligature flag is Yes.
                    // On any other spec it keeps its previous value, so this pattern does not
                    // reset that field everywhere. Ch01 is converted into a MidiInputChannel
                    // through the factory.
                    if (rw.spec.ligatureFlag == LigatureFlag.Yes) {
                        rw.song.rightPartChannel.setValue(MidiInputChannel.FACTORY.fromMidiChannel(MIDIChannel.Ch01))
                    }
                    // The left part channel follows the same rule, but under the focus flag and
                    // with Ch02.
                    if (rw.spec.focusFlag == FocusFlag.Yes) {
                        rw.song.leftPartChannel.setValue(MidiInputChannel.FACTORY.fromMidiChannel(MIDIChannel.Ch02))
                    }

                    // Metronome
                    rw.metronome.timeSignature.setValue(Beat2)
                    // The time signature was set to Beat2 directly on the line above. Volume,
                    // sound and system tempo each drop to their lowest value or first choice.
                    rw.metronome.metronomeVolume.setValue(rw.metronome.metronomeVolume.range.start.toLong())
                    rw.metronome.metronomeSound.setValue(rw.metronome.metronomeSound.possibleValues.first())
                    rw.metronome.systemTempo.setValue(rw.metronome.systemTempo.range.start.toLong())

                    // Rhythm
                    rw.rhythm.rhythmIndex = 0L
                    // rhythmIndex was set above as a raw field to 0. The rhythm volume is
                    // minimized and every rhythm switch is turned off, including recording.
                    rw.rhythm.metronomeRhythmVolume.setValue(rw.rhythm.metronomeRhythmVolume.range.start.toLong())
                    rw.rhythm.playBass.value = false
                    rw.rhythm.playIntroSection.value = false
                    rw.rhythm.playEndingSection.value = false
                    rw.rhythm.useSynchroStart.value = false
                    rw.rhythm.recordingRhythm.value = false

                    // Piano
                    rw.piano.setPiano(if (voice1Local != null) pianoLocal else null)
                    // The lid position, touch curve and key-off sampling below take their first
                    // possible value. Resonance, brightness and fixed velocity take their range
                    // start, and every piano switch goes off.
                    rw.piano.lidPosition.setValue(rw.piano.lidPosition.possibleValues.first())
                    rw.piano.vrm.value = false
                    rw.piano.stringResonance.setValue(rw.piano.stringResonance.range.start.toLong())
                    // keyOffSampling exposes getPossibleValues() as a method rather than a
                    // possibleValues property, but it resolves the same way, to its first entry.
                    rw.piano.keyOffSampling.setValue(rw.piano.keyOffSampling.getPossibleValues().first())
                    rw.piano.apv.value = false
                    rw.piano.brightness.setValue(rw.piano.brightness.range.start.toLong())
                    rw.piano.keyboardTouchCurve.setValue(rw.piano.keyboardTouchCurve.possibleValues.first())
                    rw.piano.keyboardFixVelocity.setValue(rw.piano.keyboardFixVelocity.range.start.toLong())
                    rw.piano.damperNoise.value = false
                    rw.piano.aliquotResonance.setValue(rw.piano.aliquotResonance.range.start.toLong())
                    rw.piano.bodyResonance.setValue(rw.piano.bodyResonance.range.start.toLong())
                    rw.piano.damperResonance.setValue(rw.piano.damperResonance.range.start.toLong())
                    rw.piano.damperResonanceOnOff.value = false
                    // The per-key tune map is rebuilt rather than edited. mapValues keeps every
                    // key and replaces each StepValue with a new one that keeps the same possible
                    // values and default but uses the first possible value as its current value.
                    // toMutableMap returns a mutable copy for the field. An empty map stays empty.
                    rw.piano.eachKeySetting.tuneValues = rw.piano.eachKeySetting.tuneValues.mapValues { (_, value) ->
                        StepValue.create(
                            possibleValues = value.getPossibleValues(),
                            value = value.getPossibleValues().first(),
                            defaultValue = value.getDefault()
                        )
                    }.toMutableMap()
                    // The per-key volumes get the same rebuild, so every key covered before is
                    // still covered, now set to its first step.
                    rw.piano.eachKeySetting.volumeValues = rw.piano.eachKeySetting.volumeValues.mapValues { (_, value) ->
                        StepValue.create(
                            possibleValues = value.getPossibleValues(),
                            value = value.getPossibleValues().first(),
                            defaultValue = value.getDefault()
                        )
                    }.toMutableMap()

                    // Voice
                    rw.voice.vrmReverbDepth.setValue(rw.voice.vrmReverbDepth.range.start.toLong())
                    // reverb is chosen from selectableValues rather than possibleValues and is
                    // assigned through value directly. first() throws if no reverb is selectable.
                    rw.voice.reverb.value = rw.voice.reverb.selectableValues.first()
                    // The left split point takes its first possible value, and the keyboard octave
                    // its range start.
                    rw.voice.splitpointLeft.setValue(rw.voice.splitpointLeft.possibleValues.first())
                    rw.voice.keyboardOctave.setValue(rw.voice.keyboardOctave.range.start.toLong())

                    // Part
                    rw.part.putVoice(KeyboardMain, voice1Local)
                    // The layer and left parts get the voices looked up with ids 1 and 2. An empty
                    // Optional from findVoice arrives here as null.
                    rw.part.putVoice(KeyboardLayer, voice2Local)
                    rw.part.putVoice(KeyboardLeft, voice3Local)
                    // Each Parts list decides which keyboard parts a setting applies to. Each loop
                    // reads that part's own ranged value, so parts whose ranges differ each get
                    // their own minimum.
                    for (part in KeyboardPart.Parts.octaveParts()) {
                        rw.part.setOctaveLevel(part, rw.part.getOctaveOf(part).range.start.toLong())
                    }
                    // Every part listed by onOffParts is switched off. Pattern 2 switches them on
                    // and then handles KeyboardLeft separately.
                    for (part in KeyboardPart.Parts.onOffParts()) {
                        rw.part.setOnOffState(part, false)
                    }
                    // Reverb depth, pan and volume follow the octave pattern, each set to the
                    // start of the part's own range.
                    for (part in KeyboardPart.Parts.reverbDepthParts()) {
                        rw.part.setReverbDepthLevel(part, rw.part.getReverbDepthOf(part).range.start.toLong())
                    }
                    for (part in KeyboardPart.Parts.panParts()) {
                        rw.part.setPanLevel(part, rw.part.getPanOf(part).range.start.toLong())
                    }
                    for (part in KeyboardPart.Parts.volumeParts()) {
                        rw.part.setVolumeLevel(part, rw.part.getVolumeOf(part).range.start.toLong())
                    }
                    // Every TextAlignment entry receives a pedal assignment. Its first possible
                    // value is cast to ControlChange2, and the cast throws ClassCastException if
                    // that entry has another type.
                    for (ta in TextAlignment.values()) {
                        rw.part.updatePedalAssign(ta, rw.part.getPedalAssignOf(ta).possibleValues.first() as ControlChange2)
                    }

                    // Utility
                    rw.utility.brilliance.setValue(rw.utility.brilliance.possibleValues.first())
                    // The brilliance choice was set above. Its three user bands are moved to their
                    // range start as separate settings.
                    rw.utility.brillianceUserLow.setValue(rw.utility.brillianceUserLow.range.start.toLong())
                    rw.utility.brillianceUserMid.setValue(rw.utility.brillianceUserMid.range.start.toLong())
                    rw.utility.brillianceUserHigh.setValue(rw.utility.brillianceUserHigh.range.start.toLong())
                    // The scale-tune type, its base note and the speaker mode take their first
                    // choices.
                    rw.utility.scaleTuneType.setValue(rw.utility.scaleTuneType.possibleValues.first())
                    rw.utility.scaleTuneBaseNote.setValue(rw.utility.scaleTuneBaseNote.possibleValues.first())
                    rw.utility.speakerMode.setValue(rw.utility.speakerMode.possibleValues.first())
                    // The binaural and stereophonic optimizer switches go off.
                    rw.utility.binauralOnOff.value = false
                    rw.utility.stereophonicOptimizerOnOff.value = false
                    rw.utility.soundCollectionEQ.setValue(rw.utility.soundCollectionEQ.possibleValues.first())
                    // Keyboard and master transpose drop to their lowest range value. Master tune
                    // is a stepped value, so it takes its first step instead of a range start.
                    rw.utility.keyboardTranspose.setValue(rw.utility.keyboardTranspose.range.start.toLong())
                    rw.utility.masterTranspose.setValue(rw.utility.masterTranspose.range.start.toLong())
                    rw.utility.masterTune.setValue(rw.utility.masterTune.getPossibleValues().first())
                    // The master EQ is changed only when at least one preset is selectable. With
                    // none, firstOrNull gives null, the let block is skipped, and every band keeps
                    // its current frequency, gain and Q. Otherwise the first preset's values are
                    // copied into the five bands.
                    rw.utility.masterEQ.selectableMEQs.firstOrNull()?.let { eqPreset ->
                        rw.utility.masterEQ.bandValues[EqBand.Band1]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.mastereqFreqBand1)!!
                        )
                        // Each band lookup uses !!, so a band missing from bandValues throws
                        // NullPointerException. CenterFrequency.fromCode has a nullable result, so
                        // a code it cannot map throws at the surrounding !! as well.
                        rw.utility.masterEQ.bandValues[EqBand.Band2]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.mastereqFreqBand2)!!
                        )
                        rw.utility.masterEQ.bandValues[EqBand.Band3]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.mastereqFreqBand3)!!
                        )
                        rw.utility.masterEQ.bandValues[EqBand.Band4]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.mastereqFreqBand4)!!
                        )
                        rw.utility.masterEQ.bandValues[EqBand.Band5]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.mastereqFreqBand5)!!
                        )
                        // The gains for all five bands are copied straight from the preset's
                        // fields.
                        rw.utility.masterEQ.bandValues[EqBand.Band1]!!.gain.setValue(eqPreset.mastereqGainBand1)
                        rw.utility.masterEQ.bandValues[EqBand.Band2]!!.gain.setValue(eqPreset.mastereqGainBand2)
                        rw.utility.masterEQ.bandValues[EqBand.Band3]!!.gain.setValue(eqPreset.mastereqGainBand3)
                        rw.utility.masterEQ.bandValues[EqBand.Band4]!!.gain.setValue(eqPreset.mastereqGainBand4)
                        rw.utility.masterEQ.bandValues[EqBand.Band5]!!.gain.setValue(eqPreset.mastereqGainBand5)
                        // Q is written only for bands 2 to 4. Bands 1 and 5 take only frequency
                        // and gain from the preset and keep whatever Q they already had.
                        rw.utility.masterEQ.bandValues[EqBand.Band2]!!.q.setValue(eqPreset.mastereqQBand2)
                        rw.utility.masterEQ.bandValues[EqBand.Band3]!!.q.setValue(eqPreset.mastereqQBand3)
                        rw.utility.masterEQ.bandValues[EqBand.Band4]!!.q.setValue(eqPreset.mastereqQBand4)
                    }
                    // The speaker EQ band gains are stepped values, so each takes its first step.
                    rw.utility.speakerEQGainBand1.setValue(rw.utility.speakerEQGainBand1.getPossibleValues().first())
                    rw.utility.speakerEQGainBand2.setValue(rw.utility.speakerEQGainBand2.getPossibleValues().first())
                    rw.utility.speakerEQGainBand3.setValue(rw.utility.speakerEQGainBand3.getPossibleValues().first())
                    // The aux-in noise gate and sound boost go off, and the boost type drops to
                    // its first choice.
                    rw.utility.auxInNoiseGateOnOff.value = false
                    rw.utility.soundBoostOnOff.value = false
                    rw.utility.soundBoostType.setValue(rw.utility.soundBoostType.possibleValues.first())
                    // The master EQ type and its three user bands are set independently of the
                    // preset copy above, and they are set even when no preset was selectable.
                    rw.utility.masterEQType.setValue(rw.utility.masterEQType.possibleValues.first())
                    rw.utility.masterEQTypeUserLow.setValue(rw.utility.masterEQTypeUserLow.range.start.toLong())
                    rw.utility.masterEQTypeUserMid.setValue(rw.utility.masterEQTypeUserMid.range.start.toLong())
                    rw.utility.masterEQTypeUserHigh.setValue(rw.utility.masterEQTypeUserHigh.range.start.toLong())
                    // The wall EQ, volume limiter and IAC switches go off, and their limit point
                    // and depth drop to range start.
                    rw.utility.wallEQ.value = false
                    rw.utility.auxOutVolumeFix.setValue(rw.utility.auxOutVolumeFix.possibleValues.first())
                    rw.utility.volumeLimiter.value = false
                    rw.utility.volumeLimitPoint.setValue(rw.utility.volumeLimitPoint.range.start.toLong())
                    rw.utility.iacOnOff.value = false
                    rw.utility.iacDepth.setValue(rw.utility.iacDepth.range.start.toLong())
                    // The main-voice dependency switch goes off, and the TRS volume drops to its
                    // range start.
                    rw.utility.dependsOnMainVoice.value = false
                    rw.utility.trsVolume.setValue(rw.utility.trsVolume.range.start.toLong())
                    rw.utility.micNoiseGateOnOff.value = false
                    // setMic gets the first selectable mic, or a newly constructed Mic() when the
                    // list is empty, so this step always writes a mic. The vocal harmony on the
                    // next line uses the same fallback through the setVocalHarmony extension at
                    // the end of the file.
                    rw.utility.setMic(rw.utility.selectableMics.firstOrNull() ?: Mic())
                    rw.utility.setVocalHarmony(rw.utility.selectableVocalHarmonys.firstOrNull() ?: VocalHarmony())
                    // The vocal harmony and vocal effect switches go off, along with the lead and
                    // harmony volumes.
                    rw.utility.micVocalHarmonyOnOff.value = false
                    rw.utility.micVocalEffectOnOff.value = false
                    rw.utility.leadVocalVolume.setValue(rw.utility.leadVocalVolume.range.start.toLong())
                    rw.utility.harmonyVolume.setValue(rw.utility.harmonyVolume.range.start.toLong())
                    // The aux pedal polarity and auto power-off take their first choices.
                    rw.utility.auxPedalPolarity.setValue(rw.utility.auxPedalPolarity.possibleValues.first())
                    rw.utility.autoPowerOff.setValue(rw.utility.autoPowerOff.possibleValues.first())
                    // Pedal sub-settings are reached through getter calls and changed in place:
                    // switches are set through .value and ranged values through setValue. The
                    // half-pedal points drop to their range start.
                    rw.utility.pedalState.getPedalTurnScore().value = false
                    rw.utility.pedalState.getHalfPedalPointSustain().setValue(rw.utility.pedalState.getHalfPedalPointSustain().range.start.toLong())
                    rw.utility.pedalState.getHalfPedalPointSoft().setValue(rw.utility.pedalState.getHalfPedalPointSoft().range.start.toLong())
                    // Both articulation pedals have separate main, layer and left switches, and
                    // all six go off.
                    rw.utility.pedalState.getArticulation1().main.value = false
                    rw.utility.pedalState.getArticulation1().layer.value = false
                    rw.utility.pedalState.getArticulation1().left.value = false
                    rw.utility.pedalState.getArticulation2().main.value = false
                    rw.utility.pedalState.getArticulation2().layer.value = false
                    rw.utility.pedalState.getArticulation2().left.value = false
                    // The volume pedal covers main, layer and left plus the mic, style and song
                    // targets, and all six go off.
                    rw.utility.pedalState.getVolumeSetting().mainLayerLeft.main.value = false
                    rw.utility.pedalState.getVolumeSetting().mainLayerLeft.layer.value = false
                    rw.utility.pedalState.getVolumeSetting().mainLayerLeft.left.value = false
                    rw.utility.pedalState.getVolumeSetting().mic.value = false
                    rw.utility.pedalState.getVolumeSetting().style.value = false
                    rw.utility.pedalState.getVolumeSetting().song.value = false
                    // The sustain and sostenuto pedals each switch off for main, layer and left.
                    rw.utility.pedalState.getSustainSetting().main.value = false
                    rw.utility.pedalState.getSustainSetting().layer.value = false
                    rw.utility.pedalState.getSustainSetting().left.value = false
                    rw.utility.pedalState.getSostenuto().main.value = false
                    rw.utility.pedalState.getSostenuto().layer.value = false
                    rw.utility.pedalState.getSostenuto().left.value = false
                    rw.utility.pedalState.getSoftSetting().mainLayerLeft.main.value = false
                    rw.utility.pedalState.getSoftSetting().mainLayerLeft.layer.value = false
                    rw.utility.pedalState.getSoftSetting().mainLayerLeft.left.value = false
                    // The soft pedal depth drops to its range start after the pedal's three part
                    // switches.
                    rw.utility.pedalState.getSoftSetting().depth.setValue(rw.utility.pedalState.getSoftSetting().depth.range.start.toLong())
                    rw.utility.pedalState.getGlideSetting().mainLayerLeft.main.value = false
                    rw.utility.pedalState.getGlideSetting().mainLayerLeft.layer.value = false
                    rw.utility.pedalState.getGlideSetting().mainLayerLeft.left.value = false
                    // The glide setting has a ranged field that is itself named range, which is
                    // why the bound is read as range.range.start.
                    rw.utility.pedalState.getGlideSetting().range.setValue(rw.utility.pedalState.getGlideSetting().range.range.start.toLong())
                    // upDown is replaced by a rebuilt map. EnumValue.create keeps each entry's
                    // possibleValues and defaultValue and uses the first option as the value. The
                    // old map and its entries are not modified.
                    rw.utility.pedalState.getGlideSetting().upDown = rw.utility.pedalState.getGlideSetting().upDown.mapValues { (_, value) ->
                        EnumValue.create(
                            possibleValues = value.possibleValues,
                            value = value.possibleValues.first(),
                            defaultValue = value.defaultValue
                        )
                    }.toMutableMap()
                    // The onSpeed entries become new LongValue objects holding their range start.
                    // Any reference kept elsewhere to an old entry still sees the old value.
                    rw.utility.pedalState.getGlideSetting().onSpeed = rw.utility.pedalState.getGlideSetting().onSpeed.mapValues { (_, value) ->
                        LongValue(
                            range = value.range,
                            value = value.range.start.toLong(),
                            defaultValue = value.defaultValue
                        )
                    }.toMutableMap()
                    // offSpeed is rebuilt the same way as onSpeed, each entry set to its range
                    // start.
                    rw.utility.pedalState.getGlideSetting().offSpeed = rw.utility.pedalState.getGlideSetting().offSpeed.mapValues { (_, value) ->
                        LongValue(
                            range = value.range,
                            value = value.range.start.toLong(),
                            defaultValue = value.defaultValue
                        )
                    }.toMutableMap()
                    // The portamento switches go off for main, layer and left.
                    rw.utility.pedalState.getPortamento().main.value = false
                    rw.utility.pedalState.getPortamento().layer.value = false
                    rw.utility.pedalState.getPortamento().left.value = false
                    // The pitch-bend setting is reached through explicit getter and setter methods
                    // rather than properties, but it receives the same writes: switches off, range
                    // start, and a rebuilt upDown map.
                    rw.utility.pedalState.getPitchBendSetting().getMainLayerLeft().main.value = false
                    rw.utility.pedalState.getPitchBendSetting().getMainLayerLeft().layer.value = false
                    rw.utility.pedalState.getPitchBendSetting().getMainLayerLeft().left.value = false
                    rw.utility.pedalState.getPitchBendSetting().getRange().setValue(rw.utility.pedalState.getPitchBendSetting().getRange().range.start.toLong())
                    // The rebuilt map has to be handed back through setUpDown, because mapValues
                    // builds a new map and leaves the one from getUpDown() untouched.
                    rw.utility.pedalState.getPitchBendSetting().setUpDown(rw.utility.pedalState.getPitchBendSetting().getUpDown().mapValues { (_, value) ->
                        EnumValue.create(
                            possibleValues = value.possibleValues,
                            value = value.possibleValues.first(),
                            defaultValue = value.defaultValue
                        )
                    }.toMutableMap())
                    // Modulation and its minus, alt and minus-alt variants each have main, layer
                    // and left switches, and all twelve go off.
                    rw.utility.pedalState.getModulation().main.value = false
                    rw.utility.pedalState.getModulation().layer.value = false
                    rw.utility.pedalState.getModulation().left.value = false
                    rw.utility.pedalState.getModulationMinus().main.value = false
                    rw.utility.pedalState.getModulationMinus().layer.value = false
                    rw.utility.pedalState.getModulationMinus().left.value = false
                    rw.utility.pedalState.getModulationAlt().main.value = false
                    rw.utility.pedalState.getModulationAlt().layer.value = false
                    rw.utility.pedalState.getModulationAlt().left.value = false
                    rw.utility.pedalState.getModulationMinusAlt().main.value = false
                    rw.utility.pedalState.getModulationMinusAlt().layer.value = false
                    rw.utility.pedalState.getModulationMinusAlt().left.value = false
                    // The effect-variation, vibe-rotor and organ rotary switches are the last
                    // writes in this update block.
                    rw.utility.pedalState.getEffectVariationOnOff().main.value = false
                    rw.utility.pedalState.getEffectVariationOnOff().layer.value = false
                    rw.utility.pedalState.getEffectVariationOnOff().left.value = false
                    rw.utility.pedalState.getVibeRotorOnOff().main.value = false
                    rw.utility.pedalState.getVibeRotorOnOff().layer.value = false
                    rw.utility.pedalState.getVibeRotorOnOff().left.value = false
                    rw.utility.pedalState.getOrganRotarySlowFast().main.value = false
                    rw.utility.pedalState.getOrganRotarySlowFast().layer.value = false
                    rw.utility.pedalState.getOrganRotarySlowFast().left.value = false
                }
            }
        ).ignoreElement()
    }

    /**
     * Build pattern 2: sets most settings to their last or maximum value.
     */
    override fun buildPattern2(): Completable {
        // Pattern 2 zips five sources: style id 99, voice ids 9, 8 and 7 for main, layer and left,
        // and the last preset song. No piano is looked up, and the piano is set to null below. The
        // same failure rules as pattern 1 apply: an empty category list throws from this call, and
        // an empty filtered song list fails the Completable.
        return Single.zip(
            this.styleRepo.getSongById(99L),
            this.findVoice(9L, KeyboardMain),
            this.findVoice(8L, KeyboardLayer),
            this.findVoice(7L, KeyboardLeft),
            this.findLastPresetMIDI(),
            Function5 { style: Optional<Style>, voice1: Optional<Voice>, voice2: Optional<Voice>, voice3: Optional<Voice>, song: PresetMIDISong ->
                val styleLocal = if (style.isPresent) style.get() else null as Style?
                val voice1Local = if (voice1.isPresent) voice1.get() else null as Voice?
                val voice2Local = if (voice2.isPresent) voice2.get() else null as Voice?
                val voice3Local = if (voice3.isPresent) voice3.get() else null as Voice?

                this.store.dispatchUpdate { rw ->
                    // Style
                    rw.style.style = styleLocal
                    // This mirrors pattern 1: switches go on and choice fields take the last entry
                    // of their possibleValues. last() throws on an empty list just as first()
                    // does.
                    rw.style.synchroStartWaiting.value = true
                    rw.style.mainSection.setValue(rw.style.mainSection.possibleValues.last())
                    rw.style.chordDetectionArea.setValue(rw.style.chordDetectionArea.possibleValues.last())
                    rw.style.chordDetectionAreaOnOff.value = true
                    rw.style.splitpointStyle.setValue(rw.style.splitpointStyle.possibleValues.last())
                    rw.style.dynamicsControl.setValue(rw.style.dynamicsControl.possibleValues.last())
                    rw.style.autoSectionChangeOnOff.value = true
                    rw.style.autoSectionChangeTiming.setValue(rw.style.autoSectionChangeTiming.possibleValues.last())
                    rw.style.autoSectionChangeSensitivity.setValue(rw.style.autoSectionChangeSensitivity.possibleValues.last())
                    rw.style.styleTempoReset.setValue(rw.style.styleTempoReset.possibleValues.last())

                    // Song
                    rw.song.song = song.toSongModel()
                    // The mode is still preset MIDI play, but A-B repeat is now on, so the next
                    // line supplies a range.
                    rw.song.songMode = SessionMode.PresetMIDIPlay
                    rw.song.abRepeatMode = PedalAssignMode.ABOn
                    // The range runs between two one-based positions, (1, 1.0) and (10, 1.0),
                    // built through the ABRepeatRange factory.
                    rw.song.abRepeatRange = ABRepeatRange.factory.create(MusicalPosition.fromOneBased(1L, 1.0), MusicalPosition.fromOneBased(10L, 1.0))
                    // This is 1.5 against pattern 1's 0.5, a literal in both patterns.
                    rw.song.midiRelativeTempo = 1.5f
                    // endInclusive is the upper bound, so this and every endInclusive.toLong()
                    // below set the maximum; for a range of -12..12 that gives 12.
                    rw.song.midiTranspose.setValue(rw.song.midiTranspose.range.endInclusive.toLong())
                    rw.song.partOnMap.put(SongPart.Right, true)
                    rw.song.partOnMap.put(SongPart.Left, true)
                    rw.song.partOnMap.put(SongPart.Backing, true)
                    // guideOnOff is again a plain Boolean set directly, while the switches next to
                    // it are written through .value.
                    rw.song.guideOnOff = true
                    rw.song.streamLights.value = true
                    rw.song.streamLightsSpeed.setValue(rw.song.streamLightsSpeed.possibleValues.last())
                    rw.song.guideLamp.value = true
                    rw.song.guideLampTiming.setValue(rw.song.guideLampTiming.possibleValues.last())
                    rw.song.midiSongGuideType.setValue(rw.song.midiSongGuideType.possibleValues.last())
                    rw.song.midiSongQuickStart.value = true
                    // Automatic part channel assignment is turned on here. The explicit channels
                    // below are still written when the spec flags allow it.
                    rw.song.partChannelAuto.value = true
                    // Channels 15 and 16 replace pattern 1's channels 1 and 2, under the same
                    // ligature and focus conditions. With a flag other than Yes, the channel keeps
                    // its previous value.
                    if (rw.spec.ligatureFlag == LigatureFlag.Yes) {
                        rw.song.rightPartChannel.setValue(MidiInputChannel.FACTORY.fromMidiChannel(MIDIChannel.Ch15))
                    }
                    if (rw.spec.focusFlag == FocusFlag.Yes) {
                        rw.song.leftPartChannel.setValue(MidiInputChannel.FACTORY.fromMidiChannel(MIDIChannel.Ch16))
                    }

                    // Metronome
                    rw.metronome.timeSignature.setValue(Beat6)
                    // The time signature is Beat6, and the metronome volume, sound and system
                    // tempo take their top values.
                    rw.metronome.metronomeVolume.setValue(rw.metronome.metronomeVolume.range.endInclusive.toLong())
                    rw.metronome.metronomeSound.setValue(rw.metronome.metronomeSound.possibleValues.last())
                    rw.metronome.systemTempo.setValue(rw.metronome.systemTempo.range.endInclusive.toLong())

                    // Rhythm
                    rw.rhythm.rhythmIndex = 10L
                    // rhythmIndex was set above to the literal 10. Every rhythm switch goes on and
                    // the rhythm volume to its maximum.
                    rw.rhythm.metronomeRhythmVolume.setValue(rw.rhythm.metronomeRhythmVolume.range.endInclusive.toLong())
                    rw.rhythm.playBass.value = true
                    rw.rhythm.playIntroSection.value = true
                    rw.rhythm.playEndingSection.value = true
                    rw.rhythm.useSynchroStart.value = true
                    rw.rhythm.recordingRhythm.value = true

                    // Piano
                    rw.piano.setPiano(null)
                    // The piano was set to null on the line above in this pattern, whatever the
                    // voices or spec. The piano settings below still go to their last choice or
                    // range end.
                    rw.piano.lidPosition.setValue(rw.piano.lidPosition.possibleValues.last())
                    rw.piano.vrm.value = true
                    rw.piano.stringResonance.setValue(rw.piano.stringResonance.range.endInclusive.toLong())
                    rw.piano.keyOffSampling.setValue(rw.piano.keyOffSampling.getPossibleValues().last())
                    rw.piano.apv.value = true
                    rw.piano.brightness.setValue(rw.piano.brightness.range.endInclusive.toLong())
                    rw.piano.keyboardTouchCurve.setValue(rw.piano.keyboardTouchCurve.possibleValues.last())
                    rw.piano.keyboardFixVelocity.setValue(rw.piano.keyboardFixVelocity.range.endInclusive.toLong())
                    rw.piano.damperNoise.value = true
                    rw.piano.aliquotResonance.setValue(rw.piano.aliquotResonance.range.endInclusive.toLong())
                    rw.piano.bodyResonance.setValue(rw.piano.bodyResonance.range.endInclusive.toLong())
                    rw.piano.damperResonance.setValue(rw.piano.damperResonance.range.endInclusive.toLong())
                    rw.piano.damperResonanceOnOff.value = true
                    // The per-key tune map is rebuilt as in pattern 1, but each StepValue now
                    // holds its last possible value.
                    rw.piano.eachKeySetting.tuneValues = rw.piano.eachKeySetting.tuneValues.mapValues { (_, value) ->
                        StepValue.create(
                            possibleValues = value.getPossibleValues(),
                            value = value.getPossibleValues().last(),
                            defaultValue = value.getDefault()
                        )
                    }.toMutableMap()
                    // The per-key volumes are rebuilt the same way, each set to its last step.
                    rw.piano.eachKeySetting.volumeValues = rw.piano.eachKeySetting.volumeValues.mapValues { (_, value) ->
                        StepValue.create(
                            possibleValues = value.getPossibleValues(),
                            value = value.getPossibleValues().last(),
                            defaultValue = value.getDefault()
                        )
                    }.toMutableMap()

                    // Voice
                    rw.voice.vrmReverbDepth.setValue(rw.voice.vrmReverbDepth.range.endInclusive.toLong())
                    // The last selectable reverb is chosen, and the split point and octave go to
                    // their top values.
                    rw.voice.reverb.value = rw.voice.reverb.selectableValues.last()
                    rw.voice.splitpointLeft.setValue(rw.voice.splitpointLeft.possibleValues.last())
                    rw.voice.keyboardOctave.setValue(rw.voice.keyboardOctave.range.endInclusive.toLong())

                    // Part
                    rw.part.putVoice(KeyboardMain, voice1Local)
                    // The layer and left parts get voices 8 and 7, or null when findVoice returned
                    // empty.
                    rw.part.putVoice(KeyboardLayer, voice2Local)
                    rw.part.putVoice(KeyboardLeft, voice3Local)
                    // Each listed part's octave goes to the end of its own range.
                    for (part in KeyboardPart.Parts.octaveParts()) {
                        rw.part.setOctaveLevel(part, rw.part.getOctaveOf(part).range.endInclusive.toLong())
                    }
                    for (part in KeyboardPart.Parts.onOffParts()) {
                        rw.part.setOnOffState(part, true)
                    }
                    // This must stay after the Parts.onOffParts() loop. The loop sets every part in that
                    // list to true, and this step turns KeyboardLeft back to false when the spec
                    // reports ToggleSetting.Yes. Moving it above the loop would let the loop
                    // overwrite it.
                    if (rw.spec.toggleSetting == ToggleSetting.Yes) {
                        rw.part.setOnOffState(KeyboardLeft, false)
                    }
                    // Reverb depth, pan and volume loops use each part's own range end.
                    for (part in KeyboardPart.Parts.reverbDepthParts()) {
                        rw.part.setReverbDepthLevel(part, rw.part.getReverbDepthOf(part).range.endInclusive.toLong())
                    }
                    for (part in KeyboardPart.Parts.panParts()) {
                        rw.part.setPanLevel(part, rw.part.getPanOf(part).range.endInclusive.toLong())
                    }
                    for (part in KeyboardPart.Parts.volumeParts()) {
                        rw.part.setVolumeLevel(part, rw.part.getVolumeOf(part).range.endInclusive.toLong())
                    }
                    // The pedal assignment takes the last possible value, with the same
                    // ControlChange2 cast as pattern 1.
                    for (ta in TextAlignment.values()) {
                        rw.part.updatePedalAssign(ta, rw.part.getPedalAssignOf(ta).possibleValues.last() as ControlChange2)
                    }

                    // Utility
                    rw.utility.brilliance.setValue(rw.utility.brilliance.possibleValues.last())
                    // The brilliance user bands go to their range end.
                    rw.utility.brillianceUserLow.setValue(rw.utility.brillianceUserLow.range.endInclusive.toLong())
                    rw.utility.brillianceUserMid.setValue(rw.utility.brillianceUserMid.range.endInclusive.toLong())
                    rw.utility.brillianceUserHigh.setValue(rw.utility.brillianceUserHigh.range.endInclusive.toLong())
                    rw.utility.scaleTuneType.setValue(rw.utility.scaleTuneType.possibleValues.last())
                    rw.utility.scaleTuneBaseNote.setValue(rw.utility.scaleTuneBaseNote.possibleValues.last())
                    rw.utility.speakerMode.setValue(rw.utility.speakerMode.possibleValues.last())
                    // The binaural and stereophonic optimizer switches go on.
                    rw.utility.binauralOnOff.value = true
                    rw.utility.stereophonicOptimizerOnOff.value = true
                    rw.utility.soundCollectionEQ.setValue(rw.utility.soundCollectionEQ.possibleValues.last())
                    rw.utility.keyboardTranspose.setValue(rw.utility.keyboardTranspose.range.endInclusive.toLong())
                    rw.utility.masterTranspose.setValue(rw.utility.masterTranspose.range.endInclusive.toLong())
                    // Master tune takes its last step.
                    rw.utility.masterTune.setValue(rw.utility.masterTune.getPossibleValues().last())
                    // Here the last preset is held in a local and checked with an if rather than
                    // let. The effect is the same as in pattern 1: with no selectable presets,
                    // every master EQ band is left untouched.
                    val eqPreset = rw.utility.masterEQ.selectableMEQs.lastOrNull()
                    if (eqPreset != null) {
                        // The same !! rules apply here: a missing band or an unmapped frequency
                        // code throws at this point.
                        rw.utility.masterEQ.bandValues[EqBand.Band1]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.mastereqFreqBand1)!!
                        )
                        rw.utility.masterEQ.bandValues[EqBand.Band2]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.mastereqFreqBand2)!!
                        )
                        rw.utility.masterEQ.bandValues[EqBand.Band3]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.mastereqFreqBand3)!!
                        )
                        rw.utility.masterEQ.bandValues[EqBand.Band4]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.mastereqFreqBand4)!!
                        )
                        rw.utility.masterEQ.bandValues[EqBand.Band5]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.mastereqFreqBand5)!!
                        )
                        // All five gains are copied from the last preset.
                        rw.utility.masterEQ.bandValues[EqBand.Band1]!!.gain.setValue(eqPreset.mastereqGainBand1)
                        rw.utility.masterEQ.bandValues[EqBand.Band2]!!.gain.setValue(eqPreset.mastereqGainBand2)
                        rw.utility.masterEQ.bandValues[EqBand.Band3]!!.gain.setValue(eqPreset.mastereqGainBand3)
                        rw.utility.masterEQ.bandValues[EqBand.Band4]!!.gain.setValue(eqPreset.mastereqGainBand4)
                        rw.utility.masterEQ.bandValues[EqBand.Band5]!!.gain.setValue(eqPreset.mastereqGainBand5)
                        // Again Q is copied only for bands 2 to 4. Bands 1 and 5 keep their
                        // previous Q.
                        rw.utility.masterEQ.bandValues[EqBand.Band2]!!.q.setValue(eqPreset.mastereqQBand2)
                        rw.utility.masterEQ.bandValues[EqBand.Band3]!!.q.setValue(eqPreset.mastereqQBand3)
                        rw.utility.masterEQ.bandValues[EqBand.Band4]!!.q.setValue(eqPreset.mastereqQBand4)
                    }
                    // The speaker EQ gains take their last step.
                    rw.utility.speakerEQGainBand1.setValue(rw.utility.speakerEQGainBand1.getPossibleValues().last())
                    rw.utility.speakerEQGainBand2.setValue(rw.utility.speakerEQGainBand2.getPossibleValues().last())
                    rw.utility.speakerEQGainBand3.setValue(rw.utility.speakerEQGainBand3.getPossibleValues().last())
                    rw.utility.auxInNoiseGateOnOff.value = true
                    rw.utility.soundBoostOnOff.value = true
                    rw.utility.soundBoostType.setValue(rw.utility.soundBoostType.possibleValues.last())
                    // The master EQ type and its user bands go to their top values, regardless of
                    // whether a preset was copied.
                    rw.utility.masterEQType.setValue(rw.utility.masterEQType.possibleValues.last())
                    rw.utility.masterEQTypeUserLow.setValue(rw.utility.masterEQTypeUserLow.range.endInclusive.toLong())
                    rw.utility.masterEQTypeUserMid.setValue(rw.utility.masterEQTypeUserMid.range.endInclusive.toLong())
                    rw.utility.masterEQTypeUserHigh.setValue(rw.utility.masterEQTypeUserHigh.range.endInclusive.toLong())
                    rw.utility.wallEQ.value = true
                    rw.utility.auxOutVolumeFix.setValue(rw.utility.auxOutVolumeFix.possibleValues.last())
                    // The limiter and IAC switches go on, and their limit point and depth go to
                    // range end.
                    rw.utility.volumeLimiter.value = true
                    rw.utility.volumeLimitPoint.setValue(rw.utility.volumeLimitPoint.range.endInclusive.toLong())
                    rw.utility.iacOnOff.value = true
                    rw.utility.iacDepth.setValue(rw.utility.iacDepth.range.endInclusive.toLong())
                    rw.utility.dependsOnMainVoice.value = true
                    rw.utility.trsVolume.setValue(rw.utility.trsVolume.range.endInclusive.toLong())
                    rw.utility.micNoiseGateOnOff.value = true
                    // lastOrNull is used with the same default-construct fallback as pattern 1,
                    // and the vocal harmony on the next line follows it too.
                    rw.utility.setMic(rw.utility.selectableMics.lastOrNull() ?: Mic())
                    rw.utility.setVocalHarmony(rw.utility.selectableVocalHarmonys.lastOrNull() ?: VocalHarmony())
                    rw.utility.micVocalHarmonyOnOff.value = true
                    rw.utility.micVocalEffectOnOff.value = true
                    rw.utility.leadVocalVolume.setValue(rw.utility.leadVocalVolume.range.endInclusive.toLong())
                    rw.utility.harmonyVolume.setValue(rw.utility.harmonyVolume.range.endInclusive.toLong())
                    // The aux pedal polarity and auto power-off take their last choices.
                    rw.utility.auxPedalPolarity.setValue(rw.utility.auxPedalPolarity.possibleValues.last())
                    rw.utility.autoPowerOff.setValue(rw.utility.autoPowerOff.possibleValues.last())
                    // The pedal switches are turned on, and the half-pedal points go to their
                    // range end.
                    rw.utility.pedalState.getPedalTurnScore().value = true
                    rw.utility.pedalState.getHalfPedalPointSustain().setValue(rw.utility.pedalState.getHalfPedalPointSustain().range.endInclusive.toLong())
                    rw.utility.pedalState.getHalfPedalPointSoft().setValue(rw.utility.pedalState.getHalfPedalPointSoft().range.endInclusive.toLong())
                    rw.utility.pedalState.getArticulation1().main.value = true
                    rw.utility.pedalState.getArticulation1().layer.value = true
                    rw.utility.pedalState.getArticulation1().left.value = true
                    rw.utility.pedalState.getArticulation2().main.value = true
                    rw.utility.pedalState.getArticulation2().layer.value = true
                    rw.utility.pedalState.getArticulation2().left.value = true
                    // The volume pedal's six targets are all switched on.
                    rw.utility.pedalState.getVolumeSetting().mainLayerLeft.main.value = true
                    rw.utility.pedalState.getVolumeSetting().mainLayerLeft.layer.value = true
                    rw.utility.pedalState.getVolumeSetting().mainLayerLeft.left.value = true
                    rw.utility.pedalState.getVolumeSetting().mic.value = true
                    rw.utility.pedalState.getVolumeSetting().style.value = true
                    rw.utility.pedalState.getVolumeSetting().song.value = true
                    rw.utility.pedalState.getSustainSetting().main.value = true
                    rw.utility.pedalState.getSustainSetting().layer.value = true
                    rw.utility.pedalState.getSustainSetting().left.value = true
                    rw.utility.pedalState.getSostenuto().main.value = true
                    rw.utility.pedalState.getSostenuto().layer.value = true
                    rw.utility.pedalState.getSostenuto().left.value = true
                    rw.utility.pedalState.getSoftSetting().mainLayerLeft.main.value = true
                    rw.utility.pedalState.getSoftSetting().mainLayerLeft.layer.value = true
                    rw.utility.pedalState.getSoftSetting().mainLayerLeft.left.value = true
                    // The soft pedal depth goes to its range end.
                    rw.utility.pedalState.getSoftSetting().depth.setValue(rw.utility.pedalState.getSoftSetting().depth.range.endInclusive.toLong())
                    rw.utility.pedalState.getGlideSetting().mainLayerLeft.main.value = true
                    rw.utility.pedalState.getGlideSetting().mainLayerLeft.layer.value = true
                    rw.utility.pedalState.getGlideSetting().mainLayerLeft.left.value = true
                    // This is the nested glide range again, now set to its upper bound.
                    rw.utility.pedalState.getGlideSetting().range.setValue(rw.utility.pedalState.getGlideSetting().range.range.endInclusive.toLong())
                    // Each upDown entry is rebuilt with the last of its possible values.
                    rw.utility.pedalState.getGlideSetting().upDown = rw.utility.pedalState.getGlideSetting().upDown.mapValues { (_, value) ->
                        EnumValue.create(
                            possibleValues = value.possibleValues,
                            value = value.possibleValues.last(),
                            defaultValue = value.defaultValue
                        )
                    }.toMutableMap()
                    // The onSpeed entries become new LongValue objects at their range end.
                    rw.utility.pedalState.getGlideSetting().onSpeed = rw.utility.pedalState.getGlideSetting().onSpeed.mapValues { (_, value) ->
                        LongValue(
                            range = value.range,
                            value = value.range.endInclusive.toLong(),
                            defaultValue = value.defaultValue
                        )
                    }.toMutableMap()
                    // The offSpeed entries are rebuilt at their range end in the same way.
                    rw.utility.pedalState.getGlideSetting().offSpeed = rw.utility.pedalState.getGlideSetting().offSpeed.mapValues { (_, value) ->
                        LongValue(
                            range = value.range,
                            value = value.range.endInclusive.toLong(),
                            defaultValue = value.defaultValue
                        )
                    }.toMutableMap()
                    rw.utility.pedalState.getPortamento().main.value = true
                    rw.utility.pedalState.getPortamento().layer.value = true
                    rw.utility.pedalState.getPortamento().left.value = true
                    rw.utility.pedalState.getPitchBendSetting().getMainLayerLeft().main.value = true
                    rw.utility.pedalState.getPitchBendSetting().getMainLayerLeft().layer.value = true
                    rw.utility.pedalState.getPitchBendSetting().getMainLayerLeft().left.value = true
                    rw.utility.pedalState.getPitchBendSetting().getRange().setValue(rw.utility.pedalState.getPitchBendSetting().getRange().range.endInclusive.toLong())
                    // The pitch-bend upDown map is rebuilt with the last options and passed back
                    // through setUpDown.
                    rw.utility.pedalState.getPitchBendSetting().setUpDown(rw.utility.pedalState.getPitchBendSetting().getUpDown().mapValues { (_, value) ->
                        EnumValue.create(
                            possibleValues = value.possibleValues,
                            value = value.possibleValues.last(),
                            defaultValue = value.defaultValue
                        )
                    }.toMutableMap())
                    // The twelve modulation switches go on.
                    rw.utility.pedalState.getModulation().main.value = true
                    rw.utility.pedalState.getModulation().layer.value = true
                    rw.utility.pedalState.getModulation().left.value = true
                    rw.utility.pedalState.getModulationMinus().main.value = true
                    rw.utility.pedalState.getModulationMinus().layer.value = true
                    rw.utility.pedalState.getModulationMinus().left.value = true
                    rw.utility.pedalState.getModulationAlt().main.value = true
                    rw.utility.pedalState.getModulationAlt().layer.value = true
                    rw.utility.pedalState.getModulationAlt().left.value = true
                    rw.utility.pedalState.getModulationMinusAlt().main.value = true
                    rw.utility.pedalState.getModulationMinusAlt().layer.value = true
                    rw.utility.pedalState.getModulationMinusAlt().left.value = true
                    rw.utility.pedalState.getEffectVariationOnOff().main.value = true
                    rw.utility.pedalState.getEffectVariationOnOff().layer.value = true
                    rw.utility.pedalState.getEffectVariationOnOff().left.value = true
                    rw.utility.pedalState.getVibeRotorOnOff().main.value = true
                    rw.utility.pedalState.getVibeRotorOnOff().layer.value = true
                    rw.utility.pedalState.getVibeRotorOnOff().left.value = true
                    // The organ rotary switches are the final writes of pattern 2.
                    rw.utility.pedalState.getOrganRotarySlowFast().main.value = true
                    rw.utility.pedalState.getOrganRotarySlowFast().layer.value = true
                    rw.utility.pedalState.getOrganRotarySlowFast().left.value = true
                }
            }
        ).ignoreElement()
    }

    /**
     * Picks the first song. songs.first() throws NoSuchElementException on an empty list, and
     * because this runs inside map, RxJava delivers it as an error of the Single, which then fails
     * the build's zip.
     */
    private object FirstSongSelector : Function<List<PresetMIDISong>, PresetMIDISong> {
        override fun apply(songs: List<PresetMIDISong>): PresetMIDISong {
            return songs.first()
        }
    }

    /**
     * Picks the last song. An empty list errors the Single through the same route as
     * FirstSongSelector.
     */
    private object LastSongSelector : Function<List<PresetMIDISong>, PresetMIDISong> {
        override fun apply(songs: List<PresetMIDISong>): PresetMIDISong {
            return songs.last()
        }
    }

    /**
     * An identity mapping: the voice repository already emits Optional<Voice>, so the item passes
     * through unchanged.
     */
    private object VoiceToOptional : Function<Optional<Voice>, Optional<Voice>> {
        /**
         * Pass through [voice].
         * @param voice the item
         * @return [voice]
         */
        override fun apply(voice: Optional<Voice>): Optional<Voice> {
            return voice
        }
    }

    /**
     * Wraps a found piano so that both branches of findPiano have the type
     * Single<Optional<Piano>>. The empty branch is built directly in findPiano without a lookup.
     */
    private object PianoToOptional : Function<Piano, Optional<Piano>> {
        /**
         * Convert a [Piano] object to an [Optional<Piano>].
         * @param piano the piano object
         * @return [Optional.of] [piano]
         */
        override fun apply(piano: Piano): Optional<Piano> {
            return Optional.of<Piano>(piano)
        }
    }

    /**
     * Piano availability is tied to the main keyboard part. When the spec makes that part
     * unavailable, no repository call is made and a Single of an empty Optional is returned.
     * Otherwise the lookup goes through find, where a null piano becomes an error instead of an
     * empty Optional.
     */
    private fun findPiano(id: Long): Single<Optional<Piano>> {
        // The state is read once, when the method is called, not when the returned Single is
        // subscribed.
        val state = this.store.state
        if (!KeyboardMain.isAvailable(state.spec)) {
            return Single.just(Optional.empty())
        }
        return this.pianoRepo.find(id)
            .map(PianoToOptional)
    }

    /**
     * Has the same shape as findPiano, but the given part's own availability decides whether the
     * voice repository is queried. Parts other than main, layer and left always fail that check,
     * so they always get an empty Optional.
     */
    private fun findVoice(id: Long, keyboardPart: KeyboardPart): Single<Optional<Voice>> {
        val state = this.store.state
        if (!keyboardPart.isAvailable(state.spec)) {
            return Single.just(Optional.empty())
        }
        return this.voiceRepo.getDataById(id)
            .map(VoiceToOptional)
    }

    /**
     * The chain is query, then region filter, then LastSongSelector. If the filter leaves no
     * songs, the selector errors the Single.
     */
    private fun findLastPresetMIDI(): Single<PresetMIDISong> {
        // The category comes from the end of the presetSongMajorCategories list, read at build time. last() throws on
        // an empty list before any query runs.
        return presetMIDIRepo
            .getByMajorCategory(store.state.song.presetSongMajorCategories.last())
            .map(object : Function<List<PresetMIDISong>, List<PresetMIDISong>> {
                // The instrument region is read when the repository's list arrives, not when
                // findLastPresetMIDI was called, so a region change in between is seen here.
                override fun apply(songs: List<PresetMIDISong>): List<PresetMIDISong> {
                    return RegionFilter.filterByRegion(
                        songs, this@PatternLoader.store.state.connection.instrumentRegion
                    )
                }
            })
            .map(LastSongSelector)
    }

    /**
     * Same chain as findLastPresetMIDI, ending in FirstSongSelector, so an empty filtered list
     * errors the Single.
     */
    private fun findFirstPresetMIDI(): Single<PresetMIDISong> {
        // The category comes from the start of the presetSongMajorCategories list, read at build time. first() throws
        // on an empty list.
        return presetMIDIRepo
            .getByMajorCategory(store.state.song.presetSongMajorCategories.first())
            .map(object : Function<List<PresetMIDISong>, List<PresetMIDISong>> {
                // The region here is also read when the list arrives, not when the method was
                // called.
                override fun apply(songs: List<PresetMIDISong>): List<PresetMIDISong> {
                    return RegionFilter.filterByRegion(
                        songs, this@PatternLoader.store.state.connection.instrumentRegion
                    )
                }
            })
            .map(FirstSongSelector)
    }
}

/**
 * Adapts the piano repository to a Single<Piano>. The item from observeVoiceById is forced
 * non-null with !!, so a null item throws NullPointerException inside map and reaches subscribers
 * as an error.
 */
private fun PianoRepository.find(id: Long): Single<Piano> = observeVoiceById(id).map { it!! }

// A keyboard part takes a voice when the spec offers its voice or its voice number (as ChangePartVoice checks it).
private fun KeyboardPart.isAvailable(spec: app.settings7.AbilitySpec): Boolean = when (this) {
    // Main is available when either its voice toggle or its voice-number toggle is anything other
    // than No. Only a spec with both set to No makes findVoice and findPiano skip the repositories
    // for it.
    KeyboardMain -> spec.mainVoiceToggle != app.settings7.MainVoiceToggle.No || spec.mainVoiceNumberToggle != app.settings7.MainVoiceNumberToggle.No
    // The left part uses the same either-toggle rule with its own two toggles.
    KeyboardLeft -> spec.leftVoiceToggle != app.settings7.LeftVoiceToggle.No || spec.leftVoiceNumberToggle != app.settings7.LeftVoiceNumberToggle.No
    // Layer availability reads timbreToggle for its voice, paired with the layer voice-number
    // toggle.
    KeyboardLayer -> spec.timbreToggle != app.settings7.TimbreToggle.No || spec.layerVoiceNumberToggle != app.settings7.LayerVoiceNumberToggle.No
    else -> false
}

// UtilityState
private fun app.entity.UtilityState.setVocalHarmony(value: VocalHarmony) { vocalHarmony = value }

// A master EQ band's center frequency
private fun app.entity.MasterEQBandValues.setCenterFrequency(value: CenterFrequency) { centerFrequency = value }
