/*
 * Rebuilds the repository's local demos. The current local entries are removed, then a fresh local
 * search runs and its results are added.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoRepository
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.SearchLocalDemo

internal class UpdateDemoRepositoryForLocalUCImpl(
    private val repository: DemoRepository,
    private val searchLocalDemo: SearchLocalDemo
) : UpdateDemoRepositoryForLocalUC {

    override fun updateLocalDemos(): Completable {
        // The removal finishes before the search starts, and a failure at any step skips the steps
        // after it.
        return repository.getLocalDemos()
            .flatMapCompletable { localDemos -> repository.remove(localDemos) }
            .andThen(searchLocalDemo.searchLocalDemos())
            .flatMapCompletable { repository.add(it) }
    }
}
