/*
 * Runs one initial sync with the instrument as a no-argument callable that InitialSyncInvoker
 * hands to the main thread. When connected is true, it first sets up the database and runs the
 * pre-sync process. It then resets the guide lamp parameters if needed, posts InitialSyncStarted
 * and starts the sync. The completion handler records the result in the app state, shows alerts on
 * success and posts InitialSyncFinished.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.audiodemo.UserDefaults
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorParamMngLib
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * The invoker passes connected as true when the reported instrument type differs from the one the
 * database currently holds, so database setup runs on an instrument change.
 */
internal class ConnectionStateChangeAction(
    private val invoker: InitialSyncInvoker,
    private val instrumentType: InstrumentType,
    private val connected: Boolean
) : Function0<Unit> {
    override fun invoke() {
        CommonUtility.isOnMainThread

        // The completion handler reaches the invoker only through this weak reference and does
        // nothing, not even the finish notification, when it returns null.
        val myRef = WeakReference(invoker)

        if (this.connected) {
            // Database setup blocks on the main thread so it has finished before the pre-sync
            // process and the sync below begin.
            CommonUtility.runOnMainThreadBlocking {
                invoker.dbSetupper.setUp(instrumentType)
            }
            invoker.processForBeforeSyncOnDatabaseChanged.doProcess()
        }

        // With no lamp type for the current ability spec, lamp length is zeroed and both lamp and
        // guide switched off before syncing.
        if (ScoreCreatorParamMngLib.getLampType(ScoreCreatorParamMngLib.abilitySpec) == null) {
            val storage = parameterStorage
            storage.updateValue(Pid.GUIDE_LAMP_LENGTH, 0)
            storage.updateValue(Pid.GUIDE_LAMP_ON_OFF, false)
            storage.updateValue(Pid.GUIDE_ON_OFF, false)
        }

        val syncCompletionHandler = { kotlinErrorType: KotlinErrorType? ->
            val syncInvoker = myRef.get()
            if (syncInvoker != null) {
                // The flag becomes true only when the error is null, so a failed sync leaves
                // isInitialSyncDone false.
                MediaSessionCompat.T5(syncInvoker.appStateStore) { state: AppState ->
                    state.connectionState.isInitialSyncDone = kotlinErrorType == null
                    state
                }
                // syncEndHandler receives the error on success and failure alike; the alerts below
                // run only on success.
                syncEndHandler(kotlinErrorType)
                if (kotlinErrorType === null) {
                    // 同期終了
                    UserDefaults.standard.set(true, "BralaNoStateCertified")

                    val state: AppState = DependencySetup.shared.appStateStore.current()
                    // After a successful sync over BLE, an alert is shown when the audio IO is not
                    // connected.
                    if (state.connectionState.connectionType === ConnectionType.ble && !DependencySetup.shared.audioIO.isConnected()) {
                        val str = "${Localize.getString(2131820805)}\n${Localize.getString(2131820806)}"
                        AlertWindowPresenter.showAlert(Localize.getString(2131821228), str)
                    }

                    // 以下機種で通知を表示
                    val instList =
                        listOf(
                            InstrumentType.csp_295,
                            InstrumentType.csp_275,
                            InstrumentType.csp_255,
                            InstrumentType.ydp_165,
                            InstrumentType.ydp_145,
                            InstrumentType.ydp_s55,
                            InstrumentType.ydp_s35,
                            InstrumentType.ydp_105,
                            InstrumentType.p_225,
                            InstrumentType.p_223,
                            InstrumentType.p_145,
                            InstrumentType.p_143
                        )
                    // Only the twelve listed models get this extra notice after a successful sync.
                    if (instList.contains<InstrumentType?>(instrumentType)) {
                        AlertWindowPresenter.showAlert(
                            Localize.getString(2131821228),
                            Localize.getMessage(2131820631)
                        )
                    }
                }
                NotificationCenter.shared.post(NotificationName("InitialSyncFinished"))
            }
        }
        NotificationCenter.shared.post(NotificationName("InitialSyncStarted"))
        // Each run creates a fresh sync manager for the voice, style, song and others categories
        // and reports progress with text.
        invoker.syncManagerProvider.create()
            .sync(
                listOf(
                    RegistCategory.voice, RegistCategory.style, RegistCategory.song,
                    RegistCategory.others
                ), syncProgressHandler_WithText, syncCompletionHandler
            )
    }
}
