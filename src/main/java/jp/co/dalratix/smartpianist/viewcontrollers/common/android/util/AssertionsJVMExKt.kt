/*
 * Declares an empty class with no fields, methods or state.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.util

class AssertionsJVMExKt {
}
