/*
 * Implements PresetSongCacheRemoving and keeps two injectable collaborators as public properties:
 * a RestorePathProtocol, by default a new RestorePath, and a FileManagerProtocol, by default
 * FileManager.instance.
 */
package jp.co.dalratix.smartpianist.model.features

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestorePath
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestorePathProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class PresetSongCacheRemover(
    val restorePath: RestorePathProtocol = RestorePath(),
    val fileManager: FileManagerProtocol = FileManager.instance
) : PresetSongCacheRemoving
