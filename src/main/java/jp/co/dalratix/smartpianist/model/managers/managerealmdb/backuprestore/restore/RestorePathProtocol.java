package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore;

/**
 * The directories a backup is built in and a restore is deployed from (RestorePath).
 */
public interface RestorePathProtocol {
    String getExternalDirectory();
    String getSongsDirectory();
    String getInternalSongCachesDirectory();
    String getTemporaryDirectory();
    String getProtectedDirectory();
    String getRealmsDirectory();
    String getRealmsRestoreDirectory();
    String getSongsRestoreDirectory();
    String getBackupFileLocation();
    String getProtectedRestoreDirectory();
    String getInternalRestoreDirectory();
    String getInternalProtectedDirectory();
}
