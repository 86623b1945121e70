/*
 * Derives the quantize screen state for MIDI editing from the app store. Three streams are each
 * de-duplicated by hash: the quantize inputs from store.stream, and the per-channel icons and the
 * optional SMF analysis built from filter(store). combineLatest joins them into a CombinedResult,
 * buildMidiEditScreen turns that into MIDIEditDetailState, and the result is de-duplicated again.
 * Optional carries absent values inside the streams because RxJava 2 rejects nulls, and
 * CombinedResultMapper turns empty values back into nulls.
 */
package app.presenter

import images.ImageKey
import app.action2.MIDIEditDetailState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.source.MidiMapper
import app.state.AppState
import app.store.AppStore
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIVoice
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import java.util.Optional

class MIDIEditQuantizePresenter(
    store: AppStore,
    localize: TextFormatter,
    voiceIconRepo: MidiMapper
) :
    StateHolder {
    companion object {
        var TAG = "SongSettingMIDIEditQuantizePresenter"
    }

    // Combines the store state, the per-channel voice icons and the SMF analysis into the screen state.
    override val state = io.reactivex.Observable.combineLatest(
        store.stream
            .map(MidiEditInputMapper)
            .distinctUntilChanged(MidiEditInputHashMapper),
        filter(store)
            .concatMap(VoiceIconsMapper(voiceIconRepo))
            .distinctUntilChanged(VoicesHashMapper),
        filter(store)
            .map(AnalysisOptionalMapper)
            .distinctUntilChanged(OptionalHashMapper),
        CombinedResultMapper
    )
        .map(SongSettingBuilder(localize))
        .distinctUntilChanged(SongSettingHashMapper)


    /**
     * Packs the whole AppState together with the orientation, the track selection and the quantize
     * value and rate that the screen reads.
     */
    private object MidiEditInputMapper : io.reactivex.functions.Function<AppState, QuantizeState> {
        override fun apply(it: AppState) = QuantizeState(
            it,
            it.device.orientation,
            it.song.isSelectedTrackForMIDIEdit,
            it.song.midiEditQuantizeValue,
            it.song.midiEditQuantizeRate
        )
    }

    /**
     * distinctUntilChanged compares these keys, so an emission whose hash equals the previous one
     * is dropped.
     */
    private object MidiEditInputHashMapper : io.reactivex.functions.Function<QuantizeState, Int> {
        override fun apply(it: QuantizeState) = it.hashCode()
    }

    /**
     * One combined emission with the Optionals unwrapped: it1 has one entry per channel, null
     * where no icon resulted, and it2 is null when the song has no analysis.
     */
    private data class CombinedResult(
        val it0: QuantizeState,
        val it1: List<ImageKey?>,
        val it2: SMFAnalysisResult?
    )

    private object CombinedResultMapper :
        io.reactivex.functions.Function3<QuantizeState, List<Optional<ImageKey>>, Optional<SMFAnalysisResult>, CombinedResult> {
        override fun apply(
            it0: QuantizeState,
            it1: List<Optional<ImageKey>>,
            it2: Optional<SMFAnalysisResult>
        ): CombinedResult {

            return CombinedResult(
                it0,
                it1.map { it.orElse(null) },
                it2.orElse(null)
            )
        }
    }

    /**
     * For each state, pairs every entry of voicesPerChannel with its zero-based index and resolves
     * an icon for each pair. The icons are collected with toList and emitted as a single list, in
     * the order flatMap emits them.
     */
    private class VoiceIconsMapper(private val voiceIconRepo: MidiMapper) :
        io.reactivex.functions.Function<AppState, io.reactivex.ObservableSource<List<Optional<ImageKey>>>> {
        override fun apply(it: AppState): io.reactivex.ObservableSource<List<Optional<ImageKey>>> {
            return io.reactivex.Observable
                .fromIterable(
                    voicesPerChannel(it).withIndex().map { v ->
                        Pair<Int, MIDIVoice?>(
                            v.index,
                            v.value
                        )
                    }
                )
                .flatMap(
                    VoiceIconMapper(voiceIconRepo)
                )
                .toList()
                .toObservable()
        }

        private class VoiceIconMapper(private val voiceIconRepo: MidiMapper) :
            io.reactivex.functions.Function<Pair<Int, MIDIVoice?>, io.reactivex.ObservableSource<Optional<ImageKey>>> {
            override fun apply(pair: Pair<Int, MIDIVoice?>): io.reactivex.ObservableSource<Optional<ImageKey>> {
                val (voiceIndex, voice) = pair
                // A channel that has a voice gets its icon from mapVoice. A null voice falls back
                // to mapChannel, with the index read as a zero-based channel, so 0 means the first
                // channel. The !! throws if fromZeroBasedValue returns null for the index.
                return if (voice != null) {
                    voiceIconRepo
                        .mapVoice(voice)
                        .map(OptionalNameMapper)
                } else {
                    voiceIconRepo
                        .mapChannel(MIDIChannel.fromZeroBasedValue(voiceIndex)!!)
                        .map(VoiceNameMapper)
                }.toObservable()
            }

            private object VoiceNameMapper : io.reactivex.functions.Function<String, Optional<ImageKey>> {
                override fun apply(it: String): Optional<ImageKey> =
                    smallIconOptional(it)
            }

            /**
             * mapVoice yields an optional name, so an empty one becomes null before
             * smallIconOptional.
             */
            private object OptionalNameMapper :
                io.reactivex.functions.Function<Optional<String>, Optional<ImageKey>> {
                override fun apply(it: Optional<String>): Optional<ImageKey> =
                    smallIconOptional(it.orElse(null))
            }
        }
    }

    private object VoicesHashMapper : io.reactivex.functions.Function<List<Optional<ImageKey>>, Int> {
        override fun apply(it: List<Optional<ImageKey>>) = it.hashCode()
    }

    /**
     * A null smfAnalysisResult becomes Optional.empty, so the stream still emits and combineLatest
     * is not held back.
     */
    private object AnalysisOptionalMapper :
        io.reactivex.functions.Function<AppState, Optional<SMFAnalysisResult>> {
        override fun apply(it: AppState): Optional<SMFAnalysisResult> =
            it.song.smfAnalysisResult?.let { result -> Optional.of(result) } ?: Optional.empty()
    }

    private object OptionalHashMapper : io.reactivex.functions.Function<Optional<*>, Int> {
        override fun apply(it: Optional<*>) = it.hashCode()
    }

    /**
     * Holds the formatter so buildMidiEditScreen can localize text, and runs once for each
     * combined emission.
     */
    private class SongSettingBuilder(private val textFormatter: TextFormatter) :
        io.reactivex.functions.Function<CombinedResult, MIDIEditDetailState> {
        override fun apply(it: CombinedResult): MIDIEditDetailState = it
            .toSongSetting()

        private fun CombinedResult.toSongSetting(): MIDIEditDetailState {
            return buildMidiEditScreen(
                it0,
                it1,
                it2,
                textFormatter
            )
        }
    }

    private object SongSettingHashMapper : io.reactivex.functions.Function<MIDIEditDetailState, Int> {
        override fun apply(it: MIDIEditDetailState): Int = it.hashCode()
    }
}
