/*
 * Maps each SetScoreSize action's long value to a page size with toOrdinalValue and hands it to
 * the StateSetter, running each resulting process() one after another through concatMap.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.toOrdinalValue
import app.song.PageSize
import app.usecase3.StateSetter
import io.reactivex.rxkotlin.addTo

class ScoreSizePresenter(changeScoreSizeUC: StateSetter) : StateSource {

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    /**
     * The action must carry a non-null longValue, since !! throws otherwise.
     */
    init {

        // スコアサイズを変更
        actionSubject
            .filter { it.type == ActionType.SetScoreSize }
            .map { PageSize.toOrdinalValue(it.value!!.longValue!!) }
            .concatMap { changeScoreSizeUC.setState(it).process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }
}
