/*
 * Finds the stored voice set that matches the instrument's current voices and turns its fields
 * into display values for each parameter. getParameters calls queryVoiceSetModel, which reads live
 * voice ids, normalises them and queries Realm for exactly one VoiceSetModel. It then passes the
 * detached copy and a swapped flag to buildParameterMap. That method reads each field by
 * reflection and runs every value through convertToAppValue, which subclasses must override.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import android.support.v4.media.session.MediaSessionCompat
import io.realm.Realm
import io.realm.Sort
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.VoiceSetModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueGettable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.NO_PID
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import kotlin.reflect.full.memberProperties

/// 表示用パラメータ取得
open class CLPVoiceSetParameterBase(
    protected val paramGattable: ParameterValueGettable,
    protected val paramInfoCenter: ParameterInfoProviding
): VoiceSetParameterProviding {
    /**
     * VoiceSetModel に格納されているプロパティ名
     */
    private val pidPropertyNames = mapOf<Pid, Pair<String, String>>(
        Pair(Pid.BRIGHTNESS_MAIN, Pair("brightness2", "brightness1")),
        Pair(Pid.PART_OCTAVE_MAIN, Pair("octave1", "octave2")),
        Pair(Pid.REV_DEPTH_MAIN, Pair("revDepth1", "revDepth2")),
        Pair(Pid.VOLUME_MAIN, Pair("volume1", "volume2")),
        Pair(Pid.PART_OCTAVE_LAYER, Pair("octave2", "octave1")),
        Pair(Pid.REV_DEPTH_LAYER, Pair("revDepth2", "revDepth1")),
        Pair(Pid.VOLUME_LAYER, Pair("volume2", "volume1")),
        Pair(Pid.PART_OCTAVE_LEFT, Pair("octave1", "octave1")),
        Pair(Pid.REV_DEPTH_LEFT, Pair("revDepth1", "revDepth1")),
        Pair(Pid.VOLUME_LEFT, Pair("volume1", "volume1")),
        Pair(Pid.REVERB_TYPE, Pair("revType", "revType"))
    )

    /**
     * 対象パートの設定可能なパラメーターの表示用パラメータ情報を取得する
     * @param voiceSetPartID 取得対象パート
     * @return 取得結果
     */
    override fun getParameters(voiceSetPartID: Part): Map<Pid, Int> {
        // The swapped flag must travel with the model, because it decides which field of each name
        // pair buildParameterMap reads.
        val queryObj = queryVoiceSetModel(voiceSetPartID)
        val voiceSetModel = queryObj.first ?: TODO()
        val swapped = queryObj.second

        return buildParameterMap(voiceSetPartID, voiceSetModel, swapped)
    }

    //
    // 以下のクラスはOverrideされることを前提とした実装になっています。
    //
    /**
     * ClpVoiceSetModelからデータを取得した場合はこのメソッドをoverrideして、値の変換を行う
     */
    open fun convertToAppValue(value: Int, pid: Pid): Int {
        TODO("使用するならOverrideしてください")
    }

    //
    // 以下ではprivateメゾットを定義します
    //
    /**
     * パートに対応するVoiceSetのIDを返す。
     */
    private fun resolvePartVoiceId(part: Part): Int {
        val pid = MediaSessionCompat.i2(part)

        // A part with no voice pid, or whose enable parameter is false, resolves to -1, which the
        // query matches as an empty voice slot.
        if (pid != NO_PID) {
            // パートの有効状態を取得して無効なら-1
            val partPid = MediaSessionCompat.K1(part)
            if (partPid != NO_PID) {
                val partEnable = paramGattable.getValue(partPid) as Boolean
                if (!partEnable) { return -1 }
            }

            // パートに対応するパラメーターの値のIDを取得する。
            return resolveVoiceIdForPid(pid)
        }
        return -1
    }

    /**
     * パラメーターが示すVoiceのIDを返す。
     */
    private fun resolveVoiceIdForPid(pid: Pid): Int {
        if (pid == NO_PID) {
            // 設定可能なパラメータ以外は想定外
            TODO()
        }

        // The voice parameter must hold an Int, and PresetContentManager must know that id, or the
        // cast or the !! throws.
        var resolvedId = paramGattable.getValue(pid) as Int
        val voiceInfo = PresetContentManager.instance.getVoiceDataInfo(resolvedId)!!

        // Every XG voice collapses to the lowest id among XG CNPVoiceModel rows, so voice sets are
        // looked up by that one representative id.
        if (voiceInfo.isXG) {
            resolvedId = Realm.getDefaultInstance().use {
                (it.where(CNPVoiceModel::class.java)
                    .equalTo("isXG", true)
                    .sort("id", Sort.ASCENDING)
                    .findFirst() as CNPVoiceModel).id
            }
        }
        return resolvedId
    }

    /**
     * パートに対応するVoiceSetModelを検索して返す
     */
    fun queryVoiceSetModel(
        voiceSetPartID: Part
    ): Pair<VoiceSetModel?, Boolean> {
        Realm.getDefaultInstance().use {
            var swapped = false
            // The left part is matched on its own, with the main and layer slots required to be
            // -1; its voice id skips the enable check.
            val query = if (voiceSetPartID == Part.keyboardLeft) {
                val leftVoiceId = resolveVoiceIdForPid(MediaSessionCompat.i2(Part.keyboardLeft))
                it.where(VoiceSetModel::class.java)
                    .equalTo("mainvoice_id", -1)
                    .equalTo("layervoice_id", -1)
                    .equalTo("leftvoice_id", leftVoiceId)
            } else {
                val mainVoiceId = resolvePartVoiceId(Part.keyboardMain)
                val layerVoiceId = resolvePartVoiceId(Part.keyboardLayer)
                // Stored sets keep the lower id in the main slot. With main 12 and layer 5, the
                // query uses main 5 and layer 12 and marks the result swapped. A -1 on either side
                // never swaps.
                val isMainLayer = mainVoiceId >= 0 &&
                        layerVoiceId >= 0 &&
                        mainVoiceId > layerVoiceId

                if (isMainLayer) {
                    swapped = true
                    it.where(VoiceSetModel::class.java)
                        .equalTo("mainvoice_id", layerVoiceId)
                        .equalTo("layervoice_id", mainVoiceId)
                        .equalTo("leftvoice_id", -1)
                } else {
                    it.where(VoiceSetModel::class.java)
                        .equalTo("mainvoice_id", mainVoiceId)
                        .equalTo("layervoice_id", layerVoiceId)
                        .equalTo("leftvoice_id", -1)
                }
            }

            // Zero matches and several matches both yield a null model and swapped false.
            return if (query.count() == 1L) {
                // copyFromRealm detaches the object, so the brightness edits below are not written
                // to Realm, and the copy stays usable after the instance closes.
                val voiceSet = it.copyFromRealm(query.findFirst() as VoiceSetModel)
                // Both brightness fields are shifted down by 64, so a stored 64 becomes 0 and a
                // stored 70 becomes 6.
                voiceSet.brightness1 -= 64
                voiceSet.brightness2 -= 64
                Pair(voiceSet, swapped)
            } else {
                Pair(null, false)
            }
        }
    }

    fun buildParameterMap(
        partID: Part,
        voiceSetModel: VoiceSetModel,
        swapped: Boolean
    ): Map<Pid, Int> {
        val map = mutableMapOf<Pid, Int>()

        // The part chooses which pid list is filled; every pid in that list must have an entry in
        // pidPropertyNames or the !! throws.
        val tableAccessablePids = when(partID) {
            Part.keyboardMain -> paramInfoCenter.getWritablePids()
            Part.keyboardLayer -> paramInfoCenter.getSettablePids()
            Part.keyboardLeft -> paramInfoCenter.getDefaultPids()
            else -> TODO()
        }

        tableAccessablePids.forEach {
            val nameOfProperty = pidPropertyNames[it]!!
            // With swapped set, VOLUME_MAIN reads volume2, the slot that held the main voice
            // before reordering; the left pids name the same field either way.
            val realPropertyName = if (swapped) nameOfProperty.second else nameOfProperty.first
            val property = voiceSetModel::class.memberProperties.firstOrNull { p -> p.name == realPropertyName }!!
            map[it] = convertToAppValue(property.call(voiceSetModel) as Int, it)
        }
        return map
    }
}
