package app.presenter

import app.action2.VolumeSliderAreaState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import app.rx.function.i_2
import ze.k_2

class VolumeSliderAreaPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    companion object {
        private var tag = "VolumeSliderAreaPresenter"
        fun getTag() = Companion.tag
    }

    override val state: k_2<VolumeSliderAreaState>

    /**
     * The slider state is rebuilt from each AppState emitted by the store through
     * VolumeItems.create.
     */
    init {
        state = store.stream
            .x0(VolumeModelMapper(localize))
            .X(ModelHashKey)
    }

    class VolumeModelMapper(private val localize: TextFormatter) : i_2<AppState, VolumeSliderAreaState> {
        override fun apply(s: AppState) = VolumeItems.create(s, localize)
    }

    /**
     * The whole slider state's hashCode is used as its key.
     */
    object ModelHashKey : i_2<VolumeSliderAreaState, Int> {
        override fun apply(t: VolumeSliderAreaState) = t.hashCode()
    }
}
