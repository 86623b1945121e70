/*
 * Starts a firmware update for the connected instrument from a file on the device. If the file is
 * missing, it reports this through the caller's closure and stops. Otherwise it routes the shared
 * MediaFileManager's progress callback into that closure. It then picks the update file name that
 * matches the instrument model in the app's connection state and hands the path and name to the
 * native update call.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.support.v4.media.session.MediaSessionCompat

import app.common.util.view.ViewUtils

import jp.co.dalratix.smartpianist.interfaceandroid.fileinterface.androidspecific.FileIOManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.updateFileNameCSP255
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.updateFileNameCSP275
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.updateFileNameCSP295
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.updateFileNameCSPH
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.updateFileNameCSPM
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.updateFileNameCSPP
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.InstModelTypeValue
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class FirmwareUpdateExecuter : FirmwareUpdateExecuting {
    override fun executeFirmwareUpdate(firmPath: String, closure: (Float, SendParamState, Any?) -> Unit) {
        val mediaFileManager = MediaFileManager.sharedInstance
        val cb0: (Float, SendParamState, Any?) -> Unit =
            { value: Float, state: SendParamState, error: Any? -> closure(value, state, error) }

        // On a missing file the progress callback is left untouched, and the closure is called
        // once with 0, error and the file-not-found error type.
        if (!mediaFileManager.fileManager.fileExists(firmPath)) {
            cb0(
                0F, SendParamState.error,
                KotlinErrorType.FIRMWARE_UPDATE_ERROR_TYPE_FILE_NOT_FOUND_ERROR
            )
            return
        }
        // Set before the native call so that progress reported through the shared manager reaches
        // closure, with a null state reported as error; it replaces any earlier callback and stays
        // set after this method returns.
        mediaFileManager.progressCallback = { value, state, error -> cb0(value, state ?: SendParamState.error, error) }

        val appState: AppState = ViewUtils.getAppState(DependencySetup)
        val modelType = appState.connectionState.cspIdentifiableInstrumentType

        // The result of this check is not used.
        listOf(
            InstModelTypeValue.CSP_H,
            InstModelTypeValue.CSP_M,
            InstModelTypeValue.csp_p,
            InstModelTypeValue.csp_295,
            InstModelTypeValue.csp_275,
            InstModelTypeValue.csp_255
        ).contains(modelType)

        // Each of the six supported model types maps to its own update file name; for example, a
        // CSP_M connection passes updateFileNameCSPM.
        val fileName = when (modelType) {
            InstModelTypeValue.CSP_H -> updateFileNameCSPH
            InstModelTypeValue.CSP_M -> updateFileNameCSPM
            InstModelTypeValue.csp_p -> updateFileNameCSPP
            InstModelTypeValue.csp_295 -> updateFileNameCSP295
            InstModelTypeValue.csp_275 -> updateFileNameCSP275
            InstModelTypeValue.csp_255 -> updateFileNameCSP255
            else -> {
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }
        }

        FileIOManagerWrapper.shared.firmwareUpdateWithNameJNI(firmPath, fileName)
    }
}
