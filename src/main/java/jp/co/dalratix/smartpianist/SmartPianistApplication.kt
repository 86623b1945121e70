/*
 * Application class that loads the native libraries, runs the startup sequence and tracks
 * foreground and background state. onCreate copies assets, sets up JNI and the database, builds
 * the language context and starts dependencies. It then chains initializeState into
 * onCreateLambda31, which creates managers and runs migrations on the main thread, and then
 * onCreateLambda32, whose delayed thread imports any pending launch file and marks startup
 * complete. MyActivityLifecycleCallbacks counts started activities to drive appStatus and the
 * foreground and background hooks. The process lifecycle observer unregisters USB on stop and
 * closes dependencies on destroy.
 */
package jp.co.dalratix.smartpianist

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.io.File
import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.appmigration.AppMigration
import jp.co.dalratix.smartpianist.appmigration.AppVersion
import jp.co.dalratix.smartpianist.interfaceandroid.etc.ParameterManagerAccessWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.fileinterface.androidspecific.FileIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.media.usbutil.UsbUtil
import jp.co.dalratix.smartpianist.model.managers.manageparameters.AutoConnection
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DBSetupper
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DidEnterBackgroundProcess
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiverProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.SPCModeOFFObserver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.InitialSyncInvoker
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.SyncManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencyStart
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleChordDetector
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRMakeTemporaryWaveFileWrapper
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.CCApiLibManager
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.`CCApiLibManager$1` as CCApiLibManager1
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.CCUserModel
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.RestApiModel
import jp.co.dalratix.smartpianist.updater.DnnModelUpdater
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.DisconnectErrorManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.DisconnectErrorManagerInitSetup1
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileCopyManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.InitializeStateOnDisconnected
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistAppearance
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomPostDelayedHandlerThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.DeviceVolumeController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning.MasterTuneController
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.InstrumentType

import kotlin.io.FileWalkDirection

class SmartPianistApplication : Application(), LifecycleObserver {

    companion object {
        /**
         * Runs when the class is initialised, before any instance exists, so both native libraries
         * are loaded before onCreate. They are loaded in this order.
         */
        init {
                System.loadLibrary("SmartPianist")
                System.loadLibrary("native-lib")
        }
        @SuppressLint("StaticFieldLeak")
        private var instance: SmartPianistApplication? = null
        val referenceList: MutableList<Any> = mutableListOf()
        fun getLocalBroadcastManager(): LocalBroadcastManager = LocalBroadcastManager.getInstance(instance!!.applicationContext);
        fun getInstance(): SmartPianistApplication {
            return instance!!;
        }
    }


    /**
     * Assigned at construction, ahead of onCreate, so code called from onCreate can already use
     * getInstance.
     */
    init {
        instance = this
    }


    //UIApplication
    val appearance = SmartPianistAppearance()
    /**
     * Holds the analytics subscription from setupGoogleAnalytics. It is disposed in onTerminate.
     */
    private val bag = CompositeDisposable()
    /**
     * The order of the AppStatus entries matters, because isForeground compares them by ordinal.
     */
    private var appStatus = AppStatus.FOREGROUND
    /**
     * Assigned in onCreateLambda31. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var didEnterBackgroundProcess: DidEnterBackgroundProcess
    /**
     * Becomes true only at the end of onCreateLambda32's delayed task. Before that, MainActivity
     * queues launch paths in launchOpenURL instead of importing them.
     */
    var initializationCompleted = false
        private set
    private lateinit var initializeStateOnDisconnected: InitializeStateOnDisconnected
    /**
     * onAppStop unregisters the USB receiver only while this is true.
     */
    var isUsbBroadcastRegistered: Boolean = false
        private set
    /**
     * A file path waiting for startup to finish. onCreateLambda32 imports it, deletes the file if
     * it still exists and clears this value.
     */
    var launchOpenURL: String? = null

