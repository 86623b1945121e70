/*
 * Routes screen actions pushed into actionSubject to the SSID use case. ChangeSsid actions are
 * throttled, and each one runs changeSsid with the action's string value. CompleteInputSsid
 * actions run complete() one at a time, which loads the network list. Both subscriptions start in
 * init and are held in disposables, so disposing it stops both paths.
 */
package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.usecase.ChangeSsidUseCase
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * SSIDを変更するための横導線クラス。<br/>
 * SSID変更アクションを受けるとSSIDを変更し、SSID入力完了アクションを受けるとネットワーク一覧を読み込む。
 * @property actionSubject 画面アクションを受け取るためのSubject。
 * @property disposables 購読を保持するためのオブジェクト。
 */
class ChangeSsidPresenter(changeSSIDUC: ChangeSsidUseCase) : StateSource {

    /**
     * currentState hands out this same subject, so whoever feeds it as an Observer drives both
     * subscriptions below.
     */
    val actionSubject = PublishSubject.create<SPAction>()

    val disposables = CompositeDisposable()

    init {
        // SSID変更のアクション
        val changeSsidActions = actionSubject.filter {
            it.type == ActionType.ChangeSsid
        }

        changeSsidActions
                .throttle()
                .flatMap { action -> changeSSIDUC.changeSsid(action.value10!!.stringValue!!).process(false).toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        // SSID入力完了時にネットワーク一覧を読み込む
        actionSubject.filter { it.type == ActionType.CompleteInputSsid }
                .concatMap { changeSSIDUC.complete().process().toObservable<Any>() }
                .subscribe()
                .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }
}
