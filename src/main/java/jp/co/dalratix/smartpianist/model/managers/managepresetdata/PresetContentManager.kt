/*
 * Reads preset content from the Realm database: categories and sub-categories, styles and voices
 * within a category pair, MEQ entries, reverbs, piano voices, pedal functions and icon ids. Many
 * methods first get a manager from PresetDataManagerProvider and use it to turn Realm models into
 * DataInfo objects. Each Realm query runs inside use on the default instance, so the instance is
 * closed before the mapped result is returned. Part-based filtering throws for any non-keyboard
 * part, and it keeps left-only voices only for keyboardLeft. The category-pair and pedal lookups
 * answer only for the cnp and csp instrument types.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import android.util.Log
import io.realm.Realm
import io.realm.Sort

import jp.co.dalratix.smartpianist.model.global.configtables.PedalFunctionType
import jp.co.dalratix.smartpianist.model.global.configtables.PedalType
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.MEQDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.PianoVoiceDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.ReverbDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.StyleDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.VoiceDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.defaultIconId
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.specialIconId
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel
import jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider.CategoryDataInfoProvider
import jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider.CategoryDataPresenter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceControllerProvider
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * PresetData呼び出しなど、DBの読み込みのみに関わる部分のみを扱う予定
 */
open class PresetContentManager {

    /**
     * The shared instance is created the first time the companion is accessed; the voice set
     * parameters read reverbList through it.
     */
    companion object {
        val instance = PresetContentManager()
    }

    /**
     * The primary category table is read through CategoryDataPresenter, and the cast throws
     * ClassCastException if the provider returns another type.
     */
    open fun getCategoryDataList(): List<CategoryDataInfo> {
        PresetDataManagerProvider.createPresetDataManager()
        return (CategoryDataInfoProvider.createPrimaryCategoryProviding() as CategoryDataPresenter).getMainCategoryInfos()
    }

    /** The style categories: the model's secondary category table (its primary one holds the voices'). */
    open fun getStyleCategoryDataList(): List<CategoryDataInfo> =
        (CategoryDataInfoProvider.createSecondaryCategoryProviding() as CategoryDataPresenter).getMainCategoryInfos()

    /**
     * The part defaults to the voice controller's selected part. The two conditions run as
     * separate per-category queries, so a category passes when it has some selectable voice and
     * some voice not marked isLeftOnly, even if these are different voices.
     */
    fun filterCategoriesWithVoices(part: Part = VoiceControllerProvider.shared.getVoiceController().selectedPart): List<CategoryDataInfo> {
        PresetDataManagerProvider.createPresetDataManager()
        var categories = (CategoryDataInfoProvider.createPrimaryCategoryProviding() as CategoryDataPresenter).getMainCategoryInfos()

        val nonZeroCategories = categories.filter {
            Realm.getDefaultInstance().use { realm ->
                realm.where(CNPVoiceModel::class.java)
                        .equalTo("category1_id", it.id)
                        .equalTo("unselectable", false)
                        .count() != 0L
            }
        }
        categories = nonZeroCategories

        // The part is checked only after the first filter, so a non-keyboard part still runs one
        // query per category before error() throws IllegalStateException.
        if (part !in arrayOf(Part.keyboardMain, Part.keyboardLayer, Part.keyboardLeft)) {
            error("not a keyboard part")
        }
        // For keyboardLeft, categories made up only of left-only voices are kept.
        if (part != Part.keyboardLeft) {
            categories = categories.filter {
                Realm.getDefaultInstance().use { realm ->
                    realm.where(CNPVoiceModel::class.java)
                            .equalTo("category1_id", it.id)
                            .equalTo("isLeftOnly", false)
                            .count() > 0
                }
            }
        }

        return categories
    }

    /**
     * Returns the manager's sub-categories of category1Id.
     */
    open fun getSubCategoryDataList(category1Id: String): List<CategoryDataInfo> {
        return PresetDataManagerProvider.createPresetDataManager().getCategoryDataList(category1Id)
    }

