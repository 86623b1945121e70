/*
 * Holds one auto-start choice for display: its ordinal and whether it is selected.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

data class AutoStartElement(
    var name: Int,
    var selected: Boolean)
