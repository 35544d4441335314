/*
 * Maps byte values to character codes through a 256-entry table that the static initializer fills
 * once when the class loads, and uses that table to turn a string of byte-valued chars into text.
 * decode chooses one of two paths: if the string starts with the chars 0xFE 0xFF, it joins the
 * chars after them into big-endian 16-bit pairs. Otherwise it maps each char's low 8 bits through
 * the table. The table is a shared public static array, so any write to it changes every later
 * decode result.
 */
package app.text;

/**
 * Lookup from a byte value in the range 0 to 255 to a character code.
 */
final public class PdfDocEncoding {
	
	/**
	 * The index must be 0 to 255, so a signed Java byte must be masked with 0xFF first. Entries
	 * never set keep the Java default of 0: indexes 0 to 23, 127, 159 and 173.
	 */
	public static final int[] pdfDocEncodingTable = new int[256];
	
	static {
		// Indexes 24 to 31 map to codes above 255, so a byte in this range decodes to a different
		// char. For example, byte 24 becomes char 728.
		pdfDocEncodingTable[24] = 728;
		pdfDocEncodingTable[25] = 711;
		pdfDocEncodingTable[26] = 710;
		pdfDocEncodingTable[27] = 729;
		pdfDocEncodingTable[28] = 733;
		pdfDocEncodingTable[29] = 731;
		pdfDocEncodingTable[30] = 730;
		pdfDocEncodingTable[31] = 732;
		// Indexes 32 through 126 map to themselves.
		pdfDocEncodingTable[32] = 32;
		pdfDocEncodingTable[33] = 33;
		pdfDocEncodingTable[34] = 34;
		pdfDocEncodingTable[35] = 35;
		pdfDocEncodingTable[36] = 36;
		pdfDocEncodingTable[37] = 37;
		pdfDocEncodingTable[38] = 38;
		pdfDocEncodingTable[39] = 39;
		pdfDocEncodingTable[40] = 40;
		pdfDocEncodingTable[41] = 41;
		pdfDocEncodingTable[42] = 42;
		pdfDocEncodingTable[43] = 43;
		pdfDocEncodingTable[44] = 44;
		pdfDocEncodingTable[45] = 45;
		pdfDocEncodingTable[46] = 46;
		pdfDocEncodingTable[47] = 47;
		pdfDocEncodingTable[48] = 48;
		pdfDocEncodingTable[49] = 49;
		pdfDocEncodingTable[50] = 50;
		pdfDocEncodingTable[51] = 51;
		pdfDocEncodingTable[52] = 52;
		pdfDocEncodingTable[53] = 53;
		pdfDocEncodingTable[54] = 54;
		pdfDocEncodingTable[55] = 55;
		pdfDocEncodingTable[56] = 56;
		pdfDocEncodingTable[57] = 57;
		pdfDocEncodingTable[58] = 58;
		pdfDocEncodingTable[59] = 59;
		pdfDocEncodingTable[60] = 60;
		pdfDocEncodingTable[61] = 61;
		pdfDocEncodingTable[62] = 62;
		pdfDocEncodingTable[63] = 63;
		pdfDocEncodingTable[64] = 64;
		pdfDocEncodingTable[65] = 65;
		pdfDocEncodingTable[66] = 66;
		pdfDocEncodingTable[67] = 67;
		pdfDocEncodingTable[68] = 68;
		pdfDocEncodingTable[69] = 69;
		pdfDocEncodingTable[70] = 70;
		pdfDocEncodingTable[71] = 71;
		pdfDocEncodingTable[72] = 72;
		pdfDocEncodingTable[73] = 73;
		pdfDocEncodingTable[74] = 74;
		pdfDocEncodingTable[75] = 75;
		pdfDocEncodingTable[76] = 76;
		pdfDocEncodingTable[77] = 77;
		pdfDocEncodingTable[78] = 78;
		pdfDocEncodingTable[79] = 79;
		pdfDocEncodingTable[80] = 80;
		pdfDocEncodingTable[81] = 81;
		pdfDocEncodingTable[82] = 82;
		pdfDocEncodingTable[83] = 83;
		pdfDocEncodingTable[84] = 84;
		pdfDocEncodingTable[85] = 85;
		pdfDocEncodingTable[86] = 86;
		pdfDocEncodingTable[87] = 87;
		pdfDocEncodingTable[88] = 88;
		pdfDocEncodingTable[89] = 89;
		pdfDocEncodingTable[90] = 90;
		pdfDocEncodingTable[91] = 91;
		pdfDocEncodingTable[92] = 92;
		pdfDocEncodingTable[93] = 93;
		pdfDocEncodingTable[94] = 94;
		pdfDocEncodingTable[95] = 95;
		pdfDocEncodingTable[96] = 96;
		pdfDocEncodingTable[97] = 97;
		pdfDocEncodingTable[98] = 98;
		pdfDocEncodingTable[99] = 99;
		pdfDocEncodingTable[100] = 100;
		pdfDocEncodingTable[101] = 101;
		pdfDocEncodingTable[102] = 102;
		pdfDocEncodingTable[103] = 103;
		pdfDocEncodingTable[104] = 104;
		pdfDocEncodingTable[105] = 105;
		pdfDocEncodingTable[106] = 106;
		pdfDocEncodingTable[107] = 107;
		pdfDocEncodingTable[108] = 108;
		pdfDocEncodingTable[109] = 109;
		pdfDocEncodingTable[110] = 110;
		pdfDocEncodingTable[111] = 111;
		pdfDocEncodingTable[112] = 112;
		pdfDocEncodingTable[113] = 113;
		pdfDocEncodingTable[114] = 114;
		pdfDocEncodingTable[115] = 115;
		pdfDocEncodingTable[116] = 116;
		pdfDocEncodingTable[117] = 117;
		pdfDocEncodingTable[118] = 118;
		pdfDocEncodingTable[119] = 119;
		pdfDocEncodingTable[120] = 120;
		pdfDocEncodingTable[121] = 121;
		pdfDocEncodingTable[122] = 122;
		pdfDocEncodingTable[123] = 123;
		pdfDocEncodingTable[124] = 124;
		pdfDocEncodingTable[125] = 125;
		pdfDocEncodingTable[126] = 126;
		// Indexes 128 to 158 all map to codes other than their own value. Index 159 is never
		// assigned, so it stays 0, and decode passes byte 159 through unchanged as char 159.
		pdfDocEncodingTable[128] = 8226;
		pdfDocEncodingTable[129] = 8224;
		pdfDocEncodingTable[130] = 8225;
		pdfDocEncodingTable[131] = 8230;
		pdfDocEncodingTable[132] = 8212;
		pdfDocEncodingTable[133] = 8211;
		pdfDocEncodingTable[134] = 402;
		pdfDocEncodingTable[135] = 8260;
		pdfDocEncodingTable[136] = 8249;
		pdfDocEncodingTable[137] = 8250;
		pdfDocEncodingTable[138] = 8722;
		pdfDocEncodingTable[139] = 8240;
		pdfDocEncodingTable[140] = 8222;
		pdfDocEncodingTable[141] = 8220;
		pdfDocEncodingTable[142] = 8221;
		pdfDocEncodingTable[143] = 8216;
		pdfDocEncodingTable[144] = 8217;
		pdfDocEncodingTable[145] = 8218;
		pdfDocEncodingTable[146] = 8482;
		// The values 64257 and 64258 are the largest in the table and still fit below 65536, so
		// the (char) cast in decode keeps them whole.
		pdfDocEncodingTable[147] = 64257;
		pdfDocEncodingTable[148] = 64258;
		pdfDocEncodingTable[149] = 321;
		pdfDocEncodingTable[150] = 338;
		pdfDocEncodingTable[151] = 352;
		pdfDocEncodingTable[152] = 376;
		pdfDocEncodingTable[153] = 381;
		pdfDocEncodingTable[154] = 305;
		pdfDocEncodingTable[155] = 322;
		pdfDocEncodingTable[156] = 339;
		pdfDocEncodingTable[157] = 353;
		pdfDocEncodingTable[158] = 382;
		// Index 160 is the only index from 160 upward whose value differs from the index itself.
		pdfDocEncodingTable[160] = 8364;
		// Indexes 161 through 255 map to themselves, except 173, which stays 0.
		pdfDocEncodingTable[161] = 161;
		pdfDocEncodingTable[162] = 162;
		pdfDocEncodingTable[163] = 163;
		pdfDocEncodingTable[164] = 164;
		pdfDocEncodingTable[165] = 165;
		pdfDocEncodingTable[166] = 166;
		pdfDocEncodingTable[167] = 167;
		pdfDocEncodingTable[168] = 168;
		pdfDocEncodingTable[169] = 169;
		pdfDocEncodingTable[170] = 170;
		pdfDocEncodingTable[171] = 171;
		pdfDocEncodingTable[172] = 172;
		// Index 173 is skipped, so its entry is 0. decode then falls back to the byte value and
		// still returns char 173, the same result an identity entry would give.
		pdfDocEncodingTable[174] = 174;
		pdfDocEncodingTable[175] = 175;
		pdfDocEncodingTable[176] = 176;
		pdfDocEncodingTable[177] = 177;
		pdfDocEncodingTable[178] = 178;
		pdfDocEncodingTable[179] = 179;
		pdfDocEncodingTable[180] = 180;
		pdfDocEncodingTable[181] = 181;
		pdfDocEncodingTable[182] = 182;
		pdfDocEncodingTable[183] = 183;
		pdfDocEncodingTable[184] = 184;
		pdfDocEncodingTable[185] = 185;
		pdfDocEncodingTable[186] = 186;
		pdfDocEncodingTable[187] = 187;
		pdfDocEncodingTable[188] = 188;
		pdfDocEncodingTable[189] = 189;
		pdfDocEncodingTable[190] = 190;
		pdfDocEncodingTable[191] = 191;
		pdfDocEncodingTable[192] = 192;
		pdfDocEncodingTable[193] = 193;
		pdfDocEncodingTable[194] = 194;
		pdfDocEncodingTable[195] = 195;
		pdfDocEncodingTable[196] = 196;
		pdfDocEncodingTable[197] = 197;
		pdfDocEncodingTable[198] = 198;
		pdfDocEncodingTable[199] = 199;
		pdfDocEncodingTable[200] = 200;
		pdfDocEncodingTable[201] = 201;
		pdfDocEncodingTable[202] = 202;
		pdfDocEncodingTable[203] = 203;
		pdfDocEncodingTable[204] = 204;
		pdfDocEncodingTable[205] = 205;
		pdfDocEncodingTable[206] = 206;
		pdfDocEncodingTable[207] = 207;
		pdfDocEncodingTable[208] = 208;
		pdfDocEncodingTable[209] = 209;
		pdfDocEncodingTable[210] = 210;
		pdfDocEncodingTable[211] = 211;
		pdfDocEncodingTable[212] = 212;
		pdfDocEncodingTable[213] = 213;
		pdfDocEncodingTable[214] = 214;
		pdfDocEncodingTable[215] = 215;
		pdfDocEncodingTable[216] = 216;
		pdfDocEncodingTable[217] = 217;
		pdfDocEncodingTable[218] = 218;
		pdfDocEncodingTable[219] = 219;
		pdfDocEncodingTable[220] = 220;
		pdfDocEncodingTable[221] = 221;
		pdfDocEncodingTable[222] = 222;
		pdfDocEncodingTable[223] = 223;
		pdfDocEncodingTable[224] = 224;
		pdfDocEncodingTable[225] = 225;
		pdfDocEncodingTable[226] = 226;
		pdfDocEncodingTable[227] = 227;
		pdfDocEncodingTable[228] = 228;
		pdfDocEncodingTable[229] = 229;
		pdfDocEncodingTable[230] = 230;
		pdfDocEncodingTable[231] = 231;
		pdfDocEncodingTable[232] = 232;
		pdfDocEncodingTable[233] = 233;
		pdfDocEncodingTable[234] = 234;
		pdfDocEncodingTable[235] = 235;
		pdfDocEncodingTable[236] = 236;
		pdfDocEncodingTable[237] = 237;
		pdfDocEncodingTable[238] = 238;
		pdfDocEncodingTable[239] = 239;
		pdfDocEncodingTable[240] = 240;
		pdfDocEncodingTable[241] = 241;
		pdfDocEncodingTable[242] = 242;
		pdfDocEncodingTable[243] = 243;
		pdfDocEncodingTable[244] = 244;
		pdfDocEncodingTable[245] = 245;
		pdfDocEncodingTable[246] = 246;
		pdfDocEncodingTable[247] = 247;
		pdfDocEncodingTable[248] = 248;
		pdfDocEncodingTable[249] = 249;
		pdfDocEncodingTable[250] = 250;
		pdfDocEncodingTable[251] = 251;
		pdfDocEncodingTable[252] = 252;
		pdfDocEncodingTable[253] = 253;
		pdfDocEncodingTable[254] = 254;
		// After this line, every index from 0 to 255 holds either 0 or a code that decode can
		// append directly.
		pdfDocEncodingTable[255] = 255;
	}
	

