package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

/*
 * The UISearchControllerDelegate protocol defines methods that a delegate of a UISearchController
 * object must adopt.
 */

interface UISearchControllerDelegate {
    /**
     * The search controller will present the receiver.
     */
    fun onWillPresentSearch(searchController: UISearchController)

    /**
     * The search controller has dismissed the search interface.
     */
    fun onDidDismissSearch(searchController: UISearchController)

}
