/*
 * Builds a fresh sync manager on each create call. It wires a Syncer from app-wide dependencies
 * and parameter storage, then wraps it in a SyncManager that applies the connection and
 * syncing-flag guards. The instrument type is read from the current connection state at creation
 * time and passed to each collaborator that takes it. A manager therefore reflects the instrument
 * connected when it was made. A single shared provider is reachable through the companion.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.AllNotifyValiditySender
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.LowLevelConnectionState
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.NotifyValiditySender
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.PresetSongFileImporter
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.songSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NSLock

class SyncManagerProvider : SyncManagerProviding, GCAvoider {
    private val lock = NSLock()

    init {
        MediaSessionCompat.I(this)
    }

    override fun create(): SyncManaging {
        // This is read once per create call, so after the instrument changes a new manager must be
        // created to pick up the new type.
        val instType = DependencySetup.shared.appStateStore.current().connectionState.instrumentType

        // One sender instance is passed both to the all-notify sender and directly to the Syncer,
        // so both share it.
        val notifySender = NotifyValiditySender()
        val allNotifySender = AllNotifyValiditySender(
            instType = instType,
            notifyValiditySender = notifySender
        )
        // The same parameterStorage feeds both the Syncer and its target-parameter filter, and the
        // filter also receives instType.
        val syncer = Syncer(
            instType = instType,
            allNotifyValiditySender = allNotifySender,
            notifyValiditySender = notifySender,
            instrument = DependencySetup.shared.instrument,
            styleRepo = DependencySetup.shared.styleRepo,
            pcrSender = DependencySetup.shared.lowLevelPCRSender,
            storage = parameterStorage,
            prpcWaiter = defaultWaiter,
            songSelector = songSelector,
            presetSongImporter = PresetSongFileImporter(),
            songDataInfoProvider = MediaFileManager.sharedInstance,
            songAnalyzer = SongSetupWrapper.shared,
            targetParamIDFilter = SyncTargetParameterFilter(
                instType = instType,
                storage = parameterStorage
            )
        )

        // Each manager gets its own LowLevelConnectionState, but the syncing flag lives in the
        // shared appStateStore, so separate managers still see each other's syncs.
        return SyncManager(
            syncer = syncer,
            lowLevelConnection = LowLevelConnectionState(),
            appStateStore = DependencySetup.shared.appStateStore
        )
    }

    companion object {
        /**
         * Shared provider, created when the companion object is initialized.
         */
        val instance = SyncManagerProvider()
    }
}
