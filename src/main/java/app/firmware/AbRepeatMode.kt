/*
 * Asks an instrument for its identity, answering with one IdentityReply.
 */
package app.firmware

import app.connection3.IdentityReply

interface AbRepeatMode {
    fun requestIdentity(): io.reactivex.Single<IdentityReply>
}
