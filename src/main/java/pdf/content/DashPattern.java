package pdf.content;

import java.util.Arrays;

import q7.a_2;
import q7.b_2;
import q7.h_2;

import v7.c_2;

/**
 * A dash pattern.
 */
public final class DashPattern implements c_2
{
    public final float[] dashArray;
    public final int phase;

    /**
     * Creates a dash pattern from the given PDF array values.
     *
     * @param pdfDashArray dash array
     * @param pdfPhase phase
     */
    public DashPattern(a_2 pdfDashArray, int pdfPhase)
    {
        // The array comes from e0 on the given array; the phase is stored exactly as given.
        dashArray = pdfDashArray.e0();
        phase = pdfPhase;
    }

    /**
     * Serializes as a two-element array: the dash array first, then the phase as a single value.
     */
    @Override
    public b_2 a()
    {
        a_2 phaseArray = new a_2();
        a_2 dashes = new a_2();
        dashes.d0(dashArray);
        phaseArray.O(dashes);
        phaseArray.O(h_2.S(phase));
        return phaseArray;
    }

    @Override
    public String toString()
    {
        return "PDLineDashPattern{array=" + Arrays.toString(dashArray) +
                ", phase=" + phase + "}";
    }
}
