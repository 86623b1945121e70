package actions

import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.state.AppState
import app.store.AppStore
import ze.b_2

class FlagGuardedProcessControl(
    private val stateStore: AppStore = InjectorHolder.injector.getAppStore()
) : ActionRunner {
    // Fails with conflictError while the flag is already set; otherwise sets the flag
    // before process and clears it again afterwards or when process fails.
    override fun runAction(
        process: b_2,
        processingFlag: (AppState) -> Boolean,
        setProcessingFlag: (Boolean, AppState) -> AppState,
        conflictError: CoreError
    ): b_2 {
        fun setProcessingState(isProcessing: Boolean) {
            stateStore.update { state -> setProcessingFlag(isProcessing, state) }
        }

        fun enableProcessingFlag() = setProcessingState(true)

        fun disableProcessingFlag() = setProcessingState(false)

        fun resolveConflict(): b_2 {
            // Reads the flag from the store's state at the moment of the call, so a run already in
            // progress is seen.
            return if (processingFlag(stateStore.getState())) {
                b_2.v(conflictError)
            } else {
                b_2.j()
            }
        }

        // Clears the flag before the error is passed on, so a failed process does not make later
        // runs fail with conflictError.
        fun disableFlagOnIssue(error: Throwable): b_2 {
            disableProcessingFlag()
            return b_2.v(error)
        }

        return b_2.m(::resolveConflict)
            .r(::enableProcessingFlag)
            .e(process.z(::disableFlagOnIssue))
            .r(::disableProcessingFlag)
    }
}
