/*
 * Upgrades a Realm database in place through the DynamicRealm API, as one migration pass. It
 * creates four new classes and adds, retypes or removes fields. It also rewrites stored values
 * object by object and gives user song and favourite audio records new prefixed ids. Several steps
 * apply only for a given InstrumentType or AbilitySpec flag. Most per-object steps read old fields
 * inside try blocks; on failure they call Preconditions.require(false, ...) and then skip the
 * object or fall back to a default. The call order in migrate matters, and old master param
 * objects become RegistrationModel rows plus RegistrationDataState blobs encoded with pbandk.
 */
package app.settings5

import android.content.SharedPreferences
import app.repository.ArrangePatternRepo
import app.filter.AudioFormat
import app.settings5.frequencies as masterTuneValues
import app.settings5.maxIndex as masterTuneOffset
import app.settings5.toCodec as audioFormatCodec
import app.settings5.toLyricLanguage as lyricLanguageCodec
import pbandk.encodeToByteArray
import app.model3.InstrumentType
import app.model3.RegistMEQParamGroup
import app.model3.RegistSongCategory
import app.model3.RegistStyleCategory
import app.model3.RegistSystemGroup
import app.model3.RegistrationDataState
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.AbilitySpec
import app.settings7.ArpToggle
import app.settings7.CaptionFlag
import app.settings7.Hardness
import app.settings7.ScrollFlag
import app.settings7.SoftHardMode
import app.settings7.SparkFlag
import app.settings7.SyncToggle
import app.settings7.ToggleSettingC2
import app.settings7.ToggleSettingF8
import app.settings7.VelocityLimit
import app.song.toCode
import app.ralrerix.AudioAnalysisData
import app.util.Preconditions
import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import com.dalratix.sp_front.repository.DemoObject
import com.dalratix.sp_front.repository.RealmAudioAnalysisData
import com.dalratix.sp_front.repository.realm.datamodel.CNPFavAudioModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceDefaults
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPReverbModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPVoiceModel
import com.dalratix.sp_front.repository.realm.datamodel.RegistrationModel
import com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPMasterParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPStyleParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPSystemParamModel
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import java.util.Date
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Holds what the registration and audio analysis steps need. arrangePatternV2toV3
 * (DefaultPatternResolver unless given) and arrangePatternRepo are passed on to
 * SongSettingsBuilder. sharedPreferences supplies the stored guide lamp timing.
 * audioAnalysisDataFromJson supplies the AudioAnalysisData list that is written as rows and also
 * handed to song settings conversion.
 */
