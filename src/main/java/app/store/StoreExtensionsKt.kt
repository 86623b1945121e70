package app.store

import app.holder.CompletableTasks
import app.state.AppState
import io.reactivex.Completable

/**
 * Wraps [AppStore.update] in a Completable.
 */
fun AppStore.dispatchUpdate(updateFunction: (AppState) -> Unit): Completable =
    CompletableTasks.fromTask { update(updateFunction) }

fun AppStore.updateRx(updateFunction: (AppState) -> Unit): Completable = dispatchUpdate(updateFunction)

fun AppStore.updateCompletable(updateFunction: (AppState) -> Unit): Completable = dispatchUpdate(updateFunction)
