package eula

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences where the agreement library keeps the URLs of the documents the user agreed to.
 */
object ConsentPreferences {
    fun getPreferences(ctx: Context, name: String): SharedPreferences = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)
}
