/*
 * Declares LegalDocProviderKt as an empty class with no members.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.legaldocprovider

class LegalDocProviderKt {
}
