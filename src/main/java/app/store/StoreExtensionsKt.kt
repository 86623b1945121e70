package app.store

import app.holder.CompletableTasks
import app.state.AppState
import io.reactivex.Completable

/**
 * Wraps [AppStore.update] in a Completable.
 */
fun AppStore.dispatchUpdate(updateFunction: (AppState) -> Unit): Completable =
    CompletableTasks.fromTask { update(updateFunction) }

/**
 * [dispatchUpdate] in the form most callers use: the store as the first argument.
 */
@JvmName("dispatchUpdateOn")
fun dispatchUpdate(store: AppStore, updateFunction: (AppState) -> Unit): Completable = store.dispatchUpdate(updateFunction)

// The form with the state's type named, as the voice-set value updater calls it
@JvmName("dispatchUpdateTyped")
@Suppress("UNCHECKED_CAST")
fun <S : AppState> dispatchUpdate(store: AppStore, updateFunction: (S) -> Unit): Completable =
    store.dispatchUpdate { updateFunction(it as S) }

fun AppStore.updateRx(updateFunction: (AppState) -> Unit): Completable = dispatchUpdate(updateFunction)

fun AppStore.updateCompletable(updateFunction: (AppState) -> Unit): Completable = dispatchUpdate(updateFunction)
