package app.settings;

public class CffFontParser {
}
