package pdf.content;

import java.util.Arrays;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSInteger;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

/**
 * A dash pattern.
 */
public final class DashPattern implements COSObjectable
{
    public final float[] dashArray;
    public final int phase;

    /**
     * Creates a dash pattern from the given PDF array values.
     *
     * @param pdfDashArray dash array
     * @param pdfPhase phase
     */
    public DashPattern(COSArray pdfDashArray, int pdfPhase)
    {
        // The array comes from toFloatArray on the given array; the phase is stored exactly as given.
        dashArray = pdfDashArray.toFloatArray();
        phase = pdfPhase;
    }

    /**
     * Serializes as a two-element array: the dash array first, then the phase as a single value.
     */
    @Override
    public COSBase getCOSObject()
    {
        COSArray phaseArray = new COSArray();
        COSArray dashes = new COSArray();
        dashes.setFloatArray(dashArray);
        phaseArray.add(dashes);
        phaseArray.add(COSInteger.get(phase));
        return phaseArray;
    }

    @Override
    public String toString()
    {
        return "PDLineDashPattern{array=" + Arrays.toString(dashArray) +
                ", phase=" + phase + "}";
    }
}
