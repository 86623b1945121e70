/*
 * Declares ModelConst, an empty class with no members or behavior.
 */
package jp.co.dalratix.smartpianist.model.global.configtables

class ModelConst
