package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

/**
 * Reads and writes the stored demos.
 */
interface DemoRepository {
    fun getDemos(): Single<List<Demo>>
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
}
