/*
 * Phases used to tag progress values: archive while building, upload while sending.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup

enum class BackupState {
    archive,
    upload,
}
