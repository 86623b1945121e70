/*
 * Draws a section header row with a title between a top line and an underline. The constructor
 * binds the views, hides the top line with a clear colour and gives the underline its default
 * colour, which underLineColor can later replace.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import android.view.View
import android.widget.TextView

import io.reactivex.disposables.CompositeDisposable

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class SectionHeaderView(view: View) : UITableViewCell(view) {

    companion object {}

    private var topLineView: View
    private var underLineView: View
    var titleLabel: TextView
    var disposables = CompositeDisposable()

    /** The colour of the line under the title. */
    var underLineColor: Int = AppColor.underLineColor
        set(value) {
            field = value
            // Paints the view at once, so a new colour shows without a rebind.
            underLineView.setBackgroundColor(value)
        }

    init {
        this.contentView = view.findViewById(R.id.contentView)
        this.topLineView = view.findViewById(R.id.topLineView)
        this.underLineView = view.findViewById(R.id.underLineView)
        this.titleLabel = view.findViewById(R.id.titleLabel)
        topLineView.setBackgroundColor(UIColor.clear)
        underLineView.setBackgroundColor(AppColor.underLineColor)
    }

    override fun prepareForReuse() {
        // On reuse only the title label is looked up again; the line colours stay as last set.
        titleLabel = itemView.findViewById(R.id.titleLabel)
    }
}
