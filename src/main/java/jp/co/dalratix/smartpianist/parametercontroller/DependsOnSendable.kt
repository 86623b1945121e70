package jp.co.dalratix.smartpianist.parametercontroller

/**
 * Marker interface with no members.
 */
interface DependsOnSendable
