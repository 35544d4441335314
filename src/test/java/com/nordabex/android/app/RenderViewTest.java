package com.nordabex.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.nordabex.android.app.testsupport.ReaderPdfs.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.nordabex.android.core.ui.view.ReaderView;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.PasswordDialog;
import com.nordabex.android.reader.app.ReaderPrefs;
import com.nordabex.android.testsupport.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import pdf.annotation.Annotation;
import pdf.annotation.FreeTextAnnotation;
import pdf.annotation.InkAnnotation;
import pdf.annotation.WidgetAnnotation;

import app.text2.GroupElement;
import app.text2.MaskedPath;
import app.text2.Rect2;
import app.text2.VectorNode;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;
import java.util.zip.Deflater;

/** The reader view on small PDFs (ReaderPdfs): a page with text, an image, a line and a text field. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class RenderViewTest {

    /** Opens the file in a reader view the way ReaderController2 does, past the accepted licence dialog. */
    private static ReaderView open(File f, String password) throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ReaderPrefs.setAcceptedLicense(a, true);
        final ReaderView v = new ReaderView(a, null);
        a.setContentView(v);
        StartSupport.waitFor(() -> v.getWidth() > 0, 10000);
        v.initView(Uri.fromFile(f), new FileEntry(f), f.getName(), password, null, 1, 65538, true);
        StartSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                || v.getRenderState().layoutState != null && v.getRenderState().pdfRender.getDisplayList(1) != null, 20000);
        return v;
    }

    @Test
    public void firstPageRendersWithText() throws Exception {
        ReaderView v = open(pdf(null), null);
        assertEquals(1, v.getPageNum());
        assertTrue(v.getRenderState().pdfRender.extractPageText(1).contains("Hello PDF"));
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // the text line of the page (base units: 20..140 pt across, 150..174 pt up) gets dark pixels
        // once the renderer's worker has drawn the page
        Point p1 = v.toScreenPoint(1, 83, 108), p2 = v.toScreenPoint(1, 583, 208);
        // and the 1x1 red image (20..60 pt across, 40..80 pt up) fills its square red, not a crossed box
        Point q1 = v.toScreenPoint(1, 100, 520), q2 = v.toScreenPoint(1, 230, 650);
        int dark = 0, red = 0, area = (q2.x - q1.x) * (q2.y - q1.y);
        for (int i = 0; i < 20 && (dark <= 50 || red <= area * 3 / 4); i++) {
            v.draw(new Canvas(b));
            StartSupport.waitFor(() -> !v.getRenderState().layoutState.isRendering(), 10000);
            dark = red = 0;
            for (int y = p1.y; y < p2.y; y++) for (int x = p1.x; x < p2.x; x++) if ((b.getPixel(x, y) & 0xFF) < 100) dark++;
            for (int y = q1.y; y < q2.y; y++) for (int x = q1.x; x < q2.x; x++) if ((b.getPixel(x, y) & 0xFFFFFF) == 0xFF0000) red++;
        }
        assertTrue("dark pixels " + dark, dark > 50);
        assertTrue("red pixels " + red + " of " + area, red > area * 3 / 4);
    }

    /** A one-row image XObject, Flate-compressed, with the given entries and samples. */
    private static String flateImage(String entries, int... samples) throws Exception {
        byte[] raw = new byte[samples.length], z = new byte[64];
        for (int i = 0; i < raw.length; i++) raw[i] = (byte) samples[i];
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        int n = d.deflate(z);
        return "<< /Type /XObject /Subtype /Image /Height 1 /Filter /FlateDecode " + entries + " /Length " + n + " >>\nstream\n"
                + new String(z, 0, n, "ISO-8859-1") + "\nendstream";
    }

    /** Draws the view, after the renderer's worker, until check finds the page as wanted ("ok"); at most 20 times. Returns check's last answer. */
    private static String drawUntilOk(ReaderView v, java.util.function.Function<Bitmap, String> check) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        String seen = "";
        for (int i = 0; i < 20 && !seen.equals("ok"); i++) {
            v.draw(new Canvas(b));
            StartSupport.waitFor(() -> !v.getRenderState().layoutState.isRendering(), 10000);
            seen = check.apply(b);
        }
        return seen;
    }

    @Test
    public void flateImagesShowTheirColours() throws Exception {
        // four bands down the page: red | green by predictor 2 with green keyed out, red | blue, gray black | white, 1-bit black | white
        ReaderView v = open(pdfOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Resources << /XObject << /A 5 0 R /B 6 0 R /C 7 0 R /D 8 0 R >> >> /Contents 4 0 R >>",
                "stream:q 200 0 0 50 0 150 cm /A Do Q q 200 0 0 50 0 100 cm /B Do Q q 200 0 0 50 0 50 cm /C Do Q q 200 0 0 50 0 0 cm /D Do Q",
                flateImage("/Width 2 /ColorSpace /DeviceRGB /BitsPerComponent 8 /Mask [0 20 190 210 0 20] /DecodeParms << /Predictor 2 /Colors 3 /Columns 2 >>",
                        200, 10, 10, -190, 190, 0),
                flateImage("/Width 2 /ColorSpace /DeviceRGB /BitsPerComponent 8", 255, 0, 0, 0, 0, 255),
                flateImage("/Width 2 /ColorSpace /DeviceGray /BitsPerComponent 8", 0, 255),
                flateImage("/Width 8 /ColorSpace /DeviceGray /BitsPerComponent 1", 0x0F)), null);
        int[] want = {0xC80A0A, 0xFFFFFF, 0xFF0000, 0x0000FF, 0x000000, 0xFFFFFF, 0x000000, 0xFFFFFF};
        assertEquals("ok", drawUntilOk(v, b -> {
            String seen = "ok";
            for (int k = 0; k < 8; k++) {
                Point p = v.toScreenPoint(1, k % 2 == 0 ? 52 : 780, (25 + 50 * (k / 2)) * 25 / 6);
                int px = b.getPixel(p.x, p.y);
                for (int c = 0; c < 24; c += 8) if (Math.abs((px >> c & 255) - (want[k] >> c & 255)) > 40) seen = "band " + k / 2 + ": " + Integer.toHexString(px);
            }
            return seen;
        }));
    }

    @Test
    public void groupBuiltWithChildrenHoldsThem() {
        Vector<VectorNode> children = new Vector<>();
        children.add(new MaskedPath(new Rect2(0, 0, 10, 10), 0, 1f, null, 0, 0, null, null, null));
        GroupElement group = new GroupElement(new Rect2(0, 0, 10, 10), 0, false, false, null, null, children);
        assertEquals(children.get(0).estimateSize(), group.estimateSize());
    }

    @Test
    public void pageTakesResourcesFromItsParentPagesNode() throws Exception {
        ReaderView v = open(pdfOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 2 >>",
                "<< /Type /Pages /Parent 2 0 R /Kids [4 0 R 4 0 R] /Count 2 /MediaBox [0 0 200 200] /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Type /Page /Parent 3 0 R /Contents 6 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "stream:BT /F1 24 Tf 20 150 Td (Hello PDF) Tj ET"), null);
        assertTrue(v.getRenderState().pdfRender.extractPageText(1).contains("Hello PDF"));
    }

    @Test
    public void macRomanTextReadsBackAccented() throws Exception {
        ReaderView v = open(pdfOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /MacRomanEncoding >>",
                "stream:BT /F1 24 Tf 20 150 Td (Caf\u008e) Tj ET"), null);
        assertTrue(v.getRenderState().pdfRender.extractPageText(1).contains("Caf\u00e9"));
    }

    @Test
    public void trueTypeGlyphFoundByItsStandardPostName() throws Exception {
        // macCmapFont.ttf: glyph 1, a filled em square, is named eacute by the standard post index 112;
        // its only cmap is the Mac one (0x8E), so WinAnsi's 0xE9 reaches it by name alone
        byte[] font = Files.readAllBytes(new File(RenderViewTest.class.getResource("/macCmapFont.ttf").toURI()).toPath());
        ReaderView v = open(pdfOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Resources << /Font << /F1 4 0 R >> >> /Contents 7 0 R >>",
                "<< /Type /Font /Subtype /TrueType /BaseFont /Tiny /FirstChar 233 /LastChar 233 /Widths [1000] /Encoding /WinAnsiEncoding /FontDescriptor 5 0 R >>",
                "<< /Type /FontDescriptor /FontName /Tiny /Flags 32 /FontBBox [0 0 1000 1000] /ItalicAngle 0 /Ascent 1000 /Descent 0 /CapHeight 1000 /StemV 80 /FontFile2 6 0 R >>",
                "stream:" + new String(font, "ISO-8859-1"), "stream:BT /F1 100 Tf 50 50 Td (\u00e9) Tj ET"), null);
        // all four corners of the square (50..150 pt both ways) go dark, which a drawn text é would not do,
        // on a drawn page: a point outside it (20, 20 pt) is white
        assertEquals("ok", drawUntilOk(v, b -> {
            String seen = "ok";
            for (int k = 0; k < 5; k++) {
                Point p = k < 4 ? v.toScreenPoint(1, k % 2 == 0 ? 221 : 612, k < 2 ? 221 : 612) : v.toScreenPoint(1, 83, 750);
                if ((b.getPixel(p.x, p.y) & 0xFF) >= 100 == k < 4) seen = "point " + k + ": " + Integer.toHexString(b.getPixel(p.x, p.y));
            }
            return seen;
        }));
    }

    /** A pen stroke across page 1 (draw mode 2). */
    /** The render thread loads a page's annotations after its display list; a stroke or tap before that could be lost. */
    private static void awaitAnnotations(ReaderView v) throws Exception {
        StartSupport.waitFor(() -> v.getRenderState().pdfRender.getPageLinks().hasPage(1), 2000);
    }

    private static void stroke(ReaderView v) throws Exception {
        awaitAnnotations(v);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 250, 0));
    }

    /** The value of the form field on page 1 of the reopened file. */
    private static String fieldValue(File f) throws Exception {
        String value = null;
        for (Annotation an : reopen(f).getPageLinks().getAnnotationList(1, true))
            if (an instanceof WidgetAnnotation) value = ((WidgetAnnotation) an).getField().getValue().getString();
        return value;
    }

    @Test
    public void inkStrokeSavedAndReopened() throws Exception {
        File f = pdf(null);
        ReaderView v = open(f, null);
        v.setDrawMode(2);
        stroke(v);
        assertTrue(v.saveDocument());
        int ink = 0;
        for (Annotation an : reopen(f).getPageLinks().getAnnotationList(1, true)) if (an instanceof InkAnnotation) ink++;
        assertEquals(1, ink);
    }

    @Test
    public void formFieldFilledSavedReadsBack() throws Exception {
        File f = pdf(null);
        ReaderView v = open(f, null);
        awaitAnnotations(v);
        // a tap on the field (100, 110 pt) opens its editor
        Point p = v.toScreenPoint(1, 416, 375);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        ((AnnotationMode) v.selector).onTextAccepted("new", 0, 3);
        assertTrue(v.saveDocument());
        assertEquals("new", fieldValue(f));
    }

    @Test
    public void directEncryptDictionaryKeptOnSave() throws Exception {
        File f = pdf("secret");
        String s = new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
        int at = s.indexOf("8 0 obj\n") + 8;
        Files.write(f.toPath(), s.replace("/Encrypt 8 0 R", "/Encrypt " + s.substring(at, s.indexOf("\nendobj", at))).getBytes("ISO-8859-1"));
        ReaderView v = open(f, "secret");
        v.setDrawMode(2);
        stroke(v);
        assertTrue(v.saveDocument());
        assertTrue(open(f, "secret").getRenderState().pdfRender.extractPageText(1).contains("Hello PDF"));
    }

    @Test
    public void fieldWithFormatScriptInStreamOpens() throws Exception {
        File f = pdfOf("<< /Type /Catalog /Pages 2 0 R /AcroForm << /Fields [4 0 R] >> >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Annots [4 0 R] >>",
                "<< /Type /Annot /Subtype /Widget /FT /Tx /T (sum) /V (12) /Rect [20 100 180 120] /P 3 0 R /DA (/Helv 12 Tf 0 g)"
                        + " /AA << /F << /S /JavaScript /JS 5 0 R >> >> >>",
                "stream:AFNumber_Format(2, 0, 0, 0, \"\", true);");
        assertEquals("12", fieldValue(f));
    }

    @Test
    public void choiceKidWithOptionPairsOpens() throws Exception {
        File f = pdfOf("<< /Type /Catalog /Pages 2 0 R /AcroForm << /Fields [4 0 R] >> >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Annots [6 0 R] >>",
                "<< /FT /Ch /Ff 131072 /T (fruit) /Kids [5 0 R] >>",
                "<< /Parent 4 0 R /T (pick) /Opt [[(a) (Apple)] [(b) (Banana)]] /V (b) /Kids [6 0 R] >>",
                "<< /Type /Annot /Subtype /Widget /Parent 5 0 R /Rect [20 100 180 120] /P 3 0 R /DA (/Helv 12 Tf 0 g) >>");
        assertEquals("b", fieldValue(f));
    }

    @Test
    public void freeTextInAFontNotOnThePageSavesWholeObjects() throws Exception {
        File f = pdfOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Resources << >> /Contents 5 0 R /Annots [4 0 R] >>",
                "<< /Type /Annot /Subtype /FreeText /Rect [20 20 180 80] /Contents (hi) /DA (/Arial 12 Tf 0 g) /P 3 0 R >>", "stream:BT ET");
        ReaderView v = open(f, null);
        awaitAnnotations(v);
        ((FreeTextAnnotation) v.getRenderState().pdfRender.getPageLinks().getAnnotationList(1, false).get(0)).replaceText(0, 0, "x");
        assertTrue(v.saveDocument());
        String s = new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
        // the font is written, and each object written holds a body and ends in endobj
        assertTrue(s.contains("/BaseFont /Arial"));
        assertEquals(s.split(" 0 obj\n").length, s.split("\nendobj").length);
    }

    @Test
    public void wrongPasswordAsksAgainRightOneOpens() throws Exception {
        File f = pdf("secret");
        final ReaderView v = open(f, "wrong");
        assertTrue(ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        assertNull(v.getRenderState().layoutState);
        v.openWithPassword(f.getPath(), "secret");
        StartSupport.waitFor(() -> v.getRenderState().layoutState != null, 20000);
        assertTrue(v.getRenderState().pdfRender.extractPageText(1).contains("Hello PDF"));
    }
}
