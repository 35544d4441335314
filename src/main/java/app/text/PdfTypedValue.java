package app.text;

/**
 * One parsed token or object: type 1 int, 2 real, 4 name, 5 keyword, 6 string, 7 array,
 * 8 dictionary, 9 stream, 10 reference, 11 boolean, 12 end of data, 13 error, 14 null/none.
 */
public class PdfTypedValue {
    public int type = 14;
    public int intValue;
    public float floatValue;
    public Object obj;
}
