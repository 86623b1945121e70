/*
 * Answers the app's lookups into the preset Realm database for songs, piano voices, voices, styles
 * and voice icons. It turns Realm models into the plain data-info types and copies voice settings
 * into the parameter model. Each query opens the default Realm inside use, so the instance closes
 * when the block ends, and every managed object is read or converted before then. Song paths are
 * picked by language through isJapaneseLanguage, and song matches are filtered by the instrument
 * region from the system parameters. The database manager, its parameter model and its copier are
 * fetched from dbManagerProvider on each access, so these must be set up before any call that
 * reaches them.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPVoiceParamModel
import android.support.v4.media.session.MediaSessionCompat

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort

import jp.co.dalratix.smartpianist.model.global.configtables.PedalFunctionType
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.PianoVoiceDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.StyleDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.VoiceDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterCopyable
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPSongModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVIconModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel
import jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider.CategoryDataInfoProvider
import jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider.CategoryDataPresenter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPathProvidng
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceDataProtocol
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import jp.co.dalratix.smartpianistcore.spec.InstrumentLanguageValue
import jp.co.dalratix.smartpianistcore.spec.InstrumentRegionValue

/**
 * Holds only the ParameterInfoProviding passed in; everything else is reached on demand through
 * dbManagerProvider or a freshly opened Realm.
 */
class PresetDataManager(private val paramInfoCenter: ParameterInfoProviding) : SongPathProvidng, VoiceDataProtocol {
    /**
     * Looks the song up by id and returns its Japanese or English path by isJapaneseLanguage; an
     * unknown id gives null in either branch.
     */
    override fun getSongPath(songID: String): String? {
        Realm.getDefaultInstance().use { realm ->
            if (isJapaneseLanguage()) {
                val song: CNPSongModel? = realm.where(CNPSongModel::class.java)
                    .equalTo(CNPSongModel::id.name, songID)
                    .findFirst()
                return song?.path_jp
            } else {
                val song: CNPSongModel? = realm.where(CNPSongModel::class.java)
                    .equalTo(CNPSongModel::id.name, songID)
                    .findFirst()
                return song?.path_en
            }
        }
    }

    /** A song selection as the instrument takes it: the preset song's path for its id, else the value itself. */
    fun externalSongValue(value: String): String = getSongPath(value) ?: value

    /** The file name of the preset song's file. */
    fun getFileName(songID: String): String? = getSongPath(songID)?.let { java.io.File(it).name }

    /** A song selection as the app keeps it: the id of the preset song at the path, else the value itself. */
    fun internalSongValue(value: String): String {
        // Unlike getSongPath, this checks both path columns whatever the language, Japanese first.
        // A value equal to some song's path_en therefore still maps back to that song's id.
        Realm.getDefaultInstance().use { realm ->
            val song = realm.where(CNPSongModel::class.java).equalTo(CNPSongModel::path_jp.name, value).findFirst()
                ?: realm.where(CNPSongModel::class.java).equalTo(CNPSongModel::path_en.name, value).findFirst()
            return song?.id ?: value
        }
    }

    /**
     * Delegates to the info provider's reset set; this class adds no pids of its own.
     */
    override fun getVoicePids(): List<Pid> {
        return paramInfoCenter.getResetPids()
    }

    /**
     * The two lists match index by index: values[i] is the stored value of pids[i].
     */
    override fun getVoicePidsAndValues(): Pair<List<Pid>, List<Any>> {
        val pids = paramInfoCenter.getStoredPids()
        // The non-null assertion throws if any stored pid has no value in the database manager.
        val values = pids.map { dbManager.getParamValue(it)!! }

        return Pair(pids, values)
    }

    /**
     * Looks up the voice by id and does nothing if none matches. Each of the centre and left pedal
     * steps runs only when its matching depends flag is set in the system parameters.
     */
    override fun setPartVoiceIndex(voiceID: Int) {
        Realm.getDefaultInstance().use { realm ->
            val systemParam = dbManager.paramModel!!.systemParam
            val voice = realm.where(CNPVoiceModel::class.java)
                .equalTo(CNPVoiceModel::id.name, voiceID)
                .findFirst()
            if (voice != null) {
                if (systemParam.pedalDependsCenter) {
                    // The voice's pedal id is used as an ordinal into PedalFunctionType, so 0
                    // picks the first constant; an id outside the enum throws.
                    val type = PedalFunctionType.values()[voice.pedalIDCenter]
                    parameterCopier.restoreVoiceSetting(
                        voice,
                        systemParam,
                        type.toUserScene()
                    )
                }
                if (systemParam.pedalDependsLeft) {
                    val type = PedalFunctionType.values()[voice.pedalIDLeft]
                    parameterCopier.copyVoiceSetting(
                        voice,
                        systemParam,
                        type.toUserScene()
                    )
                }
            }
        }

    }

