/*
 * Maps every store emission to a volume slider area state through
 * VolumeItems.createVolumeSliderArea. It passes a state on only when its hash code differs from
 * the previous one.
 */
package app.presenter

import app.action2.VolumeSliderAreaState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class VolumeSliderAreaPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    companion object {
        private var tag = "VolumeSliderAreaPresenter"
        fun getTag() = Companion.tag
    }

    override val state: Observable<VolumeSliderAreaState>

    init {
        state = store.stream
            .map(VolumeModelMapper(localize))
            .distinctUntilChanged(ModelHashKey)
    }

    /**
     * This runs on every store emission, including ones that change nothing the slider area shows.
     * ModelHashKey then filters out those repeats.
     */
    class VolumeModelMapper(private val localize: TextFormatter) : Function<AppState, VolumeSliderAreaState> {
        override fun apply(s: AppState) = VolumeItems.createVolumeSliderArea(s, localize)
    }

    object ModelHashKey : Function<VolumeSliderAreaState, Int> {
        override fun apply(t: VolumeSliderAreaState) = t.hashCode()
    }
}
