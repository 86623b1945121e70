/*
 * Four fill-in variants; the empty companion is the receiver for toFillInSection.
 */
package midi.export

enum class FillInSection {
    FillInAA, FillInBB, FillInCC, FillInDD;

    companion object
}
