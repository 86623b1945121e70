/*
 * Builds a mixer screen of per-part strips from data supplied by a MixerViewDelegate, which holds
 * all part values. rebuildParts asks the delegate for the part count and makes one MixerPartView
 * per part. It runs setupPartView on each strip, which wires the strip's knob and slider callbacks
 * back to the delegate and applies ranges and colors that the delegate returns. When the delegate
 * reports a master part, the strips go into a fixed-width left layout and the master part gets the
 * dedicated mixerPartView. Otherwise the strips share the right layout equally. The delegate must
 * be set before rebuildParts runs, because without it no strips are built.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.mixer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TableRow
import androidx.databinding.DataBindingUtil
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.ViewMixerBinding
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * Acts as the footer reverb label's delegate, and onButtonClicked passes that label's button taps
 * straight on to the MixerViewDelegate.
 */
class MixerView(context: Context, attrs: AttributeSet): FrameLayout(context, attrs), MixerLabelViewDelegate {
    lateinit var binding: ViewMixerBinding

    val lifeDetector = LifeDetector("MixerView")

    var delegate: MixerViewDelegate? = null

    val mixerPartCellIdentifier = "MixerPartCell"

    var lineColor: Int = UIColor.white

    /**
     * 左ボタンのタイトル。
     */
    private val leftButtonTitle: String = Localize.getMessage(R.string.app_voice_layout)

    /**
     * リバーブボタンのタイトル。
     */
    private val reverbButtonTitle: String = Localize.getMessage(R.string.app_reverb)

    /**
     * 右ボタンのタイトル。
     */
    private val rightButtonTitle: String = Localize.getMessage(R.string.app_equalizer)

    val iPhoneLabelPosOffsetX = 15.0f

    var numberOfPartsInVisibleArea = 4.0f

