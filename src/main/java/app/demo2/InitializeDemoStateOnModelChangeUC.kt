/*
 * Rewrites the demo part of the store through dispatchUpdate when initialize is called. Repeat
 * mode and auto-start settings are recomputed from the injected component API, with the build's
 * demoConfig used for auto start.
 */
package app.demo2

import app.demo4.DownloadState
import app.di.injector
import app.initial.MusicComponentApi
import app.platform.BuildConfigProvider
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

internal class InitializeDemoStateOnModelChangeUC(
    store: AppStore = injector.store,
    initialValue: MusicComponentApi = injector.musicComponentApi,
    buildConfigProvider: BuildConfigProvider = injector.buildConfigProvider
) : DemoStateInitializerUC {
    private var initializer: (Boolean) -> Completable = { boot ->
        store.dispatchUpdate { ps ->
            ps.demo.let {
                it.repeatMode = initialValue.getPartRange(ps)
                it.autoStart = initialValue.setPartLock(ps, buildConfigProvider.get().demoConfig)
                // At boot the existing demo list and download status are kept. On later calls the
                // list is emptied and the download status goes back to Idle.
                if (boot.not()) {
                    it.demoList = ArrayList()
                    it.downloadStatus = DownloadState.Idle
                }
            }
        }
    }
    
    override fun initialize(boot: Boolean) = enhanceCompletable(initializer(boot), "InitializeDemoStateOnModelChangeUC")
}
