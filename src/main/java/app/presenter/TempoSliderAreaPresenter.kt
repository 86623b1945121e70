/*
 * Emits the tempo slider area state built by tempoItem from each store emission. Results whose
 * hashCode matches the previous one are skipped.
 */
package app.presenter

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.presenter.TempoItemsKt.tempoItem

class TempoSliderAreaPresenter(store: AppStore, localize: TextFormatter) :
    StateHolder {

    override val state =
        store.stream
            .map {
                // with makes localize the receiver, so this passes localize to tempoItem.
                with(localize) {
                    tempoItem(it, this)
                }
            }
            .distinctUntilChanged { it -> it.hashCode() }

    public companion object {
        private var TAG = "TempoSliderAreaPresenter"
        fun getTag(): String {
            return TAG
        }
    }
}
