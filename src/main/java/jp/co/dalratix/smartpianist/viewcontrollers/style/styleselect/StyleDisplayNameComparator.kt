/*
 * Orders styles by displayName through compareValues, in natural order with any null first.
 * setupData uses it to sort favorites.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import java.util.Comparator

import jp.co.dalratix.smartpianist.model.global.datatype.StyleDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.displayName

class StyleDisplayNameComparator : Comparator<StyleDataInfo> {
    override fun compare(p0: StyleDataInfo, p1: StyleDataInfo) = compareValues(
        p0.displayName,
        p1.displayName
    )
}
