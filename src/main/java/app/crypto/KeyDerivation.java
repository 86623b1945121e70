/*
 * Derives a key in the PBKDF2 way. h_2.a turns the password chars into bytes that key the MAC, and
 * each output block i is the XOR of as many chained MACs as the iteration count, starting from the
 * salt followed by i as four big-endian bytes. generateKey must run first, since it keys the MAC
 * that deriveKey and computeBlock use. With no MacAlgorithm supplied, an HmacEngine for the
 * parameters' algorithm is made on first use. A requested length of 0 means one MAC length.
 */
package app.crypto;

import java.util.Objects;

import zip.header.h_2;

public class KeyDerivation {
    public MacAlgorithm mac;
    public KeyParams parameters;

    public KeyDerivation(KeyParams keyParams) {
        this(keyParams, null);
    }

    public KeyDerivation(KeyParams keyParams, MacAlgorithm macAlgorithm) {
        this.parameters = keyParams;
        this.mac = macAlgorithm;
    }

    /**
     * Writes i2 as four big-endian bytes starting at offset i; each cast keeps the low 8 bits of
     * its quotient, so 1 becomes 00 00 00 01.
     */
    public void writeBigEndianInt(byte[] bArr, int i, int i2) {
        int i3 = i2 / 16777216;
        bArr[i] = (byte) i3;
        int i4 = i + 1;
        int i5 = i2 / 65536;
        bArr[i4] = (byte) i5;
        bArr[i4 + 1] = (byte) (i2 / 256);
        bArr[i4 + 2] = (byte) (i2 / 1);
    }

    public final void initMac(byte[] bArr) {
        if (this.mac == null) {
            this.mac = new HmacEngine(this.parameters.getAlgorithm());
        }
        this.mac.setKey(bArr);
    }

    public byte[] generateKey(char[] cArr, int i, boolean z) {
        Objects.requireNonNull(cArr);
        initMac(h_2.a(cArr, z));
        if (i == 0) {
            i = this.mac.getMacLength2();
        }
        return deriveKey(this.mac, this.parameters.getSalt(), this.parameters.getIterations(), i);
    }

    public final byte[] deriveKey(MacAlgorithm macAlgorithm, byte[] bArr, int i, int i2) {
        byte[] bArr2;
        if (bArr == null) {
            bArr2 = new byte[0];
        } else {
            bArr2 = bArr;
        }
        int macLength2 = macAlgorithm.getMacLength2();
        // Example: 40 bytes from a 32-byte MAC need 2 blocks, so 64 bytes are computed and the
        // first 40 are kept.
        int iDivideCeil = divideCeil(i2, macLength2);
        int i3 = i2 - ((iDivideCeil - 1) * macLength2);
        byte[] bArr3 = new byte[iDivideCeil * macLength2];
        int i4 = 0;
        for (int i5 = 1; i5 <= iDivideCeil; i5++) {
            computeBlock(bArr3, i4, macAlgorithm, bArr2, i, i5);
            i4 += macLength2;
        }
        if (i3 < macLength2) {
            byte[] bArr4 = new byte[i2];
            System.arraycopy(bArr3, 0, bArr4, 0, i2);
            return bArr4;
        }
        return bArr3;
    }

    public final int divideCeil(int i, int i2) {
        int i3;
        if (i % i2 > 0) {
            i3 = 1;
        } else {
            i3 = 0;
        }
        return (i / i2) + i3;
    }

    public final void computeBlock(byte[] bArr, int i, MacAlgorithm macAlgorithm, byte[] bArr2, int i2, int i3) {
        byte[] bArr3 = new byte[macAlgorithm.getMacLength2()];
        byte[] bArr4 = new byte[bArr2.length + 4];
        System.arraycopy(bArr2, 0, bArr4, 0, bArr2.length);
        writeBigEndianInt(bArr4, bArr2.length, i3);
        // An iteration count of 0 leaves the block all zeros.
        for (int i4 = 0; i4 < i2; i4++) {
            bArr4 = macAlgorithm.computeFinal(bArr4);
            xorInto(bArr3, bArr4);
        }
        System.arraycopy(bArr3, 0, bArr, i, bArr3.length);
    }

    public final void xorInto(byte[] bArr, byte[] bArr2) {
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = (byte) (bArr[i] ^ bArr2[i]);
        }
    }
}
