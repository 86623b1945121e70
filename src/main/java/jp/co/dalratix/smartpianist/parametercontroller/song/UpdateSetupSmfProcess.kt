/*
 * Handles one status message from the SMF setup analysis. It parses the message the same way as
 * the audio handler: a JSON array string from the bundle becomes a map that is dispatched on
 * ProcessSts. Status 0 removes the wrapper's setupSmf observer, reloads jaldeTo and ends the
 * analysis with UpdateSetupSmfCompleteProcess as the completion step. Status 4 only reloads
 * jaldeTo. Status 2 copies the values reported by the analysis into song parameters through a new
 * AfterMidiSongAnalyzeProcess. Unlike the audio handler, this one ignores a missing bundle entry
 * without any call and never notifies delegates itself.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorSmfPrmCtrId
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import org.json.JSONArray

/**
 * アップデートセットアップSMF処理
 */
internal class UpdateSetupSmfProcess(
    private val bundle: Bundle,
    private val wrapper: SongSetupWrapper
) : Function0<Unit> {

    override fun invoke() {
        // A missing or non-String entry is ignored without reporting, whereas the audio handler
        // calls MediaSessionCompat.H in this case.
        val dicInfoPairs = bundle.get(ScoreCreateManager.dicKeyName) as? String
        if (dicInfoPairs != null) {
            // JSONArray throws JSONException on text that is not a JSON array, and the hard cast
            // throws if parseStringPairs returns anything other than a LinkedHashMap.
            val dic = ScoreCreateManager.parseStringPairs(
                MediaSessionCompat.J5(JSONArray(dicInfoPairs))
            ) as LinkedHashMap<*, *>
            // A ProcessSts that is missing or not an Int leaves everything unchanged; a value
            // without a branch below, such as 3, is also ignored.
            val processStsVal = dic["ProcessSts"] as? Int
            if (processStsVal != null) {
                when (processStsVal) {
                // 解析処理
                    0 -> {
                        val nc = NotificationCenter.shared
                        // The observer is removed before the result code is checked, so it is
                        // removed even when ResultCode is missing and the error path below is
                        // taken.
                        nc.removeNamedObserver(wrapper, NotificationName.setupSmf)
                        val resultCodeVal = dic["ResultCode"] as? Int
                        // ResultCode indexes ScoreCreatorResCode.values() by ordinal, so a value
                        // of 0 selects the first declared constant.
                        val resultCode = resultCodeVal?.let { ScoreCreatorResCode.values()[it] }
                        // On this path, neither jaldeTo nor _endAnalyze is touched, so the
                        // completion step never runs for this message.
                        if (resultCodeVal == null || resultCode == null) {
                            // シーケンスエラー
                            MediaSessionCompat.H(null, null, 0, 7)
                        } else {
                            // endAnalyze runs for every valid result code, not only success.
                            // UpdateSetupSmfCompleteProcess is passed as the completion step.
                            // The analysed data is read first, as this end can overtake the status 4 message
                            // (each is sent from a thread of its own) and setupDidEnd's delegates read it.
                            wrapper.refreshJaldeTo()
                            wrapper._endAnalyze(resultCode, UpdateSetupSmfCompleteProcess(wrapper))

                        }
                    }
                // 解析中
                    4 -> {
                        // Nothing else happens for status 4 here: no needsRecreate latch, no
                        // delegate calls and no chord clustering, unlike the audio handler.
                        wrapper.refreshJaldeTo()
                    }
                // SMF情報受け取り
                    2 -> {
                        // Each message creates a new AfterMidiSongAnalyzeProcess, and every
                        // resolve and apply call below goes through it. Each pair of lists passed
                        // to applyInitialValues runs in channel order 1 to 16 for both the Pid
                        // entries and the ScoreCreatorSmfPrmCtrId entries, so entry n of one list
                        // names the same channel as entry n of the other. Pan, volume and reverb
                        // depth each get 16 pairs. Key signature and quantize are resolved first,
                        // one parameter each.
                        val midiSongAnalyzeProcess = AfterMidiSongAnalyzeProcess()
                        // 調
                        midiSongAnalyzeProcess.resolveParameterValue(
                            Pid.SONG_SCORE_KEY_SIG,
                            ScoreCreatorSmfPrmCtrId.CtrId_KeySignature
                        )
                        // 分解能
                        midiSongAnalyzeProcess.resolveParameterValue(
                            Pid.SONG_SCORE_QUANTIZE,
                            ScoreCreatorSmfPrmCtrId.CtrId_Quantize
                        )

                        // Panパラメータの初期値を書き換え
                        midiSongAnalyzeProcess.applyInitialValues(
                            listOf(
                                Pid.PAN_SONG_CH1, Pid.PAN_SONG_CH2, Pid.PAN_SONG_CH3,
                                Pid.PAN_SONG_CH4, Pid.PAN_SONG_CH5, Pid.PAN_SONG_CH6,
                                Pid.PAN_SONG_CH7, Pid.PAN_SONG_CH8, Pid.PAN_SONG_CH9,
                                Pid.PAN_SONG_CH10, Pid.PAN_SONG_CH11, Pid.PAN_SONG_CH12,
                                Pid.PAN_SONG_CH13, Pid.PAN_SONG_CH14, Pid.PAN_SONG_CH15,
                                Pid.PAN_SONG_CH16
                            ),
                            listOf(
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch1,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch2,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch3,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch4,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch5,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch6,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch7,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch8,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch9,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch10,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch11,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch12,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch13,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch14,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch15,
                                ScoreCreatorSmfPrmCtrId.CtrId_Pan_Ch16
                            )
                        )

                        // Volumeパラメータの初期値を書き換え
                        midiSongAnalyzeProcess.applyInitialValues(
                            listOf(
                                Pid.VOLUME_SONG_CH1, Pid.VOLUME_SONG_CH2,
                                Pid.VOLUME_SONG_CH3, Pid.VOLUME_SONG_CH4,
                                Pid.VOLUME_SONG_CH5, Pid.VOLUME_SONG_CH6,
                                Pid.VOLUME_SONG_CH7, Pid.VOLUME_SONG_CH8,
                                Pid.VOLUME_SONG_CH9, Pid.VOLUME_SONG_CH10,
                                Pid.VOLUME_SONG_CH11, Pid.VOLUME_SONG_CH12,
                                Pid.VOLUME_SONG_CH13, Pid.VOLUME_SONG_CH14,
                                Pid.VOLUME_SONG_CH15, Pid.VOLUME_SONG_CH16
                            ),
                            listOf(
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch1,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch2,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch3,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch4,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch5,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch6,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch7,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch8,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch9,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch10,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch11,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch12,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch13,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch14,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch15,
                                ScoreCreatorSmfPrmCtrId.CtrId_Volume_Ch16
                            )
                        )

                        // Revパラメータの初期値を書き換え
                        midiSongAnalyzeProcess.applyInitialValues(
                            listOf(
                                Pid.REV_DEPTH_SONG_CH1,
                                Pid.REV_DEPTH_SONG_CH2, Pid.REV_DEPTH_SONG_CH3,
                                Pid.REV_DEPTH_SONG_CH4, Pid.REV_DEPTH_SONG_CH5,
                                Pid.REV_DEPTH_SONG_CH6, Pid.REV_DEPTH_SONG_CH7,
                                Pid.REV_DEPTH_SONG_CH8, Pid.REV_DEPTH_SONG_CH9,
                                Pid.REV_DEPTH_SONG_CH10, Pid.REV_DEPTH_SONG_CH11,
                                Pid.REV_DEPTH_SONG_CH12, Pid.REV_DEPTH_SONG_CH13,
                                Pid.REV_DEPTH_SONG_CH14, Pid.REV_DEPTH_SONG_CH15,
                                Pid.REV_DEPTH_SONG_CH16
                            ),
                            listOf(
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch1,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch2,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch3,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch4,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch5,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch6,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch7,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch8,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch9,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch10,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch11,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch12,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch13,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch14,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch15,
                                ScoreCreatorSmfPrmCtrId.CtrId_ReverbDepth_Ch16
                            )
                        )
                        // テンポ
                        val tempoId: Pid = Pid.SONG_TEMPO
                        // Only one tempo target is used: SONG_TEMPO if J2 accepts it for this
                        // instrumentType, otherwise SYSTEM_TEMPO if J2 accepts that. If J2 accepts
                        // neither, the tempo is not resolved at all.
                        if (MediaSessionCompat.J2(tempoId, midiSongAnalyzeProcess.instrumentType)) {
                            // resolveParameterValue returns a nullable value. Only in this branch
                            // is that value also kept as the song's initial tempo.
                            val tempo = midiSongAnalyzeProcess.resolveParameterValue(
                                tempoId,
                                ScoreCreatorSmfPrmCtrId.CtrId_Tempo
                            )
                            // A null result skips setInitialValue, so the tempo initial value
                            // stays as it was before this message.
                            if (tempo != null) {
                                // The initial value is stored on the songInitialValueManager of
                                // this same AfterMidiSongAnalyzeProcess.
                                midiSongAnalyzeProcess.songInitialValueManager.setInitialValue(
                                    tempoId,
                                    tempo
                                )
                            }
                        } else if (MediaSessionCompat.J2(Pid.SYSTEM_TEMPO, midiSongAnalyzeProcess.instrumentType)) {
                            // Here the return value is dropped and no initial value is stored,
                            // unlike the SONG_TEMPO branch.
                            midiSongAnalyzeProcess.resolveParameterValue(
                                Pid.SYSTEM_TEMPO,
                                ScoreCreatorSmfPrmCtrId.CtrId_Tempo
                            )
                        }

                        // 右手chと左手ch
                        midiSongAnalyzeProcess.resolveParameterValue(
                            Pid.SONG_SCORE_CHANNEL_SET_TR1,
                            ScoreCreatorSmfPrmCtrId.CtrId_ScoreCh_Right
                        )
                        // The right hand is mapped to TR1 and the left hand to TR2. Both are
                        // resolved after the tempo step, whichever tempo branch ran or if none
                        // did.
                        midiSongAnalyzeProcess.resolveParameterValue(
                            Pid.SONG_SCORE_CHANNEL_SET_TR2,
                            ScoreCreatorSmfPrmCtrId.CtrId_ScoreCh_Left
                        )
                    }
                }
            }
        }
    }

}
