/*
 * Loads every demo from the repository and writes that list into the AppState demo list, using a
 * chain that is built once and shared by all callers.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

internal class InitializeDemoStateOnModelChangeUCImpl(
    appStateStore: Store<AppState>,
    demoRepository: DemoRepository
) : InitializeDemoStateOnModelChangeUC {

    /**
     * getAll() is invoked once, at construction, while the flatMapCompletable state write runs
     * again on each subscription to the returned Completable.
     */
    private val initialization: Completable = demoRepository.getAll()
        .flatMapCompletable { demos ->
            MediaSessionCompat.P5(appStateStore) { it.value.demo.list = demos }
        }

    override fun initialize(): Completable {
        return initialization
    }
}
