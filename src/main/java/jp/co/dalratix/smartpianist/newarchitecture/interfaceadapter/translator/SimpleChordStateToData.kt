/*
 * Declares a class with an empty companion object and no members or behavior.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.translator

class SimpleChordStateToData {
    companion object {

    }
}
