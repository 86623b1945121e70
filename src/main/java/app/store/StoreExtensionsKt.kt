package app.store

import app.holder.CompletableTasks
import app.state.AppState
import ze.b_2

/**
 * Wraps [AppStore.update] in a Completable.
 */
fun AppStore.dispatchUpdate(updateFunction: (AppState) -> Unit): b_2 =
    CompletableTasks.fromTask { update(updateFunction) }
