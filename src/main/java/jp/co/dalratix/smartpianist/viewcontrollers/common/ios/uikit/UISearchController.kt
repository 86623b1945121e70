package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentUisearchcontrollerBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

/**
 * A search controller is an object that manages the relationship between a search bar and a
 * fragment used to display search results.
 * The search results updater is notified through UISearchResultsUpdating
 * when the text of the UISearchBar changes.
 */

open class UISearchController: CommonFragment() {

    var searchBar: UISearchBar? = null

    var delegate: UISearchControllerDelegate? = null
    /**
     * The receiver's search results updater.
     * The search results updater is notified when the user changes the text of the search bar.
     * null by default.
     */
    var resultsUpdater: UISearchResultsUpdating? = null

    /**
     * The fragment shown in the search bar's container while search text is entered.
     */
    var resultsFragment: Fragment? = null

    var onCancel: (() -> Unit)? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_uisearchcontroller, container, false)
        FragmentUisearchcontrollerBinding.bind(rootView)

        // The bar is created with the view but attached only in viewDidLoad; searchBar stays null
        // until this line runs.
        searchBar = UISearchBar.newInstance(this)

        return rootView
    }

    override fun viewDidLoad() {
        super.viewDidLoad()
        // The delegate hears will-present before and did-dismiss after. With true, onCancel runs
        // if set, else the back stack is popped; with false the back stack is always popped.
        searchBar!!.onSearchChanged = { booleanValue ->
            delegate?.onWillPresentSearch(this@UISearchController)
            if(booleanValue) {
                if(onCancel != null){
                    onCancel?.invoke()
                }else {
                    // デフォルトでモーダル終了
                    parentFragmentManager.popBackStack()
                }
            }else{
                parentFragmentManager.popBackStack()
            }
            delegate?.onDidDismissSearch(this@UISearchController)
            Unit
        }
        // Recorded on the child back stack, so popping it removes the bar again.
        childFragmentManager.beginTransaction().also { ft ->
            ft.add(R.id.searchBarContainer, searchBar!!)
            ft.addToBackStack(null)
        }.commit()
    }

    companion object

}
