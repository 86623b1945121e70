/*
 * Decides which operations a registration allows by combining spec toggles from the store with the
 * part kinds in the registration's selectedCategories. The toggles match those that
 * RegistrationSaver2 uses to include sections: syncToggle for voice, scrollFlag for style,
 * songToggle for song and arpToggle for the MEQ parameters.
 */
package app.registration

import app.session3.Registration
import app.settings7.ArpToggle
import app.settings7.RegistrationToggle
import app.settings7.ScrollFlag
import app.settings7.SongToggle
import app.settings7.SyncToggle
import app.state.PartKind
import app.store.AppStore

internal class RegistrationPartFilter : AccessChecker {
    override fun canRead(store: AppStore, registration: Registration): Boolean {
        val toggle = store.state.spec.songToggle

        if(toggle == SongToggle.No) {
            return false
        }
        
        val categories = registration.selectedCategories
        if(!categories.contains(PartKind.Song)) {
            return false
        }
        
        return true
    }

    override fun canList(store: AppStore): Boolean {
        return store.state.spec.arpToggle != ArpToggle.No
    }

    override fun canWrite(store: AppStore, registration: Registration): Boolean {
        if(store.state.spec.registrationToggle == RegistrationToggle.No) return false

        // Example: with registrationToggle on, syncToggle No and scrollFlag on, a registration
        // selecting only Style passes through canDelete, so canWrite returns true.
        return canCreate(store, registration) || canDelete(store, registration) || canRead(store, registration)
    }

    override fun canDelete(store: AppStore, registration: Registration): Boolean {
        return store.state.spec.scrollFlag != ScrollFlag.No && registration.selectedCategories.contains(PartKind.Style)
    }

    override fun canCreate(store: AppStore, registration: Registration): Boolean {
        return store.state.spec.syncToggle != SyncToggle.No && registration.selectedCategories.contains(PartKind.Voice)
    }

    /**
     * Unlike the other checks, this one ignores the spec and looks only at the Other category.
     */
    override fun canShare(registration: Registration): Boolean {
        return registration.selectedCategories.contains(PartKind.Other)
    }
}
