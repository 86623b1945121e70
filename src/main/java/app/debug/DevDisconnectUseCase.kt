/*
 * Offers a command that emits a signal on a subject only while an instrument is connected;
 * singleSource subscribers receive that signal.
 */
package app.debug

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DevDisconnectUseCase(
    private val store: AppStore = InjectorHolder.injector.appStore()
) : ControlProvider {

    /**
     * A PublishSubject does not replay, so only observers subscribed at the moment of emission see
     * the signal.
     */
    private val subject = PublishSubject.create<Unit>()

    override fun commandSource(): Completable =
        CompletableTasks.fromTask {
            // With no connected instrument, the command completes without emitting anything.
            if (store.current.connection.connectedInstrument != null) {
                subject.onNext(Unit)
            }
        }.enhanceCompletable("DevDisconnectUC")

    override fun singleSource(): Observable<Unit> = subject

}
