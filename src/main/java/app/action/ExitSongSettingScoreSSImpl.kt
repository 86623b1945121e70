package app.action

import app.di.InjectorHolder
import app.midi2.ToggleFactory
import app.rx.enhanceCompletable
import ze.b_2

public class ExitSongSettingScoreSSImpl(
    private val analyzeSMFForScoreSS: ToggleFactory = InjectorHolder.injector.analyzeSMFForScoreSS(),
) : ExitSongSettingScoreSS {

    override fun exit(): b_2 {
        // A new toggle is created on every exit call.
        return enhanceCompletable(this.analyzeSMFForScoreSS.createToggle(), "ExitSongSettingScoreSS")
    }

}
