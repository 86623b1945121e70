package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TextImageButton

/**
 * A tab bar in the manner of UIKit's: its TextImageButton children are the items. Tapping an item
 * selects it, which turns it on and the others off, and tells the delegate.
 */
class UITabBar : LinearLayout {

    private var delegate: UITabBarDelegate? = null

    private var selected: TextImageButton? = null

    /** The color an item takes while it is selected. */
    private var tintColor: Int = UIColor.blue

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setDelegate(delegate: UITabBarDelegate?) {
        this.delegate = delegate
    }

    fun setTintColor(color: Int) {
        tintColor = color
        items().forEach { it.mOnColor = color }
    }

    fun getSelectedItem(): TextImageButton? = selected

    /**
     * Selects the item without telling the delegate, as UIKit's selectedItem does.
     */
    fun setSelectedItem(item: TextImageButton?) {
        selected = item
        items().forEach { it.state = it === item }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is TextImageButton) {
            child.mOnColor = tintColor
            child.setOnClickListener {
                if (isClickable) {
                    setSelectedItem(child)
                    delegate?.onTabSelected(this, child)
                }
            }
        }
    }

    private fun items(): List<TextImageButton> =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextImageButton>()
}
