/*
 * Shows the menu's master panel. onCreateView inflates the layout and stores its binding, and both
 * onStart and viewDidLoad read that lateinit binding, so calling either one first would throw.
 * onStart sets the root frame's height, and viewDidLoad marks the view as loaded and paints the
 * background.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentHumbergermenumasterBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

class HumbergerMenuMasterFragment : CommonFragment() {

    lateinit var binding :FragmentHumbergermenumasterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_humbergermenumaster, container, false)

        binding = FragmentHumbergermenumasterBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val appBackgroundView = binding.rootFrame
        // 48.0f times 4 is 192.0f, which rounds to 192. LayoutParams reads this as pixels, and the
        // new params replace the frame's existing ones, with the width filling the parent.
        val height = Math.round(48.0f * 4)
        appBackgroundView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    override fun viewDidLoad() {
        isViewLoaded = true

        binding.rootFrame.setBackgroundColor(AppColor.backgroundColor)
    }
}
