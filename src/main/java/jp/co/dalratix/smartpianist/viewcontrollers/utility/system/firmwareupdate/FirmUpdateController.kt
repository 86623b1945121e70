package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.os.Handler
import android.os.Looper
import android.view.SoundEffectConstants
import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.JSONUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.NCLanguage
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import org.json.JSONObject

/**
 * Holds the firmware info and judge result between calls. Its defaults use the shared parameter
 * manager and a new connection and model-name provider.
 */
class FirmUpdateController(
    manager: ParameterManager = ParameterManager.shared,
    protocol: FirmUpdateConnectionProtocol = FirmUpdateConnection(),
    providing: ModelNameProviding = ModelNameProvider(),
): GCAvoider {
    companion object {
        /**
         * A single shared controller, built with the default collaborators.
         */
        val defaultInstance: FirmUpdateController = FirmUpdateController()

        /** The shared controller under the name some screens read it. */
        val instance: FirmUpdateController get() = defaultInstance
    }

    var firmwareInformation: FirmwareInformation? = null
    var judgeResult: FirmwareUpdateJudgeResult? = null

    var parameterManager: ParameterManager
    var connectionProtocol: FirmUpdateConnectionProtocol
    private var modelNameProvider: ModelNameProviding
    private var firmwareUpdateExecuting: FirmwareUpdateExecuting
    private val firmUpdateFileManager = FirmUpdateFileManager()

    var observerToken: Any? = null
    private val handlerContainer = HandlerContainer<() -> Unit>()

    /** Handlers run on each change of the instrument connection. */
    val connectionHandlers: HandlerContainer<() -> Unit> get() = handlerContainer

    /** Handlers run when the instrument goes away, which abandons the update flow. */
    val abandonedEvent = HandlerContainer<() -> Unit>()

    /** The loss of the instrument as the screens that show it as an error observe it. */
    val errorEvent: HandlerContainer<() -> Unit> get() = abandonedEvent

    /** The file manager of the downloaded firmware files. */
    val fileManager: FirmUpdateFileManager get() = firmUpdateFileManager

    var updateState: FirmUpdateState = FirmUpdateState.none

    /** True while an update runs. */
    val isBusy: Boolean get() = isUpdating()

    /** The model name of the connected instrument; null when none is connected. */
    val modelName: String? get() = currentModelName()

    /** Sends the update file to the instrument. */
    val updater = Updater()

    /** Tells the screen on display when the instrument goes away while it is shown. */
    val appearTracker = AppearTracker()

    inner class Updater {
        /** Runs the update; the flow is no longer busy once it is done. */
        fun execute(firmPath: String, closure: (Float, SendParamState, Any?) -> Unit) {
            firmwareUpdateExecuting.executeFirmwareUpdate(firmPath) { progress, state, error ->
                if (state == SendParamState.done) updateState = FirmUpdateState.none
                closure(progress, state, error)
            }
        }
    }

    inner class AppearTracker {
        fun start(observer: Any, handler: () -> Unit) = abandonedEvent.addHandler(observer, handler)

        fun stop(observer: Any) = abandonedEvent.removeHandler(observer)
    }

    // ===================================================================
    // Life cycle
    // ===================================================================

    init {
        this.parameterManager = manager
        this.connectionProtocol = protocol
        this.modelNameProvider = providing
        this.firmwareUpdateExecuting = FirmwareUpdateExecuter()

        MediaSessionCompat.I(this)

        // Deletes stored JSON firm files each time a controller is created, before any firm info
        // is requested.
        FirmUpdateFileManager().removeCacheFiles(FirmUpdateFileManager.FirmFileType.json)

        // Held weakly so the observer closure does not keep the controller alive. finalize removes
        // the observer once the controller is collected.
        val weakSelf = WeakReference(this)
        this.observerToken = NotificationCenter.shared
            .addObserver("MidiIOManager_ConnectChangeNotification", Handler(Looper.getMainLooper())) {
                val strongSelf = weakSelf.get() ?: return@addObserver
                for (handler in strongSelf.handlerContainer.allHandlers()) {
                    handler()
                }
                if (!strongSelf.isConnected()) {
                    strongSelf.abandonedEvent.allHandlers().forEach { it() }
                }
            }
    }

    protected fun finalize() {
        val observerToken = this.observerToken
        if (observerToken != null) {
            NotificationCenter.shared.removeObserver(observerToken)
        }
    }

    // ===================================================================
    // Privates
    // ===================================================================

    private fun currentModelName(): String? {
        return if (this.isConnected()) {
            this.modelNameProvider.getModelName()
        } else {
            null
        }
    }

    /**
     * Completes with null when no device is connected, no JSON string arrives, the JSON does not
     * parse, or no FirmwareInformation can be built from it.
     */
    internal fun getFirmInfoFromNiftyCloud(completion: (FirmwareInformation?) -> Unit) {
        val modelName = this.currentModelName()
        if (modelName == null) {
            completion(null)
            return
        }

        this.firmUpdateFileManager.getFirmInfoJson(modelName) { jsonString ->
            val json: JSONObject? = if (jsonString != null) {
                try {
                    JSONObject(JSONUtility.normalizedJSONString(jsonString))
                } catch (e: Exception) {
                    "JSONファイルの読み込みに失敗しました。 $e"
                    null
                }
            } else {
                null
            }

            val information = if (json != null) FirmwareInformation.create(json) else null

            if (jsonString != null && json != null && information != null) {
                completion(information)
            } else {
                completion(null)
            }
        }
    }

    /**
     * Completes with null unless firmware info, its latest version and a connected model name are
     * all present.
     */
    fun getDocument(type: FirmDocumentType, language: NCLanguage, completion: (String?) -> Unit) {
        val firmInfo = this.firmwareInformation
        val latestFirmware = firmInfo?.latestVersion
        val modelName = this.currentModelName()

        if (firmInfo == null || latestFirmware == null || modelName == null) {
            completion(null)
            return
        }

        val fileName = when(type) {
            FirmDocumentType.changeLog -> latestFirmware.changeLogFileNames[language]
            FirmDocumentType.eula -> latestFirmware.eulaFileNames[language]
            FirmDocumentType.instruction -> latestFirmware.instructionFileNames[language]
        }

        this.firmUpdateFileManager.getDocument(
            type = type,
            modelName = modelName,
            version = latestFirmware.version,
            fileName = fileName!!,
            language = language,
            completion = completion,
        )
    }

    /** Told when the update flow ends; cleared when the screen leaves the flow. */
    var firmUpdateListener: (() -> Unit)? = null

    /** Plays the click sound of a button. */
    fun playButtonSE() {
        ActivityStore.currentActivity?.window?.decorView?.playSoundEffect(SoundEffectConstants.CLICK)
    }

    /** An alert is on the screen already. */
    fun isErrorDisplayed(): Boolean = !AlertWindowPresenter.hasNoDialogs()

    /** The update was asked for: the flow is busy until it is done. */
    fun startUpdate() {
        updateState = FirmUpdateState.updating
    }

    fun isUpdating(): Boolean = updateState == FirmUpdateState.updating

    /**
     * Judges on a worker thread whether the instrument's firmware needs an update, fetching the
     * firmware information first when it isn't held yet.
     */
    fun getJudgeResult(completion: (FirmwareUpdateJudgeResult?, KotlinErrorType?) -> Unit) {
        CustomThread("getJudgeResult", GetJudgeResultTask(this, Semaphore(0), completion)).start()
    }

    fun isConnected(): Boolean {
        return this.connectionProtocol.isConnected
    }
}
