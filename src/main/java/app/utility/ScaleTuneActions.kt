package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.findScaleTuneById
import app.settings7.Temperament
import app.usecase2.PrepareControl
import app.usecase2.ValidateControl
import qf.a

/**
 * Routes the two scale-tune actions to their use cases. Both read the tune id from
 * payload.longValue and look it up through Temperament.finder before calling the use case.
 */
class ScaleTuneActions(
    changeScaleTuneTypeUC: ValidateControl,
    changeScaleTuneTypeAndShowInformationUC: PrepareControl
) : StateSource {
    /**
     * The same subject is returned by currentState, so actions pushed there reach both pipelines
     * set up in init.
     */
    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1<SPAction>()
    private val disposables: af.a_2 = af.a_2()

    override val currentState: ze.o_2<SPAction>
        get() = actionSubject

    /**
     * A missing payload or longValue throws from the !! operators; no default tune id is used.
     */
    init {
        //
        // 設定変更処理
        //
        actionSubject.j0 { it.type == ActionType.SetScaleTuneType }
            .x0 { it.payload!!.longValue!! }
            .x0 { Temperament.Finder.findScaleTuneById(it) }
            .z { type ->
                changeScaleTuneTypeUC.validate(type).process().M()
            }.N0().a(disposables)
        //
        // 設定インフォ変更処理
        //
        actionSubject.j0 { it.type == ActionType.SetScaleTuneTypeAndShowInformation }
            .x0 { it.payload!!.longValue!! }
            .x0 { Temperament.Finder.findScaleTuneById(it) }
            .z { type ->
                changeScaleTuneTypeAndShowInformationUC.prepare(type).process().M()
            }.N0().a(disposables)
    }
}
