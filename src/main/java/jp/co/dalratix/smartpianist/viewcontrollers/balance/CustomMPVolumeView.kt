/*
 * Frame that holds a single full-size CenteredMPVolumeView and passes the thumb image, vertical
 * mode and the focus-losing view group straight through to it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.balance

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout

class CustomMPVolumeView : FrameLayout {

    private lateinit var centeredMPVolumeView: CenteredMPVolumeView

    /**
     * The init block runs after the secondary constructor's super call, so the child exists before
     * any forwarding property is used.
     */
    init {
        centeredMPVolumeView = CenteredMPVolumeView(context)
        addView(centeredMPVolumeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context) : super(context)

    var loosingFocusViewGroup : ViewGroup?
        get() = centeredMPVolumeView.loosingFocusViewGroup
        set(loosingFocusViewGroup) {
            centeredMPVolumeView.loosingFocusViewGroup = loosingFocusViewGroup
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun setThumbImage(image: Drawable?) {
        centeredMPVolumeView.setThumbImage(image)
    }

    var verticalMode: Boolean
        get()  = centeredMPVolumeView.verticalSlider
        set(newValue) {
            centeredMPVolumeView.verticalSlider = newValue
        }

}