    /**
     * For cnp and csp types, category1Id is looked up among the secondary (style) categories and
     * category2Id among category1Id's sub-categories. Either id missing, or any other instrument
     * type, gives (null, null), so both halves are either set or null.
     */
    open fun getCategoryPairForCategory1IdAndCategory2Id(category1Id: String, category2Id: String): Pair<CategoryDataInfo?, CategoryDataInfo?> {
        val presetDataManager = PresetDataManagerProvider.createPresetDataManager()
        val instrumentType = parameterManager.instrumentType
        if (instrumentType == InstrumentType.cnp || instrumentType == InstrumentType.csp_p || instrumentType == InstrumentType.csp_295 || instrumentType == InstrumentType.csp_275 || instrumentType == InstrumentType.csp_255) {
            val categories = getStyleCategoryDataList()
            val subCategories = presetDataManager.getCategoryDataList(category1Id)
            val categoryIndex = categories.indexOfFirst { it.id == category1Id }
            if (categoryIndex == -1) {
                return Pair(null, null)
            }
            val subCategoryIndex = subCategories.indexOfFirst { it.id == category2Id }
            if (subCategoryIndex == -1) {
                return Pair(null, null)
            }
            return Pair(categories[categoryIndex], subCategories[subCategoryIndex])
        } else {
            return Pair(null, null)
        }
    }

    /**
     * Styles come back sorted ascending by id. They are mapped inside use because Realm objects
     * are no longer valid once the instance is closed.
     */
    open fun getStyleForCategory1IdAndCategory2Id(category1Id: String, category2Id: String): List<StyleDataInfo> {
        val manager = PresetDataManagerProvider.createPresetDataManager()
        return Realm.getDefaultInstance().use {realm ->
                realm.where(CNPStyleModel::class.java)
                        .equalTo("category1_id", category1Id)
                        .equalTo("category2_id", category2Id)
                        .sort("id", Sort.ASCENDING)
                        .findAll()
                        .map { manager.toStyleDataInfo(it) }
        }
    }

    open fun getStyleForId(id: Int): StyleDataInfo? {
        return PresetDataManagerProvider.createPresetDataManager().findStyleDataById(id)
    }

    /**
     * With no category, a null champion gives null, 9 gives specialIconId and any other value
     * gives defaultIconId. Otherwise the three bytes go to findIconId; for example, 0x087F80 is
     * passed as (8, 127, -128).
     */
    open fun getCategoryName(category: Int?, champion: Int? = null): String? {
        if (category == null) {
            return PresetDataManagerProvider.createPresetDataManager().let {
                champion?.let {
                    if (champion == 9) specialIconId else defaultIconId
                }
            }
        } else {
            // The value packs three bytes; each is passed as a sign-extended byte
            return PresetDataManagerProvider.createPresetDataManager().let { manager ->
                manager.findIconId(
                        (category shr 16 and 0xff).toByte().toShort(),
                        (category shr 8 and 0xff).toByte().toShort(),
                        (category and 0xff).toByte().toShort()
                )
            }
        }
    }

    /**
     * Returns the first voice with this id, converted while the Realm instance is still open, or
     * null after logging a debug line.
     */
    open fun getVoiceDataInfo(id: Int): VoiceDataInfo? {
        val manager = PresetDataManagerProvider.createPresetDataManager()
        return Realm.getDefaultInstance().use { realm ->
            realm.where(CNPVoiceModel::class.java)
                    .equalTo("id", id)
                    .findFirst()?.let {
                        manager.toVoiceDataInfo(it)
                    } ?: run {
                        Log.d("PresetContentManager", "no voice with id $id")
                        null
                    }
        }
    }

    /**
     * Input order is kept, and an empty list gives an empty result, but only after the part check
     * passes. Main and layer lose every isLeftOnly voice, while keyboardLeft keeps the whole list.
     */
    fun filterVoicesForPart(part: Part, voices: List<VoiceDataInfo>): List<VoiceDataInfo> {
        if (part !in arrayOf(Part.keyboardMain, Part.keyboardLayer, Part.keyboardLeft)) {
            error("not a keyboard part")
        }
        return if (part != Part.keyboardLeft)
            voices.filter { !it.isLeftOnly }
        else voices
    }