    /**
     * The pan, volume and reverb-depth pids for the eight style parts: 24 entries, grouped by
     * parameter, each group in the same part order.
     */
    val stylePids: List<Pid> = listOf(
            Pid.PAN_STY_CHORD1,
            Pid.PAN_STY_CHORD2,
            Pid.PAN_STY_PHRASE1,
            Pid.PAN_STY_PHRASE2,
            Pid.PAN_STY_RHYTHM1,
            Pid.PAN_STY_RHYTHM2,
            Pid.PAN_STY_BASS,
            Pid.PAN_STY_PAD,
            Pid.VOLUME_STY_CHORD1,
            Pid.VOLUME_STY_CHORD2,
            Pid.VOLUME_STY_PHRASE1,
            Pid.VOLUME_STY_PHRASE2,
            Pid.VOLUME_STY_RHYTHM1,
            Pid.VOLUME_STY_RHYTHM2,
            Pid.VOLUME_STY_BASS,
            Pid.VOLUME_STY_PAD,
            Pid.REV_DEPTH_STY_CHORD1,
            Pid.REV_DEPTH_STY_CHORD2,
            Pid.REV_DEPTH_STY_PHRASE1,
            Pid.REV_DEPTH_STY_PHRASE2,
            Pid.REV_DEPTH_STY_RHYTHM1,
            Pid.REV_DEPTH_STY_RHYTHM2,
            Pid.REV_DEPTH_STY_BASS,
            Pid.REV_DEPTH_STY_PAD
    )

    override fun getVoiceSelectPids(): List<Pid> {
        return paramInfoCenter.getMidiPids()
    }

    /**
     * Copies the piano voice's parameters into the current voice parameter model; an id with no
     * piano voice leaves the model unchanged.
     */
    override fun setVoiceIndex(voiceID: Int) {
        Realm.getDefaultInstance().use { realm ->
            val voice = realm.where(CNPPianoVoiceModel::class.java)
                .equalTo(CNPPianoVoiceModel::id.name, voiceID)
                .findFirst()
            if (voice != null) {
                val paramModel = dbManager.paramModel!!.voiceParam
                parameterCopier.copyPianoVoiceParams(voice, paramModel)
            }
        }

    }

    /**
     * Recomputed on each access: excludes the entry with id -1 and sorts by displayOrder
     * ascending.
     */
    internal val pianoVoiceList: List<PianoVoiceDataInfo>
        get() {
            // The map runs inside use because a managed Realm object can't be read once its Realm
            // is closed.
            Realm.getDefaultInstance().use { realm ->
                return realm.where(CNPPianoVoiceModel::class.java)
                    .notEqualTo(CNPPianoVoiceModel::id.name, -1)
                    .sort(CNPPianoVoiceModel::displayOrder.name, Sort.ASCENDING)
                    .findAll()
                    .map { it -> it.toPianoVoiceDataInfo() }
                    .toList()
            }
        }

    /**
     * Read through dbManager each time, so it follows whatever manager the provider currently
     * holds.
     */
    private val parameterCopier: ParameterCopyable
        get() = dbManager.parameterCopyer

    /**
     * Throws if no parameter model is loaded or if the stored instRegion raw value has no matching
     * InstrumentRegionValue.
     */
    private val instrumentRegion: InstrumentRegionValue
        get() = InstrumentRegionValue.fromRawValue(dbManager.paramModel!!.systemParam.instRegion)!!

    /**
     * Throws when dbManagerProvider has no database manager yet.
     */
    private val dbManager: NewDatabaseManager
        get() = dbManagerProvider.databaseManager!!

    /** The database manager under the name ParameterManager's piano-voice helpers use. */
    val databaseManager: NewDatabaseManager
        get() = dbManager

    /** Keeps the voice parameters in the piano voice (its caller writes the piano voice in a transaction): the reverse of setVoiceIndex. */
    fun setPianoVoiceParams(voiceParam: CNPVoiceParamModel, voice: CNPPianoVoiceModel) {
        parameterCopier.restorePianoVoiceParams(voiceParam, voice)
    }

