/*
 * Refreshes the demo list for an instrument. When the network is reachable, the repository first
 * updates its list, and any error there becomes FailedToDownloadDemoResource and ends the chain.
 * When the network is unreachable, that step is skipped. The list for the current locale is then
 * built and stored in AppStore, and each demo's thumbnail is downloaded in turn. Each thumbnail
 * download passes through ignoreError on its own, so the result of one does not decide whether the
 * next runs.
 */
package app.demo2

import app.demo4.DemoImageType
import app.demo4.DemoItem
import app.di.InjectorHolder
import app.holder.swallowErrors as ignoreError
import app.holder.replaceError
import app.locale.LocaleProvider
import app.locale.LocaleProviderImpl
import jp.co.dalratix.smartpianistcore.protocols.NetworkReachability
import app.model3.InstrumentType
import app.player.MediaSourceFactory
import app.player.RemoteSourceFactory
import app.rx.enhanceCompletable
import app.state.Language
import app.state.TextLocale
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.findIndex
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class DemoListUpdaterImpl(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val demoRepo: RemoteSourceFactory = InjectorHolder.injector.demoRepo(),
    val currentLocaleProvider: LocaleProvider = LocaleProviderImpl(),
    val networkReachability: NetworkReachability = InjectorHolder.injector.networkReachability(),
    val demoFileDownloader: MediaSourceFactory = InjectorHolder.injector.demoFileDownloader()
) : DemoListUpdater {
    /**
     * An unreachable network skips only the update step, and the fetch still runs, so the store is
     * filled from what the repository returns without a fresh update.
     */
    override fun update(instrumentType: InstrumentType): Completable {
        return networkReachability.isReachable()
            .flatMapCompletable { isReachable ->
                if (isReachable)
                    updateDemoListDeferred(instrumentType)
                else Completable.complete()
            }
            .andThen(fetchDemoListDeferred())
            .enhanceCompletable("UpdateDemoListSSImpl update")
    }

    private fun updateDemoListDeferred(instrumentType: InstrumentType) =
        Completable.defer { updateDemoList(instrumentType) }

    private fun updateDemoList(instrumentType: InstrumentType): Completable {
        return demoRepo.updateList(instrumentType)
            .ignoreElement()
            .replaceError(CoreError.FailedToDownloadDemoResource)
    }

    /**
     * Deferred so the language and locale are read when the fetch is subscribed, after the update
     * step has finished, not when update() is called.
     */
    private fun fetchDemoListDeferred() = Completable.defer { fetchDemoList() }

    private fun fetchDemoList(): Completable {
        // AppStore の value を取得して言語設定を取り出す。
        // テキストロケールを判断し、現在のロケールと一緒に demoRepo に渡す。
        val currentLangType = store.state.utility.settings.language
        // Japanese selects Localized text, and any other language selects International.
        val textLocale = if (currentLangType == Language.Japanese)
            TextLocale.Localized else TextLocale.International

        // A null current locale is passed as an empty string.
        return demoRepo.createWithConfig(currentLocaleProvider.currentLocale ?: "", textLocale)
            // 取得したデモ一覧を AppStore に dispatch してからサムネイルをダウンロードする
            .flatMapCompletable {
                store.dispatchUpdate { appState -> appState.demo.demoList = it.toMutableList() }
                    .andThen(downloadThumbnails(it))
            }
    }

    private fun downloadThumbnails(list: List<DemoItem>): Completable {
        // concat subscribes to each download only after the previous one completes, so thumbnails
        // load one at a time in list order, and an empty list completes at once.
        return Completable.concat(list.map(::downloadThumbnail))
    }

    private fun downloadThumbnail(demo: DemoItem): Completable {
        return Completable.defer {
            downloadThumbnailFor(demo)
                // TODO これはこれであえて握りつぶさねばならんのか？
                .ignoreError()
        }
    }

    private fun downloadThumbnailFor(demo: DemoItem): Completable {
        return demoFileDownloader.createSource(demo.demoId, DemoImageType.Thumbnail)
            .flatMapCompletable {
                // The item is looked up again by demoId in the stored list. If no item with that
                // id is there, the update changes nothing.
                store.dispatchUpdate { appState ->
                    appState.demo.demoList.findIndex { it.demoId == demo.demoId }?.also { index ->
                        appState.demo.demoList[index].thumbnailUri = it
                    }
                }
            }
    }
}
