/*
 * Builds the MIDI-edit delete dialog state by joining three streams derived from the store: a
 * snapshot of the app state with orientation and the selected-track flag, a list of icon keys
 * looked up per channel, and the optional SMF analysis result. combineLatest waits until all three
 * have emitted, then re-emits on any change. The triple goes to createDialog with the localizer,
 * and repeats are dropped by hash code.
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

class SongSettingMIDIEditDeletePresenter(store: AppStore, localize: TextFormatter, voiceIconRepo: MidiMapper) : StateHolder {
    /**
     * concatMap holds each state's icon lookup until the previous one completes, and the inner
     * toList emits only after every per-channel lookup finishes.
     */
    override val state: Observable<out MIDIEditDetailState> = Observable.combineLatest(
                store.stream.map(AppStateToSnapshotMapper).distinctUntilChanged(SnapshotHashSelector),
                filter(store).concatMap(VoiceListMapper(voiceIconRepo)).distinctUntilChanged(VoiceListHashSelector),
                filter(store).map(OptionalResultMapper).distinctUntilChanged(OptionalHashSelector),
                CombineResultsFunction)
            .map(LocalizedStateMapper(localize))
            .distinctUntilChanged(StateHashSelector)

    /**
     * Fields keep the combineLatest source order: snapshot, icon keys, analysis result; the last
     * two may hold nulls.
     */
    data class CombinedResult(val it0: DeleteState, val it1: List<ImageKey?>, val it2: SMFAnalysisResult?)

    /**
     * RxJava streams cannot carry null, so absent values travel as empty Optionals and are
     * unwrapped to null only here, after combining.
     */
    object CombineResultsFunction : Function3<DeleteState, List<Optional<ImageKey?>>, Optional<SMFAnalysisResult?>, CombinedResult> {
        override fun apply(state: DeleteState, voices: List<Optional<ImageKey?>>, result: Optional<SMFAnalysisResult?>): CombinedResult {
            return CombinedResult(state, voices.map { it.orElse(null) }, result.orElse(null))
        }
    }

    class LocalizedStateMapper(val localize: TextFormatter) : Function<CombinedResult, MIDIEditDetailState> {
        override fun apply(it: CombinedResult): MIDIEditDetailState {
            return createDialog(it.it0, it.it1, it.it2, localize)
        }
    }

    object StateHashSelector : Function<MIDIEditDetailState, Int> {
        override fun apply(it: MIDIEditDetailState) = it.hashCode()
    }

    /**
     * Wrapping in Optional lets a song with no analysis result still emit, as an empty Optional.
     */
    object OptionalResultMapper : Function<AppState, Optional<SMFAnalysisResult?>> {
        override fun apply(t: AppState): Optional<SMFAnalysisResult?> = Optional.ofNullable(t.song.smfAnalysisResult) as Optional<SMFAnalysisResult?>
    }

    object OptionalHashSelector : Function<Optional<SMFAnalysisResult?>, Int> {
        override fun apply(t: Optional<SMFAnalysisResult?>) = t.hashCode()
    }

    /**
     * Whether a new snapshot passes depends on DeleteState's hashCode over these three values.
     */
    object AppStateToSnapshotMapper : Function<AppState, DeleteState> {
        override fun apply(it: AppState): DeleteState
                = DeleteState(it,
                              it.device.orientation,
                              it.song.isSelectedTrackForMIDIEdit)
    }

    object SnapshotHashSelector : Function<DeleteState, Int> {
        override fun apply(it: DeleteState) = it.hashCode()
    }

    class VoiceListMapper(val voiceIconRepo: MidiMapper) : Function<AppState, ObservableSource<List<Optional<ImageKey?>>>> {

        override fun apply(t: AppState): ObservableSource<List<Optional<ImageKey?>>> {
            // Each voice is paired with its position, so for voices [v, null] the pairs are (0, v)
            // and (1, null).
            return Observable
                    .fromIterable(channelVoices(t).mapIndexed { index, voice -> Pair(index, voice) })
                    .flatMap(VoicePairToStateMapper(voiceIconRepo))
                    .toList()
                    .toObservable()
        }

        class VoicePairToStateMapper(private val voiceIconRepo: MidiMapper) : Function<Pair<Int, MIDIVoice?>, ObservableSource<Optional<ImageKey?>>> {
            override fun apply(it: Pair<Int, MIDIVoice?>): ObservableSource<Optional<ImageKey?>> {
                // The position doubles as a zero-based channel number; the !! throws if it has no
                // matching channel.
                val index = it.first
                return when (val voice = it.second) {
                    // Without a voice, the icon is looked up by the channel at this index
                    null -> voiceIconRepo.mapChannel(MIDIChannel.fromZeroBasedValue(index)!!).map(NameToOptionalMapper)
                    else -> voiceIconRepo.mapVoice(voice).map(OptionalNameMapper)
                }.toObservable()
            }

            /**
             * The channel path yields a plain name, while the voice path below yields an optional
             * one; both end in voiceIcon.
             */
            object NameToOptionalMapper : Function<String, Optional<ImageKey?>> {
                override fun apply(it: String) = voiceIcon(it)
            }

            /**
             * An empty name reaches voiceIcon as null.
             */
            object OptionalNameMapper : Function<Optional<String?>, Optional<ImageKey?>> {
                override fun apply(it: Optional<String?>) = voiceIcon(it.orElse(null))
            }
        }
    }

    /**
     * A list's hash code combines its elements' hashes in order, so the same icons in the same
     * order count as unchanged.
     */
    object VoiceListHashSelector : Function<List<Any>, Int> {
        override fun apply(t: List<Any>) = t.hashCode()
    }

    /**
     * TAG is private, so only this class can reassign it; tag offers read access.
     */
    companion object {
        private var TAG = "SongSettingMIDIEditDeletePresenter"
        val tag get() = TAG
    }
}
