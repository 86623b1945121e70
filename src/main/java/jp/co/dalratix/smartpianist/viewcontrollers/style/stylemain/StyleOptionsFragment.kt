/*
 * Hosts the style options area, a scroll view holding the volume and tempo child fragments.
 * viewDidLoad sets the area's background from AppColor.backgroundColor. It then hands the scroll
 * view to the volume slider, the tempo slider and the tempo increment/decrement manager as their
 * focus-release or parent view. Both child fragments and their bindings must already exist when
 * viewDidLoad runs.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentStyleOptionsBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

class StyleOptionsFragment : CommonFragment() {

    lateinit var binding: FragmentStyleOptionsBinding
    /** True while the screen is shown (set when it loads, cleared when it goes). */
    var isVisibleFlag = false
    /**
     * レイアウトファイルとのデータバインディング。
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_style_options, container, false)
        binding = FragmentStyleOptionsBinding.bind(rootView)

        return rootView
    }

    override fun viewDidLoad() {
        isVisibleFlag = true

        // Styleオプションエリアの背景色を決める。
        binding.optionsLayout.setBackgroundColor(MediaSessionCompat.X5(AppColor.backgroundColor, 0.95f))

        // 各スライダーのフォーカス解除先としてスクロールビューを登録する。
        val volumeFragment = childFragmentManager.findFragmentById(R.id.senTopSliderFragment) as StyleMainVolumeFragment
        // Each as cast throws if the child fragment is missing or of another type. Reading binding
        // throws if that child's view has not been created yet.
        volumeFragment.binding.volumeSlider.setLoosingFocusViewGroup(binding.scrollView)

        val tempoFragment = childFragmentManager.findFragmentById(R.id.senTempoInfoFragment) as StyleMainTempoFragment
        tempoFragment.binding.tempoSlider.setLoosingFocusViewGroup(binding.scrollView)

        // テンポ増減ボタンにもスクロールビューを登録する。
        val tempoFragment2 = childFragmentManager.findFragmentById(R.id.senTempoInfoFragment) as StyleMainTempoFragment
        // tempoFragment2 is found by the same id as tempoFragment, so both name the same fragment.
        val incDecXib = tempoFragment2.incDecManager
        incDecXib.parentView = binding.scrollView
    }
}
