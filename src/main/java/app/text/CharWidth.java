/*
 * Pairs a glyph name with its width, stored narrowed to a short.
 */
package app.text;

class CharWidth {

    private String name;
    short width;

    CharWidth(String name, int width) {
        this.name = name;
        this.width = (short)width;
    }

    String getName() {
        return this.name;
    }
}
