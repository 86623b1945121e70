/*
 * Shows the lyric settings as a settings detail list with a single section. That section holds a
 * switch for Pid.SONG_LYRIC_CHORD_ON_OFF, a list opener for Pid.SONG_LYRIC_LANGUAGE in
 * single-value mode, and two message rows. onCreateView must run first, because it sets binding
 * and the inherited recyclerView that viewDidLoad uses. createSelectionFragment preselects the
 * stored value in the picker and passes its done result to the parent SongSettingMasterFragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectFragment

class SongSettingLyricFragment :
    SettingDetailFragment() {
    private val lifeDetector = LifeDetector("SongSettingLyricViewController")

    /**
     * Set only in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setting_detail, container, false)
        binding = FragmentSettingDetailBinding.bind(view)
        // Gives the inherited recyclerView the list from the binding.
        recyclerView = binding.recyclerView
        return view
    }

    /**
     * Pushes vc into the background_view container of parent. The casts throw if parent is null or
     * not a CommonFragment, or if vc is not a CommonFragment.
     */
    fun showViewController(vc: Fragment, parent: Fragment?) {
        (parent as CommonFragment).pushFragment(
            R.id.background_view,
            vc as CommonFragment
        )
    }

    override fun viewDidLoad() {
        super.viewDidLoad()

        binding.panelView.findViewById<TextView>(R.id.title).apply {
            text = titleText
        }
        binding.panelView.findViewById<TextView>(R.id.right_button).apply {
            visibility = View.VISIBLE
            // Pops this screen off the parent fragment manager's back stack, returning to the
            // screen before it.
            setOnClickListener { parentFragmentManager.popBackStack() }
        }
        // The close button stays visible and finishes the whole activity only while
        // CommonUtility.isAppInBackground is true; otherwise it is hidden.
        if (CommonUtility.isAppInBackground) {
            binding.panelView.findViewById<ImageView>(R.id.close_button).apply {
                setOnClickListener { activity?.finish() }
            }
        } else {
            binding.panelView.findViewById<ImageView>(R.id.close_button).apply {
                visibility = View.GONE
            }
        }

        binding.panelView.findViewById<TextView>(R.id.right_button).apply {
            text = Localize.getMessage(R.string.sc597)
        }

        sections = listOf(
            SettingDetailSectionData(
                R.string.sc3132,
                listOf(
                    SettingDetailCellData(SettingDetailCellType.switchParam, R.string.sc1072, pid = Pid.SONG_LYRIC_CHORD_ON_OFF),
                    SettingDetailCellData(SettingDetailCellType.message, R.string.sc598, null),
                    SettingDetailCellData(SettingDetailCellType.openList, R.string.sc3733, pid = Pid.SONG_LYRIC_LANGUAGE, isSingleValueMode = true),
                    SettingDetailCellData(SettingDetailCellType.message, R.string.sc599, null)
                )
            ),
        )
    }

    /**
     * Logs the analytics screen each time the base scroll runs, after it.
     */
    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        FIRAnalyticsWrapper.shared.logScreen("Song - Setting - Lyric")
    }

    /**
     * Reuses the base picker and casts it, so a base result that is not a ParameterSelectFragment
     * throws ClassCastException. The safe cast drops done taps when the parent is not a
     * SongSettingMasterFragment.
     */
    override fun createSelectionFragment(indexPath: IndexPath): Fragment {
        val fragment = super.createSelectionFragment(indexPath) as ParameterSelectFragment
        fragment.onDoneTapped = {
            (parentFragment as? SongSettingMasterFragment)?.onSelectionDone(it)
        }
        // pid!! throws for the message rows, whose pid is null; in this section only the switch
        // and language rows carry one.
        val pid = cellDataAt(indexPath).pid
        // The stored value becomes the selected row in section 0, so a converted value of 2
        // selects the third row. A value that is not an Int throws ClassCastException.
        fragment.selectedPath =
            IndexPath(parameterStorage.getConvertedValue(pid!!) as Int, 0)
        return fragment
    }
}
