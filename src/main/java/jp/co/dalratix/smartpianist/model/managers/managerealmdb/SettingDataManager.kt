/*
 * Reads reverb settings from the default Realm, converts Realm models into plain info objects, and
 * applies mic presets to the current system parameters. Each read opens a default Realm inside
 * use, so it is closed before the method returns. Results are copied into info objects first so
 * they can still be used after the close. Mic presets are found by an id built from the connected
 * instrument model and are copied through the parameter copier of the manager held by
 * dbManagerProvider. The converters branch on dbManagerProvider.instrumentType: cnp and csp types
 * get filled objects and all others get placeholders.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort

import jp.co.dalratix.smartpianist.model.global.datatype.MEQDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.MicPresetDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.ReverbDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.VHarmDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterCopyable
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetParamSetModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPReverbModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVHarmonyModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.InstModelTypeValue

class SettingDataManager {
    /** getAllReverbDataList under the name its readers use. */
    val allReverbDataList: List<ReverbDataInfo> get() = getAllReverbDataList()

    /**
     * The rename avoids a clash with the JVM getter generated for allReverbDataList, which has the
     * same signature.
     */
    @JvmName("readAllReverbDataList")
    fun getAllReverbDataList(): List<ReverbDataInfo> {
        // Rows come back sorted by order, ascending; an empty table gives an empty list.
        Realm.getDefaultInstance().use { realm ->
            val models =
                realm.where(CNPReverbModel::class.java!!.kotlin.java).findAll().sort("order", Sort.ASCENDING)
            val list = ArrayList<ReverbDataInfo>()
            for (m in models) {
                val info = toReverbDataInfo(m)
                list.add(info)
            }
            return list
        }
    }

    /**
     * The copier is fetched fresh on each call from whichever manager dbManagerProvider holds at
     * that time.
     */
    fun getParameterCopyable(): ParameterCopyable {
        val dbManager = getNewDatabaseManager()
        return dbManager.parameterCopyer
    }

    fun getNewDatabaseManager(): NewDatabaseManager {
        // The !! throws NullPointerException when no manager has been set up, and applyMicPreset
        // relies on this call as well.
        return dbManagerProvider.newDatabaseManager!!
    }

    fun getReverbDataInfo(reverbId: Int): ReverbDataInfo? {
        // Returns null when no reverb has this id; if ids repeat, the first match is used.
        Realm.getDefaultInstance().use { realm ->
            val m =
                realm.where(CNPReverbModel::class.java!!.kotlin.java).equalTo("id", reverbId)
                    .findFirst()
            if (m == null) {
                return null
            }
            return toReverbDataInfo(m)
        }
    }

    fun applyMicPreset(
        alicPresetId: Int,
        invoiceLock: Boolean,
    ): Boolean {
        val manager = this.getNewDatabaseManager()
        // The !! throws when the manager has no parameter model loaded.
        val paramModel = manager.paramModel!!
        val sys = paramModel.systemParam

        // The model comes from the app state's connection, not from the
        // dbManagerProvider.instrumentType used by the converters below.
        val instrumentType = DependencySetup.shared.appStateStore.state.connectionState.instModelType
        var micPresetId: String
        // Example: preset 3 gives "1_3" for csp_p and "0_3" for csp_295, csp_275 and csp_255; any
        // other model gives its rawValue, an underscore and 3.
        when (instrumentType) {
            InstModelTypeValue.csp_p ->
                micPresetId = "1_$alicPresetId"

            InstModelTypeValue.csp_295,
            InstModelTypeValue.csp_275,
            InstModelTypeValue.csp_255,
            ->
                micPresetId = "0_$alicPresetId"

            else -> micPresetId = "${instrumentType.rawValue}_$alicPresetId"
        }
        val realm = Realm.getDefaultInstance()
        // Because use is inline, the early return false still closes the Realm.
        val use = realm.use { realm ->

            val m =
                realm.where(CNPMicPresetParamSetModel::class.java!!.kotlin.java)
                    .equalTo("id", micPresetId)
                    .findFirst()
            // With no preset for this id the method returns false and sys is not touched.
            if (m == null) {
                return false
            }

            // volumeMic and micNoiseGateVocal are saved before the copy and written back after it,
            // so only these two keep their previous values.
            if (invoiceLock) {
                val seikyuLock: Int = sys.volumeMic
                val noise: Boolean = sys.micNoiseGateVocal
                getParameterCopyable().copyMicPresetParams(m, sys)
                sys.volumeMic = seikyuLock // ミックスボリュームは除外
                sys.micNoiseGateVocal = noise // ノイズリダクションのONOFFは除外
            } else {
                getParameterCopyable().copyMicPresetParams(m, sys)
            }
            true
        }
        return use
    }

    /**
     * The cast throws ClassCastException unless obj is a CNPReverbModel, so only reverb models may
     * be passed.
     */
    fun toReverbDataInfo(obj: RealmObject): ReverbDataInfo {
        val m = obj as CNPReverbModel

        return ReverbDataInfo(
            m.id, m.name, m.name_jp, m.category, m.descriptKey,
            m.isSelectableInPianoRoom,
        )
    }

    fun toVHarmDataInfo(vm: CNPVHarmonyModel): VHarmDataInfo {
        // For cnp and csp types the model's fields are copied. clp_685 and every other type get id
        // -1 with empty strings, and vm is not read.
        when (dbManagerProvider.instrumentType) {
            InstrumentType.cnp,
            InstrumentType.csp_p,
            InstrumentType.csp_295,
            InstrumentType.csp_275,
            InstrumentType.csp_255,
            ->
                return VHarmDataInfo(vm.id, vm.name, vm.name_jp, vm.iconID, vm.descriptKey)

            InstrumentType.clp_685 -> return VHarmDataInfo(-1, "", "", "", "")
            else -> return VHarmDataInfo(-1, "", "", "", "")
        }
    }

    fun toMEQDataInfo(obj: RealmObject): MEQDataInfo {
        // The cast happens only in the cnp and csp branch. A wrong object type therefore throws
        // only there, while other types get empty strings and isPreset false.
        when (dbManagerProvider.instrumentType) {
            InstrumentType.cnp,
            InstrumentType.csp_p,
            InstrumentType.csp_295,
            InstrumentType.csp_275,
            InstrumentType.csp_255,
            ->
                return MEQDataInfo(
                    (obj as CNPMEQModel).id,
                    obj.name,
                    obj.name_jp,
                    obj.isPreset,
                    obj.descriptKey,
                )

            InstrumentType.clp_685 -> return MEQDataInfo("", "", "", false, "")
            else -> return MEQDataInfo("", "", "", false, "")
        }
    }

    fun toMicPresetDataInfo(obj: RealmObject): MicPresetDataInfo {
        // The split matches toVHarmDataInfo: the cast to CNPMicPresetModel happens only for cnp
        // and csp types, and every other type gets the id -1 placeholder.
        when (dbManagerProvider.instrumentType) {
            InstrumentType.cnp,
            InstrumentType.csp_p,
            InstrumentType.csp_295,
            InstrumentType.csp_275,
            InstrumentType.csp_255,
            ->
                return MicPresetDataInfo(
                    (obj as CNPMicPresetModel).id, obj.name, obj.name_jp,
                    obj.descriptKey,
                )

            InstrumentType.clp_685 -> return MicPresetDataInfo(-1, "", "", "")
            else -> return MicPresetDataInfo(-1, "", "", "")
        }
    }
}
