package app.presenter

import images.ImageKey
import app.action2.MIDIEditDetailState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.source.MidiMapper
import app.state.AppState
import app.store.AppStore
import app.rx.function.e_2
import app.rx.function.i_2
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIVoice
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import java.util.Optional
import ze.k_2
import ze.n_2

class SongSettingMIDIEditMixPresenter(store: AppStore, localize: TextFormatter, voiceIconRepo: MidiMapper) : StateHolder {
    companion object {
        private var tag = "SongSettingMIDIEditMixPresenter"
        fun getTag() = Companion.tag
    }

    override val state: k_2<MIDIEditDetailState>

    init {
        val inputState =
            store.stream.x0(InputExtractor).X(InputHashKey)

        val voiceIcons =
            MixEditFactory.filterStore(store).z(VoiceIconMapper(voiceIconRepo)).X(ListHashKey)

        val analysis =
            MixEditFactory.filterStore(store).x0(AnalysisFinder).X(OptionalHashKey)

        // The input fields, voice icons and analysis are merged by Combiner, then turned into the
        // screen state.
        state =
            k_2.f(inputState, voiceIcons, analysis, Combiner)
                .x0(StateBuilder(localize)).X(StateHashKey)
    }

    object InputExtractor : i_2<AppState, MixState> {
        override fun apply(t: AppState) = with(t) {
            MixState(
                t,
                device.settings.orientation,
                song.selectedTracks,
                song.mixBaseChannel,
                song.mixDestinationChannel
            )
        }
    }

    object InputHashKey : i_2<MixState, Int> {
        override fun apply(t: MixState) = t.hashCode()
    }

    class VoiceIconMapper(private val voiceIconRepo: MidiMapper) :
        i_2<AppState, n_2<List<Optional<ImageKey>>>> {
        override fun apply(t: AppState) =
            MixEditFactory.channelVoices(t).mapIndexed { index, voice -> Pair(index, voice) }
                .let {
                    k_2.s0(it).k0(
                        PairIconMapper(
                            voiceIconRepo
                        )
                    ).h1().H()
                }

        class PairIconMapper(private val voiceIconRepo: MidiMapper) :
            i_2<Pair<Int, MIDIVoice?>, n_2<Optional<ImageKey>>> {
            override fun apply(t: Pair<Int, MIDIVoice?>): n_2<Optional<ImageKey>> {
                val (channel, voice) = t
                // A channel with no voice falls back to the channel's icon instead of a voice
                // icon.
                return when (voice) {
                    // The !! throws if the zero-based index has no matching MIDIChannel, so
                    // channelVoices must never yield more entries than there are channels.
                    null ->
                        voiceIconRepo.mapChannel(MIDIChannel.fromZeroBasedValue(channel)!!)
                            .y(ChannelIconLookup).H()
                    else ->
                        voiceIconRepo.mapVoice(voice).y(VoiceIconLookup)
                            .H()
                }
            }

            object VoiceIconLookup : i_2<Optional<String>, Optional<ImageKey>> {
                override fun apply(t: Optional<String>) =
                    MixEditFactory.findSmallIcon(t.orElse(null))
            }

            object ChannelIconLookup : i_2<String, Optional<ImageKey>> {
                override fun apply(t: String) =
                    MixEditFactory.findSmallIcon(t)
            }
        }
    }

    object ListHashKey : i_2<List<Optional<ImageKey>>, Int> {
        override fun apply(t: List<Optional<ImageKey>>) = t.hashCode()
    }

    object AnalysisFinder : i_2<AppState, Optional<SMFAnalysisResult>> {
        /**
         * Optional.of rejects null, so a song without analysis is mapped to Optional.empty() here.
         */
        override fun apply(t: AppState) = t.song.analysis.let {
            when (it) {
                null -> Optional.empty()
                else -> Optional.of(it)
            }
        }
    }

    object OptionalHashKey : i_2<Optional<SMFAnalysisResult>, Int> {
        override fun apply(t: Optional<SMFAnalysisResult>) = t.hashCode()
    }

    data class CombinedResult(
        val it0: MixState,
        val it1: List<ImageKey?>,
        val it2: SMFAnalysisResult?
    )

    object Combiner :
        e_2<MixState, List<Optional<ImageKey>>, Optional<SMFAnalysisResult>, CombinedResult> {
        /**
         * Empty Optionals become nulls; the icon list keeps its length and order, so a missing
         * icon stays at its channel's index.
         */
        override fun a(a: MixState, b: List<Optional<ImageKey>>, c: Optional<SMFAnalysisResult>) =
            CombinedResult(a, b.map { it.orElse(null) }, c.orElse(null))
    }

    class StateBuilder(private val localize: TextFormatter) :
        i_2<CombinedResult, MIDIEditDetailState> {
        override fun apply(t: CombinedResult) = t.let {
            MixEditFactory.createScreen(
                it.it0,
                it.it1,
                it.it2,
                localize
            )
        }
    }

    object StateHashKey : i_2<MIDIEditDetailState, Int> {
        override fun apply(t: MIDIEditDetailState) = t.hashCode()
    }
}
