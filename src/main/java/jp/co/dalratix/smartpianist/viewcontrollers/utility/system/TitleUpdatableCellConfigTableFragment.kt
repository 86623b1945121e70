/*
 * A table fragment whose title is the localized message for titleKey, left unchanged while the key
 * is null. It sets the title before the base viewDidLoad, then sets it again on each app-language
 * change through a handler keyed by itself.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.utility.AppLanguageController
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment

class TitleUpdatableCellConfigTableFragment : CellConfigTableFragment() {
    var titleKey: Int? = null

    override fun viewDidLoad() {
        this.updateTitle()

        super.viewDidLoad()

        // Refresh the title whenever the app language changes
        val weakThis = WeakReference(this)
        AppLanguageController.handlers.addHandler(this) {
            weakThis.get()?.updateTitle()
        }
    }

    override fun clearUpdateTriggers() {
        // Removed before the base cleanup, which pairs it with the registration in viewDidLoad.
        AppLanguageController.handlers.removeHandler(this)
        super.clearUpdateTriggers()
    }

    fun updateTitle() {
        val titleKey = this.titleKey ?: return
        this.setTitle(Localize.getMessage(titleKey) )
    }

}
