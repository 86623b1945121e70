/*
 * Receives the result of the song ID request. When the current song is still the one that was
 * sent, it stores the returned songId and recordEntityId on the wrapper's jaldeTo record and saves
 * it. It then removes the temporary WAVE file and clears isDirty. A null result does neither.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRMakeTemporaryWaveFileWrapper
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.RestApiCallback
import org.json.JSONException
import org.json.JSONObject

internal class ChordAnalyzeResultCallback(
    private val songSetupWrapper: SongSetupWrapper,
    private val songKey: String,
    private val tempWavePath: String
) : RestApiCallback() {

    override fun onStatusResult(data: JSONObject?) {
        data?.let {
            try {
                it.toString()
                val songSetupWrapper = this.songSetupWrapper
                val info = songSetupWrapper.jaldeTo
                val song = songSetupWrapper.currentSong
                song?.run {
                    // Comparing against songKey drops results for a song that is no longer
                    // current.
                    if (this.id == songKey && info != null) {
                        val songId = it.getString("songId")
                        info.afpSongID = songId
                        val recordEntityId = it.getString("recordEntityId")
                        info.afpRecEntityID = recordEntityId
                        this@ChordAnalyzeResultCallback.songSetupWrapper.scoreCreateManager.updateJaldeTo(info, false)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Runs even after a JSONException, so a missing key still removes the file and clears
            // the flag.
            MRMakeTemporaryWaveFileWrapper.removeTemporaryFile(tempWavePath)
            this.songSetupWrapper.isDirty = false
        }
    }
}
