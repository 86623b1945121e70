/*
 * Routes password actions from a PublishSubject, which currentState exposes, to changePassword,
 * complete and completeAndConnect on ChangePasswordUseCase. Each chain is subscribed in init and
 * runs its use case completable through SerialProcessor.process.
 */
package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.throttle
import app.usecase.ChangePasswordUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class ChangePasswordPresenter(changePasswordUC: ChangePasswordUseCase) : StateSource {
    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        actionSubject
            .filter { it.type == ActionType.ChangePassword }
            .throttle()
            .flatMap { action ->
                val password = action.value10!!.stringValue!!
                // The password is read from value10.stringValue and throws if either is null.
                // flatMap starts each throttled request without waiting for the previous one,
                // unlike the concatMap chains below, which run one completable at a time in
                // arrival order.
                SerialProcessor.process(changePasswordUC.changePassword(password), false).toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.CompleteInputPassword }
            .concatMap { SerialProcessor.process(changePasswordUC.complete()).toObservable<Any>() }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.CompleteInputPasswordAndConnection }
            .concatMap { SerialProcessor.process(changePasswordUC.completeAndConnect()).toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState() = actionSubject
}
