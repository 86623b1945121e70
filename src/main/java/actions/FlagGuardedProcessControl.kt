/*
 * Runs a Completable as a guarded section keyed on one boolean in app state, which it reads and
 * writes through the AppStore. Callers supply the flag's getter, its setter and the conflict
 * error, so one runner can serve several different flags.
 */
package actions

import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable

class FlagGuardedProcessControl(
    private val stateStore: AppStore = InjectorHolder.injector.getAppStore()
) : ActionRunner {
    // Fails with conflictError while the flag is already set; otherwise sets the flag
    // before process and clears it again afterwards or when process fails.
    override fun runAction(
        process: Completable,
        processingFlag: (AppState) -> Boolean,
        setProcessingFlag: (Boolean, AppState) -> AppState,
        conflictError: CoreError
    ): Completable {
        fun setProcessingState(isProcessing: Boolean) {
            stateStore.update { state -> setProcessingFlag(isProcessing, state) }
        }

        fun enableProcessingFlag() = setProcessingState(true)

        fun disableProcessingFlag() = setProcessingState(false)

        fun resolveConflict(): Completable {
            return if (processingFlag(stateStore.getState())) {
                Completable.error(conflictError)
            } else {
                Completable.complete()
            }
        }

        // Clears the flag before passing the error on, because the trailing doOnComplete never
        // fires on failure.
        fun disableFlagOnIssue(error: Throwable): Completable {
            disableProcessingFlag()
            return Completable.error(error)
        }

        // The check runs at subscription, not at assembly. The flag is set only after the check
        // passes, and disposal during the process clears it too, so a cancelled run cannot leave
        // the flag set.
        return Completable.defer(::resolveConflict)
            .doOnComplete(::enableProcessingFlag)
            .andThen(process.onErrorResumeNext(::disableFlagOnIssue).doOnDispose(::disableProcessingFlag))
            .doOnComplete(::disableProcessingFlag)
    }
}
