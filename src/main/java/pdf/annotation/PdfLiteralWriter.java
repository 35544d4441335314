/*
 * Writes PDF string literals in parentheses, encrypting their bytes with the object and generation
 * numbers given at construction, so each string is keyed to the object that holds it. writeNumber
 * first turns a time into a date string with PdfFormatter.formatDate. writeString passes its text
 * to encryptString as it is.
 */
package pdf.annotation;

import app.text.PdfAction;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.IOException;

// Writes string literals, encrypted when the document is encrypted.
public class PdfLiteralWriter {

    private PdfAction document;
    private int objectNumber;
    private int generationNumber;

    PdfLiteralWriter (PdfAction document, int objectNumber, int generationNumber) {

        this.document = document;
        this.objectNumber = objectNumber;
        this.generationNumber = generationNumber;

    }

    public void writeNumber (long time, DataOutput output)
        throws IOException {

        byte []         literals = { '(', ')'};
        ByteArrayOutputStream       writer = new ByteArrayOutputStream ();
        // The literal is assembled in a buffer and written in one call, so an IOException leaves
        // the empty literal () in the output instead of a partial one.
        try {
            String          time2 = PdfFormatter.formatDate ( time);
            writer.write ( literals [0]);
            if (document.isEncrypted ())
                writer.write ( document.encryptString (
                    time2, objectNumber, generationNumber));
            else
                writer.write ( time2.getBytes ());
            writer.write ( literals [1]);
            output.write ( writer.toByteArray ());
        }

        catch (IOException e) {
            output.write ( literals);
        }

    }

    public void writeString ( String time, DataOutput output)
        throws IOException {

        byte []         literals = { '(', ')'};
        ByteArrayOutputStream       writer = new ByteArrayOutputStream ();
        try {
            writer.write ( literals [0]);
            // encryptString is called whatever isEncrypted reports.
            writer.write ( document.encryptString (
                time, objectNumber, generationNumber));
            writer.write ( literals [1]);
            output.write ( writer.toByteArray ());
        }

        catch (IOException e) {
            output.write ( literals);
        }

    }

    public boolean isEncrypted () { return document.isEncrypted (); }

    public PdfAction getXRef () { return document; }

    public byte [] encrypt ( byte [] data) {

        // Uses the same object and generation numbers as the string methods.
        return document.encryptBytes ( data, objectNumber, generationNumber);

    }

}
