/*
 * Maps scale tune actions to two use cases. Each action's longValue is looked up as a Temperament
 * id and passed either to validate or, for the show-information variant, to prepare. Both chains
 * use concatMap, so requests run one after another in arrival order.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.findScaleTuneById
import app.settings7.Temperament
import app.usecase2.PrepareControl
import app.usecase2.ValidateControl
import io.reactivex.rxkotlin.addTo

class ScaleTuneActions(
    changeScaleTuneTypeUC: ValidateControl,
    changeScaleTuneTypeAndShowInformationUC: PrepareControl
) : StateSource {
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

    /**
     * Both chains need value.longValue to be set; a null makes the !! throw and ends that chain
     * for all later actions.
     */
    init {
        //
        // 設定変更処理
        //
        actionSubject.filter { it.type == ActionType.SetScaleTuneType }
            .map { it.value!!.longValue!! }
            .map { Temperament.Finder.findScaleTuneById(it) }
            .concatMap { type ->
                changeScaleTuneTypeUC.validate(type).process().toObservable<Any>()
            }.subscribe().addTo(disposables)
        //
        // 設定インフォ変更処理
        //
        actionSubject.filter { it.type == ActionType.SetScaleTuneTypeAndShowInformation }
            .map { it.value!!.longValue!! }
            .map { Temperament.Finder.findScaleTuneById(it) }
            .concatMap { type ->
                changeScaleTuneTypeAndShowInformationUC.prepare(type).process().toObservable<Any>()
            }.subscribe().addTo(disposables)
    }
}
