/*
 * Derives the transpose slider area's view state from each AppState the store emits, building it
 * with TransposeItems and the localizer. A state is passed on only when its hash code differs from
 * the one before it.
 */
package app.presenter

import app.action2.TransposeSliderAreaState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class TransposeSliderAreaPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    override val state: io.reactivex.Observable<TransposeSliderAreaState> = store
        .stream
        .map(TransposeStateMapper(localize))
        .distinctUntilChanged(StateHashMapper)

    private class TransposeStateMapper(private val localize: TextFormatter) : io.reactivex.functions.Function<AppState, TransposeSliderAreaState> {
        override fun apply(t: AppState): TransposeSliderAreaState {
            return TransposeItems.createTransposeSliderArea(t, localize)
        }
    }

    /**
     * This is the key for distinctUntilChanged: consecutive states with equal hash codes count as
     * unchanged, so recomputing an identical state does not re-emit it.
     */
    private object StateHashMapper : io.reactivex.functions.Function<TransposeSliderAreaState, Int> {
        override fun apply(t: TransposeSliderAreaState): Int {
            return t.hashCode()
        }

    }

    companion object {
        var TAG = "TransposeSliderAreaPresenter"
    }
}
