/*
 * Names the manual, OSL and FAQ document types with their string values.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

enum class DocumentType(val value:String) : DocumentTypeStringGettable {
    manual("Manual"),
    osl("OSL"),
    faq("FAQ_e");
}
