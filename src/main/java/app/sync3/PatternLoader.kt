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
        // Combines the style, three voices, the first preset MIDI song and the piano into a single
        // store update. If the song lookup fails, nothing is dispatched. Missing style, voices or
        // piano only arrive as null values.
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
                    rw.style.synchroStartWaiting.value = false
                    // Each list setting takes its first entry. first() throws
                    // NoSuchElementException if a list is empty, which aborts the update block.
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
                    // Both patterns use PresetMIDIPlay mode, so the song chosen below is a preset
                    // MIDI song.
                    rw.song.songMode = SessionMode.PresetMIDIPlay
                    rw.song.abRepeatMode = PedalAssignMode.Off
                    // Clears the range to match PedalAssignMode.Off set just above.
                    rw.song.abRepeatRange = null
                    // Pattern 1 writes 0.5f here and pattern 2 writes 1.5f.
                    rw.song.midiRelativeTempo = 0.5f
                    // Uses the range's lower bound converted to Long. For a range of 0..127, this
                    // stores 0.
                    rw.song.midiTranspose.setValue(rw.song.midiTranspose.range.start.toLong())
                    rw.song.partOnMap.put(SongPart.Right, false)
                    rw.song.partOnMap.put(SongPart.Left, false)
                    rw.song.partOnMap.put(SongPart.Backing, false)
                    rw.song.guideOnOff = false
                    rw.song.streamLights.value = false
                    rw.song.streamLightsSpeed.setValue(rw.song.streamLightsSpeed.possibleValues.first())
                    rw.song.guideLamp.value = false
                    rw.song.guideLampTiming.setValue(rw.song.guideLampTiming.possibleValues.first())
                    rw.song.midiSongGuideType.setValue(rw.song.midiSongGuideType.possibleValues.first())
                    rw.song.midiSongQuickStart.value = false
                    rw.song.partChannelAuto.value = false
                    // The channel is written only when the spec reports LigatureFlag.Yes.
                    // Otherwise it keeps its current value. Pattern 2 uses Ch15 here.
                    if (rw.spec.ligatureFlag == LigatureFlag.Yes) {
                        rw.song.rightPartChannel.setValue(MidiInputChannel.FACTORY.fromMidiChannel(MIDIChannel.Ch01))
                    }
                    // Written only when the spec reports FocusFlag.Yes. Pattern 2 uses Ch16
                    // instead of Ch02.
                    if (rw.spec.focusFlag == FocusFlag.Yes) {
                        rw.song.leftPartChannel.setValue(MidiInputChannel.FACTORY.fromMidiChannel(MIDIChannel.Ch02))
                    }

                    // Metronome
                    rw.metronome.timeSignature.setValue(Beat2)
                    rw.metronome.metronomeVolume.setValue(rw.metronome.metronomeVolume.range.start.toLong())
                    rw.metronome.metronomeSound.setValue(rw.metronome.metronomeSound.possibleValues.first())
                    rw.metronome.systemTempo.setValue(rw.metronome.systemTempo.range.start.toLong())

                    // Rhythm
                    rw.rhythm.rhythmIndex = 0L
                    rw.rhythm.metronomeRhythmVolume.setValue(rw.rhythm.metronomeRhythmVolume.range.start.toLong())
                    rw.rhythm.playBass.value = false
                    rw.rhythm.playIntroSection.value = false
                    rw.rhythm.playEndingSection.value = false
                    rw.rhythm.useSynchroStart.value = false
                    rw.rhythm.recordingRhythm.value = false

                    // Piano
                    rw.piano.setPiano(if (voice1Local != null) pianoLocal else null)
                    rw.piano.lidPosition.setValue(rw.piano.lidPosition.possibleValues.first())
                    rw.piano.vrm.value = false
                    rw.piano.stringResonance.setValue(rw.piano.stringResonance.range.start.toLong())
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
                    // Each entry is rebuilt with its value set to the first step, keeping its
                    // possible steps and default. The result goes into a new mutable map that
                    // replaces the old one. first() throws if any step list is empty.
                    rw.piano.eachKeySetting.tuneValues = rw.piano.eachKeySetting.tuneValues.mapValues { (_, value) ->
                        StepValue.create(
                            possibleValues = value.getPossibleValues(),
                            value = value.getPossibleValues().first(),
                            defaultValue = value.getDefault()
                        )
                    }.toMutableMap()
                    // Same rebuild applied to the second map: each value goes to its first step,
                    // with the default unchanged.
                    rw.piano.eachKeySetting.volumeValues = rw.piano.eachKeySetting.volumeValues.mapValues { (_, value) ->
                        StepValue.create(
                            possibleValues = value.getPossibleValues(),
                            value = value.getPossibleValues().first(),
                            defaultValue = value.getDefault()
                        )
                    }.toMutableMap()

                    // Voice
                    rw.voice.vrmReverbDepth.setValue(rw.voice.vrmReverbDepth.range.start.toLong())
                    rw.voice.reverb.value = rw.voice.reverb.selectableValues.first()
                    rw.voice.splitpointLeft.setValue(rw.voice.splitpointLeft.possibleValues.first())
                    rw.voice.keyboardOctave.setValue(rw.voice.keyboardOctave.range.start.toLong())

                    // Part
                    rw.part.putVoice(KeyboardMain, voice1Local)
                    rw.part.putVoice(KeyboardLayer, voice2Local)
                    rw.part.putVoice(KeyboardLeft, voice3Local)
                    // Each KeyboardPart.Parts list chooses which parts a setting applies to. Parts
                    // not in the list keep their current value.
                    for (part in KeyboardPart.Parts.octaveParts()) {
                        rw.part.setOctaveLevel(part, rw.part.getOctaveOf(part).range.start.toLong())
                    }
                    for (part in KeyboardPart.Parts.onOffParts()) {
                        rw.part.setOnOffState(part, false)
                    }
                    for (part in KeyboardPart.Parts.reverbDepthParts()) {
                        rw.part.setReverbDepthLevel(part, rw.part.getReverbDepthOf(part).range.start.toLong())
                    }
                    for (part in KeyboardPart.Parts.panParts()) {
                        rw.part.setPanLevel(part, rw.part.getPanOf(part).range.start.toLong())
                    }
                    for (part in KeyboardPart.Parts.volumeParts()) {
                        rw.part.setVolumeLevel(part, rw.part.getVolumeOf(part).range.start.toLong())
                    }
                    // Covers every TextAlignment value, so adding an enum constant automatically
                    // includes it here.
                    for (ta in TextAlignment.values()) {
                        rw.part.updatePedalAssign(ta, rw.part.getPedalAssignOf(ta).possibleValues.first() as ControlChange2)
                    }

                    // Utility
                    rw.utility.j().l(rw.utility.j().g().first())
                    rw.utility.l().o(rw.utility.l().h().start.toLong())
                    rw.utility.m().o(rw.utility.m().h().start.toLong())
                    rw.utility.k().o(rw.utility.k().h().start.toLong())
                    rw.utility.N().l(rw.utility.N().g().first())
                    rw.utility.M().l(rw.utility.M().g().first())
                    rw.utility.W().l(rw.utility.W().g().first())
                    rw.utility.i().f(false)
                    rw.utility.X().f(false)
                    rw.utility.S().l(rw.utility.S().g().first())
                    rw.utility.v().o(rw.utility.v().h().start.toLong())
                    rw.utility.D().o(rw.utility.D().h().start.toLong())
                    rw.utility.E().q(rw.utility.E().h().first())
                    // EQ bands change only when at least one preset exists. Otherwise every band
                    // keeps its current frequency, gain and q. Inside the block, each `!!` throws
                    // if a band is missing from the map or a preset code has no matching
                    // CenterFrequency.
                    rw.utility.y().h().firstOrNull()?.let { eqPreset ->
                        rw.utility.y().c()[EqBand.Band1]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.e())!!
                        )
                        rw.utility.y().c()[EqBand.Band2]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.f())!!
                        )
                        rw.utility.y().c()[EqBand.Band3]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.g())!!
                        )
                        rw.utility.y().c()[EqBand.Band4]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.h())!!
                        )
                        rw.utility.y().c()[EqBand.Band5]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.i())!!
                        )
                        // Gains are written after all five center frequencies.
                        rw.utility.y().c()[EqBand.Band1]!!.gain.o(eqPreset.j())
                        rw.utility.y().c()[EqBand.Band2]!!.gain.o(eqPreset.k())
                        rw.utility.y().c()[EqBand.Band3]!!.gain.o(eqPreset.l())
                        rw.utility.y().c()[EqBand.Band4]!!.gain.o(eqPreset.m())
                        rw.utility.y().c()[EqBand.Band5]!!.gain.o(eqPreset.n())
                        // Only Bands 2 to 4 receive a q value. Band1 and Band5 keep theirs.
                        rw.utility.y().c()[EqBand.Band2]!!.q.o(eqPreset.o())
                        rw.utility.y().c()[EqBand.Band3]!!.q.o(eqPreset.p())
                        rw.utility.y().c()[EqBand.Band4]!!.q.o(eqPreset.q())
                    }
                    rw.utility.T().q(rw.utility.T().h().first())
                    rw.utility.U().q(rw.utility.U().h().first())
                    rw.utility.V().q(rw.utility.V().h().first())
                    rw.utility.e().f(false)
                    rw.utility.Q().f(false)
                    rw.utility.R().l(rw.utility.R().g().first())
                    rw.utility.z().l(rw.utility.z().g().first())
                    rw.utility.B().o(rw.utility.B().h().start.toLong())
                    rw.utility.C().o(rw.utility.C().h().start.toLong())
                    rw.utility.A().o(rw.utility.A().h().start.toLong())
                    rw.utility.c0().f(false)
                    rw.utility.f().l(rw.utility.f().g().first())
                    rw.utility.b0().f(false)
                    rw.utility.a0().o(rw.utility.a0().h().start.toLong())
                    rw.utility.u().f(false)
                    rw.utility.t().o(rw.utility.t().h().start.toLong())
                    rw.utility.o().f(false)
                    rw.utility.Y().o(rw.utility.Y().h().start.toLong())
                    rw.utility.H().f(false)
                    // If the list is empty, a default-constructed Mic is stored, so this step
                    // never fails on an empty list.
                    rw.utility.setMic(rw.utility.O().firstOrNull() ?: Mic())
                    // Falls back to a default-constructed VocalHarmony when the list is empty.
                    rw.utility.setVocalHarmony(rw.utility.P().firstOrNull() ?: VocalHarmony())
                    rw.utility.J().f(false)
                    rw.utility.I().f(false)
                    rw.utility.x().o(rw.utility.x().h().start.toLong())
                    rw.utility.s().o(rw.utility.s().h().start.toLong())
                    rw.utility.g().l(rw.utility.g().g().first())
                    rw.utility.d().l(rw.utility.d().g().first())
                    // Pattern 1 sets every flag in this group to false, and pattern 2 mirrors each
                    // one with true. Any flag added to one pattern should also be added to the
                    // other.
                    rw.utility.L().o().f(false)
                    rw.utility.L().h().o(rw.utility.L().h().h().start.toLong())
                    rw.utility.L().g().o(rw.utility.L().g().h().start.toLong())
                    rw.utility.L().c().e().f(false)
                    rw.utility.L().c().c().f(false)
                    rw.utility.L().c().d().f(false)
                    rw.utility.L().d().e().f(false)
                    rw.utility.L().d().c().f(false)
                    rw.utility.L().d().d().f(false)
                    rw.utility.L().v().c().e().f(false)
                    rw.utility.L().v().c().c().f(false)
                    rw.utility.L().v().c().d().f(false)
                    rw.utility.L().v().d().f(false)
                    rw.utility.L().v().f().f(false)
                    rw.utility.L().v().e().f(false)
                    rw.utility.L().t().e().f(false)
                    rw.utility.L().t().c().f(false)
                    rw.utility.L().t().d().f(false)
                    rw.utility.L().s().e().f(false)
                    rw.utility.L().s().c().f(false)
                    rw.utility.L().s().d().f(false)
                    rw.utility.L().r().d().e().f(false)
                    rw.utility.L().r().d().c().f(false)
                    rw.utility.L().r().d().d().f(false)
                    rw.utility.L().r().c().o(rw.utility.L().r().c().h().start.toLong())
                    rw.utility.L().f().c().e().f(false)
                    rw.utility.L().f().c().c().f(false)
                    rw.utility.L().f().c().d().f(false)
                    rw.utility.L().f().f().o(rw.utility.L().f().f().h().start.toLong())
                    // Each EnumValue is recreated at its first option. The default and the option
                    // list are kept. The map is copied, not edited in place.
                    rw.utility.L().f().l(rw.utility.L().f().g().mapValues { (_, value) ->
                        EnumValue.create(
                            possibleValues = value.g(),
                            value = value.g().first(),
                            defaultValue = value.e()
                        )
                    }.toMutableMap())
                    // Each LongValue is recreated at the lower bound of its range, keeping the
                    // range and default. For a range of -12..12, the value becomes -12.
                    rw.utility.L().f().j(rw.utility.L().f().e().mapValues { (_, value) ->
                        LongValue(
                            range = value.h(),
                            value = value.h().start.toLong(),
                            defaultValue = value.d()
                        )
                    }.toMutableMap())
                    // Same reset to the range's lower bound for the second LongValue map.
                    rw.utility.L().f().i(rw.utility.L().f().d().mapValues { (_, value) ->
                        LongValue(
                            range = value.h(),
                            value = value.h().start.toLong(),
                            defaultValue = value.d()
                        )
                    }.toMutableMap())
                    rw.utility.L().q().e().f(false)
                    rw.utility.L().q().c().f(false)
                    rw.utility.L().q().d().f(false)
                    rw.utility.L().p().c().e().f(false)
                    rw.utility.L().p().c().c().f(false)
                    rw.utility.L().p().c().d().f(false)
                    rw.utility.L().p().d().o(rw.utility.L().p().d().h().start.toLong())
                    rw.utility.L().p().h(rw.utility.L().p().e().mapValues { (_, value) ->
                        EnumValue.create(
                            possibleValues = value.g(),
                            value = value.g().first(),
                            defaultValue = value.e()
                        )
                    }.toMutableMap())
                    rw.utility.L().i().e().f(false)
                    rw.utility.L().i().c().f(false)
                    rw.utility.L().i().d().f(false)
                    rw.utility.L().k().e().f(false)
                    rw.utility.L().k().c().f(false)
                    rw.utility.L().k().d().f(false)
                    rw.utility.L().j().e().f(false)
                    rw.utility.L().j().c().f(false)
                    rw.utility.L().j().d().f(false)
                    rw.utility.L().l().e().f(false)
                    rw.utility.L().l().c().f(false)
                    rw.utility.L().l().d().f(false)
                    rw.utility.L().e().e().f(false)
                    rw.utility.L().e().c().f(false)
                    rw.utility.L().e().d().f(false)
                    rw.utility.L().u().e().f(false)
                    rw.utility.L().u().c().f(false)
                    rw.utility.L().u().d().f(false)
                    rw.utility.L().m().e().f(false)
                    rw.utility.L().m().c().f(false)
                    rw.utility.L().m().d().f(false)
                }
            }
        ).ignoreElement()
    }

    /**
     * Build pattern 2: sets most settings to their last or maximum value.
     */
    override fun buildPattern2(): Completable {
        // Combines five sources. There is no piano source, because pattern 2 always clears the
        // piano. Style id 99 and voice ids 9, 8 and 7 mirror pattern 1's ids 0, 0, 1 and 2.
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
                    rw.style.synchroStartWaiting.value = true
                    // last() throws NoSuchElementException on an empty list, the same as first()
                    // in pattern 1.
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
                    rw.song.songMode = SessionMode.PresetMIDIPlay
                    rw.song.abRepeatMode = PedalAssignMode.ABOn
                    // Pattern 2 pairs PedalAssignMode.ABOn with a real range from one-based
                    // positions (1, 1.0) to (10, 1.0). Pattern 1 pairs Off with a null range.
                    rw.song.abRepeatRange = ABRepeatRange.factory.create(MusicalPosition.fromOneBased(1L, 1.0), MusicalPosition.fromOneBased(10L, 1.0))
                    rw.song.midiRelativeTempo = 1.5f
                    // Uses the range's upper bound. For 0..127, this stores 127.
                    rw.song.midiTranspose.setValue(rw.song.midiTranspose.range.endInclusive.toLong())
                    rw.song.partOnMap.put(SongPart.Right, true)
                    rw.song.partOnMap.put(SongPart.Left, true)
                    rw.song.partOnMap.put(SongPart.Backing, true)
                    rw.song.guideOnOff = true
                    rw.song.streamLights.value = true
                    rw.song.streamLightsSpeed.setValue(rw.song.streamLightsSpeed.possibleValues.last())
                    rw.song.guideLamp.value = true
                    rw.song.guideLampTiming.setValue(rw.song.guideLampTiming.possibleValues.last())
                    rw.song.midiSongGuideType.setValue(rw.song.midiSongGuideType.possibleValues.last())
                    rw.song.midiSongQuickStart.value = true
                    rw.song.partChannelAuto.value = true
                    // Same spec gate as pattern 1, but it picks Ch15.
                    if (rw.spec.ligatureFlag == LigatureFlag.Yes) {
                        rw.song.rightPartChannel.setValue(MidiInputChannel.FACTORY.fromMidiChannel(MIDIChannel.Ch15))
                    }
                    // Same spec gate as pattern 1, but it picks Ch16.
                    if (rw.spec.focusFlag == FocusFlag.Yes) {
                        rw.song.leftPartChannel.setValue(MidiInputChannel.FACTORY.fromMidiChannel(MIDIChannel.Ch16))
                    }

                    // Metronome
                    rw.metronome.timeSignature.setValue(Beat6)
                    rw.metronome.metronomeVolume.setValue(rw.metronome.metronomeVolume.range.endInclusive.toLong())
                    rw.metronome.metronomeSound.setValue(rw.metronome.metronomeSound.possibleValues.last())
                    rw.metronome.systemTempo.setValue(rw.metronome.systemTempo.range.endInclusive.toLong())

                    // Rhythm
                    rw.rhythm.rhythmIndex = 10L
                    rw.rhythm.metronomeRhythmVolume.setValue(rw.rhythm.metronomeRhythmVolume.range.endInclusive.toLong())
                    rw.rhythm.playBass.value = true
                    rw.rhythm.playIntroSection.value = true
                    rw.rhythm.playEndingSection.value = true
                    rw.rhythm.useSynchroStart.value = true
                    rw.rhythm.recordingRhythm.value = true

                    // Piano
                    rw.piano.setPiano(null)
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
                    // Each entry moves to its last step, keeping possible steps and default.
                    // last() throws on an empty list.
                    rw.piano.eachKeySetting.tuneValues = rw.piano.eachKeySetting.tuneValues.mapValues { (_, value) ->
                        StepValue.create(
                            possibleValues = value.getPossibleValues(),
                            value = value.getPossibleValues().last(),
                            defaultValue = value.getDefault()
                        )
                    }.toMutableMap()
                    rw.piano.eachKeySetting.volumeValues = rw.piano.eachKeySetting.volumeValues.mapValues { (_, value) ->
                        StepValue.create(
                            possibleValues = value.getPossibleValues(),
                            value = value.getPossibleValues().last(),
                            defaultValue = value.getDefault()
                        )
                    }.toMutableMap()

                    // Voice
                    rw.voice.vrmReverbDepth.setValue(rw.voice.vrmReverbDepth.range.endInclusive.toLong())
                    rw.voice.reverb.value = rw.voice.reverb.selectableValues.last()
                    rw.voice.splitpointLeft.setValue(rw.voice.splitpointLeft.possibleValues.last())
                    rw.voice.keyboardOctave.setValue(rw.voice.keyboardOctave.range.endInclusive.toLong())

                    // Part
                    rw.part.putVoice(KeyboardMain, voice1Local)
                    rw.part.putVoice(KeyboardLayer, voice2Local)
                    rw.part.putVoice(KeyboardLeft, voice3Local)
                    for (part in KeyboardPart.Parts.octaveParts()) {
                        rw.part.setOctaveLevel(part, rw.part.getOctaveOf(part).range.endInclusive.toLong())
                    }
                    // Turns every listed part on. KeyboardLeft may be switched back off right
                    // after this loop.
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
                    for (part in KeyboardPart.Parts.reverbDepthParts()) {
                        rw.part.setReverbDepthLevel(part, rw.part.getReverbDepthOf(part).range.endInclusive.toLong())
                    }
                    for (part in KeyboardPart.Parts.panParts()) {
                        rw.part.setPanLevel(part, rw.part.getPanOf(part).range.endInclusive.toLong())
                    }
                    for (part in KeyboardPart.Parts.volumeParts()) {
                        rw.part.setVolumeLevel(part, rw.part.getVolumeOf(part).range.endInclusive.toLong())
                    }
                    for (ta in TextAlignment.values()) {
                        rw.part.updatePedalAssign(ta, rw.part.getPedalAssignOf(ta).possibleValues.last() as ControlChange2)
                    }

                    // Utility
                    rw.utility.j().l(rw.utility.j().g().last())
                    rw.utility.l().o(rw.utility.l().h().endInclusive.toLong())
                    rw.utility.m().o(rw.utility.m().h().endInclusive.toLong())
                    rw.utility.k().o(rw.utility.k().h().endInclusive.toLong())
                    rw.utility.N().l(rw.utility.N().g().last())
                    rw.utility.M().l(rw.utility.M().g().last())
                    rw.utility.W().l(rw.utility.W().g().last())
                    rw.utility.i().f(true)
                    rw.utility.X().f(true)
                    rw.utility.S().l(rw.utility.S().g().last())
                    rw.utility.v().o(rw.utility.v().h().endInclusive.toLong())
                    rw.utility.D().o(rw.utility.D().h().endInclusive.toLong())
                    rw.utility.E().q(rw.utility.E().h().last())
                    // Same EQ update as pattern 1, but using the last preset. It is skipped
                    // entirely when the preset list is empty.
                    val eqPreset = rw.utility.y().h().lastOrNull()
                    if (eqPreset != null) {
                        rw.utility.y().c()[EqBand.Band1]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.e())!!
                        )
                        rw.utility.y().c()[EqBand.Band2]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.f())!!
                        )
                        rw.utility.y().c()[EqBand.Band3]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.g())!!
                        )
                        rw.utility.y().c()[EqBand.Band4]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.h())!!
                        )
                        rw.utility.y().c()[EqBand.Band5]!!.setCenterFrequency(
                            CenterFrequency.fromCode(eqPreset.i())!!
                        )
                        rw.utility.y().c()[EqBand.Band1]!!.gain.o(eqPreset.j())
                        rw.utility.y().c()[EqBand.Band2]!!.gain.o(eqPreset.k())
                        rw.utility.y().c()[EqBand.Band3]!!.gain.o(eqPreset.l())
                        rw.utility.y().c()[EqBand.Band4]!!.gain.o(eqPreset.m())
                        rw.utility.y().c()[EqBand.Band5]!!.gain.o(eqPreset.n())
                        // Only Bands 2 to 4 get q here as well.
                        rw.utility.y().c()[EqBand.Band2]!!.q.o(eqPreset.o())
                        rw.utility.y().c()[EqBand.Band3]!!.q.o(eqPreset.p())
                        rw.utility.y().c()[EqBand.Band4]!!.q.o(eqPreset.q())
                    }
                    rw.utility.T().q(rw.utility.T().h().last())
                    rw.utility.U().q(rw.utility.U().h().last())
                    rw.utility.V().q(rw.utility.V().h().last())
                    rw.utility.e().f(true)
                    rw.utility.Q().f(true)
                    rw.utility.R().l(rw.utility.R().g().last())
                    rw.utility.z().l(rw.utility.z().g().last())
                    rw.utility.B().o(rw.utility.B().h().endInclusive.toLong())
                    rw.utility.C().o(rw.utility.C().h().endInclusive.toLong())
                    rw.utility.A().o(rw.utility.A().h().endInclusive.toLong())
                    rw.utility.c0().f(true)
                    rw.utility.f().l(rw.utility.f().g().last())
                    rw.utility.b0().f(true)
                    rw.utility.a0().o(rw.utility.a0().h().endInclusive.toLong())
                    rw.utility.u().f(true)
                    rw.utility.t().o(rw.utility.t().h().endInclusive.toLong())
                    rw.utility.o().f(true)
                    rw.utility.Y().o(rw.utility.Y().h().endInclusive.toLong())
                    rw.utility.H().f(true)
                    // Uses the last Mic, falling back to a default one when the list is empty.
                    rw.utility.setMic(rw.utility.O().lastOrNull() ?: Mic())
                    rw.utility.setVocalHarmony(rw.utility.P().lastOrNull() ?: VocalHarmony())
                    rw.utility.J().f(true)
                    rw.utility.I().f(true)
                    rw.utility.x().o(rw.utility.x().h().endInclusive.toLong())
                    rw.utility.s().o(rw.utility.s().h().endInclusive.toLong())
                    rw.utility.g().l(rw.utility.g().g().last())
                    rw.utility.d().l(rw.utility.d().g().last())
                    rw.utility.L().o().f(true)
                    rw.utility.L().h().o(rw.utility.L().h().h().endInclusive.toLong())
                    rw.utility.L().g().o(rw.utility.L().g().h().endInclusive.toLong())
                    rw.utility.L().c().e().f(true)
                    rw.utility.L().c().c().f(true)
                    rw.utility.L().c().d().f(true)
                    rw.utility.L().d().e().f(true)
                    rw.utility.L().d().c().f(true)
                    rw.utility.L().d().d().f(true)
                    rw.utility.L().v().c().e().f(true)
                    rw.utility.L().v().c().c().f(true)
                    rw.utility.L().v().c().d().f(true)
                    rw.utility.L().v().d().f(true)
                    rw.utility.L().v().f().f(true)
                    rw.utility.L().v().e().f(true)
                    rw.utility.L().t().e().f(true)
                    rw.utility.L().t().c().f(true)
                    rw.utility.L().t().d().f(true)
                    rw.utility.L().s().e().f(true)
                    rw.utility.L().s().c().f(true)
                    rw.utility.L().s().d().f(true)
                    rw.utility.L().r().d().e().f(true)
                    rw.utility.L().r().d().c().f(true)
                    rw.utility.L().r().d().d().f(true)
                    rw.utility.L().r().c().o(rw.utility.L().r().c().h().endInclusive.toLong())
                    rw.utility.L().f().c().e().f(true)
                    rw.utility.L().f().c().c().f(true)
                    rw.utility.L().f().c().d().f(true)
                    rw.utility.L().f().f().o(rw.utility.L().f().f().h().endInclusive.toLong())
                    rw.utility.L().f().l(rw.utility.L().f().g().mapValues { (_, value) ->
                        EnumValue.create(
                            possibleValues = value.g(),
                            value = value.g().last(),
                            defaultValue = value.e()
                        )
                    }.toMutableMap())
                    // Each LongValue is set to its range's upper bound. For -12..12 that is 12.
                    rw.utility.L().f().j(rw.utility.L().f().e().mapValues { (_, value) ->
                        LongValue(
                            range = value.h(),
                            value = value.h().endInclusive.toLong(),
                            defaultValue = value.d()
                        )
                    }.toMutableMap())
                    rw.utility.L().f().i(rw.utility.L().f().d().mapValues { (_, value) ->
                        LongValue(
                            range = value.h(),
                            value = value.h().endInclusive.toLong(),
                            defaultValue = value.d()
                        )
                    }.toMutableMap())
                    rw.utility.L().q().e().f(true)
                    rw.utility.L().q().c().f(true)
                    rw.utility.L().q().d().f(true)
                    rw.utility.L().p().c().e().f(true)
                    rw.utility.L().p().c().c().f(true)
                    rw.utility.L().p().c().d().f(true)
                    rw.utility.L().p().d().o(rw.utility.L().p().d().h().endInclusive.toLong())
                    rw.utility.L().p().h(rw.utility.L().p().e().mapValues { (_, value) ->
                        EnumValue.create(
                            possibleValues = value.g(),
                            value = value.g().last(),
                            defaultValue = value.e()
                        )
                    }.toMutableMap())
                    rw.utility.L().i().e().f(true)
                    rw.utility.L().i().c().f(true)
                    rw.utility.L().i().d().f(true)
                    rw.utility.L().k().e().f(true)
                    rw.utility.L().k().c().f(true)
                    rw.utility.L().k().d().f(true)
                    rw.utility.L().j().e().f(true)
                    rw.utility.L().j().c().f(true)
                    rw.utility.L().j().d().f(true)
                    rw.utility.L().l().e().f(true)
                    rw.utility.L().l().c().f(true)
                    rw.utility.L().l().d().f(true)
                    rw.utility.L().e().e().f(true)
                    rw.utility.L().e().c().f(true)
                    rw.utility.L().e().d().f(true)
                    rw.utility.L().u().e().f(true)
                    rw.utility.L().u().c().f(true)
                    rw.utility.L().u().d().f(true)
                    rw.utility.L().m().e().f(true)
                    rw.utility.L().m().c().f(true)
                    rw.utility.L().m().d().f(true)
                }
            }
        ).ignoreElement()
    }

    private object FirstSongSelector : Function<List<PresetMIDISong>, PresetMIDISong> {
        override fun apply(songs: List<PresetMIDISong>): PresetMIDISong {
            // Throws NoSuchElementException when the region-filtered list is empty, so the whole
            // pattern then fails instead of dispatching.
            return songs.first()
        }
    }

    private object LastSongSelector : Function<List<PresetMIDISong>, PresetMIDISong> {
        override fun apply(songs: List<PresetMIDISong>): PresetMIDISong {
            // Throws NoSuchElementException on an empty filtered list, the same as
            // FirstSongSelector.
            return songs.last()
        }
    }

    /**
     * Identity mapping. The repository already emits Optional<Voice>, so this only keeps the chain
     * in the same shape as findPiano.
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

    private object PianoToOptional : Function<Piano, Optional<Piano>> {
        /**
         * Convert a [Piano] object to an [Optional<Piano>].
         * @param piano the piano object
         * @return [Optional.of] [piano]
         */
        override fun apply(piano: Piano): Optional<Piano> {
            // Optional.of throws NullPointerException on null, so every piano emitted by the
            // repository must be non-null.
            return Optional.of<Piano>(piano)
        }
    }

    private fun findPiano(id: Long): Single<Optional<Piano>> {
        // The spec is read when the pattern is built, not when the sources emit.
        val state = this.store.state
        // Checks KeyboardMain availability, the same part voice1 uses. An unavailable main
        // keyboard yields an empty Optional without querying the repository, and pattern 1 then
        // stores a null piano.
        if (!KeyboardMain.isAvailable(state.spec)) {
            return Single.just(Optional.empty())
        }
        return this.pianoRepo.find(id)
            .map(PianoToOptional)
    }

    private fun findVoice(id: Long, keyboardPart: KeyboardPart): Single<Optional<Voice>> {
        val state = this.store.state
        // A part the spec does not support gets an empty Optional without a repository query. The
        // unwrap above turns it into null, and that null is what gets assigned to the part.
        if (!keyboardPart.isAvailable(state.spec)) {
            return Single.just(Optional.empty())
        }
        return this.voiceRepo.getDataById(id)
            .map(VoiceToOptional)
    }

    private fun findLastPresetMIDI(): Single<PresetMIDISong> {
        // The category comes from the end of the presetSongMajorCategories list, read at build time. last() throws on
        // an empty list before any query runs.
        return presetMIDIRepo
            .getByMajorCategory(store.state.song.presetSongMajorCategories.last())
            .map(object : Function<List<PresetMIDISong>, List<PresetMIDISong>> {
                override fun apply(songs: List<PresetMIDISong>): List<PresetMIDISong> {
                    // The region filter runs before the song is picked, so "last" means last among
                    // the songs left after filtering. The region is read from the store each time
                    // a list arrives.
                    return RegionFilter.filterByRegion(
                        songs, this@PatternLoader.store.state.connection.instrumentRegion
                    )
                }
            })
            .map(LastSongSelector)
    }

    private fun findFirstPresetMIDI(): Single<PresetMIDISong> {
        // The category comes from the start of the presetSongMajorCategories list, read at build time. first() throws
        // on an empty list.
        return presetMIDIRepo
            .getByMajorCategory(store.state.song.presetSongMajorCategories.first())
            .map(object : Function<List<PresetMIDISong>, List<PresetMIDISong>> {
                override fun apply(songs: List<PresetMIDISong>): List<PresetMIDISong> {
                    // Filtering happens before FirstSongSelector, so the first song is taken from
                    // the region-filtered list.
                    return RegionFilter.filterByRegion(
                        songs, this@PatternLoader.store.state.connection.instrumentRegion
                    )
                }
            })
            .map(FirstSongSelector)
    }
}

