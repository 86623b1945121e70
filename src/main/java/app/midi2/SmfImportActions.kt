/*
 * Copies values from the stored analysis of a standard MIDI file into the app store: score
 * quantize grid, per-channel pan, volume and reverb depth, tempo, and the right and left part
 * channels. run executes the apply steps in a fixed order inside one Completable task, and each
 * step first checks a flag in store.state.spec. Every change goes through a store.dispatch lambda
 * that rebuilds the value object, keeping its existing range or items. The connection state is
 * read once and passed to most steps, so that while connected only the defaults change.
 */
package app.midi2

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.model2.EnumValue
import app.model2.LongValue
import app.model2.create
import app.rx.enhanceCompletable
import app.settings7.ContrastFlag
import app.settings7.EchoFlag
import app.settings7.FocusFlag
import app.settings7.HoldFlag
import app.settings7.LigatureFlag
import app.settings7.ReverbDepthFlag
import app.settings7.ScrollToggle
import app.settings7.VolumeFlag
import app.store.AppStore
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.UInt7
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import com.dalratix.kotlinsmfutilitylib.ScoreQuantizeGrid
import io.reactivex.Completable

/**
 * The store defaults to the one from the injector, and a different store can be passed in its
 * place.
 */
class SmfImportActions(private val store: AppStore = InjectorHolder.injector.appStore()) :
    DelayedAction {

    /**
     * If no analysis result is stored, the task returns before any step runs, so nothing is
     * dispatched.
     */
    override fun run(): Completable =
        CompletableTasks.fromTask {
            val analysisResult = store.state.song.analysisResult ?: return@fromTask
            // When set, only the defaults are taken from the file and the current values stay.
            val keepCurrent = store.state.connection.isConnected

            // Each step dispatches on its own, so the state can be seen half-updated between
            // steps. applyDefaultTempo and applyTempoOverride need opposite holdFlag values (No
            // and Yes), so at most one of them changes tempo in a run.
            applyQuantizeGrid(analysisResult)
            applyPanValues(analysisResult, keepCurrent)
            applyVolumeValues(analysisResult, keepCurrent)
            applyReverbValues(analysisResult, keepCurrent)
            applyDefaultTempo(analysisResult, keepCurrent)
            applyTempoOverride(analysisResult, keepCurrent)
            applyBankSelectValues(analysisResult, keepCurrent)
            applyInstrumentSelectValues(analysisResult)
        }.enhanceCompletable("LoadSMFValuesIfNeededSS.update")

    /**
     * Walks every MIDIChannel in the order values() returns them and keeps only the channels whose
     * getter gives a non-null UInt7, turned into a Long. For example, if only two channels report
     * 64 and 100, the list has those two pairs. If every getter returns null, the list is empty
     * and the calling loop does nothing.
     */
    fun collectChannelValues(
        getValue: (MIDIChannel) -> UInt7?
    ): List<Pair<MIDIChannel, Long>> {
        val result = mutableListOf<Pair<MIDIChannel, Long>>()
        for (midiChannel in MIDIChannel.values()) {
            getValue(midiChannel)?.let { value ->
                result.add(Pair(midiChannel, value.toLong()))
            }
        }
        return result
    }

    /**
     * Runs only when the file has a first tempo and holdFlag is Yes. The default always becomes
     * the file's bpm converted with toLong, and the value takes it too unless keepCurrent is set.
     * The old range is kept.
     */
    private fun applyTempoOverride(analysisResult: SMFAnalysisResult, keepCurrent: Boolean) {
        val firstTempo = analysisResult.firstTempo ?: return
        if (store.state.spec.holdFlag != HoldFlag.Yes) return
        store.dispatch {
            val bpm = it.song.midiAbsoluteTempo
            it.song.midiAbsoluteTempo = (
                LongValue(
                    range = bpm.range,
                    value = if (keepCurrent) bpm.value else firstTempo.bpm.toLong(),
                    defaultValue = firstTempo.bpm.toLong()
                )
            )
        }
    }

    /**
     * Sends one dispatch per channel that has an initial pan in the file. Each value is named from
     * its song channel, so each channel gets its own name.
     */
    private fun applyPanValues(analysisResult: SMFAnalysisResult, keepCurrent: Boolean) {
        if (store.state.spec.echoFlag != EchoFlag.Yes) return
        for ((midiChannel, defaultPan) in collectChannelValues { midiChannel ->
            analysisResult.initialPan(midiChannel)
        }) {
            store.dispatch {
                val toSongChannel = MidiChannelMapper.toSongChannel(midiChannel)
                val pan = it.part.getPanOf(toSongChannel)
                // A pan of 0 falls back to the start of the range.
                val effectiveDefault =
                    if (defaultPan == 0L) it.part.getPanOf(toSongChannel).range.start.toLong() else defaultPan
                it.part.putPan(
                    toSongChannel, LongValue(
                        range = pan.range,
                        value = if (keepCurrent) pan.value else effectiveDefault,
                        defaultValue = effectiveDefault,
                        name = "PartState.pan_${toSongChannel}"
                    )
                )
            }
        }
    }

    /**
     * Resolves a pair of channels from the analysis. The first becomes the right part channel when
     * ligatureFlag is Yes, and the second becomes the left part channel when focusFlag is Yes.
     * Each is applied with the keepCurrent rule.
     */
    private fun applyBankSelectValues(analysisResult: SMFAnalysisResult, keepCurrent: Boolean) {
        val spec = store.state.spec
        val channels = ChannelResolver.resolveChannels(analysisResult)
        val songPartChannel1 = channels.first
        val songPartChannel2 = channels.second

        if (spec.ligatureFlag == LigatureFlag.Yes) {
            store.dispatch {
                val midiEditQuantizeValue = it.song.rightPartChannel
                it.song.rightPartChannel = (
                    EnumValue.create(
                        items = midiEditQuantizeValue.items,
                        value = if (keepCurrent) midiEditQuantizeValue.value else songPartChannel1,
                        defaultValue = songPartChannel1
                    )
                )
            }
        }
        if (spec.focusFlag == FocusFlag.Yes) {
            store.dispatch {
                val songPlaylist = it.song.leftPartChannel
                it.song.leftPartChannel = (
                    EnumValue.create(
                        items = songPlaylist.items,
                        value = if (keepCurrent) songPlaylist.value else songPartChannel2,
                        defaultValue = songPartChannel2
                    )
                )
            }
        }
    }

    /**
     * Works like the pan step, with no zero fallback: the file's reverb depth is used as given,
     * even when it is 0.
     */
    private fun applyReverbValues(analysisResult: SMFAnalysisResult, keepCurrent: Boolean) {
        if (store.state.spec.reverbDepthFlag != ReverbDepthFlag.Yes) return
        for ((midiChannel, defaultReverb) in collectChannelValues { midiChannel ->
            analysisResult.initialReverbDepth(midiChannel)
        }) {
            store.dispatch {
                val toSongChannel = MidiChannelMapper.toSongChannel(midiChannel)
                val reverbDepth = it.part.getReverbDepthOf(toSongChannel)
                it.part.putReverbDepth(
                    toSongChannel, LongValue(
                        range = reverbDepth.range,
                        value = if (keepCurrent) reverbDepth.value else defaultReverb,
                        defaultValue = defaultReverb,
                        name = "PartState.reverbDepth_${toSongChannel}"
                    )
                )
            }
        }
    }

    /**
     * Resolves the channels again in the same way as the bank step. Here keepCurrent plays no
     * part, so the score part channels are overwritten even while connected. Each side is set when
     * either of its two flags is Yes.
     */
    private fun applyInstrumentSelectValues(analysisResult: SMFAnalysisResult) {
        val channels = ChannelResolver.resolveChannels(analysisResult)
        val songPartChannel1 = channels.first
        val songPartChannel2 = channels.second
        val spec = store.state.spec

        if (spec.scrollToggle == ScrollToggle.Yes || spec.ligatureFlag == LigatureFlag.Yes) {
            store.dispatch {
                val midiEditedFileName = it.song.scoreRightPartChannel
                it.song.scoreRightPartChannel = (
                    EnumValue.create(
                        items = midiEditedFileName.items,
                        value = songPartChannel1,
                        defaultValue = songPartChannel1
                    )
                )
            }
        }
        if (spec.contrastFlag == ContrastFlag.Yes || spec.focusFlag == FocusFlag.Yes) {
            store.dispatch {
                val midiEditMixBaseChannel = it.song.scoreLeftPartChannel
                it.song.scoreLeftPartChannel = (
                    EnumValue.create(
                        items = midiEditMixBaseChannel.items,
                        value = songPartChannel2,
                        defaultValue = songPartChannel2
                    )
                )
            }
        }
    }

    /**
     * No spec flag guards this step, so it dispatches on every run that has an analysis. A file
     * with no quantize value gets Triple16. The value and the default are the same mapped note
     * value.
     */
    private fun applyQuantizeGrid(analysisResult: SMFAnalysisResult) {
        val scoreQuantizeGrid = analysisResult.scoreQuantize ?: ScoreQuantizeGrid.Triple16
        store.dispatch {
            val midiEditMixDestinationChannel = it.song.scoreQuantize
            it.song.scoreQuantize = (
                EnumValue.create(
                    items = midiEditMixDestinationChannel.items,
                    value = ScoreQuantizeGridMapper.toNoteValue(scoreQuantizeGrid),
                    defaultValue = ScoreQuantizeGridMapper.toNoteValue(scoreQuantizeGrid)
                )
            )
        }
    }

    /**
     * Needs holdFlag No and no connection. It sets only the value of the metronome tempo through
     * setValue, so its range and default are not rebuilt the way the override step rebuilds them.
     */
    private fun applyDefaultTempo(analysisResult: SMFAnalysisResult, keepCurrent: Boolean) {
        val firstTempo = analysisResult.firstTempo ?: return
        if (store.state.spec.holdFlag != HoldFlag.No) return
        if (keepCurrent) return
        store.dispatch {
            it.metronome.tempo().setValue(firstTempo.bpm.toLong())
        }
    }

    /**
     * Sends one dispatch per channel that has an initial volume. While keepCurrent is set, each
     * channel keeps its current volume and only its default changes to the file's value.
     */
    private fun applyVolumeValues(analysisResult: SMFAnalysisResult, keepCurrent: Boolean) {
        if (store.state.spec.volumeFlag != VolumeFlag.Yes) return
        for ((midiChannel, defaultVolume) in collectChannelValues { midiChannel ->
            analysisResult.initialVolume(midiChannel)
        }) {
            store.dispatch {
                val toSongChannel = MidiChannelMapper.toSongChannel(midiChannel)
                val volume = it.part.getVolumeOf(toSongChannel)
                it.part.putVolume(
                    toSongChannel, LongValue(
                        range = volume.range,
                        value = if (keepCurrent) volume.value else defaultVolume,
                        defaultValue = defaultVolume,
                        name = "PartState.volume_${toSongChannel}"
                    )
                )
            }
        }
    }
}
