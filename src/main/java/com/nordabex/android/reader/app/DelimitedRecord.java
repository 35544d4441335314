/*
 * Converts a record made of a label, a version number and a list of item id and title pairs to and
 * from one pipe-separated string. The parsing constructor splits such a string and rebuilds the
 * fields. The second constructor starts with empty vectors that callers fill directly before
 * calling toString.
 */
package com.nordabex.android.reader.app;

import java.io.IOException;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * A label, a version and pairs of item id and title, serialized as
 * "label|version|id|title|id|title..." with the label and each title passed through Codec.
 */
public final class DelimitedRecord
{
    public Vector<Integer> itemIds;
    public Vector<String> itemTitles;
    public String label;
    public int version;
    
    public DelimitedRecord(String record)
    {
        itemIds     = new Vector<Integer>();
        itemTitles  = new Vector<String>();
        // Quoting makes the pipe a literal separator rather than regex alternation. A failed label
        // decode leaves the label empty, and input needs at least two pieces with a numeric
        // version.
        String pattern      = Pattern.quote("|");
        Pattern splitter    = Pattern.compile(pattern);
        String[] pieces     = splitter.split(record);
        label               = "";
        try {
            String encoded  = pieces[0];
            byte[] decoded  = Codec.decode(encoded, 16);
            label           = new String(decoded);
        } catch (IOException e) {
        }
        int itemNum         = 2;
        version             = Integer.parseInt(pieces[1]);
        // Reads pairs: the inner i++ moves to the title, and the loop's i++ moves to the next id.
        // Example: "L|3|7|T" gives id 7 with encoded title T. A trailing id without a title
        // throws, and a failed title decode keeps the id, so the two vectors can differ in length.
        for (int i = itemNum; i < pieces.length; i++) {
            itemIds.add(Integer.decode(pieces[i++]));
            try {
                String encoded = pieces[i];
                byte[] decoded = Codec.decode(encoded, 16);
                String title   = new String(decoded);
                itemTitles.add(title);
            } catch (IOException e) {
            }
        }
    }
    
    public DelimitedRecord(String labelParam, int versionParam)
    {
        itemIds     = new Vector<Integer>();
        itemTitles  = new Vector<String>();
        label       = labelParam;
        version     = versionParam;
    }
    
    /**
     * Writes ids in decimal, which Integer.decode reads back. A failed encode drops that field and
     * its pipe, and both directions use the platform default charset.
     */
    public final String toString()
    {
        String result = "";
        try {
            byte[] labelBytes = label.getBytes();
            result += Codec.encode(labelBytes, 16);
        } catch (IOException e) {
        }
        result += "|" + version;
        for (int i = 0; i < itemIds.size(); i++) {
            Integer id = itemIds.elementAt(i);
            result += "|" + id;
            try {
                String title = itemTitles.elementAt(i);
                byte[] titleBytes = title.getBytes();
                String encoded = Codec.encode(titleBytes, 16);
                result += "|" + encoded;
            } catch (IOException e) {
            }
        }
        return result;
    }
}