// The calls above name the states' members by the release build's shortened names: the shrinker
// gave each class's methods the names a, b, c, ... z, A ... Z, a0 ... in the alphabetical order of
// their own names (after two names of its own), so each name stands for the member below.

private fun PianoRepository.find(id: Long): Single<Piano> = observeVoiceById(id).map { it!! }

// A keyboard part takes a voice when the spec offers its voice or its voice number (as ChangePartVoice checks it).
private fun KeyboardPart.isAvailable(spec: app.settings7.AbilitySpec): Boolean = when (this) {
    KeyboardMain -> spec.mainVoiceToggle != app.settings7.MainVoiceToggle.No || spec.mainVoiceNumberToggle != app.settings7.MainVoiceNumberToggle.No
    KeyboardLeft -> spec.leftVoiceToggle != app.settings7.LeftVoiceToggle.No || spec.leftVoiceNumberToggle != app.settings7.LeftVoiceNumberToggle.No
    KeyboardLayer -> spec.timbreToggle != app.settings7.TimbreToggle.No || spec.layerVoiceNumberToggle != app.settings7.LayerVoiceNumberToggle.No
    else -> false
}

// The values
private fun EnumValue.e() = defaultValue
private fun EnumValue.g() = possibleValues
private fun EnumValue.l(value: Enum<*>) = setValue(value)
private fun app.model2.BoolValue.f(value: Boolean) { this.value = value }
private fun LongValue.d() = defaultValue
private fun LongValue.h() = range
private fun LongValue.o(value: Long) = setValue(value)
private fun StepValue.h() = getPossibleValues()
private fun StepValue.q(value: Number) = setValue(value)

