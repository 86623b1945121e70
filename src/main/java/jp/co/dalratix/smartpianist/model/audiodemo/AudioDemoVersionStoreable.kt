/*
 * Memberless interface implemented by AudioDemoVersionStore; it declares no methods.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

interface AudioDemoVersionStoreable
