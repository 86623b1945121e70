package app.sync3

import app.state.AppState
import io.reactivex.Completable

interface ChangeSource {
    fun check(before: AppState, after: AppState): Completable
}
