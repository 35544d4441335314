/*
 * Turns image sample data read from a PdfStreamObject into downscaled Android bitmaps or PNG byte
 * data, each wrapped in a ScaledBitmap together with its decoded size and scale values.
 * decodeByType picks a decoder from the interlaced flag, the presence of dataStream and the
 * runtime type of source, and the decoders hand work to one another; for example, encodeImage
 * passes it on to decode, decodeScaled, decodeToBitmap or encodeCmyk. Most bitmap paths read the
 * source row by row, keep or accumulate every n-th sample, and write one output row at a time.
 * Every 8 rows they call alignPosition to report progress, and they stop and recycle the bitmap
 * once the sink's isEnabled returns true. Caught failures give a null result. A caller stores a
 * result with setResult, and the frame getters, release and selectFrame then work on that stored
 * buffer, while isCacheValid compares new arguments with the values the constructor kept.
 */
package app.text;
import java.util.zip.DeflaterOutputStream;
import java.io.DataOutputStream;
import app.text2.PngEncoder;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.io.IOException;
import android.graphics.Bitmap;

import app.text2.CommandSink;
import app.text2.ScaledBitmap;

/**
 * Holds one image's geometry, colour model, transparency settings and source streams, plus the
 * most recent decoded ScaledBitmap in buffer; the decode methods read the fields set by the
 * constructor and some of them also overwrite scale, pixelsPerColumn or colorMatrix as a side
 * effect.
 */
public class BitmapDecoder {
	
	private static final int PREVIEW_SIZE = 80;
	private static final int MAX_DIMENSION = 300;

	/**
	 * Source image size in pixels; every decoder sizes its row buffers and output bitmap from
	 * these, and isCacheValid compares them with new arguments.
	 */
	private int width;
	private int height;
	
	/**
	 * Result set through setResult and read by getBuffer, getBitmap, the frame getters,
	 * selectFrame and release; null until a result is stored.
	 */
	private ScaledBitmap buffer;
	/**
	 * When true, decodeByType sends the image to encodeRaw before testing anything else.
	 */
	private boolean interlaced;
	/**
	 * Stream the pixel data comes from; its runtime class decides which decoder decodeByType and
	 * encodeRaw choose, and several decoders cast it to a specific class, so each decoder expects
	 * the matching source type.
	 */
	PdfStreamObject source;
	/**
	 * Second 1-bit stream; when non-null, decodeByType routes to applySoftMask, which reads one
	 * bit per pixel from it to clear alpha in the decoded image.
	 */
	PdfStreamObject dataStream;
	
	/**
	 * Supplies bits per component, component counts, colour lookups for sample values, decode
	 * arrays and the offsets and scales used when needsTransform is set.
	 */
	ImageFilter colorModel;
	
	/**
	 * Set by the constructor for three-component models whose range is not 0 to 1; encodePng and
	 * decodeToBitmap then remap samples through offsets and scales, and decodeByType no longer
	 * sends a FlateStream to decodeFrame.
	 */
	boolean needsTransform = false;
	/**
	 * Twenty floats laid out as 4 rows by 5 columns in row order (index 0 and 4 scale and offset
	 * red, 6 and 9 green, 12 and 14 blue, 18 scales alpha); built by decodeFull for one-component
	 * images and returned by getDecode, null until then.
	 */
	private float[] colorMatrix;
	/**
	 * Used two ways: decodeFrame, decodeToBitmap and encodeCmyk read it as min/max pairs per
	 * component (a pixel inside every pair becomes transparent), while decodeRunLength,
	 * decodeGrayScaled and encodeRaw read entries 0 to 2 as a red, green and blue colour.
	 */
	public int[] transparentRange;
	/**
	 * Starting inversion flag for decodeRunLength and encodeRaw, and in applySoftMask it decides
	 * whether set or clear mask bits make a pixel transparent.
	 */
	private boolean hasTransparency;
	/**
	 * Source pixels per output pixel; the constructor sets 1, and decodeRunLength,
	 * decodeGrayScaled and encodeScaled overwrite it; getPixelHeight returns it.
	 */
	public int scale;
	
	/**
	 * Three values taken from the constructor and compared by isCacheValid; applySoftMask also
	 * requires cacheKeyB to equal width and cacheKeyC to equal height before it applies the mask.
	 */
	public int cacheKeyA;
	public int cacheKeyB;
	public int cacheKeyC;

	/**
	 * Returns the stored result, or null when setResult has not been called.
	 */
	public ScaledBitmap getBuffer(){
		return buffer;
	}