	/** A PDF text string: UTF-16BE after a byte order mark, PDFDocEncoding otherwise. */
	static String decode(String s) {
		// For empty input, both branches run zero iterations, so the result is an empty string.
		StringBuilder out = new StringBuilder();
		// The prefix test compares chars rather than bytes, so it depends on each input byte being
		// stored as one char in the range 0 to 255. For example, the four chars FE FF 00 41 decode
		// to "A".
		if (s.startsWith("\u00fe\u00ff")) {
			// The condition k + 1 < length stops before a char that has no partner, so a trailing
			// odd char is dropped. For a length of 5, k = 2 reads chars 2 and 3, then 5 < 5 fails
			// and char 4 is ignored. Masking each char with 255 keeps only its low byte before the
			// two are joined as high << 8 | low.
			for (int k = 2; k + 1 < s.length(); k += 2) out.append((char) ((s.charAt(k) & 255) << 8 | s.charAt(k + 1) & 255));
		} else {
			// Each char is masked to 0 to 255 before the lookup, so the index can never fall
			// outside the table. A char above 255 is reduced to its low byte; for example, char
			// 0x141 becomes index 65.
			for (int k = 0; k < s.length(); k++) {
				// A table value of 0 marks an unassigned index rather than an output char. This
				// covers indexes 0 to 23, 127, 159 and 173.
				int c = pdfDocEncodingTable[s.charAt(k) & 255];
				// When the entry is 0, the masked byte itself is appended. For example, byte 10
				// finds 0 in the table and produces char 10, while byte 24 finds 728 and produces
				// char 728.
				out.append((char) (c != 0 ? c : s.charAt(k) & 255));
			}
		}
		// The input string is only read. The decoded text is built fresh in the builder and
		// returned as a new string.
		return out.toString();
	}
}
