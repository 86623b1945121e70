/*
 * Names the privacy policy and EULA document types, each with its string value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

enum class CommonDocumentType(val value:String) : DocumentTypeStringGettable {
    pp("PrivacyPolicy"),
    eula("EULA");
}
