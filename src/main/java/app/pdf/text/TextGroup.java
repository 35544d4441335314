package app.pdf.text;

import app.text2.TextRun;

import java.util.Vector;

/**
 * The runs of one reflowed line, with the underlines of links on it (from x, to x, baseline).
 */
public class TextGroup {

    public final Vector<TextRun> runs = new Vector<>();
    public final Vector<int[]> underlines = new Vector<>();

    void addRun(TextRun run) {
        runs.addElement(run);
    }

    void addUnderline(int fromX, int toX, int baseline) {
        underlines.addElement(new int[]{fromX, toX, baseline});
    }
}
