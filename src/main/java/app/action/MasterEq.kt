package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface MasterEq {
    fun clearSelectPicker(): Completable

    fun exit(): Completable = clearSelectPicker()
}
