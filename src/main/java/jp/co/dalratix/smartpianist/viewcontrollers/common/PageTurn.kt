/*
 * Direction of a page turn, either plus or minus.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

enum class PageTurn {
    plus,
    minus;
}
