package app.common.util.view

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MasterEQController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqBand
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJFreq
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

/**
 * The project's merged helper class for views and screens: small functions of many files (the
 * app state and its connection, the parameter sender, inflating, notifications, paths) gathered
 * under one name, as MediaSessionCompat gathers others.
 *
 * Members that the callers reach through Kotlin's default-arguments bridge take the bridge's
 * trailing mask: bit 0 set means the first argument takes its default.
 */
object ViewUtils {

    // ---------------------------------------------------------------------------------------------
    // App state and the instrument connection
    // ---------------------------------------------------------------------------------------------

    /** The app's current state. */
    fun getAppState(setup: DependencySetup.Companion): AppState = DependencySetup.shared.appStateStore.current

    fun currentAppState(setup: DependencySetup.Companion): AppState = getAppState(setup)

    /** The store that updates the app state. */
    fun getAppStateEditor(setup: DependencySetup.Companion): Store<AppState> = DependencySetup.shared.appStateStore

    /** How the instrument is connected in a state, the current one by default. */
    fun currentConnectionState(state: AppState? = null, mask: Int = 1): InstrumentConnectionState =
        MediaSessionCompat.h1((if (mask and 1 != 0 || state == null) getAppState(DependencySetup) else state).connectionState.connectionType)

    fun isConnectedToInstrument(state: AppState?, mask: Int): Boolean =
        currentConnectionState(state, mask) != InstrumentConnectionState.notConnected

    /** Whether the instrument has the style's auto section change, whose timing the screens show. */
    fun isFeatureAvailable(): Boolean = MediaSessionCompat.K2(Pid.AUTO_SECTION_CHANGE)

    /** The sender that parameter changes and requests go through. */
    fun resolveParamService(setup: DependencySetup.Companion): PCRSendable = DependencySetup.shared.highLevelPCRSender

    // ---------------------------------------------------------------------------------------------
    // Views, notifications, disposables and files
    // ---------------------------------------------------------------------------------------------

    /** Inflates a screen's layout; the name is the checked argument's, as the bridge passes it. */
    fun inflate(inflater: LayoutInflater, name: String, layoutId: Int, container: ViewGroup?, attachToRoot: Boolean, checked: Boolean): View =
        inflater.inflate(layoutId, container, attachToRoot)

    @JvmStatic
    fun postNotification(name: String, center: NotificationCenter) = center.post(name)

    /** Keeps the disposable in the bag, so disposing the bag cancels it. */
    fun addTo(disposable: Disposable, name: String, bag: CompositeDisposable, bagName: String, added: Disposable): Disposable {
        bag.add(added)
        return disposable
    }

    /** The path of a file in one of the app's directories. */
    fun filePath(location: FileLocation, type: DirectoryType, name: String): String =
        File(location.getDirectoryPath(type), name).path

    /** The frequency a master EQ band is set to. */
    fun currentFreq(masterEq: MasterEQController, band: MasterEqBand, companion: KJFreq.Companion): KJFreq =
        KJFreq.fromFrequency(masterEq.getFreqEnum(band).frequency)!!
}
