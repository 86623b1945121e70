package jp.co.dalratix.smartpianist.parametercontroller.demo

import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/** DemoController's view of the app state for the main screen: whether a style plays. */
class AppStateMapper : Function<AppState, Boolean> {
    override fun apply(state: AppState): Boolean = state.style.isPlaying

    companion object {
        val sharedInstance = AppStateMapper()
    }
}
