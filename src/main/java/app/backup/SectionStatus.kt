package app.backup

import app.state.AppState
import io.reactivex.Completable

/** Puts the state's values into a fresh local backup. */
interface SectionStatus {
    fun initialize(state: AppState): Completable
}
