/*
 * Builds a Completable that, only when the store's spec has both the legato toggle and the preview
 * flag set to Yes, reads the connected instrument's contents version and throws
 * CoreError.InstrumentContentsIsBroken if it equals 0.0; in every other case the task returns
 * without changing state.
 */
package app.firmware3

import app.di.InjectorHolder
import app.holder.fromTask
import app.rx.enhanceCompletable as enhance
import app.settings7.LegatoToggle
import app.settings7.PreviewFlag
import app.state.SPCModeVersion as SpcModeVersion
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class CheckInstrumentContentsVersionUC internal constructor(
    private val store: AppStore = InjectorHolder.injector.getStore(),
) : UseCase {

    override fun execute(): Completable {
        return fromTask {
            val spec = store.getState().spec
            // Each flag check returns early, so the version is never read unless both flags are
            // Yes.
            if (spec.legatoToggle != LegatoToggle.Yes) {
                return@fromTask
            }
            if (spec.previewFlag != PreviewFlag.Yes) {
                return@fromTask
            }
            val version = store.getState().connection.instrumentContentsVersion
            // A zeroed version marks broken instrument contents
            if (version == SpcModeVersion(major = 0L, minor = 0L)) {
                throw CoreError.InstrumentContentsIsBroken
            }
        }.enhance("CheckValidInstrumentContentsVersionUC.check")
    }
}
