/*
 * Switches the selected song. It saves the database when needed, resets per-song audio and score
 * parameters, deactivates the score state, writes the new id to the song select parameters, and
 * hands off to AfterSongSelectProcess, which receives completion. executeSongSelectProcess is a
 * lighter path: it first checks that the id changed, then resolves the song's data, and proceeds
 * only when the y2 result for the song equals isSong. Both paths read and write the shared
 * parameter storage.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ValueChecker
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class SongSelector : SongSelecting {

    val lifeDetector = LifeDetector("SongSelector")
    val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender
    val parameterStore: ParameterValueStoreable = parameterStorage

    val songPathProvider: SongPathProvidng = PresetDataManagerProvider.createPresetDataManager()

    override fun selectSong(newSongID: String, skipSave: Boolean, completion: (KotlinErrorType?) -> Unit) {
        doSelectSong(newSongID, skipSave, completion)
    }

    private fun doSelectSong(newSongID: String, skipSave: Boolean, completion: (KotlinErrorType?) -> Unit) {
        // A missing current selection is treated as empty, so the comparison below and
        // AfterSongSelectProcess never see null.
        val currentSongPath = SongUtility.getSelectedSongPath(parameterStore) ?: ""

        // Saving happens only when the song actually changes and the caller has not asked to skip
        // it. databaseManager must be non-null here, or the !! throws.
        if (currentSongPath != newSongID && !skipSave) {
            dbManagerProvider.databaseManager!!.saveToRealm()
        }

        // 初期化されるパラメータを初期化
        parameterStorage.updateValue(Pid.AUDIO_TRANSPOSE, 0)
        // Tempo resets to 100 while transpose and backing type reset to 0, and both score hands
        // are re-enabled. This runs before any check on the id, so these values reset even when
        // the song is unchanged.
        parameterStorage.updateValue(Pid.AUDIO_TEMPO, 100)
        parameterStorage.updateValue(Pid.AUDIO_BACKING_TYPE, 0)
        parameterStorage.updateValue(Pid.SONG_SCORE_PART_RIGHT, true)
        parameterStorage.updateValue(Pid.SONG_SCORE_PART_LEFT, true)

        // 条件を満たす場合のみ更新
        if (MediaSessionCompat.K2(Pid.SONG_SCORE_AUTO_CHANNEL_SET, null, 2)) {
            parameterStorage.updateValue(Pid.SONG_SCORE_CHANNEL_SET_TR1, 1)
            parameterStorage.updateValue(Pid.SONG_SCORE_CHANNEL_SET_TR2, 2)
            parameterStorage.updateValue(Pid.SONG_SCORE_AUTO_CHANNEL_SET, true)
        }

        // 楽譜状態を非アクティブにする
        MediaSessionCompat.Q5(DependencySetup.shared.appStateStore) { wrapper: InOutWrapper<AppState> ->
            wrapper.value.scoreState.isActive = false
        }

        if (MediaSessionCompat.K2(Pid.SONG_SELECT, null, 2)) { parameterStore.updateValue(Pid.SONG_SELECT, newSongID) }
        if (MediaSessionCompat.K2(Pid.SONG_SELECT_INDEX, null, 2)) { parameterStore.updateValue(Pid.SONG_SELECT_INDEX, newSongID) }
        // The previous path and the new id go to AfterSongSelectProcess together with completion,
        // and this method never calls completion itself.
        AfterSongSelectProcess().doProcess(currentSongPath, newSongID, completion)
    }

    /**
     * 音楽配下の変更を処理
     */

    fun executeSongSelectProcess(newSongID: String, isSong: Boolean, expectNotSelected: Boolean = false, completion: (Boolean, SongDataInfo?) -> Unit) {
        // 変更がない場合には何もしない
        val currentSong = SongUtility.getSelectedSongPath(parameterStorage) ?: ""
        // An unchanged id short-circuits with (false, null) without touching any parameter.
        if (!ValueChecker.isDifferentValue(newSongID, currentSong)) {
            completion(false, null)
            return
        }

        // Only an empty target combined with expectNotSelected reports success here, and nothing
        // is written for the deselection.
        if (expectNotSelected && newSongID == "") {
            // 選択状態: 未選択, 現在の選択状態: 選択済み -> 未選択
            completion(true, null)
            return
        }
        val song = SongUtility.findSongDataInfo(newSongID)
        // An id with no SongDataInfo reports (false, null).
        song ?: let {
            completion(false, null)
            return
        }
        // If y2(song) is true and isSong is false, nothing is written and the call ends with
        // (false, null) below. On a match, the result follows AfterSongSelectProcess, where a null
        // error becomes (true, song).
        if (MediaSessionCompat.y2(song) == isSong) {
            if (MediaSessionCompat.K2(Pid.SONG_SELECT, null, 2)) { parameterStorage.updateValue(Pid.SONG_SELECT, newSongID) }
            if (MediaSessionCompat.K2(Pid.SONG_SELECT_INDEX, null, 2)) { parameterStorage.updateValue(Pid.SONG_SELECT_INDEX, newSongID) }
            AfterSongSelectProcess().doProcess(currentSong, newSongID) { error ->
                completion(error == null, song)
            }
            return
        }
        completion(false, null)
    }
}

/** The song selector that the sync uses. */
val songSelector: SongSelecting = SongSelector()
