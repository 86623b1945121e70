/*
 * Opens the app language picker unless MediaSessionCompat.x() is true. It builds one
 * LanguageCellConfig per language in AppLanguage's name order and places them in a single untitled
 * section of a TitleUpdatableCellConfigTableFragment. It then sets the table's title key and adds
 * an update trigger tied to the fragment's Dropbox and firmware connections. Finally, it marks the
 * current language's row and attaches the table as a child of the fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.utility.AppLanguage
import jp.co.dalratix.smartpianist.parametercontroller.utility.AppLanguageController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

class LanguageCellAction(@JvmField val fragmentRef: WeakReference<UtilitySystemFragment>) : () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.let { f ->
            if (MediaSessionCompat.x()) {
                MediaSessionCompat.A(ActivityStore.currentActivity)
                return
            }
            val cellConfigs = AppLanguage.allLanguagesOrderedByNameInCurrentLanguage().map { lang ->
                LanguageCellConfig(lang)
            }
            val configTable = TitleUpdatableCellConfigTableFragment()
            configTable.setSectionConfigs(listOf(DefaultSectionConfig(null, cellConfigs)))
            // The !! throws if the appLanguage entry has no uiTextId.
            configTable.titleKey = UtilitySystemMenu.appLanguage.uiTextId!!
            CommonUtility.runOnUiThread(TitleKeyCallback(configTable))
            val trigger = UtilitySystemTrigger(
                dropboxController = f.dropboxController,
                firmUpdateConnection = f.firmUpdateProtocol
            )
            // The trigger reuses the parent fragment's controllers, so the child table can update
            // when those connections change.
            configTable.addUpdateTrigger(trigger)
            // The ordered list is fetched again here, so its order must match the one used for
            // cellConfigs. If the current language is absent, indexOf gives -1.
            configTable.pendingPath = IndexPath(AppLanguage.allLanguagesOrderedByNameInCurrentLanguage().indexOf(AppLanguageController.currentLanguage()), 0)
            f.attachChildFragment(configTable, f)
        }
    }
}
