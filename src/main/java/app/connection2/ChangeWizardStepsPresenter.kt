/*
 * Starts the connection wizard each time a ConnectionWizardStart action is pushed into
 * actionSubject, by running the use case's start() through process().
 */
package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase.ChangeConnectionWizardStepsUC as Lifecycle
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * 接続ウィザードを開始するための横導線クラス。
 *
 * @property actionSubject 画面アクションを受け取るためのSubject。
 * @property disposables 購読を保持するためのオブジェクト。
 */
class ChangeWizardStepsPresenter(changeConnectionWizardStepsUC: Lifecycle): StateSource {
    val actionSubject = PublishSubject.create<SPAction>()
    val disposables = CompositeDisposable()
    init {
        // With concatMap, a second start action waits until the previous start() has finished
        // rather than running alongside it.
        actionSubject.filter { it.type == ActionType.ConnectionWizardStart }
                .concatMap { changeConnectionWizardStepsUC.start().process().toObservable<Any>() }
                .subscribe()
                .addTo(disposables)
    }
    /**
     * Returns the subject itself, so the caller's actions reach the subscription built in init.
     */
    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }
}
