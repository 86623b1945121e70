package app.repository

import app.crypto2.FileSystem
import app.demo4.DemoImageType
import app.demo4.DemoItem
import app.model3.InstrumentType
import app.player.RemoteSourceFactory
import app.state.TextLocale
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.repository.DemoObject
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The demo videos' list: the instrument model's demo lists (the server's and the one in the local
 * demo folder) are brought into the database, and the demos stored there are handed out as the
 * demo screen's items.
 */
class DemoRepositoryImpl(
    private val fileSystem: FileSystem,
    private val realmProvider: RealmProvider,
    private val demoExporter: DemoExporter,
    private val remoteDemoListGetter: DemoListGetter,
    private val localDemoListGetter: DemoListGetter,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
    private val demoPathProvider: DemoUriResolver,
) : RemoteSourceFactory {
    /**
     * Reads the model's demo lists and brings the stored demos of each (the server's, the local
     * ones) in line with it; the result is the ids added, removed and changed. A model with no
     * demo list fails.
     */
    override fun createFromUrl(type: InstrumentType): Single<List<String?>> =
        remoteDemoListGetter.get(type).zipWith(localDemoListGetter.get(type)) { remote, local ->
            @Suppress("UNCHECKED_CAST")
            (demoExporter.export(remote, false) as List<String?>) + (demoExporter.export(local, true) as List<String?>)
        }.subscribeOn(processScheduler).observeOn(notifyScheduler)

    /** Whether the demo's video is on the device (a local demo, or one already downloaded). */
    override fun createFromPath(path: String): Single<Boolean> = Single.defer {
        realmProvider.openSession().use { realm ->
            val demoObject = realm.query(DemoObject::class.java).equalTo("id", path).findFirst()
                ?: return@use Single.error<Boolean>(CoreError.NotExistInDatabase)
            val video = demoPathProvider.resolve(demoObject, DemoImageType.Video)
            Single.just(demoObject.getFromLocal() || (video != null && fileSystem.exists(video)))
        }
    }.subscribeOn(processScheduler).observeOn(notifyScheduler)

    /**
     * The stored demos offered in the region (`url`: a demo whose region is empty is offered
     * everywhere), with the titles in Japanese for the localized text, else in English.
     */
    override fun createWithConfig(url: String, config: TextLocale): Single<List<DemoItem>> = Single.fromCallable {
        realmProvider.openSession().use { realm ->
            realm.copyFromRealm(realm.query(DemoObject::class.java).findAll())
                .filter { demo ->
                    val regions = (demo.getRegion() ?: "").split(",").map { it.trim() }
                    (regions.size == 1 && (regions[0] == "" || regions[0] == "null")) || regions.contains(url)
                }
                .map { demo ->
                    val localized = config == TextLocale.Localized
                    DemoItem(
                        demo.getId() ?: "",
                        (if (localized) demo.getTitleJapanese() else demo.getTitleEnglish()) ?: "",
                        (if (localized) demo.getSubTitleJapanese() else demo.getSubTitleEnglish()) ?: "",
                    ).also { item ->
                        item.thumbnailUri = demoPathProvider.resolve(demo, DemoImageType.Thumbnail)?.takeIf { fileSystem.exists(it) }
                        item.videoUri = demoPathProvider.resolve(demo, DemoImageType.Video)?.takeIf { fileSystem.exists(it) }
                    }
                }
        }
    }.subscribeOn(processScheduler).observeOn(notifyScheduler)
}
