package app.utility

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.toControllerType
import app.settings7.ControlChange2
import app.state.TextAlignment
import app.usecase2.BindStateControl
import app.usecase.ChangePedalAssignAndShowInformationUC
import app.usecase.ChangePedalAssignUC
import qf.a
import xf.c_2
import ze.o_2

/**
 * Routes each pedal assign action to one use case, pairing it with the TextAlignment for its pedal
 * side.
 */
internal class PedalAssignPresenter(
    changePedalAssignUC: ChangePedalAssignUC,
    changePedalAssignAndShowInformationUC: ChangePedalAssignAndShowInformationUC,
    changePedalAssignAndChangeAppModeUC: BindStateControl
): StateSource {
    private val actionSubject = c_2.p1<SPAction>()
    /**
     * All nine subscriptions are added here, so they share one lifetime.
     */
    private val disposables = a_2()
    /**
     * The getter returns actionSubject itself, so actions from callers reach the chains set up in
     * init.
     */
    override val currentState: o_2<SPAction> get() = actionSubject
    /**
     * Every action of these types must carry a value with a non-null intValue; otherwise the !!
     * throws a NullPointerException inside the chain.
     */
    init {
        // Each pedal action is turned into its assign value and handed to the use case for that pedal side.
        actionSubject
            .j0 { it.type == ActionType.SetPedalRightAssign }
            .x0 { it.value!!.intValue!! }
            .x0 { ControlChange2.toControllerType(it) }
            .z {
                // The alignment passed must match the pedal side in the action type above; each
                // side needs its own chain with both kept in step.
                changePedalAssignUC
                    .seekWith(
                        assign = it,
                        alignment = TextAlignment.Right
                    )
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
        actionSubject
            .j0 { it.type == ActionType.SetPedalCenterAssign }
            .x0 { it.value!!.intValue!! }
            .x0 { ControlChange2.toControllerType(it) }
            .z {
                changePedalAssignUC
                    .seekWith(
                        assign = it,
                        alignment = TextAlignment.Center
                    )
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
        actionSubject
            .j0 { it.type == ActionType.SetPedalLeftAssign }
            .x0 { it.value!!.intValue!! }
            .x0 { ControlChange2.toControllerType(it) }
            .z {
                changePedalAssignUC
                    .seekWith(
                        assign = it,
                        alignment = TextAlignment.Left
                    )
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
        actionSubject
            .j0 { it.type == ActionType.SetPedalAuxAssign }
            .x0 { it.value!!.intValue!! }
            .x0 { ControlChange2.toControllerType(it) }
            .z {
                changePedalAssignUC
                    .seekWith(
                        assign = it,
                        alignment = TextAlignment.Aux
                    )
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
        // The ShowInformation action types go to the second use case through seekTo, while the
        // plain ones use seekWith on changePedalAssignUC.
        actionSubject
            .j0 { it.type == ActionType.SetPedalRightAssignAndShowInformation }
            .x0 { it.value!!.intValue!! }
            .x0 { ControlChange2.toControllerType(it) }
            .z {
                changePedalAssignAndShowInformationUC
                    .seekTo(
                        assign = it,
                        alignment = TextAlignment.Right
                    )
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
        actionSubject
            .j0 { it.type == ActionType.SetPedalCenterAssignAndShowInformation }
            .x0 { it.value!!.intValue!! }
            .x0 { ControlChange2.toControllerType(it) }
            .z {
                changePedalAssignAndShowInformationUC
                    .seekTo(
                        assign = it,
                        alignment = TextAlignment.Center
                    )
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
        actionSubject
            .j0 { it.type == ActionType.SetPedalLeftAssignAndShowInformation }
            .x0 { it.value!!.intValue!! }
            .x0 { ControlChange2.toControllerType(it) }
            .z {
                changePedalAssignAndShowInformationUC
                    .seekTo(
                        assign = it,
                        alignment = TextAlignment.Left
                    )
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
        actionSubject
            .j0 { it.type == ActionType.SetPedalAuxAssignAndShowInformation }
            .x0 { it.value!!.intValue!! }
            .x0 { ControlChange2.toControllerType(it) }
            .z {
                changePedalAssignAndShowInformationUC
                    .seekTo(
                        assign = it,
                        alignment = TextAlignment.Aux
                    )
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
        // SetPedalAssign names no pedal side, so bindState receives only the converted assign and
        // no TextAlignment.
        actionSubject
            .j0 { it.type == ActionType.SetPedalAssign }
            .x0 { it.value!!.intValue!! }
            .x0 { ControlChange2.toControllerType(it) }
            .z {
                changePedalAssignAndChangeAppModeUC
                    .bindState(
                        assign = it
                    )
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
    }
}