internal class SongDataMigration(
    private val arrangePatternV2toV3: LongCombiner = DefaultPatternResolver(),
    private val arrangePatternRepo: ArrangePatternRepo,
    private val sharedPreferences: SharedPreferences,
    private val audioAnalysisDataFromJson: ValueListProvider
) {
    /**
     * Runs each step once, in a fixed order, on the same DynamicRealm; spec and instrumentType
     * only decide which optional steps and branches apply.
     */
    fun migrate(
        migration: DynamicRealm,
        spec: AbilitySpec,
        instrumentType: InstrumentType,
    ) {
        // The four classes are created first because later steps call createObject on them:
        // RealmAudioAnalysisData in migrateAudioAnalysisData, and RegistrationModel and
        // SerializedRegistrationDataModel inside migrateMasterParams.
        createDemoObjectSchema(migration)
        createRealmAudioAnalysisSchema(migration)
        createRegistrationSchema(migration)
        createSerializedRegistrationSchema(migration)

        // guideLampTiming must exist on CNPSongParamModel before migrateSongGuideLamp writes it.
        addGuideLampTimingField(migration)
        addMasterTuneTemp(migration)
        // Normalising fileType to 0 or 1 comes before collectUserSong and migrateUserSong, which
        // both treat 0 as MIDI and any other value as audio.
        migrateUserSongFileType(migration)
        migratePianoVoice(migration)
        migrateStyleParam(migration)
        migratePianoVoiceKeyOff(migration, spec)
        migratePianoVoiceVrm(migration, instrumentType)
        migrateReverbSelectable(migration, instrumentType)
        migrateVoiceModel(migration, instrumentType)
        migrateSongGuideLamp(migration, spec, sharedPreferences)
        migrateSpeakerEqGain(migration, spec)
        migrateSongParam(migration)
        migrateAudioRecFormat(migration)
        // convertKeyTouchCurve reads keyTouchSelectMain and keyboardTouchCurveExt, so this call
        // must stay ahead of migrateSystemTouchFields, which removes those fields.
        migrateSystemParam(migration, spec)
        migrateNoOp(migration)

        migrateFavAudioModel(migration)
        // Read once, so the rows written by migrateAudioAnalysisData and the list given to
        // registration conversion come from the same values.
        val audioAnalysisList = audioAnalysisDataFromJson.values
        migrateAudioAnalysisData(migration, audioAnalysisList)
        // Runs while user songs still carry their old ids, because migrateSerializedRegistration
        // collects them as UserSongRecord entries; migrateUserSongModel gives them new ids only
        // afterwards.
        migrateMasterParams(migration, spec, arrangePatternV2toV3, audioAnalysisList, arrangePatternRepo)
        migrateUserSongModel(migration)
        migrateSystemTouchFields(migration)
    }

    /**
     * Collapses fileType to two values: 0 stays 0 and any other value becomes 1, e.g. 2 -> 1 and
     * -1 -> 1. An object whose fileType cannot be read is reported and left as it is.
     */
    private fun migrateUserSongFileType(realm: DynamicRealm) {
        realm.schema.get(CNPUserSongModel::class.java.simpleName)?.transform { obj ->
            val normalizedFileType = try {
                val fileType = obj.getInt("fileType")
                if (fileType != 0) 1 else 0
            } catch (_: Throwable) {
                Preconditions.require(false, "想定外@Repository")
                return@transform
            }
            obj.setInt("fileType", normalizedFileType)
        }
    }

    private fun addGuideLampTimingField(realm: DynamicRealm) {
        realm.schema.get(CNPSongParamModel::class.java.simpleName)
            ?.addField("guideLampTiming", Int::class.java)
    }

    /**
     * Retypes masterTune from Int to Double in four steps: add a temporary Double field, copy each
     * converted value into it, drop the old field, then rename the copy to the original name.
     */
    private fun addMasterTuneTemp(realm: DynamicRealm) {
        val fieldName = "masterTune"
        val tempName = "${fieldName}_tmp"

        realm.schema.get("CNPSystemParamModel")?.apply {
            addField(tempName, Double::class.java)
            transform { obj ->
                convertMasterTuneTemp(fieldName, tempName, obj)
            }
            // The removal comes after transform, so each object's old Int has already been
            // converted into masterTune_tmp before it disappears.
            removeField(fieldName)
            renameField(tempName, fieldName)
        }
    }

    /**
     * Converts one stored master tune value by indexing masterTuneValues at value +
     * masterTuneOffset and writing that entry as a Double. If the Int cannot be read, the failure
     * is reported and nothing is written to the temp field for that object.
     */
    private fun convertMasterTuneTemp(fieldName: String, tempName: String, obj: DynamicRealmObject) {
        val value = try {
            obj.getInt(fieldName)
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        // Example: a stored value of 0 reads the entry at index masterTuneOffset itself; a stored
        // value of 1 reads the entry one past it.
        obj.setDouble(tempName, masterTuneValues[value + masterTuneOffset])
    }

    /**
     * Rewrites keyTune and keyVolume on every CNPPianoVoiceModel. The trailing let reports a
     * missing class, because a null schema makes the whole chain null.
     */
    private fun migratePianoVoice(realm: DynamicRealm) {
        realm.schema.get(CNPPianoVoiceModel::class.java.simpleName)?.let { playModeSchema ->
            playModeSchema.transform { obj ->
                convertKeyTuneAndVolume(obj)
            }
        }.let { result ->
            Preconditions.require(result != null, "想定外@Repository")
        }
    }

    /**
     * Derives chordDetectArea from fingeringType on every CNPStyleParamModel; unlike
     * migratePianoVoice, a missing class is passed over without a report.
     */
    private fun migrateStyleParam(realm: DynamicRealm) {
        realm.schema.get(CNPStyleParamModel::class.java.simpleName)?.let { styleSchema ->
            styleSchema.transform { obj ->
                // chordDetectAreaの追加
                setChordDetectArea(obj)
            }
        }
    }

    /**
     * Only InstrumentType.P128 data is changed; for every other instrument, CNPVoiceModel and
     * CNPReverbModel are left as they are.
     */
    private fun migrateVoiceModel(realm: DynamicRealm, instrumentType: InstrumentType) {
        if (instrumentType == InstrumentType.P128) {
            // タイトルとカテゴリーの日本語を中国語へ、英語を日本語へ移す
            val voiceSchema =
                realm.schema.get(CNPVoiceModel::class.java.simpleName)
            Preconditions.require(voiceSchema != null, "想定外@Repository")
            voiceSchema?.transform { obj ->
                swapTitleAndCategoryLanguages(obj)
            }

            // REVERB名の日本語を中国語へ、英語を日本語へ移す
            val reverbSchema =
                realm.schema.get(CNPReverbModel::class.java.simpleName)
            Preconditions.require(voiceSchema != null, "想定外@Repository")
            reverbSchema?.transform { obj ->
                swapNameLanguages(obj)
            }
        }
    }

    /**
     * For P225 and P223, every CNPPianoVoiceModel gets isVRM = true, whatever its previous value.
     */
    private fun migratePianoVoiceVrm(realm: DynamicRealm, instrumentType: InstrumentType) {
        if (instrumentType == InstrumentType.P225 || instrumentType == InstrumentType.P223) {
            realm.schema.get(CNPPianoVoiceModel::class.java.simpleName)?.transform { obj ->
                setVrmFlag(obj)
            }
        }
    }

    /**
     * Every instrument except Ydp105, P145 and P143 gets isSelectableInPianoRoom written on each
     * CNPReverbModel; for those three, this class does not write the field.
     */
    private fun migrateReverbSelectable(realm: DynamicRealm, instrumentType: InstrumentType) {
        if (instrumentType != InstrumentType.Ydp105 &&
            instrumentType != InstrumentType.P145 &&
            instrumentType != InstrumentType.P143
        ) {
            realm.schema.get(CNPReverbModel::class.java.simpleName)?.let { reverbSchema ->
                reverbSchema.transform { obj ->
                    setSelectableInPianoRoom(obj)
                }
            }
        }
    }

    /**
     * Copies the timing kept in SharedPreferences into every CNPSongParamModel, only when
     * sparkFlag is Yes. A missing preference yields 0, so every song param then gets
     * guideLampTiming 0.
     */
    private fun migrateSongGuideLamp(
        realm: DynamicRealm,
        deviceConfig: AbilitySpec,
        preferences: SharedPreferences
    ) {
        if (deviceConfig.sparkFlag != SparkFlag.Yes) return

        val timingValue = preferences.getInt("MidiSongGuideLampTiming", 0)

        realm.schema.get(CNPSongParamModel::class.java.simpleName)?.transform { songParamObj ->
            setGuideLampTiming(timingValue, songParamObj)
        }
    }

    /**
     * Remaps keyOffSampling through LevelMapper.mapMax80Level on both piano voices and piano voice
     * defaults, only when velocityLimit is Max80. One mapper instance serves both classes.
     */
    private fun migratePianoVoiceKeyOff(
        realm: DynamicRealm,
        spec: AbilitySpec
    ) {
        if (spec.velocityLimit != VelocityLimit.Max80) return

        val translator = LevelMapper()

        // PianoVoice
        realm.schema.get(CNPPianoVoiceModel::class.java.simpleName)?.transform { obj ->
            convertKeyOffSamplingForPiano(translator, spec, obj)
        }

        // PianoVoiceDefaults
        realm.schema.get(CNPPianoVoiceDefaults::class.java.simpleName)?.transform { obj ->
            convertKeyOffSamplingForDefaults(translator, spec, obj)
        }
    }

    /**
     * Updates keyTouchCurve on each CNPSystemParamModel from the old touch fields, and reports
     * when the class is missing.
     */
    private fun migrateSystemParam(
        realm: DynamicRealm,
        spec: AbilitySpec,
    ) {
        realm.schema.get(CNPSystemParamModel::class.java.simpleName)?.let { systemParamSchema ->
            systemParamSchema.transform { obj ->
                convertKeyTouchCurve(spec, obj)
            }
        }.let { result ->
            Preconditions.require(result != null, "想定外@Repository")
        }
    }

    /**
     * Replaces each songLyricLanguage with the code of the LyricLanguage it maps to, and reports
     * when CNPSongParamModel is missing.
     */
    private fun migrateSongParam(realm: DynamicRealm) {
        realm.schema.get(CNPSongParamModel::class.java.simpleName)?.let { songParamSchema ->
            songParamSchema.transform { obj ->
                convertSongLyricLanguage(obj)
            }
        }.let { result ->
            Preconditions.require(result != null, "想定外@Repository")
        }
    }

    /**
     * Replaces each audioRecFormat with the code of the AudioFormat it maps to, and reports when
     * CNPSystemParamModel is missing.
     */
    private fun migrateAudioRecFormat(realm: DynamicRealm) {
        realm.schema.get(CNPSystemParamModel::class.java.simpleName)?.let { systemParamSchema ->
            systemParamSchema.transform { obj ->
                convertAudioRecFormat(obj)
            }
        }.let { result ->
            Preconditions.require(result != null, "想定外@Repository")
        }
    }


    /**
     * Shifts the three speaker EQ gain bands by 52, only when captionFlag is Yes. The values are
     * shifted rather than set, so each application subtracts 52 again.
     */
    private fun migrateSpeakerEqGain(
        realm: DynamicRealm,
        deviceConfig: AbilitySpec
    ) {
        if (deviceConfig.captionFlag != CaptionFlag.Yes) return

        realm.schema.get(CNPSystemParamModel::class.java.simpleName)?.let { systemParamSchema ->
            systemParamSchema.transform { obj ->
                normalizeSpeakerEqGain(obj)
            }
        }.let { result ->
            Preconditions.require(result != null, "想定外@Repository")
        }
    }

    /**
     * オーディオ録音のフォーマットを整数コードへ変換し値を更新する
     */
    private fun convertAudioRecFormat(obj: DynamicRealmObject) {
        // An unreadable value falls back to 1 before conversion, so the object still receives the
        // code that 1 maps to.
        val originalFormat = try { obj.getInt("audioRecFormat") } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            1
        }
        // audioFormatCodec is the imported toCodec extension under another name; the resulting
        // code is narrowed to Int for storage.
        val codecFormat = AudioFormat.audioFormatCodec(originalFormat).code.toInt()
        obj.setInt("audioRecFormat", codecFormat)
    }

    /**
     * 歌詞言語を整数コードへ変換し値を更新する
     */
    private fun convertSongLyricLanguage(obj: DynamicRealmObject) {
        // The fallback 0 means an unreadable language is still written, as the code of whichever
        // LyricLanguage 0 maps to.
        val originalLanguage = try { obj.getInt("songLyricLanguage") } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            0
        }
        val languageCode = LyricLanguage.lyricLanguageCodec(originalLanguage).toCode().toInt()
        obj.setInt("songLyricLanguage", languageCode)
    }

    /**
     * EQゲインのオフセットを補正する
     */
    private fun normalizeSpeakerEqGain(obj: DynamicRealmObject) {
        // Using 52 as the fallback makes an unreadable band store 0 after the subtraction.
        // Example: band values 60, 52 and 40 become 8, 0 and -12.
        val originValue = 52
        val band1 = try {
            obj.getInt("speakerEQGainBand1")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            originValue
        }
        val band2 = try {
            obj.getInt("speakerEQGainBand2")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            originValue
        }
        val band3 = try {
            obj.getInt("speakerEQGainBand3")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            originValue
        }

        obj.setInt("speakerEQGainBand1", band1 - originValue)
        obj.setInt("speakerEQGainBand2", band2 - originValue)
        obj.setInt("speakerEQGainBand3", band3 - originValue)
    }


    /**
     * Defines DemoObject keyed by id. Every field is a String except updatedDate, a required Date,
     * and fromLocal, a Boolean.
     */
    private fun createDemoObjectSchema(realm: DynamicRealm) {
        realm.schema.create(DemoObject::class.java.simpleName)
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addField("zipURL", String::class.java)
            .addField("thumbnailFileName", String::class.java)
            .addField("midiFileName", String::class.java)
            .addField("titleEnglish", String::class.java)
            .addField("titleJapanese", String::class.java)
            .addField("subTitleEnglish", String::class.java)
            .addField("subTitleJapanese", String::class.java)
            .addField("priority", String::class.java)
            .addField("region", String::class.java)
            .addField("device", String::class.java)
            .addField("updatedDate", Date::class.java)
            .setNullable("updatedDate", false)
            .addField("fromLocal", Boolean::class.java)
    }

    /**
     * Both audioSongID and jsonString are required. audioSongID is the primary key that
     * migrateAudioAnalysisData passes to createObject.
     */
    private fun createRealmAudioAnalysisSchema(realm: DynamicRealm) {
        realm.schema.run {
            create(RealmAudioAnalysisData::class.java.simpleName)
                .addField("audioSongID", String::class.java)
                .setNullable("audioSongID", false)
                .addPrimaryKey("audioSongID")
                .addField("jsonString", String::class.java)
                .setNullable("jsonString", false)
        }
    }

    /**
     * The recall flags, canSelectPianoApp and selectedApp are filled by migrateRegistrationObject
     * from each master param's categories and fields.
     */
    private fun createRegistrationSchema(realm: DynamicRealm) {
        realm.schema.run {
            create(RegistrationModel::class.java.simpleName)
                .addField("id", String::class.java)
                .addPrimaryKey("id")
                .addField("name", String::class.java)
                .addField("order", Int::class.java)
                .addField("createdDate", Date::class.java)
                .addField("recallVoice", Boolean::class.java)
                .addField("recallStyle", Boolean::class.java)
                .addField("recallSong", Boolean::class.java)
                .addField("recallOther", Boolean::class.java)
                .addField("canSelectPianoApp", Boolean::class.java)
                .addField("selectedApp", Int::class.java)
        }
    }

    /**
     * Holds one encoded RegistrationDataState per registration id, written by
     * migrateSerializedRegistration.
     */
    private fun createSerializedRegistrationSchema(realm: DynamicRealm) {
        realm.schema.run {
            create(SerializedRegistrationDataModel::class.java.simpleName)
                .addField("id", String::class.java)
                .addPrimaryKey("id")
                .addField("serializedRegistrationData", ByteArray::class.java)
        }
    }

    /**
     * Writes one RealmAudioAnalysisData row per list entry, keyed by songId.idString, with the
     * entry's JSON as jsonString. An entry that fails to encode is reported and skipped, and the
     * remaining entries are still written.
     */
    private fun migrateAudioAnalysisData(
        realm: DynamicRealm,
        audioAnalysisList: List<AudioAnalysisData>
    ) {
        val json = Json { ignoreUnknownKeys = true }
        audioAnalysisList.forEach {
            val jsonString = try {
                json.encodeToString(AudioAnalysisData.serializer(), it)
            } catch (_: Throwable) {
                Preconditions.require(false, "想定外@Repository")
                return@forEach
            }
            // The kotlinx.serialization output is parsed and re-serialised with org.json, so the
            // stored text is in JSONObject.toString(0) form.
            val jsonObject = JSONObject(jsonString).toString(0)

            val realmAudioAnalysisData = realm.createObject(
                RealmAudioAnalysisData::class.java.simpleName,
                it.songId.idString
            )
            realmAudioAnalysisData.setString("jsonString", jsonObject)
        }
    }

    /**
     * For each CNPMasterParamModel object, produces a RegistrationModel and a
     * SerializedRegistrationDataModel with the same id. A missing class is reported and nothing is
     * produced.
     */
    private fun migrateMasterParams(
        migration: DynamicRealm,
        spec: AbilitySpec,
        arrangePatternV2toV3: LongCombiner,
        v2AudioAnalysisDataList: List<AudioAnalysisData>,
        arrangePatternRepo: ArrangePatternRepo,
    ) {
        migration.schema.get(CNPMasterParamModel::class.java.simpleName)?.let { schema ->
            schema.transform {
                migrateRegistrationObjects(
                    migration,
                    spec,
                    arrangePatternV2toV3,
                    v2AudioAnalysisDataList,
                    arrangePatternRepo,
                    it
                )
            }
        } ?: Preconditions.require(false, "想定外@Repository")
    }

    private fun migrateRegistrationObjects(
        migration: DynamicRealm,
        spec: AbilitySpec,
        arrangePatternV2toV3: LongCombiner,
        v2AudioAnalysisDataList: List<AudioAnalysisData>,
        arrangePatternRepo: ArrangePatternRepo,
        obj: DynamicRealmObject
    ) {
        // The two records are built independently: each method returns early on its own failures,
        // so one can still be created when the other is not.
        migrateRegistrationObject(migration, obj)
        migrateSerializedRegistration(
            migration,
            obj,
            spec,
            arrangePatternV2toV3,
            v2AudioAnalysisDataList,
            arrangePatternRepo
        )
    }

    private fun migrateNoOp(realm: DynamicRealm) {
    }

    /**
     * Copies name, order, createdDate, canSelectPianoApp and selectedApp into a new
     * RegistrationModel with the same id, and turns the comma-separated categories string into
     * four Booleans.
     */
    private fun migrateRegistrationObject(
        realm: DynamicRealm,
        newObject: DynamicRealmObject
    ) {
        val objId = try {
            newObject.getString("id")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        val newObjectCategories = try {
            newObject.getString("categories")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        // 変換前のcategories id: 0:Voice, 1:Style, 2:Song, 3:Other
        if (objId == "00000000-0000-0000-0000-000000000000") return
        // Example: categories "0,2" gives recallVoice and recallSong true, and recallStyle and
        // recallOther false. Matching is on whole items, so "12" sets none of them, and an empty
        // string sets all four to false.
        val categoriesList = newObjectCategories.split(",")
        val registrationObj = realm.createObject(
            RegistrationModel::class.java.simpleName,
            newObject["id"]
        )

        registrationObj.setString("name", newObject["name"] as String)
        registrationObj.setInt("order", (newObject["order"] as Number).toInt())
        registrationObj.setDate("createdDate", newObject["createdDate"] as Date)
        registrationObj.setBoolean("recallVoice", categoriesList.contains("0"))
        registrationObj.setBoolean("recallStyle", categoriesList.contains("1"))
        registrationObj.setBoolean("recallSong", categoriesList.contains("2"))
        registrationObj.setBoolean("recallOther", categoriesList.contains("3"))
        registrationObj.setBoolean("canSelectPianoApp", newObject["canSelectPianoApp"] as Boolean)
        registrationObj.setInt("selectedApp", (newObject["selectedApp"] as Number).toInt())
    }

    /**
     * Builds a RegistrationDataState from the old sub-objects voiceParam, styleParam, systemParam,
     * meqParam, commonParam and songParam, then stores its encoded bytes. A part uses its default
     * instance when its AbilitySpec flag is No. When the flag is on but the sub-object is missing
     * or its builder returns null, the failure is reported and the default is used as well.
     */
    private fun migrateSerializedRegistration(
        realm: DynamicRealm,
        obj: DynamicRealmObject,
        deviceConfig: AbilitySpec,
        arrangePatternV2toV3: LongCombiner,
        audioAnalysisList: List<AudioAnalysisData>,
        arrangePatternRepository: ArrangePatternRepo,
    ) {
        val objId = try {
            obj.getString("id")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        if (objId == "00000000-0000-0000-0000-000000000000") return

        // syncToggle gates the voice part; any value other than No counts as on.
        val voiceCandidate = if (deviceConfig.syncToggle != SyncToggle.No) {
            val voiceObject = obj.getObject("voiceParam")
            if (voiceObject != null) {
                val mapper = VoiceParamsMapper()
                mapper.buildVoice(voiceObject, deviceConfig)
                    ?: run {
                        Preconditions.require(false, "想定外@Repository")
                        VoiceCategory.defaultInstance
                    }
            } else {
                Preconditions.require(false, "想定外@Repository")
                VoiceCategory.defaultInstance
            }
        } else {
            VoiceCategory.defaultInstance
        }

        // scrollFlag gates the style part in the same way as the voice part.
        val styleCandidate = if (deviceConfig.scrollFlag != ScrollFlag.No) {
            val styleObject = obj.getObject("styleParam")
            if (styleObject != null) {
                val loader = StyleSettingsLoader()
                loader.load(styleObject, deviceConfig)
                    ?: run {
                        Preconditions.require(false, "想定外@Repository")
                        RegistStyleCategory.defaultInstance
                    }
            } else {
                Preconditions.require(false, "想定外@Repository")
                RegistStyleCategory.defaultInstance
            }
        } else {
            RegistStyleCategory.defaultInstance
        }

        // The system part has no flag and is built whenever both systemParam and meqParam exist;
        // meqParamObj is reused below for the MEQ part.
        val systemParamObj = obj.getObject("systemParam")
        val meqParamObj = obj.getObject("meqParam")
        val systemCandidate = if (systemParamObj != null && meqParamObj != null) {
            val settingsLoader = SettingsLoader()
            settingsLoader.loadSettings(systemParamObj, meqParamObj, deviceConfig)
        } else {
            Preconditions.require(false, "想定外@Repository")
            RegistSystemGroup.defaultInstance
        }

        // arpToggle gates the MEQ part separately from the system part, even though both read
        // meqParam.
        val meqCandidate = if (deviceConfig.arpToggle != ArpToggle.No) {
            if (meqParamObj != null) {
                val masterEq = MasterEqMapper()
                masterEq.buildMasterEq(meqParamObj)
                    ?: run {
                        Preconditions.require(false, "想定外@Repository")
                        RegistMEQParamGroup.defaultInstance
                    }
            } else {
                Preconditions.require(false, "想定外@Repository")
                RegistMEQParamGroup.defaultInstance
            }
        } else {
            RegistMEQParamGroup.defaultInstance
        }

        // The reverb type comes directly from commonParam.reverbTypeID as an Int and is widened to
        // Long when the state is assembled.
        val reverbCandidate = if (deviceConfig.toggleSettingF8 != ToggleSettingF8.No) {
            val commonParamObj = obj.getObject("commonParam")
            if (commonParamObj != null) {
                try {
                    commonParamObj.getInt("reverbTypeID")
                } catch (_: Throwable) {
                    Preconditions.require(false, "想定外@Repository")
                    RegistrationDataState.defaultInstance.reverbTypeId
                }
            } else {
                Preconditions.require(false, "想定外@Repository")
                RegistrationDataState.defaultInstance.reverbTypeId
            }
        } else {
            RegistrationDataState.defaultInstance.reverbTypeId
        }

        // All CNPUserSongModel objects are walked again for every master param object, so this
        // list is rebuilt once per registration. It relies on fileType already being 0 or 1 and on
        // ids not yet carrying prefixes.
        val userSongs = mutableListOf<UserSongRecord>()
        realm.schema.get(CNPUserSongModel::class.java.simpleName)?.let { userSongSchema ->
            userSongSchema.transform { userSongObj ->
                collectUserSong(userSongs, userSongObj)
            }
        }

        // Only the song part needs the user song list, the arrange pattern helpers and the audio
        // analysis data.
        val songObject = obj.getObject("songParam")
        val songCandidate = if (songObject != null) {
            val builder = SongSettingsBuilder()
            builder.buildSongSettings(
                songObject,
                deviceConfig,
                userSongs,
                arrangePatternV2toV3,
                audioAnalysisList,
                arrangePatternRepository
            ) ?: run {
                Preconditions.require(false, "想定外@Repository")
                RegistSongCategory.defaultInstance
            }
        } else {
            Preconditions.require(false, "想定外@Repository")
            RegistSongCategory.defaultInstance
        }

        val registrationStateCandidate = RegistrationDataState(
            voice = voiceCandidate,
            style = styleCandidate,
            song = songCandidate,
            system = systemCandidate,
            meqParam = meqCandidate,
            reverbTypeId = reverbCandidate.toLong()
        )
        // If encoding fails, this registration gets no SerializedRegistrationDataModel at all.
        val serialized = try {
            registrationStateCandidate.encodeToByteArray()
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }

        // Keyed by the same id as the source object and its RegistrationModel.
        val serializedRegistrationDataModel = realm.createObject(
            SerializedRegistrationDataModel::class.java.simpleName,
            obj.get("id")
        )
        serializedRegistrationDataModel.set("serializedRegistrationData", serialized)
    }

    /**
     * Appends one UserSongRecord(id, isMIDI) per readable user song, with isMIDI true only for
     * fileType 0. A null id makes the !! throw; the catch turns that into a report and skips the
     * entry.
     */
    private fun collectUserSong(userSongs: MutableList<UserSongRecord>, obj: DynamicRealmObject) {
        val fileType = try {
            obj.getInt("fileType")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        val id: String
        val isMIDI: Boolean
        try {
            id = obj.getString("id")!!
            isMIDI = fileType == 0
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        userSongs.add(UserSongRecord(id, isMIDI))
    }

    /**
     * Sets isSelectableInPianoRoom to true for the listed reverb ids and to false for every other
     * id, so each readable object ends up with an explicit value.
     */
    private fun setSelectableInPianoRoom(obj: DynamicRealmObject) {
        val id = try {
            obj.getInt("id")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        when (id) {
            // ピアノルームで選択可能なID
            0, 280, 536, 792, 260, 261 -> obj.setBoolean("isSelectableInPianoRoom", true)
            else -> obj.setBoolean("isSelectableInPianoRoom", false)
        }
    }

    /**
     * Gives each CNPFavAudioModel a new prefixed id through migrateFavAudio.
     */
    private fun migrateFavAudioModel(
        migration: DynamicRealm
    ) {
        migration.schema.get(CNPFavAudioModel::class.java.simpleName)?.let { schema ->
            schema.transform { obj ->
                migrateFavAudio(migration, obj)
            }
        }
    }

    private fun migrateUserSongModel(
        migration: DynamicRealm
    ) {
        migration.schema.get(CNPUserSongModel::class.java.simpleName)?.let { schema ->
            schema.transform { obj ->
                migrateUserSong(migration, obj)
            }
        }
    }

    /**
     * Creates a replacement keyed "DeviceAudio-" + id and then deletes the original. Only the key
     * is set on the replacement; no other field is copied. Example: id "42" becomes
     * "DeviceAudio-42".
     */
    private fun migrateFavAudio(
        migration: DynamicRealm,
        obj: DynamicRealmObject
    ) {
        val id = try {
            obj.getString("id")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }

        // DeviceAudio-プレフィックスを付けたidでオブジェクト生成
        migration.createObject(
            CNPFavAudioModel::class.java.simpleName,
            "DeviceAudio-${id}"
        )
        obj.deleteFromRealm()
    }

    /**
     * Replaces a user song with a copy keyed "UserMIDI-" + id when fileType is 0, and "UserAudio-"
     * + id otherwise. The copy carries title, fileName, fileType, md5, both dates, isProtect,
     * isFavorite, key and recInstType. Example: id "abc" with fileType 1 becomes "UserAudio-abc".
     */
    private fun migrateUserSong(
        migration: DynamicRealm,
        obj: DynamicRealmObject
    ) {
        val fileType: Int
        try {
            fileType = obj.getInt("fileType")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }

        // UserMIDI-またはUserAudio-プレフィックスを付けたidでオブジェクト生成
        val objId = if (fileType == 0) {
            "UserMIDI-"
        } else {
            "UserAudio-"
        }

        // With a null id, no copy is created and the original object is kept, after the failure is
        // reported.
        if (!obj.isNull("id")) {
            val newObj: DynamicRealmObject =
                migration.createObject(CNPUserSongModel::class.java.simpleName, objId + obj.getString("id"))

            newObj.setString("title", obj.getString("title"))
            newObj.setString("fileName", obj.getString("fileName"))
            newObj.setInt("fileType", obj.getInt("fileType"))
            newObj.setString("md5", obj.getString("md5"))
            newObj.setDate("createdDate", obj.getDate("createdDate"))
            newObj.setDate("updatedDate", obj.getDate("updatedDate"))
            newObj.setBoolean("isProtect", obj.getBoolean("isProtect"))
            newObj.setBoolean("isFavorite", obj.getBoolean("isFavorite"))
            newObj.setInt("key", obj.getInt("key"))
            newObj.setInt("recInstType", obj.getInt("recInstType"))
            // The old object is deleted only after every field has been copied into the new one.
            obj.deleteFromRealm()
        } else {
            Preconditions.require(false, "想定外@Repository")
        }
    }

    /**
     * Must run after migrateSystemParam, because convertKeyTouchCurve still reads the fields
     * removed here; the three brilliance fields are added as Int columns.
     */
    private fun migrateSystemTouchFields(realm: DynamicRealm) {
        realm.schema.get(CNPSystemParamModel::class.java.simpleName)?.apply {
            // 削除
            removeField("keyTouchSelectMain")
            removeField("keyTouchSelectLayer")
            removeField("keyTouchSelectLeft")
            removeField("keyboardTouchCurveExt")
            // 追加
            addField("brillianceUserLow", Int::class.java)
            addField("brillianceUserMid", Int::class.java)
            addField("brillianceUserHigh", Int::class.java)
        }
    }

    private fun setGuideLampTiming(timingValue: Int, songParamObj: DynamicRealmObject) {
        songParamObj.setInt("guideLampTiming", timingValue)
    }

    /**
     * Sets chordDetectArea to 1 when fingeringType is 5 and to 0 for any other value. An
     * unreadable fingeringType is reported, and chordDetectArea is not written.
     */
    private fun setChordDetectArea(obj: DynamicRealmObject) {
        val fingeringType = try {
            obj.getInt("fingeringType")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        val chordDetectArea = if (fingeringType == 5) 1 else 0
        obj.setInt("chordDetectArea", chordDetectArea)
    }

    /**
     * Rewrites keyTune and keyVolume as full 128-entry strings through transformParamString, using
     * ValueTables.lookupFine for keyTune and lookupCoarse for keyVolume. A read failure is
     * swallowed without a report and leaves the string null, so the field is then set to the empty
     * string.
     */
    private fun convertKeyTuneAndVolume(obj: DynamicRealmObject) {
        var keyTuneStr: String? = null
        try {
            keyTuneStr = obj.getString("keyTune")
        } catch (_: Throwable) {
        }
        val convertedKeyTune = transformParamString(keyTuneStr) { ValueTables.lookupFine(it) }
        obj.setString("keyTune", convertedKeyTune)

        var keyVolumeStr: String? = null
        try {
            keyVolumeStr = obj.getString("keyVolume")
        } catch (_: Throwable) {
        }
        val convertedKeyVolume = transformParamString(keyVolumeStr) { ValueTables.lookupCoarse(it) }
        obj.setString("keyVolume", convertedKeyVolume)
    }

    /**
     * Sets keyTouchCurve from the old touch fields. When toggleSettingC2 is Yes and
     * keyTouchSelectMain is 1, it becomes the code of Hardness.Fixed. When softHardMode is not No,
     * it is then set to keyboardTouchCurveExt, so the second branch wins when both apply.
     */
    private fun convertKeyTouchCurve(
        spec: AbilitySpec,
        obj: DynamicRealmObject
    ) {
        if (spec.toggleSettingC2 == ToggleSettingC2.Yes) {
            val keyTouchSelectMain = try {
                obj.getInt("keyTouchSelectMain")
            } catch (_: Throwable) {
                Preconditions.require(false, "想定外@Repository")
                return
            }
            if (keyTouchSelectMain == 1) {
                obj.setInt("keyTouchCurve", Hardness.Fixed.code.toInt())
            }
        }
        if (spec.softHardMode != SoftHardMode.No) {
            val keyboardTouchCurveExtension = obj.getInt("keyboardTouchCurveExt")
            obj.setInt("keyTouchCurve", keyboardTouchCurveExtension)
        }
    }

    /**
     * Maps keyOffSampling through translator.mapMax80Level for one piano voice; an unreadable
     * value is reported and left unchanged.
     */
    private fun convertKeyOffSamplingForPiano(
        translator: LevelMapper,
        spec: AbilitySpec,
        obj: DynamicRealmObject
    ) {
        val value = try {
            obj.getInt("keyOffSampling")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        obj.setInt("keyOffSampling", translator.mapMax80Level(value, spec))
    }

    /**
     * Same conversion as convertKeyOffSamplingForPiano, applied to one CNPPianoVoiceDefaults
     * object.
     */
    private fun convertKeyOffSamplingForDefaults(
        translator: LevelMapper,
        spec: AbilitySpec,
        obj: DynamicRealmObject
    ) {
        val value = try {
            obj.getInt("keyOffSampling")
        } catch (_: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        obj.setInt("keyOffSampling", translator.mapMax80Level(value, spec))
    }

    /**
     * Parses a "key,value;key,value;" string, expands it to every key from 0 to 127 with missing
     * keys read as 0, and applies transform to each value. It writes the pairs back in ascending
     * key order, joined by ";" without a trailing separator.
     */
    private fun transformParamString(original: String?, transform: (Int) -> Double): String {
        // Null or empty input yields an empty string rather than 128 default entries.
        if (original == null || original == "") return ""

        val keyValuePairs = original.removeSuffix(";").split(";")
        val keyValueMap = keyValuePairs.mapNotNull {
            // Items without exactly one comma are dropped without a report; items whose parts are
            // not integers are reported and dropped. A repeated key keeps its last value after
            // toMap.
            val (key, value) = it.split(",").takeIf { pair -> pair.size == 2 } ?: return@mapNotNull null
            try {
                key.toInt() to value.toInt()
            } catch (_: Throwable) {
                Preconditions.require(false, "想定外@Repository")
                null
            }
        }.toMap()

        // Keys outside 0..127 are discarded here. Example: "60,3;" yields 128 pairs, with 60
        // paired to transform(3) and every other key paired to transform(0), each value printed by
        // Double's toString.
        return (0..127).associateWith { keyValueMap[it] ?: 0 }
            .mapValues { entry -> transform(entry.value) }
            .toSortedMap()
            .map { "${it.key},${it.value}" }
            .joinToString(";")
    }

    /**
     * Order matters: each _jp value is copied to _cn before _jp is overwritten with the _en value.
     */
    private fun swapTitleAndCategoryLanguages(obj: DynamicRealmObject) {
        obj.setString("title_cn", obj.getString("title_jp"))
        obj.setString("title_jp", obj.getString("title_en"))
        obj.setString("category1_cn", obj.getString("category1_jp"))
        obj.setString("category1_jp", obj.getString("category1_en"))
        obj.setString("category2_cn", obj.getString("category2_jp"))
        obj.setString("category2_jp", obj.getString("category2_en"))
    }

    /**
     * name_jp is copied to name_cn before name_jp is overwritten by name.
     */
    private fun swapNameLanguages(obj: DynamicRealmObject) {
        obj.setString("name_cn", obj.getString("name_jp"))
        obj.setString("name_jp", obj.getString("name"))
    }

    private fun setVrmFlag(obj: DynamicRealmObject) {
        obj.setBoolean("isVRM", true)
    }
}
