package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.rx.ActionStream
import app.rx.ActionSubject

/**
 * Listens to its own action subject and runs host-name use cases for two action types;
 * subscriptions live in disposables.
 */
class HostNameEpic(changeHostNameUC: ChangeHostNameUC) : StateSource {
    private val actionSubject = ActionSubject.create<SPAction>()

    override fun getCurrentState(): ActionStream = actionSubject

    private val disposables = CompositeDisposable()

    init {
        // Only CHANGE_HOST_NAME passes here; value10 and its stringValue must be non-null, or the
        // double-bang throws in the handler.
        actionSubject.filter {
            it.type == ActionType.CHANGE_HOST_NAME
        }.throttle()
            .doBackground { action ->
                changeHostNameUC.changeHostName(hostName = action.value10!!.stringValue!!).process(false)
                    .toSingle()
            }.subscribe().addTo(disposables)

        // CompleteInputHostName only triggers requestHostName; nothing from the action payload is
        // read.
        actionSubject.filter {
            it.type == ActionType.CompleteInputHostName
        }.doForeground { action ->
            changeHostNameUC.requestHostName().process()
                .toSingle()
        }.subscribe().addTo(disposables)
    }
}
