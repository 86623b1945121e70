package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import android.view.View

import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoParameterDirection
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate

/** The switch screen's back text returns to the setting menu. */
class TitleClickListener(private val fragment: PianoSettingSwitchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}

/** The touch curve screen's title returns to the setting menu. */
class TitleTapListener(private val fragment: PianoSettingTouchCurveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}

/** The left panel names the next touch curve; a tap selects it. */
class PresetTapListener(private val fragment: PianoSettingTouchCurveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.switchTouchCurveType(PianoParameterDirection.next)
    }
}

/** The right panel names the previous touch curve; a tap selects it. */
class RightPresetTapListener(private val fragment: PianoSettingTouchCurveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.switchTouchCurveType(PianoParameterDirection.prev)
    }
}

/** The icon by the top label sets the fixed velocity to the top of its range. */
class MaxIconTapListener(private val fragment: PianoSettingTouchCurveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.applyFixedVelocity(fragment.touchCurveController.minVelocity)
    }
}

/** The icon by the bottom label sets the fixed velocity to the bottom of its range. */
class BottomIconTapListener(private val fragment: PianoSettingTouchCurveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.applyFixedVelocity(fragment.touchCurveController.defaultVelocity)
    }
}

/** The touch curve screen's icon (shown on phones) closes the piano settings. */
class ImageTapListener(private val fragment: PianoSettingTouchCurveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.finish()
    }
}

/**
 * A setting screen's help button (shown on phones): the help opens over the screen, or closes when
 * it is open; the button is selected while the help shows.
 */
class HelpClickListener(private val fragment: CommonFragment) : View.OnClickListener, HelpViewControllerDelegate {
    private var button: View? = null

    override fun onClick(v: View?) {
        fragment.context ?: return
        button = v
        if (HelpFragment.isHelpShowingFor(null)) HelpFragment.hideHelpViewController() else HelpFragment.showHelpViewController(this, null)
    }

    override fun setHelpVisible(state: Boolean) {
        button?.isSelected = state
    }
}
