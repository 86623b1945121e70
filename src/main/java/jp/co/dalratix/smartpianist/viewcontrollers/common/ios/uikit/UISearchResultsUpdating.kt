package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

/**
 * The UISearchResultsUpdating protocol defines the method for updating search results and is
 * implemented by the object you provide as a search results updater.
 */
interface UISearchResultsUpdating {

    /**
     * Invoked when the text of the search bar changes.
     */
    fun updateSearchResults(searchController: UISearchController)

}