    /**
     * Zero when no delegate is set, so rebuildParts then builds no strips at all.
     */
    private val numberOfParts: Int
        get() = delegate?.getPartCount() ?: 0

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_mixer, this, true)
    }

    override fun onButtonClicked(button: View) {
        delegate?.onButtonTapped(button)
    }

    fun setupPartView(view: MixerPartView, part: Part, alternate: Boolean) {
        // Each callback reaches the MixerView only through this weak reference, so a callback
        // fired after the MixerView is gone does nothing instead of reaching its delegate.
        val weakThis = WeakReference(this)

        view.onPartButtonTapped = {
            weakThis.get()?.delegate?.onPartButtonTapped(part)
        }
        view.onPanKnobValueChanged = { value ->
            weakThis.get()?.delegate?.setPanValue(part, value)
        }
        view.onPanKnobReset = {
            weakThis.get()?.delegate?.resetPan(part)
        }
        view.onReverbDepthKnobValueChanged = { value ->
            weakThis.get()?.delegate?.setReverbDepth(part, value)
        }
        view.onReverbDepthKnobReset = {
            weakThis.get()?.delegate?.resetReverbDepth(part)
        }
        view.onVolumeSliderValueChanged = { value ->
            weakThis.get()?.delegate?.setVolume(part, value)
        }
        view.onVolumeSliderReset = {
            weakThis.get()?.delegate?.resetVolume(part)
        }

        // Viewを初期化します。

        view.partIconSmallMode = false
        view.setPartIconAspect43(false)

        // Without a delegate the callbacks stay wired, but no tag, ranges or colors are applied to
        // the strip.
        val delegate = delegate ?: return

        view.partTag = part
        val panParamInfo = delegate.getPanParamInfo(part)
        if (panParamInfo != null) {
            view.setPanEnable(true)
        }
        // The footer and divider views belong to the whole MixerView, so each call overwrites
        // their visibility and the last part set up decides it; in rebuildParts that is the master
        // part when one exists.
        if (panParamInfo == null) {
            view.setPanEnable(false)
            binding.footerView.visibility = View.GONE
            binding.headerDivider.visibility = View.GONE
            binding.footerDivider.visibility = View.GONE
        } else {
            val minimumValue: Int = panParamInfo.min
            val maximumValue: Int = panParamInfo.max
            // Midpoint found with integer division: min 0 and max 127 give 127 / 2 = 63, plus 0 =
            // 63; min -64 and max 63 give 63 - 64 = -1.
            val referenceValue: Int = ((maximumValue - minimumValue) / 2) + minimumValue
            view.binding.volumeKnob.setMinimumValue(minimumValue)
            view.binding.volumeKnob.setMaximumValue(maximumValue)
            view.binding.volumeKnob.referenceValue = referenceValue.toDouble()

            binding.footerView.visibility = View.VISIBLE
            binding.headerDivider.visibility = View.VISIBLE
            binding.footerDivider.visibility = View.VISIBLE
        }
        val reverbDepthParamInfo = delegate.getReverbDepthParamInfo(part)
        view.binding.panKnob.setMinimumValue(reverbDepthParamInfo.min)
        view.binding.panKnob.setMaximumValue(reverbDepthParamInfo.max)
        val volumeParamInfo = delegate.getVolumeParamInfo(part)
        view.binding.levelSlider.setMinimumValue(volumeParamInfo.min)
        view.binding.levelSlider.setMaximumValue(volumeParamInfo.max)

        // Runs after the ranges are set and before the colors, so the delegate can set each part's
        // parameters on the newly built view.
        this.delegate!!.configurePartView(view)

        // 各Viewの色を変える
        val backgroundColor = delegate.getPartBackgroundColor(part, alternate)
        val textColor = delegate.getPartTextColor(part, alternate)
        val borderColor = delegate.getPartBorderColor(part, alternate)
        val iconColor = delegate.getPartIconColor(part)

        view.setPartColor(backgroundColor, textColor, borderColor, iconColor)
    }

    /** The layout rebuildParts puts the part views in: the left one when there is a master part. */
    val partViewContainer: LinearLayout
        get() = if (delegate?.getMasterPart() != null) binding.leftLayout else binding.rightLayout

    fun findPartView(part: Part): MixerPartView? {
        // The master strip is checked first, then each strip in the layout that holds the strips;
        // the result is null when no strip's tag equals part.
        if ((binding.mixerPartView.partTag == part)) return binding.mixerPartView
        val collectionViewParent = if (delegate?.getMasterPart() != null) binding.leftLayout else binding.rightLayout
        for (i in 0 until collectionViewParent.childCount) {
            val child = collectionViewParent.getChildAt(i)
            if (child is MixerPartView) {
                if (child.partTag == part) {
                    return child
                }
            }
        }
        val message = "指定したPart [$part]がMixerView内のCollectionViewに存在しません。要チェックです！"
        return null
    }

    fun rebuildParts() {

        // Both layouts are cleared so that strips from an earlier build never remain, whichever
        // layout that build used.
        binding.leftLayout.removeAllViews()
        binding.rightLayout.removeAllViews()

        for (i in 0 until numberOfParts) {
            val view = MixerPartView(context)
            delegate?.also { setupPartView(view, it.getPartAt(i), (i % 2 != 0)) }
            // With one part, that part is leftEnd; with three parts they become leftEnd, middle
            // and rightEnd.
            if (i == 0) {
                view.partPosition = MixerPartPosition.leftEnd
            } else if (i == (numberOfParts - 1)) {
                view.partPosition = MixerPartPosition.rightEnd
            } else {
                view.partPosition = MixerPartPosition.middle
            }
            val masterPart = delegate?.getMasterPart()
            if (masterPart != null) {
                // With a master part, each strip gets a fixed pixel width in the left layout
                // inside partScrollView, and its three controls are each handed that scroll view.
                val width = resources.getDimensionPixelSize(R.dimen.mixer_part_view_width)
                view.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
                binding.leftLayout.addView(view)
                view.binding.volumeKnob.setLoosingFocusViewGroup(binding.partScrollView)
                view.binding.panKnob.setLoosingFocusViewGroup(binding.partScrollView)
                view.binding.levelSlider.setLoosingFocusViewGroup(binding.partScrollView)
            } else {
                // Width 0 with weight 1 splits the right layout's width equally among all the
                // strips.
                view.layoutParams = TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT,1.0f)
                binding.rightLayout.addView(view)
            }
        }

        binding.headerLabelView.title = leftButtonTitle
        binding.headerLabelView.buttonEnabled = false

        // Only the footer reverb label has its button enabled and this view set as its delegate,
        // so only its taps reach onButtonClicked.
        binding.footerLabelView.title = reverbButtonTitle
        binding.footerLabelView.buttonEnabled = true
        binding.footerLabelView.delegate = this

        binding.footerLabelView2.title = rightButtonTitle
        binding.footerLabelView2.buttonEnabled = false

        var masterPart: Part? = null
        if (delegate != null) {
            // パートレイアウトのセット
            masterPart = delegate?.getMasterPart()
            masterPart?.also {
                // The master strip reuses setupPartView with alternate set to false, and is then
                // kept on with its on/off control disabled.
                setupPartView(binding.mixerPartView, it, false)
                binding.mixerPartView.partOnOffConfigurable = false
                binding.mixerPartView.partState = PartState.on
                binding.mixerPartView.only = true
            }
        }
        // These views are hidden without a master part and shown again when one exists.
        if (masterPart == null) {
            binding.mixerPartView.visibility = View.GONE
            binding.partDivider.visibility = View.GONE
            binding.leftDivider.visibility = View.GONE
        } else {
            binding.mixerPartView.visibility = View.VISIBLE
            binding.partDivider.visibility = View.VISIBLE
            binding.leftDivider.visibility = View.VISIBLE
        }
    }

    /**
     * The reverb type text is kept only as the footer reverb label's button title.
     */
    fun getReverbTypeText(): String? {
        return binding.footerLabelView.buttonTitle
    }

    fun setReverbTypeText(text: String?) {
        binding.footerLabelView.buttonTitle = text
    }
}
