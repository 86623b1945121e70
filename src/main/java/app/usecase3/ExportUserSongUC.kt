/*
 * Exports the user songs ticked in the store's export checks to storage as audio files, then
 * leaves export mode. export() chains three steps, and each starts only after the previous one
 * completes: the device is marked busy, the checked songs are exported, and onEndExport clears
 * export mode and runs the group change. Checked keys whose song is missing or is not a user item
 * are dropped by findSongUri before the exporter is called.
 */
package app.usecase3

import android.net.Uri
import app.audio.SongRef
import app.di.injector
import app.platform.FileType
import app.rx.enhanceCompletable
import app.song.SongItem
import export.ExportSource
import app.store.AppStore
import app.store.updateRx
import io.reactivex.Completable

/**
 * === ExportUserSongUC ===
 * storeで選択された楽曲をエクスポートする．
 */
class ExportUserSongUC(
    private val store: AppStore = injector.appStore(),
    private val changeSongGroupUserSS: Beginner = injector.changeSongGroupUserSS(),
    private val storageFileExporter: ExportSource = injector.storageFileExporter(),
) : Refreshable {

    override fun export(): Completable {
        return store.updateRx {
            it.device.busy = true
        }
            .andThen(exportSongsDeferred())
            .andThen(onEndExport())
            .enhanceCompletable("ExportUserSongUC.export")
    }

    /**
     * Completable.defer reads the checks from the store at subscription time, which is after busy
     * has been set, not when export() builds the chain.
     */
    fun exportSongsDeferred(): Completable = Completable.defer {
        // Only entries whose value is true are kept. For example, {"a" to true, "b" to false}
        // leaves only "a".
        val exports: Map<String, Boolean> =
            store.current.song.exportChecks.filterValues { it }
        // mapNotNull drops keys that resolve to no URI, so this list can be shorter than the
        // checks or empty.
        val exportIds: List<Uri> = exports
            .mapNotNull { findSongUri(it.key) }
        // ignoreElement discards the exporter's emitted value, so only completion or an error
        // passes on to onEndExport.
        storageFileExporter.export(exportIds, FileType.Audio)
            .ignoreElement()
    }

    // 無い場合はnullを返す
    fun findSongUri(songKey: String): Uri? =
        when (val item = store.current.song.songItems.find { it.songRef == SongRef.parse(songKey) }) {
            is SongItem.UserAudio -> item.song.fileUri
            is SongItem.UserMIDI -> item.song.fileUri
            is SongItem.UserPDF -> item.song.pdfUri
            // ユーザ楽曲以外は対象外とする
            is SongItem.PresetMIDI,
            is SongItem.PresetPDF,
            is SongItem.DeviceAudio,
            is SongItem.DemoAudio,
            null -> null
        }

    /**
     * === 楽曲選択状態の変更処理 ===
     * エクスポート終了をトリガにした，選択状態の変更処理．
     */
    fun onEndExport(): Completable {
        // changeSongGroupUserSS.change() is subscribed only after this store update has completed.
        return store.updateRx {
            it.song.exportMode = false
        }
            .andThen(changeSongGroupUserSS.change())
    }
}
