package app.backup

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import ze.b_2

class ManualPresentedUseCase(
    private val sendAnalyticsSS: SendAnalyticsUseCase = InjectorHolder.injector.sendAnalyticsSS(),
) : KeyOffSamplingUseCaseContract {

    /**
     * The only effect is sending the "ShowManual" analytics event.
     */
    override fun present(): b_2 {
        return sendAnalyticsSS.sendEvent("ShowManual")
            .enhanceCompletable("OnManualPresentedUC.presented")
    }
}