// UtilityState
private fun app.entity.UtilityState.d() = autoPowerOff
private fun app.entity.UtilityState.e() = auxInNoiseGateOnOff
private fun app.entity.UtilityState.f() = auxOutVolumeFix
private fun app.entity.UtilityState.g() = auxPedalPolarity
private fun app.entity.UtilityState.i() = binauralOnOff
private fun app.entity.UtilityState.j() = brilliance
private fun app.entity.UtilityState.k() = brillianceUserHigh
private fun app.entity.UtilityState.l() = brillianceUserLow
private fun app.entity.UtilityState.m() = brillianceUserMid
private fun app.entity.UtilityState.o() = dependsOnMainVoice
private fun app.entity.UtilityState.s() = harmonyVolume
private fun app.entity.UtilityState.t() = iacDepth
private fun app.entity.UtilityState.u() = iacOnOff
private fun app.entity.UtilityState.v() = keyboardTranspose
private fun app.entity.UtilityState.x() = leadVocalVolume
private fun app.entity.UtilityState.y() = masterEQ
private fun app.entity.UtilityState.z() = masterEQType
private fun app.entity.UtilityState.A() = masterEQTypeUserHigh
private fun app.entity.UtilityState.B() = masterEQTypeUserLow
private fun app.entity.UtilityState.C() = masterEQTypeUserMid
private fun app.entity.UtilityState.D() = masterTranspose
private fun app.entity.UtilityState.E() = masterTune
private fun app.entity.UtilityState.H() = micNoiseGateOnOff
private fun app.entity.UtilityState.I() = micVocalEffectOnOff
private fun app.entity.UtilityState.J() = micVocalHarmonyOnOff
private fun app.entity.UtilityState.L() = pedalState
private fun app.entity.UtilityState.M() = scaleTuneBaseNote
private fun app.entity.UtilityState.N() = scaleTuneType
private fun app.entity.UtilityState.O() = selectableMics
private fun app.entity.UtilityState.P() = selectableVocalHarmonys
private fun app.entity.UtilityState.Q() = soundBoostOnOff
private fun app.entity.UtilityState.R() = soundBoostType
private fun app.entity.UtilityState.S() = soundCollectionEQ
private fun app.entity.UtilityState.T() = speakerEQGainBand1
private fun app.entity.UtilityState.U() = speakerEQGainBand2
private fun app.entity.UtilityState.V() = speakerEQGainBand3
private fun app.entity.UtilityState.W() = speakerMode
private fun app.entity.UtilityState.X() = stereophonicOptimizerOnOff
private fun app.entity.UtilityState.Y() = trsVolume
private fun app.entity.UtilityState.a0() = volumeLimitPoint
private fun app.entity.UtilityState.b0() = volumeLimiter
private fun app.entity.UtilityState.c0() = wallEQ
private fun app.entity.UtilityState.setVocalHarmony(value: VocalHarmony) { vocalHarmony = value }

