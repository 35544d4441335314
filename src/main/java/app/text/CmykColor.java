package app.text;

/**
 * A CMYK colour with fixed point components.
 */
class CmykColor {
    int c, m, y, k;
}
