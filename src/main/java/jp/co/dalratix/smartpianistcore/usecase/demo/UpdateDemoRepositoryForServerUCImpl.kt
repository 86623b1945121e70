/*
 * Replaces the repository's server demos with freshly downloaded ones. It checks reachability,
 * takes one AppState snapshot, downloads metadata, parses it and passes the result to
 * replaceServerDemos. Each step starts only after the previous one succeeds, and the first error
 * ends the Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.dalratix.smartpianistcore.protocols.NetworkReachability
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoMetaDownloader
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

internal class UpdateDemoRepositoryForServerUCImpl(
    private val networkReachability: NetworkReachability,
    private val repository: DemoRepository,
    private val appStateStore: Store<AppState>,
    private val downloader: DemoMetaDownloader
) : UpdateDemoRepositoryForServerUC {

    override fun updateServerDemos(): Completable {

        // The value handed to download is connectionState.instrumentType from the first AppState
        // emission.
        val latestRegion = appStateStore.observe()
            .map { it.connectionState.instrumentType }
            .take(1)
            .singleOrError()

        // When the network is unreachable, the chain fails with notConnectedToInternet before any
        // state read or download. UpdateDemoListUCImpl then skips its state update, and
        // MoveToDemoScreenForAutoStartUCImpl swallows that failure.
        return networkReachability.isReachable()
            // インターネットに接続されていなければエラーで終了
            .flatMap { reachable ->
                if (reachable) latestRegion
                else Single.error(UpdateDemoRepositoryForServerUCError.notConnectedToInternet)
            }
            .flatMap { region -> downloader.download(region) }
            .flatMap { metaData -> downloader.parse(metaData) }
            .flatMapCompletable { repository.replaceServerDemos(it) }
    }
}
