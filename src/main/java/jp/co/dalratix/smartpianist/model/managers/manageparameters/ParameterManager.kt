/*
 * Reads, writes and records instrument parameters by pairing the shared database manager from
 * dbManagerProvider with the in-memory parameterStorage. Default values come from an initial-value
 * source chosen by the parameter's model type, with the database as the fallback. Live values and
 * change notifications go through the storage. A registration is made by copying the database
 * manager's current master parameters into a new model stamped with one fresh id, and presets are
 * applied inside Realm transactions. Most methods force-unwrap newDatabaseManager, so it must be
 * set before they are called.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.model.global.datatype.IntArrayParamInfo
import android.support.v4.media.session.MediaSessionCompat
import io.realm.Realm
import io.realm.Sort
import java.util.Date
import java.util.UUID
import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.configtables.ModelType
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.RegistDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.VoiceInitialValueGetter
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.NewDatabaseManager

object ParameterManager {
    private fun logPrint(message: Any?) = MediaSessionCompat.d(message)

    /**
     * The initial value wins, and the database manager is asked only when getInitialParamValue
     * yields null.
     */
    fun getParamValue(paramID: Pid): Any? {
        return (
            getInitialParamValue(paramID)
                ?: dbManagerProvider.newDatabaseManager!!.getParamValue(paramID)
            )
    }

    /**
     * Picks the source by model type. Voice parameters come from VoiceInitialValueGetter, style
     * parameters from the selected style for the current section, and song parameters from the
     * song initial-value manager. Any other type returns null.
     */
    fun getInitialParamValue(pid: Pid): Int? {
        val result: Int? = null
        when (pid.modelType) {
            ModelType.VoiceParam -> return VoiceInitialValueGetter().getInitialValue(pid)
            ModelType.StyleParam -> {
                // A new preset data manager is created on every call, and only its stylePids set
                // is read here.
                val manager: PresetDataManager = PresetDataManagerProvider
                    .createPresetDataManager()
                // use closes the Realm on every return path, including the early null return when
                // no style is selected.
                Realm.getDefaultInstance().use { realm ->
                    val selectedStyle = DependencySetup.shared.appStateStore.current()
                        .style.selectedStyle ?: return null
                    val section = DependencySetup.shared.styleState.currentSection()
                    // Pids in stylePids are read per section, and a stored value that is not an
                    // Int becomes null through the safe cast. STYLE_TEMPO is checked only after
                    // that, falling back to the style's defaultBPM.
                    if (manager.stylePids.contains(pid)) {
                        val styleModel = realm.where(CNPStyleModel::class.java)
                            .equalTo("id", selectedStyle.styleId)
                            .findFirst()
                        return styleModel?.getValue(pid, section) as? Int
                    } else if (pid === Pid.STYLE_TEMPO) {
                        return selectedStyle.defaultBPM
                    }
                    return null
                }
            }
            ModelType.SongParam -> {
                val dbManager = dbManagerProvider.newDatabaseManager!!
                return dbManager.songInitialValueManager.getValue(pid)
            }
            else -> {}
        }
        return result
    }

    /**
     * Returns the database's parameter info, not a value, and integerParamInfo relies on it being
     * an IntegerParamInfo or an IntArrayParamInfo.
     */
    fun getDatabaseParamValue(paramID: Pid): Any? {
        return dbManagerProvider.newDatabaseManager!!.getParamInfo(paramID)
    }

    // The names callers use for the parameter information, values and model.
    val instrumentType: InstrumentType get() = dbManagerProvider.instrumentType
    val instrumentModel: InstrumentType get() = dbManagerProvider.instrumentType
    val databaseManager: NewDatabaseManager? get() = dbManagerProvider.databaseManager
    fun getInfo(pid: Pid): Any? = getDatabaseParamValue(pid)
    fun getParamInfo(pid: Pid): Any? = getDatabaseParamValue(pid)
    /** A number's range; a song or style position (measure and beat) is ranged by its measure. */
    fun integerParamInfo(pid: Pid): IntegerParamInfo = when (val info = getDatabaseParamValue(pid)) {
        is IntArrayParamInfo -> IntegerParamInfo(pid, info.mins.first(), info.maxs.first(), info.defaultValue.first())
        else -> info as IntegerParamInfo
    }
    /**
     * Returns getParamValue's result (initial value, else database value), not the live value that
     * getValue reads from storage.
     */
    fun getDefaultValue(pid: Pid): Any? = getParamValue(pid)
    fun getValue(pid: Pid): Any? = parameterStorage.getValue(pid)
    /**
     * Null when nothing is stored or the stored value is not an Int.
     */
    fun intValue(pid: Pid): Int? = parameterStorage.getValue(pid) as? Int
    /**
     * Goes through the extension in ParameterManagerKt, which passes the connected instrument type
     * along with the value.
     */
    fun setValue(pid: Pid, value: Any) = parameterStorage.setWithDefaultType(pid, value)

    /** Calls the handler with the parameter's new value after each change, while the owner lives. */
    fun addValueChangeHandler(owner: Any, pid: Pid, handler: (Any?) -> Unit) =
        parameterStorage.storeValueThen(owner, pid) { handler(parameterStorage.getValue(pid)) }

    /**
     * Saves a snapshot of the current parameters as a new registration. App state is first written
     * into the live param model so the copy picks it up. The copy then gets a fresh UUID, the
     * name, the date and the app fields before it is persisted.
     */
    fun createRegistData(name: String, appType: MainAppType, currentPianoApp: Boolean) {

        val dbManager = dbManagerProvider.newDatabaseManager!!

        val dataId = UUID.randomUUID().toString()
        logPrint(dataId)

        val registModel = CNPMasterParamModel()
        val appState = DependencySetup.shared.appStateStore.current()
        // These writes change the shared paramModel itself before copyMasterParams runs, so moving
        // them after the copy would leave the registration without the current app state.
        dbManager.paramModel!!.systemParam.systemTempo = appState.systemState.tempo
        // -1 is stored when no style is selected.
        dbManager.paramModel!!.styleParam.styleSelect = appState.style.selectedStyle?.styleId ?: -1
        dbManager.paramModel!!.systemParam.metronomeViewModeIsRhythm = appState.rhythm.viewModeIsRhythm
        dbManager.paramModel!!.songParam.grandStaff = appState.scoreState.grandStaff

        dbManager.parameterCopyer.copyMasterParams(
            dbManager.paramModel!!,
            registModel
        )

        // Every sub-model gets the same id as the master model.
        registModel.id = dataId
        registModel.voiceParam.id = dataId
        registModel.songParam.id = dataId
        registModel.styleParam.id = dataId
        registModel.systemParam.id = dataId
        registModel.commonParam.id = dataId
        registModel.meqParam.id = dataId

        registModel.name = name
        registModel.createdDate = Date()
        registModel.categories = "0,1,2,3"
        registModel.selectedApp = appType.ordinal
        registModel.canSelectPianoApp = currentPianoApp

        // The audio arrangement fields are set on the registration only when audioBackingType is
        // 1. Otherwise they keep whatever copyMasterParams left.
        if (dbManager.paramModel!!.songParam.audioBackingType == 1) {
            registModel.audioArrangePattern =
                dbManager.paramModel!!.songParam.audioArrangePattern
            registModel.audioArrangeType =
                dbManager.paramModel!!.songParam.audioArrangeType
            registModel.audioArrangeVariation =
                dbManager.paramModel!!.songParam.audioArrangeVariation
        }

        // The first comma-separated field of the section string is the section number, and toInt
        // throws if that field is not an integer.
        if (ModelUtil.existsPid(Pid.STYLE_SECTION_SELECT)) {
            var sectionStatus =
                dbManager.paramModel!!.styleParam.styleSectionSelect
            var sectionMode1 =
                sectionStatus.split(",").toTypedArray()[0].toInt()
            val styleParam = dbManager.paramModel!!.styleParam
            // Fall back to a valid section when the selected one lies outside 8..11
            if (sectionMode1 < 8 || sectionMode1 > 11) {
                // Fallback order is the current section if it is in 4..7, then the reserve if it
                // is in 8..11, else 8. For example, "2,0" with current 5 becomes "5,0", and with
                // current 1 and reserve 3 it becomes "8,0".
                if (styleParam.sectionStatusCurrent in 4..7) {
                    sectionMode1 = styleParam.sectionStatusCurrent
                } else if (styleParam.sectionStatusReserve in 8..11) {
                    sectionMode1 = styleParam.sectionStatusReserve
                } else {
                    sectionMode1 = 8
                }
                // The rebuilt string keeps only the chosen section and sets the second field to 0.
                sectionStatus = "$sectionMode1,0"
            }
            registModel.styleParam.styleSectionSelect = sectionStatus
        }

        // Nothing is persisted before this point, once every field of the registration is set.
        ModelUtil.copyOrUpdateRealmObject(registModel)

    }

    /**
     * Lists every saved registration except the one with emptyId. They are sorted by name
     * ascending and, for equal names, newest createdDate first, and each is converted while the
     * Realm is still open.
     */
    fun listRegistDataInfos(): List<RegistDataInfo> {
        val dbManager = dbManagerProvider.newDatabaseManager!!
        Realm.getDefaultInstance().use { realm ->
            val results = ArrayList<RegistDataInfo>()
            val masterModels = realm.where(CNPMasterParamModel::class.java)
                .notEqualTo("id", dbManager.emptyId)
                .sort(arrayOf("name", "createdDate"),
                    arrayOf(Sort.ASCENDING, Sort.DESCENDING))
                .findAll()

            for (masterModel in masterModels) {
                results.add(dbManager.toRegistDataInfo(masterModel))
            }

            return results
        }
    }

    /**
     * Resets to presets in two passes. First the master model's preset data is set in a
     * transaction and copied into the live paramModel. Then each piano voice model with a matching
     * defaults row is restored from it, with one transaction per voice.
     */
    fun applyPresetData() {
        val dbManager = dbManagerProvider.newDatabaseManager!!
        logPrint("Setting PresetData")

        Realm.getDefaultInstance().use { realm ->
            val masterModel = dbManager.findMasterParamModel(realm)

            realm.executeTransaction {
                dbManager.setPresetData(masterModel)
            }

            // Runs after the transaction commits, so the live paramModel receives the preset
            // values just written.
            dbManager.parameterCopyer.copyMasterParams(
                masterModel, dbManager.paramModel!!
            )
        }

        PresetDataManagerProvider.createPresetDataManager()

        Realm.getDefaultInstance().use { realm ->
            val modelList = realm.where(CNPPianoVoiceModel::class.java).findAll()
            for (model in modelList) {
                val defaultsModel = realm.where(CNPPianoVoiceDefaults::class.java)
                    .equalTo("id", model.id)
                    .findFirst() ?: continue
                realm.executeTransaction {
                    model.copyFromPVDefaults(defaultsModel)
                }
            }
        }
    }

    /**
     * Lets callers write ParameterManager.shared, which is the same object.
     */
    val shared: ParameterManager = this

}
