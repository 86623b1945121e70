package app.settings2

import app.disposable.a_2
import app.autofire.StateSource
import app.autofire.process
import app.style2.GetMIDIChannelAssignedPartUC
import app.settings7.BarCount
import app.settings7.LockMode
import app.settings7.Sensitivity
import qf.a
import app.action2.ActionType
import app.action2.SPAction
import xf.c_2
import ze.k_2
import ze.o_2

/**
 * Each block pairs one ActionType with one changeStyleUC call. An action whose type matches no
 * block leads to no call.
 */
class StyleActionEffects(
    changeStyleUC: GetMIDIChannelAssignedPartUC,
) : StateSource {
    val actionSubject = c_2.p1<SPAction>()
    override val actions: o_2<SPAction> = actionSubject

    val disposables = a_2()

    /**
     * The cast throws ClassCastException at construction if actions is not a k_2.
     */
    init {
        (actions as k_2<SPAction>)
            .j0 { it.type == ActionType.ToggleIntroOnOff }
            .z {
                changeStyleUC.toggleIntroOnOff().process().M()
            }
            .N0().a(disposables)
        (actions as k_2<SPAction>)
            .j0 { it.type == ActionType.ToggleEndingOnOff }
            .z {
                changeStyleUC.toggleEndingOnOff().process().M()
            }
            .N0().a(disposables)
        (actions as k_2<SPAction>)
            .j0 { it.type == ActionType.ToggleAutoSectionChange }
            .z {
                changeStyleUC.toggleAutoSectionChange().process().M()
            }
            .N0().a(disposables)
        (actions as k_2<SPAction>)
            .j0 { it.type == ActionType.SetAutoSectionChangeTiming }
            .z {
                // Each !! throws NullPointerException if the payload or value10 is missing, or if
                // value10 is not a known BarCount code.
                changeStyleUC.setAutoSectionChangeTiming(
                    BarCount.fromCode(it.payload!!.value10!!)!!
                ).process().M()
            }
            .N0().a(disposables)
        (actions as k_2<SPAction>)
            .j0 { it.type == ActionType.SetAutoSectionChangeSensitivity }
            .z {
                // The same rule applies here: an unknown Sensitivity code throws instead of being
                // skipped.
                changeStyleUC.setAutoSectionChangeSensitivity(
                    Sensitivity.fromCode(it.payload!!.value10!!)!!
                ).process().M()
            }
            .N0().a(disposables)
        (actions as k_2<SPAction>)
            .j0 { it.type == ActionType.SetStyleTempoReset }
            .z {
                // LockMode is looked up with fromValue, not fromCode. A null result still throws.
                changeStyleUC.setStyleTempoReset(
                    LockMode.fromValue(it.payload!!.value10!!)!!
                ).process().M()
            }
            .N0().a(disposables)
    }
}
