/*
 * Re-syncs the style screen with the controller's current style and runs on the UI thread. In
 * all-style mode it first moves to the style's group and sub-category when these differ from what
 * is shown. It then re-marks rows, retitles the header with the group name, closes an info popup
 * for another style and recentres the cover flow.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView

class OnStyleSelectedAction(private val c: StyleSelectDetailFragment): () -> Unit {

    override fun invoke() {
        val detailType = c.detailType
        val type = StyleSelectDetailType.allStyle
        val albumStyle = c.styleController.currentStyleInfo
        // Rebuilds only for a style in another group or sub-category. For example, when A/B is
        // shown and the style is in A/B, the lists are kept.
        if (null != albumStyle && detailType == type &&
            !(c.groupId.equals(albumStyle.category1_id) && albumStyle.category2_id.equals(
                c.selectedCategoryId
            ))
        ) {
            c.groupId = albumStyle.category1_id
            c.selectedCategoryId = albumStyle.category2_id
            c.setupData()
            if (c.tableView != null) {
                // A table is replaced only if one already exists.
                c.tableView = UITableView(
                    c.binding.secondaryList, c, c, OnStyleSelectedCellFactory(), c.styleList.toMutableList()
                )
            }
        }
        // This runs on every call, even when nothing was rebuilt.
        c.updateAllVisibleCells()

        if (c.detailType == type) {
            val dstStyle = c.styleController.currentStyleInfo
            if (null != dstStyle) {
                // first throws if no category in the preset list has the style's category1_id.
                c.presetContentManager.getStyleCategoryDataList().first {
                    it.id.equals(dstStyle.category1_id)
                }.let {
                    CommonUtility.runOnUiThread(UpdateTitleAction(c, it))
                }
            }
        }

        c.popupHolder?.apply {
            // albumStyle was read before setupData. A null style also dismisses the popup, because
            // null never equals an Int id.
            if (albumStyle?.id != this.id) {
                // The dismiss callback clears popupHolder, so a later call sees no popup.
                vc.dismiss(
                    false, OnStyleSelectedClearPopupAction(c)
                )
            }
        }

        // categoryPath is null only when there are no categories.
        if (c.isCoverFlowVisible) {
            val categoryPath = c.getCoverFlowSelectedPath()
            if (null != categoryPath) {
                c.coverFlowView.scrollToItem(
                    categoryPath, false, UICollectionView.ScrollPosition.centeredHorizontally
                )
            }
        }
    }

}
