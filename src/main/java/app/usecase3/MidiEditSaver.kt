/*
 * Saves or discards a MIDI edit through CancellableSwitch: setEnabled(overwrite) saves and cancel
 * discards. Saving copies the edited temp MIDI file into the sync or local resource directory,
 * encrypted when the song is syncable. It registers the copy as a new user MIDI song, selects it
 * through changeSongModeUC and then returns to an editor mode. Both paths are deferred, so store
 * state is read at subscription time. On any error the editor mode is still selected before the
 * error is re-emitted.
 */
package app.usecase3

import android.net.Uri
import app.audio.UserMidiSongId
import app.crypto2.CurrentTime
import app.crypto2.FileSystem
import app.crypto2.SystemCurrentTime
import app.crypto2.UriUtils
import app.di.ResourceFileUrl
import app.di.UuidMaker
import app.di.injector
import app.model3.AppMode
import app.navigation.ItemObservables
import app.permission.UserMidiRepo
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable as enhance
import app.song.PlaybackState2 as PlaybackState
import app.song.SongItem
import app.song.UserMIDISong
import app.state.flattenSteps
import app.store.AppStore
import app.util.appendPath2
import app.util.getDecodedPath
import app.util.removeExtension
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.usecase.CryptedConstants
import io.reactivex.Completable
import io.reactivex.Single

