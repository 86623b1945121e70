/*
 * Describes one table section: it hands out a fixed list of cell configs and, only when a title
 * provider is set, a header view titled by that provider. With no provider, getSectionHeight gives
 * 0 and getCellAt gives null, so both methods must agree on the same null check.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.util.TypedValue
import android.widget.LinearLayout
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView

class DefaultSectionConfig(var titleProvider: (() -> String?)?, @get:JvmName("cellConfigList") val cellConfigs: List<CellConfig>) : SectionConfigurable {
    override fun getCellConfigs() = cellConfigs

    override fun getSectionHeight(tableView: UITableView<*>): Float {
        return if (this.titleProvider == null) 0f else 30f
    }

    override fun getCellAt(tableView: UITableView<*>, section: Int): UITableViewCell? {
        val titleProvider = titleProvider ?: return null
        val cell = tableView.dequeueReusableHeaderView(section) as SectionHeaderView
        // The header height is 30dp converted to px and rounded, matching the 30 that
        // getSectionHeight returns. For example, density 2 gives 60 px.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Math.round(CommonUI.dpToPx(SmartPianistApplication.getInstance().applicationContext, 30f)))
        cell.contentView.layoutParams = layoutParams
        cell.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        // The provider is called on every header build, so a changed title shows without a new
        // config.
        cell.titleLabel.text = titleProvider.invoke()
        cell.titleLabel.setTextColor(AppColor.sectionHeaderTextColor)
        cell.backgroundColor = AppColor.sectionHeaderBackgroundColor
        return cell
        }
}
