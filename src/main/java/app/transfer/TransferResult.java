/*
 * Outcomes of a transfer, from success and cancel to several error kinds; getAll returns a copy of
 * values() in declaration order.
 */
package app.transfer;

public enum TransferResult {
    Success,
    Cancel,
    CommunicationError,
    CommunicationTimeoutError,
    FileOperationError,
    InvalidParamError,
    DuplicatedTransfor;

    public static TransferResult[] getAll() {
        TransferResult[] values = values();
        TransferResult[] transferResultArr = new TransferResult[values.length];
        System.arraycopy(values, 0, transferResultArr, 0, values.length);
        return transferResultArr;
    }
}