class MidiEditSaver(
	private val store: AppStore = injector.store(),
	private val resourceDirectoryURL: ResourceDirectory = injector.resourceDirectoryUrl(),
	private val resourceFileURL: ResourceFileUrl = injector.resourceFileURL(),
	private val fileSystem: FileSystem = injector.fileSystem(),
	private val userMIDIRepo: UserMidiRepo = injector.userMIDIRepo(),
	private val changeSongModeUC: PlaylistController = injector.changeSongModeUC(),
	private val changeAppModeUC: ItemObservables = injector.changeAppModeUC(),
	private val playUC: LoopControl = injector.playUC(),
	private val currentTime: CurrentTime = SystemCurrentTime(),
	private val uuidMaker: UuidMaker = injector.uuidMaker(),
) : CancellableSwitch {

	/**
	 * With overwrite false, saveEdit may only switch to the overwrite-confirmation mode instead of
	 * saving; the deferral delays the file checks until subscription.
	 */
	override fun setEnabled(overwrite: Boolean): Completable {
		return Completable.defer { saveEdit(overwrite) }.enhance("SaveMIDIEditUC.save")
	}

	override fun cancel(): Completable = Completable.defer { cancelEdit() }

	// Returns to the MIDI edit screen that is currently in the mode stack
	private fun selectEditorMode(): Completable {
		// Checked in this order: Quantize, Delete, Mix. If several are on the stack, the first
		// match wins, and with none present the plain editor mode is used.
		val appModes = store.state.appMode.steps.flattenSteps()
		return when {
			AppMode.SongSettingMidiEditQuantize in appModes ->
				changeAppModeUC.observeAdded(AppMode.SongSettingMidiEditQuantize)

			AppMode.SongSettingMidiEditDelete in appModes ->
				changeAppModeUC.observeAdded(AppMode.SongSettingMidiEditDelete)

			AppMode.SongSettingMidiEditMix in appModes ->
				changeAppModeUC.observeAdded(AppMode.SongSettingMidiEditMix)

			else ->
				changeAppModeUC.observeAdded(AppMode.SongSettingMidiEdit)
		}
	}

	/**
	 * Only the Playing state triggers setRepeat(false); Paused or any other state completes at
	 * once.
	 */
	private fun stopPlaybackIfPlaying(): Completable =
		if (store.state.song.playbackState == PlaybackState.Playing)
			playUC.setRepeat(false)
		else Completable.complete()

	/**
	 * A null directory is turned into CoreError.Unexpected by saveEdit.
	 */
	private fun resolveTargetDirectory(songItem: SongItem): Uri? =
		if (songItem.isSyncable) resourceDirectoryURL.syncDirectory() else resourceDirectoryURL.localDirectory()

	/**
	 * Returns null only when the temp directory can't be ensured; the returned URI's file is not
	 * checked here, and saveEdit checks it.
	 */
	private fun prepareTargetUri(): Uri? {
		try {
			fileSystem.ensureDirectory(resourceDirectoryURL.tempDirectory())
		} catch (e: Throwable) {
			return null
		}
		return resourceFileURL.tempFileUri
	}

	/**
	 * Any existing file at the target is removed before the copy, and the parent directory is
	 * created if needed.
	 */
	private fun prepareFile(targetUri: Uri) {
		fileSystem.deleteFile(targetUri)
		val parent = UriUtils.parentDirectory(targetUri)
		fileSystem.ensureDirectory(parent)
	}

	private fun copyMidiFile(
		sourceMidiUri: Uri,
		targetMidiUri: Uri,
		encryptFlag: Boolean
	): Single<UserMidiSongId> = Single.defer {
		try {
			prepareFile(targetMidiUri)
			if (encryptFlag)
				fileSystem.copyEncrypted(sourceMidiUri, targetMidiUri, CryptedConstants.getSongFileKey())
			else
				fileSystem.copy(sourceMidiUri, targetMidiUri)
			// The song name comes from the target URI with its extension removed and its path
			// decoded.
			val name = targetMidiUri.removeExtension().getDecodedPath()
			val id = UserMidiSongId.create(uuidMaker)
			userMIDIRepo.addSong(
				UserMIDISong(id, name, targetMidiUri, currentTime.now(), encryptFlag, false)
			).andThen(Single.just(id))
		} catch (e: Throwable) {
			Single.error(CoreError.Unexpected)
		}
	}

	private fun saveEdit(overwrite: Boolean): Completable {
		val tempMidiUri = prepareTargetUri()
		// The temp file holds the edited MIDI data, so saving fails if it is absent.
		if (tempMidiUri == null || !fileSystem.exists(tempMidiUri)) {
			return Completable.error(CoreError.Unexpected)
		}
		val editingSong = store.state.song.song
			?: return Completable.error(CoreError.Unexpected)
		val targetBaseDirectory = resolveTargetDirectory(editingSong)
			?: return Completable.error(CoreError.Unexpected)
		// For example, a midiEditedFileName of "Take1" gives "Take1.mid" under the chosen base
		// directory.
		val targetMidiUri = targetBaseDirectory
			.appendPath2("${store.state.song.midiEditedFileName}.mid")
		// Target file exists: ask before overwriting
		if (!overwrite && fileSystem.exists(targetMidiUri)) {
			// Nothing is copied on this path, so the save only happens on a later call with
			// overwrite true.
			return changeAppModeUC.observeAdded(AppMode.SongSettingMidiEditOverwrite)
		}
		// Playback is stopped before the file is copied and the new song is selected.
		return stopPlaybackIfPlaying()
			.andThen(copyMidiFile(tempMidiUri, targetMidiUri, editingSong.isSyncable))
			.flatMapCompletable {
				// The id of the newly registered song is turned into a song reference and
				// selected.
				changeSongModeUC.selectTrack(it.toSongRef())
			}
			.andThen(selectEditorMode())
			.onErrorResumeNext {
				// The editor mode is restored first, then the original error is passed on so the
				// caller still sees the failure.
				selectEditorMode().andThen(Completable.error(it))
			}
	}

	/**
	 * Same error recovery as saveEdit: return to the editor, then re-emit the error.
	 */
	private fun cancelEdit(): Completable {
		val result: Completable = stopPlaybackIfPlaying()
			.andThen(changeSongModeUC.stopPlayback())
			.andThen(selectEditorMode())
			.onErrorResumeNext { e ->
				selectEditorMode().andThen(Completable.error(e))
			}
		return result.enhance("SaveMIDIEditUC.cancel")
	}
}
