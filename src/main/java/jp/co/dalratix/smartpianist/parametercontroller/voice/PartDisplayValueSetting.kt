/*
 * Marker interface for part value setters; it declares no members.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

interface PartDisplayValueSetting
