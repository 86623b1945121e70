/*
 * Holds one compile-time Boolean constant, false, exposed to Java under UISplitViewControllerKt.
 */
@file:JvmName("UISplitViewControllerKt")

package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

const val disableAndroidUI: Boolean = false
