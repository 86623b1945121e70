/*
 * Imports song files that the user picks from storage into the audio, MIDI and pdfRepository
 * stores through one RxJava chain. start() lets the user pick files, clears the failure list and
 * copies the picks into an "import" folder under the app files directory, unzipping archives
 * there. It saves the resulting URIs as pendingUris in songStore and then asks the user to
 * confirm. On confirmation, buildFinishImport goes through pendingUris one at a time: it renames
 * each file to its NFC form, routes it by extension to a resolver that may ask before overwriting
 * a song with the same name, then reloads the song group and lists any failed files. songStore
 * holds all the shared state, so copyImportFiles must write pendingUris before buildFinishImport
 * reads it.
 */
package app.usecase3

import android.net.Uri
import app.audio.UserAudioSongId
import app.audio.UserMidiSongId
import app.audio.UserBralaNoId
import app.backup.Communicator
import app.crypto2.CurrentTime
import app.crypto2.CurrentTimeImpl
import app.crypto2.FileSystem
import app.crypto2.ServiceRequest
import app.crypto2.parentDirectory
import app.di.InjectorHolder
import app.di.UuidMaker
import app.dialog.Confirmation
import app.dialog.ConfirmationResult
import app.dialog.TextFormatter
import app.holder.CompletableTasks
import app.permission.SongRepository
import app.permission.UserAudioRepo
import app.permission.UserMidiRepo
import app.model2.Progress
import app.model2.SimpleMessage
import app.message.ItemResolver
import app.model3.InstrumentType
import app.picker.StorageFilePicker
import app.rx.enhanceCompletable
import app.song.UserAudioSong
import app.song.UserMIDISong
import app.song.UserBralaNo
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.appendPath2
import app.util.getDecodedPath
import app.util.getExtension
import app.util.removeExtension
import com.dalratix.sp_front.SmartPianistApplication
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.osutility.UnzipError
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.File
import java.text.Normalizer

/**
 * Each collaborator defaults to the instance from InjectorHolder.injector, and clock defaults to a
 * new CurrentTimeImpl. localize is a function, so the formatter is fetched on every call instead
 * of being captured when the object is built.
 */
