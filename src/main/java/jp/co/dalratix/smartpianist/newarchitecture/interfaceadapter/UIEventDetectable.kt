/*
 * Marker type with no members, used only to type a source of UI events.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

interface UIEventDetectable
