/*
 * Mixer screen for the keyboard voice parts, built on MixerFragment. onCreateView inflates the
 * layout, keeps the binding and mixer view, and sets up the navigation bar; setupMixer, which
 * needs mixerView, then appends parts with their titles in the order left hand, main, layer, where
 * left hand and layer are added only when their check passes and main is always added. The
 * visible-part count is set from the final list.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.mixer

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceMixerBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * VoiceMixer Screen
 */
class VoiceMixerFragment : MixerFragment() {
    /**
     * Gives MixerFragment this screen's four localization keys as numeric resource IDs.
     */
    override fun createLocalizeKeys(): MixerFragment.LSKeys =
        MixerFragment.LSKeys(2131820752, 2131820749, 2131820751, 2131820753)

    /**
     * Fragment表示時に呼ばれるメソッド
     * @param inflater LayoutInflater
     * @param container @Nullable ViewGroup
     * @param savedInstanceState @Nullable Bundle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_voice_mixer, container, false)
        binding = FragmentVoiceMixerBinding.bind(rootView)
        // setupMixer writes to mixerView, so this assignment has to happen in onCreateView first.
        mixerView = binding.mixerView

        helpButton = binding.navigationBar.findViewById<ImageView>(R.id.helpButton)
        helpButton.visibility = View.VISIBLE
        binding.navigationBar.findViewById<TextView>(R.id.title).setText(titleText)

        // Tapping the header title closes the screen.
        binding.navigationBar.findViewById<TextView>(R.id.headerTitle).setOnClickListener { dismissFragment(true, null) }

        if (CommonUtility.isAppInBackground) {
            binding.navigationBar.findViewById<ImageView>(R.id.arrow).setOnClickListener { dismissFragment(true, null) }
        } else {
            binding.navigationBar.findViewById<ImageView>(R.id.arrow).visibility = View.GONE
        }
        binding.navigationBar.findViewById<TextView>(R.id.headerTitle).text = Localize[2131821259]

        return rootView
    }

    /**
     * mixerSetup
     */
    override fun setupMixer() {
        super.setupMixer()

        // The left-hand part and its title are added only when this check passes.
        if (MediaSessionCompat.K2(MediaSessionCompat.i2(Part.keyboardLeft), null, 2)) {
            parts.add(Part.keyboardLeft)
            partTitles += (Part.keyboardLeft to Localize[R.string.ddd_title_left_hand])
        }

        // Main is always added, after the optional left-hand part and before the optional layer
        // part.
        parts.add(Part.keyboardMain)
        partTitles += (Part.keyboardMain to Localize[R.string.ddd_title_main])

        if (MediaSessionCompat.K2(MediaSessionCompat.i2(Part.keyboardLayer), null, 2)) {
            parts.add(Part.keyboardLayer)
            partTitles += (Part.keyboardLayer to Localize[R.string.ddd_title_layer])
        }

        // Shows all parts at once, e.g. three parts give 3.0f; with only main added here and none
        // from super, 1.0f.
        mixerView.numberOfPartsInVisibleArea = parts.count().toFloat()
    }

    /**
     * アナリティクスに画面名を送信する
     * @param isVisible Boolean
     */
    override fun updatePanAreaVisibility(isVisible: Boolean) {
        super.updatePanAreaVisibility(isVisible)

        // Logs this screen name every time the pan area visibility is updated, after the base
        // class has applied it.
        FIRAnalyticsWrapper.shared.logScreen("Voice - Setting - Mixer")
    }

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentVoiceMixerBinding

    companion object {
        const val initialPartIndex = 0
    }
}
