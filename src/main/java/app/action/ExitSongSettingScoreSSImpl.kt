/*
 * On exit, wraps the toggle from analyzeSMFForScoreSS, created when exit() is called, with
 * enhanceCompletable under a fixed label.
 */
package app.action

import app.di.InjectorHolder
import app.midi2.ToggleFactory
import app.rx.enhanceCompletable
import io.reactivex.Completable

public class ExitSongSettingScoreSSImpl(
    private val analyzeSMFForScoreSS: ToggleFactory = InjectorHolder.injector.analyzeSMFForScoreSS(),
) : ExitSongSettingScoreSS {

    override fun exit(): Completable {
        return enhanceCompletable(this.analyzeSMFForScoreSS.createToggle(), "ExitSongSettingScoreSS")
    }

}
