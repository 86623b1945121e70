/*
 * Maps a play-button size to its play and stop icons, loaded through the application context so
 * that no view or activity is needed. Each property access calls getDrawable again and asserts a
 * non-null result, so a missing resource throws at that point.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication

enum class StylePlayIconMode {
    large,
    small;

    /**
     * The when covers both constants with no else, so adding a mode forces a new branch here and
     * in stopIcon.
     */
    val playIcon: Drawable
        get() {
            return when (this) {
                large -> ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, R.drawable.icon_style_main_start)!!
                small -> ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, R.drawable.icon_song_main_play)!!
            }
        }

    val stopIcon: Drawable
        get() {
            return when (this) {
                large -> ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, R.drawable.icon_style_main_stop)!!
                small -> ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, R.drawable.icon_style_main_stop_small)!!
            }
        }
}
