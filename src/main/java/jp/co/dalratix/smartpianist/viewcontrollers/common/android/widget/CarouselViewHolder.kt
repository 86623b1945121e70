/*
 * Holds a carousel item's view binding and uses its root as the holder's item view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import androidx.recyclerview.widget.RecyclerView
import jp.co.dalratix.smartpianist.databinding.CarouselItemBinding

class CarouselViewHolder(val carouselItemBinding: CarouselItemBinding) : RecyclerView.ViewHolder(carouselItemBinding.root)
