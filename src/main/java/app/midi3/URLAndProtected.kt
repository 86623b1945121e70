/*
 * Holds a URI together with a mutable protection flag.
 */
package app.midi3

import android.net.Uri

data class URLAndProtected(var url: Uri, var isProtected: Boolean)
