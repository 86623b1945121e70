/*
 * Exposes demo records through RxJava types and fetches demo movie or MIDI files by blocking on an
 * asynchronous content manager. getAll defers to DemoListSupplier, and the local and remote
 * variants map its list through LocalDemoFilter or NonLocalDemoFilter. Saves and removals go to
 * subscriber classes that are handed this repository. getDemoContent turns DemoContentManager's
 * callback into a synchronous return, and toDemo maps a stored CNPDemoDataModel to a Demo.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.RealmObject

import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianist.model.global.configtables.DemoDataFileType
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianist.model.global.extensions.splitRegions
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPDemoDataModel
import jp.co.dalratix.smartpianist.model.managers.managedemodata.DemoContentManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm.RealmProvider
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoRepository
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoRepositoryError
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoPlayDevice
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoPriority

class DemoRepositoryImpl(val realmProvider: RealmProvider): DemoRepository {

    override fun getAll(): Single<List<Demo>> {
        // Single.defer calls the supplier on each subscribe, so the list is built at subscription
        // time, not when getAll is called.
        return Single.defer(DemoListSupplier(this))
    }

    override fun addOrUpdate(demo: Demo): Completable {
        return Completable.create(DemoSaveSubscriber(this, demo))
    }

    override fun getLocalDemos(): Single<List<Demo>> {
        return getAll().map(LocalDemoFilter)
    }

    override fun getRemoteDemos(): Single<List<Demo>> {
        return getAll().map(NonLocalDemoFilter)
    }

    override fun remove(demo: Demo): Completable {
        // DemoUpdateSubscriber takes the demo first and the repository second, the reverse of
        // DemoSaveSubscriber.
        return Completable.create(DemoUpdateSubscriber(demo, this))
    }

    /**
     * Blocks until the movie fetch settles; a successful fetch that yields no String path still
     * throws downloadFailed here.
     */
    override fun downloadFile(id: String): String {
        return this.getDemoContent(id, DemoDataFileType.movie) ?:
            throw DemoRepositoryError.downloadFailed
    }

    /**
     * Unlike downloadFile, a success without a String path returns null, but a failed fetch still
     * throws from getDemoContent.
     */
    override fun findFile(id: String): String? {
        return this.getDemoContent(id, DemoDataFileType.midi)
    }

    fun getDemoContent(id: String, type: DemoDataFileType): String? {
        // Starts with zero permits, so acquire below waits for the callback's release.
        val semaphore = Semaphore(0)
        // Written inside the callback and read after acquire; the semaphore's release-acquire
        // pairing makes those writes visible to this thread.
        var isSuccess = false
        var filePath: String? = null

        // Only done and error release the semaphore; any other state leaves the caller waiting.
        DemoContentManager.fetchDemoContent(id, type) { _, state, result ->
            when (state) {
                SendParamState.done -> {
                    (result as? String)?.also { filePath = it }
                    // Success is recorded even when result is not a String, leaving filePath null.
                    isSuccess = true
                    semaphore.release()
                }
                SendParamState.error -> {
                    semaphore.release()
                }
                else -> {}
            }
        }

        // Waits with no timeout until a done or error state arrives.
        semaphore.acquire()
        if (!isSuccess) {
            throw DemoRepositoryError.downloadFailed
        }
        return filePath

    }

    fun toDemo(realmObject: RealmObject?): Demo? {
        // A null input returns null; a non-null object of another type throws ClassCastException
        // from the cast.
        val dataModel = realmObject as CNPDemoDataModel? ?: return null
        // Empty stored paths mean no file and map to null, as do the MIDI and thumbnail paths
        // below.
        val movieFilePath = if (dataModel.movieFile == "") null else dataModel.movieFile
        val midiFilePath = if (dataModel.midiFile == "") null else dataModel.midiFile
        val thumbNailPath = if (dataModel.thumbFile == "") null else dataModel.thumbFile

        val priority: DemoPriority = DemoPriority.fromString(dataModel.priority)
        // A stored value like "JP,US" splits into separate region entries.
        val region = dataModel.region.splitRegions(",")
        val device: DemoPlayDevice = DemoPlayDevice.fromString(dataModel.device)
        // The pair is always (0, 0); the stored updatedDate is passed separately below and must be
        // non-null.
        val updatedDate = Pair(0, 0)

        return Demo(
            dataModel.id,
            movieFilePath,
            midiFilePath,
            thumbNailPath,
            dataModel.title_en,
            dataModel.title_jp,
            dataModel.subtitle_en,
            dataModel.subtitle_jp,
            priority,
            region,
            device,
            updatedDate,
            dataModel.duration,
            dataModel.updatedDate!!,
            dataModel.movieDLDate,
            dataModel.midiDLDate,
            dataModel.thumbDLDate,
            dataModel.fromLocal)
    }
}
