/*
 * Names the stages a system backup process can be in.
 */
package jp.co.dalratix.smartpianist.model.global.configtables

enum class SystemBackupState {
    authorize,
    fileconfirm,
    filereplace,
    filecopy,
    archive,
    unarchive,
    upload,
    download
}
