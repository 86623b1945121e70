/*
 * Drives the master EQ save/load screen by chaining item operations on changeMasterEQSaveLoadSS
 * with app-mode changes from changeAppModeUC. Methods that open a view prepare items first and
 * then add a UtilityMasterEq* mode. Methods that close the screen clean up items before calling
 * back(). Each chain runs in andThen order, so a failing step stops every later one.
 */
package app.usecase2

import app.model3.AppMode
import app.navigation.ItemObservables
import app.di.InjectorHolder
import app.rx.enhanceCompletable as enhance
import app.store.AppStore
import io.reactivex.Completable

class ChangeMasterEQSaveLoadUC(
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector().provideChangeAppModeUC(),
    private val changeMasterEQSaveLoadSS: ChangeMasterEqActions = InjectorHolder.injector().provideChangeMasterEQSaveLoadSS(),
    private val changeMasterEQUC: ChangeMasterEqUseCase = InjectorHolder.injector().provideChangeMasterEQUC(),
    private val store: AppStore = InjectorHolder.injector().provideStore()
) : EditControls {

    override fun undo(): Completable {
        // Pausing through the EQ use case has to complete before the save/load mode is added.
        return changeMasterEQUC
            .pauseAll()
            .andThen(changeAppModeUC.observeAdded(AppMode.UtilityMasterEqSaveLoad))
            .enhance("ChangeMasterEQSaveLoadUC.show")
    }

    override fun redo(): Completable {
        // Items are refreshed and then cleared, and the screen is left via back() only after both
        // steps finish.
        return changeMasterEQSaveLoadSS
            .refreshItems()
            .andThen(changeMasterEQSaveLoadSS.clearItems())
            .andThen(changeAppModeUC.back())
            .enhance("ChangeMasterEQSaveLoadUC.delete")
    }

    override fun addTag(id: String): Completable {
        return changeMasterEQSaveLoadSS.selectItem(id).enhance("ChangeMasterEQSaveLoadUC.toggleCheck")
    }

    override fun removeTag(id: String): Completable {
        // Removes the item, leaves edit mode if it is on, then goes back.
        return changeMasterEQSaveLoadSS
            .removeItem(id)
            .andThen(deferEditMode())
            .andThen(changeAppModeUC.back())
            .enhance("ChangeMasterEQSaveLoadUC.save")
    }

    override fun selectAll(): Completable {
        return changeMasterEQSaveLoadSS
            .syncItems()
            .andThen(changeAppModeUC.observeAdded(AppMode.UtilityMasterEqSaveLoadInput))
            .enhance("ChangeMasterEQSaveLoadUC.showSaveDialog")
    }

    override fun deselectAll(): Completable {
        return changeMasterEQSaveLoadSS.clearItems().enhance("ChangeMasterEQSaveLoadUC.changeEditMode")
    }

    override fun rename(id: String): Completable {
        return changeMasterEQSaveLoadSS.addItem(id).enhance("ChangeMasterEQSaveLoadUC.select")
    }

    override fun search(id: String): Completable {
        return changeMasterEQSaveLoadSS
            .renameItem(id)
            .andThen(changeAppModeUC.observeAdded(AppMode.UtilityMasterEqEditInput))
            .enhance("ChangeMasterEQSaveLoadUC.showEditDialog")
    }

    override fun filter(value: String): Completable {
        return changeMasterEQSaveLoadSS.openItem(value).enhance("ChangeMasterEQSaveLoadUC.inputTitle")
    }

    override fun sort(id: String): Completable {
        // Makes the same addItem call as rename, followed by a switch to the information mode.
        return changeMasterEQSaveLoadSS
            .addItem(id)
            .andThen(changeAppModeUC.observeAdded(AppMode.UtilityMasterEqSaveLoadInformation))
            .enhance("ChangeMasterEQSaveLoadUC.showInformation")
    }

    // Leaves edit mode only if it is currently active
    private fun deferEditMode(): Completable {
        // Deferred so isEditMode is read after removeItem in removeTag has finished, not when the
        // chain is assembled. When edit mode is off, the step completes at once.
        return Completable.defer {
            val isEditMode = store.currentState().utility.masterEqSaveLoad.isEditMode

            if (isEditMode)
                return@defer changeMasterEQSaveLoadSS.clearItems()
            else
                return@defer Completable.complete()
        }
    }
}
