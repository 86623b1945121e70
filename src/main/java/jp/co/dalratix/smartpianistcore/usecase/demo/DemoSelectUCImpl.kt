/*
 * Keeps track of which demo is current in the shared AppState store. select writes the chosen demo
 * and then asks the auto-start trigger to update. next reads one state snapshot, works out the
 * following demo and reuses select.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

internal class DemoSelectUCImpl(
    private val appStateStore: Store<AppState>,
    private val demoAutoStartTriggerUC: DemoAutoStartTriggerUC
) : DemoSelectUC {

    private val disposables = CompositeDisposable()

    override fun select(demo: Demo?): Completable {
        // The trigger update is chained with andThen, so it runs only after the state write
        // completes, and it is skipped if the write fails.
        return MediaSessionCompat.P5(appStateStore) { state -> state.value.demo.current = demo }
            .andThen(demoAutoStartTriggerUC.update())
    }

    override fun next(): Completable {
        return appStateStore.observe()
            .take(1)
            .singleOrError()
            .flatMapCompletable { appState ->
                val demos = appState.demo.list
                // indexOf gives -1 when current is null or absent, so next selects demos[0]. With
                // 3 demos and current at index 2, 3 >= 3 completes without a change, and an empty
                // list also completes.
                val currentIndex = demos.indexOf(appState.demo.current)
                // 最後のデモの次は無いので何もしない
                if (currentIndex + 1 >= demos.size) Completable.complete()
                else select(demos[currentIndex + 1])
            }
    }

    fun finalize() {
        if (!disposables.isDisposed) disposables.dispose()
    }
}
