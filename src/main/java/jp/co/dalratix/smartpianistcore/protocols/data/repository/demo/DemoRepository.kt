package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

/**
 * Reads and writes the stored demos.
 */
interface DemoRepository {
    fun getAll(): Single<List<Demo>>
    fun addOrUpdate(demo: Demo) : Completable
    /**
     * Blocking call that can be interrupted. Failure is thrown, not returned.
     */
    @Throws(InterruptedException::class, DemoRepositoryError.downloadFailed::class)
    fun downloadFile(fileName: String): String
    /**
     * Also blocking. A null result is distinct from a thrown download failure.
     */
    @Throws(InterruptedException::class, DemoRepositoryError.downloadFailed::class)
    fun findFile(fileName: String): String?

    fun getLocalDemos(): Single<List<Demo>>
    fun getRemoteDemos(): Single<List<Demo>>
    fun remove(demo: Demo): Completable

    // The list forms the repository updates use.
    fun add(demos: List<Demo>): Completable = Completable.concat(demos.map { addOrUpdate(it) })
    fun remove(demos: List<Demo>): Completable = Completable.concat(demos.map { remove(it) })

    /** Puts the server's demos in place of the stored ones that came from the server. */
    fun replaceServerDemos(demos: List<Demo>): Completable =
        getRemoteDemos().flatMapCompletable { remove(it) }.andThen(add(demos))
}