	/**
	 * Stores the arguments and also sets the stream and image fields to source and colorModel,
	 * because decode reads the image through those two fields rather than through source and
	 * colorModel.
	 */
	public BitmapDecoder(PdfStreamObject source, int width, int height, ImageFilter colorModel, int[] transparentRange,
			boolean interlaced, boolean hasTransparency, int cacheKeyA, PdfStreamObject dataStream, int cacheKeyB, int cacheKeyC){
		
		this.source = source;
		this.stream = source;
		this.image = colorModel;
		this.width = width;
		this.height = height;

		this.colorModel = colorModel;
		// The array is cloned, so later changes to the caller's array do not change the ranges
		// used here or compared by isCacheValid; a null argument leaves the field null.
		if(transparentRange != null)
			this.transparentRange = transparentRange.clone();
		this.interlaced = interlaced;
		this.hasTransparency = hasTransparency;
		
		this.cacheKeyA = cacheKeyA;
		this.dataStream = dataStream;
		this.cacheKeyB = cacheKeyB;
		this.cacheKeyC = cacheKeyC;

		// Default factor of 1 until a decoder that works out its own reduction replaces it.
		scale = 1;

		//work out if we need to transform the colors
		if(this.colorModel != null){

			//get number of components
			int count = this.colorModel.getComponentCount();

			// Only three-component models are checked; one component whose range is not exactly 0
			// to 1, for example a max of 255, is enough to set needsTransform, and the break stops
			// at the first such component.
			if(count==3){
				for(int ii=0; ii<count; ii++){
					// Exact floating-point comparison, so a range of 0.0 to 1.0 leaves the flag
					// false while any other stored value sets it.
					if((this.colorModel.rangeMin[ii] != 0.0)||(this.colorModel.rangeMax[ii] != 1.0)){
						needsTransform = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Maps progress through a task onto a position between a start and an end value: the second
	 * argument is the current step, the third the step count, the fourth the last adjustment
	 * returned, the fifth the start and the sixth the end. Example: start 10, end 50, step 40 of
	 * 80 gives adjust (50-10)*40/80 = 20, so command 8 is sent with 30 and 20 is returned; the
	 * same step again sends nothing. A zero step count with a sink present and a positive end
	 * throws ArithmeticException.
	 */
	public static int alignPosition(CommandSink canvas, int availWidth, int width, int currentComponent, int Area_x1, int cropX){

		//emit command 8 only when the scaled offset changes
		if((canvas!=null)&&(cropX>0)){
			// Integer arithmetic multiplies before dividing, so small steps still move the
			// position; the product is an int and would overflow only for very large spans times
			// step values.
			int adjust = ((cropX-Area_x1)*availWidth)/width;

			if(adjust!=currentComponent){
				canvas.onCommand( 8, Area_x1 + adjust  );
				currentComponent = adjust;
			}
		}
		// The caller keeps this value and passes it back next time, which is what lets the method
		// skip repeated commands.
		return currentComponent;
	}

	/**
	 * Adds weighted ink counts for a 1-bit row into a byte array of downsampled cells, for
	 * reduction factors 2, 3 and 4 given by depth; other depth values change nothing. The weights
	 * match decode: a full 2x2 cell reaches 254, a full 3x3 cell 252, a full 4x4 cell 252. When
	 * ignore_transp is true set bits count as ink and zero bytes are skipped; otherwise clear bits
	 * count and 0xFF bytes are skipped. Sums are stored in bytes, so totals above 127 read back as
	 * negative unless masked with 0xff.
	 */
	public static void accumulatePlanes(byte[] data, int pointer, int bytesToUse, byte[] stack, int stackPointer, int depth, boolean ignore_transp){

		// bytesToUse is a bit count rounded up to whole bytes; for example 13 bits need 2 bytes.
		int bytes = (bytesToUse+7)/8;

		// With depth 2 each byte covers four 2-pixel cells, which is why a skipped byte advances
		// the stack pointer by 4.
		if(depth==2){
			// Set bits are the ink in this branch; the else branch below counts clear bits
			// instead.
			if(ignore_transp){

				for (int ii=0; ii < bytes; ii++ ) {

					//get copy of next byte
					byte val = data[ii+pointer];

					// skip bytes that add nothing
					if(val!=(byte)0){
						// The first pixel of each pair adds 64 and the second 63, so a pair
						// contributes at most 127 per row and two rows at most 254, which stays
						// within a 0 to 255 range.
						if((val & (byte) 128) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+64);
						if((val & (byte) 64) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+63);
						stackPointer++;
						if((val & (byte) 32) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+64);
						if((val & (byte) 16) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+63);
						stackPointer++;
						if((val & (byte) 8) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+64);
						if((val & (byte) 4) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+63);
						stackPointer++;
						if((val & (byte) 2) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+64);
						if((val & (byte) 1) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+63);
						stackPointer++;
					}
					else
						stackPointer+=4;
				}

			}else{ //respect transparency

				// Clear bits are counted here, and an all-ones byte holds no ink and only moves
				// the pointer.
				for(int ii=0; ii < bytes; ii++ ) {
					byte val = data[ii+pointer];
					// skip bytes that add nothing
					if(val!=(byte)-1){

						if((val & (byte) 128) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 64);
						if((val & (byte) 64) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 63);
						stackPointer++;
						if((val & (byte) 32) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 64);
						if((val & (byte) 16) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 63);
						stackPointer++;
						if((val & (byte) 8) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 64);
						if((val & (byte) 4) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 63);
						stackPointer++;
						if((val & (byte) 2) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 64);
						if((val & (byte) 1) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 63);
						stackPointer++;
					}
					else
						stackPointer+=4;
				}
			}
		}

		else if(depth==3){

			// With depth 3, eight bits do not divide into 3-pixel cells, so the pointer advance
			// depends on where each byte starts within a cell.
			if(ignore_transp){	// should be ignoring transparency

				// mod is the byte's position in a 3-byte cycle: 24 bits fill exactly 8 cells of 3.
				// At mod 0 the bits split 3, 3, 2 and the pointer moves 2; at mod 1 the 2-bit cell
				// is completed and the pointer moves 3; at mod 2 the split is 2, 3, 3 and the
				// pointer moves 3, for 8 cells over the three bytes.
				int mod=0;

				for(int ii=0; ii < bytes; ii++ ) {

					//get copy of byte
					byte val = data[ii+pointer];

					// skip bytes that add nothing
					if(val != (byte)0){

						// Every set bit adds 28, so a full 3x3 block of nine bits reaches 252.
						if ((val & (byte) 128) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==1)
							stackPointer++;
						if ((val & (byte) 64) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==2)
							stackPointer++;
						if ((val & (byte) 32) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==0)
							stackPointer++;
						if ((val & (byte) 16) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==1)
							stackPointer++;
						if ((val & (byte) 8) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==2)
							stackPointer++;
						if ((val & (byte) 4) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==0)
							stackPointer++;
						if ((val & (byte) 2) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==1)
							stackPointer++;
						if ((val & (byte) 1) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==2)
							stackPointer++;
					}
					else if(mod==0)
						stackPointer+=2;
					else
						stackPointer+=3;

					//ensure wrapping
					mod++;
					// Wrapping after three bytes restarts the cycle because 24 bits end exactly on
					// a cell boundary.
					if(mod==3)
						mod=0;
				}

			}else{	//should be respecting transparency

				int mod=0;

				for(int ii=0; ii < bytes; ii++ ) {

					//get copy of byte
					byte val = data[ii+pointer];

					// skip bytes that add nothing
					if(val!=(byte)-1){

						if ((val & (byte) 128) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==1)
							stackPointer++;
						if ((val & (byte) 64) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==2)
							stackPointer++;
						if ((val & (byte) 32) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==0)
							stackPointer++;
						if ((val & (byte) 16) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==1)
							stackPointer++;
						if ((val & (byte) 8) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==2)
							stackPointer++;
						if ((val & (byte) 4) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==0)
							stackPointer++;
						if ((val & (byte) 2) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==1)
							stackPointer++;
						if ((val & (byte) 1) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						if(mod==2)
							stackPointer++;
					}
					else if(mod==0)
						stackPointer+=2;
					else
						stackPointer+=3;

					//ensure wrapping
					mod++;
					if(mod==3)
						mod=0;
				}
			}
		}

		else if(depth==4) {

			// With depth 4 each nibble is one cell, so a byte covers two cells and a skipped byte
			// moves the pointer by 2.
			if(ignore_transp){	// should be ignoring transparency

				for (int ii=0; ii < bytes; ii++ ) {

					//get copy of byte
					byte val = data[ii+pointer];

					// skip bytes that add nothing
					if(val!=(byte)0){

						// Three bits add 16 and the fourth 15, so one row adds at most 63 and four
						// rows at most 252.
						if((val & (byte) 128) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+16);
						if((val & (byte) 64) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+16);
						if((val & (byte) 32) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+16);
						if((val & (byte) 16) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+15);
						stackPointer++;
						if((val & (byte) 8) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+16);
						if((val & (byte) 4) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+16);
						if((val & (byte) 2) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+16);
						if((val & (byte) 1) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer]+15);
						stackPointer++;
					}
					else
						stackPointer+=2;
				}

			}else{	//should be respecting transparency

				for(int ii=0; ii < bytes; ii++ ) {

					//get copy of byte
					byte val = data[ii+pointer];

					// skip bytes that add nothing
					if(val!=(byte)-1){

						if ((val & (byte) 128) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 16);
						if ((val & (byte) 64) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 16);
						if ((val & (byte) 32) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 16);
						if ((val & (byte) 16) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 15);
						stackPointer++;
						if ((val & (byte) 8) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 16);
						if ((val & (byte) 4) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 16);
						if ((val & (byte) 2) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 16);
						if ((val & (byte) 1) == 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 15);
						stackPointer++;
					}
					else
						stackPointer+=2;
				}
			}
		}
	}

// Decodes 1-bit image rows from the stream, scales them down into an RGB_565 bitmap
// and builds the result.
// Used here and declared in another source part of this class:
//   public static int alignPosition(CommandSink sink, int row, int height, int position, int offset, int step)


    PdfStreamObject stream;

    /**
     * Same object as colorModel, set by the constructor; decode reads the decode range, colour
     * space and colours through this field.
     */
    ImageFilter image;

    /**
     * Written by decode as the number of source pixels that map to one output column, rounded up.
     */
    public int pixelsPerColumn;

    /**
     * Reads height rows of (width+7)/8 bytes each and reduces them by a factor of 1 to 4 per axis
     * into an RGB_565 bitmap. It also sets pixelsPerColumn. Returns null when cancelled through the sink or on
     * failure.
     */
    public ScaledBitmap decode(CommandSink sink, int targetWidthInInches, int targetHeightInInches, int objDesiredScale, int maxScale, int position, int startPos) {
        // One bit per pixel with each row padded to a whole byte; width 13 gives 2 bytes.
        int bytesPerRow = (width + 7) / 8;
        try {
            // A ByteFrameSource is rewound with the sink, any other stream is reset, before the
            // row loop starts reading.
            if (this.stream instanceof ByteFrameSource) {
                ((ByteFrameSource) this.stream).rewind(sink);
            } else {
                this.stream.reset();
            }
            // Horizontal density per unit of target width chooses the reduction: above 320 gives
            // 4, above 210 gives 3, otherwise 2. Example: width 2400 over target 2000 gives 360,
            // so both factors become 4. A zero target width throws ArithmeticException here.
            int horizontalDensity = (this.width * 300) / targetWidthInInches;
            int verticalDensity = (100 * this.height) / targetHeightInInches;
            int aspect;
            if (verticalDensity > 0) {
                // Horizontal density divided by vertical density, as a percentage; 100 means
                // square pixels, and a zero vertical density falls back to 100.
                aspect = (((this.width * 100) / targetWidthInInches) * 100) / verticalDensity;
            } else {
                aspect = 100;
            }
            int scaleX;
            int scaleY;
            if (horizontalDensity > 320) {
                scaleX = 4;
                scaleY = 4;
            } else if (horizontalDensity > 210) {
                scaleX = 3;
                scaleY = 3;
            } else {
                scaleX = 2;
                scaleY = 2;
            }
            // With a factor of 2 and an aspect above 150, rows are not combined, keeping vertical
            // detail when horizontal density is much higher than vertical.
            if (scaleX == 2 && aspect > 150) {
                scaleY = 1;
            }
            // maxScale caps both factors; a maxScale of 1 sends every row through the unscaled
            // branch below.
            if (scaleX > maxScale) {
                scaleX = maxScale;
            }
            if (scaleY > maxScale) {
                scaleY = maxScale;
            }
            // Ceiling division; width 10 with scaleX 3 gives 4 columns.
            int scaledWidth = ((scaleX - 1) + this.width) / scaleX;
            int scaledHeight = ((scaleY - 1) + this.height) / scaleY;
            // pixelsPerColumn is the number of source pixels per output column and can be smaller than scaleX.
            // For example, width 5 with scaleX 4 gives scaledWidth 2 and pixelsPerColumn 3.
            this.pixelsPerColumn = ((scaledWidth + this.width) - 1) / scaledWidth;
            // Seven spare entries because the bit loops write whole bytes, and the last byte's
            // padding bits can reach cells past scaledWidth.
            int[] sums = new int[(scaledWidth + 7)];
            // keeps the bits of the last byte that belong to the image
            byte lastByteMask = (byte) (255 << ((this.width & 7) == 0 ? 0 : 8 - (this.width & 7)));
            // Same padding as sums; in the unscaled branch each byte writes 8 entries, up to index
            // bytesPerRow*8-1, which is at most width+6.
            int[] pixels = new int[(scaledWidth + 7)];
            Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.RGB_565);
            // A non-zero first decode value means set bits are counted as ink; otherwise clear
            // bits are, and the flag is flipped again below for a ByteFrameSource.
            boolean countSetBits = this.image.decodeRange[0] != 0.0d;
            int red1 = 255;
            // Only an indexed colour space has two real colours to blend between; any other space
            // uses black and white.
            boolean indexed = this.image.getColorSpace() instanceof IndexedColorModel;
            int blue0 = 0;
            int green0 = 0;
            int red0 = 0;
            int green1;
            int blue1;
            boolean monochrome;
            // Indices 0 and 1 are looked up and turned into 0 to 255 channels, then packed with
            // full alpha to test for an exact black and white pair.
            if (indexed) {
                byte[] index = {0};
                ColorInfo color0 = this.image.getColor(index);
                red0 = 255 & ColorUtil.toByte(color0.r);
                green0 = 255 & ColorUtil.toByte(color0.g);
                blue0 = 255 & ColorUtil.toByte(color0.b);
                index[0] = 1;
                ColorInfo color1 = this.image.getColor(index);
                red1 = 255 & ColorUtil.toByte(color1.r);
                green1 = 255 & ColorUtil.toByte(color1.g);
                blue1 = 255 & ColorUtil.toByte(color1.b);
                // -16777216 is 0xFF000000, opaque black, and -1 is opaque white, so monochrome is
                // true only when index 0 and 1 are exactly black and white in either order.
                int argb0 = -16777216 + (red0 << 16) + (green0 << 8) + blue0;
                int argb1 = -16777216 + (red1 << 16) + (green1 << 8) + blue1;
                monochrome = (argb0 == -16777216 && argb1 == -1) || (argb0 == -1 && argb1 == -16777216);
            } else {
                // Without an index the low colour stays black (0,0,0) and the high colour white,
                // and the image counts as monochrome.
                green1 = 255;
                blue1 = 255;
                monochrome = true;
            }
            int lowRed;
            int lowGreen;
            int lowBlue;
            int highRed;
            int highGreen;
            int highBlue;
            // For a monochrome pair whose index 1 is darker in any channel, the two colours swap
            // so low is always the darker; for example white then black becomes low black, high
            // white.
            if (monochrome && (red1 < red0 || green1 < green0 || blue1 < blue0)) {
                lowRed = red1;
                lowGreen = green1;
                lowBlue = blue1;
                highRed = red0;
                highGreen = green0;
                highBlue = blue0;
            } else {
                lowRed = red0;
                lowGreen = green0;
                lowBlue = blue0;
                highRed = red1;
                highGreen = green1;
                highBlue = blue1;
            }
            // Channel spans between the low and high colour; they can be negative for
            // non-monochrome indexed pairs.
            int deltaRed = highRed - lowRed;
            int deltaGreen = highGreen - lowGreen;
            int deltaBlue = highBlue - lowBlue;
            // maps an accumulated ink value to a colour between the low and the high colour
            int[] palette = new int[256];
            // Used when only two horizontal pixels are combined and rows are not: sums go up to
            // 127, entry 0 is the high colour, and value v blends toward low as v grows, using
            // (127-v)*2/255 of each span. Entries from 128 up stay 0 because no sum reaches them.
            if (scaleY == 1 && scaleX == 2) {
                palette[0] = (highRed << 16) - 16777216 + (highGreen << 8) + highBlue;
                for (int value = 1; value < 128; value++) {
                    palette[value] = ((127 - value) * 2 * deltaRed / 255 + lowRed << 16) - 16777216
                            + ((127 - value) * 2 * deltaGreen / 255 + lowGreen << 8) + ((127 - value) * 2 * deltaBlue / 255 + lowBlue);
                }
            } else if (monochrome) {
                // Monochrome ramp: value v keeps (255-v)/255 of the span above low, so 0 is the
                // high colour and growing ink darkens; for example v 126 keeps 129/255 of the
                // span.
                for (int value = 0; value < 252; value++) {
                    palette[value] = ((255 - value) * deltaRed / 255 + lowRed << 16) - 16777216
                            + ((255 - value) * deltaGreen / 255 + lowGreen << 8) + ((255 - value) * deltaBlue / 255 + lowBlue);
                }
                // Entries 252 to 255 are exactly the low colour because full blocks sum to 252
                // (3x3 and 4x4) or 254 (2x2).
                palette[255] = (lowRed << 16) - 16777216 + (lowGreen << 8) + lowBlue;
                palette[254] = palette[255];
                palette[253] = palette[255];
                palette[252] = palette[255];
            } else {
                // Non-monochrome ramp runs the other way: value v moves v/255 of the span from
                // colour index 0 toward colour index 1, and 252 to 255 give the pure index-1
                // colour.
                for (int value = 0; value < 252; value++) {
                    palette[value] = (deltaRed * value / 255 + lowRed << 16) - 16777216 + (deltaGreen * value / 255 + lowGreen << 8)
                            + (deltaBlue * value / 255 + lowBlue);
                }
                palette[255] = -16777216 + (highRed << 16) + (highGreen << 8) + highBlue;
                palette[254] = palette[255];
                palette[253] = palette[255];
                palette[252] = palette[255];
            }
            // A ByteFrameSource uses the opposite bit polarity from the decode array.
            if (this.stream instanceof ByteFrameSource) {
                countSetBits = !countSetBits;
            }
            // One packed source row; it keeps its contents on padded rows past height, so those
            // rows add the last row's bits again.
            byte[] line = new byte[bytesPerRow];
            // Rounded up to a multiple of scaleY so the last partial band still reaches the flush
            // check; height 10 with scaleY 3 gives 12.
            int paddedHeight = this.height;
            if (this.height % scaleY != 0) {
                paddedHeight += scaleY - this.height % scaleY;
            }
            // outRow is the next output row to write, progress the last value returned by
            // alignPosition.
            int outRow = 0;
            int progress = 0;
            for (int y = 0; y < paddedHeight; y++) {
                // Rows past height read nothing and reuse the previous line.
                if (y < this.height) {
                    this.stream.read(line, 0, bytesPerRow);
                    // Cleans the padding bits of the last byte so they add no ink.
                    if (lastByteMask != 0) {
                        // When none of the image bits in the last byte is set, the padding bits
                        // are cleared as well; width 13 gives the mask 0xF8, keeping the top 5
                        // bits.
                        if ((line[bytesPerRow - 1] & lastByteMask) == 0) {
                            line[bytesPerRow - 1] &= lastByteMask;
                        } else if ((line[bytesPerRow - 1] & lastByteMask) == ~lastByteMask) {
                            line[bytesPerRow - 1] |= ~lastByteMask;
                        }
                    }
                }
                // No reduction: each bit becomes one output pixel, and since scaleY is capped by
                // the same maxScale every source row gives one output row.
                if (scaleX == 1) {
                    // Rows start white; only ink bits are overwritten with opaque black.
                    Arrays.fill(pixels, -1);
                    int x = 0;
                    // Set bits mark ink; a zero byte is skipped but x still moves by 8.
                    if (countSetBits) {
                        for (int i = 0; i < bytesPerRow; i++) {
                            byte bits = line[i];
                            if (bits != 0) {
                                if ((bits & 0x80) != 0) {
                                    pixels[x] = -16777216;
                                }
                                if ((bits & 0x40) != 0) {
                                    pixels[x + 1] = -16777216;
                                }
                                if ((bits & 0x20) != 0) {
                                    pixels[x + 2] = -16777216;
                                }
                                if ((bits & 0x10) != 0) {
                                    pixels[x + 3] = -16777216;
                                }
                                if ((bits & 8) != 0) {
                                    pixels[x + 4] = -16777216;
                                }
                                if ((bits & 4) != 0) {
                                    pixels[x + 5] = -16777216;
                                }
                                if ((bits & 2) != 0) {
                                    pixels[x + 6] = -16777216;
                                }
                                if ((bits & 1) != 0) {
                                    pixels[x + 7] = -16777216;
                                }
                            }
                            x += 8;
                        }
                    } else {
                        // Clear bits mark ink; an all-ones byte holds no ink.
                        for (int i = 0; i < bytesPerRow; i++) {
                            byte bits = line[i];
                            if (bits != -1) {
                                if ((bits & 0x80) == 0) {
                                    pixels[x] = -16777216;
                                }
                                if ((bits & 0x40) == 0) {
                                    pixels[x + 1] = -16777216;
                                }
                                if ((bits & 0x20) == 0) {
                                    pixels[x + 2] = -16777216;
                                }
                                if ((bits & 0x10) == 0) {
                                    pixels[x + 3] = -16777216;
                                }
                                if ((bits & 8) == 0) {
                                    pixels[x + 4] = -16777216;
                                }
                                if ((bits & 4) == 0) {
                                    pixels[x + 5] = -16777216;
                                }
                                if ((bits & 2) == 0) {
                                    pixels[x + 6] = -16777216;
                                }
                                if ((bits & 1) == 0) {
                                    pixels[x + 7] = -16777216;
                                }
                            }
                            x += 8;
                        }
                    }
                    // For a non-monochrome pair the two markers are mapped through the palette
                    // ends: white (-1) masks to 255, the index-1 colour, and black masks to 0, the
                    // index-0 colour.
                    if (!monochrome) {
                        for (int i = 0; i < scaledWidth; i++) {
                            pixels[i] = palette[pixels[i] & 0xff];
                        }
                    }
                    // Pixels past scaledWidth in the padded array are not written to the bitmap.
                    bitmap.setPixels(pixels, 0, scaledWidth, 0, outRow, scaledWidth, 1);
                    outRow++;
                } else if (scaleX == 2) {
                    int x = 0;
                    if (countSetBits) {
                        // Iterates over the full line buffer, which is exactly bytesPerRow long.
                        for (byte bits : line) {
                            if (bits != 0) {
                                if ((bits & 0x80) != 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 0x40) != 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 0x20) != 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 0x10) != 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 8) != 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 4) != 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 2) != 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 1) != 0) {
                                    sums[x] += 63;
                                }
                                x++;
                            } else {
                                x += 4;
                            }
                        }
                    } else {
                        // Opposite polarity: clear bits add to the cell and 0xFF bytes are
                        // skipped.
                        for (byte bits : line) {
                            if (bits != -1) {
                                if ((bits & 0x80) == 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 0x40) == 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 0x20) == 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 0x10) == 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 8) == 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 4) == 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 2) == 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 1) == 0) {
                                    sums[x] += 63;
                                }
                                x++;
                            } else {
                                x += 4;
                            }
                        }
                    }
                    // Writes an output row after the last source row of each band, for example
                    // rows 1, 3, 5 when scaleY is 2; with scaleY 1 every row is written.
                    if (y % scaleY == scaleY - 1) {
                        for (int i = 0; i < scaledWidth; i++) {
                            pixels[i] = palette[sums[i]];
                        }
                        bitmap.setPixels(pixels, 0, scaledWidth, 0, outRow, scaledWidth, 1);
                        outRow++;
                        // Clearing the sums after each flush keeps bands from adding into the next
                        // one.
                        Arrays.fill(sums, 0);
                    }
                } else if (scaleX == 3) {
                    // the 8 bits of a byte spread over 3-pixel groups; phase tracks where the byte starts
                    int x = 0;
                    // phase gives the byte's position in its 3-byte cycle; the increments below
                    // send bits 3,3,2 into cells at phase 0, 1,3,3,1 at phase 1 and 2,3,3 at phase
                    // 2, covering 8 cells of 3 bits in 3 bytes.
                    int phase = 0;
                    // Every ink bit adds 28, so a full 3x3 block sums to 252 and maps to the
                    // full-ink palette entry.
                    if (countSetBits) {
                        for (int i = 0; i < bytesPerRow; i++) {
                            byte bits = line[i];
                            if (bits != 0) {
                                if ((bits & 0x80) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 0x40) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                                if ((bits & 0x20) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 0) {
                                    x++;
                                }
                                if ((bits & 0x10) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 8) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                                if ((bits & 4) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 0) {
                                    x++;
                                }
                                if ((bits & 2) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 1) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                            } else if (phase == 0) {
                                // An empty byte moves x by 2 at phase 0 and by 3 otherwise,
                                // matching how far a byte with ink would move it.
                                x += 2;
                            } else {
                                x += 3;
                            }
                            // Phase advances for every byte, empty or not, so the cell mapping
                            // stays aligned.
                            phase++;
                            if (phase == 3) {
                                phase = 0;
                            }
                        }
                    } else {
                        // Same 3-pixel mapping, counting clear bits and skipping 0xFF bytes.
                        for (int i = 0; i < bytesPerRow; i++) {
                            byte bits = line[i];
                            if (bits != -1) {
                                if ((bits & 0x80) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 0x40) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                                if ((bits & 0x20) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 0) {
                                    x++;
                                }
                                if ((bits & 0x10) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 8) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                                if ((bits & 4) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 0) {
                                    x++;
                                }
                                if ((bits & 2) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 1) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                            } else if (phase == 0) {
                                x += 2;
                            } else {
                                x += 3;
                            }
                            phase++;
                            if (phase == 3) {
                                phase = 0;
                            }
                        }
                    }
                    // Output row after every third source row; sums above 252 cannot occur, so the
                    // palette index stays in range.
                    if (y % scaleY == scaleY - 1) {
                        for (int i = 0; i < scaledWidth; i++) {
                            pixels[i] = palette[sums[i]];
                        }
                        bitmap.setPixels(pixels, 0, scaledWidth, 0, outRow, scaledWidth, 1);
                        outRow++;
                        Arrays.fill(sums, 0);
                    }
                } else if (scaleX == 4) {
                    // Each nibble is one 4-pixel cell; a byte moves x by 2 whether or not it holds
                    // ink.
                    int x = 0;
                    // Set bits count as ink, zero bytes skipped.
                    if (countSetBits) {
                        for (byte bits : line) {
                            if (bits != 0) {
                                if ((bits & 0x80) != 0) {
                                    // Weights 16, 16, 16 and 15 give at most 63 per row and 252
                                    // per 4x4 block.
                                    sums[x] += 16;
                                }
                                if ((bits & 0x40) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x20) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x10) != 0) {
                                    sums[x] += 15;
                                }
                                x++;
                                if ((bits & 8) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 4) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 2) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 1) != 0) {
                                    sums[x] += 15;
                                }
                                x++;
                            } else {
                                x += 2;
                            }
                        }
                    } else {
                        // Clear bits count as ink, 0xFF bytes skipped.
                        for (byte bits : line) {
                            if (bits != -1) {
                                if ((bits & 0x80) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x40) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x20) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x10) == 0) {
                                    sums[x] += 15;
                                }
                                x++;
                                if ((bits & 8) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 4) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 2) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 1) == 0) {
                                    sums[x] += 15;
                                }
                                x++;
                            } else {
                                x += 2;
                            }
                        }
                    }
                    // Flushes after every fourth source row when scaleY is 4, or after every row
                    // when maxScale limited scaleY to 1.
                    if (y % scaleY == scaleY - 1) {
                        for (int i = 0; i < scaledWidth; i++) {
                            pixels[i] = palette[sums[i]];
                        }
                        bitmap.setPixels(pixels, 0, scaledWidth, 0, outRow, scaledWidth, 1);
                        outRow++;
                        Arrays.fill(sums, 0);
                    }
                } else {
                    if (y % scaleY == scaleY - 1) {
                        for (int i = 0; i < scaledWidth; i++) {
                            pixels[i] = palette[sums[i]];
                        }
                        bitmap.setPixels(pixels, 0, scaledWidth, 0, outRow, scaledWidth, 1);
                        outRow++;
                        Arrays.fill(sums, 0);
                    }
                }
                // Progress and cancellation are checked every 8 source rows, starting at row 0; a
                // cancel recycles the bitmap and the null bitmap makes the method return null
                // after closing the stream.
                if (y % 8 == 0) {
                    progress = alignPosition(sink, y, this.height, progress, position, startPos);
                    if (sink != null && sink.isEnabled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
            }
            // Reached after the loop ends or a cancel breaks it; the stream is closed before the
            // result is built.
            this.stream.close();
            if (bitmap != null) {
                // Encoded as PNG at quality 80; the two trailing scale values are the requested
                // scales divided by the reduction, for example objDesiredScale 10 with scaleX 4
                // gives ceil(2.5) = 3 and maxScale 6 gives max(1, 1) = 1.
                return new ScaledBitmap(bitmap, Bitmap.CompressFormat.PNG, 80, scaledWidth, scaledHeight, (int) Math.ceil(((float) objDesiredScale) / scaleX), Math.max(maxScale / scaleX, 1), true);
            }
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (IOException e2) {
            return null;
        } catch (OutOfMemoryError e3) {
            return null;
        }
    }

    /**
     * Builds an ARGB_4444 bitmap from run-length rows of a DrawContext, using ScaledDither to turn
     * runs into 0 to 255 coverage per output pixel. With useBackground the coverage becomes alpha
     * over the RGB colour in transparentRange; otherwise it becomes a gray level over white.
     * Callers only reach it for a DrawContext source, since the cast below requires one.
     */
    public ScaledBitmap decodeRunLength(CommandSink ctx, int areaWidth, int areaHeight, boolean useBackground, int targetWidth, int targetHeight, int alignA, int alignB) {
        // The starting polarity comes from hasTransparency; without a background it is replaced by
        // whether the first decode value is non-zero.
        boolean inverted = this.hasTransparency;
        if (!useBackground && colorModel != null) {
            inverted = colorModel.getDecodeArray()[0][0] != 0;
        }
        // ClassCastException for any other source type; decodeByType and encodeRaw only call this
        // for a DrawContext.
        DrawContext runSource = (DrawContext) this.source;
        try {
            // The run source is reset before ScaledDither reads its first row.
            runSource.reset();
            // ScaledDither chooses the reduction itself from the image and area sizes, so the grid
            // size is read back from it rather than computed here.
            ScaledDither scaler = new ScaledDither(runSource, width, height, areaWidth, areaHeight, inverted);
            int scaledWidth = scaler.getGridColumns();
            int scaledHeight = scaler.getGridRows();
            // Ceiling of width over columns; width 1000 with 334 columns gives 3.
            scale = (width + scaledWidth - 1) / scaledWidth;
            int backgroundColor = 0;
            // Packs entries 0 to 2 as red, green and blue with alpha 0, so uncovered pixels stay
            // fully transparent; transparentRange must then hold at least three values.
            if (useBackground) {
                backgroundColor = (transparentRange[0] << 16) + (transparentRange[1] << 8) + transparentRange[2];
            }
            // row collects coverage for one band; pixels is the colour row written to the bitmap.
            int[] row = new int[scaledWidth];
            int[] pixels = new int[scaledWidth];
            // Stays all zero and is copied over row each pass to clear the previous coverage.
            int[] emptyRow = new int[scaledWidth];
            int[] background = new int[scaledWidth];
            // Background is the transparent colour, or opaque white when no background is used.
            if (useBackground) {
                Arrays.fill(background, backgroundColor);
            } else {
                Arrays.fill(background, -1);
            }
            Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_4444);
            int progress = 0;
            // One pass per output row; each accumulate call consumes up to stepY source rows.
            for (int y = 0; y < scaledHeight; y++) {
                System.arraycopy(emptyRow, 0, row, 0, scaledWidth);
                // A true result leaves the whole row at the background color.
                if (scaler.accumulate(row, 0)) {
                    bitmap.setPixels(background, 0, scaledWidth, 0, y, scaledWidth, 1);
                } else {
                    // Starts from the background so pixels with zero coverage keep it.
                    System.arraycopy(background, 0, pixels, 0, scaledWidth);
                    if (useBackground) {
                        // Coverage becomes the alpha over the background color.
                        for (int x = 0; x < scaledWidth; x++) {
                            int coverage = row[x];
                            if (coverage != 0) {
                                // Multiplying by 16777216 shifts coverage into the alpha byte;
                                // coverage 127 gives alpha 0x7F over the background RGB.
                                // ScaledDither's weights keep coverage at 255 or below, so no bits
                                // spill.
                                pixels[x] = coverage * 16777216 | pixels[x];
                            }
                        }
                    } else {
                        // Coverage is spread over R, G and B and inverted to a gray level.
                        for (int x = 0; x < scaledWidth; x++) {
                            int coverage = row[x];
                            if (coverage != 0) {
                                // 65793 is 0x010101, copying coverage into red, green and blue,
                                // and ~ turns it into an opaque inverse: coverage 255 gives
                                // 0xFF000000 black, coverage 64 gives 0xFFBFBFBF.
                                pixels[x] = ~(coverage * 65793);
                            }
                        }
                    }
                    bitmap.setPixels(pixels, 0, scaledWidth, 0, y, scaledWidth, 1);
                }
                // Checked every 8 output rows, against the output height rather than the source
                // height.
                if (y % 8 == 0) {
                    progress = alignPosition(ctx, y, scaledHeight, progress, alignA, alignB);
                    if (ctx != null && ctx.isEnabled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
            }
            if (bitmap != null) {
                // Target sizes are divided by the reduction, width rounded up and height rounded
                // down but at least 1; targetWidth 10 with scale 3 gives 4 columns and
                // targetHeight 2 gives 1 row.
                int columns = (int) Math.ceil((float) targetWidth / scale);
                int rows = Math.max(targetHeight / scale, 1);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                return new ScaledBitmap(bitmap, format, 80, scaledWidth, scaledHeight, columns, rows, true);
            }
            return null;
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Sets the bitmap data
     */
    public void setResult(ScaledBitmap image) {
        // The previous result is released before being replaced, so a caller should not keep using
        // an earlier ScaledBitmap after storing a new one.
        if (buffer != null)
            buffer.release();
        buffer = image;
    }

    /**
     * Checks if cached image is still valid
     */
    public boolean isCacheValid(PdfStreamObject decoder, int imgWidth, int imgHeight, ImageFilter colorModel, int[] transparentRange, boolean interlaced, boolean hasTransparency, int cacheKeyA, PdfStreamObject dataStream, int cacheKeyB, int cacheKeyC) {
        // Only width, height, transparentRange contents, the two flags and the three cache keys
        // decide the answer; the stream, colour model and data stream arguments play no part.
        boolean cacheValid = true;
        if (width != imgWidth)
            cacheValid = false;
        if (height != imgHeight)
            cacheValid = false;
        // Arrays.equals treats two null arrays as equal and a null against a non-null array as
        // different.
        if (!Arrays.equals(this.transparentRange, transparentRange))
            cacheValid = false;
        if (this.interlaced != interlaced)
            cacheValid = false;
        if (this.hasTransparency != hasTransparency)
            cacheValid = false;
        if (this.cacheKeyA != cacheKeyA)
            cacheValid = false;
        if (this.cacheKeyB != cacheKeyB)
            cacheValid = false;
        if (this.cacheKeyC != cacheKeyC)
            cacheValid = false;
        return cacheValid;
    }

    /**
     * Adds coverage from run-length rows of a DrawContext into a byte buffer of downsampled cells,
     * bySize pixels wide and bitSize rows tall, starting at bufferOffset. Returns true when the
     * sink cancelled, false when every line was processed. Sums are stored in bytes, so totals
     * above 127 read back negative unless masked with 0xff.
     */
    public boolean fillInterlacedRows(DrawContext source, int width, int height, int bySize, int bitSize, byte[] buffer, int bufferOffset, boolean needsTransform, CommandSink ctx, int alignA, int alignB) {
        source.reset();
        // The source's flip state decides whether ink runs start at entry 0 or 1 of the run array,
        // and needsTransform reverses that choice.
        boolean isBlackY = source.isFlipped();
        if (needsTransform)
            isBlackY = !isBlackY;
        // Two extra slots beyond the width leave room for the run boundaries filled by fillRuns.
        short[] lineData = new short[width + 2];
        int yHeader = 0;
        // Number of output cells per row, rounded up; width 10 with bySize 3 gives 4.
        int bytesPerLine = (width + (bySize - 1)) / bySize;
        int maxLines = height;
        // Lines are padded to a multiple of bitSize so the last partial band still advances the
        // offset; lines past height keep the last run data and add it again.
        if ((height % bitSize) != 0)
            maxLines += bitSize - (height % bitSize);
        int recentLine = 0;
        boolean cancelled = false;
        for (int line = 0; line < maxLines; line++) {
            if (line < height)
                yHeader = source.fillRuns(lineData);
            if (bySize == 2) {
                // Runs come as start/end pairs; each covered pixel adds to cell a/bySize. Example
                // with bySize 2: a run from 3 to 7 covers pixels 3 to 6, giving cell 1 one hit,
                // cell 2 two hits (126) and cell 3 one hit.
                for (int pointer = (isBlackY ? 0 : 1); pointer < (yHeader - 1); pointer += 2) {
                    int position = lineData[pointer];
                    int max = lineData[pointer + 1];
                    for (int a = position; a < max; a++) {
                        // 63 per pixel means a full 2x2 cell reaches 252.
                        buffer[(a / 2) + bufferOffset] += 63;
                    }
                }
            } else if (bySize == 3) {
                for (int pointer = (isBlackY ? 0 : 1); pointer < (yHeader - 1); pointer += 2) {
                    int position = lineData[pointer];
                    int max = lineData[pointer + 1];
                    for (int a = position; a < max; a++) {
                        // 28 per pixel means a full 3x3 cell reaches 252.
                        buffer[(a / 3) + bufferOffset] += 28;
                    }
                }
            } else if (bySize == 4) {
                for (int pointer = (isBlackY ? 0 : 1); pointer < (yHeader - 1); pointer += 2) {
                    int position = lineData[pointer];
                    int max = lineData[pointer + 1];
                    for (int a = position; a < max; a++) {
                        // 15 per pixel means a full 4x4 cell reaches 240.
                        buffer[(a / 4) + bufferOffset] += 15;
                    }
                }
            }
            // After the last line of a band the offset moves to the next output row of cells.
            if (line % bitSize == (bitSize - 1))
                bufferOffset += bytesPerLine;
            if (line % 8 == 0) {
                recentLine = alignPosition(ctx, line, height, recentLine, alignA, alignB);
                if (ctx != null) {
                    if (ctx.isEnabled()) {
                        cancelled = true;
                        break;
                    }
                }
            }
        }
        // The stream closed here is the source field, not the DrawContext passed in.
        this.source.close();
        return cancelled;
    }

    /**
     * Method for decoding all compression types.
     */
    public ScaledBitmap decodeByType(CommandSink ctx, int aw, int ah, int width, int height, int alignA, int alignB) {
        // The first test that matches wins, so the order matters: interlaced images, then images
        // with a dataStream, then run-length sources, then plain flate data, before the
        // class-specific decoders and the generic encodeImage.
        try {
            // Interlaced images go to encodeRaw whatever the source type.
            if (interlaced) {
                return encodeRaw(ctx, aw, ah, width, height, alignA, alignB);
            }
            // A non-null dataStream is tested before the source type, so a masked image always
            // takes the soft-mask path.
            if (dataStream != null) {
                return applySoftMask(ctx, aw, ah, width, height, alignA, alignB);
            }
            // Run-length sources are drawn as coverage with no background colour.
            if (source instanceof DrawContext) {
                return decodeRunLength(ctx, aw, ah, false, width, height, alignA, alignB);
            }
            // A FlateStream that needs the decode remap falls through to the later tests instead.
            if (source instanceof FlateStream && !needsTransform) {
                return decodeFrame(ctx, aw, ah, width, height, alignA, alignB);
            }
            // Needs a header with level 10 or more, at most three components and a bit depth
            // matching the header; encodeScaled then casts the source to WebpDecoder.
            if (source instanceof ExtendedFrameSource && ((ExtendedFrameSource) source).header != null
                    && ((ExtendedFrameSource) source).header.getLevel() >= 10 && colorModel.getComponentCount() <= 3
                    && colorModel.getBits() == ((ExtendedFrameSource) source).header.getBits()) {
                return encodeScaled(ctx, aw, ah, width, height, alignA, alignB);
            }
            // Only sources not matched above reach these class tests, in this order.
            if (source instanceof StreamSource) {
                return decodeFull(ctx, aw, ah, width, height, alignA, alignB);
            }
            if (source instanceof GraySource) {
                return decodeGrayScaled(ctx, aw, ah, false, width, height, alignA, alignB);
            }
            if (source instanceof TiledSource) {
                return decodeFrame(ctx, aw, ah, width, height, alignA, alignB);
            }
            // A NullSource, and any failure caught below, gives null.
            if (!(source instanceof NullSource)) {
                return encodeImage(ctx, aw, ah, width, height, alignA, alignB);
            }
        } catch (Exception e) {
        } catch (Error err) {
        }
        // Every Exception and Error from the decoders is swallowed, so null is the only failure
        // signal.
        return null;
    }

    /**
     * Builds an ARGB_4444 bitmap from a GraySource that scales its own samples down by an integer
     * size; each byte read is a coverage value shown as alpha over a background colour, as a gray
     * over white, or as a gray over black when the decode array inverts a gray space.
     */
    public ScaledBitmap decodeGrayScaled(CommandSink ctx, int areaWidth, int areaHeight, boolean useBackground, int targetWidth, int targetHeight, int alignA, int alignB) {
        GraySource graySource = (GraySource) this.source;
        try {
            // Density picks the first size: above 320 gives 4, above 210 gives 3, else 2; a zero
            // area width throws ArithmeticException.
            int resolution = width * 300 / areaWidth;
            int size = 2;
            if (resolution > 320) {
                size = 4;
            } else if (resolution > 210) {
                size = 3;
            }
            int scaledHeight = 0;
            int scaledWidth = 0;
            boolean fits = false;
            // Grows the size, up to 4, while the output would exceed 2,500,000 pixels: 6000x4000
            // at size 2 is 3000x2000, too many; size 3 gives 2000x1334, still too many; size 4
            // gives 1500x1000 and stops.
            while (!fits) {
                scaledWidth = (width + (size - 1)) / size;
                scaledHeight = (height + (size - 1)) / size;
                // Shrink further while the bitmap stays too large.
                if (size < 4 && scaledWidth * scaledHeight > 2500000) {
                    size++;
                } else {
                    fits = true;
                }
            }
            // Ceiling of width over columns, stored for getPixelHeight.
            scale = (width + scaledWidth - 1) / scaledWidth;
            // Red, green and blue from transparentRange with alpha 0, only when a background is
            // wanted.
            int backgroundColor = useBackground ? (transparentRange[0] << 16) + (transparentRange[1] << 8) + transparentRange[2] : 0;
            // Only gray or calibrated gray base spaces can set inversion, from a non-zero first
            // decode value.
            boolean inverted = false;
            if (colorModel != null) {
                if (colorModel.getBaseSpace() instanceof GraySpace
                        || colorModel.getBaseSpace() instanceof CalibratedGraySpace) {
                    inverted = colorModel.getDecodeArray()[0][0] != 0;
                }
            }
            byte[] row = new byte[scaledWidth];
            int[] pixels = new int[scaledWidth];
            int[] background = new int[scaledWidth];
            // The background is transparent colour, opaque white, or opaque black when inverted.
            if (useBackground) {
                Arrays.fill(background, backgroundColor);
            } else if (!inverted) {
                Arrays.fill(background, -1);
            } else {
                Arrays.fill(background, -16777216);
            }
            // One byte per output pixel, row after row, with 8 spare bytes.
            byte[] data = new byte[scaledWidth * scaledHeight + 8];
            // A return of -1 from readScaled leaves gray null.
            byte[] gray = graySource.readScaled(data, 0, width, height, size, ctx, alignA, alignB) == -1 ? null : data;
            Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_4444);
            int progress = 0;
            // Each output row is copied out of the flat coverage buffer at offset y times the row
            // width.
            for (int y = 0; y < scaledHeight; y++) {
                System.arraycopy(gray, y * scaledWidth, row, 0, scaledWidth);
                System.arraycopy(background, 0, pixels, 0, scaledWidth);
                if (useBackground) {
                    // Coverage becomes the alpha over the background color.
                    for (int x = 0; x < scaledWidth; x++) {
                        byte coverage = row[x];
                        if (coverage != 0) {
                            // Multiplying the signed byte by 16777216 keeps only its low 8 bits in
                            // the alpha byte, so byte -128 gives 0x80000000, alpha 0x80, and sign
                            // extension does no harm.
                            pixels[x] = coverage * 16777216 | pixels[x];
                        }
                    }
                } else if (!inverted) {
                    for (int x = 0; x < scaledWidth; x++) {
                        byte coverage = row[x];
                        if (coverage != 0) {
                            // Unsigned coverage spread over the three channels and inverted: 255
                            // gives opaque black, 1 gives almost white.
                            pixels[x] = ~((coverage & 0xff) * 65793);
                        }
                    }
                } else {
                    for (int x = 0; x < scaledWidth; x++) {
                        byte coverage = row[x];
                        if (coverage != 0) {
                            // Inverted gray: coverage itself is the gray level with full alpha, so
                            // 255 gives white over the black background.
                            pixels[x] = (coverage & 0xff) * 65793 | 0xff000000;
                        }
                    }
                }
                bitmap.setPixels(pixels, 0, scaledWidth, 0, y, scaledWidth, 1);
                // Progress every 8 output rows; a cancel recycles the bitmap and gives null.
                if (y % 8 == 0) {
                    progress = alignPosition(ctx, y, scaledHeight, progress, alignA, alignB);
                    if (ctx != null && ctx.isEnabled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
            }
            if (bitmap != null) {
                int columns = (int) Math.ceil((float) targetWidth / scale);
                int rows = Math.max(targetHeight / scale, 1);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                return new ScaledBitmap(bitmap, format, 80, scaledWidth, scaledHeight, columns, rows, true);
            }
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Builds an RGB_565 bitmap from a FlateStream of 1-bit CMYK data, four bits per pixel and two
     * pixels per byte, keeping every scaleFactor-th row and an evenly spread subset of columns.
     * Each byte read is added to one of four running sums used in rotation, and the kept pixel's
     * bits are taken from that sum.
     */
    public ScaledBitmap decodeSubsampled(CommandSink sink, int x, int y, int scaleX, int scaleY, int startPct, int endPct) {
        // Four running sums, cleared whenever a new row is read; accumIdx picks the one the next
        // byte is added to.
        int[] accum = new int[4];
        int accumIdx = 0;
        int cyan = 0;
        int magenta = 0;
        int yellow = 0;
        int black = 0;
        int progress = 0;
        try {
            FlateStream fs = (FlateStream) this.source;
            // Row size comes from the stream's colors value, with one extra leading byte per row
            // that reading skips by starting at position 1.
            int rowBytes = ((fs.colors * 8) + 1) / 2;
            int bytesPerRow = rowBytes + 1;
            // A row size of zero or less gives null before anything is read or allocated.
            if (rowBytes <= 0) {
                return null;
            }
            // One factor for both axes, the larger of the two scales.
            int scaleFactor = Math.max(scaleX, scaleY);
            // Ceiling division; width 10 with factor 3 gives 4 columns.
            int destWidth = ((this.width + scaleFactor) - 1) / scaleFactor;
            int destHeight = ((this.height + scaleFactor) - 1) / scaleFactor;
            int destRow = 0;
            fs.reset();
            int[] rowPixels = new int[destWidth];
            Bitmap bm2 = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.RGB_565);
            byte[] rowBuf = new byte[rowBytes + 16];
            // Starting at the end of the row forces the first pass to read a row.
            int bytePos = bytesPerRow;
            int row = 0;
            // Every source row is consumed so the stream stays in step, but only rows where row %
            // scaleFactor is 0 are written.
            while (row < this.height) {
                // Only rows where row % scaleFactor is 0 build output pixels; other rows still
                // read and add their bytes so the sums stay correct.
                boolean isTargetRow = row % scaleFactor == 0;
                if (isTargetRow) {
                    Arrays.fill(rowPixels, 0);
                }
                int destX = 0;
                int col = 0;
                // Output column pixelsFilled samples source column width*pixelsFilled/destWidth;
                // width 10 and 4 columns sample columns 0, 2, 5 and 7.
                for (int pixelsFilled = 0; pixelsFilled < destWidth; pixelsFilled++) {
                    // Columns are walked forward one at a time until the target column is reached,
                    // so every byte before it is added to the sums.
                    int targetCol = (this.width * pixelsFilled) / destWidth;
                    boolean found = false;
                    while (!found) {
                        // once the buffer is used up, the next row of data is read
                        if (bytePos >= bytesPerRow) {
                            // Reading a new row resets all four sums and skips the leading byte.
                            fs.read(rowBuf, 0, bytesPerRow);
                            accum[3] = 0;
                            accum[2] = 0;
                            accum[1] = 0;
                            accum[0] = 0;
                            accumIdx = 0;
                            bytePos = 1;
                        }
                        // even columns add the next byte to the running sum and test its high nibble,
                        // odd columns test the low nibble of the current sum
                        if (col % 2 == 0) {
                            // Even columns start a new byte, so the byte is added to the current
                            // sum and the high nibble of that sum gives cyan, magenta, yellow and
                            // black in bits 0x80 to 0x10.
                            accum[accumIdx] = rowBuf[bytePos] + accum[accumIdx];
                            bytePos++;
                            if (targetCol == col) {
                                if (isTargetRow) {
                                    int value = accum[accumIdx];
                                    cyan = (value & 0x80) == 0 ? 0 : 255;
                                    magenta = (value & 0x40) == 0 ? 0 : 255;
                                    yellow = (value & 0x20) == 0 ? 0 : 255;
                                    black = (value & 0x10) == 0 ? 0 : 255;
                                }
                                found = true;
                            }
                            accumIdx++;
                            if (accumIdx == 4) {
                                accumIdx = 0;
                            }
                        } else if (targetCol == col) {
                            if (isTargetRow) {
                                // Odd columns use the low nibble of the sum written for the
                                // previous even column, found one step back in the rotation.
                                int value = accum[(accumIdx + 3) % 4];
                                cyan = (value & 8) == 0 ? 0 : 255;
                                magenta = (value & 4) == 0 ? 0 : 255;
                                yellow = (value & 2) == 0 ? 0 : 255;
                                black = (value & 1) == 0 ? 0 : 255;
                            }
                            found = true;
                        }
                        col++;
                    }
                    // Each ink is 0 or 255 and black is subtracted from every channel; a channel
                    // that would be zero or below stays 0. Example: cyan only gives red 0, green
                    // 255, blue 255; black gives 0 in all three.
                    if (isTargetRow) {
                        int target = -16777216;
                        // Adding onto -16777216 keeps the alpha byte at 0xFF.
                        int red = 255 - cyan - black;
                        if (red > 0) {
                            target = -16777216 + (red << 16);
                        }
                        int green = 255 - magenta - black;
                        if (green > 0) {
                            target += green << 8;
                        }
                        int blue = 255 - yellow - black;
                        rowPixels[destX] = blue > 0 ? target + blue : target;
                        destX++;
                    }
                }
                // skip the rest of the source row
                while (col < this.width) {
                    // Bytes for the rest of the row are still added to the sums, so the rotation
                    // and sums match what the next row's reading expects.
                    if (col % 2 == 0) {
                        if (bytePos >= bytesPerRow) {
                            fs.read(rowBuf, 0, bytesPerRow);
                            accum[3] = 0;
                            accum[2] = 0;
                            accum[1] = 0;
                            accum[0] = 0;
                            accumIdx = 0;
                            bytePos = 1;
                        }
                        // The byte is added to the sums even though no pixel is taken from it.
                        accum[accumIdx] = accum[accumIdx] + rowBuf[bytePos];
                        bytePos++;
                        accumIdx++;
                        if (accumIdx == 4) {
                            accumIdx = 0;
                        }
                    }
                    col++;
                }
                // Only kept rows are written, and destRow counts them.
                if (isTargetRow) {
                    bm2.setPixels(rowPixels, 0, destWidth, 0, destRow, destWidth, 1);
                    destRow++;
                }
                // Progress every 8 source rows against the full height.
                if (row % 8 == 0) {
                    progress = alignPosition(sink, row, this.height, progress, startPct, endPct);
                    if (sink != null && sink.isEnabled()) {
                        bm2.recycle();
                        bm2 = null;
                        break;
                    }
                }
                row++;
            }
            fs.close();
            if (bm2 != null) {
                // Scale values for the result are the requested scales divided by the factor:
                // scaleX 5 with factor 2 gives ceil(2.5) = 3, scaleY 5 gives 2.
                int displayWidth = (int) Math.ceil((float) scaleX / scaleFactor);
                int displayHeight = Math.max(scaleY / scaleFactor, 1);
                return new ScaledBitmap(bm2, Bitmap.CompressFormat.PNG, 80, destWidth, destHeight, displayWidth, displayHeight, true);
            }
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (OutOfMemoryError e2) {
            return null;
        } catch (IOException e3) {
            return null;
        }
    }

    /**
     * Loads the whole stream into memory and then either decodes 4-component or table-based
     * 3-component data into an RGB_565 bitmap, or keeps the raw bytes to be wrapped in a
     * ScaledBitmap as they are. For one-component images it also builds colorMatrix so gray values
     * can be recoloured later.
     */
    public ScaledBitmap decodeFull(CommandSink sink, int x, int y, int scaleX, int scaleY, int startPct, int endPct) {
        int progress = 0;
        // The component count; the branches below choose the decoding path from it.
        int colorSpaceId = this.colorModel.getNumComponents();
        int width = this.width;
        int height = this.height;
        // A negative first decode value marks the data as inverted.
        boolean isInverted = this.colorModel.decode[0] < 0.0d;
        ColorSpace referenceCS = this.colorModel.getColorSpace();
        // Only one-component images that are inverted or use a named or wrapped colour space get a
        // matrix.
        if (colorSpaceId == 1 && (isInverted || (referenceCS instanceof NamedColorSpace) || (referenceCS instanceof ColorSpaceWrapper))) {
            // Indices 0 to 4, 5 to 9, 10 to 14 and 15 to 19 are the red, green, blue and alpha
            // rows; each row's last entry is an added offset.
            this.colorMatrix = new float[20];
            // an inverting decode array cancels the inversion of a "Black" colorant
            if (referenceCS instanceof NamedColorSpace) {
                if (!isInverted) {
                    isInverted = ((NamedColorSpace) referenceCS).getName().equals("Black");
                } else {
                    isInverted = false;
                }
            } else if (referenceCS instanceof ColorSpaceWrapper) {
                if (!isInverted) {
                    isInverted = ((ColorSpaceWrapper) referenceCS).getComponentName(0).equals("Black");
                } else {
                    isInverted = false;
                }
            }
            // Inverted matrix: each colour channel becomes 255 minus the input and alpha passes
            // through.
            if (isInverted) {
                this.colorMatrix[0] = -1.0f;
                this.colorMatrix[4] = 255.0f;
                this.colorMatrix[6] = -1.0f;
                this.colorMatrix[9] = 255.0f;
                this.colorMatrix[12] = -1.0f;
                this.colorMatrix[14] = 255.0f;
                this.colorMatrix[18] = 1.0f;
            } else {
                // Otherwise the matrix maps 0 to the colour of sample 0 and 255 to the colour of
                // sample 0xFF, linearly per channel.
                byte[] bArr = {0};
                ColorInfo c0 = this.colorModel.getColor(bArr);
                int r02 = ColorUtil.toByte(c0.r) & 255;
                int g02 = ColorUtil.toByte(c0.g) & 255;
                int b02 = ColorUtil.toByte(c0.b) & 255;
                // The byte -1 is sample value 0xFF, the top of the range.
                bArr[0] = -1;
                ColorInfo c12 = this.colorModel.getColor(bArr);
                int r12 = ColorUtil.toByte(c12.r) & 255;
                int g12 = ColorUtil.toByte(c12.g) & 255;
                int b12 = ColorUtil.toByte(c12.b) & 255;
                // Scale is the channel span over 255 and the offset is the sample-0 colour; a red
                // running from 255 at sample 0 to 0 at 0xFF gives scale -1 and offset 255, the
                // same as the inverted case.
                this.colorMatrix[0] = (r12 - r02) / 255.0f;
                this.colorMatrix[4] = r02;
                this.colorMatrix[6] = (g12 - g02) / 255.0f;
                this.colorMatrix[9] = g02;
                this.colorMatrix[12] = (b12 - b02) / 255.0f;
                this.colorMatrix[14] = b02;
                this.colorMatrix[18] = 1.0f;
            }
            // The inversion is now held in the matrix, so the flag is cleared.
            isInverted = false;
        }
        byte[] rawData = null;
        ScaledBitmap bm = null;
        try {
            // Bytes are loaded from the base stream, and how depends on its class; a base stream
            // of none of the three classes leaves rawData null.
            PdfStreamObject src = this.source.getBaseStream();
            boolean cancelled = false;
            // A FileSubStream is reset and read whole in one call.
            if (src instanceof FileSubStream) {
                FileSubStream ss = (FileSubStream) src;
                ss.reset();
                rawData = ss.readFully();
                ss.close();
            } else if (src instanceof FilterStream) {
                // Loading reports progress over the first half of the range and decoding over the
                // second: start 0 and end 100 give loading 0 to 50.
                int totalProgress = (startPct + endPct) / 2;
                FilterStream flsrc = (FilterStream) src;
                flsrc.reset();
                ByteArrayOutputStream bo = new ByteArrayOutputStream(1024);
                int progressCounter = 0;
                // The base length is the step count for progress while bytes are copied one at a
                // time.
                int totalLen = flsrc.getBaseSeekable().getLength();
                int interval = 0;
                while (true) {
                    int i = flsrc.readByte();
                    if (i == -1) {
                        break;
                    }
                    bo.write((byte) i);
                    progressCounter++;
                    interval++;
                    // Progress and cancellation are checked after every 3001 bytes rather than
                    // after each byte.
                    if (interval > 3000) {
                        progress = alignPosition(sink, progressCounter, totalLen, progress, startPct, totalProgress);
                        if (sink != null && sink.isEnabled()) {
                            cancelled = true;
                            break;
                        }
                        interval = 0;
                    }
                }
                flsrc.close();
                if (!cancelled) {
                    rawData = bo.toByteArray();
                }
                // Decoding now starts its progress from the midpoint.
                startPct = totalProgress;
            } else if (src instanceof PdfStream) {
                rawData = ((PdfStream) src).readFully();
            }
            // A cancel during loading gives null before any decoding.
            if (cancelled) {
                return null;
            }
            int w0 = rawData.length;
            // The loaded bytes are wrapped in a new in-memory stream and read through a
            // PdfFormatter for the row decoders.
            PdfFormatter pdfin = new PdfFormatter(new PdfStream(rawData, 0, w0, null), -1);
            // Up to three components, other than a three-component table space, are not decoded
            // here; progress jumps to the end and the raw bytes become the result below.
            if (colorSpaceId <= 3 && (colorSpaceId != 3 || !(referenceCS instanceof TableColorSpace))) {
                if (sink != null && endPct > 0) {
                    sink.onCommand(8, endPct);
                }
            } else if (colorSpaceId == 4) {
                // Reduction for CMYK rows: 8, 4 or 2 when scaleY reaches them, otherwise scaleY
                // itself.
                int scale;
                if (scaleY >= 8) {
                    scale = 8;
                } else if (scaleY >= 4) {
                    scale = 4;
                } else if (scaleY >= 2) {
                    scale = 2;
                } else {
                    scale = scaleY;
                }
                // Floor division here, unlike the ceiling used elsewhere; width 1001 at scale 4
                // gives 250.
                width = this.width / scale;
                height = this.height / scale;
                // One spare entry past the width.
                int[] rowPixels = new int[width + 1];
                Bitmap bm3 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                pdfin.reset();
                for (int row = 0; row < height; row++) {
                    // readRow fills one reduced output row at a time, given the inversion flag and
                    // the reduction.
                    pdfin.readRow(rowPixels, isInverted, scale);
                    bm3.setPixels(rowPixels, 0, width, 0, row, width, 1);
                    if (row % 8 == 0) {
                        progress = alignPosition(sink, row, height, progress, startPct, endPct);
                        if (sink != null && sink.isEnabled()) {
                            bm3.recycle();
                            bm3 = null;
                            rawData = null;
                            break;
                        }
                    }
                }
                pdfin.close();
                if (bm3 != null) {
                    // The width scale is divided by the reduction and rounded up; the height scale
                    // is fixed at 1.
                    int displayWidth = (int) Math.ceil((float) scaleX / scale);
                    // Stored as JPEG at quality 80.
                    bm = new ScaledBitmap(bm3, Bitmap.CompressFormat.JPEG, 80, width, height, displayWidth, 1, true);
                }
            } else {
                width = this.width / 1;
                height = this.height / 1;
                int[] pixels = new int[width + 1];
                Bitmap bm2 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                pdfin.reset();
                if (colorSpaceId != 3) {
                    rawData = null;
                } else if (referenceCS instanceof TableColorSpace) {
                    // Each of the three bytes of a pixel goes through its component's decode table
                    // before the colour space turns the triple into RGB.
                    ColorUtil colorData = new ColorUtil();
                    int[][] tables = this.colorModel.getDecodeTables();
                    for (int row = 0; row < height; row++) {
                        for (int col = 0; col < width; col++) {
                            // Three bytes are read per pixel in red, green, blue component order.
                            colorData.components[0] = tables[0][pdfin.readByte()];
                            colorData.components[1] = tables[1][pdfin.readByte()];
                            colorData.components[2] = tables[2][pdfin.readByte()];
                            ColorInfo rgb = referenceCS.getColor(colorData);
                            byte red = (byte) (ColorUtil.toByte(rgb.r) & 255);
                            byte green = (byte) (ColorUtil.toByte(rgb.g) & 255);
                            // Channels are masked to 0 to 255 and packed with full alpha.
                            pixels[col] = (ColorUtil.toByte(rgb.b) & 255) + (((red & 255) << 16) - 16777216 + ((green & 255) << 8));
                        }
                        bm2.setPixels(pixels, 0, width, 0, row, width, 1);
                        if (row % 8 == 0) {
                            progress = alignPosition(sink, row, this.height, progress, startPct, endPct);
                            if (sink != null && sink.isEnabled()) {
                                bm2 = null;
                                rawData = null;
                                break;
                            }
                        }
                    }
                } else {
                    for (int row = 0; row < height; row++) {
                        for (int col = 0; col < width; col++) {
                            pixels[col] = ((byte) pdfin.readByte() << 16) - 16777216 + ((byte) pdfin.readByte() << 8)
                                    + (byte) pdfin.readByte();
                        }
                        bm2.setPixels(pixels, 0, width, 0, row, width, 1);
                        if (row % 8 == 0) {
                            progress = alignPosition(sink, row, this.height, progress, startPct, endPct);
                            if (sink != null && sink.isEnabled()) {
                                bm2 = null;
                                rawData = null;
                                break;
                            }
                        }
                    }
                }
                pdfin.close();
                if (bm2 != null) {
                    bm = new ScaledBitmap(bm2, Bitmap.CompressFormat.JPEG, 80, width, height, 1, 1, true);
                }
            }
        } catch (OutOfMemoryError e5) {
            return null;
        }
        try {
            // When no bitmap was built but the raw bytes are still held, they are wrapped directly
            // with the full size and the requested scales.
            if (bm == null && rawData != null) {
                return new ScaledBitmap(rawData, width, height, scaleX, scaleY, true);
            }
            return bm;
        } catch (OutOfMemoryError e4) {
            return bm;
        }
    }

    /**
     * Passes the frame number to the stored result; setResult must have stored one first.
     */
    public void selectFrame(final int frameID) {
        this.buffer.resampleTo(frameID);
    }

    /**
     * Get an image
     */
    public ScaledBitmap decodeFrame(final CommandSink commands, final int pageWidth, final int pageHeight, final int scaled, final int dropScaleWidth, final int dropScaleHeight, final int frame) {
        // Bits per component and component count together choose the branch below.
        final int bpc = colorModel.getBits(), bands = colorModel.getComponents();
        // Colour space whose mode, together with the band count, decides whether the 8-bit
        // pass-through to encodePng is used.
        final ColorSpace colorSpace = colorModel.getColorModel();

        ScaledBitmap newImage = null;

        // One-bit, one-band data goes through the bit-accumulating decode.
        if (bpc == 1 && bands == 1) {

            newImage = decode(commands, pageWidth, pageHeight, scaled, dropScaleWidth, dropScaleHeight, frame);
        } else if (bands == 4) {
            // Four bands: 1-bit data uses decodeSubsampled and deeper data encodeImage.
            if (bpc == 1) {
                newImage = decodeSubsampled(commands, pageWidth, pageHeight, scaled, dropScaleWidth, dropScaleHeight, frame);
            } else {
                newImage = encodeImage(commands, pageWidth, pageHeight, scaled, dropScaleWidth, dropScaleHeight, frame);
            }

        } else if ((bands != 1) && (bands != 3)) {
            // Band counts other than 1, 3 and 4 go through encodeImage.
            newImage = encodeImage(commands, pageWidth, pageHeight, scaled, dropScaleWidth, dropScaleHeight, frame);
        } else if (transparentRange == null && bpc == 8 && (bands == 3 && colorSpace.getMode() == 2 || bands == 1 && colorSpace.getMode() == 0)) {
            // 8-bit data with no transparency whose colour space mode is 2 for three bands or 0
            // for one band is repacked as PNG data without a bitmap.
            newImage = encodePng(commands, pageWidth, pageHeight, scaled, dropScaleWidth, dropScaleHeight, frame);
        } else {
            // The remaining cases decode here into a bitmap, keeping every maxSubsample-th pixel
            // and row.
            Bitmap bufferedImage = null;

            int decodedWidth = this.width;
            int decodedHeight = this.height;

            // Bytes in one source row: width 10, one band, 4 bits gives (40+7)/8 = 5.
            final int bandSize = (this.width * bands * bpc + 7) / 8;

            try {
                // Only a FlateStream can be decoded here; another class throws ClassCastException,
                // which the catch below does not handle.
                final FlateStream compressed = (FlateStream) (source);
                compressed.reset();

                int pixelY = 0;
                int position = 0;

                // The larger of the two scales is used for both axes.
                final int maxSubsample = Math.max(scaled, dropScaleWidth);

                // Single-band data is mapped through a colour table built from each possible
                // sample value.
                if (bands == 1) {

                    // One entry per possible sample: 8 bits gives 256.
                    final int size = 1 << bpc;
                    int paletteSize = size;

                    // For an indexed space only the magnitude of palette[0] plus one entries are
                    // filled, at most size; palette[0] of 3.0 with 8 bits fills 4.
                    if (colorModel.getColorModel() instanceof IndexedColorModel) {
                        paletteSize = Math.min(Math.abs(((int) this.colorModel.palette[0])) + 1, size);
                    }

                    // Entries left unfilled stay 0, fully transparent black.
                    final int[] codeValue = new int[size];
                    final byte[] array = new byte[1];
                    // Each index is looked up as a one-byte sample and packed as 0xRRGGBB.
                    for (int ii = 0; ii < paletteSize; ii++) {

                        array[0] = (byte) ii;

                        final ColorInfo currentCol = this.colorModel.getColor(array);
                        final int currentColor = ((ColorUtil.toByte(currentCol.r) & 0xff) << 16) + ((ColorUtil.toByte(currentCol.g) & 0xff) << 8) + (ColorUtil.toByte(currentCol.b) & 0xff);
                        // indices inside the transparent range stay 0 (fully transparent)
                        if (transparentRange == null) {
                            // Subtracting 0x1000000 from a colour below 2^24 sets the alpha byte
                            // to 0xFF: 0x123456 becomes 0xFF123456.
                            codeValue[ii] = currentColor - (16777215 + 1);
                        } else if ((ii < transparentRange[0]) || (ii > transparentRange[1])) {
                            // Here entries 0 and 1 of transparentRange are an inclusive index
                            // range; indices inside it keep 0.
                            codeValue[ii] = currentColor - (16777215 + 1);
                        }
                    }

                    // Only 8, 4 and 2 bits are unpacked here; other depths leave the bitmap null
                    // and give a null result.
                    if ((bpc == 8) || (bpc == 4) || (bpc == 2)) {

                        // Ceiling division by maxSubsample for both sizes.
                        decodedWidth = (this.width + (maxSubsample - 1)) / maxSubsample;
                        decodedHeight = (this.height + (maxSubsample - 1)) / maxSubsample;

                        final int[] pixelValues = new int[decodedWidth];

                        // RGB_565 has no alpha, so transparency needs ARGB_4444.
                        if (transparentRange == null) {
                            bufferedImage = Bitmap.createBitmap(decodedWidth, decodedHeight, Bitmap.Config.RGB_565);
                        } else {
                            bufferedImage = Bitmap.createBitmap(decodedWidth, decodedHeight, Bitmap.Config.ARGB_4444);
                        }

                        // Slack after the row lets the sampling loops read up to maxSubsample
                        // bytes past bandSize without leaving the array.
                        final byte[] buffer = new byte[bandSize + maxSubsample + 32];

                        // Number of samples skipped after each kept one.
                        final int pixelSub = maxSubsample - 1;

                        // Every source row is read to keep the stream in step, but only rows where
                        // ii % maxSubsample is 0 are unpacked.
                        for (int ii = 0; ii < this.height; ii++) {

                            /**
                             * read data on first pass or each time required
                             */
                            compressed.read(buffer, 0, bandSize);

                            /**
                             * only extract the pixels we need
                             */
                            if (ii % maxSubsample == 0) {

                                int cp = 0;
                                int pointer = 0;
                                // Without predictor 2 each kept pixel is one byte, maxSubsample
                                // bytes apart: maxSubsample 3 reads bytes 0, 3, 6.
                                if ((bpc == 8) && (compressed.predictor != 2)) {
                                    for (int kk = 0; kk < decodedWidth; kk++) {
                                        pixelValues[cp] = codeValue[buffer[pointer] & 0xff];
                                        pointer += pixelSub + 1;
                                        cp++;
                                    }

                                } else if (bpc == 8) {
                                    // predictor 2: each sample is stored as the difference to the previous one
                                    int valuesRead = 1;
                                    // The first sample is stored as is; each later sample adds its
                                    // difference byte to the running value.
                                    pointer = 1;
                                    // coord is the last kept value; the loop below adds every
                                    // difference up to the next kept position.
                                    int coord = buffer[0];

                                    pixelValues[cp] = codeValue[coord & 0xff];
                                    cp++;

                                    // First stopping point for the sums: with pixelSub 1, bytes 1
                                    // and 2 are added to reach sample 2, then bytes 3 and 4 to
                                    // reach sample 4.
                                    int maxCount = 1 + pixelSub;
                                    while (valuesRead < decodedWidth) {

                                        int value = coord;
                                        // Skipped samples are still added, so the running value
                                        // stays correct.
                                        for (; pointer <= maxCount; pointer++) {
                                            value += buffer[pointer];
                                        }
                                        maxCount = pointer + pixelSub;
                                        pixelValues[cp] = codeValue[value & 0xff];
                                        cp++;
                                        valuesRead++;
                                        coord = value;
                                    }
                                } else if (bpc == 4) {
                                    // up means the next kept pixel comes from the high nibble of a
                                    // newly read byte.
                                    int pixel2 = 0;
                                    int currentIndex = 0;
                                    // Starts on a high nibble at byte 0.
                                    boolean up = true;

                                    while (pixel2 < decodedWidth) {

                                        if (up) {
                                            currentIndex = buffer[pointer];
                                            pointer++;
                                            pixelValues[cp] = codeValue[(currentIndex >>> 4) & 15];
                                        } else {
                                            pixelValues[cp] = codeValue[currentIndex & 15];
                                        }
                                        cp++;
                                        up = !up;

                                        // skip the nibbles dropped by subsampling
                                        int samplingOffset = pixelSub;
                                        // Skipped nibbles flip the position and load a new byte
                                        // when a high nibble is skipped. With maxSubsample 3,
                                        // pixel 0 is the high nibble of byte 0, the low nibble of
                                        // byte 0 and the high nibble of byte 1 are skipped, and
                                        // pixel 1 is the low nibble of byte 1.
                                        while (samplingOffset > 0) {

                                            if (up) {
                                                currentIndex = buffer[pointer];
                                                pointer++;
                                            }
                                            up = !up;
                                            samplingOffset--;
                                        }

                                        pixel2++;
                                    }

                                } else if (bpc == 2) {

                                    int pixel2 = 0;

                                    // currentCount is the position of the next 2-bit sample in its
                                    // byte, 0 being the top two bits.
                                    int currentIndex = 0, currentCount = 0;

                                    while (pixel2 < decodedWidth) {

                                        // Position 0 reads a new byte; positions 1 to 3 shift the
                                        // same byte right by 4, 2 and 0.
                                        switch (currentCount) {

                                            case 0:
                                                currentIndex = buffer[pointer];
                                                pixelValues[cp] = codeValue[(currentIndex >>> 6) & 0x3];
                                                currentCount++;
                                                cp++;
                                                pointer++;
                                                break;

                                            case 1:

                                                pixelValues[cp] = codeValue[(currentIndex >>> 4) & 0x3];

                                                currentCount++;
                                                cp++;
                                                break;

                                            case 2:
                                                pixelValues[cp] = codeValue[(currentIndex >>> 2) & 0x3];
                                                currentCount++;
                                                cp++;
                                                break;

                                            case 3:
                                                pixelValues[cp] = codeValue[currentIndex & 0x3];
                                                currentCount = 0;
                                                cp++;
                                                break;
                                        }

                                        // skip the 2-bit samples dropped by subsampling
                                        int samplingOffset = pixelSub;
                                        // Skipped samples advance the position modulo 4 and read a
                                        // new byte whenever the position returns to 0.
                                        while (samplingOffset > 0) {

                                            if (currentCount == 0) {
                                                currentIndex = buffer[pointer];
                                                pointer++;
                                            }

                                            currentCount++;
                                            currentCount = currentCount & 0x3;

                                            samplingOffset--;
                                        }

                                        pixel2++;
                                    }

                                }

                                // Only unpacked rows are written; pixelY counts the rows written.
                                bufferedImage.setPixels(pixelValues, 0, decodedWidth, 0, pixelY, decodedWidth, 1);
                                pixelY++;
                            }

                            // every 8 rows update the position and stop when the sink asks for it
                            if (ii % 8 == 0) {
                                position = alignPosition(commands, ii, this.height, position, dropScaleHeight, frame);
                                if (commands != null && commands.isEnabled()) {
                                    bufferedImage.recycle();
                                    bufferedImage = null;
                                    break;
                                }
                            }
                        }

                    }
                } else if (bands == 3 && bpc == 8) {

                    // Three 8-bit bands: each kept pixel is three bytes, maxSubsample pixels
                    // apart.
                    decodedWidth = (this.width + (maxSubsample - 1)) / maxSubsample;
                    decodedHeight = (this.height + (maxSubsample - 1)) / maxSubsample;

                    final int[] pixelValues = new int[decodedWidth];

                    // Inclusive min/max per channel, read from entries 0 to 5 of transparentRange.
                    int red_c = 0, green_c = 0, blue_c = 0;
                    int red_a = 0, green_a = 0, blue_a = 0;

                    if (transparentRange == null) {
                        bufferedImage = Bitmap.createBitmap(decodedWidth, decodedHeight, Bitmap.Config.RGB_565);
                    } else {
                        bufferedImage = Bitmap.createBitmap(decodedWidth, decodedHeight, Bitmap.Config.ARGB_4444);

                        // The pairs are read in red, green, blue order, min before max.
                        red_c = transparentRange[0];
                        red_a = transparentRange[1];
                        green_c = transparentRange[2];
                        green_a = transparentRange[3];
                        blue_c = transparentRange[4];
                        blue_a = transparentRange[5];
                    }

                    // An InvertedSpace inside a ColorSpaceWrapper makes each channel inverted with
                    // XOR 0xFFFFFF.
                    boolean isInverted = false;
                    if (colorSpace instanceof ColorSpaceWrapper) {
                        isInverted = ((ColorSpaceWrapper) colorSpace).getSpace() instanceof InvertedSpace;
                    }

                    // Exactly one row, since the three-band loops do not read past it.
                    final byte[] buffer = new byte[bandSize];

                    // bytes skipped between two kept pixels
                    final int currentCount = bands * (maxSubsample - 1);
                    // One-element array used as the write index for pixelValues.
                    final int[] currentPixelValue = new int[1];
                    int imageCount = 0;
                    while (imageCount < this.height) {

                        /**
                         * read data on first pass or each time required
                         */
                        Arrays.fill(pixelValues, 0);
                        // Every source row is read so the stream stays aligned, kept or not.
                        compressed.read(buffer, 0, bandSize);

                        /**
                         * only extract the pixels we need
                         */
                        if (imageCount % maxSubsample == 0) {
                            // RGB is the colour built for the current pixel, sourcePos the byte
                            // position in the row.
                            int RGB = 0;
                            int sourcePos = 0;
                            currentPixelValue[0] = 0;
                            int pixel2 = 0;
                            if (transparentRange == null) {

                                // Predictor values below 2 store channel bytes as they are.
                                if (compressed.predictor < 2) {
                                    while (pixel2 < decodedWidth) {
                                        int r = buffer[sourcePos];
                                        sourcePos++;
                                        int g = buffer[sourcePos];
                                        sourcePos++;
                                        int b = buffer[sourcePos];
                                        sourcePos++;

                                        // Shifting and masking drops the sign of each byte: byte
                                        // -56 (0xC8) shifted left by 16 and masked with 0xFF0000
                                        // gives 0xC80000.
                                        RGB = -16777216 + (0xff0000 & (r << 16)) + (0xff00 & (g << 8)) + (0xff & b);

                                        if (isInverted) {
                                            // XOR with 0xFFFFFF inverts the three channels and
                                            // leaves alpha at 0xFF.
                                            RGB = RGB ^ 16777215;
                                        }

                                        pixelValues[currentPixelValue[0]] = RGB;
                                        currentPixelValue[0]++;
                                        sourcePos = sourcePos + currentCount;
                                        pixel2++;
                                    }

                                } else if (compressed.predictor == 2) {

                                    // predictor 2: sums of the differences give the sample values
                                    int samplingLimit = 0;
                                    // samplingLimit is the first byte still to add and loop the
                                    // last pixel start to add before the next kept pixel.
                                    int loop = 0;
                                    int value1 = 0, value2 = 0, pixelValue = 0;

                                    while (pixel2 < decodedWidth) {

                                        int ss;
                                        // Each pass adds one pixel's three differences to the
                                        // running channel sums; with maxSubsample 2 the first kept
                                        // pixel adds bytes 0 to 2, then bytes 3 to 8 are added to
                                        // reach pixel 2.
                                        for (ss = samplingLimit; ss <= loop; ss++) {
                                            value1 += buffer[ss];
                                            ss++;
                                            value2 += buffer[ss];
                                            ss++;
                                            pixelValue += buffer[ss];
                                        }

                                        // The next pass starts where this one stopped and runs
                                        // until after currentCount more bytes.
                                        samplingLimit = ss;
                                        loop = ss + currentCount;

                                        RGB = -16777216 + (0xff0000 & (value1 << 16)) + (0xff00 & (value2 << 8)) + (0xff & pixelValue);

                                        if (isInverted) {
                                            RGB = RGB ^ 16777215;
                                        }

                                        pixelValues[currentPixelValue[0]] = RGB;
                                        currentPixelValue[0]++;

                                        pixel2++;
                                    }

                                }

                            } else {

                                // With transparency, channels are masked to 0 to 255 before the
                                // range test.
                                if (compressed.predictor < 2) {
                                    while (pixel2 < decodedWidth) {
                                        int r = buffer[sourcePos++] & 255;
                                        int g = buffer[sourcePos++] & 255;
                                        int b = buffer[sourcePos++] & 255;
                                        RGB = -16777216 + (0xff0000 & (r << 16)) + (0xff00 & (g << 8)) + (0xff & b);

                                        // A pixel inside all three inclusive ranges has its alpha
                                        // cleared and becomes fully transparent.
                                        if ((r >= red_c) && (r <= red_a) && (g >= green_c) && (g <= green_a) && (b >= blue_c) && (b <= blue_a)) {
                                            RGB = RGB & 16777215;
                                        }
                                        pixelValues[currentPixelValue[0]++] = RGB;
                                        sourcePos = sourcePos + currentCount;
                                        pixel2++;
                                    }

                                } else if (compressed.predictor == 2) {

                                    int samplingLimit = 0;
                                    int loop = 0;
                                    int value1 = 0, value2 = 0, pixelValue = 0;

                                    while (pixel2 < decodedWidth) {

                                        int ss;
                                        for (ss = samplingLimit; ss <= loop; ss++) {
                                            value1 += buffer[ss];
                                            ss++;
                                            value2 += buffer[ss];
                                            ss++;
                                            pixelValue += buffer[ss];
                                        }

                                        samplingLimit = ss;
                                        loop = ss + currentCount;
                                        // The sums grow past one byte, so they are masked before
                                        // being packed and compared.
                                        value1 &= 255; value2 &= 255; pixelValue &= 255;

                                        RGB = -16777216 + (0xff0000 & (value1 << 16)) + (0xff00 & (value2 << 8)) + (0xff & pixelValue);

                                        if ((value1 >= red_c) && (value1 <= red_a) && (value2 >= green_c) && (value2 <= green_a) && (pixelValue >= blue_c) && (pixelValue <= blue_a)) {
                                            RGB = RGB & 16777215;
                                        }

                                        pixelValues[currentPixelValue[0]++] = RGB;
                                        pixel2++;
                                    }
                                }

                            }

                        }
                        // Only rows where imageCount % maxSubsample is 0 are written.
                        if (imageCount % maxSubsample == 0) {
                            bufferedImage.setPixels(pixelValues, 0, decodedWidth, 0, pixelY, decodedWidth, 1);
                            pixelY++;
                        }

                        // every 8 rows update the position and stop when the sink asks for it
                        if (imageCount % 8 == 0) {
                            position = alignPosition(commands, imageCount, this.height, position, dropScaleHeight, frame);
                            if (commands != null && commands.isEnabled()) {
                                bufferedImage.recycle();
                                bufferedImage = null;
                                break;
                            }
                        }

                        imageCount++;
                    }
                }

                // The stream is closed on both the finished and cancelled paths before the result
                // is built.
                compressed.close();

                if (bufferedImage != null) {
                    // Scale values are divided by maxSubsample: scaled 5 with maxSubsample 2 gives
                    // 3, dropScaleWidth 5 gives 2.
                    return new ScaledBitmap(bufferedImage, Bitmap.CompressFormat.PNG, 80, decodedWidth, decodedHeight, (int) Math.ceil(((float) scaled) / maxSubsample), Math.max(dropScaleWidth / maxSubsample, 1), true);
                }
                return null;
            } catch (final IllegalArgumentException | OutOfMemoryError | IOException e) {
                // Failures in this branch give null instead of an exception.
                newImage = null;
            }
        }

        return newImage;
    }

    /**
     * Get an image
     */
    public ScaledBitmap encodeFrame(final CommandSink currentCommands, final int pageWidth, final int pageHeight, final int scaled, final int dropScaleWidth, final int dropScaleHeight, final int frame) {

        // Bit depth and band count describe the raw sample bytes handed to the PNG encoder.
        final int bpc = colorModel.getBits();
        int bands = colorModel.getComponents();

        byte[] buf = null;
        // The bytes come from source.getSource() and are taken without decoding.
        final PdfStreamObject compressed = source.getSource();

        int sourceSize = 0;

        try {
            // A FileSubStream or PdfStream is read whole; any other stream is copied one byte at a
            // time until -1.
            if (compressed instanceof FileSubStream) {
                final FileSubStream potential = (FileSubStream) compressed;

                potential.reset();
                buf = potential.readFully();
                potential.close();
            } else if (compressed instanceof PdfStream) {
                final PdfStream potential = (PdfStream) compressed;
                buf = potential.readFully();
            } else {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                compressed.reset();
                int c;
                while (true) {
                    c = compressed.readByte();
                    if (c == -1) {
                        break;
                    }
                    out.write((byte) c);
                }
                compressed.close();

                buf = out.toByteArray();
            }
            // The byte count presizes the PNG output buffer.
            sourceSize = buf.length;

            byte[] palette = null;
            int j = 0;
            int ii = 0;
            // Only single-band data gets a palette, with one entry per sample value.
            if (bands == 1) {
                int mapSize = 256;
                if (bpc == 4) {
                    mapSize = 16;
                } else if (bpc == 1) {
                    mapSize = 2;
                }

                // Indexed spaces use the magnitude of palette[0] plus one, clamped between 0 and 1
                // << bpc; palette[0] of 7.0 with 8 bits gives 8 entries.
                if (colorModel.getColorModel() instanceof IndexedColorModel) {
                    mapSize = Math.abs(((int) this.colorModel.palette[0])) + 1;
                    mapSize = Math.max(0, Math.min(mapSize, 1 << bpc));
                }

                // palette as RGB triples
                palette = new byte[mapSize * 3];
                // Each index is looked up as a one-byte sample and stored as a red, green, blue
                // triple.
                final byte[] bArray = new byte[1];
                for (ii = 0; ii < mapSize; ii++) {

                    bArray[0] = (byte) ii;

                    /**
                     * convert
                     */
                    final ColorInfo currentCol = this.colorModel.getColor(bArray);

                    palette[j] = (byte) (ColorUtil.toByte(currentCol.r) & 0xff);
                    palette[j + 1] = (byte) (ColorUtil.toByte(currentCol.g) & 0xff);
                    palette[j + 2] = (byte) (ColorUtil.toByte(currentCol.b) & 0xff);
                    j = j + 3;
                }
            }

            // Encoder for the full-size image with the given bit depth and band count.
            final PngEncoder pngEncoder = new PngEncoder(this.width, this.height, bpc, bands);

            /**
             * output to ByteArrayOutputStream
             */
            final ByteArrayOutputStream os = new ByteArrayOutputStream(sourceSize + 1024);
            // The PNG is written into memory, not to a file.
            final DataOutputStream out = new DataOutputStream(os);

            // The bytes are passed to writeImage with the palette, or with null for multi-band
            // data.
            pngEncoder.writeImage(out, buf, buf.length, true, palette, null, false, false);
            buf = os.toByteArray();

            if (buf != null) {
                // The PNG bytes are wrapped with the full image size and the requested scales.
                return new ScaledBitmap(buf, this.width, this.height, scaled, dropScaleWidth, true);
            } else {
                return null;
            }
        } catch (IOException e) {
            // no image on failure
        } catch (OutOfMemoryError e) {
            // no image on failure
        }
        return null;
    }

    /**
     * Returns the stored result's decoded height, or 0 when no result is stored.
     */
    public int getFrameX() {
        return this.buffer == null ? 0 : this.buffer.getDecodedHeight();
    }

    /**
     * Returns the stored result's decoded width, or 0 when no result is stored.
     */
    public int getFrameY() {
        return this.buffer == null ? 0 : this.buffer.getDecodedWidth();
    }

    /**
     * Returns the stored result's source height, or 0 when no result is stored.
     */
    public int getFrameDelay() {
        return this.buffer == null ? 0 : this.buffer.getSourceHeight();
    }

    /**
     * Returns the stored result's source width, or 0 when no result is stored.
     */
    public int getFrameDisposal() {
        return this.buffer == null ? 0 : this.buffer.getSourceWidth();
    }

    /**
     * The reduction factor from the last decoder that set it, 1 by default.
     */
    public int getPixelHeight() {
        return this.scale;
    }

    /**
     * Returns the stored result's bitmap, or null when no result is stored.
     */
    public Bitmap getBitmap() {
        return this.buffer == null ? null : this.buffer.getBitmap();
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Returns the stored result's size, or 0 when no result is stored.
     */
    public int getSize() {
        return this.buffer == null ? 0 : this.buffer.getSize();
    }

    public int getWidth() {
        return this.width;
    }


    /**
     * Reads rows from a WebpDecoder source into an RGB_565 bitmap, letting the decoder apply its
     * own reduction unless the colour model is indexed, in which case rows are reduced here by
     * fullWidth. Multi-component rows arrive as finished colours; single-byte rows are mapped
     * through a colour table.
     */
    public ScaledBitmap encodeScaled(CommandSink monitor, int destWidth, int destHeight, int fullWidth, int reducePrefer, int totalRepeats, int currentRepeat) {
        // Full width in pixels; the output width is derived from it.
        int full = width;

        // The requested reduction is snapped down to 8, 4 or 2; values below 2 are kept as they
        // are.
        if (reducePrefer >= 8) {
            reducePrefer = 8;
        } else if (reducePrefer >= 4) {
            reducePrefer = 4;
        } else if (reducePrefer >= 2) {
            reducePrefer = 2;
        }
        // Cast before the try, so a source of another class throws here without reaching the catch
        // blocks.
        WebpDecoder wd = (WebpDecoder) source;
        try {
            // Bit depth sets how many colour table entries a single-component model needs.
            int bpc = colorModel.getBits();
            int[] colMap;
            boolean hasCM;
            // Single-component models get a table from sample value to RGB.
            if (colorModel.getNumComponents() == 1) { // single component
                int entries = 1 << bpc;
                hasCM = false;

                // Indexed models limit the table to indexedEntries of the first range.
                if (colorModel.getColorSpace() instanceof IndexedColorModel) {
                    hasCM = true;
                    entries = indexedEntries(colorModel.ranges[0]);
                }

                byte[] input = new byte[1];
                // At least 256 entries so any byte masked with 255 is a valid index.
                colMap = new int[Math.max(entries, 256)];
                for (int c = 0; c < entries; c++) {
                    input[0] = (byte) c;
                    ColorInfo result = colorModel.toColor(input);
                    // Red goes in bits 16 to 23, then green and blue below it; alpha is added when
                    // pixels are written.
                    colMap[c] = (ColorUtil.toByte(result.r) & 255) << 16; // Red
                    colMap[c] += (ColorUtil.toByte(result.g) & 255) << 8;
                    colMap[c] += ColorUtil.toByte(result.b) & 255;
                }
            } else {
                // Without a table, the frameCount value decides how rows are used.
                colMap = null;
                hasCM = false;
            }
            // The decoder is asked for no reduction when a table is used, so the reduction is then
            // done here.
            int reduce = wd.startFrame(hasCM ? 1 : reducePrefer, hasCM, monitor);
            // With a table the reduction is taken from fullWidth; fullWidth 2 on a width of 1001
            // gives 501 columns.
            if (hasCM) {
                reduce = fullWidth;
            }
            // The decoder reports the scale to store for getPixelHeight.
            scale = wd.getScaleLimit();
            // Ceiling division; 1001 pixels at reduction 2 gives 501.
            int horizReduction = (full + (reduce - 1)) / reduce;
            int vertReduction = (height + (reduce - 1)) / reduce;
            // Sized for full source rows, since fillRow writes a whole row before any reduction
            // here.
            int[] line = new int[width];
            // RGB_565 has no alpha, so every pixel is opaque.
            Bitmap bitmap = Bitmap.createBitmap(horizReduction, vertReduction, Bitmap.Config.RGB_565);
            int count = 0;
            int progress = 0;
            int outPage = 0;
            // One output row per pass, up to the reduced height.
            while (count < vertReduction) {
                // A false return from fillRow ends decoding with no bitmap, and the result is
                // null.
                if (!wd.fillRow(line, monitor)) {
                    bitmap.recycle();
                    bitmap = null;
                    break;
                }
                // With three or more per frame, the row already holds packed colours.
                if (wd.frameCount >= 3) { // 24-bit
                    bitmap.setPixels(line, 0, horizReduction, 0, count, horizReduction, 1);
                } else if (wd.frameCount == 1) { // 8-bit
                    // With one per frame, each value is a table index.
                    int pixPos;
                    int counter;
                    // With a table and a real reduction, every reduce-th sample is taken, and the
                    // following rows are read to be dropped.
                    if (hasCM && reduce != 1) {
                        pixPos = 0;
                        for (counter = 0; counter < horizReduction; counter++) {
                            int val;
                            // Only the low byte of each sample is used as the index.
                            val = line[pixPos] & 255;
                            // Adding -16777216 sets the alpha byte to 0xFF.
                            line[counter] = colMap[val] + -16777216;
                            pixPos += reduce;
                        }
                        bitmap.setPixels(line, 0, horizReduction, 0, count, horizReduction, 1);
                        // skip the source rows dropped by the reduction
                        for (counter = 0; counter < reduce - 1 && outPage < height; counter++) {
                            if (!wd.fillRow(line, monitor)) {
                                bitmap.recycle();
                                bitmap = null;
                                outPage++;
                                break;
                            }
                        }
                    } else {
                        // Without reduction every sample is mapped in place.
                        for (counter = 0; counter < horizReduction; counter++) {
                            line[counter] = colMap[line[counter] & 255] + -16777216;
                        }
                        bitmap.setPixels(line, 0, horizReduction, 0, count, horizReduction, 1);
                    }
                }
                // Progress every 8 output rows; a cancel recycles the bitmap and gives null.
                if (count % 8 == 0) {
                    progress = alignPosition(monitor, count, vertReduction, progress, totalRepeats, currentRepeat);
                    if (monitor != null && monitor.isEnabled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
                count++;
            }
            // The decoder is closed on both the finished and cancelled paths.
            wd.close();
            if (bitmap != null) {
                wd = null;
                // The full width divided by the reduction, rounded up, becomes the stored scale.
                int cacheScale = (int) Math.ceil((float) fullWidth / reduce);
                return new ScaledBitmap(bitmap, Bitmap.CompressFormat.JPEG, 80, horizReduction, vertReduction, cacheScale, 1, true);
            }
            return null;
        } catch (Exception e) {
            // On any exception or error the decoder is closed before returning null.
            if (wd != null) {
                wd.close();
            }
            return null;
        } catch (Error e) {
            if (wd != null) {
                wd.close();
            }
            return null;
        }
    }

    public ScaledBitmap encodeImage(CommandSink monitor, int destWidth, int destHeight, int fullWidth, int fullHeight, int totalRepeats, int currentRepeat) {
        // Bit depth and component count choose the decoder below.
        int bpc = colorModel.getBits();
        int numComp = colorModel.getNumComponents();
        ScaledBitmap out = null;

        // One-bit, single-component data uses the bit-accumulating decode.
        if (bpc == 1 && numComp == 1) {
            out = decode(monitor, destWidth, destHeight, fullWidth, fullHeight, totalRepeats, currentRepeat);
        } else if ((source instanceof ExtendedFrameSource) &&
                ((ExtendedFrameSource) source).decodeParams != null && ((ExtendedFrameSource) source).decodeParams.getHdpi() > 1) {
            // Extended sources whose decode parameters report an Hdpi above 1 are read raw and
            // encoded as PNG at full size.
            int outPage = 0;
            // Bytes per row: width 1000 with three 8-bit components gives 3000.
            int rowSize = (width * numComp * bpc + 7) / 8;
            int uncompressedSize = height * rowSize;
            // 6291456 is 6 * 1024 * 1024 bytes; larger images give null. Example: 3000 bytes per
            // row times 2000 rows is 6,000,000, which is allowed.
            if (uncompressedSize > 6291456) {
                out = null;
            } else {
                byte[] data = null;
                try {
                    // The whole image is read one byte at a time.
                    data = new byte[uncompressedSize];
                    // The source is reset before the first byte is read.
                    source.reset();
                    int index = 0;
                    for (int count = 0; count < height; count++) {
                        for (int i = 0; i < rowSize; i++) {
                            int index2 = index + 1;
                            data[index] = (byte) source.nextByte();
                            index = index2;
                        }
                        // Progress every 8 rows; a cancel drops the data so no PNG is made.
                        if (count % 8 == 0) {
                            outPage = alignPosition(monitor, count, height, outPage, totalRepeats, currentRepeat);
                            if (monitor != null && monitor.isEnabled()) {
                                data = null;
                                break;
                            }
                        }
                    }
                    // Closed after a complete read or a cancel, but not when an exception is
                    // caught below.
                    source.close();
                } catch (OutOfMemoryError | IllegalArgumentException o) {
                    data = null;
                }

                // Data is null after a cancel, an oversize image or a failure.
                if (data != null) {
                    try {
                        // Encoder for the full image at the source bit depth and component count.
                        PngEncoder encoder = new PngEncoder(width, height, bpc, numComp);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

                        // Create palette
                        byte[] palette = null;
                        if (numComp == 1) {
                            // Entries times 3 bytes: 16 for 4 bits, 2 for 1 bit, 256 otherwise;
                            // indexed spaces use indexedEntries of the first range.
                            int paletteCount = (bpc == 4 ? 16 : (bpc == 1 ? 2 : 256)) * 3;
                            if (colorModel.getColorSpace() instanceof IndexedColorModel) {
                                paletteCount = indexedEntries(colorModel.ranges[0]) * 3;
                            }

                            palette = new byte[paletteCount];
                            int index = 0;
                            byte[] input = new byte[1];
                            int counter = 0;
                            // One red, green, blue triple per index, in index order.
                            while (counter < paletteCount / 3) {
                                input[0] = (byte) counter;
                                ColorInfo cx = colorModel.toColor(input);
                                int index2 = index + 1;
                                palette[index] = (byte) (ColorUtil.toByte(cx.r) & 255);
                                index = index2 + 1;
                                palette[index2] = (byte) (ColorUtil.toByte(cx.g) & 255);
                                index2 = index + 1;
                                palette[index] = (byte) (ColorUtil.toByte(cx.b) & 255);
                                counter++;
                                index = index2;
                            }
                        }

                        // The raw samples and palette are written as PNG into memory.
                        encoder.writeImage(new DataOutputStream(baos), data, data.length, false, palette, null, false, false);
                        // Wrapped with the full size and the given scales, with the last flag
                        // false.
                        out = new ScaledBitmap(baos.toByteArray(), width, height, fullWidth, fullHeight, false);
                    } catch (IllegalArgumentException e) {
                    } catch (IOException e) {
                    } catch (OutOfMemoryError e) {
                    }
                }
            }
        } else if (numComp == 1) {
            // Remaining single-component data uses decodeScaled.
            out = decodeScaled(monitor, destWidth, destHeight, fullWidth, fullHeight, totalRepeats, currentRepeat);
        } else if (numComp == 3) {
            // Three components use decodeToBitmap.
            out = decodeToBitmap(monitor, destWidth, destHeight, fullWidth, fullHeight, totalRepeats, currentRepeat);
        } else if (numComp == 4) {
            // Four components use encodeCmyk; other counts leave the result null.
            out = encodeCmyk(monitor, destWidth, destHeight, fullWidth, fullHeight, totalRepeats, currentRepeat);
        }

        return out;
    }

    public ScaledBitmap encodeRaw(CommandSink monitor, int destWidth, int destHeight, int fullWidth, int fullHeight, int totalRepeats, int currentRepeat) {
        // Inversion starts from hasTransparency and is reversed for ByteFrameSource data.
        boolean invert = hasTransparency;
        byte[] image = null;
        byte[] data = null;
        ScaledBitmap out = null;

        try {

            // Run-length and gray sources are drawn with the transparentRange colour as a
            // background; a RawFrameSource gives null.
            if (source instanceof DrawContext) {
                out = decodeRunLength(monitor, destWidth, destHeight, true, fullWidth, fullHeight, totalRepeats, currentRepeat);
            } else if (source instanceof ByteFrameSource) {
                out = decodeGrayScaled(monitor, destWidth, destHeight, true, fullWidth, fullHeight, totalRepeats, currentRepeat);
            } else if (source instanceof RawFrameSource) {
            } else {
                // One bit per pixel: width 13 gives 2 bytes per row.
                int rowSize = (width + 7) / 8;
                int dataSize = rowSize * height;
                // The rest of the source classes are read into one buffer of rowSize times height
                // bytes, each in its own way.
                if (source instanceof ExtendedFrameSource) {
                    ExtendedFrameSource sourceExtended = (ExtendedFrameSource) source;
                    sourceExtended.reset();
                    data = new byte[dataSize];
                    sourceExtended.read(data, 0, dataSize);
                    ((ExtendedFrameSource) source).close();
                } else if (source instanceof ByteFrameSource) {
                    ((ByteFrameSource) source).load(monitor);
                    data = new byte[dataSize];
                    source.read(data, 0, dataSize);
                    source.close();
                    invert = !invert;
                } else if (!(source instanceof BufferedByteSource)) {
                    // Other sources are reset and read one byte at a time.
                    source.reset();
                    data = new byte[dataSize];
                    int index = 0;
                    for (int count = 0; count < height; count++) {
                        for (int i = 0; i < rowSize; i++) {
                            int index2 = index + 1;
                            data[index] = (byte) source.nextByte();
                            index = index2;
                        }
                    }
                    source.close();
                } else {
                    // A BufferedByteSource is read whole; fewer bytes than the image needs gives
                    // no image.
                    BufferedByteSource sourceRowBased = (BufferedByteSource) source;
                    sourceRowBased.reset();
                    data = sourceRowBased.readFully();
                    sourceRowBased.close();
                    if (data.length < dataSize) {
                        data = null;
                    }
                }

                // The 1-bit data becomes a PNG whose single palette colour is red, green and blue
                // from transparentRange.
                if (data != null) {
                    PngEncoder encoder = new PngEncoder(width, height, 1, 1);
                    ByteArrayOutputStream baos2 = new ByteArrayOutputStream(1024);
                    // Each entry is cast to a byte, so values above 127 wrap to negative bytes
                    // with the same low bits.
                    byte[] tmpColorMap = new byte[3];
                    tmpColorMap[0] = (byte) transparentRange[0];
                    tmpColorMap[1] = (byte) transparentRange[1];
                    tmpColorMap[2] = (byte) transparentRange[2];
                    // The data size passed is the computed image size, not the buffer length, and
                    // invert sets the bit polarity.
                    encoder.writeImage(new DataOutputStream(baos2), data, dataSize, false, tmpColorMap, null, true, invert);
                    image = baos2.toByteArray();
                }

                if (image != null) {
                    // The PNG bytes are wrapped at full size with the given scales.
                    out = new ScaledBitmap(image, width, height, fullWidth, fullHeight, false);
                }
            }

        } catch (IllegalArgumentException | IOException | OutOfMemoryError e) {
        }
        // Null when the source class gave no data, or when a caught exception or memory error
        // occurred.
        return out;
    }

    public float[] getDecode() {
        return colorMatrix;
    }

    /**
     * Table size for an indexed space from the magnitude of its first range value, plus one: 15.0
     * gives 16, and 300.0 gives 256.
     */
    private static int indexedEntries(double range) {
        // Math.abs of Integer.MIN_VALUE is still negative, which the next check also catches.
        int hival = Math.abs((int) range);
        if (hival < 0 || hival > 255) {
            return 256;
        }
        return hival + 1;
    }

    /**
     * Decodes the image itself without reduction, then copies it into an ARGB_8888 bitmap row by
     * row, clearing alpha wherever the 1-bit mask in dataStream marks a pixel. When the decoded
     * width or the cache keys do not match the image size, the plain decoded image is returned
     * instead.
     */
    public ScaledBitmap applySoftMask(CommandSink monitor, int destWidth, int destHeight, int fullWidth, int fullHeight, int totalRepeats, int currentRepeat) {
        ScaledBitmap out;
        int bias;

        // The mask stream is kept aside and restored right after the image decode.
        PdfStreamObject savedStream = dataStream;//soft mask data
        dataStream = null;//decode the image without its mask
        // fullWidth and fullHeight of 1 make every reduction in the called decoders 1, which is
        // why the decoded width can be compared with width below. The same value is given as both
        // progress start and end, so alignPosition computes 0 and sends no command during this
        // inner decode.
        out = encodeImage(monitor, destWidth, destHeight, 1, 1, totalRepeats, totalRepeats);//decode with scaling=1
        this.dataStream = savedStream;
        // Only when the decoded image has full width and both cache keys match the image size is
        // the mask applied.
        if (out.getDecodedWidth() == width && cacheKeyB == width && cacheKeyC == height) {//mask must match the image size
            try {
                Bitmap maskImage = out.getBitmap();
                // ARGB_8888 keeps full colour and the full 8-bit alpha for each pixel.
                Bitmap im = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // One mask bit per pixel, padded to whole bytes per row.
                int rowSize = (cacheKeyB + 7) / 8;
                byte[] data = new byte[rowSize];
                dataStream.reset();
                int counter = 0;
                // Seven spare entries because each mask byte clears up to 8 pixels, which can run
                // past width on the last byte.
                int[] row = new int[width + 7];
                // One decoded image row and one mask row per pass.
                while (counter < height) {
                    // The row of the decoded image is read into row before any alpha is cleared.
                    maskImage.getPixels(row, 0, width, 0, counter, width, 1);
                    // One packed mask row is read per image row.
                    dataStream.read(data, 0, rowSize);
                    int x = 0;
                    int i = 0;
                    // Without hasTransparency, set mask bits make pixels transparent; with it,
                    // clear bits do.
                    if (!hasTransparency) {
                        int index = 0;
                        while (index < width) {
                            i = x + 1;
                            bias = data[x];
                            // A zero mask byte changes none of its 8 pixels.
                            if (bias != 0) {
                                if ((bias & 128) != 0) {
                                    // ANDing with 0xFFFFFF clears the alpha byte and keeps the
                                    // colour.
                                    row[index] = row[index] & 16777215;
                                }
                                if ((bias & 64) != 0) {
                                    row[index + 1] = row[index + 1] & 16777215;
                                }
                                if ((bias & 32) != 0) {
                                    row[index + 2] = row[index + 2] & 16777215;
                                }
                                if ((bias & 16) != 0) {
                                    row[index + 3] = row[index + 3] & 16777215;
                                }
                                if ((bias & 8) != 0) {
                                    row[index + 4] = row[index + 4] & 16777215;
                                }
                                if ((bias & 4) != 0) {
                                    row[index + 5] = row[index + 5] & 16777215;
                                }
                                if ((bias & 2) != 0) {
                                    row[index + 6] = row[index + 6] & 16777215;
                                }
                                if ((bias & 1) != 0) {
                                    row[index + 7] = row[index + 7] & 16777215;
                                }
                            }
                            // Each mask byte covers 8 pixels.
                            index += 8;
                            x = i;
                        }
                    } else {
                        // Clear bits make pixels transparent in this branch.
                        int index = 0;
                        while (index < width) {
                            x++;
                            bias = data[i];
                            if (bias != 255) {
                                if ((bias & 128) == 0) {
                                    row[index] = row[index] & 16777215;
                                }
                                if ((bias & 64) == 0) {
                                    row[index + 1] = row[index + 1] & 16777215;
                                }
                                if ((bias & 32) == 0) {
                                    row[index + 2] = row[index + 2] & 16777215;
                                }
                                if ((bias & 16) == 0) {
                                    row[index + 3] = row[index + 3] & 16777215;
                                }
                                if ((bias & 8) == 0) {
                                    row[index + 4] = row[index + 4] & 16777215;
                                }
                                if ((bias & 4) == 0) {
                                    row[index + 5] = row[index + 5] & 16777215;
                                }
                                if ((bias & 2) == 0) {
                                    row[index + 6] = row[index + 6] & 16777215;
                                }
                                if ((bias & 1) == 0) {
                                    row[index + 7] = row[index + 7] & 16777215;
                                }
                            }
                            index += 8;
                            i = x;
                        }
                    }
                    // The masked row goes into the new bitmap at the same row.
                    im.setPixels(row, 0, width, 0, counter, width, 1);
                    counter++;
                }
                // The mask stream is closed after all rows.
                dataStream.close();
                // The intermediate decoded result is released once its pixels have been copied.
                out.release();
                out = null;
                // PNG at quality 100 keeps the alpha, with the full size and the caller's scales.
                return new ScaledBitmap(im, Bitmap.CompressFormat.PNG, 100, width, height, fullWidth, fullHeight, true);
            } catch (IllegalArgumentException | IOException | Error e) {
            }
        }
        return out;
    }

    /**
     * Releases the stored result; the field still refers to it afterwards.
     */
    public void release() {
        if (buffer != null) {
            buffer.release();
        }
    }

    public ScaledBitmap encodeCmyk(CommandSink monitor, int destWidth, int destHeight, int fullWidth, int fullHeight, int totalRepeats, int currentRepeat) {
        // The result stays null on cancel or failure.
        ScaledBitmap out = null;
        int outPage = 0;
        int outRow = 0;
        int minC = 0;
        int bpc = colorModel.getBits();
        int numComp = colorModel.getNumComponents();
        Bitmap im = null;

        try {
            // The source is reset before the first row is read.
            source.reset();

            // One reduction for both axes, the larger of the two scales.
            int scalar = Math.max(fullWidth, fullHeight);
            // Ceiling division; 1001 pixels at reduction 2 gives 501.
            int horizReduction = (width + (scalar - 1)) / scalar;
            int vertReduction = (height + (scalar - 1)) / scalar;
            // Bytes per source row; the loops read four bytes per kept pixel, cyan, magenta,
            // yellow and black.
            int rowSize = ((numComp * width) * bpc + 7) / 8;
            int[] scanLine = new int[horizReduction];

            int minM = 0;
            int minY = 0;
            int minK = 0;
            int maxC = 0;
            int maxM = 0;
            int maxY = 0;
            int maxK = 0;

            // Without transparency RGB_565 is enough; with it ARGB_4444 keeps an alpha bit.
            if (transparentRange == null) {
                im = Bitmap.createBitmap(horizReduction, vertReduction, Bitmap.Config.RGB_565);
            } else {
                im = Bitmap.createBitmap(horizReduction, vertReduction, Bitmap.Config.ARGB_4444);
                // Eight entries: inclusive min/max for cyan, magenta, yellow and black in that
                // order.
                minC = transparentRange[0];
                maxC = transparentRange[1];
                minM = transparentRange[2];
                maxM = transparentRange[3];
                minY = transparentRange[4];
                maxY = transparentRange[5];
                minK = transparentRange[6];
                maxK = transparentRange[7];
            }

            // Sixteen spare bytes after each row.
            byte[] rowAsBytes = new byte[rowSize + 16];
            int count = 0;
            // Bytes skipped after each kept pixel: four components at reduction 2 skip 4, so i
            // moves 8 per kept pixel.
            int secondRowStep2 = numComp * (scalar - 1);
            while (true) {
                if (count >= height) {
                    break;
                }
                Arrays.fill(scanLine, 0);
                if (transparentRange == null) {
                    // Every row is read so the stream stays in step; only rows where count %
                    // scalar is 0 are converted.
                    source.read(rowAsBytes, 0, rowSize);
                    // Rows where count % scalar is 0 are converted and written.
                    if (count % scalar == 0) {
                        int i = 0;
                        for (int row = 0; row < horizReduction; row++) {
                            // Each of the four ink bytes is read as an unsigned value.
                            int c = rowAsBytes[i] & 255;
                            int m = rowAsBytes[i + 1] & 255;
                            int y = rowAsBytes[i + 2] & 255;
                            int k = rowAsBytes[i + 3] & 255;

                            int argb = -16777216;
                            // Each channel is 255 minus its ink and black, left at 0 when not
                            // positive: cyan 100 with black 50 gives red 105.
                            if (255 - c - k > 0) {
                                argb = -16777216 + ((255 - c - k) << 16);
                            }
                            if (255 - m - k > 0) {
                                argb += (255 - m - k) << 8;
                            }
                            if (255 - y - k > 0) {
                                argb += 255 - y - k;
                            }
                            scanLine[row] = argb;
                            // skip the pixels dropped by the reduction
                            i += 4 + secondRowStep2;
                        }
                    }
                    if (count % scalar == 0) {
                        im.setPixels(scanLine, 0, horizReduction, 0, outRow, horizReduction, 1);
                        outRow++;
                    }
                    // The row counter advances here, and on multiples of 8 only after a progress
                    // report that did not cancel.
                    if (count % 8 != 0) {
                        count++;
                    } else {
                        outPage = alignPosition(monitor, count, height, outPage, totalRepeats, currentRepeat);
                        // No sink, or a sink that is not enabled, lets decoding continue.
                        if (monitor == null || !monitor.isEnabled()) {
                            count++;
                        } else {
                            im.recycle();
                            im = null;
                            break;
                        }
                    }
                } else {
                    // Same conversion as above, followed by the transparent-range test.
                    source.read(rowAsBytes, 0, rowSize);
                    if (count % scalar == 0) {
                        int i = 0;
                        for (int row = 0; row < horizReduction; row++) {
                            int c = rowAsBytes[i] & 255;
                            int m = rowAsBytes[i + 1] & 255;
                            int y = rowAsBytes[i + 2] & 255;
                            int k = rowAsBytes[i + 3] & 255;

                            int argb = -16777216;
                            if (255 - c - k > 0) {
                                argb = -16777216 + ((255 - c - k) << 16);
                            }
                            if (255 - m - k > 0) {
                                argb += (255 - m - k) << 8;
                            }
                            if (255 - y - k > 0) {
                                argb += 255 - y - k;
                            }

                            // colours inside the transparent range lose their alpha
                            if (c >= minC && c <= maxC && m >= minM && m <= maxM && y >= minY && y <= maxY && k >= minK && k <= maxK) {
                                argb &= 16777215;
                            }
                            scanLine[row] = argb;
                            i += 4 + secondRowStep2;
                        }
                    }
                    // Rows where count % scalar is 0 are written.
                    if (count % scalar == 0) {
                        im.setPixels(scanLine, 0, horizReduction, 0, outRow, horizReduction, 1);
                        outRow++;
                    }

                    if (count % 8 != 0) {
                        count++;
                    } else {
                        outPage = alignPosition(monitor, count, height, outPage, totalRepeats, currentRepeat);
                        if (monitor == null || !monitor.isEnabled()) {
                            count++;
                        } else {
                            im.recycle();
                            im = null;
                            break;
                        }
                    }
                }
            }
            // Closed after finishing or cancelling, before the result is built.
            source.close();
            if (im != null) {
                // Scale values divided by the reduction: fullWidth 5 with scalar 2 gives 3,
                // fullHeight 5 gives 2.
                out = new ScaledBitmap(im, Bitmap.CompressFormat.PNG, 80, horizReduction, vertReduction, (int) Math.ceil((float) fullWidth / scalar), Math.max(fullHeight / scalar, 1), true);
            }
        } catch (IllegalArgumentException | OutOfMemoryError | IOException i) {
        }
        return out;
    }
	
	/**
	 * decode image into a bitmap, keeping every max-th pixel in each direction
	 * where max is the larger of scaleX and scaleY
	 */
	public ScaledBitmap decodeScaled(final CommandSink customColor,	final int x, final int y, 
			final int scaleX, final int scaleY, final int pageWidth, final int pageHeight) {

		// i and count are shared by several loops; count becomes the next output row.
		int i = 0, count = 0;

		// Bit depth selects both the colour table and the unpacking branch.
		final int bpc = colorModel.getBits();

		// Components per pixel; only row size depends on it, as the unpacking reads one sample per
		// pixel.
		final int gray = colorModel.getComponentCount();

		// Bytes per row, rounded up to whole bytes.
		final int rowBytes = ((bpc * width * gray) + 7) / 8, pxw = width, pxh = height;

		int w = pxw, h = pxh;

		int j, nextStart = 0;
		Bitmap bitmapBuf=null;

		try {

			// The source is reset before any row is read.
			source.reset();

			// The larger scale is the reduction for both axes.
			final int max = Math.max(scaleX, scaleY);

			/*
			 * build the RGB value for each possible sample value
			 */
			final int tableSize = (bpc > 0 && bpc <= 16) ? (1 << bpc) : 1;
			// Number of table entries to fill, reduced for indexed spaces.
			int indexSize = tableSize;

			// Indexed spaces fill only the magnitude of scales[0] plus one entries, when that is
			// below the table size.
			if (colorModel.getColorModel() instanceof IndexedColorModel) {
				// A value of 3.0 with 8 bits fills 4 entries; larger values keep the full table.
				final int hival = Math.abs((int) colorModel.scales[0]);
				if (hival >= 0 && hival < tableSize) {
					indexSize = hival + 1;
				}
			}

			// Unfilled entries stay 0, which becomes opaque black once alpha is added.
			final int[] index = new int[tableSize];

			// Up to 8 bits, each sample value is converted through the colour model.
			if (bpc <= 8) {
				final byte[] index_arr = new byte[1];
				for (i = 0; i < indexSize; i++) {
					index_arr[0] = (byte) i;
					final ColorInfo col = colorModel.toColor(index_arr);
					index[i] = ((ColorUtil.toInt(col.r) & 255) << 16) + ((ColorUtil.toInt(col.g) & 255) << 8)
							+ (ColorUtil.toInt(col.b) & 255);
				}
			} else if (bpc == 16) {
				int shade;
				for (i = 0; i < indexSize; i++) {
					// For 16 bits the high byte is the gray level: 0x1234 gives 0x12, so the entry
					// is 0x121212.
					shade = i >> 8;
					index[i] = (shade << 16) + (shade << 8) + shade;
				}
			}

			// Depths other than 2, 4, 8 and 16 leave the bitmap null, and the method returns null
			// after closing the source.
			if ((bpc != 8) && (bpc != 16)  && (bpc != 4) && (bpc != 2)) {
				bitmapBuf = null;
			} else {

				// Ceiling division for both output sizes.
				w = ((pxw + (max - 1)) / max);
				final int[] srcBuf = new int[w];

				h = ((pxh + (max - 1)) / max);
				bitmapBuf = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

				// Output row counter.
				count = 0;
				// One spare byte after the row.
				final byte[] buffer = new byte[rowBytes + 1];

				/*
				 * now write image
				 */
				final int endSkip = max - 1;
				// Every row is read, but only rows where y2 % max is 0 are unpacked.
				for (int y2 = 0; y2 < pxh; y2++) {

					/**
					 * read the next row
					 */
					source.read(buffer, 0, rowBytes);

					/**
					 * write each pixel value
					 */
					if (y2 % max == 0) {

						// Each branch unpacks one kept pixel per output column and skips max-1
						// samples in between.
						if (bpc == 8) {
							for (i = 0, j = 0; i < w; i++, j = j + 1 + endSkip) {
								// One byte per pixel, max bytes apart; subtracting 0x1000000 sets
								// alpha to 0xFF.
								srcBuf[i] = (index[(buffer[j] & 255)]) - 0x1000000;
							}

						} else if (bpc == 16) {
							// Two bytes per sample, high byte first, so the step is 2*max bytes.
							for (j = 0, i = 0; i < w; i++, j = j + 2 + endSkip * 2) {
								// The byte pair forms a 16-bit index into the table.
								srcBuf[i] = (index[((buffer[j] << 8) & 0xff00)+(buffer[j+1] & 255)]) - 0x1000000;
							}
						} else if (bpc == 4) {
							// usePart1 means the next kept pixel comes from the high nibble of a
							// new byte.
							int dat = 0;
							int dec = max-1;
							boolean usePart1 = true;
							byte[] aBuffer = buffer;
							for (i = 0, j = 0; i < w; i++) {
								if (usePart1) {
									dat = aBuffer[j];
									j++;
									srcBuf[i] = (index[(dat >>> 4) & 15]) - 0x1000000;
									usePart1 = false;
								} else {
									srcBuf[i] = (index[dat & 0x0f]) - 0x1000000;
									usePart1 = true;
								}
								int decCounter=dec;
								// Each skipped nibble flips the position and loads a new byte when
								// a high nibble is skipped, keeping j in step.
								while (decCounter > 0) {
									// Skip pixels if we have scale, loading a new byte when needed
									if (usePart1) {
										dat = aBuffer[j];
										j++;
									}
									usePart1 =!usePart1;
									decCounter--;
								}
							}

						} else if (bpc == 2) {
							// part is the position of the next sample in its byte, 0 being the top
							// two bits.
							int dat = 0, part = 0;
							byte[] a_buf = buffer;

							for (i = 0, j = 0; i < w; i++) {

								// Position 0 reads a new byte; positions 1 to 3 shift the same
								// byte right by 4, 2 and 0.
								switch (part) {
									case 0:
										dat = a_buf[j];
										j++;
										srcBuf[i] = (index[(dat >>> 6) & 3]) - 0x1000000;
										part++;
										break;
									case 1:
										srcBuf[i] = (index[(dat >>> 4) & 3]) - 0x1000000;
										part++;
										break;
									case 2:
										srcBuf[i] = (index[(dat >>> 2) & 3]) - 0x1000000;
										part++;
										break;
									default:
										srcBuf[i] = (index[dat & 3]) - 0x1000000;
										part = 0;
										break;
								}
								// Skip pixels if we have scale, loading a new byte at each byte boundary
								for (int p2 = endSkip; p2 > 0; p2--) {
									if (part == 0) {
										dat = a_buf[j];
										j++;
									}
									part = (part + 1) & 3;
								}
							}
						}

						// One output row per kept source row.
						bitmapBuf.setPixels(srcBuf, 0, w, 0, count, w, 1);
						count++;
					}

					// Progress every 8 source rows; a cancel recycles the bitmap and gives null.
					if ((y2 % 8 == 0)) {
						nextStart = alignPosition(customColor, y2, pxh, nextStart
								, pageWidth, pageHeight);

						if ((customColor != null)
								&& (customColor.isEnabled())) {
							bitmapBuf.recycle();
			                bitmapBuf=null;
							break;
						}
					}
				}
			}

			// Closed on every path that does not throw, including unsupported depths.
			source.close();

			if (bitmapBuf != null) {
				// Scale values divided by the reduction: scaleX 5 with max 2 gives 3, scaleY 5
				// gives 2.
				return new ScaledBitmap(bitmapBuf, Bitmap.CompressFormat.PNG, 80, w, h, (int) Math.ceil((float) scaleX / max), Math.max(scaleY / max, 1), true);
			}

			return null;

		} catch (final IllegalArgumentException | OutOfMemoryError | IOException e) {
			return null;
		}
	}


	/**
	 * compress the image rows with zlib and wrap them as PNG data, remapping the
	 * samples through the decode values if required
	 */
	public ScaledBitmap encodePng(final CommandSink customColor,	final int x, final int y, int maxX, final int maxY,
	                                         final int pageWidth, final int pageHeight) {

		// Stays null if any write fails.
		ScaledBitmap image = null;

		// Full image size; this path never reduces.
		final int pxw = width, pxh = height  ;

		try {
			final float[] decode_offset, decode_scale;

			/**
			 * allow for gray by multiplying width to get array size
			 */
			final int gray = colorModel.getComponentCount();

			/**
			 * remap decode if required
			 */
			if (needsTransform) {
				// Offsets and scales for three channels, used only when needsTransform is set.
				decode_offset = new float[]{(float) colorModel.offsets[0],
						(float) colorModel.offsets[1], (float) colorModel.offsets[2]};

				decode_scale = new float[]{(float) colorModel.scales[0],
						(float) colorModel.scales[1], (float) colorModel.scales[2]};
			} else {
				decode_offset = null;
				decode_scale = null;
			}

            // Only a FlateStream works here; another class throws ClassCastException.
            final FlateStream filestream = (FlateStream) source;
			filestream.reset();

		  /*
            store the data
            */
			final ByteArrayOutputStream bos = new ByteArrayOutputStream(
					source.getStreamData().getLength() + (pxh * 2));
			// Rows are compressed with zlib as they are produced.
			final DeflaterOutputStream compDataStream = new DeflaterOutputStream(bos);

			/*
			* now write image
			*/
			byte[] buffer = new byte[(gray * pxw) + 2];
			// Bytes of 8-bit samples per row; the row is stored from index 1 so index 0 stays 0,
			// the PNG filter byte meaning no filter.
			final int rowBytes = (gray * pxw);

		/*
		* read each row and transform if necessary
		*/
			for (int y2 = 0; y2 < pxh; y2++) {

				// read row
				filestream.read(buffer, 1, rowBytes);

				// transform and write row
				if (needsTransform) {

					// ii walks the row three bytes at a time, one red, green, blue triple per
					// pixel.
					int ii = 1, next1, next2;

					for (int jj = 0; jj < pxw; jj++) {
						next1 = ii + 1;

						// Each channel becomes offset plus sample times scale, clamped to 0..255:
						// offset 0 and scale 0.5 turn 200 into 100.
						final float vr = decode_offset[0] + ((buffer[ii] & 255)
								* decode_scale[0]);

						// Values above 255 become 255 and below 0 become 0; others are truncated
						// to an integer.
						if (vr > 255) {
							buffer[ii] = (byte) 255;
						} else if (vr < 0) {
							buffer[ii] = (byte) 0;
						} else {
							buffer[ii] = (byte) ((int) (vr) & 255);
						}


						next2 = next1 + 1;
						final float vg = decode_offset[1] + ((buffer[next1] & 255)
								* decode_scale[1]);

						if (vg > 255) {
							buffer[next1] = (byte) 255;
						} else if (vg < 0) {
							buffer[next1] = (byte) 0;
						} else {
							buffer[next1] = (byte) ((int) (vg) & 255);
						}


						next1 = next2 + 1;
						final float vb = decode_offset[2] + ((buffer[next2] & 255)
								* decode_scale[2]);
						if (vb > 255) {
							ii = next1;
							buffer[next2] = (byte) 255;
						} else if (vb < 0) {
							ii = next1;
							buffer[next2] = (byte) 0;
						} else {
							ii = next1;
							buffer[next2] = (byte) ((int) (vb) & 255);
						}
					}

				}

				// Writes the filter byte and the row together.
				compDataStream.write(buffer, 0, rowBytes + 1);
			}

			// finish writes out the remaining compressed data before the bytes are collected.
			compDataStream.finish();
			compDataStream.close();
			filestream.close();

			// The compressed rows become the image data for the PNG.
			byte[] srcData = bos.toByteArray();

			final int bpc = colorModel.getBits();
			// Palette size by depth: 16 for 4 bits, 2 for 1 bit, 256 otherwise.
			int indexSize = 256;
			if (bpc == 4) {
				indexSize = 16;
			} else if (bpc == 1) {
				indexSize = 2;
			}

			// Indexed spaces use the magnitude of scales[0] plus one when below 256; 255.0 gives
			// 256 entries.
			if (colorModel.getColorModel() instanceof IndexedColorModel) {
				final int hival = Math.abs((int) colorModel.scales[0]);
				if (hival >= 0 && hival < 256) {
					indexSize = hival + 1;
				} else {
					indexSize = 256;
				}
			}

			/**
			 * build the palette for the PLTE chunk
			 */
			byte[] plt = null;

			// Only single-component data gets a palette.
			if (gray == 1) {

				int r, g, b;

				// Three bytes per entry, red then green then blue.
				plt = new byte[indexSize * 3];

				final byte[] index_arr = new byte[gray];
				int v = 0;
				for (int i = 0; i < indexSize; i++) {

					for (int j = 0; j < gray; j++) {
						index_arr[j] = (byte) i;
					}

					final ColorInfo col = colorModel.toColor(index_arr);

					r = ColorUtil.toInt(col.r);
					g = ColorUtil.toInt(col.g);
					b = ColorUtil.toInt(col.b);

					plt[v] = (byte) (r & 255);
					v++;
					plt[v] = (byte) (g & 255);
					v++;
					plt[v] = (byte) (b & 255);
					v++;
				}

			}

		/*
		* write the compressed data out as a PNG
		*/
			buffer = srcData;

			int width = pxw, height = pxh;

			// PNG header at 8 bits per sample with the component count.
			final PngEncoder png = new PngEncoder(width, height, 8, gray);

			final ByteArrayOutputStream buf = new ByteArrayOutputStream(
					buffer.length + (1024 * 1));

			// The already compressed rows go to the encoder with the palette.
			png.writeImage(new DataOutputStream(buf), buffer, buffer.length,
					true, plt,

					null, false, false);

			byte[] bData = buf.toByteArray();
			if (bData != null) {
				// Wrapped at full size with the given scales.
				image = new ScaledBitmap(bData, pxw, pxh, maxX, maxY,true);
			}

		} catch (IOException | OutOfMemoryError e) {
			// ignore
		}

		// Null when a read or write failed or memory ran out.
		return image;
	}


    /**
     * decode three-component image data into a bitmap, keeping every max-th pixel
     * in each direction where max is the larger of maxX and maxY; pixels inside
     * transparentRange are made transparent
     */
    public ScaledBitmap decodeToBitmap(final CommandSink customColor, final int x,
                                       final int y, final int maxX, final int maxY, final int pageWidth, final int pageHeight) {

        // i counts output pixels, j walks source bytes and count counts output rows.
        int i, j, count;

        // Bit depth and component count give the row size.
        final int bpc = colorModel.getBits();

        final int gray = colorModel.getComponentCount();

        final int pxw = width, pxh = height;

        int c2, nextStart = 0;

        float vr, vg, vb;

        int red, green, blue;

        final float[] decode_offset;

        final float decode_scale[];

        /*
         * remap decode if required
         */
        if (needsTransform) {
            // Offsets and scales for three channels, used when needsTransform is set and no
            // transparent range applies.
            decode_offset = new float[]{(float) colorModel.offsets[0],
                    (float) colorModel.offsets[1], (float) colorModel.offsets[2]};

            decode_scale = new float[]{(float) colorModel.scales[0],
                    (float) colorModel.scales[1], (float) colorModel.scales[2]};

        } else {
            decode_offset = null;
            decode_scale = null;
        }

        try {

            // The source is reset before any row is read.
            source.reset();

            // The larger of the two scales is the reduction for both axes.
            final int max = Math.max(maxX, maxY);

            // allow for gray by multiplying width to get array size
            final int rowBytes = ((bpc * pxw * gray) + 7) / 8;

            // Ceiling division; 1001 pixels at reduction 2 gives 501.
            final int w = ((pxw + (max - 1)) / max);
            final int[] srcBuf = new int[w];

            final int h = ((pxh + (max - 1)) / max);

            // Set up flag to test colour values
            final boolean testColors = this.transparentRange != null;

            // Inclusive channel ranges, filled only when transparentRange is set.
            int rMin = 0, rMax = 0, gMin = 0, gMax = 0, bMin = 0, bMax = 0;

            Bitmap bitmapBuf;

            // Without transparency RGB_565 is enough; with it ARGB_4444 keeps an alpha bit.
            if (!testColors) {
                bitmapBuf = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            } else {
                bitmapBuf = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
                rMin = transparentRange[0];
                rMax = transparentRange[1];
                gMin = transparentRange[2];
                gMax = transparentRange[3];
                bMin = transparentRange[4];
                bMax = transparentRange[5];
            }

            /**
             * test if inverted
             */
            boolean isInverted = false;

            // An InvertedSpace base under a ColorSpaceWrapper makes the plain path invert each
            // channel.
            final ColorSpace cm = colorModel.getColorModel();

            // Only the plain path below uses the inversion flag.
            if (cm instanceof ColorSpaceWrapper) {
                isInverted = ((ColorSpaceWrapper) cm).getBaseSpace() instanceof InvertedSpace;
            }

            count = 0;
            // Exactly one row of bytes.
            final byte[] buffer = new byte[rowBytes];


            /*
             * now write image
             */
            final int endSkip = max - 1;
            // bytes to skip after each pixel for the columns dropped by scaling
            final int endSkip1=gray*endSkip;
            // Every row is read, but only rows where y2 % max is 0 are converted.
            for (int y2 = 0; y2 < pxh; y2++) {

                // The output row is cleared before each pass.
                Arrays.fill(srcBuf,0);

                /*
                 * read each row
                 */
                source.read(buffer, 0, rowBytes);

                /*
                 * write each pixel value
                 */
                if (y2 % max == 0) {

                    // Transparency is tested first, so the decode remap and inversion are not
                    // applied when a range is set.
                    if (testColors) {
                        // Three bytes per kept pixel, then the skipped pixels: max 2 with three
                        // components moves j by 6.
                        for (i = 0, j = 0; i < w; i++, j = j + 3 + endSkip1) {

                            red = (buffer[j] & 255);
                            green = (buffer[j + 1] & 255);
                            blue = (buffer[j + 2] & 255);

                            c2 = 0xff000000 | ((red << 16) & 0xff0000) | ((green << 8) & 0xff00) | (blue & 0xff);

                            // A pixel inside all three inclusive ranges loses its alpha and
                            // becomes transparent.
                            if ((red >= rMin) && (red <= rMax)
                                    && (green >= gMin) && (green <= gMax)
                                    && (blue >= bMin) && (blue <= bMax)) {
                                c2 = (c2 & 0x00ffffff);
                            }

                            srcBuf[i] = c2;     //set pixel
                        }

                    } else if (decode_offset != null) {
                        for (i = 0, j = 0; i < w; i++, j = j + 3 + endSkip1) {

                            c2 = 0xff000000;

                            // Each channel is offset plus sample times scale; above 255 gives 255,
                            // zero or below gives 0, and values in between are truncated.
                            vr = decode_offset[0] + ((buffer[j] & 255) * decode_scale[0]);

                            // An overflowing red sets the whole red byte; the other channels are
                            // added with OR.
                            if (vr > 255) {
                                c2 = 0xffff0000;
                            } else if (vr > 0) {
                                c2 = 0xff000000 | (((byte) (int) vr << 16) & 0xff0000);
                            }

                            vg = decode_offset[1] + ((buffer[j + 1] & 255) * decode_scale[1]);

                            if (vg > 255) {
                                c2 |= 0xff00;
                            } else if (vg > 0) {
                                c2 |= ((byte) (int) vg << 8) & 0xff00;
                            }

                            vb = decode_offset[2] + ((buffer[j + 2] & 255) * decode_scale[2]);

                            if (vb > 255) {
                                c2 |= 0xff;
                            } else if (vb > 0) {
                                c2 |= (byte) (int) vb & 0xff;
                            }

                            srcBuf[i] = c2;     //set pixel
                        }

                    } else {
                        // Plain path: bytes are packed directly, masked so their sign does not
                        // spread.
                        for (i = 0, j = 0; i < w; i++, j = j + 3 + endSkip1) {

                            // Shifting then masking keeps each byte in its own channel: byte -1
                            // becomes 0xFF in the red byte.
                            c2 = 0xff000000 | ((buffer[j] << 16) & 0xff0000)
                                    | ((buffer[j + 1] << 8) & 0xff00) | (buffer[j + 2] & 0xff);

                            // XOR with 0xFFFFFF inverts the three channels and keeps alpha.
                            if (isInverted) {
                                c2 = (c2 ^ 0xffffff); //invert if flag set
                            }

                            srcBuf[i] = c2;     //set pixel
                        }
                    }

                    // One output row per kept source row.
                    bitmapBuf.setPixels(srcBuf, 0, w, 0, count, w, 1);
                    count++;
                }

                // Progress every 8 source rows; a cancel recycles the bitmap and gives null.
                if ((y2 % 8 == 0)) {

                    nextStart = alignPosition(customColor, y2, pxh, nextStart
                            , pageWidth, pageHeight);

                    if ((customColor != null)
                            && (customColor.isEnabled())) {
                        bitmapBuf.recycle();
                        bitmapBuf=null;
                       break;
                    }
                }
            }

            source.close();

            if (bitmapBuf != null) {
                // Scale values divided by the reduction: maxX 5 with max 2 gives 3, maxY 5 gives
                // 2.
                return new ScaledBitmap(bitmapBuf, Bitmap.CompressFormat.PNG, 80, w, h, (int) Math.ceil((float) maxX / max), Math.max(maxY / max, 1), true);
            }

            return null;

        } catch (final IllegalArgumentException | OutOfMemoryError | IOException e) {
            return null;
        }
    }

	/**
	 * Reads run-length rows from a DrawContext and sums them into a coverage row for a smaller
	 * grid, choosing the reduction itself from the image and target sizes. decodeRunLength calls
	 * accumulate once per output row and reads the grid size back.
	 */
	private static final class ScaledDither {
        /**
         * Run source shared with the caller; each accumulate call reads up to stepY rows from it.
         */
        DrawContext source;
        /**
         * Run boundaries for one row, two slots larger than the width.
         */
        short[] runs;
        /**
         * rowIndex counts source rows consumed; stepX and stepY are the reduction, 2 by default;
         * runStart is the first run index that marks ink.
         */
        int width, height, rowIndex = 0, stepX = 2, stepY = 2, runStart, gridColumns, gridRows;

        /**
         * The last flag reverses the source's own flip state, swapping whether ink runs start at
         * index 0 or 1.
         */
        public ScaledDither(final DrawContext drawPanel, final int width, final int height, final int actualWidth,
                            final int actualHeight, final boolean isFlipped) {

            source = drawPanel;
            this.width = width;
            this.height = height;
            runs = new short[this.width + 2];
            // A flipped source has ink runs from index 0, otherwise from index 1.
            runStart = this.source.isFlipped() ? 0 : 1;
            if (isFlipped) {
                runStart = (runStart == 0) ? 1 : 0;
            }

            // Densities as in decode: horizontal density per area width, vertical per area height.
            final int dpcX = width * 300 / actualWidth;
            final int dpcY = height * 100 / actualHeight;
            int percentRatio = 100;

            if (dpcY > 0) {
                // Horizontal over vertical density as a percentage, 100 when vertical density is
                // 0.
                percentRatio = (width * 100 / actualWidth) * 100 / dpcY;
            }

            // Images above 64,000,000 pixels get 8 whatever their density: 10000x8000 gives
            // 80,000,000 / 16 = 5,000,000, above the limit.
            if ((width * height) / 16 > 4000000) {
                stepX = 8;
                stepY = 8;
            } else if (dpcX > 440) {
                stepX = 4;
                stepY = 4;
            } else if (dpcX > 320) {
                stepX = 3;
                stepY = 3;
            }

            // With reduction 2 and an aspect above 150, rows are not combined.
            if ((stepX == 2) && (percentRatio > 150)) {
                stepY = 1;
            }

            // Small target areas below 100 in both directions with density under 600 keep every
            // pixel.
            if ((actualWidth < 100) && (actualHeight < 100) && (dpcX < 600)) {
                stepY = 1;
                stepX = 1;
            }

            // Ceiling division; width 1001 at step 3 gives 334 columns.
            gridColumns = (this.width + (stepX - 1)) / stepX;
            gridRows = (this.height + (stepY - 1)) / stepY;
        }

        /**
         * Adds stepY source rows of runs into small starting at spos, with weights so a fully
         * covered cell stays at 255 or below: 2x2 cells 63 each (252), 2x1 cells 127 (254), 3x3
         * cells 28 (252), 4x4 cells 15 (240), 8x8 cells 4 for rows 0 to 6 and 3 for row 7 (248);
         * step 1 sets 255. Returns true when none of the rows had an ink run.
         */
        public boolean accumulate(final int[] small, final int spos) {
            int f;
            int x;
            // keeps the last run count once all rows have been read
            int rend = 0;

            // Stays true unless some row in the band has at least one ink run.
            boolean isFull = true;

            // Reads stepY rows, even past the end, but only fetches new runs while rows remain.
            for (int i = 0; i < stepY; i++) {
                // Rows past the height keep the run data already in runs from an earlier row of
                // this call.
                if (rowIndex < height) {
                    rend = source.fillRuns(runs);
                    // A row has ink when at least one start/end pair begins before the last filled
                    // entry.
                    if (runStart < (rend - 1)) {
                        isFull = false;
                    }
                }

                int from = runStart;
                // Step 1 marks each covered pixel fully rather than adding.
                if (stepX == 1) {
                    while (from < (rend - 1)) {
                        final int left = runs[from];
                        final int right = runs[from + 1];
                        for (x = left; x < right; x++) {
                            small[spos + x] = 255;
                        }

                        from += 2;
                    }
                } else if (stepX == 2) {
                    // With two rows per band each pixel adds 63, so a full 2x2 cell reaches 252.
                    if (stepY != 1) {
                        // 255 / 4 is 63 in integer arithmetic.
                        final int value = 255 / 4;
                        while (from < (rend - 1)) {
                            final int left = runs[from];
                            final int right = runs[from + 1];
                            for (x = left; x < right; x++) {
                                small[spos + x / stepX] += value;
                            }

                            from += 2;
                        }
                    } else {
                        // With one row per band each pixel adds 127, so a full 2x1 cell reaches
                        // 254.
                        final int value = 255 / 2;
                        while (from < (rend - 1)) {
                            final int left = runs[from];
                            final int right = runs[from + 1];
                            for (x = left; x < right; x++) {
                                small[spos + x / stepX] += value;
                            }

                            from += 2;
                        }
                    }
                } else if (stepX == 3) {
                    // 255 / 9 is 28, so a full 3x3 cell reaches 252.
                    final int value = 255 / 9;
                    while (from < (rend - 1)) {
                        final int left = runs[from];
                        final int right = runs[from + 1];
                        for (x = left; x < right; x++) {
                            small[spos + x / stepX] += value;
                        }

                        from += 2;
                    }

                } else if (stepX == 4) {
                    // 255 / 16 is 15, so a full 4x4 cell reaches 240.
                    final int value = 255 / 16;
                    while (from < (rend - 1)) {
                        final int left = runs[from];
                        final int right = runs[from + 1];
                        for (x = left; x < right; x++) {
                            small[spos + x / stepX] += value;
                        }

                        from += 2;
                    }
                } else if (stepX == 8) {
                    // Rows 0 to 6 of the band add 4 per pixel and row 7 adds 3, so a full 8x8 cell
                    // reaches 8*(7*4+3) = 248.
                    final int ya = 4;
                    final int yb = 3;
                    int value;
                    while (from < (rend - 1)) {
                        final int left = runs[from];
                        final int right = runs[from + 1];
                        // i is the row within the band, so only its last row uses the smaller
                        // weight.
                        if (i < 7) {
                            value = ya;
                            for (f = left; f < right; f++) {
                                small[spos + f / stepX] += value;
                            }

                        } else {
                            value = yb;
                            for (f = left; f < right; f++) {
                                small[spos + f / stepX] += value;
                            }
                        }

                        from += 2;
                    }
                }

                // Counts every row of the band, including those past the height.
                rowIndex++;
            }

            // A true result lets the caller write the background row without looking at the
            // coverage.
            return isFull;
        }

        public int getGridRows() {
            return gridRows;
        }

        public int getGridColumns() {
            return gridColumns;
        }

    }
}
