/*
 * Declares an empty abstract generic class with no members.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.ref

abstract class WeakSelfIn<T> {
}
