/*
 * Turns incoming SPAction events into use-case calls for registration saving, loading, editing and
 * text display. Callers push actions into one PublishSubject through currentState(). In init, ten
 * subscriptions each filter that stream for one ActionType, call one use-case method, and pass its
 * result through process() before turning it into an Observable. Routes built with concatMap run
 * one call at a time per action type, while flatMap routes with process(false) let calls overlap.
 */
package app.registration2

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.registration.NameFinder
import app.registration.SessionController
import app.registration.SessionHandler
import app.registration.TextHandler
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

/**
 * The four use cases are constructor parameters, not properties, so they are reachable only from
 * the init block below.
 */
class RegistrationPresenter(
    saveRegistrationUC: SessionController,
    loadRegistrationUC: NameFinder,
    editRegistrationUC: SessionHandler,
    showRegistrationInformationUC: TextHandler
) : StateSource {
    /**
     * Every route subscribes to this same subject, so each action reaches all ten filters and only
     * the route whose type matches acts on it. Routes are wired in init, before currentState() can
     * hand the subject out, so no action sent afterwards is missed.
     */
    private val actionSubject = PublishSubject.create<SPAction>()
    /**
     * Holds all ten route subscriptions together.
     */
    private val disposables = CompositeDisposable()

    // Each action type is routed to its use case; the results are not consumed here.
    init {
        // concatMap queues calls: if SaveRegistration arrives twice, the second start() begins
        // only after the first call's stream ends.
        saveRegistrationUC.run {
            actionSubject
                .filter { it.type == ActionType.SaveRegistration }
                .concatMap {
                    saveRegistrationUC.start()
                        .process()
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
        saveRegistrationUC.run {
            actionSubject
                .filter { it.type == ActionType.OverwriteSaveRegistrationOfRename }
                .concatMap {
                    // Precondition: the action must carry value0 with a non-null stringValue;
                    // otherwise the double-bang throws inside concatMap and this route's stream
                    // ends with an error.
                    saveRegistrationUC.select(it.value0!!.stringValue!!)
                        .process()
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
        loadRegistrationUC.run {
            actionSubject
                .filter { it.type == ActionType.LoadRegistration }
                .concatMap {
                    loadRegistrationUC.findByName(it.value0!!.stringValue!!)
                        .process()
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
        saveRegistrationUC.run {
            actionSubject
                .filter { it.type == ActionType.SetRegistrationSaveTitle }
                .flatMap {
                    // flatMap subscribes to each remove() at once, so several title actions can
                    // run in parallel and finish in any order. SetRegistrationEditTitle further
                    // down calls this same remove() method.
                    saveRegistrationUC.remove(it.value0!!.stringValue!!)
                        .process(false)
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
        saveRegistrationUC.run {
            actionSubject
                .filter { it.type == ActionType.ActionTypeShowRegistrationSaveInput }
                .concatMap {
                    saveRegistrationUC.stop()
                        .process()
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
        editRegistrationUC.run {
            actionSubject
                .filter { it.type == ActionType.ToggleRegistrationEditMode }
                .concatMap {
                    // Edit-mode toggles are serialised like the save routes, so a begin() never
                    // overlaps another begin().
                    editRegistrationUC.begin()
                        .process()
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
        editRegistrationUC.run {
            actionSubject
                .filter { it.type == ActionType.ToggleRegistrationCheck }
                .concatMap {
                    editRegistrationUC.select(it.value0!!.stringValue!!)
                        .process()
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
        editRegistrationUC.run {
            actionSubject
                .filter { it.type == ActionType.DeleteRegistration }
                .concatMap {
                    editRegistrationUC.end()
                        .process()
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
        editRegistrationUC.run {
            actionSubject
                .filter { it.type == ActionType.ActionTypeShowRegistrationEditInput }
                .flatMap {
                    // Like the title routes, handle() calls may overlap because flatMap does not
                    // wait for earlier ones.
                    editRegistrationUC.handle(it.value0!!.stringValue!!)
                        .process(false)
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
        saveRegistrationUC.run {
            actionSubject
                .filter { it.type == ActionType.SetRegistrationEditTitle }
                .flatMap {
                    saveRegistrationUC.remove(it.value0!!.stringValue!!)
                        .process(false)
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
        showRegistrationInformationUC.run {
            actionSubject
                .filter { it.type == ActionType.ActionTypeShowRegistrationInformation }
                .flatMap {
                    // Text shown for ActionTypeShowRegistrationInformation also comes from
                    // value0.stringValue, with the same non-null precondition.
                    showRegistrationInformationUC.handleText(it.value0!!.stringValue!!)
                        .process(false)
                        .toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
        }
    }

    /**
     * Exposed as an Observer, so callers are given only the push side. An onComplete or onError
     * sent here ends every route, and later actions reach none of them.
     */
    override fun currentState(): Observer<SPAction>
        = actionSubject
}
