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

/**
 * Combines three streams: the delete snapshot, one icon per channel and the optional analysis
 * result; the result is localized into the dialog state.
 */
class SongSettingMIDIEditDeletePresenter(store: AppStore, localize: TextFormatter, voiceIconRepo: MidiMapper) : StateHolder {
    override val state: k_2<out MIDIEditDetailState> = k_2.f(
                store.stream.x0(AppStateToSnapshotMapper).X(SnapshotHashSelector),
                filter(store).z(VoiceListMapper(voiceIconRepo)).X(VoiceListHashSelector),
                filter(store).x0(OptionalResultMapper).X(OptionalHashSelector),
                CombineResultsFunction)
            .x0(LocalizedStateMapper(localize))
            .X(StateHashSelector)

    /**
     * it1 holds one entry per channel, in channel order; an entry is null when no icon was found.
     */
    data class CombinedResult(val it0: DeleteState, val it1: List<ImageKey?>, val it2: SMFAnalysisResult?)

    object CombineResultsFunction : e_2<DeleteState, List<Optional<ImageKey?>>, Optional<SMFAnalysisResult?>, CombinedResult> {
        override fun a(state: DeleteState, voices: List<Optional<ImageKey?>>, result: Optional<SMFAnalysisResult?>): CombinedResult {
            // Empty Optionals become null, since these values are carried as Optional through the
            // stream.
            return CombinedResult(state, voices.map { it.orElse(null) }, result.orElse(null))
        }
    }

    class LocalizedStateMapper(val localize: TextFormatter) : i_2<CombinedResult, MIDIEditDetailState> {
        override fun apply(it: CombinedResult): MIDIEditDetailState {
            return createDialog(it.it0, it.it1, it.it2, localize)
        }
    }

    object StateHashSelector : i_2<MIDIEditDetailState, Int> {
        override fun apply(it: MIDIEditDetailState) = it.hashCode()
    }

    object OptionalResultMapper : i_2<AppState, Optional<SMFAnalysisResult?>> {
        /**
         * Wraps a missing analysis result as an empty Optional rather than null.
         */
        override fun apply(t: AppState): Optional<SMFAnalysisResult?> = Optional.ofNullable(t.song.smfAnalysisResult)
    }

    object OptionalHashSelector : i_2<Optional<SMFAnalysisResult?>, Int> {
        override fun apply(t: Optional<SMFAnalysisResult?>) = t.hashCode()
    }

    object AppStateToSnapshotMapper : i_2<AppState, DeleteState> {
        override fun apply(it: AppState): DeleteState
                = DeleteState(it,
                              it.device.connectedInstrument.model,
                              it.song.midiEditSetting)
    }

    object SnapshotHashSelector : i_2<DeleteState, Int> {
        override fun apply(it: DeleteState) = it.hashCode()
    }

    class VoiceListMapper(val voiceIconRepo: MidiMapper) : i_2<AppState, n_2<List<Optional<ImageKey?>>>> {

        override fun apply(t: AppState): n_2<List<Optional<ImageKey?>>> {
            return k_2
                    .s0(channelVoices(t).mapIndexed { index, voice -> Pair(index, voice) })
                    .k0(VoicePairToStateMapper(voiceIconRepo))
                    .h1()
                    .H()
        }

        class VoicePairToStateMapper(private val voiceIconRepo: MidiMapper) : i_2<Pair<Int, MIDIVoice?>, n_2<Optional<ImageKey?>>> {
            override fun apply(it: Pair<Int, MIDIVoice?>): n_2<Optional<ImageKey?>> {
                // The index must map to a valid MIDIChannel, or the !! below throws.
                val index = it.first
                return when (val voice = it.second) {
                    // Without a voice, the icon is looked up by the channel at this index
                    null -> voiceIconRepo.mapChannel(MIDIChannel.fromZeroBasedValue(index)!!).y(NameToOptionalMapper)
                    else -> voiceIconRepo.mapVoice(voice).y(OptionalNameMapper)
                }.H()
            }

            object NameToOptionalMapper : i_2<String, Optional<ImageKey?>> {
                override fun apply(it: String) = voiceIcon(it)
            }

            object OptionalNameMapper : i_2<Optional<String?>, Optional<ImageKey?>> {
                /**
                 * An empty name is passed to voiceIcon as null.
                 */
                override fun apply(it: Optional<String?>) = voiceIcon(it.orElse(null))
            }
        }
    }

    /**
     * The hash depends on element order, so reordered icons count as a change.
     */
    object VoiceListHashSelector : i_2<List<Any>, Int> {
        override fun apply(t: List<Any>) = t.hashCode()
    }

    companion object {
        private var TAG = "SongSettingMIDIEditDeletePresenter"
        val tag get() = TAG
    }
}
