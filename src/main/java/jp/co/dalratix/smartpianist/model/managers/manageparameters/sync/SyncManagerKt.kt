/*
 * Defines the two top-level callbacks handed to a sync: one shows progress values, the other
 * reacts when a sync ends. The end handler always dismisses the progress display first. It may
 * then show a notice tied to one instrument model and version, and finally branches on the error:
 * nothing more for null, a firmware-update window for one error type, and for every other error a
 * forced disconnect with an alert whose buttons decide whether to reconnect. The
 * syncNormalErrorShown flag in the shared app-state store is lowered before that alert and raised
 * by either button.
 */
@file:JvmName("SyncManagerKt")

package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.model.managers.manageparameters.AutoConnection
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmwareUpdateWindowPresenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.InstModelTypeValue

/**
 * 同期の終了時に呼ばれる要素を表示します。
 */
val syncEndHandler: (kotlinErrorType: KotlinErrorType?) -> Unit = label@{ kotlinErrorType ->
    ProgressManager.shared.dismiss()

    // This runs before the error is examined, so the notice also appears after successful syncs.
    // It shows only when the model matches and the stored version equals the exact string below.
    // The stored value must be a String or the cast throws.
    if (DependencySetup.shared.appStateStore.current().connectionState.instModelType.equals(InstModelTypeValue.CSP_H)) {
        if ((parameterStorage.getValue(Pid.INSTRUMENT_VERSION) as String).equals("1.08a")) {
            AlertWindowPresenter.showAlert(
                Localize.getMessage(2131821228),
                Localize.getString(2131820602)
            )
        }
    }

    if (kotlinErrorType == null) {
        return@label
    }

    when (kotlinErrorType) {
        // This error type does not disconnect. It only raises the firmware-update window, and at
        // most one such window at a time.
        KotlinErrorType.FIRMWARE_UPDATE_ERROR_TYPE_OTHERS -> {
            val presenter = FirmwareUpdateWindowPresenter.shared
            if (FirmwareUpdateWindowPresenter.windowFragment != null) {
                // すでに出てるときはdismissを待つ。
                return@label
            }
            CommonUtility.runOnUiThread {
                presenter.showWindow(true)
            }
        }
        else -> {
            val appStateStore = DependencySetup.shared.appStateStore
            // Lowered here and raised again by whichever button closes the alert below.
            MediaSessionCompat.T5(appStateStore) {
                it.connectionState.syncNormalErrorShown = false
                it
            }

            // 疑似的に切断する。
            MidiIOManagerWrapper.forceDetachDevice()
            // Auto connection stays off after the forced detach until the OK handler turns it back
            // on.
            AutoConnection.shared.setAutoConnection(false)
            // OK marks the alert as handled, reconnects to the last connected network port, and
            // only then restores auto connection.
            val normalOkHandler: (() -> Unit)? = {
                MediaSessionCompat.T5(appStateStore) {
                    it.connectionState.syncNormalErrorShown = true
                    it
                }

                // connectを実行する。
                MidiIOManagerWrapper.shared.connectLastConnectedNetworkPortJNI()
                AutoConnection.shared.setAutoConnection(true)
            }
            // Cancel only marks the alert as handled. The device stays detached and auto
            // connection stays off.
            val normalNgHandler: (() -> Unit)? = {
                MediaSessionCompat.T5(appStateStore) {
                    it.connectionState.syncNormalErrorShown = true
                    it
                }
            }

            AlertWindowPresenter.showAlert(
                Localize.getMessage(2131821228),
                Localize.getString(2131820635),
                true,
                okCallback = normalOkHandler,
                cancelCallback = normalNgHandler,
            )
        }
    }
}

/**
 * 同期の進捗を表示します（テキストを表示しません）。
 */
val syncProgressHandler_NoText: (progress: Float) -> Unit = {
    ProgressManager.shared.showProgress(it)
}
