/*
 * Reports that the manual was shown by sending the "ShowManual" analytics event and returning that
 * Completable, labelled through enhanceCompletable.
 */
package app.backup

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import io.reactivex.Completable

class ManualPresentedUseCase(
    private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.sendAnalyticsSS(),
) : OnManualPresentedUC {

    override fun present(): Completable {
        return sendAnalyticsSS.sendEvent("ShowManual")
            .enhanceCompletable("OnManualPresentedUC.presented")
    }
}
