/*
 * Keeps an in-memory copy of one stored master parameter model and sends each parameter read or
 * write to where that parameter lives. Parameters whose model type is NONE go to shared
 * preferences under their prefKey. All other parameters go to the in-memory model, and are also
 * written to the Realm row with the same id when the info provider reports them available.
 * Construction copies the stored model and seeds the NONE parameters. The manager also converts
 * stored models to RegistDataInfo and pushes the system tempo into the app state store.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import android.content.res.Resources
import android.support.v4.media.session.MediaSessionCompat
import app.data.realm.db.manager.newdb.transactions.SetParamTransaction
import app.data.realm.db.manager.newdb.transactions.SaveToRealmTransaction
import app.data.realm.db.manager.newdb.transactions.SemaphoreRelease
import io.realm.Realm
import io.realm.RealmObject
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.audiodemo.UserDefaults
import jp.co.dalratix.smartpianist.model.global.ValueType
import jp.co.dalratix.smartpianist.model.global.configtables.AppLocalizeType
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.configtables.ModelType
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.model.global.datatype.BoolParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntArrayParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntDictParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.StringParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterCopyable
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterCopyerBase
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterResettable
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.paramInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.SongInitialValueManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import kotlin.jvm.internal.Ref

/**
 * dbMasterParamModel is read only during construction: its id becomes dbId and its values are
 * copied into paramModel. Later writes fetch the stored row again through findMasterParamModel.
 */
class NewDatabaseManager(dbMasterParamModel: CNPMasterParamModel, val parameterCopyer: ParameterCopyable, val parameterResetter: ParameterResettable, val paramInfoCenter: ParameterInfoProviding) {

    val emptyId = "00000000-0000-0000-0000-000000000000"
    val songInitialValueManager = SongInitialValueManager()
    // Realm上のモデル識別ID
    val dbId: String = dbMasterParamModel.id
    /**
     * Working copy read by loadParamValue and updated by setParamValue. It is a new object, not
     * the stored row, so setting a value on it alone does not change Realm.
     */
    var paramModel: CNPMasterParamModel? = CNPMasterParamModel()

    init {
        (parameterCopyer as ParameterCopyerBase).copyParams(dbMasterParamModel, paramModel!!)
        val english = AppLocalizeType.english
        // モデルに属さないパラメータの初期値を設定する
        for (pid in Pid.values().sorted().filter { it.modelType == ModelType.NONE }) {
            when (pid) {
                Pid.LOCALIZE_TYPE -> {
                    // The locale default is applied only when no value is stored yet, so a
                    // language already stored is kept.
                    if (UserDefaults.standard.value(pid.prefKey, Int::class) == null) {
                        // The first system locale's language code picks the app language. For
                        // example, "fr" stores the ordinal of AppLocalizeType.french, while a code
                        // not in the list, such as "fi", falls back to English.
                        val language: String = Resources.getSystem().configuration.locales.get(0).language ?: "en"
                        val localizeType = when (language) {
                            "bg" -> AppLocalizeType.bulgarian
                            "cs" -> AppLocalizeType.czech
                            "da" -> AppLocalizeType.danish
                            "de" -> AppLocalizeType.german
                            "en" -> english
                            "es" -> AppLocalizeType.spanish
                            "et" -> AppLocalizeType.estonian
                            "fr" -> AppLocalizeType.french
                            "hr" -> AppLocalizeType.croatian
                            "hu" -> AppLocalizeType.hungarian
                            "id" -> AppLocalizeType.indonesian
                            "it" -> AppLocalizeType.italian
                            "ja" -> AppLocalizeType.japanese
                            "ko" -> AppLocalizeType.korean
                            "lt" -> AppLocalizeType.lithuanian
                            "lv" -> AppLocalizeType.latvian
                            "nl" -> AppLocalizeType.dutch
                            "pl" -> AppLocalizeType.polish
                            "pt" -> AppLocalizeType.portuguese
                            "ro" -> AppLocalizeType.romanian
                            "ru" -> AppLocalizeType.russian
                            "sk" -> AppLocalizeType.slovak
                            "sl" -> AppLocalizeType.slovenian
                            "sv" -> AppLocalizeType.swedish
                            "tr" -> AppLocalizeType.turkish
                            "zh" -> AppLocalizeType.chinese
                            else -> null
                        } ?: english
                        setParamValue(pid, localizeType.ordinal)
                    }
                }
                else -> {
                    // Other integer NONE parameters are reset to their IntegerParamInfo default
                    // each time a manager is built, overwriting any stored value. NONE parameters
                    // of other value types are left untouched. The cast throws if an integer pid's
                    // info is not an IntegerParamInfo.
                    if (pid.valueType == ValueType.INTEGER) {
                        setParamValue(pid, (paramInfos[pid] as IntegerParamInfo).defaultValue)
                    }
                }
            }
        }
    }

