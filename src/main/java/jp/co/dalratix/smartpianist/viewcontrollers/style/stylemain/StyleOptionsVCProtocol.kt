/*
 * Declares StyleOptionsVCProtocol, an empty interface with no members to implement.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

interface StyleOptionsVCProtocol
