package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.content.Intent
import android.view.View
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingActivity

/** The tablet song screen's help button: shows the help over the screen, or hides it again (as the phone's). */
internal class PlayButtonClickListener(private val owner: SongMainDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (HelpFragment.isHelpShowingFor(owner)) {
            HelpFragment.hideHelpViewController()
        } else {
            HelpFragment.showHelpViewController(owner, null)
        }
    }
}

/** The tablet song screen's settings button: opens the song settings (as the phone's). */
internal class SettingsButtonClickListener(private val owner: SongMainDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.startActivity(Intent(owner.requireContext(), SongSettingActivity::class.java))
    }
}

/** The tablet song screen's analyze button (chord tab): analyzes the song's chords anew. */
internal class AnalyzeButtonClickListener(private val owner: SongMainDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        SongSetupWrapper.shared.tryStartAnalyze(true)
    }
}
