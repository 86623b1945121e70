/*
 * Serves voice records stored in Realm as Voice entities through the SongDataSource interface. It
 * looks them up by category, path, id, favorite flag, search words, the isXG flag, or an
 * instrument type and keyboard part. Each lookup opens a session from realmProvider, builds a
 * CNPVoiceModel query, and converts matches with toVoice, which rejects any model missing a
 * required field. Most methods wrap their work in Single.defer or Completable.defer so the session
 * opens on subscription, but setDataOption and setDataEnabled open it when called. fetchData first
 * maps instrument and part to a numeric id through findVoiceIdFor and the two per-part tables,
 * then hands that id to getDataById.
 */
package app.repository

import app.entity2.Voice
import app.model3.InstrumentType
import app.source.SongDataSource
import app.state.KeyboardPart
import app.state.Language
import app.util.Preconditions
import com.dalratix.sp_front.repository.realm.datamodel.CNPVoiceModel
import io.realm.Case
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds no state besides realmProvider; each method that reads Realm opens and closes its own
 * session, so calls share no session and need no particular order.
 */
class RealmVoiceRepository2(
    val realmProvider: RealmProvider
) : SongDataSource {
    /**
     * Emits a LogicError instead of an empty list when nothing matches mainCategoryId. A non-empty
     * match can still give a shorter or empty list, because mapNotNull drops models that toVoice
     * rejects: three matches with one missing its path give two voices.
     */
    override fun getSongData(mainCategoryId: String): Single<List<Voice>> {
        return Single.defer {
            // use closes the session when the block ends, including on the early return@defer
            // paths and when an exception is thrown.
            realmProvider.openSession().use { realm ->

                val list =
                    realm.query(CNPVoiceModel::class.java).k("category1_id", mainCategoryId).m()

                if (list.size <= 0) return@defer Single.error(
                    com.dalratix.sp_front.core.error.LogicErrors.createLogicError(
                        "指定された mainCategoryId の Voice はありません"
                    )
                )

                Single.just(
                    list.mapNotNull { toVoice(it) }
                )
            }
        }
    }

    /**
     * Same as getSongData, but the query gets mainCategoryId for category1_id and subCategoryId
     * for category2_id; an empty match is an error, and rejected models are dropped.
     */
    override fun renameData(
        mainCategoryId: String,
        subCategoryId: String
    ): Single<List<Voice>> {
        return Single.defer {
            realmProvider.openSession().use { realm ->
                val list = realm.query(CNPVoiceModel::class.java).k("category1_id", mainCategoryId)
                    .k("category2_id", subCategoryId).m()

                if (list.size <= 0) return@defer Single.error(
                    com.dalratix.sp_front.core.error.LogicErrors.createLogicError(
                        "指定された subCategoryId の Voice はありません"
                    )
                )

                val re = list.mapNotNull { toVoice(it) }
                Single.just(re)
            }
        }
    }

    /**
     * Only the first model found for path is used and any further ones are ignored. Unlike the
     * list methods, a model that toVoice rejects becomes an error here instead of being dropped.
     */
    override fun removeData(path: String): Single<Voice> {
        return Single.defer {
            realmProvider.openSession().use { realm ->
                val list = realm.query(CNPVoiceModel::class.java).k("path", path).m()

                if (list.size <= 0) return@defer Single.error(
                    com.dalratix.sp_front.core.error.LogicErrors.createLogicError(
                        "指定された path の Voice はありません"
                    )
                )

                val re = toVoice(list[0])
                if (re == null) return@defer Single.error(
                    com.dalratix.sp_front.core.error.LogicErrors.createLogicError(
                        "Voice に変換できません"
                    )
                )

                Single.just(re)
            }


        }
    }

    /**
     * Fails with a LogicError when no model is found for id.
     */
    override fun setDataFlag(
        id: Long,
        flag: Boolean
    ): Completable {
        return Completable.defer {
            realmProvider.openSession().use { realm ->
                val voice =
                    realm.query(CNPVoiceModel::class.java).j("id", id).n()
                        ?: return@defer Completable.error(
                            com.dalratix.sp_front.core.error.LogicErrors.createLogicError(
                                "指定された ID の Voice はありません"
                            )
                        )

                // Any Throwable from registering the listener is replaced by
                // CoreError.FailedToWriteRealm; because this runs inside Completable.defer, the
                // subscriber receives it as an error rather than the caller.
                try {
                    realm.addChangeListener {
                        // Update `isFavorite`
                        voice.isFavorite = flag
                    }
                } catch (e: Throwable) {
                    throw com.dalratix.sp_front.core.error.CoreError.FailedToWriteRealm
                }

                Completable.complete()
            }
        }
    }

    /**
     * Searches by space-separated words; flag true adds isLeftOnly false to the query, as
     * setDataEnabled does. The session is opened when this is called, not on subscription.
     */
    override fun setDataOption(
        searchText: String,
        flag: Boolean
    ): Single<List<Voice>> {
        // A blank searchText, such as "" or "   ", returns an empty list without opening a
        // session.
        if (searchText.isBlank()) return Single.just(listOf())

        // Splitting on a single space keeps empty pieces: "grand  piano" gives grand, an empty
        // string and piano, and the empty piece is skipped in the loop below.
        val texts = searchText.split(" ")

        return realmProvider.openSession().use { realm ->
            var query = realm.query(CNPVoiceModel::class.java).m()

            texts.forEach { text ->
                if (text.isBlank()) return@forEach

                // Each word is passed with Case.INSENSITIVE for nine fields, the title, category1
                // and category2 names in English, Japanese and Chinese, and the result replaces
                // query so the next word builds on the previous one.
                query =
                    query.i().c("title_en", text, Case.INSENSITIVE).u()
                        .c("title_jp", text, Case.INSENSITIVE).u()
                        .c("title_cn", text, Case.INSENSITIVE).u()
                        .c("category1_en", text, Case.INSENSITIVE)
                        .u().c("category1_jp", text, Case.INSENSITIVE).u()
                        .c("category1_cn", text, Case.INSENSITIVE)
                        .u().c("category2_en", text, Case.INSENSITIVE)
                        .u().c("category2_jp", text, Case.INSENSITIVE).u()
                        .c("category2_cn", text, Case.INSENSITIVE)
                        .m()
            }

            // With flag true the accumulated query is extended with isLeftOnly false before
            // converting; otherwise the accumulated results are converted directly.
            if (flag) {
                val list =
                    query.i()
                        .h("isLeftOnly", false)
                        .m()
                Single.just(list.mapNotNull { toVoice(it) })
            } else {
                Single.just(query.mapNotNull { toVoice(it) })
            }
        }
    }

    /**
     * Picks the isXG voice with the lowest id, or Optional.empty when there is none.
     */
    override fun loadAll(
    ): Single<Optional<Voice>> {
        return Single.defer {
            realmProvider.openSession().use { realm ->
                val crossList = realm.query(CNPVoiceModel::class.java)
                    .h("isXG", true)
                    .m()

                if (crossList.size <= 0) {
                    return@defer Single.just(Optional.empty())
                }

                // Sorting with VoiceIdComparator puts the smallest id first: ids 12, 3 and 7 give
                // 3, 7, 12, so element 0 has id 3.
                val sortedCrossList = crossList.sortedWith(VoiceIdComparator())

                // ofNullable turns a toVoice rejection into Optional.empty rather than an error;
                // only the first model is tried, so a rejected lowest-id model hides the others.
                Single.just(Optional.ofNullable(toVoice(sortedCrossList[0])))


            }
        }
    }

    /**
     * Orders models ascending by id for loadAll; compareValues gives a negative, zero or positive
     * Int, and equal ids compare as 0, so the stable sortedWith keeps their query order.
     */
    class VoiceIdComparator : Comparator<CNPVoiceModel> {
        override fun compare(left: CNPVoiceModel, right: CNPVoiceModel): Int {
            val dia1 = left
            val dia2 = right

            val result = compareValues(dia1.id, dia2.id)

            return result
        }
    }

    /**
     * favorite Voice
     * @param flag true なら isLeftOnly の Voice を除く
     */
    override fun setDataEnabled(flag: Boolean): Single<List<Voice>> {
        // The session is opened as soon as this is called, not on subscription. Both branches ask
        // for favorites; flag true adds isLeftOnly false, and rejected models are dropped.
        return realmProvider.openSession().use { realm ->
            if (flag) {
                val list = realm.query(CNPVoiceModel::class.java)
                    .h("isFavorite", true)
                    .h("isLeftOnly", false).m()

                Single.just(list.mapNotNull { toVoice(it) })
            } else {
                val list = realm.query(CNPVoiceModel::class.java)
                    .h("isFavorite", true)
                    .m()

                Single.just(list.mapNotNull { toVoice(it) })
            }


        }
    }

    /**
     * A missing id and a model that toVoice rejects both give Optional.empty instead of an error,
     * unlike setDataFlag, which fails on a missing id.
     */
    override fun getDataById(
        id: Long
    ): Single<Optional<Voice>> {
        return Single.defer {
            realmProvider.openSession().use { realm ->
                val voice = realm.query(CNPVoiceModel::class.java)
                    .j("id", id).n() ?: return@defer Single.just(Optional.empty())

                Single.just(Optional.ofNullable(toVoice(voice)))
            }
        }
    }

    /**
     * InstrumentType, KeyboardPart に紐づく Voice を取得
     */
    override fun fetchData(
        instrumentType: InstrumentType,
        part: KeyboardPart
    ): Single<Optional<Voice>> {
        // Deferring keeps the table lookup and the query until subscription. Example: Clp745 with
        // KeyboardLeft gives id 29, which goes to getDataById; Np15 with KeyboardLeft gives null,
        // so the result is Optional.empty.
        return Single.defer {
            // The Elvis return ends the deferred block with Optional.empty when no id is found, so
            // no session is opened.
            val id = findVoiceIdFor(instrumentType, part)
                ?: return@defer Single.just(Optional.empty())

            // The Single from getDataById is returned as the result; it opens its own session when
            // subscribed.
            getDataById(id)
        }
    }

    /**
     * Returns null when path, any of the three titles, type, iconID, either category id or
     * descriptKey is null, reporting each case through Preconditions.require with false. List
     * methods drop these nulls, removeData turns one into an error, and the Optional methods turn
     * it into empty.
     */
    fun toVoice(model: CNPVoiceModel): Voice? {
        if (model.path == null) {
            Preconditions.require(false, "想定外@Repository")
            return null
        }

        if (model.title_en == null ||
            model.title_jp == null ||
            model.title_cn == null
        ) {
            Preconditions.require(false, "想定外@Repository")
            return null
        }

        if (model.type == null) {
            Preconditions.require(false, "想定外@Repository")
            return null
        }
        if (model.iconID == null) {
            Preconditions.require(false, "想定外@Repository")
            return null
        }
        if (model.category1_id == null || model.category2_id == null) {
            Preconditions.require(false, "想定外@Repository")
            return null
        }
        if (model.descriptKey == null) {
            Preconditions.require(false, "想定外@Repository")
            return null
        }


        // Each !! below applies to a field checked for null above; id and voiceNum are widened
        // with toLong, and the three titles go into a map keyed by Language.
        return Voice.create(
            model.id.toLong(),
            model.voiceNum.toLong(),
            model.path!!,
            mutableMapOf(
                Language.English to model.title_en!!,
                Language.Japanese to model.title_jp!!,
                Language.Chinese to model.title_cn!!
            ),
            model.type!!,
            model.iconID!!,
            model.category1_id!!,
            model.category2_id!!,
            model.isFavorite,
            model.descriptKey!!,
            model.isVRM,
            model.isXG
        )
    }

    /**
     * Only KeyboardLeft and KeyboardLayer have tables; any other part yields null, which fetchData
     * reports as Optional.empty.
     */
    fun findVoiceIdFor(
        instrumentType: InstrumentType,
        part: KeyboardPart
    ): Long? {
        val nullableId: Long? = when (part) {
            KeyboardPart.KeyboardLeft,
            KeyboardPart.KeyboardLayer -> {
                // The shared branch splits again here: KeyboardLayer uses the layer table,
                // KeyboardLeft the left table.
                if (part == KeyboardPart.KeyboardLayer) {
                    findKeyboardLayerVoiceId(instrumentType)
                } else {
                    findKeyboardLeftVoiceId(instrumentType)
                }
            }

            else -> {
                null
            }
        }

        return nullableId
    }

    /**
     * Maps an instrument type to the voice id used for the left part, or null when the type has
     * none. The integer literals become Long through the declared Long? type.
     */
    fun findKeyboardLeftVoiceId(instrumentType: InstrumentType): Long? {
        // The when has no else branch, so as an expression it must cover every InstrumentType
        // case; adding a new type stops compilation until it is placed in a group here and in
        // findKeyboardLayerVoiceId.
        val nullableId: Long? = when (instrumentType) {
            // Several groups share an id: the Clp735 to Clp775 group and the Clp835 to Clp875
            // group both give 29, and their larger counterparts both give 39.
            InstrumentType.Clp735,
            InstrumentType.Clp745,
            InstrumentType.Clp765Gp,
            InstrumentType.Clp775 -> 29

            InstrumentType.Clp785,
            InstrumentType.Clp795Gp -> 39

            InstrumentType.Clp835,
            InstrumentType.Clp845,
            InstrumentType.Clp865Gp,
            InstrumentType.Clp875 -> 29

            InstrumentType.Clp885,
            InstrumentType.Clp895Gp -> 39

            InstrumentType.P128,
            InstrumentType.P121,
            InstrumentType.P125,
            InstrumentType.P125a,
            InstrumentType.P225,
            InstrumentType.P223 -> 20

            InstrumentType.Clp675,
            InstrumentType.Clp665Gp,
            InstrumentType.Clp645,
            InstrumentType.Clp635 -> 27

            InstrumentType.Ydp184 -> 17

            InstrumentType.P515 -> 34

            InstrumentType.P525 -> 38

            InstrumentType.Clp695Gp,
            InstrumentType.Clp685 -> 35

            InstrumentType.CspP -> 40

            InstrumentType.Csp150,
            InstrumentType.Csp170 -> 43

            InstrumentType.Csp295Gp,
            InstrumentType.Csp295,
            InstrumentType.Csp275,
            InstrumentType.Csp255 -> 36

            // 下記機種は一律 Left は null 返す
            InstrumentType.Others,
            InstrumentType.Sclp6450,
            InstrumentType.Sclp6350,
            InstrumentType.N3x,
            InstrumentType.N1x,
            InstrumentType.Nu1x,
            InstrumentType.S18SilentSc2Gp,
            InstrumentType.S18SilentSc2Up,
            InstrumentType.S18SilentSc2Bgp,
            InstrumentType.S18SilentSc2Bup,
            InstrumentType.S18SilentSh2Gp,
            InstrumentType.S18SilentSh2Up,
            InstrumentType.S18SilentSh2Bgp,
            InstrumentType.S18SilentSh2Bup,
            InstrumentType.S18SilentTa2Gp,
            InstrumentType.S18SilentTa2Up,
            InstrumentType.S18SilentTa2Bgp,
            InstrumentType.S18SilentTa2Bup,
            InstrumentType.YdpS34,
            InstrumentType.Ydp164,
            InstrumentType.YdpS54,
            InstrumentType.Ydp144,
            InstrumentType.Cvp805,
            InstrumentType.Cvp809,
            InstrumentType.Cvp809Gp,
            InstrumentType.Clp725,
            InstrumentType.Sclp7350,
            InstrumentType.Sclp7450,
            InstrumentType.Ydp165,
            InstrumentType.Ydp145,
            InstrumentType.YdpS55,
            InstrumentType.YdpS35,
            InstrumentType.Ydp105,
            InstrumentType.P145,
            InstrumentType.P143,
            InstrumentType.S21SilentSc3Bgp,
            InstrumentType.S21SilentSc3Bup,
            InstrumentType.S21SilentSh3Bgp,
            InstrumentType.S21SilentSh3Bup,
            InstrumentType.S21SilentSc3Gp,
            InstrumentType.S21SilentSc3Up,
            InstrumentType.S21SilentSh3Gp,
            InstrumentType.S21SilentSh3Up,
            InstrumentType.S21SilentTa3Bgp,
            InstrumentType.S21SilentTa3Gp,
            InstrumentType.S21SilentTa3Bup,
            InstrumentType.S21SilentTa3Up,
            InstrumentType.S21SilentTc3Up,
            InstrumentType.Nu1xa,
            InstrumentType.Cvp905,
            InstrumentType.Cvp909,
            InstrumentType.Cvp909Gp,
            InstrumentType.Np15,
            InstrumentType.Np35,
            InstrumentType.Clp825,
            InstrumentType.Sclp8350,
            InstrumentType.Sclp8450,
            InstrumentType.Standalone,
            is InstrumentType.UnrecognizedInstrumentType -> null
        }

        return nullableId
    }

    /**
     * Maps an instrument type to the voice id used for the layer part, or null when there is none;
     * the same exhaustive-when rule as in findKeyboardLeftVoiceId applies.
     */
    fun findKeyboardLayerVoiceId(instrumentType: InstrumentType): Long? {
        val nullableId: Long? = when (instrumentType) {
            InstrumentType.Clp765Gp,
            InstrumentType.Clp735,
            InstrumentType.Clp745,
            InstrumentType.Clp775 -> 24

            // Some types have a layer id but no left id: Clp725, the Ydp group listed here and
            // P143/P145 give 9 here but null for the left part, as do Clp825 with 9 and Np15/Np35
            // with 12.
            InstrumentType.Clp725,
            InstrumentType.Ydp144,
            InstrumentType.Ydp164,
            InstrumentType.YdpS54,
            InstrumentType.YdpS34,
            InstrumentType.Ydp165,
            InstrumentType.Ydp145,
            InstrumentType.YdpS55,
            InstrumentType.YdpS35,
            InstrumentType.P145,
            InstrumentType.P143,
            InstrumentType.Ydp105 -> 9

            InstrumentType.Clp785,
            InstrumentType.Clp795Gp -> 31

            InstrumentType.Clp825 -> 9

            InstrumentType.Clp835,
            InstrumentType.Clp845,
            InstrumentType.Clp865Gp,
            InstrumentType.Clp875 -> 24

            InstrumentType.Clp885,
            InstrumentType.Clp895Gp -> 31

            InstrumentType.P128 -> 11

            InstrumentType.Clp675,
            InstrumentType.Clp665Gp,
            InstrumentType.Clp645,
            InstrumentType.Clp635 -> 22

            InstrumentType.Ydp184 -> 13

            // P515, Clp695Gp and Clp685 share 27 here although their left ids differ, 34 for P515
            // and 35 for the other two.
            InstrumentType.P515,
            InstrumentType.Clp695Gp,
            InstrumentType.Clp685 -> 27

            InstrumentType.P525 -> 31

            InstrumentType.P121,
            InstrumentType.P125,
            InstrumentType.P125a,
            InstrumentType.P225 -> 16

            InstrumentType.P223 -> 12

            InstrumentType.CspP -> 279

            InstrumentType.Csp150,
            InstrumentType.Csp170 -> 326

            InstrumentType.Csp295Gp,
            InstrumentType.Csp295,
            InstrumentType.Csp275,
            InstrumentType.Csp255 -> 414

            InstrumentType.Np35,
            InstrumentType.Np15 -> 12

            // 下記機種は一律 Layer は null 返す
            InstrumentType.Others,
            InstrumentType.Sclp6450,
            InstrumentType.Sclp6350,
            InstrumentType.N3x,
            InstrumentType.N1x,
            InstrumentType.Nu1x,
            InstrumentType.S18SilentSc2Gp,
            InstrumentType.S18SilentSc2Up,
            InstrumentType.S18SilentSc2Bgp,
            InstrumentType.S18SilentSc2Bup,
            InstrumentType.S18SilentSh2Gp,
            InstrumentType.S18SilentSh2Up,
            InstrumentType.S18SilentSh2Bgp,
            InstrumentType.S18SilentSh2Bup,
            InstrumentType.S18SilentTa2Gp,
            InstrumentType.S18SilentTa2Up,
            InstrumentType.S18SilentTa2Bgp,
            InstrumentType.S18SilentTa2Bup,
            InstrumentType.Cvp805,
            InstrumentType.Cvp809,
            InstrumentType.Cvp809Gp,
            InstrumentType.Sclp7350,
            InstrumentType.Sclp7450,
            InstrumentType.S21SilentSc3Bgp,
            InstrumentType.S21SilentSc3Bup,
            InstrumentType.S21SilentSh3Bgp,
            InstrumentType.S21SilentSh3Bup,
            InstrumentType.S21SilentSc3Gp,
            InstrumentType.S21SilentSc3Up,
            InstrumentType.S21SilentSh3Gp,
            InstrumentType.S21SilentSh3Up,
            InstrumentType.S21SilentTa3Bgp,
            InstrumentType.S21SilentTa3Gp,
            InstrumentType.S21SilentTa3Bup,
            InstrumentType.S21SilentTa3Up,
            InstrumentType.S21SilentTc3Up,
            InstrumentType.Nu1xa,
            InstrumentType.Cvp905,
            InstrumentType.Cvp909,
            InstrumentType.Cvp909Gp,
            InstrumentType.Sclp8350,
            InstrumentType.Sclp8450,
            InstrumentType.Standalone,
            is InstrumentType.UnrecognizedInstrumentType -> null
        }

        return nullableId
    }
}
