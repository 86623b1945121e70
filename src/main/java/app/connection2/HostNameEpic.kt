/*
 * Receives SPActions through one PublishSubject and drives the host-name use case. Throttled
 * ChangeHostName actions call changeHostName with the typed string on the I/O scheduler.
 * CompleteInputHostName actions call complete on the Android main thread. Both chains are
 * subscribed once in init and added to a CompositeDisposable. Each chain runs its steps one at a
 * time through concatMapSingle.
 */
package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import app.usecase.ChangeHostNameUC

class HostNameEpic(changeHostNameUC: ChangeHostNameUC) : StateSource {
    private val actionSubject = PublishSubject.create<SPAction>()

    /**
     * Callers push actions into the subject through this Observer. A PublishSubject keeps no
     * backlog, so each action reaches only the filters subscribed at that moment.
     */
    override fun currentState(): Observer<SPAction> = actionSubject

    private val disposables = CompositeDisposable()

    init {
        actionSubject.filter {
            it.type == ActionType.ChangeHostName
        }.throttle()
            .doBackground { action ->
                changeHostNameUC.changeHostName(action.value10!!.stringValue!!).process(false)
                    .toSingle()
            }.subscribe().addTo(disposables)

        actionSubject.filter {
            it.type == ActionType.CompleteInputHostName
        }.doForeground { action ->
            changeHostNameUC.complete().process()
                .toSingle()
        }.subscribe().addTo(disposables)
    }
}

// The host name steps run one after another, the typed name's on the I/O thread and the
// completion's on the main thread; each step's Completable ends as one Single.
private fun <T : Any> io.reactivex.Observable<T>.doBackground(step: (T) -> io.reactivex.Single<*>): io.reactivex.Observable<Any> =
    observeOn(io.reactivex.schedulers.Schedulers.io()).concatMapSingle { step(it).map { done -> done as Any } }

/**
 * Works like doBackground, but each action is moved to the Android main thread before its step
 * runs.
 */
private fun <T : Any> io.reactivex.Observable<T>.doForeground(step: (T) -> io.reactivex.Single<*>): io.reactivex.Observable<Any> =
    observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).concatMapSingle { step(it).map { done -> done as Any } }

/**
 * Turns a finished Completable into a Single of Unit so that concatMapSingle can wait on it; an
 * error from the Completable becomes the Single's error.
 */
private fun io.reactivex.Completable.toSingle(): io.reactivex.Single<Unit> = toSingleDefault(Unit)
