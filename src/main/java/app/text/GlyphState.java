package app.text;

/**
 * placeholder for various parameters used to pass codes in and results out for glyphs
 */
class GlyphState
{
    /**input codes and result values*/
    int n,code,dx,dy,glyphX,glyphY,glyphFlags;

    /**
     * Eight-int scratch buffer, allocated with each state object.
     */
    int[] pathBuffer=new int[8];
}
