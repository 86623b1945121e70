/*
 * Handles a score renewal message on the UI thread. It parses the JSON array string stored under
 * ScoreCreateManager.dicKeyName. When ProcessSts is 0 and a refresh is pending, it clears the
 * pending flag and applies the pending song, unless setup is still running.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import org.json.JSONArray

internal class RenewScoreProcess(private val bundle: Bundle, private val songSetupWrapper: SongSetupWrapper) : () -> Unit {

    override fun invoke() {
        val string = this.bundle.get(ScoreCreateManager.dicKeyName) as? String
        if (string != null) {
            val toStringPairs = ScoreCreateManager.parseStringPairs(MediaSessionCompat.J5(JSONArray(string)))
            // A missing ProcessSts, or a value that is not an Int, is handled like a nonzero
            // status.
            val intValue = toStringPairs["ProcessSts"] as? Int
            if (intValue != null && intValue == 0) {
                // The flag is cleared even while setup is running, in which case this call does
                // not apply the pending song.
                if (this.songSetupWrapper.needsRefresh) {
                    this.songSetupWrapper.needsRefresh = false
                    if (!this.songSetupWrapper.isSetupRunning) {
                        this.songSetupWrapper.applyPendingSong()
                    }
                }
            }
        }
    }
}
