/*
 * Describes one wizard button: title key, action type, next page and route.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

data class ConnectionFlowButtonInfo(val titleKey: Int, val type: FlowButtonType, val nextFlow: ConnectionWizardFlow?, val route: ConnectionRoute?) {

}
