/*
 * Routes a wizard path can carry; ConnectionWizardFragment matches them by ordinal, so their order
 * matters.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

enum class ConnectionRoute {
    cable, adHoc, wps, selectNetwork, selectNetwork_NonSecure, selectNetwork_Secure, selectNetwork_Other, bluetooth
}
