/*
 * Holds an access point's SSID, channel, security value and strength.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

data class AccessPointDataInfo(var ssid: String, var channel: Int, var security: Int, var strength: Int)
