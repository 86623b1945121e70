package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

/**
 * The delegate of a {@link UISearchBar} object.
 */
interface UISearchBarDelegate{
}
