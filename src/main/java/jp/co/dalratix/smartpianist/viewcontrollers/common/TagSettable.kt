/*
 * Declares TagSettable, an interface with no members for classes to implement.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

interface TagSettable