    // Returns "" for unselectable songs and unknown paths, null for known non-preset paths.
    internal fun findSongIdByPath(path: String): String? {
        Realm.getDefaultInstance().use { realm ->

            val isJapaneseLanguage = isJapaneseLanguage()
            // The path column queried follows isJapaneseLanguage; mapNotNull turns the
            // RealmResults into a plain List that the filter below can replace.
            var list: List<CNPSongModel> = if (isJapaneseLanguage) {
                realm.where(CNPSongModel::class.java).equalTo("path_jp", path).findAll()
            } else {
                realm.where(CNPSongModel::class.java).equalTo("path_en", path).findAll()
            }.mapNotNull { it }

            // ForeignOverseas keeps only songs whose type is 0 or 1; the two other regions each
            // defer to a MediaSessionCompat check on the song.
            list = list.filter {
                when (instrumentRegion) {
                    InstrumentRegionValue.ForeignJapan -> MediaSessionCompat.s(it)
                    InstrumentRegionValue.ForeignOverseas -> {
                        it.type == 0 || it.type == 1
                    }
                    InstrumentRegionValue.ForeignChina -> MediaSessionCompat.r(it)
                }
            }

            // For these five instrument types the first remaining match's id is returned even if
            // it is unselectable, and no match gives null; the steps below are skipped.
            when (dbManagerProvider.getCurrentInstType()) {
                InstrumentType.cnp, InstrumentType.csp_p, InstrumentType.csp_295,
                InstrumentType.csp_275, InstrumentType.csp_255 -> {
                    return if (list.none()) {
                        null
                    } else {
                        val song = list.first()
                        song.id
                    }

                }
                else -> {}
            }

            // For every other instrument type, the first match decides: an unselectable song gives
            // "", and any other gives its id.
            val result = list.firstOrNull()
            if (result != null) {
                return if (result.unselectable) {
                    ""
                } else {
                    result.id
                }
            } else {
                // With no match, only the fixed paths listed here give null; any other path gives
                // "".
                when (path) {
                    "PRESET:/SONG/NEW SONG",
                    "EXTERNAL:/.MID",
                    "USER:/USER FILES/USERSONG00.MID",
                    "EXTERNAL:/AppSong.mid",
                    "EXTERNAL:/InstrumentSong.mid",
                    "EXTERNAL:/SmartPianist/SmartPianist.mid",
                    "EXTERNAL:/USER FILES/SmartPianist/SmartPianist.mid" -> return null
                    else -> return ""
                }
            }
        }
    }

    internal fun getCategoryDataList(category1Id: String): List<CategoryDataInfo> {
        // A new provider is created on each call, and the cast throws if it isn't a
        // CategoryDataPresenter.
        val subCategoryAccessor = CategoryDataInfoProvider.createSecondaryCategoryProviding() as CategoryDataPresenter
        return subCategoryAccessor.getSubCategoryInfos(category1Id)
    }

    /**
     * An id with no style gives null, after MediaSessionCompat.e is called with a message.
     */
    internal fun findStyleDataById(styleID: Int): StyleDataInfo? {
        Realm.getDefaultInstance().use { realm ->
            val style = realm.where(CNPStyleModel::class.java)
                    .equalTo(CNPStyleModel::id.name, styleID)
                    .findFirst()
            return if (style != null) {
                style.toStyleDataInfo()
            } else {
                MediaSessionCompat.e("styleID is invalid")
                null
            }
        }
    }

    /**
     * Matches msb, lsb and pc exactly first. On no match and a pc in 0..127, it retries with bank
     * 0/0; otherwise it gives null.
     */
    internal fun findIconId(ICON_bankMSB: Short, ICON_bankLSB: Short, ICON_cmdVal: Short): String? {
        Realm.getDefaultInstance().use { realm ->
            val vicon = realm.where(CNPVIconModel::class.java)
                    .equalTo(CNPVIconModel::msb.name, ICON_bankMSB)
                    .equalTo(CNPVIconModel::lsb.name, ICON_bankLSB)
                    .equalTo(CNPVIconModel::pc.name, ICON_cmdVal)
                    .findFirst()
            if (vicon != null) {
                return vicon.iconID
            }
        }
        // Fall back to bank 0/0 with the same program number
        if (ICON_cmdVal >= 0 && ICON_cmdVal <= 127) {
            // Example: msb 8, lsb 0, pc 5 with no exact row is looked up again as 0/0/5; a pc of
            // -1 or 128 skips this and ends in null.
            Realm.getDefaultInstance().use { realm ->
                val vicon = realm.where(CNPVIconModel::class.java)
                        .equalTo(CNPVIconModel::msb.name, 0.toShort())
                        .equalTo(CNPVIconModel::lsb.name, 0.toShort())
                        .equalTo(CNPVIconModel::pc.name, ICON_cmdVal)
                        .findFirst()
                return vicon?.iconID
            }
        }
        return null
    }

    /**
     * True only when MediaSessionCompat.K2 for INSTRUMENT_LANGUAGE is true and the app state's
     * system language is Japanese. Either false selects the English paths.
     */
    internal fun isJapaneseLanguage() : Boolean {
        val isJapaneseLanguage = MediaSessionCompat.K2(Pid.INSTRUMENT_LANGUAGE)
        return (isJapaneseLanguage && DependencySetup.shared.appStateStore.current.systemState.language == InstrumentLanguageValue.Japanese)
    }

