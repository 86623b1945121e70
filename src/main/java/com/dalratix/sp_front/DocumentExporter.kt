/*
 * Exports local files by opening a system chooser that offers either a multi-file send or a
 * document-tree picker, then copies the files into the tree the user picks. export turns each file
 * path into a FileProvider content URI and stores it in pendingUris. It keeps the Single's emitter
 * in observer and launches the chooser. exportToDirectory must come after export: it copies
 * pendingUris one by one, collecting destination URIs in exportedUris. succeedExport or failExport
 * then completes the stored emitter and clears all shared state. While one export is running, a
 * new one fails with AlreadyExporting.
 */
package com.dalratix.sp_front

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.assets.AssetCopier
import export.ExportSource
import app.platform.FileType
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import androidx.documentfile.provider.DocumentFile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter

class DocumentExporter (
    private var rootVC: Activity,
    private val notifyScheduler: Scheduler,
    private val context: Context = SmartPianistApplication.instance.applicationContext,
    private val resolver: ContentResolver = SmartPianistApplication.instance.contentResolver)
: ExportSource {

    /**
     * Emitter of the Single from export, kept so that exportToDirectory can finish it later; it is
     * nulled after finishing, so it fires at most once.
     */
    private var observer: SingleEmitter<List<Uri>>? = null
    /**
     * Blocks overlapping exports; doFinally sets it back to false when the Single ends or is
     * disposed.
     */
    private var exporting: Boolean = false
    private var pendingUris: List<Uri> = emptyList()
    /**
     * Destination URIs of copies that are done so far, reported on success.
     */
    private var exportedUris: MutableList<Uri> = mutableListOf()

    /**
     * 外部ファイル送信のダイアログを起動して、エクスポート先を選択させる
     */
    override fun export(urls: List<Uri>, mimeType: FileType): Single<List<Uri>> {
        // Single.create runs this body only on subscription, so nothing is launched until someone
        // subscribes.
        return Single.create<List<Uri>> { observer ->
            if (this.exporting) {
                observer.onError(StorageFileExporterError.AlreadyExporting)
                return@create
            }

            this.exporting = true
            this.observer = observer
            // Each url needs a non-null path inside a directory shared by the ".provider"
            // FileProvider authority, or the mapping throws.
            this.pendingUris = urls.map { url ->
                val docFile = File(url.path!!)
                return@map FileProvider.getUriForFile(
                    SmartPianistApplication.instance.applicationContext,
                    SmartPianistApplication.instance.applicationContext.packageName + ".provider",
                    docFile
                )
            }
            // putParcelableArrayListExtra requires an ArrayList, so the list is copied into one.
            val uriArray = ArrayList<Uri>()
            uriArray.addAll(this.pendingUris)


            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArray)
                type = mimeType.mimeType
            }

            val saveIntent: Intent = Intent().apply {
                action = Intent.ACTION_OPEN_DOCUMENT_TREE
            }

            // The chooser has no title; the tree picker is added as an extra initial choice next
            // to the send targets.
            val shareIntent = Intent.createChooser(sendIntent, null)
            shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(saveIntent))

            // 1002: リクエストコード（エクスポート先の選択）
            this.rootVC.startActivityForResult(shareIntent, 1002)
        }
            .doFinally { this.exporting = false }
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(notifyScheduler)
    }

    /**
     * 指定ディレクトリを選択させて、ファイルをエクスポートする
     * @param destination 出力先ディレクトリ
     */
    fun exportToDirectory(destination: Uri) {
        // A null tree and a non-directory tree fail the pending export with the same error.
        DocumentFile.fromTreeUri(context, destination)?.let { destDocument ->
            if (destDocument.isDirectory) {
                // On completion the whole exportedUris list is delivered.
                this.exportFile(destDocument).subscribe({ this.succeedExport(this.exportedUris) }, this::failExport)
            }else{
                this.failExport(AssertionError("ディレクトリではありません"))
            }
        }?: this.failExport(AssertionError("ディレクトリではありません"))
    }

    /**
     * Reports the error and then resets state, so that a later export starts empty.
     */
    private fun failExport(error: Throwable) {
        this.observer?.onError(error)
        this.observer = null
        this.pendingUris = emptyList()
        this.exportedUris = mutableListOf()
    }

    private fun succeedExport(urls: List<Uri>) {
        this.observer?.onSuccess(urls)
        this.observer = null
        this.pendingUris = emptyList()
        this.exportedUris = mutableListOf()
    }

    /**
     *
     * @param destination 出力先ディレクトリ
     */
    private fun exportFile(destination: DocumentFile): Completable {
        // concatMapCompletable copies one file at a time in list order and stops at the first
        // failure; files already copied stay in place.
        return Observable.fromIterable(this.pendingUris).concatMapCompletable { sourceUri ->
            val sourceFileName = sourceUri.path!!.split(File.separator).last()
            if (destination.findFile(sourceFileName) == null) {
                // 対象名のファイルが存在しない場合、一発でコピーする
                this.createCopyCompletable(sourceUri, sourceFileName, destination)
            } else {
                // 対象名のファイルが存在する場合（上書き）、1度ダミーファイルを作り開き直す必要があるため手間
                this.createCopyViaTempCompletable(sourceUri, sourceFileName, destination)
            }
        }
    }

    /**
     * defer runs the copy at subscription, and any exception becomes a failed Completable with an
     * AssertionError.
     */
    private fun createCopyCompletable(sourceUri: Uri, sourceFileName: String, destination: DocumentFile): Completable {
        return Completable.defer {
            try {
                // A null result from createFile fails at the !! and is reported through the catch.
                val destFile = destination.createFile("application/octet-stream", sourceFileName)
                val outputStream = resolver.openOutputStream(destFile!!.uri)
                val inputStream = resolver.openInputStream(sourceUri)
                // use closes both streams even if the copy throws.
                outputStream.use { outStream ->
                    inputStream.use { inStream ->
                        copyFileBody(inStream!!, outStream!!)
                    }
                }
                // Recorded only after both streams have closed without error.
                this.exportedUris.add(destFile.uri)
            } catch (throwable: Throwable){
                return@defer Completable.error(AssertionError("ファイルのコピーに失敗しました。 : $throwable"))
            }
           return@defer Completable.complete()
        }
    }

    /**
     * Writes to a temporary "sp_temp" file first, so the existing file is deleted only after the
     * new content is fully written.
     */
    private fun createCopyViaTempCompletable(sourceUri: Uri, sourceFileName: String, destination: DocumentFile): Completable {
        return Completable.defer {
            var destFile: DocumentFile? = null
            try {
                destFile = destination.createFile("application/octet-stream", "sp_temp")
                val outputStream = resolver.openOutputStream(destFile!!.uri)
                val inputStream = resolver.openInputStream(sourceUri)
                outputStream.use { outStream ->
                    inputStream.use { inStream ->
                        copyFileBody(inStream!!, outStream!!)
                    }
                }
                destination.findFile(sourceFileName)?.delete()
                // A failed rename is thrown so that the catch removes the temporary file.
                if (!destFile.renameTo(sourceFileName)) {
                    throw IllegalStateException("ファイル名の変更に失敗しました")
                }
                this.exportedUris.add(destFile.uri)
            } catch (throwable: Throwable) {
                // Removes the temporary file on any failure; it stays null if createFile itself
                // threw.
                destFile?.delete()
                return@defer Completable.error(AssertionError("ファイルのコピーに失敗しました。 : $throwable"))
            }
            return@defer Completable.complete()
        }
    }

    /**
     * ファイルのコピー本体
     */
    private fun copyFileBody(source: InputStream, destination: OutputStream) {
        // Copying from stream to stream is done by AssetCopier.
        AssetCopier.streams.copy(source, destination)
    }
}
