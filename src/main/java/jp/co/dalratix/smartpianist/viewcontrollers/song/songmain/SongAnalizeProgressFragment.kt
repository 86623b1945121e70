/*
 * Shows song setup progress in a progress bar while this screen is visible. onCreateView binds the
 * layout. onResume clears the bar to zero and registers with the shared SongSetupWrapper as a
 * delegate, and onPause unregisters it, so progress reports only arrive between those two calls.
 * Each report is turned into a whole percent and drawn on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSongAnalizeProgressBinding
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class SongAnalizeProgressFragment: CommonFragment(), SongSetupWrapperDelegate {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSongAnalizeProgressBinding

    ////////////////////////////////////////////////////
    //
    //      override
    //
    ////////////////////////////////////////////////////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_song_analize_progress, container, false)
        binding = FragmentSongAnalizeProgressBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        resumed = true

        // Resets the bar on every resume so a value left from an earlier visit is not shown.
        binding.progressBar.setProgress(Math.round(0f))
        SongSetupWrapper.shared.addDelegate(this)
    }

    override fun onPause() {
        // Removing the delegate first stops the shared wrapper from calling into this fragment
        // once it is paused.
        SongSetupWrapper.shared.removeDelegate(this)
        resumed = false
        super.onPause()
    }

    override fun didUpdateProgress(progress: Float) {
        CommonUtility.runOnUiThread {
            // Scales a 0–1 fraction to percent: 0.456 becomes 45.6, which rounds to 46.
            binding.progressBar.setProgress(Math.round(progress * 100f))
        }
    }
}
