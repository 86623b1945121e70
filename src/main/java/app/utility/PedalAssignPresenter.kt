/*
 * Sends pedal-assign actions from one subject to one of three use cases, each time passing the
 * controller type that ControlChange2 derives from the action's integer value. The constructor
 * attaches nine subscriptions, and each one filters a single action type. Four are plain assigns,
 * one per alignment, and four are assign-and-show-information, again one per alignment. The ninth
 * is an assign with no alignment, sent through BindStateControl. Every action passes through all
 * nine filters and matches at most one, since the filters test nine distinct types.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.toControllerType
import app.settings7.ControlChange2
import app.state.TextAlignment
import app.usecase2.BindStateControl
import app.usecase2.ChangePedalAssignAndShowInformationUC
import app.usecase2.ChangePedalAssignUC
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

/**
 * Implements StateSource, so actions come in through the observer that currentState() returns
 * rather than through method calls.
 */
internal class PedalAssignPresenter(
    changePedalAssignUC: ChangePedalAssignUC,
    changePedalAssignAndShowInformationUC: ChangePedalAssignAndShowInformationUC,
    changePedalAssignAndChangeAppModeUC: BindStateControl
): StateSource {
    /**
     * Serves as the single entry point for all nine chains. The chains subscribe during init, so
     * every action pushed after construction reaches them. A terminal onComplete or onError sent
     * into this subject ends all nine chains at once.
     */
    private val actionSubject = PublishSubject.create<SPAction>()
    /**
     * Holds the nine subscriptions created in init.
     */
    private val disposables = CompositeDisposable()
    /**
     * Returns the subject typed only as Observer, so callers can push actions in but cannot
     * subscribe to them.
     */
    override fun currentState(): Observer<SPAction> = actionSubject
    init {
        // Each pedal action is turned into its assign value and handed to the use case for that pedal side.
        actionSubject
            .filter { it.type == ActionType.SetPedalRightAssign }
            .map { it.value!!.intValue!! }
            .map { ControlChange2.toControllerType(it) }
            .concatMap {
                // concatMap runs one use-case call at a time within this chain. A second
                // SetPedalRightAssign waits until the stream from the first call completes, which
                // keeps assigns in arrival order. The chains are separate from each other, so a
                // right assign and a left assign can still run at the same time. The action must
                // carry a non-null value and intValue, or the `!!` throws inside the chain.
                changePedalAssignUC
                    .seekWith(
                        assign = it,
                        alignment = TextAlignment.Right
                    )
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
        // Has the same shape as the right chain and differs only in its action type and in
        // TextAlignment.Center.
        actionSubject
            .filter { it.type == ActionType.SetPedalCenterAssign }
            .map { it.value!!.intValue!! }
            .map { ControlChange2.toControllerType(it) }
            .concatMap {
                changePedalAssignUC
                    .seekWith(
                        assign = it,
                        alignment = TextAlignment.Center
                    )
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
        // Has the same shape again, with TextAlignment.Left.
        actionSubject
            .filter { it.type == ActionType.SetPedalLeftAssign }
            .map { it.value!!.intValue!! }
            .map { ControlChange2.toControllerType(it) }
            .concatMap {
                changePedalAssignUC
                    .seekWith(
                        assign = it,
                        alignment = TextAlignment.Left
                    )
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
        // Handles the auxiliary pedal and passes TextAlignment.Aux to the same seekWith call.
        actionSubject
            .filter { it.type == ActionType.SetPedalAuxAssign }
            .map { it.value!!.intValue!! }
            .map { ControlChange2.toControllerType(it) }
            .concatMap {
                changePedalAssignUC
                    .seekWith(
                        assign = it,
                        alignment = TextAlignment.Aux
                    )
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
        // From here the show-information use case is called through seekTo instead of seekWith,
        // using the same alignment for each pedal side and the same ordering through concatMap.
        actionSubject
            .filter { it.type == ActionType.SetPedalRightAssignAndShowInformation }
            .map { it.value!!.intValue!! }
            .map { ControlChange2.toControllerType(it) }
            .concatMap {
                changePedalAssignAndShowInformationUC
                    .seekTo(
                        assign = it,
                        alignment = TextAlignment.Right
                    )
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
        actionSubject
            .filter { it.type == ActionType.SetPedalCenterAssignAndShowInformation }
            .map { it.value!!.intValue!! }
            .map { ControlChange2.toControllerType(it) }
            .concatMap {
                changePedalAssignAndShowInformationUC
                    .seekTo(
                        assign = it,
                        alignment = TextAlignment.Center
                    )
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
        actionSubject
            .filter { it.type == ActionType.SetPedalLeftAssignAndShowInformation }
            .map { it.value!!.intValue!! }
            .map { ControlChange2.toControllerType(it) }
            .concatMap {
                changePedalAssignAndShowInformationUC
                    .seekTo(
                        assign = it,
                        alignment = TextAlignment.Left
                    )
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
        actionSubject
            .filter { it.type == ActionType.SetPedalAuxAssignAndShowInformation }
            .map { it.value!!.intValue!! }
            .map { ControlChange2.toControllerType(it) }
            .concatMap {
                changePedalAssignAndShowInformationUC
                    .seekTo(
                        assign = it,
                        alignment = TextAlignment.Aux
                    )
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
        // SetPedalAssign names no pedal side, so only the controller type is passed to bindState,
        // with no alignment.
        actionSubject
            .filter { it.type == ActionType.SetPedalAssign }
            .map { it.value!!.intValue!! }
            .map { ControlChange2.toControllerType(it) }
            .concatMap {
                // Goes to the BindStateControl use case rather than to either assign use case, and
                // its calls are still serialized by concatMap.
                changePedalAssignAndChangeAppModeUC
                    .bindState(
                        it
                    )
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
