/*
 * Wraps a javax.crypto Mac so that bytes passed to append collect in a 4096-byte buffer. The
 * buffer is fed to the Mac in 16-byte chunks when a write would overflow it or when a final MAC is
 * asked for. setKey must run before any update or final call, because Mac rejects use before init.
 * computeFinal drains the buffer and then MACs the given bytes in one step. finishWithOffset
 * drains all but the last i buffered bytes and finalizes.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacEngine implements MacAlgorithm {
    public String algorithm;
    public ByteArrayOutputStream buffer;
    public Mac mac;
    public int macLength;

    /**
     * An unknown algorithm name is rethrown unchecked, so construction fails at once.
     */
    public HmacEngine(String algorithm) {
        this.algorithm = algorithm;
        this.buffer = new ByteArrayOutputStream(4096);
        try {
            Mac macInstance = Mac.getInstance(algorithm);
            this.mac = macInstance;
            this.macLength = macInstance.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // app.crypto.MacAlgorithm
    public int getMacLength2() {
        return this.macLength;
    }

    @Override // app.crypto.MacAlgorithm
    public void setKey(byte[] bArr) {
        try {
            this.mac.init(new SecretKeySpec(bArr, this.algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // app.crypto.MacAlgorithm
    public byte[] computeFinal(byte[] bArr) {
        if (this.buffer.size() > 0) {
            flushBuffer(0);
        }
        return this.mac.doFinal(bArr);
    }

    public byte[] finish() {
        return finishWithOffset(0);
    }

    public byte[] finishWithOffset(int i) {
        if (this.buffer.size() > 0) {
            flushBuffer(i);
        }
        return this.mac.doFinal();
    }

    /**
     * Example: with 40 bytes buffered and i = 8, the loop feeds 32 bytes as two 16-byte updates,
     * and reset then discards the 8 bytes held back.
     */
    public final void flushBuffer(int i) {
        byte[] byteArray = this.buffer.toByteArray();
        int length = byteArray.length - i;
        int i2 = 0;
        while (i2 < length) {
            int i3 = i2 + 16;
            int i4 = i3 <= length ? 16 : length - i2;
            this.mac.update(byteArray, i2, i4);
            i2 = i3;
        }
        this.buffer.reset();
    }

    public void append(byte[] bArr, int i, int i2) {
        try {
            // Flushing first keeps the buffer at or below 4096 bytes unless a single write is
            // itself larger.
            if (this.buffer.size() + i2 > 4096) {
                flushBuffer(0);
            }
            this.buffer.write(bArr, i, i2);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }
}
