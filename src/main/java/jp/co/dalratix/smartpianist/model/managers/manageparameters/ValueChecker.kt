/*
 * Decides whether two parameter values differ, choosing the comparison by the runtime type of the
 * first.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import android.support.v4.media.session.MediaSessionCompat

object ValueChecker {

    /*
    * T型により基本型での比較精度をあげるテンプレート関数
    * List同士の場合は要素を配列にして比較する
    */
    private fun <T> isDifferent(lhs: T, rhs: T): Boolean {
        if (lhs is List<*> && rhs is List<*>) {
            return lhs.toTypedArray().contentEquals(rhs.toTypedArray())
        }
        return lhs != rhs
    }

    /**
     * Two nulls are equal; one null alone counts as different.
     */
    fun isDifferentValue(a: Any?, b: Any?): Boolean {
        if (a == null && b == null) { return false }
        if (a == null && b != null) { return true}
        if (a != null && b == null) { return true}
        if (a is Boolean && b is Boolean) { return isDifferent(a, b) }
        // An Int is read as a flag here: 2 against true gives false.
        if (a is Int && b is Boolean) { return isDifferent(a != 0, b) }
        // b must then have the same type as a, or the cast throws.
        if (a is Int) { return isDifferent(a, b as Int) }
        if (a is String) { return isDifferent(a, b as String) }
        if (a is List<*>) {
            return a != b as List<*>
        }
        MediaSessionCompat.D0("考慮されていない型のチェックが実行されました。", null, 0, 6)
        throw NullPointerException()
    }
}