    /**
     * Resolves through langContext, which is built from CommonUtility.locale rather than the
     * system configuration. setLangContext must have run first, which onCreate ensures.
     */
    fun getLangString(@StringRes id: Int): String {
        return langContext.getString(id)
    }
    fun getLangString(@StringRes mainStrID: Int, vararg argStr: String): String {
        return langContext.getString(mainStrID, *argStr)
    }
    fun getLocalizedDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(langContext, id);
    }
    fun getStringKeyName(@IdRes id: Int): String {
        return langContext.resources.getResourceEntryName(id);
    }
    /**
     * True for both RETURNED_TO_FOREGROUND and FOREGROUND. For example, RETURNED_TO_FOREGROUND is
     * greater than BACKGROUND, so the result is true.
     */
    fun isForeground(): Boolean {
        return appStatus > AppStatus.BACKGROUND
    }
    /**
     * Called when the started-activity count drops to zero. It first notifies the native audio
     * layer, then posts the background notification.
     */
    private fun applicationDidEnterBackground() {
        AudioDataControl.wrapper.notifyDidEnterBackgroundToNative()

        NotificationCenter.shared.post("UIApplicationDidEnterBackground")
    }
    private fun applicationWillEnterForeground() {
        // langContext is rebuilt from the current CommonUtility.locale on every return to the
        // foreground.
        var appInstance =  SmartPianistApplication.getInstance()
        appInstance.setLangContext()
        // The low-storage alert is suppressed until startup has finished. During startup,
        // onCreateLambda32 makes the same check itself.
        if (initializationCompleted && MediaFileManager.sharedInstance.isStorageLow()) {
            AlertWindowPresenter.showAlert(Localize.getMessage(2131821909), Localize.getString(2131820934), false)
        }

        // Automatic connection is switched back on every time the app returns to the foreground.
        AutoConnection.shared.setAutoConnection(true)

        NotificationCenter.shared.post("UIApplicationWillEnterForeground")
    }
    private fun applicationDidBecomeActive() {

        MediaFileManager.sharedInstance.searchSharingFiles(false) {
            MmlDebugLogger.d("Completed loading local files.")
        }
    }
    private fun applicationWillResignActive() {
    }
    private fun applicationWillTerminate() {
    }
    /**
     * COPY resource to local storage.
     */
    private fun copyAssetsToLocal(filesPath: String, assetManager: AssetManager, applicationInfo: ApplicationInfo) {
        // Runs synchronously inside onCreate on every launch, copying each asset folder under
        // filesDir before the native setup that follows. The basis and features subfolders of
        // model_cvp are copied by calls of their own.
        File.separator.let { separator ->
            val dstConfigDir = File("$filesPath$separator" + "config")
            val dstConfig = File("$filesPath$separator" + "dnn_models")
            val dstModel = File("$filesPath$separator" + "model_cvp")
            val dstBasis = File("$filesPath$separator" + "model_cvp$separator" + "basis")
            val dstFeatures = File("$filesPath$separator" + "model_cvp$separator" + "features")
            val dstNgram = File("$filesPath$separator" + "ngram")
            val dstSoftsynth = File("$filesPath$separator" + "softsynth")



            val manager = FileCopyManager(assetManager, applicationInfo);
            manager.copyAssets("config", dstConfigDir, false)
            manager.copyAssets("dnn_models", dstConfig, false)
            manager.copyAssets("model_cvp", dstModel, true)
            manager.copyAssets("model_cvp/basis", dstBasis, false)
            manager.copyAssets("model_cvp/features", dstFeatures, false)
            manager.copyAssets("ngram", dstNgram, false)
            manager.copyAssets("softsynth", dstSoftsynth, false)
        }
    }
    private fun setupHelpViewController() {}
    private fun setupCrowdChord() {
        // Without a login, a response callback is installed before the user is registered. With a
        // login, only the dev token is fetched.
        if(!CCApiLibManager.isLoggedIn()) {
            RestApiModel.getInstance().responseCallback = CCApiLibManager1();
            CCUserModel.registerUser();
        }
        else {
            CCUserModel.getDevToken();
        }
    }
    private fun setupLogger() {
    }
    /**
     * Returns the launch use case's Completable. onCreate runs the rest of startup only after it
     * completes.
     */
    private fun initializeState(): Completable {
        val appLaunchedUC = DependencySetup.shared.appLaunchUC
        return appLaunchedUC.launch()
    }
    private fun setupSyncManager() {
        SyncManagerProvider.instance.create()
    }
    private fun setupParameterChangeReceiver() {
        // Reading receiver forces the provider to create it during startup.
        ParameterChangeReceiverProvider.instance.receiver
    }
    private fun setupPCRSender() {
        // create the sender once so that it exists from launch on
        val highLevelPCRSender = DependencySetup.shared.highLevelPCRSender
    }
    private fun setupInitialSyncInvoker() {
        // Reading shared creates the invoker at this point in startup.
        val initialSyncInvoker = InitialSyncInvoker.shared
    }
    private fun setupSPCModeOFFObserver() {
        SPCModeOFFObserver.defaultInstance.run {
            // Disconnect alerts are switched off before SPC mode turns off.
            onModeOffBefore = {
                DisconnectErrorManager.alertEnabled = false
            }
            // After mode off, one alert is shown. Disconnect alerts stay off for a further 100 ms,
            // then are switched back on from the main looper.
            onModeOffAfter = {
                AlertWindowPresenter.showAlert(
                        Localize.getMessage(2131821909),
                        Localize.getString(2131820634)
                )
                CommonUtility.runOnUiThread {
                    Handler(Looper.getMainLooper()).postDelayed({ DisconnectErrorManager.alertEnabled = true }, 100)
                }
            }
        }
    }
    /**
     * Builds a context whose Configuration carries only the chosen locale. All getLangString,
     * getLocalizedDrawable and getStringKeyName lookups go through this context.
     */
    fun setLangContext() {
        var l = CommonUtility.locale
        val conf = Configuration()
        conf.setLocale(l)
        langContext = getInstance().createConfigurationContext(conf)
    }


    /**
     * The startup counterpart of the check in applicationWillEnterForeground, but without the
     * initializationCompleted guard.
     */
    private fun showLackOfStorageAlearIfNeeded() {
        if (MediaFileManager.sharedInstance.isStorageLow()) {
            AlertWindowPresenter.showAlert(Localize.getMessage(2131821909), Localize.getString(2131820934), false)
        }
    }

    /**
     * Logs Launch and the device model once. It then logs ConnectInstrument and MIDIPort for each
     * change to a connected transport.
     */
    private fun setupGoogleAnalytics() {
        val firService =  FIRAnalyticsWrapper.shared
        firService.logEvent("Launch")

        firService.logEvent("Model", Build.MODEL);

        // distinctUntilChanged runs before the filter. For example, a sequence usb, usb, none, usb
        // emits usb, none, usb, and the filter keeps usb, usb, so two connections are logged.
        DependencySetup.shared.appStateStore.asObservable()
                .map { state -> state.connectionState.connectionType }
                .distinctUntilChanged()
                .filter { it != ConnectionType.none }
                .subscribe { connectionType ->
                    run {
                        firService.logEvent("ConnectInstrument", MidiIOManagerWrapper.getModelName())

                        val portType   = when (connectionType) {
                            ConnectionType.usb -> {
                                "USB"
                            }
                            ConnectionType.wifi ->  {
                                "Wi-Fi"
                            }
                            ConnectionType.ble -> {
                                "BLE"
                            }
                            // MIDI connections are reported under the same USB label as direct
                            // USB.
                            ConnectionType.midi -> {
                                "USB"
                            }
                            // The filter never lets none through, but the when expression must
                            // still cover every enum value to be exhaustive.
                            ConnectionType.none -> {
                                "NONE"
                            }
                        }
                        firService.logEvent("MIDIPort", portType)
                    }
                }.addTo(bag)
    }

    /**
     * Registers the receiver, sets the flag and then requests permission for each USB device
     * already attached. Devices attached later reach the app through the receiver.
     */
    fun registerUsbBroadcastReceiver() {
        UsbUtil.RegisterBroadcastReceiver(this)
        isUsbBroadcastRegistered = true
        // request permission for every device already attached
        val m = getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = m.deviceList
        val it = deviceList.values.iterator()
        var d: UsbDevice
        while (it.hasNext()) {
            d = it.next()
            UsbUtil.requestUSB(d)
        }
    }
    /**
     * Clears the flag so that onAppStop does not unregister the receiver twice.
     */
    private fun unRegisterUsbBroadcastReceiver() {
        UsbUtil.UnRegisterBroadcastReceiver(applicationContext)
        isUsbBroadcastRegistered = false
    }

    //Application
    override fun onCreate() {
        // Crashlytics collection is enabled only when the entry matching this pid is not the
        // :restart_process process. The return leaves this local function at the first matching
        // entry.
        fun copyCrashlyticsEnabledFlag() {
            getSystemService(ACTIVITY_SERVICE).let {

                (it as ActivityManager).runningAppProcesses.forEach {
                    //enable crashlytics except in the restart process.
                    if(it.pid == android.os.Process.myPid() && it.processName != applicationContext.packageName + ":restart_process") {
                        FirebaseCrashlytics.getInstance().run {
                            setCrashlyticsCollectionEnabled(true)
                        }
                        return
                    }
                }
            }
        }
        copyCrashlyticsEnabledFlag()

        // The Crashlytics flag is set before super.onCreate runs.
        super.onCreate()

        DnnModelUpdater.notifyDemoProHasStarted()

        val filesPath = filesDir.absolutePath
        val assetManager = assets
        val appInfo = applicationInfo
        copyAssetsToLocal(filesPath, assetManager, appInfo)//copy resources to local storage.

        // Parameter JNI setup runs before the database setup below.
        ParameterManagerAccessWrapper.shared.initSetupJNI()

        // Takes the first backup value. rxkotlin's Single.subscribeBy takes onError first, so an
        // error or an empty store sets up standalone. A value whose instrumentType is null also
        // falls back to standalone.
        DependencySetup
                .shared
                .globalBackupStore
                .asObservable()
                .take(1)
                .singleOrError()
                .subscribeBy({

                    DBSetupper().setUp(InstrumentType.standalone)
                }, {
                    val instrumentType = it.instrumentType ?: InstrumentType.standalone
                    DBSetupper().setUp(instrumentType)

                })

        // Must run before anything calls getLangString, because langContext is lateinit.
        setLangContext()

        // Constructed only for its side effects. The instance is not kept.
        DependencyStart()

        // After the launch use case completes, onCreateLambda31 runs on the main thread and
        // completes its emitter. onCreateLambda32 then runs, again on the main thread.
        initializeState()
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(CompletableCreate { emitter -> onCreateLambda31(this, emitter) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onCreateLambda32(this) }

        setupHelpViewController()
        setupCrowdChord()
        // The disconnect error manager is handed to the connection owner only through a
        // WeakReference.
        DisconnectErrorManager.selfRef.let {
            DisconnectErrorManager.instrumentConnection.ownerRef =
                DisconnectErrorManagerInitSetup1(WeakReference(it))
        }
        var folder = File(MediaFileManager.sharedInstance.getTempCopyDir())
        // delete the folder and its contents, bottom up
        folder.walk(direction = FileWalkDirection.BOTTOM_UP).fold(true) { res, it -> (it.delete() || !it.exists()) && res }

        CommonUtility.isTestMode
        setupGoogleAnalytics()
        // The callbacks count started activities to switch between foreground and background.
        registerActivityLifecycleCallbacks(MyActivityLifecycleCallbacks())
        // Registers this object for the process lifecycle events handled by the onApp* methods
        // below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this);
    }
    override fun onTerminate() {
        // Disposes the analytics subscription unless it was already disposed, then posts the
        // termination notification.
        if(bag.isDisposed.not()) bag.dispose()
        NotificationCenter.shared.post("UIApplicationWillTerminate")
        super.onTerminate()
    }

    /**
     * Unwraps an UndeliverableException to its cause. The cause must be non-null, or the !!
     * throws.
     */
    private fun onCreateLambda0(arg: Throwable) {
        var error = arg;
        if (error is UndeliverableException) {
            error = error.cause!!;
        }
    }

    /**
     * Runs on the main thread after initializeState completes. It builds state objects, receivers
     * and sync pieces, runs the native JNI setups, creates singletons, cleans temp wave files and
     * runs migrations. onComplete at the end lets onCreateLambda32 run.
     */
    private fun onCreateLambda31(thisRun: SmartPianistApplication, o: CompletableEmitter) {
        thisRun.didEnterBackgroundProcess = DidEnterBackgroundProcess()
        val appStateStore = DependencySetup.shared.appStateStore
        thisRun.initializeStateOnDisconnected = InitializeStateOnDisconnected(appStateStore)

        thisRun.setupParameterChangeReceiver()

        thisRun.setupPCRSender()
        thisRun.setupSyncManager()

        thisRun.setupInitialSyncInvoker()

        //setupSPCModeOFFObserver
        thisRun.setupSPCModeOFFObserver()

        MidiIOManagerWrapper.shared.initSetupJNI()
        SpcManagerWrapper.shared.SpcinitSetupJNI()
        // Marked initialised directly after its JNI setup call.
        SpcManagerWrapper.shared.isInitialized = true

        FileIOManagerWrapper.shared.initSetupJNI()
        AudioManagerWrapper.shared.initSetupJNI()
        // access the singletons so that they are created here
        val s = SongRecController.instance
        val styler = StyleChordDetector.shared
        val masterTuneController = MasterTuneController.instance
        val deviceVolumeController = DeviceVolumeController.instance

        // Clears temporary wave files left over from earlier runs.
        MRMakeTemporaryWaveFileWrapper.removeAllTemporaryFiles()
        fun execMigrate() {
            var preference = SmartPianistSharedPreferences.sharedPreferences;
            val lastAppVersion : String? = preference.getString("lastAppVersion", AppVersion.createDefault().format());
            // A missing key falls back to the default version, because the default is also the
            // getString default.
            val appVersion = if (lastAppVersion == null) AppVersion.createDefault() else AppVersion(lastAppVersion);
            val migrations = AppMigration.migrations;
            for(i in migrations.indices) {
                val v = migrations[i];
                if (appVersion < v.getVersion()) {
                    v.migrate();
                }
            }
            var resVersion = AppVersion("2.8.0.3");
            // save the current app version
            var editor = SmartPianistSharedPreferences.sharedPreferences.edit();
            editor.putString("lastAppVersion", resVersion.format());
            // apply writes asynchronously. If the process dies first, the migrations run again on
            // the next launch.
            editor.apply();
        }

        execMigrate()


        thisRun.setupLogger()

        // The demo auto-start trigger is updated once at launch. Its completion is not awaited.
        DemoDependencySetup.shared.demoAutoStartTriggerUC.update().subscribe()

        o.onComplete();
    }

    /**
     * Work that runs on a separate named thread. It shows the storage alert if needed, imports the
     * pending launch file, deletes that file, clears launchOpenURL and only then sets
     * initializationCompleted.
     */
    private fun onCreateLambda32(thisRun: SmartPianistApplication) {
        CustomPostDelayedHandlerThread("AppCreate", {

            thisRun.showLackOfStorageAlearIfNeeded()

            val openur = thisRun.launchOpenURL
            openur?.let { vv ->
                MediaFileManager.sharedInstance.importFile(vv)
                FileManager.instance.run{
                    // The file is removed only if it still exists after the import call.
                    if (exists2(vv)) {
                        removeItem(vv)
                    }
                }
            }

            // Cleared before the flag flips. Once initializationCompleted is true, handleIntent
            // imports directly and does not queue a path.
            thisRun.launchOpenURL = null
            thisRun.initializationCompleted = true
        }, 10).start();
    }

    /**
     * Declaration order sets the ordinals that isForeground compares, so BACKGROUND must stay
     * first.
     */
    enum class AppStatus {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND,
    }


    /**
     * Set by setLangContext in onCreate and again on every return to the foreground.
     */
    private lateinit var langContext: Context

    /**
     * this class is for checking whether the app is background or foreground.
     */
    inner class MyActivityLifecycleCallbacks : ActivityLifecycleCallbacks {
        /**
         * For example, A starts (count 1, RETURNED_TO_FOREGROUND, hooks run), B starts (2,
         * FOREGROUND), A stops (1), B stops (0, BACKGROUND).
         */
        private var startedActivityCount = 0
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            startedActivityCount++
            // if started activity is first, means the app is foreground now.
            if (startedActivityCount == 1) {
                // The status is set before the hooks run, so they already see the app as
                // foreground.
                appStatus = AppStatus.RETURNED_TO_FOREGROUND
                applicationWillEnterForeground()
                applicationDidBecomeActive()
            }
            // if started activity is more than first, means the app is foreground now.
            else if (startedActivityCount > 1) {
                appStatus = AppStatus.FOREGROUND
            }
        }
        override fun onActivityResumed(activity: Activity) { }
        override fun onActivityPaused(activity: Activity) { }
        override fun onActivityStopped(activity: Activity) {
            startedActivityCount--
            // if started activity is zero, means the app is background now.
            if (startedActivityCount == 0) {
                appStatus = AppStatus.BACKGROUND
                applicationDidEnterBackground()
            }
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreate() { }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() { }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() { }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPause() { }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop() {
        // Unregisters only if registerUsbBroadcastReceiver was called since the last unregister.
        if(isUsbBroadcastRegistered) {
            unRegisterUsbBroadcastReceiver()
        }


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroy() {
        // Dependencies are closed first, then the metronome.
        DependencySetup.shared.close()


        MetronomeController.instance.close()
    }

}
