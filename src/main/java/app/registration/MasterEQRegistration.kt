/*
 * Applies a registration's master EQ choice to the app store. handleUnit defers loadMasterEQ,
 * which does nothing when the spec's arpToggle is No. Otherwise it first selects the preset whose
 * id matches the registration's selected id, and then copies the registration's edited flag into
 * the state.
 */
package app.registration

import app.di.injector
import app.entity.MEQ as EqPreset
import app.model3.RegistSystemGroup
import app.rx.enhanceCompletable
import app.settings7.ArpToggle
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class MasterEQRegistration(
    private val store: AppStore = injector().appStore(),
) : UnitHandler {
    override fun handleUnit(systemData: RegistSystemGroup): Completable {
        // Deferred, so arpToggle and the selectable presets are read at subscription time rather
        // than when handleUnit is called.
        return enhanceCompletable(
            Completable.defer { loadMasterEQ(systemData) },
            "RegistrationLoadMasterEQSS.loadMasterEQ"
        )
    }

    private fun loadMasterEQ(systemData: RegistSystemGroup): CompletableSource {
        return if (this.store.state.spec.arpToggle == ArpToggle.No) {
            Completable.complete()
        } else {
            // andThen runs the flag update only after the preset selection completes without
            // error.
            findMasterEQ(systemData).andThen(setSystemData(systemData))
        }
    }

    private fun setSystemData(systemData: RegistSystemGroup): Completable {
        return dispatchUpdate(this.store) {
            it.utility.masterEq.isEdited = systemData.meqIsEdited
        }
    }

    private fun findMasterEQ(systemData: RegistSystemGroup): Completable {
        val store = this.store
        val id = systemData.selectedMeqId
        // If several presets share the id, the first one in selectableMEQs wins.
        val eqPreset: EqPreset? =
            store.state.utility.masterEq.selectableMEQs
                .firstOrNull {
                    it.id == id
                }
        // Without a matching preset, an empty preset is selected
        return if (eqPreset == null) {
            dispatchUpdate(this.store) {
                it.utility.masterEq.selectedMEQ = EqPreset()
            }
        } else {
            dispatchUpdate(this.store) {
                it.utility.masterEq.selectedMEQ = eqPreset
            }
        }
    }
}
