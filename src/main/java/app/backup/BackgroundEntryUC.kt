/*
 * Handles entry into the background with a single step that turns repeat on through playUC; that
 * step goes through swallowErrors, and enhanceCompletable tags the whole.
 */
package app.backup

import app.di.InjectorHolder
import app.holder.swallowErrors
import app.rx.enhanceCompletable
import app.usecase3.LoopControl
import io.reactivex.Completable

class BackgroundEntryUC(
    private val playUC: LoopControl = InjectorHolder.injector.playUC()
) : ChangeAudioSongPlayPositionUC {

    override fun onDidEnterBackground(): Completable =
        Completable.concat(listOf(
            playUC.setRepeat(true).swallowErrors()
        )).enhanceCompletable("OnDidEnterBackgroundByIntentUC doProcess")
}
