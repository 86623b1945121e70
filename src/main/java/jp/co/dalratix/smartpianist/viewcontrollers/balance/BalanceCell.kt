/*
 * Collection cell whose content is a BalancePartView, kept reachable as partView.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.balance

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionViewCell

class BalanceCell(view: BalancePartView) : UICollectionViewCell(view) {

    var partView: BalancePartView = view

}
