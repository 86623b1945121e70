/*
 * Turns the app store's stream into the control-center screen state. Each AppState is paired with
 * the default piano found for the connected instrument type. The pair is expanded into tiles by
 * buildControlRows, and a state is passed on only when its hash differs from the previous one. The
 * chain is built once in init, and the two nested objects supply its pairing function and
 * comparison key.
 */
package controlcenter

import app.action2.ControlCenterState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.layout.Piano
import app.repository.PianoRepository
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class ControlCenterPresenter(
    store: AppStore,
    localize: TextFormatter,
    pianoRepo: PianoRepository
) : StateHolder {

    override val state: Observable<ControlCenterState>

    companion object {
        val TAG = "ControlCenterPresenter"
    }

    init {
        // Each AppState emission triggers a default-piano lookup for the connected model. switchMap
        // cancels the previous lookup. Each result is paired with the AppState that started the
        // lookup.
        state = store.stream
            .switchMap { appState: AppState ->
                pianoRepo.observeVoicesByInstrumentType(appState.connection.instrumentType).toObservable()
                    .map { defaultPiano: Optional<Piano> -> PairWithDefaultPiano.apply(defaultPiano, appState) }
            }
            .map { value: Pair<Optional<Piano>, AppState> ->
                val rows = buildControlRows(value.second, localize, value.first.getOrNull())
                // Builders return null for panels that their spec flags hide, so dropping the
                // nulls keeps only visible tiles, in panel order.
                ControlCenterState(rows.filterNotNull())
            }
            .distinctUntilChanged(ItemHashKeyMapper)
    }

    object PairWithDefaultPiano : BiFunction<Optional<Piano>, AppState, Pair<Optional<Piano>, AppState>> {
        override fun apply(defaultPiano: Optional<Piano>, appState: AppState): Pair<Optional<Piano>, AppState> {
            return Pair(defaultPiano, appState)
        }
    }

    /**
     * Dedup key: a state is emitted only if its hashCode differs from the hashCode of the last
     * emitted state.
     */
    object ItemHashKeyMapper : Function<ControlCenterState, Int> {
        override fun apply(item: ControlCenterState): Int {
            return item.hashCode()
        }
    }
}
