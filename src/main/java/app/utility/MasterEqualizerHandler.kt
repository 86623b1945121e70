package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.orDefault
import app.autofire.StateSource
import app.autofire.process
import app.usecase2.EditControls
import io.reactivex.rxkotlin.addTo

/**
 * Each block below pairs one ActionType with one EditControls call; blocks for different types do
 * not depend on each other.
 */
class MasterEqualizerHandler(
    changeMasterEQSaveLoadUC: EditControls
) : StateSource {
    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject
            .j0 { it.type == ActionType.FilterMasterEq }
            .k0 {
                // FilterMasterEq needs both a payload and its stringValue; if either is null, the
                // !! throws before filter is called.
                changeMasterEQSaveLoadUC.filter(
                    it.payload!!.stringValue!!)
                    .process(iterator = false)
                .M()
            }
            .N0()
            .a(disposables)

        actionSubject
            .j0 { it.type == ActionType.SaveMasterEq }
            .z {
                // Unlike the other string actions, SaveMasterEq does not throw on a missing
                // payload or stringValue; removeTag gets an empty string instead.
                changeMasterEQSaveLoadUC.removeTag(it.payload.orDefault().stringValue ?: "")
                    .process()
                .M()
            }
            .N0()
            .a(disposables)

        actionSubject
            .j0 { it.type == ActionType.ActionTypeShowMasterEqSaveLoadInput }
            .z {
                // No payload is read here, so the action type alone triggers selectAll; the same
                // holds for deselectAll and redo below.
                changeMasterEQSaveLoadUC.selectAll()
                    .process()
                .M()
            }
            .N0()
            .a(disposables)

        actionSubject
            .j0 { it.type == ActionType.SetMasterEq }
            .z {
                changeMasterEQSaveLoadUC.rename(it.payload!!.stringValue!!)
                    .process()
                .M()
            }
            .N0()
            .a(disposables)

        actionSubject
            .j0 { it.type == ActionType.ActionTypeShowMasterEqSaveLoadInformation }
            .z {
                changeMasterEQSaveLoadUC.sort(it.payload!!.stringValue!!)
                    .process()
                .M()
            }
            .N0()
            .a(disposables)

        actionSubject
            .j0 { it.type == ActionType.SetMasterEqEdit }
            .z {
                changeMasterEQSaveLoadUC.deselectAll()
                    .process()
                .M()
            }
            .N0()
            .a(disposables)

        actionSubject
            .j0 { it.type == ActionType.ToggleMasterEqCheck }
            .z {
                changeMasterEQSaveLoadUC.addTag(it.payload!!.stringValue!!)
                    .process()
                .M()
            }
            .N0()
            .a(disposables)

        actionSubject
            .j0 { it.type == ActionType.DeleteMasterEq }
            .z {
                changeMasterEQSaveLoadUC.redo()
                    .process()
                .M()
            }
            .N0()
            .a(disposables)

        actionSubject
            .j0 { it.type == ActionType.ActionTypeShowMasterEqEditInput }
            .k0 {
                // search and both filter calls run with process(iterator = false); every other
                // call uses process() with its default.
                changeMasterEQSaveLoadUC.search(it.payload!!.stringValue!!)
                    .process(iterator = false)
                .M()
            }
            .N0()
            .a(disposables)

        actionSubject
            .j0 { it.type == ActionType.SetMasterEqEditTitle }
            .k0 {
                changeMasterEQSaveLoadUC.filter(it.payload!!.stringValue!!).process(iterator = false)
                .M()
            }
            .N0()
            .a(disposables)
    }
}
