/*
 * Holds the one shared DbxClientV2 that DropboxManager reads. createClient builds it from a copy
 * of the credential, but only while client is null, so later calls keep the existing client until
 * logout clears it.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

import com.dropbox.core.oauth.DbxCredential
import com.dropbox.core.v2.DbxClientV2

object DropboxClientFactory {
    var client : DbxClientV2? = null
    fun createClient(credential: DbxCredential) {
        val auth = com.dropbox.core.oauth.DbxCredential(
            credential.accessToken,
            -1L,
            credential.refreshToken,
            credential.appKey,
            null
        )
        if (client == null) {
            client = com.dropbox.core.v2.DbxClientV2(DbxRequestConfigFactory.config, auth)
        }
    }
}
