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
    private val state = ze.k_2.f(
        store.stream
            .x0(MidiEditInputMapper)
            .X(MidiEditInputHashMapper),
        filter(store)
            .z(VoiceIconsMapper(voiceIconRepo))
            .X(VoicesHashMapper),
        filter(store)
            .x0(AnalysisOptionalMapper)
            .X(OptionalHashMapper),
        CombinedResultMapper
    )
        .x0(SongSettingBuilder(localize))
        .X(SongSettingHashMapper)


    override fun getState(): ze.k_2<MIDIEditDetailState> {
        return state
    }

    /**
     * Bundles the whole AppState with the instrument model, quantize setting, edit part and edit
     * channel into one input.
     */
    private object MidiEditInputMapper : cf.i_2<AppState, QuantizeState> {
        override fun apply(it: AppState) = QuantizeState(
            it,
            it.device.instrument.model,
            it.song.quantizeSetting,
            it.song.midiEditPart,
            it.song.midiEditChannel
        )
    }

    private object MidiEditInputHashMapper : cf.i_2<QuantizeState, Int> {
        override fun apply(it: QuantizeState) = it.hashCode()
    }

    /**
     * Nullable form of the three inputs: it1 holds one icon per channel by list position, and it2
     * is null when no analysis exists.
     */
    private data class CombinedResult(
        val it0: QuantizeState,
        val it1: List<ImageKey?>,
        val it2: SMFAnalysisResult?
    )

    private object CombinedResultMapper :
        cf.e_2<QuantizeState, List<Optional<ImageKey>>, Optional<SMFAnalysisResult>, CombinedResult> {
        override fun a(
            it0: QuantizeState,
            it1: List<Optional<ImageKey>>,
            it2: Optional<SMFAnalysisResult>
        ): CombinedResult {

            // orElse(null) turns every empty Optional back into null, e.g. [Optional.empty(),
            // Optional.of(k)] becomes [null, k].
            return CombinedResult(
                it0,
                it1.map { it.orElse(null) },
                it2.orElse(null)
            )
        }
    }

    private class VoiceIconsMapper(private val voiceIconRepo: MidiMapper) :
        cf.i_2<AppState, ze.n_2<List<Optional<ImageKey>>>> {
        /**
         * Each voice is paired with its list position, which is later used as the zero-based
         * channel number, so position 0 stands for channel 0.
         */
        override fun apply(it: AppState): ze.n_2<List<Optional<ImageKey>>> {
            return ze.k_2
                .s0(
                    it.voicesPerChannel().withIndex().map { v ->
                        Pair<Int, MIDIVoice?>(
                            v.index,
                            v.value
                        )
                    }
                )
                .k0(
                    VoiceIconMapper(voiceIconRepo)
                )
                .h1()
                .H()
        }

        private class VoiceIconMapper(private val voiceIconRepo: MidiMapper) :
            cf.i_2<Pair<Int, MIDIVoice?>, ze.n_2<Optional<ImageKey>>> {
            override fun apply(pair: Pair<Int, MIDIVoice?>): ze.n_2<Optional<ImageKey>> {
                val (voiceIndex, voice) = pair
                // A channel with no voice falls back to the icon name of the channel itself.
                return if (voice != null) {
                    voiceIconRepo
                        .mapVoice(voice)
                        .y(OptionalNameMapper)
                } else {
                    // voiceIndex must be a valid zero-based channel value; a null from
                    // fromZeroBasedValue throws NullPointerException at !!.
                    voiceIconRepo
                        .mapChannel(MIDIChannel.fromZeroBasedValue(voiceIndex)!!)
                        .y(VoiceNameMapper)
                }.H()
            }

            private object VoiceNameMapper : cf.i_2<String, Optional<ImageKey>> {
                override fun apply(it: String): Optional<ImageKey> =
                    it.smallIconOptional()
            }

            private object OptionalNameMapper :
                cf.i_2<Optional<String>, Optional<ImageKey>> {
                /**
                 * An empty Optional reaches smallIconOptional as null.
                 */
                override fun apply(it: Optional<String>): Optional<ImageKey> =
                    it.orElse(null).smallIconOptional()
            }
        }
    }

    private object VoicesHashMapper : cf.i_2<List<Optional<ImageKey>>, Int> {
        override fun apply(it: List<Optional<ImageKey>>) = it.hashCode()
    }

    private object AnalysisOptionalMapper :
        cf.i_2<AppState, Optional<SMFAnalysisResult>> {
        /**
         * Optional.of rejects null, so a missing analysis becomes Optional.empty().
         */
        override fun apply(it: AppState): Optional<SMFAnalysisResult> =
            it.song.smfAnalysisResult?.let { result -> Optional.of(result) } ?: Optional.empty()
    }

    /**
     * Optional.hashCode is the contained value's hash, or 0 when empty.
     */
    private object OptionalHashMapper : cf.i_2<Optional<*>, Int> {
        override fun apply(it: Optional<*>) = it.hashCode()
    }

    private class SongSettingBuilder(private val textFormatter: TextFormatter) :
        cf.i_2<CombinedResult, MIDIEditDetailState> {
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

    private object SongSettingHashMapper : cf.i_2<MIDIEditDetailState, Int> {
        override fun apply(it: MIDIEditDetailState): Int = it.hashCode()
    }
}