    /**
     * Voices marked unselectable are excluded in the query, sorted by id and mapped before the
     * instance closes. The part filter, which can throw, runs only after the query.
     */
    fun getVoiceDataInfoForCategory1IdAndCategory2Id(category1Id: String, category2Id: String, part: Part = VoiceControllerProvider.shared.getVoiceController().selectedPart): List<VoiceDataInfo> {
        val manager = PresetDataManagerProvider.createPresetDataManager()
        val voices = Realm.getDefaultInstance().use { realm ->
            realm.where(CNPVoiceModel::class.java)
                    .equalTo("category1_id", category1Id)
                    .equalTo("category2_id", category2Id)
                    .equalTo("unselectable", false)
                    .sort("id", Sort.ASCENDING)
                    .findAll()
                    .map { manager.toVoiceDataInfo(it) }
                    .toList()
        }

        return filterVoicesForPart(part, voices)
    }

    /**
     * Every MEQ entry is returned in ascending order field, converted by a SettingDataManager
     * rather than the preset manager.
     */
    open fun meqDataList(): List<MEQDataInfo> {
        val manager = SettingDataManager()
        return Realm.getDefaultInstance().use {
            val results = it.where(CNPMEQModel::class.java)
                    .findAll()
                    .sort("order", Sort.ASCENDING)
            results.map { manager.toMEQDataInfo(it) }
        }
    }

    /**
     * Nothing is cached here; every read asks a newly created preset data manager for its list.
     */
    open val pianoVoices: List<PianoVoiceDataInfo>
        get() {
            val manager = PresetDataManagerProvider.createPresetDataManager()
            return manager.pianoVoiceList
        }

    /**
     * Every read goes through a new SettingDataManager, so callers that index this list, such as
     * the voice set parameters, call it again each time.
     */
    open val reverbList: List<ReverbDataInfo>
        get() {
            val manager = SettingDataManager()
            return manager.allReverbDataList
        }

    /**
     * The main part's current voice selects the voice record. Null comes back for other instrument
     * types, for an id with no voice, and for pedal types other than center and left.
     */
    open fun getPedalFunctionFor(pedalType: PedalType): PedalFunctionType? {
        // This is read before the instrument-type check, so the cast fails here if the stored
        // value is not an Int, whatever the instrument.
        val v = parameterStorage.currentValue(Pid.VOICE_SELECT_MAIN) as Int
        val instrumentType = parameterManager.instrumentType
        if (instrumentType != InstrumentType.cnp && instrumentType != InstrumentType.csp_p && instrumentType != InstrumentType.csp_295 && instrumentType != InstrumentType.csp_275 && instrumentType != InstrumentType.csp_255)
            return null
        return Realm.getDefaultInstance().use { realm ->
            realm.where(CNPVoiceModel::class.java)
                    .equalTo("id", v)
                    .findFirst()?.let {
                        when (pedalType) {
                            // The stored id is used as an ordinal: pedalIDCenter 2 gives the third
                            // PedalFunctionType constant, and an id past the last constant throws.
                            PedalType.center -> PedalFunctionType.values()[it.pedalIDCenter]
                            PedalType.left -> PedalFunctionType.values()[it.pedalIDLeft]
                            else -> null
                        }
                    }
        }
    }

    /**
     * The icon a song channel shows: its voice's, else the voice an SMF channel starts with when
     * it names none (GM: the drum kit, bank MSB 127, on channel 10, the first program on the
     * others). partIndex is 0-based.
     */
    fun resolveDisplayName(voice: VoiceDataInfo?, partIndex: Int): String? {
        voice?.let { return it.iconID }
        // partIndex 9 resolves through findIconId(127, 0, 0), and every other index through
        // findIconId(0, 0, 0).
        val bankMSB: Short = if (partIndex == 9) 127 else 0
        return PresetDataManagerProvider.createPresetDataManager().findIconId(bankMSB, 0, 0)
    }
}
