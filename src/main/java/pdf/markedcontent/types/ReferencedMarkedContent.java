package pdf.markedcontent.types;

import q7.d_2;
import q7.i_2;

public class ReferencedMarkedContent extends com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.b_2
{
    public ReferencedMarkedContent(d_2 dictionary)
    {
        super(dictionary);

        // Any dictionary whose i_2.h9 entry is not i_2.h6 throws IllegalArgumentException here.
        q7.b_2 type = dictionary.i0(i_2.h9);
        if (!type.equals(i_2.h6) )
        {
            throw new IllegalArgumentException("Provided dictionary is not of type '" + i_2.h6 + "'");
        }
    }
}
