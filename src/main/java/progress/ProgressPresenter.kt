/*
 * Turns each AppStore emission into a ProgressListState of up to twelve items built by
 * ProgressItems in a fixed order, passing the TextFormatter to the builders that take one.
 */
package progress

import app.action2.ProgressListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore

class ProgressPresenter(store: AppStore, private val localize: TextFormatter) :
    StateHolder {

    override val state = store.stream.map {
        // Builders that return null drop out, so the list can be shorter than twelve while the
        // remaining items keep their relative order.
        listOfNotNull(
            ProgressItems.firstItem(it, localize),
            ProgressItems.secondItem(it, localize),
            ProgressItems.thirdItem(it, localize),
            ProgressItems.fourthItem(it, localize),
            ProgressItems.fifthItem(it),
            ProgressItems.sixthItem(it, localize),
            ProgressItems.seventhItem(it, localize),
            ProgressItems.eighthItem(it, localize),
            ProgressItems.ninthItem(it),
            ProgressItems.tenthItem(it),
            ProgressItems.eleventhItem(it),
            ProgressItems.twelfthItem(it, localize),
        ).let(::ProgressListState)
    }

    companion object {
        private const val TAG = "ProgressPresenter"

        val tag: String
            get() = TAG
    }
}