// The master EQ: its presets, its bands and a preset's five frequencies, five gains and three Qs
private fun app.entity.MasterEqState.c() = bandValues
private fun app.entity.MasterEqState.h() = selectableMEQs
private fun app.entity.MasterEQBandValues.setCenterFrequency(value: CenterFrequency) { centerFrequency = value }
private fun app.entity.MEQ.e() = mastereqFreqBand1
private fun app.entity.MEQ.f() = mastereqFreqBand2
private fun app.entity.MEQ.g() = mastereqFreqBand3
private fun app.entity.MEQ.h() = mastereqFreqBand4
private fun app.entity.MEQ.i() = mastereqFreqBand5
private fun app.entity.MEQ.j() = mastereqGainBand1
private fun app.entity.MEQ.k() = mastereqGainBand2
private fun app.entity.MEQ.l() = mastereqGainBand3
private fun app.entity.MEQ.m() = mastereqGainBand4
private fun app.entity.MEQ.n() = mastereqGainBand5
private fun app.entity.MEQ.o() = mastereqQBand2
private fun app.entity.MEQ.p() = mastereqQBand3
private fun app.entity.MEQ.q() = mastereqQBand4

// The pedal state and its settings
private fun app.settings3.PedalState.c() = getArticulation1()
private fun app.settings3.PedalState.d() = getArticulation2()
private fun app.settings3.PedalState.e() = getEffectVariationOnOff()
private fun app.settings3.PedalState.f() = getGlideSetting()
private fun app.settings3.PedalState.g() = getHalfPedalPointSoft()
private fun app.settings3.PedalState.h() = getHalfPedalPointSustain()
private fun app.settings3.PedalState.i() = getModulation()
private fun app.settings3.PedalState.j() = getModulationAlt()
private fun app.settings3.PedalState.k() = getModulationMinus()
private fun app.settings3.PedalState.l() = getModulationMinusAlt()
private fun app.settings3.PedalState.m() = getOrganRotarySlowFast()
private fun app.settings3.PedalState.o() = getPedalTurnScore()
private fun app.settings3.PedalState.p() = getPitchBendSetting()
private fun app.settings3.PedalState.q() = getPortamento()
private fun app.settings3.PedalState.r() = getSoftSetting()
private fun app.settings3.PedalState.s() = getSostenuto()
private fun app.settings3.PedalState.t() = getSustainSetting()
private fun app.settings3.PedalState.u() = getVibeRotorOnOff()
private fun app.settings3.PedalState.v() = getVolumeSetting()
private fun app.settings3.MainLayerLeft.c() = layer
private fun app.settings3.MainLayerLeft.d() = left
private fun app.settings3.MainLayerLeft.e() = main
private fun app.settings3.GlideSetting.c() = mainLayerLeft
private fun app.settings3.GlideSetting.d() = offSpeed
private fun app.settings3.GlideSetting.e() = onSpeed
private fun app.settings3.GlideSetting.f() = range
private fun app.settings3.GlideSetting.g() = upDown
private fun app.settings3.GlideSetting.i(values: MutableMap<String, LongValue>) { offSpeed = values }
private fun app.settings3.GlideSetting.j(values: MutableMap<String, LongValue>) { onSpeed = values }
private fun app.settings3.GlideSetting.l(values: MutableMap<String, EnumValue>) { upDown = values }
private fun app.settings3.PitchBendSetting.c() = getMainLayerLeft()
private fun app.settings3.PitchBendSetting.d() = getRange()
private fun app.settings3.PitchBendSetting.e() = getUpDown()
private fun app.settings3.PitchBendSetting.h(values: Map<Any, EnumValue>) = setUpDown(values)
private fun app.settings3.SoftSetting.c() = depth
private fun app.settings3.SoftSetting.d() = mainLayerLeft
private fun app.settings3.VolumeSetting.c() = mainLayerLeft
private fun app.settings3.VolumeSetting.d() = mic
private fun app.settings3.VolumeSetting.e() = song
private fun app.settings3.VolumeSetting.f() = style
