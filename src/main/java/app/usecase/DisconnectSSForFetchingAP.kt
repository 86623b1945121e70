package app.usecase

import app.di.InjectorHolder
import app.rx.enhance
import app.store.AppStore
import ze.b_2

class DisconnectSSForFetchingAP(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val disconnectUCForFetchingAP: DisconnectUC = InjectorHolder.injector.disconnectUC(),
) : DisconnectSSForFetchingAPUC {
    /**
     * The material is read from the store here; null means nothing is connected, so no transport
     * disconnect is requested.
     */
    override fun disconnectIfNeeded(): b_2 = b_2.m {
        val material = store.state.connection.material
            ?: return@m b_2.j() // 既に切断済みなら何もしない
        disconnectUCForFetchingAP.disconnect(material)
    }.enhance("DisconnectSSForFetchingAP disconnectIfNeeded")
}
