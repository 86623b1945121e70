/*
 * Builds a settings row for one app language. The row shows the language's localized name, is
 * marked selected when that language is current, and asks for confirmation on tap before
 * switching. Confirming stores the language in parameter storage, runs every registered language
 * handler and then restarts the application.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.setWithDefaultType
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.AppLanguage
import jp.co.dalratix.smartpianist.parametercontroller.utility.AppLanguageController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.ParameterSelectCellConfig
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class LanguageCellConfig(language: AppLanguage)
    :ParameterSelectCellConfig(
        { language.localizedName() },
        {AppLanguageController.currentLanguage() == language},
        null) {
    init {
        // The switch happens only in the confirm callback of the alert, so dismissing the alert
        // leaves the language unchanged.
        clickHandler = {
            AlertWindowPresenter.showAlert(
                Localize.getMessage(R.string.Err_app_restart),
                Localize.getMessage(2131820719),
                true,
                Localize.getMessage(2131821579),
                Localize.getMessage(2131821076),
                {
                    // Store the chosen language, notify the language observers and restart the app
                    val completion: (KotlinErrorType?) -> Unit = { errorType ->
                        errorType?.run{
                            ErrorAlertManager.sharedInstance.showErrorIfPresent(errorType)
                        }
                    }
                    // The ordinal is shifted by the parameter's minimum so that it fits the
                    // parameter range. For example, ordinal 2 with a minValue of 1 stores 3.
                    parameterStorage.setWithDefaultType(Pid.LOCALIZE_TYPE, language.ordinal + AppLanguage.paramInfo().minValue)
                    completion(null)

                    // The handlers run after the new value is stored and before the restart.
                    AppLanguageController.handlers.allHandlers().forEach {
                        it()
                    }

                    // The restart comes last, so the storage write and the handler calls have
                    // already run.
                    CommonUtility.restartApplication()
                })
        }
    }
}
