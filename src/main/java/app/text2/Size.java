/*
 * Holds a width and height pair that can be compared against two given values.
 */
package app.text2;

/**
 * generic size class
 *
 */
public class Size {


    public int width, height;


    public Size(int x1, int y1) {
        width = x1;
        height = y1;
    }

    public boolean equals(int w, int h) {
        return (width == w) && (height == h);
    }


    public Size() {

    }

}
