/*
 * RecyclerView adapter that shows a fixed list of CarouselData as CarouselItemBinding rows.
 * onCreateViewHolder stores the parent, and onBindViewHolder later uses its context for colours.
 * RecyclerView creates a holder before binding it, so the parent is set by the time it is needed.
 * Binding does nothing unless useFixedWidth is true.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.CarouselItemBinding

class CarouselAdapter(private val items: List<CarouselData>) : RecyclerView.Adapter<CarouselViewHolder>() {
    private var currentLayout: FrameLayout? = null
    private var parentView: ViewGroup? = null
    var useFixedWidth: Boolean = false
    var itemWidth: Int = 0
    /**
     * -1 matches no position, so no title is highlighted.
     */
    var selectedPosition: Int = -1
    var lastPosition: Int = -1
    /** The carousel area's height and whether its first layout is done, as CarouselManager sets them. */
    var carouselViewBehaviorHeight: Int = 0
    var layoutQuirkDone: Boolean = false

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Sets the root width to itemWidth and fills in the icon and title of items[position]. The
     * title is white at selectedPosition and uses the secondary colour otherwise. currentLayout is
     * left pointing at the last bound root.
     */
    override fun onBindViewHolder(inHolder: CarouselViewHolder, position: Int) {
        // 横幅を設定
        inHolder.carouselItemBinding.rootLayout.also {
            currentLayout = it

            if (useFixedWidth) {
                // The cast holds because inflating with the RecyclerView as parent gives the root
                // RecyclerView.LayoutParams.
                currentLayout!!.layoutParams = (currentLayout!!.layoutParams as RecyclerView.LayoutParams).apply {
                    width = itemWidth
                }

                // ImageとLabelを設定
                inHolder.carouselItemBinding.run {
                    iconImage.setImageDrawable(items[position].image)
                    titleText.text = items[position].name
                    if (position == selectedPosition) {
                        titleText.setTextColor(
                            ContextCompat.getColor(
                                parentView!!.context,
                                R.color.system_white
                            )
                        )
                    } else {
                        titleText.setTextColor(
                            ContextCompat.getColor(
                                parentView!!.context,
                                R.color.common_ui_text_secondary
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        parentView = parent
        val inflater = LayoutInflater.from(parent.context)
        val binding = CarouselItemBinding.inflate(inflater, parent, false)
        return CarouselViewHolder(binding)
    }
}
