/*
 * Marker interface with no members, implemented by the document type enums shown here.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

interface DocumentTypeStringGettable
