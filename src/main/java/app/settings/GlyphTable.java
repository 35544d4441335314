package app.settings;

public class GlyphTable {
}
