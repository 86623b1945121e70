/*
 * Builds the MIDI edit mix screen state from three streams taken from the store: the view inputs
 * (orientation, track selection and the base and destination channels), one small icon per channel
 * voice, and the song's SMF analysis result. Each stream drops consecutive repeats before
 * combineLatest joins them. So no screen state is emitted until all three have emitted at least
 * once. After that, any change in one stream rebuilds the screen through
 * MixEditFactory.createScreen, and a final hash check suppresses identical screens.
 */
package app.presenter

import images.ImageKey
import app.action2.MIDIEditDetailState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.source.MidiMapper
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function3
import io.reactivex.functions.Function
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIVoice
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import java.util.Optional
import io.reactivex.Observable
import io.reactivex.ObservableSource

class SongSettingMIDIEditMixPresenter(store: AppStore, localize: TextFormatter, voiceIconRepo: MidiMapper) : StateHolder {
    companion object {
        private var tag = "SongSettingMIDIEditMixPresenter"
        fun getTag() = Companion.tag
    }

    override val state: Observable<MIDIEditDetailState>

    init {
        // Repeats are judged by comparing the hash codes from InputHashKey, not by full equality
        // of the MixState values.
        val inputState =
            store.stream.map(InputExtractor).distinctUntilChanged(InputHashKey)

        val voiceIcons =
            MixEditFactory.filterStore(store).concatMap(VoiceIconMapper(voiceIconRepo)).distinctUntilChanged(ListHashKey)

        val analysis =
            MixEditFactory.filterStore(store).map(AnalysisFinder).distinctUntilChanged(OptionalHashKey)

        state =
            Observable.combineLatest(inputState, voiceIcons, analysis, Combiner)
                .map(StateBuilder(localize)).distinctUntilChanged(StateHashKey)
    }

    object InputExtractor : Function<AppState, MixState> {
        override fun apply(t: AppState) = with(t) {
            MixState(
                t,
                device.orientation,
                song.isSelectedTrackForMIDIEdit,
                song.midiEditMixBaseChannel,
                song.midiEditMixDestinationChannel
            )
        }
    }

    object InputHashKey : Function<MixState, Int> {
        override fun apply(t: MixState) = t.hashCode()
    }

    class VoiceIconMapper(private val voiceIconRepo: MidiMapper) :
        Function<AppState, ObservableSource<List<Optional<ImageKey>>>> {
        override fun apply(t: AppState) =
            MixEditFactory.channelVoices(t).mapIndexed { index, voice -> Pair(index, voice) }
                .let {
                    // toList emits a single list once every per-channel lookup has completed, with
                    // entries in the order the lookups emitted. An empty voice list gives an empty
                    // icon list.
                    Observable.fromIterable(it).flatMap(
                        PairIconMapper(
                            voiceIconRepo
                        )
                    ).toList().toObservable()
                }

        class PairIconMapper(private val voiceIconRepo: MidiMapper) :
            Function<Pair<Int, MIDIVoice?>, ObservableSource<Optional<ImageKey>>> {
            override fun apply(t: Pair<Int, MIDIVoice?>): ObservableSource<Optional<ImageKey>> {
                val (channel, voice) = t
                // A channel with no voice falls back to the channel's own icon. The !! throws if
                // fromZeroBasedValue gives null for the index.
                return when (voice) {
                    null ->
                        voiceIconRepo.mapChannel(MIDIChannel.fromZeroBasedValue(channel)!!)
                            .map(ChannelIconLookup).toObservable()
                    else ->
                        voiceIconRepo.mapVoice(voice).map(VoiceIconLookup)
                            .toObservable()
                }
            }

            object VoiceIconLookup : Function<Optional<String>, Optional<ImageKey>> {
                override fun apply(t: Optional<String>) =
                    MixEditFactory.findSmallIcon(t.orElse(null))
            }

            object ChannelIconLookup : Function<String, Optional<ImageKey>> {
                override fun apply(t: String) =
                    MixEditFactory.findSmallIcon(t)
            }
        }
    }

    object ListHashKey : Function<List<Optional<ImageKey>>, Int> {
        override fun apply(t: List<Optional<ImageKey>>) = t.hashCode()
    }

    /**
     * The nullable analysis result is wrapped in an Optional because RxJava streams cannot carry
     * null values.
     */
    object AnalysisFinder : Function<AppState, Optional<SMFAnalysisResult>> {
        override fun apply(t: AppState) = t.song.smfAnalysisResult.let {
            when (it) {
                null -> Optional.empty()
                else -> Optional.of(it)
            }
        }
    }

    object OptionalHashKey : Function<Optional<SMFAnalysisResult>, Int> {
        override fun apply(t: Optional<SMFAnalysisResult>) = t.hashCode()
    }

    /**
     * This holds the three latest inputs with their Optionals turned back into nullables, which is
     * the form createScreen takes.
     */
    data class CombinedResult(
        val it0: MixState,
        val it1: List<ImageKey?>,
        val it2: SMFAnalysisResult?
    )

    object Combiner :
        Function3<MixState, List<Optional<ImageKey>>, Optional<SMFAnalysisResult>, CombinedResult> {
        override fun apply(a: MixState, b: List<Optional<ImageKey>>, c: Optional<SMFAnalysisResult>) =
            CombinedResult(a, b.map { it.orElse(null) }, c.orElse(null))
    }

    /**
     * This keeps the formatter so createScreen can localize text on every rebuild.
     */
    class StateBuilder(private val localize: TextFormatter) :
        Function<CombinedResult, MIDIEditDetailState> {
        override fun apply(t: CombinedResult) = t.let {
            MixEditFactory.createScreen(
                it.it0,
                it.it1,
                it.it2,
                localize
            )
        }
    }

    object StateHashKey : Function<MIDIEditDetailState, Int> {
        override fun apply(t: MIDIEditDetailState) = t.hashCode()
    }
}
