package app.repository

import app.audio.PresetMidiSongId
import app.permission.PresetMIDIRepo
import app.song.PresetMIDISong
import app.song.PresetMIDISongMajorCategory
import app.song.PresetMIDISongMinorCategory
import app.song.RegionAvailability
import app.state.Language
import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.repository.realm.datamodel.CNPSongModel
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.RealmQuery
import io.realm.Sort
import java.util.Optional

/**
 * The preset MIDI songs as the instrument model's contents database holds them (CNPSongModel, in
 * the database's order), with the favourite flags kept there. A song's type tells where it is
 * offered: 0 anywhere, 1 overseas only, 2 Japan only, 3 China only (as Layer A's region filter
 * reads it). Its id is the database id after the "PresetMIDI-" prefix.
 */
class PresetSongRepository(private val realmProvider: RealmProvider) : PresetMIDIRepo {

    override fun getAll(): Single<List<PresetMIDISong>> = songs { it }

    override fun getByMajorCategory(majorCategory: PresetMIDISongMajorCategory): Single<List<PresetMIDISong>> =
        songs { it.equalTo("category1_id", majorCategory.id) }

    override fun getByMinorCategory(
        majorCategory: PresetMIDISongMajorCategory,
        minorCategory: PresetMIDISongMinorCategory
    ): Single<List<PresetMIDISong>> =
        songs { it.equalTo("category1_id", majorCategory.id).equalTo("category2_id", minorCategory.id) }

    /** Every space-separated word of the search text must stand in one of the song's titles (any case). */
    override fun search(searchText: String): Single<List<PresetMIDISong>> {
        val words = searchText.split(" ").filter { it.isNotBlank() }.map { it.lowercase() }
        if (words.isEmpty()) return Single.just(emptyList())
        return getAll().map { all ->
            all.filter { song -> words.all { word -> song.titles.values.any { it.lowercase().contains(word) } } }
        }
    }

    override fun findSong(id: PresetMidiSongId): Single<PresetMIDISong> =
        song { it.equalTo("id", id.idString.removePrefix(PREFIX)) }

    // A path the database doesn't hold gives an empty result: the instrument's song select reports such paths too
    override fun findSong(path: String): Single<Optional<PresetMIDISong>> = songs { it.equalTo("path_en", path) }.map { Optional.ofNullable(it.firstOrNull()) }

    override fun findJapaneseSong(path: String): Single<Optional<PresetMIDISong>> = songs { it.equalTo("path_jp", path) }.map { Optional.ofNullable(it.firstOrNull()) }

    override fun setFavorite(id: PresetMidiSongId, favorite: Boolean): Completable = Completable.defer {
        realmProvider.openSession().use { realm ->
            val model = realm.query(CNPSongModel::class.java).equalTo("id", id.idString.removePrefix(PREFIX)).findFirst()
                ?: return@defer Completable.error(LogicError.General("指定された ID の song はありません"))
            realm.addChangeListener { model.setFavorite(favorite) }
            Completable.complete()
        }
    }

    private fun songs(filter: (RealmQuery<CNPSongModel>) -> RealmQuery<CNPSongModel>): Single<List<PresetMIDISong>> =
        Single.fromCallable {
            realmProvider.openSession().use { realm ->
                realm.copyFromRealm(filter(realm.query(CNPSongModel::class.java)).sort("order", Sort.ASCENDING).findAll())
                    .map { it.toPresetMIDISong() }
            }
        }

    /** The first song the query finds; none is an error. */
    private fun song(filter: (RealmQuery<CNPSongModel>) -> RealmQuery<CNPSongModel>): Single<PresetMIDISong> =
        songs(filter).flatMap { found ->
            found.firstOrNull()?.let { Single.just(it) }
                ?: Single.error(LogicError.General("指定された song はありません"))
        }

    private fun CNPSongModel.toPresetMIDISong() = PresetMIDISong(
        id = PresetMidiSongId.parseOrThrow(PREFIX + id),
        titles = listOf(Language.English to title_en, Language.Japanese to title_jp, Language.Chinese to title_cn)
            .filter { it.first == Language.English || it.second.isNotEmpty() }.toMap(),
        majorCategoryID = category1_id,
        minorCategoryID = category2_id,
        instrumentPathEN = path_en,
        instrumentPathJP = path_jp,
        availableRegion = when (type) {
            1 -> RegionAvailability.OverseasOnly
            2 -> RegionAvailability.JapanOnly
            3 -> RegionAvailability.ChinaOnly
            else -> RegionAvailability.Anywhere
        },
        isFavorite = isFavorite,
    )

    private companion object {
        const val PREFIX = "PresetMIDI-"
    }
}
