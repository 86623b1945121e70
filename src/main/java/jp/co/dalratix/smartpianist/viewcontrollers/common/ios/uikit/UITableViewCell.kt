package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView

open class UITableViewCell(cell: View) : RecyclerView.ViewHolder(cell) {
    @JvmField
    var highlighted = false

    @JvmField
    var customView: View? = null
    var attached = false
    var contentView: View = cell
    var normalColor: Int
    var noneColor: Int
    /** The background a selected cell shows. */
    var selectedColor: Int = AppColor.cellSelectedColor
    var separatorVisible = true
    /** The colours of the cell's separator line, plain and highlighted. */
    var lineColor: Int = AppColor.cellLineColor
    var lineHighlightColor: Int = AppColor.cellLineHighlightColor
    @JvmField var selectionStyle = UITableView.SelectionStyle.gray
    @JvmField var textLabel: AutoTextSizeTextView?
    @JvmField var imageView: ImageView?

    /** A selected cell's item view is in the selected state, which its background shows. */
    var isSelected: Boolean
        get() = itemView.isSelected
        set(value) {
            itemView.isSelected = value
        }

    /** A cell that is not visible takes no height in its table. */
    var visible = true

    /** Finds the cell's own views; runs first in awakeFromNib. */
    open fun initViews() {}

    /** Binds the cell's segment control, for the cells that have one; runs first in awakeFromNib. */
    open fun bindSegmentControl() {}

    /** Sets the click and touch listeners of the cell's own views; runs first in awakeFromNib. */
    open fun bindListeners() {}

    open fun awakeFromNib() {
        initViews()
        bindSegmentControl()
        bindListeners()
        applyAppearance()
        // The listeners reach the cell only through this weak reference, so they never keep it
        // alive on their own. Once the cell is collected, attach, detach and draw callbacks do
        // nothing.
        val weakThis = WeakReference(this)
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // One listener instance, so detaching removes what attaching added
            private val drawListener = object : ViewTreeObserver.OnDrawListener {
                override fun onDraw() {
                    val cell = weakThis.get()
                    cell?.onDrawCompleted()
                }
            }

            override fun onViewAttachedToWindow(view: View) {
                val cell = weakThis.get()
                if (cell != null) {
                    cell.attached = true
                    cell.itemView.viewTreeObserver
                            .addOnDrawListener(drawListener)
                }
            }

            override fun onViewDetachedFromWindow(view: View) {
                val cell = weakThis.get()
                if (cell != null) {
                    // Remove only after a matching add in onViewAttachedToWindow, which is what
                    // sets attached.
                    if (cell.attached) {
                        cell.itemView.viewTreeObserver
                                .removeOnDrawListener(drawListener)
                    }
                    cell.attached = false
                }
            }
        })
    }

    // Accessors
    open fun getAccessoryView(): View? {
        return accessory
    }

    private var accessory: View? = null

    /** Puts the view at the end of the cell's row, in place of the one there; null leaves none. */
    fun setAccessoryView(view: View?) {
        accessory?.let { (it.parent as? ViewGroup)?.removeView(it) }
        accessory = view
        if (view != null) {
            (itemView as? ViewGroup)?.addView(view)
        }
    }

    open fun getTextField(): UITextField? {
        return null
    }

    open fun getCustomView(): View? {
        return null
    }

    /**
     * The none style gives noneColor; every other style gives normalColor.
     */
    var backgroundColor: Int
        get() = if (selectionStyle == UITableView.SelectionStyle.none) noneColor else normalColor
        set(value) {
            contentView.setBackgroundColor(value)
        }

    /** The cell's background colour, and the one it takes while selected. */
    var cellBackgroundColor: Int
        get() = normalColor
        set(value) {
            normalColor = value
            backgroundColor = value
        }
    var selectedBackgroundColor: Int = AppColor.cellSelectedBackground

    class DrawListener(private val c: UITableViewCell) :
            ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            c.onDrawCompleted()
        }
    }

    fun setNeedsLayout() {
        MediaSessionCompat.S3(itemView)
    }

    /** True while a recycled cell is being filled again. */
    var reusing = false

    /** Applies the app's colours and fonts to the cell's views; cells with their own look override it. */
    open fun applyAppearance() {}

    /** Whether the cell's views take touches. */
    var isUserInteractionEnabled: Boolean
        get() = contentView.isEnabled
        set(value) { contentView.isEnabled = value }

    /** Shows the cell as usable, or greyed out. */
    open fun setCellEnabled(enabled: Boolean) {
        contentView.alpha = if (enabled) 1f else 0.4f
    }

    fun setInteractive(interactive: Boolean) {
        isUserInteractionEnabled = interactive
    }

    /** The cell is laid out and drawn again after its content or state changed (the names callers use). */
    fun refresh() = setNeedsLayout()
    fun refreshLayout() = setNeedsLayout()
    fun refreshState() = setNeedsLayout()

    /**
     * Restores defaults for a recycled cell. normalColor is left as it is. The views are looked up
     * again because contentView is mutable and may have been replaced.
     */
    open fun prepareForReuse() {
        noneColor = SmartPianistApplication.getInstance().applicationContext.getColor(2131034175)
        separatorVisible = true
        setSelectionStyle(UITableView.SelectionStyle.gray)
        highlighted = false
        textLabel = contentView.findViewById(R.id.labelTitle)
        imageView = contentView.findViewById(R.id.iconView)
    }

    /**
     * Runs on every draw pass while the view is attached, so overrides must stay cheap and must
     * call super.
     */
    @CallSuper
    open fun onDrawCompleted() {}
    /**
     * Requires a content_frame in contentView. Null empties the frame and hides it; a non-null
     * view is added filling the frame and makes it visible.
     */
    fun setCustomView(customView: View?) {
        this.customView = customView
        val layout = contentView.findViewById<FrameLayout>(R.id.content_frame)
        if (customView != null) {
            layout.removeAllViews()
            layout.setVisibility(View.VISIBLE)
            layout.addView(customView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT))
        } else {
            layout.removeAllViews()
            layout.visibility = View.GONE
        }
    }

    fun layoutIfNeeded() {
        MediaSessionCompat.C2(itemView)
    }

    // Accessors
    fun setSelectionStyle(value: UITableView.SelectionStyle) {
        selectionStyle = value
        when (value) {
            UITableView.SelectionStyle.none -> {
            }
            else -> {
            }
        }
    }

    /**
     * Must stay after the contentView declaration, because initializers run in order and the
     * lookups need the constructor view.
     */
    init {
        normalColor = ContextCompat.getColor(SmartPianistApplication.getInstance().applicationContext, 2131034171)
        noneColor = ContextCompat.getColor(SmartPianistApplication.getInstance().applicationContext, 2131034175)
        textLabel = contentView.findViewById(R.id.labelTitle)
        imageView = contentView.findViewById(R.id.iconView)
    }
}
