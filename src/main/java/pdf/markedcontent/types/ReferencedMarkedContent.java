/*
 * Wraps a PDFBox property-list dictionary and, after super stores it, rejects any dictionary that
 * is not an optional content membership dictionary.
 */
package pdf.markedcontent.types;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.PDPropertyList;

public class ReferencedMarkedContent extends PDPropertyList
{
    public ReferencedMarkedContent(COSDictionary dictionary)
    {
        super(dictionary);

        // Any dictionary whose Type entry is not OCMD throws IllegalArgumentException here.
        COSBase type = dictionary.getDictionaryObject(COSName.TYPE);
        // A missing Type entry leaves type null, so equals throws NullPointerException instead.
        if (!type.equals(COSName.OCMD) )
        {
            throw new IllegalArgumentException("Provided dictionary is not of type '" + COSName.OCMD + "'");
        }
    }
}
