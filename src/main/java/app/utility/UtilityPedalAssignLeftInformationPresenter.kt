package app.utility

import app.dialog.TextFormatter
import app.autofire.StateHolder
import app.state.TextAlignment
import app.store.AppStore

/**
 * part is never read; the state uses only store, localize and Left.
 */
class UtilityPedalAssignLeftInformationPresenter(store: AppStore, localize: TextFormatter, part: TextAlignment) : StateHolder {

  // Always built for the left side, whatever part is passed in.
  override val state = createEqStateFlow(store, localize, TextAlignment.Left)

  companion object {
    // A var, so any code can reassign it.
    var TAG = "UtilityPedalAssignLeftInformationPresenter"
  }
}