class SongImporter(

    private val songStore: AppStore = InjectorHolder.injector.appStore,

    private val songGroupService: Beginner = InjectorHolder.injector.changeSongGroupUserSS(),

    private val midiRepository: UserMidiRepo = InjectorHolder.injector.midiRepository,

    private val audioRepository: UserAudioRepo = InjectorHolder.injector.audioRepository,

    private val pdfRepository: SongRepository = InjectorHolder.injector.pdfRepository,

    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem,

    private val filePicker: StorageFilePicker = InjectorHolder.injector.filePicker,

    private val extensionFilter: StringChecker = InjectorHolder.injector.songFileExtensionFilter(),

    private val unzipper: ServiceRequest = InjectorHolder.injector.unzipper,

    private val clock: CurrentTime = CurrentTimeImpl(),

    private val uuidMaker: UuidMaker = InjectorHolder.injector.uuidMaker,

    private val communicator: Communicator = InjectorHolder.injector.communicator,

    private val localize: () -> TextFormatter = { InjectorHolder.injector.localize },

    private val showMessage: ItemResolver = InjectorHolder.injector.showMessage,

    ) : StartControl {

    // Builds the MIDI record for a file that is already at its repository URI: a new id from
    // uuidMaker, a name taken from the decoded path without its extension, the URI, the current
    // time, and two false flags.
    private fun midiImportRequest(uri: Uri) =
        UserMIDISong(UserMidiSongId.create(uuidMaker), uri.removeExtension().getDecodedPath(), uri, clock.now(), false, false)

    private fun pdfImportRequest(uri: Uri) = UserBralaNo(UserBralaNoId.create(uuidMaker), uri, clock.now(), false, null, null)

    // Because of defer, the contains check and any conflict dialog run only when concatMap reaches
    // this file, not when the whole chain is built.
    private fun deferAudioImport(uri: Uri) = Completable.defer { resolveAudioImport(uri) }

    // The audio repository gives the target URI for the decoded path. Completable.concat
    // subscribes to the move first and to saveSong second, so the record is saved only after the
    // move has completed.
    private fun importAudioFile(uri: Uri) = audioRepository.getSongUri(uri.getDecodedPath()).let { newUri ->
        Completable.concat(
            listOf(
                queueImportCopy(uri, newUri),
                audioRepository.saveSong(audioImportRequest(newUri))
            )
        )
    }

    private fun deferMidiImport(uri: Uri) = Completable.defer { resolveMidiImport(uri) }

    // Follows the same move-then-save order as importAudioFile, using the MIDI repository's
    // songUri with its second argument fixed to false.
    private fun importMidiFile(uri: Uri) = midiRepository.songUri(uri.getDecodedPath(), false).let { newUri ->
        Completable.concat(
            listOf(
                queueImportCopy(uri, newUri),
                midiRepository.addSong(midiImportRequest(newUri))
            )
        )
    }


    private fun deferPdfImport(uri: Uri) = Completable.defer { resolvePdfImport(uri) }

    private fun importPdfFile(uri: Uri) = pdfRepository.getSongUri(uri.getDecodedPath()).let { newUri ->
        Completable.concat(
            listOf(
                queueImportCopy(uri, newUri),
                pdfRepository.saveSong(pdfImportRequest(newUri))
            )
        )
    }

    // Defers importByFileType, so the NFC rename and the choice of importer happen only when the
    // sequence reaches this URI.
    private fun deferNfcImport(uri: Uri) = Completable.defer { importByFileType(uri) }
    // Deferred so that pendingUris is read from the store at subscription time, after
    // copyImportFiles has written it.
    private fun deferFinishImport() = Completable.defer { buildFinishImport() }

    // exists and delete run as soon as this is called, and the import helpers call it while they
    // build each file's chain. An existing target is removed before the move, and both branches
    // return the result of moveFile.
    private fun queueImportCopy(from: Uri, to: Uri) =
        if (fileSystem.exists(to)) {
            fileSystem.delete(to)
            fileSystem.moveFile(from, to)
        } else {
            fileSystem.moveFile(from, to)
        }

    // Deferred so that failedSongs is read only after every pending file has been handled.
    private fun deferFailedSongsMessage() = Completable.defer { buildFailedSongsMessage() }

    // Records the decoded path of a file with an unrecognised extension in failedSongs. The
    // returned Completable stands as that file's result in the import sequence.
    private fun addSongUrl(url: Uri) =
        songStore.dispatchUpdate { update -> update.song.failedSongs.addAll(kotlin.collections.listOf(url.getDecodedPath())) }

    override fun start(): Completable =
        songStore.dispatchUpdate { update -> update.device.isEnabled = true }
            .andThen(
                filePicker
                    .pickMultipleFiles()
                    .doOnSubscribe {
                        // Progress is reset to NONE when picking begins. markImportDone later sets
                        // PROCESSING whether the chain completes, fails or is disposed.
                        songStore.dispatch { update -> update.song.progress = Progress.NONE }
                    }
                    .doFinally(::markImportDone)
                    .flatMapCompletable { selectedUrls ->
                        if (selectedUrls.isEmpty()) {
                            // An empty selection ends the chain at once, with no copying and no
                            // dialog.
                            Completable.complete()
                        } else {
                            // Runs in order: clear the earlier failures, copy the files, then ask
                            // for confirmation. An error from copying stops the sequence before
                            // the dialog appears.
                            Completable.concat(
                                listOf(
                                    songStore.dispatchUpdate { update -> update.song.failedSongs = mutableListOf() },
                                    copyImportFiles(selectedUrls),
                                    importConfirmDialog().flatMapCompletable { choice ->
                                        when (choice) {
                                            ConfirmationResult.Confirmed -> deferFinishImport()
                                            // Declining leaves the copied files in the import
                                            // folder and pendingUris as it is.
                                            ConfirmationResult.Declined -> Completable.complete()
                                        }
                                    }
                                )
                            )
                        }
                    }
            ).enhanceCompletable("ImportUserSongUC.start")


    // Renames the file to its NFC-normalized name, going through a temporary name.
    private fun normalizeUriToNfc(uri: Uri): Uri {
        val path = uri.getDecodedPath()
        val nfcPath = Normalizer.normalize(path, Normalizer.Form.NFC)
        // A name written in decomposed form, such as e followed by a combining acute accent,
        // differs from its NFC form, a single é, so the file is renamed. A name already in NFC is
        // returned unchanged.
        if (path != nfcPath) {
            val parentDir = uri.parentDirectory()
            val temporaryPath = parentDir.appendPath2("temp_file")
            val nfcUri = parentDir.appendPath2(nfcPath)
            // If the first rename fails, nothing has moved and the file is imported under its
            // original URI.
            if (!File(uri.path!!).renameTo(File(temporaryPath.path!!))) {
                return uri
            }
            // If the second rename fails, the file is moved back to its original name and the
            // original URI is returned. The result of that move back is not checked.
            if (!File(temporaryPath.path!!).renameTo(File(nfcUri.path!!))) {
                File(temporaryPath.path!!).renameTo(File(uri.path!!))
                return uri
            }
            return nfcUri
        }
        return uri
    }

    // Deferred so the dialog is built from the store state at subscription time.
    private fun importConfirmDialog() = Single.defer { buildImportConfirmDialog() }

    private fun conflictConfirmDialog(uri: Uri) = Single.defer { buildConflictDialog(uri) }

    private fun copyImportFiles(urls: List<Uri>): Completable =
        CompletableTasks.fromTask {
            val importDirectory = fileSystem
                .appFilesDirectory(SmartPianistApplication.instanceRef.applicationContext)
                .appendPath2("import").also(fileSystem::createDirectory)
            // Extensions are lowercased before the comparison, so both "b.ZIP" and "b.zip" are
            // treated as archives.
            val filteredZipUris = urls.filter { uri -> uri.getExtension().lowercase() == "zip" }
            val unzippedUris: List<Uri> = filteredZipUris.flatMap { uri ->
                importDirectory.appendPath2(uri.getDecodedPath()).let { extractedPath ->
                    fileSystem.prepareDirectory(extractedPath)
                    // Each archive is extracted into a directory under importDirectory named from
                    // its decoded path. The archive is then deleted, and the files listed in that
                    // directory take its place in the import list.
                    unzipper.unzip(uri, extractedPath, null)
                    fileSystem.delete(uri)
                    fileSystem.listFiles(extractedPath)
                }
            }
            val filteredNonZipUris = urls.filter { uri ->
                uri.getExtension().lowercase() != "zip"
            }
            // A file that already exists at the target in the import folder is deleted first, so
            // the fresh copy replaces it.
            val copiedUris = filteredNonZipUris.map { uri ->
                importDirectory.appendPath2(uri.getDecodedPath()).also {
                    if (fileSystem.exists(it)) {
                        fileSystem.delete(it)
                    }
                    fileSystem.copyFile(uri, it)
                }
            }
            // Replaces pendingUris with the extracted files first and the copied files after them.
            // For picks [a.mid, b.zip], the files from b.zip therefore come before a.mid.
            songStore.dispatch { u ->
                u.song.pendingUris = (unzippedUris + copiedUris).toMutableList()
            }
        }.onErrorResumeNext {
            // Any failure in the block reaches callers as one of two errors: FailedToUnzip for an
            // UnzipError, FailedToWrite for anything else.
            val error = when (it) {
                is UnzipError -> CoreError.FailedToUnzip
                else -> CoreError.FailedToWrite
            }
            Completable.error(error)
        }

    // Builds the audio record with a new id, the repository URI, the current time, false, and
    // InstrumentType.Others.
    private fun audioImportRequest(uri: Uri) =
        UserAudioSong(UserAudioSongId.create(uuidMaker), uri, clock.now(), false, InstrumentType.Others)

    // If the audio repository already contains the decoded path, the user is asked first.
    // Confirmed overwrites through importAudioFile; Declined skips the file without adding it to
    // failedSongs.
    private fun resolveAudioImport(uri: Uri): CompletableSource =
        if (uri.getDecodedPath().let(audioRepository::contains))
            conflictConfirmDialog(uri).flatMapCompletable { choice ->
                when (choice) {
                    ConfirmationResult.Confirmed -> importAudioFile(uri)
                    ConfirmationResult.Declined -> Completable.complete()
                }
            } else importAudioFile(uri)

    // Asks before overwriting in the same way, but checks and imports through the MIDI repository.
    private fun resolveMidiImport(uri: Uri): CompletableSource =
        if (uri.getDecodedPath().let(midiRepository::contains))
            conflictConfirmDialog(uri).flatMapCompletable { choice ->
                when (choice) {
                    ConfirmationResult.Confirmed -> importMidiFile(uri)
                    ConfirmationResult.Declined -> Completable.complete()
                }
            } else importMidiFile(uri)

    // Asks before overwriting in the same way, but checks and imports through pdfRepository.
    private fun resolvePdfImport(uri: Uri): CompletableSource =
        if (uri.getDecodedPath().let(pdfRepository::contains))
            conflictConfirmDialog(uri).flatMapCompletable { choice ->
                when (choice) {
                    ConfirmationResult.Confirmed -> importPdfFile(uri)
                    ConfirmationResult.Declined -> Completable.complete()
                }
            } else importPdfFile(uri)

    // Picks the importer by file extension; unsupported files are recorded as failed.
    private fun importByFileType(url: Uri): CompletableSource {
        // The rename happens before the extension is read, so the importer receives the NFC URI
        // when the rename succeeds.
        val nfcUrl = normalizeUriToNfc(url)
        val ext = nfcUrl.getExtension()
        return when {
            // The checks are tried in order, so an extension that passes more than one goes to
            // audio before MIDI, and to MIDI before pdfRepository.
            extensionFilter.canHandle(ext) -> deferAudioImport(nfcUrl)
            extensionFilter.matches(ext) -> deferMidiImport(nfcUrl)
            extensionFilter.isSupported(ext) -> deferPdfImport(nfcUrl)
            else -> addSongUrl(nfcUrl)
        }
    }

    private fun buildFinishImport(): CompletableSource {
        // concatMap handles the pending files one at a time in list order, so conflict dialogs
        // never overlap. An error in any file stops the concat, which also skips the group reload
        // and the failure message.
        return Completable.concat(
            listOf(
                Observable
                    .fromIterable(songStore.state.song.pendingUris)
                    .concatMap { deferNfcImport(it).toObservable<Any>() }
                    .ignoreElements(),
                songGroupService.load(),
                deferFailedSongsMessage()
            )
        )
    }

    private fun buildFailedSongsMessage(): CompletableSource {
        // No failures means no message.
        if (songStore.state.song.failedSongs.size == 0) return Completable.complete()
        // The caption plus "\n" is put at the head of a copy of failedSongs, so the list in the
        // store is left unchanged, and reduce joins the entries. With failedSongs [x.abc, y.def]
        // and caption C, the message is "C\n\n * x.abc\n * y.def". The header makes the list
        // non-empty, so reduce always has an element.
        return localize().let { formatter ->
            songStore.state.let { uiState ->
                localize().formatCaption("LSKey_Msg_FailedSongSetup", uiState).plus(
                    "\n"
                ).let { header ->
                    uiState.song.failedSongs.toMutableList().also { it: MutableList<String> ->
                        it.add(0, header)
                    }.reduce { acc, element -> acc + "\n * " + element }.let { content ->
                        showMessage.resolve(
                            SimpleMessage.createSingle(
                                title = formatter.formatCaption("LSKey_UI_Confirm", uiState),
                                message = content,
                                confirm = formatter.formatCaption(
                                    "LSKey_UI_OK",
                                    uiState
                                )
                            )
                        )
                    }
                }


            }
        }
    }

    private fun markImportDone() {
        // Runs from doFinally in start() and sets PROCESSING however the chain ends.
        songStore.dispatch { update -> update.song.progress = Progress.PROCESSING }
    }

    // Reads the store state once and uses it for all four captions of the confirmation dialog.
    private fun buildImportConfirmDialog(): SingleSource<ConfirmationResult> {
        val uiState = songStore.state
        return communicator.showConfirmation(
            Confirmation(
                title = localize().formatCaption("LSKey_UI_Confirm", uiState),
                body = localize().formatCaption("LSKey_Msg_ImportExecuteConfirm", uiState),
                confirmedText = localize().formatCaption("LSKey_UI_Import", uiState),
                declinedText = localize().formatCaption("LSKey_UI_Cancel", uiState),
            )
        )
    }

    // The dialog body is the localized conflict caption, a blank line, and then the decoded path
    // of the file being imported.
    private fun buildConflictDialog(importUri: Uri): SingleSource<ConfirmationResult> {
        val uiState = songStore.state
        val formatter = localize()

        return communicator.showConfirmation(
            Confirmation(
                title = formatter.formatCaption("LSKey_UI_Confirm", uiState),
                body = localize().formatCaption(
                    "LSKey_Msg_ConflictFileName",
                    uiState
                ) + "\n\n" + importUri.getDecodedPath(),
                confirmedText = formatter.formatCaption("LSKey_UI_Overwrite", uiState),
                declinedText = formatter.formatCaption("LSKey_UI_Cancel", uiState),
            )
        )
    }

}
