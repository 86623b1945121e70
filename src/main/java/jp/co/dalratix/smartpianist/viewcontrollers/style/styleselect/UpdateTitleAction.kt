/*
 * Sets the fragment's title to the category's display name and copies it into the header's title
 * label. OnStyleSelectedAction posts it to the UI thread after binding exists.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.displayName

class UpdateTitleAction(private val fragment: StyleSelectDetailFragment, private val info: CategoryDataInfo): () -> Unit {

    override fun invoke() {
        fragment.title = info.displayName
        fragment.binding.emptyView.findViewById<TextView>(R.id.title).text = fragment.title
    }

}
