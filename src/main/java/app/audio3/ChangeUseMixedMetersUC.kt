/*
 * Sets the song's useMixedMeters flag in the store through one dispatched update.
 */
package app.audio3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class ChangeUseMixedMetersUC(
    private val store: AppStore = InjectorHolder.component().store()
) : ChangeUseMixedMetersUCProtocol {
    /**
     * The label passed to enhanceCompletable embeds the flag, for example change(true).
     */
    override fun setFlag(flag: Boolean): Completable =
        store.dispatchUpdate {
            it.song.useMixedMeters = flag
        }.enhanceCompletable(
            "ChangeUseMixedMetersUC.change($flag)"
        )
}
