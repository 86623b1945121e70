package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.toOrdinalValue
import app.song.PageSize
import app.usecase3.StateSetter
import io.reactivex.rxkotlin.addTo

/**
 * SetScoreSize needs value and longValue non-null. A null in either throws at the !! before
 * PageSize.toOrdinalValue sees the number.
 */
class ScoreSizePresenter(changeScoreSizeUC: StateSetter) : StateSource {

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    init {

        // スコアサイズを変更
        actionSubject
            .j0 { it.type == ActionType.SetScoreSize }
            .x0 { PageSize.toOrdinalValue(it.value!!.longValue!!) }
            .z { changeScoreSizeUC.setState(it).process().M() }
            .N0()
            .a(disposables)
    }
}
