/*
 * Supplies a lookup table from lowercase color names to packed 24-bit RGB integers, built once
 * when the class is first initialized and shared through a static field.
 */
package app.draw;

import java.util.HashMap;
import java.util.Map;

class NamedColorMap {
    /**
     * Public, static and not final, so any code can read, change or replace the shared table; its
     * raw Map type holds the String keys and Integer values filled in below.
     */
    public static Map map = buildColorMap();

    // Named colors mapped to their 0xRRGGBB values
    public static Map buildColorMap() {
        // Keys are all lowercase and HashMap lookups are case-sensitive, so a caller must
        // lowercase a name first or it gets null for, say, Red.
        HashMap map = new HashMap();
        // Each value packs red, green and blue into one int, with red in bits 16 to 23 and blue in
        // the low byte; no alpha byte is set, so every value is at most 16777215.
        map.put("aliceblue", 15792383);
        map.put("antiquewhite", 16444375);
        // aqua and cyan share 65535 (0x00FFFF), and fuchsia and magenta share 16711935 (0xFF00FF),
        // so a reverse lookup from value to name is not unique.
        map.put("aqua", 65535);
        map.put("aquamarine", 8388564);
        map.put("azure", 15794175);
        map.put("beige", 16119260);
        map.put("bisque", 16770244);
        map.put("black", 0);
        map.put("blanchedalmond", 16772045);
        map.put("blue", 255);
        map.put("blueviolet", 9055202);
        map.put("brown", 10824234);
        map.put("burlywood", 14596231);
        map.put("cadetblue", 6266528);
        map.put("chartreuse", 8388352);
        map.put("chocolate", 13789470);
        // Coral shows the packing: 16744272 is 0xFF7F50, so (v >> 16) & 0xFF gives red 255, (v >>
        // 8) & 0xFF gives green 127 and v & 0xFF gives blue 80.
        map.put("coral", 16744272);
        map.put("cornflowerblue", 6591981);
        map.put("cornsilk", 16775388);
        map.put("crimson", 14423100);
        map.put("cyan", 65535);
        map.put("darkblue", 139);
        map.put("darkcyan", 35723);
        map.put("darkgoldenrod", 12092939);
        // Gray names come in both spellings, so darkgray and darkgrey map to the same value, as do
        // gray and grey and the slate and light variants.
        map.put("darkgray", 11119017);
        map.put("darkgreen", 25600);
        map.put("darkgrey", 11119017);
        map.put("darkkhaki", 12433259);
        map.put("darkmagenta", 9109643);
        map.put("darkolivegreen", 5597999);
        map.put("darkorange", 16747520);
        map.put("darkorchid", 10040012);
        map.put("darkred", 9109504);
        map.put("darksalmon", 15308410);
        map.put("darkseagreen", 9419919);
        map.put("darkslateblue", 4734347);
        map.put("darkslategray", 3100495);
        map.put("darkslategrey", 3100495);
        map.put("darkturquoise", 52945);
        map.put("darkviolet", 9699539);
        map.put("deeppink", 16716947);
        map.put("deepskyblue", 49151);
        map.put("dimgray", 6908265);
        map.put("dimgrey", 6908265);
        map.put("dodgerblue", 2003199);
        map.put("firebrick", 11674146);
        map.put("floralwhite", 16775920);
        map.put("forestgreen", 2263842);
        map.put("fuchsia", 16711935);
        map.put("gainsboro", 14474460);
        map.put("ghostwhite", 16316671);
        map.put("gold", 16766720);
        map.put("goldenrod", 14329120);
        // 8421504 is 0x808080, that is 128 * 65536 + 128 * 256 + 128, an equal mid level in all
        // three channels.
        map.put("gray", 8421504);
        map.put("green", 32768);
        map.put("greenyellow", 11403055);
        map.put("grey", 8421504);
        map.put("honeydew", 15794160);
        map.put("hotpink", 16738740);
        map.put("indianred", 13458524);
        map.put("indigo", 4915330);
        map.put("ivory", 16777200);
        map.put("khaki", 15787660);
        map.put("lavender", 15132410);
        map.put("lavenderblush", 16773365);
        map.put("lawngreen", 8190976);
        map.put("lemonchiffon", 16775885);
        map.put("lightblue", 11393254);
        map.put("lightcoral", 15761536);
        map.put("lightcyan", 14745599);
        map.put("lightgoldenrodyellow", 16448210);
        map.put("lightgray", 13882323);
        map.put("lightgreen", 9498256);
        map.put("lightgrey", 13882323);
        map.put("lightpink", 16758465);
        map.put("lightsalmon", 16752762);
        map.put("lightseagreen", 2142890);
        map.put("lightskyblue", 8900346);
        map.put("lightslategray", 7833753);
        map.put("lightslategrey", 7833753);
        map.put("lightsteelblue", 11584734);
        map.put("lightyellow", 16777184);
        map.put("lime", 65280);
        map.put("limegreen", 3329330);
        map.put("linen", 16445670);
        map.put("magenta", 16711935);
        map.put("maroon", 8388608);
        map.put("mediumaquamarine", 6737322);
        map.put("mediumblue", 205);
        map.put("mediumorchid", 12211667);
        map.put("mediumpurple", 9662683);
        map.put("mediumseagreen", 3978097);
        map.put("mediumslateblue", 8087790);
        map.put("mediumspringgreen", 64154);
        map.put("mediumturquoise", 4772300);
        map.put("mediumvioletred", 13047173);
        map.put("midnightblue", 1644912);
        map.put("mintcream", 16121850);
        map.put("mistyrose", 16770273);
        map.put("moccasin", 16770229);
        map.put("navajowhite", 16768685);
        // Navy at 128 (0x000080) has only the blue byte set, which is why the pure blues here are
        // small numbers.
        map.put("navy", 128);
        map.put("oldlace", 16643558);
        map.put("olive", 8421376);
        map.put("olivedrab", 7048739);
        map.put("orange", 16753920);
        map.put("orangered", 16729344);
        map.put("orchid", 14315734);
        map.put("palegoldenrod", 15657130);
        map.put("palegreen", 10025880);
        map.put("paleturquoise", 11529966);
        map.put("palevioletred", 14381203);
        map.put("papayawhip", 16773077);
        map.put("peachpuff", 16767673);
        map.put("peru", 13468991);
        map.put("pink", 16761035);
        map.put("plum", 14524637);
        map.put("powderblue", 11591910);
        map.put("purple", 8388736);
        // Pure red is 255 shifted left by 16: 255 * 65536 = 16711680.
        map.put("red", 16711680);
        map.put("rosybrown", 12357519);
        map.put("royalblue", 4286945);
        map.put("saddlebrown", 9127187);
        map.put("salmon", 16416882);
        map.put("sandybrown", 16032864);
        map.put("seagreen", 3050327);
        map.put("seashell", 16774638);
        map.put("sienna", 10506797);
        map.put("silver", 12632256);
        map.put("skyblue", 8900331);
        map.put("slateblue", 6970061);
        map.put("slategray", 7372944);
        map.put("slategrey", 7372944);
        map.put("snow", 16775930);
        map.put("springgreen", 65407);
        map.put("steelblue", 4620980);
        map.put("tan", 13808780);
        map.put("teal", 32896);
        map.put("thistle", 14204888);
        map.put("tomato", 16737095);
        map.put("turquoise", 4251856);
        map.put("violet", 15631086);
        map.put("wheat", 16113331);
        // White is the largest value, 0xFFFFFF, with all three channels at 255.
        map.put("white", 16777215);
        map.put("whitesmoke", 16119285);
        map.put("yellow", 16776960);
        map.put("yellowgreen", 10145074);
        // The returned map is the same instance stored in the static field; nothing copies it or
        // wraps it as read-only.
        return map;
    }
}
