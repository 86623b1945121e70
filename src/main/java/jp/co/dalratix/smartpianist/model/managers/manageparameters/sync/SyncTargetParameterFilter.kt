/*
 * Builds the ordered list of parameter IDs to sync for the chosen registration categories. It
 * first adds the specially handled selects, then walks the instrument's parameter dictionary in
 * display order, adding sync-flagged IDs by model type, and then appends the reverb and tempo IDs.
 * The list is then narrowed in turn by a model-specific step, PCRValidityChecker, a CN/CSP rule
 * that compares ParameterManager values with stored values, the dynamics on/off rule and a check
 * that part values are in the database's value list. It reads from the injected storage, the
 * shared parameterStorage, ParameterManager.shared and dbManagerProvider.databaseManager.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.view.ViewUtils
import jp.co.dalratix.smartpianist.model.global.configtables.ModelType
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.model.instrumentdata.ParamDictProvider
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.NO_PID
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.PCRValidityChecker
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

internal class SyncTargetParameterFilter(
        val instType: InstrumentType,
        val storage: ParameterValueStoreable
) : SyncTargetParameterFiltering {

    /**
     * With no category selected, nothing is added before the narrowing steps. Every filter keeps
     * insertion order, so the output order is the order in which IDs were added below.
     */
    override fun getSyncTargetParamIDs(targetCategories: List<RegistCategory>): List<Pid> {

        val includeSong = targetCategories.contains(RegistCategory.song)
        val includeStyle = targetCategories.contains(RegistCategory.style)
        val includeVoice = targetCategories.contains(RegistCategory.voice)
        val includeOthers = targetCategories.contains(RegistCategory.others)
        // Reverb type is shared by the song, style and voice categories, so any one of them adds
        // it.
        val includeSongStyleOrVoice = includeSong || includeStyle || includeVoice

        val result = mutableListOf<Pid>()

        //  Style Select (index)
        if (includeStyle) {
            result.add(Pid.STYLE_SELECT)
        }

        // Voice Select
        if (includeVoice) {
            // For each of the main, layer and left keyboard parts, this adds the ID that G5
            // returns for that part.
            val parts = listOf(Part.keyboardMain, Part.keyboardLayer, Part.keyboardLeft)
            parts.forEach { part ->
                val paramId = MediaSessionCompat.G5(
                        MediaSessionCompat.x3(part, null, 1))
                result.add(paramId)
            }

        }

        //  パラメータ辞書を表示順に並べて候補とする
        val paramDict = ParamDictProvider.getParamAttrInfos(instType)
        // sortedBy is stable, so IDs with equal order values keep the dictionary's iteration
        // order.
        val candidates = paramDict.toList().sortedBy { (_, paramInfo) -> paramInfo.order }
                .map { (pid, _) -> pid }

        for (pid in candidates) {

            // 個別に扱う項目は対象外
            if (pid == Pid.SONG_SELECT ||
                    pid == Pid.SONG_SELECT_INDEX ||
                    pid == Pid.REVERB_TYPE ||
                    pid == Pid.STYLE_SELECT ||
                    pid == Pid.REV_DEPTH_MIC ||
                    pid == Pid.VOICE_SELECT_MAIN ||
                    pid == Pid.VOICE_SELECT_LAYER ||
                    pid == Pid.VOICE_SELECT_LEFT ||
                    pid == Pid.PART_VOICE_INDEX_MAIN ||
                    pid == Pid.PART_VOICE_INDEX_LAYER ||
                    pid == Pid.PART_VOICE_INDEX_LEFT ||
                    pid == Pid.REL_TEMPO_SONG
            ) {
                continue
            }

            // The `!!` cannot fail here, because every candidate is a key of paramDict.
            if (!paramDict[pid]!!.isSync) {
                continue
            }

            // An ID whose model type is not SONG, STYLE or VOICE falls into the others category.
            when (pid.modelType) {
                ModelType.SONG -> if (includeSong) {
                    result.add(pid)
                }
                ModelType.STYLE -> if (includeStyle) {
                    result.add(pid)
                }
                ModelType.VOICE -> if (includeVoice) {
                    result.add(pid)
                }
                else -> if (includeOthers) {
                    result.add(pid)
                }
            }
        }

        // Reverb MIC Level, Type
        if (includeOthers) {
            result.add(Pid.REV_DEPTH_MIC)
        }
        if (includeSongStyleOrVoice) {
            result.add(Pid.REVERB_TYPE)
        }

        // REL_TEMPO (SONG only)
        if (includeSong) {
            result.add(Pid.REL_TEMPO_SONG)
        }

        // 機種に応じて絞り込む
        val results = MediaSessionCompat.E0(result, instType)

        // 無効なパラメータを除去
        val pcrValidityChecker = PCRValidityChecker()

        val validPids = mutableListOf<Pid>()
        for (pid in results) {
            // The app state is fetched again for each ID. Validation uses the shared
            // parameterStorage, not the storage passed to the constructor.
            val appState = ViewUtils.getAppState(DependencySetup.Companion)
            if (pcrValidityChecker.validateTarget(pid, appState.spec, parameterStorage)) {
                validPids.add(pid)
            }
        }

        // CN/CSPはParameterManagerの値が負の値、または現在値と同じパラメータを除外
        var filteredList: List<Pid> = when (instType) {
            InstrumentType.cnp,
            InstrumentType.csp_p,
            InstrumentType.csp_295,
            InstrumentType.csp_275,
            InstrumentType.csp_255 -> {
                val parameterManager = ParameterManager.shared
                validPids.filter { pid ->
                    // ParameterManagerから値を取得する対象のパラメータ（Pidの序数で判定）
                    val isManagedValueTarget = when (pid.ordinal) {
                        // This list matches on Pid ordinals, so reordering or inserting entries in
                        // the Pid enum changes which parameters are checked.
                        19, 409,
                        in 158..173, in 175..177, in 179..183,
                        in 342..344, in 346..361, in 363..365, in 367..371,
                        in 426..441, in 443..445, in 447..451 -> true
                        else -> false
                    }
                    val managedValue = if (isManagedValueTarget) parameterManager.intValue(pid) else null
                    if (managedValue != null) {
                        val currentValue = storage.getConvertedValue(pid, ModelValueConverter(), instType) as? Int
                        if (currentValue != null) {
                            // For example, a managed value of -1 is dropped; a managed value of 5
                            // with a current value of 5 is dropped; a managed value of 5 with a
                            // current value of 3 is kept. A current value that is not an Int keeps
                            // the ID.
                            !(managedValue < 0 || managedValue == currentValue)
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                }
            }
            else -> validPids
        }

        //  DYNAMICS
        val isDynamicsEnabled = MediaSessionCompat.J2(Pid.DYNAMICS_CNT_ON_OFF, instType)
        if (isDynamicsEnabled) {
            // This cast assumes the stored value is an Int. Any nonzero value counts as on and
            // removes the eight style part volumes.
            val onOff = storage.getConvertedValue(Pid.DYNAMICS_CNT_ON_OFF, ModelValueConverter(), instType) as Int
            if (onOff != 0) {
                filteredList = filteredList.filter { pid ->
                    pid !in listOf(Pid.VOLUME_STY_RHYTHM1, Pid.VOLUME_STY_RHYTHM2, Pid.VOLUME_STY_BASS,
                            Pid.VOLUME_STY_CHORD1, Pid.VOLUME_STY_CHORD2, Pid.VOLUME_STY_PAD,
                            Pid.VOLUME_STY_PHRASE1, Pid.VOLUME_STY_PHRASE2)
                }
            }
        }

        //  次の項目の場合、値のリストを取得し、その値に含まれている場合のみ対象のIDとして返す。
        val partsForCSPSyncFilter = Part.allCases().map { MediaSessionCompat.I1(it) }.filter { it != NO_PID }

        //  パラメータ情報の値リストに含まれる値のみ転送
        val partParamsTarget = filteredList.filter { streamPid ->
            if (streamPid !in partsForCSPSyncFilter) {
                // 対象外のパラメータは常にtrue
                true
            } else {
                val paramID = streamPid
                // The raw stored value is compared, not the converted one. This needs
                // databaseManager to be set and the ID's info to be an IntegerParamInfo.
                val rawValue = storage.getValue(paramID) as Int

                val paramInfo = dbManagerProvider.databaseManager!!.getParamInfo(paramID) as IntegerParamInfo
                val values = paramInfo.values
                // For example, if the value list is [0, 1, 2], a raw value of 3 drops the ID and a
                // raw value of 1 keeps it.
                values.contains(rawValue)
            }
        }
        return partParamsTarget
    }
}
