/*
 * Maps stored style records from a Realm database into Style domain objects and serves them
 * through the SongRepository interface as RxJava Single and Completable results. Each public
 * operation opens a session from realmProvider and runs a query; toStyle then converts every
 * matched CNPStyleModel. toStyle builds one StyleSectionDefaults per main section with
 * toMixerSettings. Most operations wrap their query in defer, so the session opens only when the
 * result is subscribed. The favorite flag is the only value written back, inside a Realm
 * transaction.
 */
package app.repository

import app.model3.InstrumentType
import app.settings7.SongSection
import app.source.SongRepository
import app.state.KeyboardPart
import app.state.Language
import app.style.Style
import app.style.StyleSectionDefaults
import app.util.Preconditions
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPStyleModel
import io.realm.Case
import io.realm.Realm
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each lookup converts its matches to Style inside the session's use block, so the returned Single
 * holds plain objects and does not depend on the session after it closes.
 */
class StyleRepositoryImpl(
    private val realmProvider: RealmProvider,
) : SongRepository {

    /**
     * Unlike the deferred methods, this query runs when the method is called, not when the Single
     * is subscribed. Only records whose isFavorite flag is true are returned.
     */
    override fun getAllSongs(): Single<List<Style>> =
        realmProvider.openSession().use { realm ->
            val results = realm.query(CNPStyleModel::class.java)
                .equalTo("isFavorite", true)
                .findAll()
            Single.just(results.map(::toStyle))
        }

    override fun getSongById(styleId: Long): Single<Optional<Style>> =
        Single.defer { findById(styleId) }

    /**
     * Matching is case-insensitive substring search over titles and both category names in all
     * three languages.
     */
    override fun getSongByName(searchText: String): Single<List<Style>> {
        // Blank input returns an empty list without opening a session.
        if (searchText.isBlank()) return Single.just(emptyList())

        // Splitting on single spaces yields empty words for repeated spaces, for example "jazz
        // pop" gives "jazz", "", "pop"; the loop skips the empty ones.
        val words = searchText.split(" ")
        return realmProvider.openSession().use { realm ->
            var results = realm.query(CNPStyleModel::class.java).findAll()
            // Each word narrows down the results matched by the previous words
            for (word in words) {
                if (word.isBlank()) continue
                // Within one word the nine fields are ORed, and each pass filters the previous
                // results, so "jazz pop" keeps only styles where "jazz" appears in some field and
                // "pop" also appears in some field.
                results = results.where()
                    .contains("title_en", word, Case.INSENSITIVE)
                    .or()
                    .contains("title_jp", word, Case.INSENSITIVE)
                    .or()
                    .contains("title_cn", word, Case.INSENSITIVE)
                    .or()
                    .contains("category1_en", word, Case.INSENSITIVE)
                    .or()
                    .contains("category1_jp", word, Case.INSENSITIVE)
                    .or()
                    .contains("category1_cn", word, Case.INSENSITIVE)
                    .or()
                    .contains("category2_en", word, Case.INSENSITIVE)
                    .or()
                    .contains("category2_jp", word, Case.INSENSITIVE)
                    .or()
                    .contains("category2_cn", word, Case.INSENSITIVE)
                    .findAll()
            }
            // If every word was blank, results is still the unfiltered query, so every style is
            // returned.
            Single.just(results.map(::toStyle))
        }
    }

    /**
     * The list comes from findByMainCategory; an unknown category produces an error Single rather
     * than an empty list.
     */
    override fun deleteSong(mainCategoryId: String): Single<List<Style>> =
        Single.defer { findByMainCategory(mainCategoryId) }

    /**
     * Resolves the instrument to a style id through toInstrumentId and loads that style; an
     * unmapped instrument gives an empty Optional.
     */
    override fun saveSong(instrumentType: InstrumentType): Single<Optional<Style>> =
        Single.defer { findByInstrumentType(instrumentType) }

    override fun renameSong(mainCategoryId: String, subCategoryId: String): Single<List<Style>> =
        Single.defer { findByCategories(mainCategoryId, subCategoryId) }

    override fun findSong(path: String): Single<Optional<Style>> =
        Single.defer { findByPath(path) }

    /**
     * Completable.defer turns the exception thrown inside updateFavorite into an error signal for
     * the subscriber.
     */
    override fun setFavorite(styleId: Long, isFavorite: Boolean): Completable =
        Completable.defer { updateFavorite(styleId, isFavorite) }

    override fun deleteSongs(globalIds: List<Number>): Single<List<Style>> =
        Single.defer { findByGlobalIds(globalIds) }

    private fun findById(styleId: Long): Single<Optional<Style>> = realmProvider.openSession().use { realm ->
        val result = realm.query(CNPStyleModel::class.java)
            .equalTo("id", styleId)
            .findFirst()

        // A missing id is not an error here: the caller receives an empty Optional.
        if (result == null) return@use Single.just(Optional.empty())

        Single.just(Optional.of(toStyle(result)))
    }

    /**
     * Both category ids must match; the style list therefore comes from a single main and sub
     * category pair.
     */
    private fun findByCategories(categoryId: String, subCategoryId: String): Single<List<Style>> =
        realmProvider.openSession().use { realm ->
            val styleList = realm.query(CNPStyleModel::class.java)
                .equalTo("category1_id", categoryId)
                .equalTo("category2_id", subCategoryId)
                .findAll()

            // Zero matches produce an error Single, so subscribers never see an empty list from
            // this lookup.
            if (styleList.size <= 0) return@use Single.error(LogicErrors.createLogicError("指定された subCategoryId の Style はありません"))

            val list = styleList.map { toStyle(it) }

            Single.just(list)
        }

    /**
     * One query per id; mapNotNull drops ids with no record and keeps the input order, so [5, 99,
     * 5] with 99 absent yields the style for 5 twice.
     */
    private fun findByGlobalIds(globalIds: List<Number>): Single<List<Style>> =
        realmProvider.openSession().use { realm ->
            val styleList = globalIds.mapNotNull { globalId ->
                realm.query(CNPStyleModel::class.java)
                    .equalTo("gid", globalId.toLong())
                    .findFirst()
            }

            Single.just(styleList.map { toStyle(it) })
        }

    /**
     * For example, Csp170 maps to 1, so the style with id 1 is loaded through getSongById.
     */
    private fun findByInstrumentType(instrumentType: InstrumentType): Single<Optional<Style>> {
        val instrumentId = toInstrumentId(instrumentType)
        return instrumentId?.let { getSongById(it) } ?: Single.just(Optional.empty())
    }

    private fun findByMainCategory(categoryId: String): Single<List<Style>> =
        realmProvider.openSession().use { realm ->
            val styleList = realm.query(CNPStyleModel::class.java)
                .equalTo("category1_id", categoryId)
                .findAll()

            // As in findByCategories, an empty match is reported as an error rather than an empty
            // list.
            if (styleList.size <= 0) return@use Single.error(LogicErrors.createLogicError("指定された mainCategoryId の Style はありません"))

            Single.just(styleList.map { toStyle(it) })
        }

    private fun findByPath(path: String): Single<Optional<Style>> = realmProvider.openSession().use { realm ->
        val styleList = realm.query(CNPStyleModel::class.java)
            .equalTo("path", path)
            .findAll()

        // When several records share the path, only the first result is used.
        if (styleList.size <= 0) return@use Single.just(Optional.empty())

        val style = Optional.of(toStyle(styleList[0]))

        Single.just(style)
    }

    private fun applyFavorite(
        style: CNPStyleModel,
        isFavorite: Boolean,
        realm: Realm,
    ) {
        style.isFavorite = isFavorite
    }

    /**
     * Looks up the record, then changes its isFavorite flag inside a write transaction; writes to
     * a managed Realm object must happen inside a transaction.
     */
    private fun updateFavorite(
        styleId: Long,
        isFavorite: Boolean,
    ): Completable = realmProvider.openSession().use { realm ->
        val result = realm.query(CNPStyleModel::class.java)
            .equalTo("id", styleId)
            .findFirst()

        // An unknown id completes with an error and opens no transaction.
        if (result == null) return@use Completable.error(LogicErrors.createLogicError("指定された ID の Style はありません"))

        try {
            realm.executeTransaction { tx ->
                applyFavorite(result, isFavorite, tx)
            }
        } catch (e: Throwable) {
            // Any failure during the transaction is replaced by CoreError.FailedToWriteRealm, so
            // the original cause is not passed on.
            throw CoreError.FailedToWriteRealm
        }
        Completable.complete()
    }

    /**
     * Returns a style id for three groups of Csp instruments; every other type, including
     * unrecognized ones and the else branch, yields null, which findByInstrumentType turns into an
     * empty Optional.
     */
    fun toInstrumentId(instrumentType: InstrumentType): Long? =
        when (instrumentType) {
            InstrumentType.CspP -> 0
            InstrumentType.Csp150, InstrumentType.Csp170 -> 1
            InstrumentType.Csp295Gp, InstrumentType.Csp295, InstrumentType.Csp275, InstrumentType.Csp255 -> 19

            InstrumentType.Cvp909Gp,
            InstrumentType.Cvp809Gp,
            InstrumentType.Cvp809,
            InstrumentType.Cvp805,
            InstrumentType.Cvp905,
            InstrumentType.Cvp909,
            InstrumentType.S21SilentTa3Up,
            InstrumentType.S21SilentTc3Up,
                -> null

            InstrumentType.P125a,
            InstrumentType.Nu1xa,
            InstrumentType.P525,
            InstrumentType.Np35,
            InstrumentType.Np15,
            InstrumentType.Clp825,
            InstrumentType.Clp835,
            InstrumentType.Clp845,
            InstrumentType.Clp865Gp,
            InstrumentType.Clp875,
            InstrumentType.Clp885,
            InstrumentType.Clp895Gp,
            InstrumentType.Sclp8350,
            InstrumentType.Sclp8450,
            is InstrumentType.UnrecognizedInstrumentType,
            InstrumentType.Standalone,
                -> null

            else -> null
        }


    /**
     * Builds the per-part defaults for one section: every keyboard part is switched on, while
     * volume, pan and reverb depth are filled only for the eight style parts. Parts outside those
     * eight have no entry in those three maps. Each mixer value is widened to Long.
     */
    fun toMixerSettings(mixer: CNPStyleMixerModel): StyleSectionDefaults {
        // Local helper that keys a map by every part listed in KeyboardPart.Parts.allParts(), with
        // the value taken from init.
        fun partMapOf(init: (KeyboardPart) -> Boolean): Map<KeyboardPart, Boolean> {
            return KeyboardPart.Parts.allParts().associateWith(init)
        }

        val isOnMap = partMapOf { true }.toMutableMap()
        val volumeMap = mutableMapOf<KeyboardPart, Long>(
            KeyboardPart.StyleRhythm1 to mixer.volumeStyRhythm1.toLong(),
            KeyboardPart.StyleRhythm2 to mixer.volumeStyRhythm2.toLong(),
            KeyboardPart.StyleBass to mixer.volumeStyBass.toLong(),
            KeyboardPart.StyleChord1 to mixer.volumeStyChord1.toLong(),
            KeyboardPart.StyleChord2 to mixer.volumeStyChord2.toLong(),
            KeyboardPart.StylePad to mixer.volumeStyPad.toLong(),
            KeyboardPart.StylePhrase1 to mixer.volumeStyPhrase1.toLong(),
            KeyboardPart.StylePhrase2 to mixer.volumeStyPhrase2.toLong(),
        )
        val panMap = mutableMapOf<KeyboardPart, Long>(
            KeyboardPart.StyleRhythm1 to mixer.panStyRhythm1.toLong(),
            KeyboardPart.StyleRhythm2 to mixer.panStyRhythm2.toLong(),
            KeyboardPart.StyleBass to mixer.panStyBass.toLong(),
            KeyboardPart.StyleChord1 to mixer.panStyChord1.toLong(),
            KeyboardPart.StyleChord2 to mixer.panStyChord2.toLong(),
            KeyboardPart.StylePad to mixer.panStyPad.toLong(),
            KeyboardPart.StylePhrase1 to mixer.panStyPhrase1.toLong(),
            KeyboardPart.StylePhrase2 to mixer.panStyPhrase2.toLong(),
        )
        val reverbMap = mutableMapOf<KeyboardPart, Long>(
            KeyboardPart.StyleRhythm1 to mixer.revDepthStyRhythm1.toLong(),
            KeyboardPart.StyleRhythm2 to mixer.revDepthStyRhythm2.toLong(),
            KeyboardPart.StyleBass to mixer.revDepthStyBass.toLong(),
            KeyboardPart.StyleChord1 to mixer.revDepthStyChord1.toLong(),
            KeyboardPart.StyleChord2 to mixer.revDepthStyChord2.toLong(),
            KeyboardPart.StylePad to mixer.revDepthStyPad.toLong(),
            KeyboardPart.StylePhrase1 to mixer.revDepthStyPhrase1.toLong(),
            KeyboardPart.StylePhrase2 to mixer.revDepthStyPhrase2.toLong(),
        )

        return StyleSectionDefaults(
            isOnMap,
            volumeMap,
            panMap,
            reverbMap,
        )
    }

    /**
     * Converts a database record into a Style. Each required field is checked through
     * Preconditions.check, and the elvis fallbacks then supply an empty mixer or an empty string
     * for any field that is still null. The four stored mixer records become the defaults for
     * sections MainA to MainD.
     */
    fun toStyle(entity: CNPStyleModel): Style {
        Preconditions.check(entity.paramsSecA != null, "想定外@Repository")
        Preconditions.check(entity.paramsSecB != null, "想定外@Repository")
        Preconditions.check(entity.paramsSecC != null, "想定外@Repository")
        Preconditions.check(entity.paramsSecD != null, "想定外@Repository")

        val paramsSecA = entity.paramsSecA ?: CNPStyleMixerModel()
        val paramsSecB = entity.paramsSecB ?: CNPStyleMixerModel()
        val paramsSecC = entity.paramsSecC ?: CNPStyleMixerModel()
        val paramsSecD = entity.paramsSecD ?: CNPStyleMixerModel()

        val mixerMap = mutableMapOf<SongSection, StyleSectionDefaults>(
            SongSection.MainA to toMixerSettings(paramsSecA),
            SongSection.MainB to toMixerSettings(paramsSecB),
            SongSection.MainC to toMixerSettings(paramsSecC),
            SongSection.MainD to toMixerSettings(paramsSecD),
        )

        // Zero counts as unset: a record with default_bpm 0 gets 120. Each time signature term
        // falls back to 4 on its own, so numerator 3 with denominator 0 becomes 3/4.
        val bpm = if (entity.default_bpm != 0) entity.default_bpm else 120
        val beatNumerator = if (entity.default_ts_n != 0) entity.default_ts_n else 4
        val beatDenominator = if (entity.default_ts_d != 0) entity.default_ts_d else 4

        Preconditions.check(entity.path != null, "想定外@Repository")
        Preconditions.check(entity.title_en != null, "想定外@Repository")
        Preconditions.check(entity.title_jp != null, "想定外@Repository")
        Preconditions.check(entity.title_cn != null, "想定外@Repository")
        Preconditions.check(entity.category1_id != null, "想定外@Repository")
        Preconditions.check(entity.category2_id != null, "想定外@Repository")
        Preconditions.check(entity.category2_en != null, "想定外@Repository")
        Preconditions.check(entity.category2_jp != null, "想定外@Repository")
        Preconditions.check(entity.category2_cn != null, "想定外@Repository")
        Preconditions.check(entity.iconID != null, "想定外@Repository")
        Preconditions.check(entity.type != null, "想定外@Repository")

        // Titles and subcategory names are keyed by language. The main category contributes only
        // its id.
        return Style.create(
            id = entity.id.toLong(),
            path = entity.path ?: "",
            titles =
                mutableMapOf(
                    Language.English to (entity.title_en ?: ""),
                    Language.Japanese to (entity.title_jp ?: ""),
                    Language.Chinese to (entity.title_cn ?: ""),
                ),
            sectionDefaultValues = mixerMap,
            defaultBPM = bpm.toLong(),
            mainCategoryId = entity.category1_id ?: "",
            subCategoryId = entity.category2_id ?: "",
            subCategories =
                mutableMapOf(
                    Language.English to (entity.category2_en ?: ""),
                    Language.Japanese to (entity.category2_jp ?: ""),
                    Language.Chinese to (entity.category2_cn ?: ""),
                ),
            iconId = entity.iconID ?: "",
            timeSignature = TimeSignature(beatNumerator.toLong(), beatDenominator.toLong()),
            favorite = entity.isFavorite,
            typeName = entity.type ?: "",
        )
    }
}
