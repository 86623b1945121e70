/*
 * Holds the height-to-width ratio for tablet info panels.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.regist

internal val aspectRatio = 1.25
