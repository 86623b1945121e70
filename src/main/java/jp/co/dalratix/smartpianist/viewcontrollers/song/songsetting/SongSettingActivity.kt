package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting

import android.os.Bundle
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity

class SongSettingActivity : CommonActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val masterFragment = SongSettingMasterFragment()
        currentFragment = masterFragment
        lastFragment = masterFragment
        // The callback is assigned before the fragment is committed, so it is already set whenever
        // the fragment invokes it.
        masterFragment.dismissCallback = {
            dismissPopupsAndFinish()
        }
        setContentView(R.layout.activity_song_setting)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, masterFragment)
            .commit()
    }

    /** Closes the song settings when an edit screen is done with them. */
    fun finishSongSetting() {
        dismissPopupsAndFinish()
    }

    /** Closes the song settings without a done (a picker's close button). */
    fun onCancel() {
        dismissPopupsAndFinish()
    }
}
