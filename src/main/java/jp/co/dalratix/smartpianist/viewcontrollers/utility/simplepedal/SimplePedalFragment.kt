/*
 * Builds a pedal settings screen as one section of six cells, in which each setting row for aux
 * pedal polarity, half-pedal sustain and pedal score turning is followed by a message row with the
 * same Pid. createView inflates the layout and stores its binding and list. viewDidLoad reads that
 * binding, so it must run after createView. The section list is assigned to the inherited sections
 * property, and the header gets its title and buttons set up.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.simplepedal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSimplePedalBinding
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData

class SimplePedalFragment:
    SettingDetailFragment()
{
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the returned view to the fragment
        // machinery.
        val view: View = inflater.inflate(R.layout.fragment_simple_pedal, container, false)
        binding = FragmentSimplePedalBinding.bind(view)
        // The layout's list is handed to the inherited recyclerView property before the view is
        // returned.
        recyclerView = binding.recyclerView
        return view
    }

    /**
     * Touching binding before createView has run throws, because it is lateinit.
     */
    private lateinit var binding: FragmentSimplePedalBinding

    /**
     * The vc is placed into the fragment_content container of the given fragment, not of this one.
     * A null argument, or one that is not a CommonFragment, makes the cast throw.
     */
    fun presentChildFragment(vc: Fragment, fragment: Fragment?) {
        (fragment as CommonFragment).replaceChildFragment(R.id.fragment_content, vc as CommonFragment)
    }

    override fun viewDidLoad() {
        super.viewDidLoad()

        // List order is display order, so each explanation sits directly under the control it
        // describes.
        val newSections = listOf<SettingDetailSectionData>(
            SettingDetailSectionData(
                R.string.CON_SECTION_SIMPLE_PEDAL,
                listOf(
                    SettingDetailCellData(
                    SettingDetailCellType.segmentForIntegerParam,
                    R.string.CON_SETTING_SIMPLE_PEDAL_POLARITY,
                    Pid.AUX_PEDAL_POLARITY
                    ),
                    SettingDetailCellData(
                        SettingDetailCellType.message,
                        R.string.CON_EXP_SIMPLE_PEDAL_POLARITY,
                        Pid.AUX_PEDAL_POLARITY
                    ),
                    SettingDetailCellData(
                        SettingDetailCellType.openList,
                        R.string.CON_SETTING_SIMPLE_PEDAL_SUSTAIN,
                        Pid.HALF_PEDAL_SUSTAIN
                    ),
                    SettingDetailCellData(
                        SettingDetailCellType.message,
                        R.string.CON_EXP_SIMPLE_PEDAL_SUSTAIN,
                        Pid.HALF_PEDAL_SUSTAIN
                    ),
                    SettingDetailCellData(
                        SettingDetailCellType.switchParam,
                        R.string.CON_SETTING_PEDAL_TURN_SCORE,
                        Pid.PEDAL_TURN_SCORE
                    ),
                    SettingDetailCellData(
                        SettingDetailCellType.message,
                        R.string.CON_EXP_PEDAL_TURN_SCORE,
                        Pid.PEDAL_TURN_SCORE
                    ),
                )
            )
        )
        // This is assigned only after super.viewDidLoad() has run.
        sections = (newSections)

        binding.pedalView.findViewById<TextView>(R.id.title).text = titleText
        // The header's text button is hidden on this screen.
        binding.pedalView.findViewById<TextView>(R.id.button).visibility = View.GONE
        // The back arrow is wired only while CommonUtility.isAppInBackground is true; otherwise it
        // is hidden. Tapping it pops the parent's back stack.
        if (CommonUtility.isAppInBackground) {
            binding.pedalView.findViewById<ImageView>(R.id.navigateButton).setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        } else {
            binding.pedalView.findViewById<ImageView>(R.id.navigateButton).visibility = View.GONE
        }

    }

    /**
     * The screen view is logged after the base scroll, on every call.
     */
    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        FIRAnalyticsWrapper.shared.logScreen("Utility - Pedal")
    }
}
