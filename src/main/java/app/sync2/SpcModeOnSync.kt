/*
 * Builds a task that switches SPC mode on at the instrument and reports any failure as
 * CoreError.SpcModeFailed instead of the original error.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.holder.replaceError
import app.rx.enhanceCompletable
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class SpcModeOnSync(
    var instrument: MidiControlSurface = InjectorHolder.injector.getMidiControlSurface(),
) : ChangeMIDIEditUC {

    override fun createSpcModeOn(): Completable {
        return instrument.sendSpcModeOn(true, false)
            .replaceError(CoreError.SpcModeFailed)
            .enhanceCompletable("SyncSPCModeONSS")
    }

}
