/*
 * Streams the pedal-assignment side list, built by `AssignListFactory` with a fixed part.
 */
package app.utility

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.TextAlignment
import app.store.AppStore

class PedalAssignListRightPresenter(store: AppStore, localize: TextFormatter, part: TextAlignment) : StateHolder {
    // Always lists the right part's assignments.
    override val state = AssignListFactory.createAssignStateStream(store, localize, TextAlignment.Right)

    companion object {
        // Readable anywhere but only assignable inside this class.
        var presenterName = "UtilityPedalAssignListRightPresenter"
            private set
    }

}
