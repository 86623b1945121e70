/*
 * Receives actions through the returned observer and keeps only ConfirmError ones. Each one's
 * integer value becomes a CoreError by ordinal, and the mapper's result is processed one at a
 * time. The subscription starts at construction.
 */
package app.dialog2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.error.ErrorMapper
import app.mapping.fromOrdinal
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.rxkotlin.addTo

class ConfirmErrorActions(
    confirmErrorUC: ErrorMapper
) : StateSource {
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    init {
        // A missing value1 or intValue throws inside map, which ends this whole pipeline for later
        // actions.
        actionSubject.filter { it.type == ActionType.ConfirmError }
                .map { action -> CoreError.fromOrdinal(action.value1!!.intValue!!) }
                .concatMap { confirmErrorUC.mapError(it).process().toObservable<Any>() }
                .subscribe().addTo(disposables)
    }


}
