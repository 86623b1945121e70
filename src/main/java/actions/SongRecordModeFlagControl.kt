/*
 * Lets an action through the shared ActionRunner only while no song record-mode change is running.
 * It fails with CoreError.SongRecordModeChanging otherwise.
 */
package actions

import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import io.reactivex.Completable

class SongRecordModeFlagControl(
    private val processingFlagControl: ActionRunner = InjectorHolder.injector.getActionRunner()
) : ActionFilter {
    override fun filterAction(process: Completable): Completable {
        return processingFlagControl.runAction(
            process,
            { state -> state.song.songRecordModeChanging },
            { isProcessing, state ->
                state.song.songRecordModeChanging = isProcessing
                // The setter returns the mutated state itself.
                state
            },
            CoreError.SongRecordModeChanging
        )
    }
}
