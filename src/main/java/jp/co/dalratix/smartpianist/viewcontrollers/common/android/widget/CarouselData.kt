/*
 * Pairs an image drawable with its display name for one carousel entry.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.graphics.drawable.Drawable

data class CarouselData(val image: Drawable, val name: String)
