/*
 * Two names for a nullable ShortArray that holds raw data.
 */
package jp.co.dalratix.smartpianistcore

typealias ClRawData = ShortArray?
typealias SpRawData = ShortArray?