    // パラメータの現在値を読み込む.
    fun loadParamValue(pid: Pid): Any? {
        // For these parameters the preference key is prefKey, the key setParamValue writes. A
        // null display name throws.
        if ( paramInfoCenter.getModelType(pid) == ModelType.NONE ) {
            val junk = paramInfoCenter.getDisplayName(pid)
            if (junk == null) {
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }
            val prefs = SmartPianistSharedPreferences.getSharedPreferences2()
            val key = pid.prefKey
            // The branch is chosen by the value type's ordinal, so it depends on ValueType's
            // declaration order. A missing int reads as -1, a missing boolean as false and a
            // missing string as null; any other value type returns null.
            return  when (pid.valueType.ordinal) {
                1 -> prefs.getInt(key, -1)
                2 ->  prefs.getBoolean(key, false)
                3, 4 -> prefs.getString(key, null)
                else -> null
            }
        } else {
            // Parameters that belong to a model are read from the in-memory copy, not from Realm.
            return this.paramModel!!.value(pid)
        }
    }

    fun setSystemTempoToState(tempo: Int) {
        val appStateStore = DependencySetup.shared.appStateStore
        // The semaphore starts with no permits, so acquire blocks the calling thread until
        // SemaphoreRelease releases one. The Ref is passed to SemaphoreRelease and then filled
        // with the result of subscribe.
        val semaphore = Semaphore(0)
        val ref = Ref.ObjectRef<Any?>()
        ref.element = appStateStore.update(SetSystemTempoAction(tempo)).subscribe(SemaphoreRelease(semaphore, ref))
        // SemaphoreRelease から解放されるまで待つ
        semaphore.acquire()
    }


    //　データ一式取り出し
    fun toRegistDataInfo(dbModel: RealmObject) : jp.co.dalratix.smartpianist.model.global.datatype.RegistDataInfo {
        val dbM = dbModel as CNPMasterParamModel
        // categories holds RegistCategory ordinals separated by commas. An empty string gives an
        // empty list, and "0,3" gives values()[0] and values()[3]. A non-numeric entry throws
        // NumberFormatException, and an out-of-range ordinal throws
        // ArrayIndexOutOfBoundsException.
        val cats = dbM.categories
        val categories =
                if ( cats == ""  ) { listOf<RegistCategory>() }
                else {
                    cats.split(",").map{ RegistCategory.values()[Integer.parseInt(it)] }
                }

                // The main voice is cast with as, so a non-Int value throws. The left and layer
                // voices use as? and are null when their part is off. A value of -1 in any of the
                // three audio-arrange fields becomes null, and selectedApp is used as an index
                // into MainAppType.
                return jp.co.dalratix.smartpianist.model.global.datatype.RegistDataInfo (
                        dbM.id, dbM.name, dbM.createdDate, categories,
                        MainAppType.values()[dbM.selectedApp], dbM.canSelectPianoApp,
                        dbM.value(MediaSessionCompat.G5(MediaSessionCompat.x3(Part.keyboardMain, null, 1))) as Int ,
                        if (dbM.voiceParam.partOnOffLeft) { dbM.value(MediaSessionCompat.G5(MediaSessionCompat.x3(Part.keyboardLeft, null, 1))) as? Int } else { null },
                        if (dbM.voiceParam.partOnOffLayer) { dbM.value(MediaSessionCompat.G5(MediaSessionCompat.x3(Part.keyboardLayer, null, 1))) as? Int } else { null },
                        dbM.styleParam.styleSelect, dbM.songParam.songSelect,
                        if (dbM.audioArrangePattern == -1) { null } else { dbM.audioArrangePattern },
                        if (dbM.audioArrangeType == -1) { null } else { dbM.audioArrangeType },
                        if (dbM.audioArrangeVariation == -1) { null } else { dbM.audioArrangeVariation },
                        if ( MediaSessionCompat.K2(Pid.VOICE_DISPLAY_MODE_IS_REVERSAL, null, 2) ) { dbM.value(Pid.VOICE_DISPLAY_MODE_IS_REVERSAL) as? Boolean } else { null }
                        )
    }

