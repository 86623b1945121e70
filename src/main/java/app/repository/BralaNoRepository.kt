package app.repository

import app.audio.PresetBralaNoId
import app.crypto2.FileSystem
import app.resource.ResourceDirectory
import app.song.PresetBralaNo
import app.song.PresetBralaNoCategory
import app.source.SettingsWriter
import app.state.Language
import app.util.appendPath2
import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.osutility.OsFileStorage
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The preset PDF (BralaNo) songs the app holds in its BralaNo folder: one folder per category
 * (named by the category's resource path), and in it each song's score "<name>.pdf" with the SMF
 * "<name>.mid" that plays along and the bar information "<name>.json". A song's id is
 * "PresetPDF-<name>" and its title the name. The favourite flags are kept in the global backup
 * (bralaNoFavoriteDictionary, by id).
 */
class BralaNoRepository(
    private val globalBackupStore: SettingsWriter,
    private val resourceDirectory: ResourceDirectory,
    private val fileSystem: FileSystem = OsFileStorage(),
) : app.permission.BralaNoRepository {

    @Suppress("UNCHECKED_CAST")
    private val categories: List<PresetBralaNoCategory>
        get() = PdfCategoryProvider().get() as List<PresetBralaNoCategory>

    override fun songs(): Single<List<PresetBralaNo>> = Single.fromCallable {
        val favorites = globalBackupStore.settings.bralaNoFavoriteDictionary ?: emptyMap<String, Boolean>()
        categories.flatMap { category ->
            val folder = resourceDirectory.bralaNoDirectory.appendPath2(category.resourcePath)
            if (!fileSystem.exists(folder)) return@flatMap emptyList<PresetBralaNo>()
            fileSystem.listFiles(folder)
                .mapNotNull { it.lastPathSegment }
                .filter { it.endsWith(".pdf") }
                .sorted()
                .map { file ->
                    val name = file.removeSuffix(".pdf")
                    val id = PresetBralaNoId.parseExact(PREFIX + name)!!
                    PresetBralaNo(
                        id = id,
                        titles = mapOf(Language.English to name),
                        categoryID = category.id,
                        pdfURL = folder.appendPath2(file),
                        smfURL = folder.appendPath2("$name.mid"),
                        barInfoJsonURL = folder.appendPath2("$name.json"),
                        isFavorite = favorites[id.idString] ?: false,
                    )
                }
        }
    }

    override fun find(id: PresetBralaNoId): Single<PresetBralaNo> = songs().flatMap { songs ->
        songs.firstOrNull { it.id == id }?.let { Single.just(it) }
            ?: Single.error(LogicError.General("指定された ID の song はありません"))
    }

    override fun setFavorite(id: PresetBralaNoId, favorite: Boolean): Completable = Completable.defer {
        // Only this song's entry changes; the other stored flags are kept.
        val favorites = globalBackupStore.settings.bralaNoFavoriteDictionary ?: LinkedHashMap()
        favorites[id.idString] = favorite
        globalBackupStore.setOverrides(favorites)
    }

    private companion object {
        const val PREFIX = "PresetPDF-"
    }
}
