/*
 * Holds the /N, /R and /D entries read unresolved (lookupNF) from a dictionary, each wrapped as a
 * PdfObject, and keeps the source dictionary too. writeTo writes the entries back out in
 * dictionary syntax. A null dictionary leaves every field null.
 */
package pdf.annotation;

import app.text.PdfDictionary;

import java.io.DataOutput;
import java.io.IOException;

// Associated object dictionary
public class PdfResourceDict {

    // Original copy
    PdfDictionary dict;

    PdfObject nValue;

    PdfObject rValue;

    PdfObject dValue;

    public PdfResourceDict(PdfDictionary dictIn) {

        if (dictIn != null)
            dict = dictIn;

        // Get components of state N
        if (dictIn != null) {
            Object so1 = dictIn.lookupNF("/N");
            if (so1 != null)
                nValue = PdfObject.wrap(so1);
        }

        if (dictIn != null) {
            Object so2 = dictIn.lookupNF("/R");
            if (so2 != null)
                rValue = PdfObject.wrap(so2);
        }

        if (dictIn != null) {
            Object so3 = dictIn.lookupNF("/D");
            if (so3 != null)
                dValue = PdfObject.wrap(so3);
        }

    }

    PdfObject getDValue() {
        return dValue;
    }

    PdfDictionary getDict() {
        return dict;
    }

    // Write the /N, /R and /D entries as a dictionary
    void writeTo(DataOutput dos, PdfLiteralWriter plw) throws IOException {

        // An absent entry is skipped, and a space comes before /R and /D. So only /R present gives
        // "<< /R value >>", and no entries give "<< >>".
        dos.writeBytes("<<");
        if (nValue != null) {
            dos.writeBytes("/N ");
            nValue.write(dos, plw);
        }

        if (rValue != null) {
            dos.writeBytes(" /R ");
            rValue.write(dos, plw);
        }

        if (dValue != null) {
            dos.writeBytes(" /D ");
            dValue.write(dos, plw);
        }

        dos.writeBytes(" >>");
    }

    PdfObject getNValue() {
        return nValue;
    }

    PdfObject getRValue() {
        return rValue;
    }

}
