/*
 * Clears a confirmed error: mapError returns a Completable whose task dispatches an update
 * removing that error from the app store's errors.
 */
package app.error

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 * The store defaults to the injected one, and a caller can pass another.
 */
class ConfirmErrorUseCase(private val appStateStore: AppStore = InjectorHolder.get().appStateStore()) : ErrorMapper {
    override fun mapError(error: CoreError): Completable {
        return CompletableTasks
            .fromTask {
                appStateStore.dispatch {
                    it.errors.remove(error)
                }
            }
            .enhanceCompletable("ConfirmErrorUC: $error")
    }
}
