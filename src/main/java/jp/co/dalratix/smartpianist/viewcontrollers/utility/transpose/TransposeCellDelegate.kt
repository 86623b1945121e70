/*
 * Empty marker interface; it declares no members.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.transpose

interface TransposeCellDelegate
