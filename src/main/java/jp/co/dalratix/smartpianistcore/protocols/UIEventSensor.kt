package jp.co.dalratix.smartpianistcore.protocols

/**
 * Marker interface; it declares no members.
 */
interface UIEventSensor
