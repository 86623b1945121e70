/*
 * Runs a Completable under the song play-mode-changing flag in app state. It hands the flag's
 * getter and setter to the shared ActionRunner, which fails with CoreError.SongPlayModeChanging
 * while another run holds the flag.
 */
package actions

import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import io.reactivex.Completable

class EnhanceSongPlayModeChangingFlagControl(
    private val processingFlagControl: ActionRunner = InjectorHolder.injector.getActionRunner()
) : ActionTransform {
    override fun enhance(process: Completable): Completable {
        return processingFlagControl.runAction(
            process,
            { state -> state.song.songPlayModeChanging },
            { isProcessing, state ->
                state.song.songPlayModeChanging = isProcessing
                // The setter changes the state in place and returns that same instance to the
                // runner.
                state
            },
            CoreError.SongPlayModeChanging
        ).enhanceCompletable("EnhanceSongPlayModeChangingFlagControl.enhance")
    }
}
