package app.text;

/**
 * A CMYK colour with fixed point components.
 */
class Paint2 {
    int c, m, y, k;
}
