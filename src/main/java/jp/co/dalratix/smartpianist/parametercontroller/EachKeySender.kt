/*
 * Sends per-key tune or volume data for one voice to the instrument, repeating each send for any
 * hidden voices paired with it. Both public send methods start a CustomThread, resolve the voice
 * numbers, then send one request per voice through pcrSender. They block on a semaphore until each
 * reply arrives and stop at the first error. On success the value may be written to storage, and
 * completion gets the error or null. reflectEachValueToInstrument calls sendEachKeyMap and waits
 * on its result to push a piano voice's saved key data.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.view.ViewUtils
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import io.realm.Realm
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.NotifyValiditySendable
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.HiddenVoiceGetter
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.HiddenVoiceList
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.spec.EachKeyTuneAbility

/**
 * 各鍵の情報を設定するParameterControllerです。HiddenVoiceListで隠アドが見つかったとき、
 * 渡されたvoiceNumに加えて隠アドにも同じ情報を送ります。
 */
class EachKeySender(
    private val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender,
    private val notifySender: NotifyValiditySendable = defaultNotifySender,
    private val storage: ParameterValueStoreable = parameterStorage
) : EachKeySendable {

    /**
     * Maps the database id voiceNum to its voice number, then appends the hidden voices whose pair
     * matches that same id. For example, id 3 with voice number 40 and a hidden entry (3, [41,
     * 42]) gives [40, 41, 42].
     */
    private fun collectVoiceNumbers(voiceNum: Int): List<Int> {
        val presetDataManager = PresetDataManagerProvider.createPresetDataManager()
        val results = mutableListOf<Int>()

        val voiceNumberInfo = Realm.getDefaultInstance().use { realm ->
            realm.where(CNPVoiceModel::class.java).equalTo("id", voiceNum).findFirst()?.voiceNum
        }

        // If there is no CNPVoiceModel row, or the row's voice number is null, this throws a
        // NullPointerException.
        if (voiceNumberInfo == null) {
            MediaSessionCompat.D0(null, null, 0, 7)
            throw NullPointerException()
        }
        results.add(voiceNumberInfo)

        // 隠し音色があれば、隠し音色にも設定する
        val getter = HiddenVoiceGetter()
        val hiddenVoiceList = HiddenVoiceList().getHiddenVoices(getter.instType)
        val found = hiddenVoiceList.filter { it.first == voiceNum }
        // No match adds nothing and one match adds its list; two or more matches for the id throw.
        val hiddenVoiceNumbers = if (found.isEmpty()) {
            null
        } else if (found.size == 1) {
            found[0].second
        } else {
            MediaSessionCompat.D0(null, null, 0, 7)
            throw NullPointerException()
        }

        hiddenVoiceNumbers?.let { results.addAll(it) }
        return results
    }

    /**
     * The full map goes to each voice under the all-key pid, while conversion, validity and
     * storage use target's single-key pid. Each request is the voice number followed by the
     * converted list, so voices [40, 41] send [40, …] then [41, …].
     */
    override fun sendEachKeyMap(target: EachKeyTarget, voiceNum: Int, values: Map<Int, Int>, store: Boolean, completion: (e: KotlinErrorType?) -> Unit) {
        CustomThread("sendAllEachKey") {
            CommonUtility.isOnMainThread
            val returnSem = Semaphore(0)

            val pid = target.toPid()
            val converter = ModelValueConverter()
            // Validity is turned off here and turned back on after the loop, whether or not a send
            // failed.
            notifySender.notifyValidity(pid, false) {}
            @Suppress("UNCHECKED_CAST")
            val sendValue = converter.convertValue(values, pid) as List<Int>

            // 通信する音色番号を列挙
            val voiceNumbers = collectVoiceNumbers(voiceNum)

            var receivedError: KotlinErrorType? = null
            for (x in voiceNumbers) {
                var e: KotlinErrorType? = null
                pcrSender.sendWithResult(if (target == EachKeyTarget.tune) Pid.ALL_KEY_TUNE else Pid.ALL_KEY_VOLUME, listOf(x) + sendValue) {
                    e = it.error
                    returnSem.release()
                }
                // One semaphore serves every iteration: each callback releases one permit and this
                // acquire takes it, so the next voice is sent only after the reply.
                returnSem.acquire()
                // The first error stops the loop, so later voices are not sent.
                if (e != null) {
                    receivedError = e
                    break
                }
            }
            // Storage is written only if every voice succeeded and store is true.
            if (receivedError == null && store) {
                val storeValue = converter.formatValue(values, pid)!!
                storage.updateValue(pid, storeValue)
            }
            notifySender.notifyValidity(pid, true) {}
            completion(receivedError)
        }.start()
    }

    /**
     * Sets a single key on each voice with [voice, value, auxValue]; value acts as the map key and
     * auxValue as its setting.
     */
    override fun sendEachKeyValue(target: EachKeyTarget, voiceNum: Int, value: Int, auxValue: Int, completion: (e: KotlinErrorType?) -> Unit) {
        CustomThread("sendEachKey") {
            CommonUtility.isOnMainThread
            // 通信する音色番号を列挙
            val voiceNumbers = collectVoiceNumbers(voiceNum)

            val returnSem = Semaphore(0)
            val pid = target.toPid()
            var receivedError: KotlinErrorType? = null
            for (x in voiceNumbers) {
                var e: KotlinErrorType? = null
                pcrSender.sendWithResult(pid, listOf(x, value, auxValue)) {
                    e = it.error
                    returnSem.release()
                }
                returnSem.acquire()
                if (e != null) {
                    receivedError = e
                    break
                }
            }

            // There is no store flag here, so any success updates storage.
            if (receivedError == null) {
                @Suppress("UNCHECKED_CAST")
                val currentState = (storage.getConvertedValue(pid) as Map<Int, Int>)
                    .toMutableMap()
                // Only this entry of the stored map changes; for example, value 60 with auxValue 5
                // sets entry 60 to 5.
                currentState[value] = auxValue
                val converter = ModelValueConverter()
                val storeValue = converter.formatValue(currentState, pid)!!
                storage.updateValue(pid, storeValue)
                completion(null)
            } else {
                completion(receivedError)
            }
        }.start()
    }

    /**
     * 現在選ばれている音色がチューン、音量を持っている場合、選択音色に対して、鍵盤ごとの情報を各鍵情報として送ります。
     */
    fun reflectEachValueToInstrument(voiceNum: Int): KotlinErrorType? {
        // Runs on the caller's thread and blocks it until each send finishes. It returns null
        // without sending if the spec lacks per-key tuning or voiceNum is not in the piano voice
        // list.
        CommonUtility.isOnMainThread
        if (ViewUtils.getAppState(DependencySetup.Companion).spec.eachKeyTuneAbility != EachKeyTuneAbility.yes) return null

        // 現在選択中の音色がEachKeyTuneを持っていれば送信
        if (PresetDataManagerProvider.createPresetDataManager().pianoVoiceList.map { it.id }.contains(voiceNum)) {
            val parameterModelConverter = ModelValueConverter()
            val returnSem = Semaphore(0)
            listOf(EachKeyTarget.tune, EachKeyTarget.volume).forEach {
                val pid = it.toPid()
                // Reads this target's saved string from the piano row; if the row is missing, an
                // empty string goes to toExternal.
                val value = Realm.getDefaultInstance().use { realm ->
                    val piano = realm.where(CNPPianoVoiceModel::class.java).equalTo("id", voiceNum).findFirst()
                    when (piano) {
                        null -> ""
                        // Pidの序数で判定（27, 28: チューン、29, 30: 音量）
                        else -> when (pid.ordinal) {
                            27, 28 -> {
                                piano.keyTune
                            }
                            29, 30 -> {
                                piano.keyVolume
                            }
                            else -> {
                                // Any other ordinal throws, so reordering Pid or changing toPid
                                // breaks this lookup.
                                MediaSessionCompat.D0(null, null, 0, 7)
                                throw NullPointerException()
                            }
                        }
                    }
                }

                val formattedValue = parameterModelConverter.toExternal(value, pid)

                @Suppress("UNCHECKED_CAST")
                var receivedError: KotlinErrorType? = null
                // store is false, so storage stays unchanged. Tune is sent and awaited before
                // volume, and a tune error returns without sending volume.
                sendEachKeyMap(it, voiceNum, formattedValue as Map<Int, Int>, store = false) { e ->
                    receivedError = e
                    returnSem.release()
                }
                returnSem.acquire()
                if (receivedError != null) {
                    return receivedError
                }
            }
        }
        return null
    }
}
