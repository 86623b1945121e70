/*
 * Opens the licence PDF stored at a fixed assets path through the action handler, and wraps the
 * resulting Completable with enhanceCompletable under a fixed label. handle is called as soon as
 * openLicenceEnter is called, not on subscription.
 */
package app.action

import app.di.InjectorHolder
import app.dialog.ActionHandler
import app.dialog.PdfLocation as PdfAction
import app.rx.enhanceCompletable
import io.reactivex.Completable

class OpenSourceLicenceAction(
    private val pdfDriver: ActionHandler = InjectorHolder.injector.actionHandler(),
) : OpenSourceLicence {

    override fun openLicenceEnter(): Completable {
        val enter =
            pdfDriver.handle(PdfAction.AssetsLocation("assets/pdf/osl/OSL_android.pdf"))
                .enhanceCompletable("EnterExitOpenSourceLicenceSS enter")
        return enter
    }
}
