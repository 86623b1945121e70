/*
 * Fans actions out: each SPAction pushed into the Observer from currentState() is passed on, in
 * list order, to the currentState() observer of every sub-controller given at construction. This
 * happens through one subscription made in init and kept in disposables.
 */
package app.autofire

import app.action2.SPAction
import io.reactivex.Observer
import io.reactivex.rxkotlin.addTo

class ActionController(
    subControllers: List<StateSource>
) : StateSource {

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun currentState(): Observer<SPAction>
        = actionSubject

    // 受け取ったアクションをすべてのサブコントローラへ転送する
    private class ActionForwarder(
        private val subControllers: List<StateSource>
    ) : io.reactivex.functions.Consumer<SPAction> {

        override fun accept(action: SPAction) {
            dispatch(action)
        }

        private fun dispatch(action: SPAction) {
            subControllers.forEach { controller ->
                controller.currentState().onNext(action)
            }
        }
    }

    init {
        // PublishSubject delivers only to subscribers present at onNext, so this subscription must
        // exist before any action is pushed.
        val forwardDisposable = actionSubject
            .doOnNext(ActionForwarder(subControllers))
            .subscribe()

        forwardDisposable.addTo(disposables)
    }
}
