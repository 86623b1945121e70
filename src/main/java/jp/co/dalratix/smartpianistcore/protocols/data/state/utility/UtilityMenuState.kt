package jp.co.dalratix.smartpianistcore.protocols.data.state.utility

/**
 * Marker interface that declares no members.
 */
interface UtilityMenuState
