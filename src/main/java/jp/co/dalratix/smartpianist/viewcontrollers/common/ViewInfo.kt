/*
 * Pairs a view with a message string as one immutable value with data-class equality.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.view.View

data class ViewInfo(val view: View, val msg: String)
