/*
 * Routes SPAction values pushed into actionSubject to EditControls calls, with one subscription
 * per action type, each filtering on that type and turning the call's process result into an
 * Observable. Seven pipelines use concatMap, so calls of the same type run one after another.
 * Three use flatMap with process(false), subscribing to each call as soon as its action arrives
 * without waiting for the previous one. All subscriptions go into disposables, so disposing it
 * stops every route, and currentState hands out the subject as the Observer callers feed.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.orDefault
import app.autofire.StateSource
import app.autofire.process
import app.usecase2.EditControls
import io.reactivex.rxkotlin.addTo

class MasterEqualizerHandler(
    changeMasterEQSaveLoadUC: EditControls
) : StateSource {
    /**
     * A PublishSubject does not replay, but every pipeline subscribes in init during construction,
     * before currentState can be used.
     */
    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject
            .filter { it.type == ActionType.SetMasterEqSaveLoadTitle }
            .flatMap {
                // A null value or stringValue throws in the mapper, and since subscribe() has no
                // error handler, that error ends this pipeline for later actions.
                changeMasterEQSaveLoadUC.filter(
                    it.value!!.stringValue!!)
                    .process(false)
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SaveMasterEq }
            .concatMap {
                // Unlike the other types, this reads payload rather than value, and a null
                // stringValue is passed on as an empty string.
                changeMasterEQSaveLoadUC.removeTag(it.payload.orDefault().stringValue ?: "")
                    .process()
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.ActionTypeShowMasterEqSaveLoadInput }
            .concatMap {
                // The action's value is not read, so every action of this type triggers selectAll.
                changeMasterEQSaveLoadUC.selectAll()
                    .process()
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SetMasterEq }
            .concatMap {
                changeMasterEQSaveLoadUC.rename(it.value!!.stringValue!!)
                    .process()
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.ActionTypeShowMasterEqSaveLoadInformation }
            .concatMap {
                changeMasterEQSaveLoadUC.sort(it.value!!.stringValue!!)
                    .process()
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SetMasterEqEdit }
            .concatMap {
                // deselectAll takes no input from the action.
                changeMasterEQSaveLoadUC.deselectAll()
                    .process()
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.ToggleMasterEqCheck }
            .concatMap {
                changeMasterEQSaveLoadUC.addTag(it.value!!.stringValue!!)
                    .process()
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.DeleteMasterEq }
            .concatMap {
                // redo takes no input from the action, so each DeleteMasterEq action simply queues
                // one redo call.
                changeMasterEQSaveLoadUC.redo()
                    .process()
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.ActionTypeShowMasterEqEditInput }
            .flatMap {
                changeMasterEQSaveLoadUC.search(it.value!!.stringValue!!)
                    .process(false)
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SetMasterEqEditTitle }
            .flatMap {
                changeMasterEQSaveLoadUC.filter(it.value!!.stringValue!!).process(false)
                .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
