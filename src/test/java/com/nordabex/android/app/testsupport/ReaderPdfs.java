package com.nordabex.android.app.testsupport;

import app.text.PdfRenderer;
import app.text2.ColorPair;
import app.text2.CommandSink;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

/** Small PDFs made for the reader tests (a page with text, an image, a line and a text field), and a fresh renderer on a saved file. */
public final class ReaderPdfs {

    private static final byte[] PAD = {0x28, (byte) 0xBF, 0x4E, 0x5E, 0x4E, 0x75, (byte) 0x8A, 0x41, 0x64, 0x00, 0x4E, 0x56,
            (byte) 0xFF, (byte) 0xFA, 0x01, 0x08, 0x2E, 0x2E, 0x00, (byte) 0xB6, (byte) 0xD0, 0x68, 0x3E, (byte) 0x80, 0x2F,
            0x0C, (byte) 0xA9, (byte) 0xFE, 0x64, 0x53, 0x69, 0x7A};

    /** One 200x200 pt page; with a password, RC4 40-bit encrypted (standard handler R2) and without the field. */
    public static File pdf(String password) throws Exception {
        return pdf(password, 1);
    }

    /** Without a password, pages more pages repeat the first one's text and image, without the field. */
    public static File pdf(String password, int pages) throws Exception {
        String content = "BT /F1 24 Tf 20 150 Td (Hello PDF) Tj ET"
                + (password == null ? " q 40 0 0 40 20 40 cm /Im1 Do Q 1 0 0 RG 2 w 10 10 m 190 10 l S" : "");
        byte[] stream = content.getBytes("ISO-8859-1"), id = "0123456789abcdef".getBytes("ISO-8859-1");
        String trailer = "", form = " /AcroForm << /Fields [6 0 R] /DA (/Helv 0 Tf 0 g) /DR << /Font << /Helv 5 0 R >> >> >>";
        String[] objs = new String[7 + pages], kids = new String[pages];
        kids[0] = "3 0 R";
        for (int p = 1; p < pages; p++) {
            kids[p] = (8 + p) + " 0 R";
            objs[7 + p] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Resources << /Font << /F1 5 0 R >>"
                    + " /XObject << /Im1 7 0 R >> >> /Contents 4 0 R >>";
        }
        objs[7] = "<< >>";
        if (password != null) {
            byte[] o = rc4(Arrays.copyOf(md5(pad(password)), 5), pad(password));
            byte[] key = Arrays.copyOf(md5(pad(password), o, new byte[]{-4, -1, -1, -1}, id), 5);
            stream = rc4(Arrays.copyOf(md5(key, new byte[]{4, 0, 0, 0, 0}), 10), stream);
            objs[7] = "<< /Filter /Standard /V 1 /R 2 /P -4 /O <" + hex(o) + "> /U <" + hex(rc4(key, PAD)) + "> >>";
            trailer = " /Encrypt 8 0 R /ID [<" + hex(id) + "> <" + hex(id) + ">]";
            form = "";
        }
        objs[0] = "<< /Type /Catalog /Pages 2 0 R" + form + " >>";
        objs[1] = "<< /Type /Pages /Kids [" + String.join(" ", kids) + "] /Count " + pages + " >>";
        objs[2] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Resources << /Font << /F1 5 0 R >>"
                + " /XObject << /Im1 7 0 R >> >> /Contents 4 0 R" + (password == null ? " /Annots [6 0 R]" : "") + " >>";
        objs[4] = "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>";
        objs[5] = "<< /Type /Annot /Subtype /Widget /FT /Tx /T (name) /V (old) /Rect [20 100 180 120] /P 3 0 R /DA (/Helv 12 Tf 0 g) /F 4 >>";
        objs[6] = "<< /Type /XObject /Subtype /Image /Width 1 /Height 1 /ColorSpace /DeviceRGB /BitsPerComponent 8 /Length 3 >>\nstream\n\u00ff\u0000\u0000\nendstream";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("%PDF-1.4\n".getBytes("ISO-8859-1"));
        int n = password == null && pages == 1 ? 7 : 7 + pages;
        int[] off = new int[n];
        for (int i = 0; i < n; i++) {
            off[i] = out.size();
            out.write(((i + 1) + " 0 obj\n").getBytes("ISO-8859-1"));
            if (i == 3) {
                out.write(("<< /Length " + stream.length + " >>\nstream\n").getBytes("ISO-8859-1"));
                out.write(stream);
                out.write("\nendstream".getBytes("ISO-8859-1"));
            } else {
                out.write(objs[i].getBytes("ISO-8859-1"));
            }
            out.write("\nendobj\n".getBytes("ISO-8859-1"));
        }
        StringBuilder sb = new StringBuilder("xref\n0 " + (n + 1) + "\n0000000000 65535 f \n");
        int xref = out.size();
        for (int o : off) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(n + 1).append(" /Root 1 0 R").append(trailer).append(" >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.write(sb.toString().getBytes("ISO-8859-1"));
        File f = File.createTempFile("reader", ".pdf");
        try (FileOutputStream fo = new FileOutputStream(f)) {
            fo.write(out.toByteArray());
        }
        return f;
    }

    /** A PDF of the given objects (1 0 R is the catalog), each one's text as written; a stream object is given as its content alone after "stream:". */
    public static File pdfOf(String... objs) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("%PDF-1.4\n".getBytes("ISO-8859-1"));
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            String o = objs[i].startsWith("stream:") ? "<< /Length " + (objs[i].length() - 7) + " >>\nstream\n" + objs[i].substring(7) + "\nendstream" : objs[i];
            out.write(((i + 1) + " 0 obj\n" + o + "\nendobj\n").getBytes("ISO-8859-1"));
        }
        int start = out.size();
        out.write((xref + "trailer\n<< /Size " + (objs.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n").getBytes("ISO-8859-1"));
        File f = File.createTempFile("reader", ".pdf");
        try (FileOutputStream fo = new FileOutputStream(f)) {
            fo.write(out.toByteArray());
        }
        return f;
    }

    private static byte[] pad(String password) throws Exception {
        byte[] p = Arrays.copyOf(password.getBytes("ISO-8859-1"), 32);
        System.arraycopy(PAD, 0, p, Math.min(password.length(), 32), 32 - Math.min(password.length(), 32));
        return p;
    }

    private static byte[] md5(byte[]... parts) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        for (byte[] p : parts) md.update(p);
        return md.digest();
    }

    private static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return out;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static PdfRenderer reopen(File f) throws Exception {
        PdfRenderer r = new PdfRenderer(0, 2, 0, 0, false, new ColorPair());
        r.setSearchEnabled(true);
        r.openFile(f.getPath(), null, new CommandSink() {
            public void onCommand(int command, int page) { }
            public boolean isEnabled() { return false; }
        });
        r.getPageLinks().loadPage(1, r.getAcroForm());
        return r;
    }
}
