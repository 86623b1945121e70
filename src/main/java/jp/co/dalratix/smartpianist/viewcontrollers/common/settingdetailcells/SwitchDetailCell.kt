/*
 * Binds a title and a UISwitch to one on/off setting; each switch change goes to onCheckedChanged
 * and then to the delegate with the stored index path. The enabled flag only holds state, and
 * SwitchDetailCellEnabledAction applies it to the title colour and the switch.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import android.view.View
import android.widget.TextView

import io.reactivex.disposables.CompositeDisposable

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwitch
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class SwitchDetailCell(view: View) : UITableViewCell(view), SettingDetailCell {
    private var delegate: SettingDetailCellDelegate? = null
    var onCheckedChanged: ((value: Boolean) -> Unit)? = null
    private var indexPath: IndexPath = IndexPath()

    var disposables = CompositeDisposable()

    var titleLabel: TextView = view.findViewById(R.id.titleLabel)
    var switchControl: UISwitch = view.findViewById(R.id.sw)

    /** The switch under the name of its view id, as the chord settings screens read it. */
    val sw: UISwitch
        get() = switchControl

    var enabled: Boolean = true

    init {
        // The listener is set once at construction, so it reads delegate, indexPath and
        // onCheckedChanged as they are at each change and picks up later assignments.
        switchControl.setOnCheckedChangeListener {
            _, isChecked -> onCheckedChanged?.invoke(isChecked)
            // Notify to delegate
            delegate?.onSwitchChanged(isChecked, indexPath)
        }
    }

    override fun awakeFromNib() {
        super.awakeFromNib()

        CommonUI.registerCell(this)
    }

    override fun prepareForReuse() {
        super.prepareForReuse()

        // Replaced on reuse, because a disposed composite would dispose anything added to it
        // later.
        disposables.dispose()
        disposables = CompositeDisposable()

        reusing = false
    }

    override fun setIndexPath(path: IndexPath) {
        this.indexPath = path
    }

    override fun setDelegate(delegate: SettingDetailCellDelegate?) {
        this.delegate = delegate
    }

    companion object
}
