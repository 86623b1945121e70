/*
 * Subclasses the library's DefaultChildSelectionListener without adding behavior; CarouselManager
 * only constructs it, relying on construction to attach click handling to the RecyclerView.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import androidx.recyclerview.widget.RecyclerView
import com.azoft.carousellayoutmanager.CarouselLayoutManager
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener

class CarouselItem(onCenterItemClickListener: DefaultChildSelectionListener.OnCenterItemClickListener, recyclerView: RecyclerView, carouselLayoutManager: CarouselLayoutManager) : DefaultChildSelectionListener(onCenterItemClickListener, recyclerView, carouselLayoutManager)
