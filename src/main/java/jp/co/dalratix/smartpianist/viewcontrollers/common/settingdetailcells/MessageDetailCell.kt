/*
 * Shows a read-only message row in a settings list. The constructor binds messageLabel, and
 * awakeFromNib gives it small light-gray text on the message background. setMessage fills the
 * label. prepareForReuse turns off touch and swaps in a fresh disposable set, while the index path
 * and delegate are only stored for the SettingDetailCell contract.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import io.reactivex.disposables.CompositeDisposable

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class MessageDetailCell(view: View) : UITableViewCell(view), SettingDetailCell {

    companion object {}

    lateinit var messageLabel: TextView
    private var delegate: SettingDetailCellDelegate? = null

    /**
     * Replaced rather than cleared on reuse, since a disposed CompositeDisposable disposes
     * anything added to it afterwards.
     */
    var disposables = CompositeDisposable()

    init {
        this.messageLabel = view.findViewById(R.id.messageLabel)
    }

    override fun awakeFromNib() {
        super.awakeFromNib()
        CommonUI.applyPlainCellStyle(this)
        backgroundColor = AppColor.messageCellBackground
        messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        messageLabel.setTextColor(UIColor.lightGray)
    }

    override fun prepareForReuse() {
        super.prepareForReuse()
        // A reused message row does not react to taps.
        isUserInteractionEnabled = false
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    fun setMessage(text: String?) {
        // A null message clears the label; any other text gets a trailing line break, so "Saved"
        // becomes "Saved\n".
        messageLabel.text = text?.let { it + "\n" }
    }

    private lateinit var indexPath: IndexPath

    override fun setIndexPath(path: IndexPath) {
        this.indexPath = path
    }

    override fun setDelegate(delegate: SettingDetailCellDelegate?) {
        this.delegate = delegate
    }
}
