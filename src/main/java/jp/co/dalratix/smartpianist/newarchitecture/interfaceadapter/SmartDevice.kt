/*
 * Lets callers ask whether the current activity counts as hidden.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

interface SmartDevice {
  fun isActivityHidden(): Boolean
}
