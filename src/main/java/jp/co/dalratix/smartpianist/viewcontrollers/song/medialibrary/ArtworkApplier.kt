/*
 * Sets a list cell's artwork view to the given drawable, or to the grey placeholder resource when
 * that drawable is null. ArtworkLoader creates it and runs it on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ArtworkApplier(private val cell: MRAudioListCell, private val dw: Drawable?) :
    Function0<Unit> {

    override fun invoke() {
        val drawable = dw ?: ContextCompat.getDrawable(
            SmartPianistApplication.getInstance().applicationContext,
            R.drawable.common_ic_grey32
        )

        cell.artworkView.setImageDrawable(drawable)
    }
}
