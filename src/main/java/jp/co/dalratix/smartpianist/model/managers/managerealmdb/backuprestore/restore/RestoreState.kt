/*
 * Names three restore stages: download, unarchive and replace.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

enum class RestoreState {
    download,
    unarchive,
    replace,
}
