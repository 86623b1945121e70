/*
 * Stacks the four setting panes in a vertical list inside the scroll view, each in its own frame,
 * adding a pane as a child fragment only when none with its tag exists yet.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainPlaySettingBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

/**
 * The phone's play-setting menu: the song's tempo, transpose, volume and part settings, one under
 * the other in a scrolling list.
 */
class SongMainPlaySettingFragment : CommonFragment() {
    lateinit var binding: FragmentSongMainPlaySettingBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_song_main_play_setting, container, false)
        binding = DataBindingUtil.bind(view)!!
        return view
    }

    override fun viewDidLoad() {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        binding.scrollView.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val transaction = childFragmentManager.beginTransaction()
        listOf(SongMainSettingTempoFragment(), SongMainSettingTransposeFragment(), SongMainSettingVolumeFragment(), SongMainSettingPartFragment()).forEachIndexed { index, pane ->
            val tag = "playSettingPane$index"
            // The fragment manager restores child fragments when the screen is recreated, so
            // looking each one up by its index tag keeps it from being added twice.
            val existing = childFragmentManager.findFragmentByTag(tag)
            val frame = FrameLayout(requireContext())
            // A restored pane returns to the container id it was added with, so its frame reuses
            // that id; a new pane gets a generated one.
            frame.id = existing?.id ?: View.generateViewId()
            list.addView(frame, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // All new panes go into one transaction, which is committed once after the loop.
            if (existing == null) transaction.add(frame.id, pane, tag)
        }
        transaction.commit()
    }
}
