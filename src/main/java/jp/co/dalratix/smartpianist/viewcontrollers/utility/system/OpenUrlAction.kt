/*
 * Wraps a URL and an activity as a no-argument action that opens the URL with an ACTION_VIEW
 * intent.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

class OpenUrlAction(private val url: String, private val activity: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        // The URL is parsed each time the action is invoked, not at construction.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }
}
