/*
 * Names the documents that can be fetched, such as the EULA text.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

enum class FirmDocumentType {
    changeLog,
    eula,
    instruction
}
