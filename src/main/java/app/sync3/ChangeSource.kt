package app.sync3

import app.state.AppState
import io.reactivex.Completable

interface ChangeSource {
    fun check(before: AppState, after: AppState): Completable

    // check under the name the storage's sync (StorageActionsImpl) compares the states by
    fun compare(before: AppState, after: AppState): Completable = check(before, after)
}
