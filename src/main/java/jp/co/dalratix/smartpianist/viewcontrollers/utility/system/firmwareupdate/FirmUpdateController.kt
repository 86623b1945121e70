package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.JSONUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.NCLanguage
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

    fun isConnected(): Boolean {
        return this.connectionProtocol.isConnected
    }
}