    /**
     * Entries that aren't CNPSongModel are dropped before the same region filter that
     * findSongIdByPath uses.
     */
    fun RealmResults<RealmObject>.toSongDataList(): List<SongDataInfo> {
        // Reads the region once into a local so the getter and its assertions run once per list,
        // not once per song.
        val instrumentRegion = instrumentRegion
        return mapNotNull { it as? CNPSongModel }
                .filter {
                    when (instrumentRegion) {
                        InstrumentRegionValue.ForeignJapan -> MediaSessionCompat.s(it)
                        InstrumentRegionValue.ForeignOverseas -> {
                            it.type == 0 || it.type == 1
                        }
                        InstrumentRegionValue.ForeignChina -> MediaSessionCompat.r(it)
                    }
                }
                .map{ it.toSongDataInfo() }
    }

    /**
     * For cnp, all fields come from the piano voice itself. Other instrument types take titles and
     * isVRM from the CNPVoiceModel with the same id.
     */
    fun RealmObject.toPianoVoiceDataInfo() : PianoVoiceDataInfo {

        val pianoVoice = this as CNPPianoVoiceModel? ?: MediaSessionCompat.D0()

        when (dbManagerProvider.getCurrentInstType()) {
            InstrumentType.cnp -> {
                return PianoVoiceDataInfo(pianoVoice.id, pianoVoice.title_jp, pianoVoice.title_en, pianoVoice.title_en, pianoVoice.isVRM, pianoVoice.lidEnable, pianoVoice.lidPosition, pianoVoice.keyOffSamplingEnabled, pianoVoice.grandExpressionModelingEnabled, pianoVoice.iconID)
            }
            else -> {
                // The lid, key-off sampling, grand expression and icon fields still come from the
                // piano voice. With no voice of that id, the result is whatever
                // MediaSessionCompat.D0 returns.
                Realm.getDefaultInstance().use { realm ->
                    realm.where(CNPVoiceModel::class.java).equalTo(CNPVoiceModel::id.name, pianoVoice.id).findFirst()?.let {
                        return PianoVoiceDataInfo(pianoVoice.id, it.title_jp, it.title_en, it.title_cn, it.isVRM, pianoVoice.lidEnable, pianoVoice.lidPosition, pianoVoice.keyOffSamplingEnabled, pianoVoice.grandExpressionModelingEnabled, pianoVoice.iconID)
                    } ?: MediaSessionCompat.D0()
                }
            }
        }
    }

    /**
     * Throws ClassCastException unless the object is a CNPSongModel; the song type is always
     * presetMIDI and the instrument type always others.
     */
    fun RealmObject.toSongDataInfo(): SongDataInfo {
        val cnpSong = this as CNPSongModel
        return SongDataInfo(cnpSong.id, SongType2.presetMIDI,
                cnpSong.title_jp, cnpSong.title_en, cnpSong.title_cn,
                cnpSong.composer_jp, cnpSong.composer_en, cnpSong.composer_cn,
                cnpSong.category1_id, cnpSong.category2_id, cnpSong.category2_id,
                "", null, null,
                cnpSong.isFavorite,
                true, InstrumentType.others)
    }

    /** The conversions below, called with the model as their argument. */
    @JvmName("modelToSongDataInfo")
    fun toSongDataInfo(model: RealmObject): SongDataInfo = model.toSongDataInfo()
    /**
     * A member extension on RealmObject compiles to the same JVM signature as a plain function
     * taking a RealmObject. These names keep the pairs from clashing and give Java callers plain
     * methods.
     */
    @JvmName("modelToStyleDataInfo")
    fun toStyleDataInfo(model: RealmObject): StyleDataInfo = model.toStyleDataInfo()
    @JvmName("modelToVoiceDataInfo")
    fun toVoiceDataInfo(model: RealmObject): VoiceDataInfo = model.toVoiceDataInfo()

    /**
     * Throws ClassCastException unless the object is a CNPStyleModel; fields are copied one to
     * one.
     */
    fun RealmObject.toStyleDataInfo(): StyleDataInfo {
        val _this = this as CNPStyleModel
        return StyleDataInfo(_this.id, _this.title_jp, _this.title_en, _this.title_cn, _this.type, _this.category1_id, _this.category2_id, _this.iconID, _this.default_bpm, _this.default_ts_n, _this.default_ts_d, _this.isFavorite)
    }

    /**
     * Copies the voice's titles, categories, icon and flags straight into a VoiceDataInfo.
     */
    fun RealmObject.toVoiceDataInfo(): VoiceDataInfo {
        val voice = this as CNPVoiceModel? ?: MediaSessionCompat.D0()

        return VoiceDataInfo(voice.id, voice.title_jp, voice.title_en, voice.title_cn, voice.type, voice.category1_id, voice.category2_id, voice.iconID, voice.isVRM, voice.descriptKey, voice.isXG, voice.isLeftOnly, voice.unselectable, voice.isFavorite)
    }
}