    fun saveToRealm() {
        // use closes the Realm instance after the transaction, even when the transaction throws.
        Realm.getDefaultInstance().use { it.executeTransaction(SaveToRealmTransaction(this)) }
    }


    /**
     * Reverses the parsing in toRegistDataInfo: each category becomes its ordinal, joined by
     * commas, so ordinals 2 and 5 give "2,5". An empty list gives an empty string, which parses
     * back to an empty list.
     */
    fun joinCategoryIds(categs: List<RegistCategory>) : String {
        if ( categs.size == 0) { return "" }
        var str = "" + categs[0].ordinal

        var i = 1
        while (i < categs.size) { str += "," + categs[i].ordinal; i++ }
        return str
    }


    /**
     * 定義としての初期値を返す。
     */
    fun getParamValue(paramID: Pid ):Any? {
        // The definition comes from paramInfoCenter.getDefaultValue; when that returns null, this
        // method returns null.
        val info = this.getParamInfo(paramID)
        if (info == null) return null
        return when(paramID.valueType) {
            // Integer parameters may be defined by IntegerParamInfo or EnumParamInfo, and any
            // other info type throws ClassCastException. The other branches also throw when the
            // info type does not match the value type.
            ValueType.INTEGER -> {
                if (info is IntegerParamInfo) {
                    info.defaultValue
                } else {
                    (info as EnumParamInfo).defaultValue
                }
            }
            ValueType.BOOL -> (info as BoolParamInfo).defaultValue
            ValueType.STRING -> (info as StringParamInfo).defaultStr
            ValueType.INT_ARRAY -> (info as IntArrayParamInfo).defaultValue
            ValueType.INT_DICT -> (info as IntDictParamInfo).defaultValue
            else -> null
        }
   }

    fun getParamInfo( paramID: Pid  ): Any ? {
        return this.paramInfoCenter.getDefaultValue(paramID)
    }


    /** Stores a master model (inside the caller's write transaction). */
    fun saveMasterParamModel(realm: Realm, model: CNPMasterParamModel) {
        // Inserts the model, or overwrites the stored row with the same primary key.
        realm.copyToRealmOrUpdate(model)
    }

    /** Puts the model's preset values (its defaults) into a master model. */
    fun setPresetData(model: CNPMasterParamModel) {
        parameterResetter.resetAll(model)
    }

    fun findMasterParamModel(realm: Realm) : CNPMasterParamModel {
        // The lookup uses dbId; if no row has that id, !! throws NullPointerException.
        return realm.where(CNPMasterParamModel::class.java).equalTo("id", this.dbId).findFirst()!!
    }

    @Suppress("UNCHECKED_CAST")
    fun setParamValue(paramID: Pid, value: Any?) {
        // Null is rejected with a NullPointerException before anything is written, whatever the
        // model type.
        if (value == null) {
            MediaSessionCompat.D0("現状、nilを許容しているパラメータはない。よって検知のためクラッシュさせる。", null, 0, 6)
            throw NullPointerException()
        }

        when( paramID.modelType) {
            ModelType.NONE -> {
                    val key = paramID.prefKey
                    val editor = SmartPianistSharedPreferences.getSharedPreferences2().edit()
                    // Value types outside this list, such as a List, are not written, yet
                    // editor.apply still runs. A Set must hold only Strings, since the cast is
                    // unchecked.
                    when (value) {
                        is Int -> editor.putInt(key, value)
                        is String -> editor.putString(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Long -> editor.putLong(key, value)
                        is Set<*> -> editor.putStringSet(key, value as Set<String>)
                    }
                    // apply makes the new value visible to in-memory readers at once and writes it
                    // to disk in the background.
                    editor.apply()
                }
            else -> {
                    // The in-memory copy is always updated, but the Realm row only when the
                    // parameter is available. Each such write opens and closes its own Realm
                    // instance and runs one transaction.
                    this.paramModel!!.setValue(value, paramID)
                    if ( paramInfoCenter.isAvailable(paramID) ) {
                        Realm.getDefaultInstance().use {
                            val master = this.findMasterParamModel(it)
                            val operation_setParam = SetParamTransaction(master, value, paramID)
                            it.executeTransaction(operation_setParam)
                        }
                    }
                }
        }
    }

    companion object

}
