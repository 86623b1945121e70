package jp.co.dalratix.smartpianist.parametercontroller.demo

import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/** DemoController's view of the app state for instrument changes: whether an instrument is synced. */
class ConnectionMapper : Function<AppState, Boolean> {
    override fun apply(state: AppState): Boolean = state.connectionState.isSynced

    companion object {
        val sharedInstance = ConnectionMapper()
    }
}
