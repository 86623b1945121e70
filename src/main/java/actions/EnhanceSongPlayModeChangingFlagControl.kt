package actions

import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import rx.enhanceCompletable
import ze.b_2

class EnhanceSongPlayModeChangingFlagControl(
    private val processingFlagControl: ActionRunner = InjectorHolder.injector.getActionRunner()
) : ActionTransform {
    override fun enhance(process: b_2): b_2 {
        return processingFlagControl.runAction(
            process,
            { state -> state.song.isPlayProcessing() },
            { isProcessing, state ->
                state.song.setPlayProcessing(isProcessing)
                // The flag is changed on the state object in place, and that same object is
                // returned to match the AppState-returning signature.
                state
            },
            CoreError.SongPlayModeChanging
        ).enhanceCompletable("EnhanceSongPlayModeChangingFlagControl.enhance")
    }
}
