/*
 * Acts as a completion callback whose invoke throws NullPointerException on each of its three
 * branches: when given an error, when given a path, and when given neither.
 */
package jp.co.dalratix.smartpianist.networksupport

import android.support.v4.media.session.MediaSessionCompat

class GetFileFallback : (AndroidNCError?, String?) -> Unit {
    override fun invoke(error: AndroidNCError?, path: String?) {
        when {
            error != null -> throw NullPointerException()
            path != null -> throw NullPointerException()
            else -> {
                MediaSessionCompat.H(null, null, 0, 7)
                AndroidNCError.notFound
                throw NullPointerException()
            }
        }
    }
}
