/*
 * Handles one status message from the audio setup analysis. It reads a JSON array string from the
 * bundle, turns it into a map, and dispatches on the map's ProcessSts value. Each branch updates
 * flags on the shared SongSetupWrapper (needsRecreate, isDirty, isSetupActive), reloads jaldeTo
 * and tells the wrapper's delegates what happened; delegate entries whose get() returns null are
 * skipped. Status 0 ends the analysis by removing the setupAudio observer and passing
 * CompleteProcess to _endAnalyze. Status 4 may start chord clustering on a separate thread. Any
 * ProcessSts value without a branch is ignored.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.CCClusterModel
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import org.json.JSONArray

/**
 * アップデートセットアップオーディオ処理
 */
internal class UpdateSetupAudioProcess(
    private val bundle: Bundle,
    private val wrapper: SongSetupWrapper
) : Function0<Unit> {

    override fun invoke() {
        // If the entry is missing or is not a String, only MediaSessionCompat.H is called and no
        // state changes.
        val dicInfoPairs = bundle.get(ScoreCreateManager.dicKeyName) as? String
        if (dicInfoPairs == null) {
            MediaSessionCompat.H(null, null, 0, 7)
        } else {
            // The text must be a JSON array, because JSONArray throws JSONException otherwise; the
            // hard cast throws if parseStringPairs returns anything other than a LinkedHashMap.
            val dic = ScoreCreateManager.parseStringPairs(
                MediaSessionCompat.J5(JSONArray(dicInfoPairs))
            ) as LinkedHashMap<*, *>
            // A ProcessSts that is missing or not an Int is ignored without any call, unlike a
            // missing bundle entry above.
            val processStsVal = dic["ProcessSts"] as? Int
            if (processStsVal != null) {
                when (processStsVal) {
                // 解析処理
                    0 -> {
                        val resultCodeVal = dic["ResultCode"] as? Int
                        // ResultCode is used as an index into ScoreCreatorResCode.values(), so a
                        // value of 0 selects the first declared constant.
                        val resultCode = resultCodeVal?.let { ScoreCreatorResCode.values()[it] }
                        if (resultCodeVal == null || resultCode == null) {
                            // シーケンスエラー
                            MediaSessionCompat.H(null, null, 0, 7)
                        } else {
                            // needsRecreate is a latch shared with status 4: whichever of the two
                            // messages comes first sets it and fires onAnalyzeBegin, so delegates
                            // get only one begin while the flag stays set.
                            if (!wrapper.needsRecreate) {
                                wrapper.needsRecreate = true

                                for (delegate in wrapper.delegates.mapNotNull { it.get() }) {
                                    delegate.onAnalyzeBegin()
                                }
                            }
                            if (resultCode === ScoreCreatorResCode.success) {
                                wrapper.syncAudioWithSong()
                                // The analysed data is read here too: this end can overtake the status 4 message
                                // (each is sent from a thread of its own), which is then no longer observed.
                                wrapper.refreshJaldeTo()
                            }
                            val nc = NotificationCenter.shared
                            // The observer is removed for every valid result code, not only for
                            // success.
                            nc.removeNamedObserver(wrapper, NotificationName.setupAudio)
                            val jaldeTo = wrapper.jaldeTo
                            // jaldeTo is read only after the optional refresh above; if it is
                            // null, the manager is not updated, but _endAnalyze still runs.
                            if (jaldeTo != null) {
                                wrapper.scoreCreateManager.updateJaldeTo(jaldeTo, false)
                            }
                            wrapper._endAnalyze(resultCode, CompleteProcess(wrapper))
                        }
                    }
                // 解析キャンセル
                    3 -> {
                        // onAnalyzeCancelled is sent only if no begin was reported (needsRecreate
                        // is still false); the flag itself is left unchanged.
                        if (!wrapper.needsRecreate) {
                            for (delegate in wrapper.delegates.mapNotNull { it.get() }) {
                                delegate.onAnalyzeCancelled()
                            }
                        }
                        wrapper.refreshJaldeTo()
                    }
                // 解析中
                    4 -> {
                        if (!wrapper.needsRecreate) {
                            wrapper.needsRecreate = true
                            for (delegate in wrapper.delegates.mapNotNull { it.get() }) {
                                delegate.onAnalyzeBegin()
                            }
                        }
                        wrapper.syncAudioWithSong()
                        wrapper.refreshJaldeTo()
                        val jaldeTo = wrapper.jaldeTo
                        if (jaldeTo != null) {
                            // Lyrics are set to an empty string only when jaldeTo has none and a
                            // song is loaded; didAnalyzeData is sent only in that case.
                            if (!jaldeTo.hasLyrics() && wrapper.currentSong != null) {
                                jaldeTo.lyrics = ""
                                for (delegate in wrapper.delegates.mapNotNull { it.get() }) {
                                    delegate.didAnalyzeData()
                                }
                            }

                            // コードCluster作成
                            if (!wrapper.isDirty
                                && (jaldeTo.afpSongID.isEmpty() || jaldeTo.afpRecEntityID.isEmpty())
                            ) {
                                // isDirty is set before the song is checked, so only the first
                                // status 4 that finds either AFP ID empty can start clustering,
                                // even when currentSong turns out to be null.
                                wrapper.isDirty = true
                                val song = wrapper.currentSong
                                if (song != null) {
                                    val songID = song.id
                                    val ccClusterModel = CCClusterModel.getInstance()
                                    val labInfo = ccClusterModel.buildLabInfo(jaldeTo)
                                    // The chord string and song ID are stored on the shared
                                    // CCClusterModel before the thread is started, so
                                    // ChordAnalyzeEndProcess is created only after both are set.
                                    ccClusterModel.lastChordString = labInfo.chordString
                                    ccClusterModel.lastSongId = songID
                                    // The work at the end of chord analysis runs on its own named
                                    // thread, not on the thread handling this message.
                                    CustomThread(
                                        "chordAnaEndPrAudio",
                                        ChordAnalyzeEndProcess(wrapper, song)
                                    ).start()
                                }
                            }
                        }
                    }
                // セットアップ画面を終了(アクティブ解除)した場合
                    5 -> {
                        // The flag is cleared before delegates are told, so a delegate that reads
                        // isSetupActive already sees false.
                        wrapper.isSetupActive = false
                        for (delegate in wrapper.delegates.mapNotNull { it.get() }) {
                            delegate.onSetupDeactivated()
                        }
                    }
                // セットアップ画面開始(アクティブ化)した場合
                    6 -> {
                        // Unlike status 7, this branch notifies delegates even when the setup is
                        // already active, and it also reloads jaldeTo.
                        wrapper.isSetupActive = true
                        for (delegate in wrapper.delegates.mapNotNull { it.get() }) {
                            delegate.onSetupActivated()
                        }
                        wrapper.refreshJaldeTo()
                    }
                // アクティブになっていない場合のみ、アクティブにして通知する
                    7 -> {
                        if (!wrapper.isSetupActive) {
                            wrapper.isSetupActive = true
                            for (delegate in wrapper.delegates.mapNotNull { it.get() }) {
                                delegate.onSetupActivated()
                            }
                        }
                    }
                }
            }
        }
    }
}
