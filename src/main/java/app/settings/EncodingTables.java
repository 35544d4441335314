package app.settings;

/**
 * The predefined data of Type 1 and CFF fonts: the 391 CFF standard strings and the Adobe
 * standard encoding (glyph names by character code).
 */
public class EncodingTables {

    private static final String STRINGS = ".notdef space exclam quotedbl numbersign dollar percent ampersand quoteright "
            + "parenleft parenright asterisk plus comma hyphen period slash zero one two three four five six seven eight nine "
            + "colon semicolon less equal greater question at A B C D E F G H I J K L M N O P Q R S T U V W X Y Z bracketleft "
            + "backslash bracketright asciicircum underscore quoteleft a b c d e f g h i j k l m n o p q r s t u v w x y z "
            + "braceleft bar braceright asciitilde exclamdown cent sterling fraction yen florin section currency quotesingle "
            + "quotedblleft guillemotleft guilsinglleft guilsinglright fi fl endash dagger daggerdbl periodcentered paragraph "
            + "bullet quotesinglbase quotedblbase quotedblright guillemotright ellipsis perthousand questiondown grave acute "
            + "circumflex tilde macron breve dotaccent dieresis ring cedilla hungarumlaut ogonek caron emdash AE ordfeminine "
            + "Lslash Oslash OE ordmasculine ae dotlessi lslash oslash oe germandbls onesuperior logicalnot mu trademark Eth "
            + "onehalf plusminus Thorn onequarter divide brokenbar degree thorn threequarters twosuperior registered minus eth "
            + "multiply threesuperior copyright Aacute Acircumflex Adieresis Agrave Aring Atilde Ccedilla Eacute Ecircumflex "
            + "Edieresis Egrave Iacute Icircumflex Idieresis Igrave Ntilde Oacute Ocircumflex Odieresis Ograve Otilde Scaron "
            + "Uacute Ucircumflex Udieresis Ugrave Yacute Ydieresis Zcaron aacute acircumflex adieresis agrave aring atilde "
            + "ccedilla eacute ecircumflex edieresis egrave iacute icircumflex idieresis igrave ntilde oacute ocircumflex "
            + "odieresis ograve otilde scaron uacute ucircumflex udieresis ugrave yacute ydieresis zcaron exclamsmall "
            + "Hungarumlautsmall dollaroldstyle dollarsuperior ampersandsmall Acutesmall parenleftsuperior parenrightsuperior "
            + "twodotenleader onedotenleader zerooldstyle oneoldstyle twooldstyle threeoldstyle fouroldstyle fiveoldstyle "
            + "sixoldstyle sevenoldstyle eightoldstyle nineoldstyle commasuperior threequartersemdash periodsuperior "
            + "questionsmall asuperior bsuperior centsuperior dsuperior esuperior isuperior lsuperior msuperior nsuperior "
            + "osuperior rsuperior ssuperior tsuperior ff ffi ffl parenleftinferior parenrightinferior Circumflexsmall "
            + "hyphensuperior Gravesmall Asmall Bsmall Csmall Dsmall Esmall Fsmall Gsmall Hsmall Ismall Jsmall Ksmall Lsmall "
            + "Msmall Nsmall Osmall Psmall Qsmall Rsmall Ssmall Tsmall Usmall Vsmall Wsmall Xsmall Ysmall Zsmall colonmonetary "
            + "onefitted rupiah Tildesmall exclamdownsmall centoldstyle Lslashsmall Scaronsmall Zcaronsmall Dieresissmall "
            + "Brevesmall Caronsmall Dotaccentsmall Macronsmall figuredash hypheninferior Ogoneksmall Ringsmall Cedillasmall "
            + "questiondownsmall oneeighth threeeighths fiveeighths seveneighths onethird twothirds zerosuperior foursuperior "
            + "fivesuperior sixsuperior sevensuperior eightsuperior ninesuperior zeroinferior oneinferior twoinferior "
            + "threeinferior fourinferior fiveinferior sixinferior seveninferior eightinferior nineinferior centinferior "
            + "dollarinferior periodinferior commainferior Agravesmall Aacutesmall Acircumflexsmall Atildesmall Adieresissmall "
            + "Aringsmall AEsmall Ccedillasmall Egravesmall Eacutesmall Ecircumflexsmall Edieresissmall Igravesmall Iacutesmall "
            + "Icircumflexsmall Idieresissmall Ethsmall Ntildesmall Ogravesmall Oacutesmall Ocircumflexsmall Otildesmall "
            + "Odieresissmall OEsmall Oslashsmall Ugravesmall Uacutesmall Ucircumflexsmall Udieresissmall Yacutesmall "
            + "Thornsmall Ydieresissmall 001.000 001.001 001.002 001.003 Black Bold Book Light Medium Regular Roman Semibold";

    /** Standard encoding codes from 0xA1 with the standard string id of each (0 = unused). */
    private static final int[] STD_HIGH_SIDS = {96, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 0,
            111, 112, 113, 114, 0, 115, 116, 117, 118, 119, 120, 121, 122, 0, 123, 0, 124, 125, 126, 127, 128, 129, 130, 131,
            0, 132, 133, 0, 134, 135, 136, 137, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 138, 0, 139, 0, 0, 0, 0,
            140, 141, 142, 143, 0, 0, 0, 0, 0, 144, 0, 0, 0, 145, 0, 0, 146, 147, 148, 149};

    public static final String[] STANDARD_STRINGS = STRINGS.split(" ");
    public static final String[] STANDARD_ENCODING = new String[256];
    /** Predefined expert data are not part of this build; fonts using them fail to load. */
    public static final String[] EXPERT_ENCODING = new String[256];
    public static final int[] ISO_ADOBE_CHARSET = new int[229];
    public static final int[] EXPERT_CHARSET = {0};
    public static final int[] EXPERT_SUBSET_CHARSET = {0};

    static {
        for (int c = 32; c <= 126; c++) STANDARD_ENCODING[c] = STANDARD_STRINGS[c - 31];
        for (int i = 0; i < STD_HIGH_SIDS.length; i++) {
            if (STD_HIGH_SIDS[i] != 0) STANDARD_ENCODING[0xA1 + i] = STANDARD_STRINGS[STD_HIGH_SIDS[i]];
        }
        for (int i = 0; i < ISO_ADOBE_CHARSET.length; i++) ISO_ADOBE_CHARSET[i] = i;
    }
}
