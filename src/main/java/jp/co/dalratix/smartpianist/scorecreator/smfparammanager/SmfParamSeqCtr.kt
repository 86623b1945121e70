/*
 * Declares an empty class with no members or body.
 */
package jp.co.dalratix.smartpianist.scorecreator.smfparammanager

class SmfParamSeqCtr
