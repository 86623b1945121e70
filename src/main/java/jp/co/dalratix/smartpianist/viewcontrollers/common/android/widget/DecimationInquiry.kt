/*
 * An empty class with no members, parameters or behaviour.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

class DecimationInquiry
