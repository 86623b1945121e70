package app.backup

import app.di.InjectorHolder
import app.holder.swallowErrors
import app.rx.enhanceCompletable
import app.usecase3.LoopControl
import ze.b_2

class BackgroundEntryUC(
    private val playUC: LoopControl = InjectorHolder.injector.playUC()
) : ChangeAudioSongPlayPositionUC {

    /**
     * Entering the background turns repeat on. Any setRepeat error is passed through
     * swallowErrors.
     */
    override fun onDidEnterBackground(): b_2 =
        b_2.k(listOf(
            swallowErrors(
                playUC.setRepeat(true)
            )
        )).enhanceCompletable("OnDidEnterBackgroundByIntentUC doProcess")
}
