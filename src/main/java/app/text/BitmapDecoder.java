package app.text;

import app.text2.CommandSink;
import app.text2.ScaledBitmap;

public class BitmapDecoder {
	
	private static final int PREVIEW_SIZE = 80;
	private static final int MAX_DIMENSION = 300;

	private int width;
	private int height;
	
	private ScaledBitmap buffer;
	private boolean interlaced;
	PdfStreamObject source;
	PdfStreamObject dataStream;
	
	ImageFilter colorModel;
	
	boolean needsTransform = false;
	private float[] colorMatrix;
	public int[] transparentRange;
	private boolean hasTransparency;
	public int scale;
	
	public int cacheKeyA;
	public int cacheKeyB;
	public int cacheKeyC;

	public ScaledBitmap getBuffer(){
		return buffer;
	}

	public BitmapDecoder(PdfStreamObject source, int width, int height, ImageFilter colorModel, int[] transparentRange,
			boolean interlaced, boolean hasTransparency, int cacheKeyA, PdfStreamObject dataStream, int cacheKeyB, int cacheKeyC){
		
		this.source = source;
		this.width = width;
		this.height = height;

		this.colorModel = colorModel;
		// The range is copied so later changes to the caller's array do not reach this decoder. A
		// null range stays null.
		if(transparentRange != null)
			this.transparentRange = transparentRange.clone();
		this.interlaced = interlaced;
		this.hasTransparency = hasTransparency;
		
		this.cacheKeyA = cacheKeyA;
		this.dataStream = dataStream;
		this.cacheKeyB = cacheKeyB;
		this.cacheKeyC = cacheKeyC;

		scale = 1;

		//work out if we need to transform the colors
		if(this.colorModel != null){

			//get number of components
			int count = this.colorModel.getComponentCount();

			// A transform is flagged only for three-component models where some component range is
			// not exactly 0 to 1. Other component counts and a null colorModel leave it false.
			if(count==3){
				for(int ii=0; ii<count; ii++){
					if((this.colorModel.rangeMin[ii] != 0.0)||(this.colorModel.rangeMax[ii] != 1.0)){
						needsTransform = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Returns the offset last emitted. It is unchanged when canvas is null or cropX is not
	 * positive.
	 */
	public static int alignPosition(CommandSink canvas, int availWidth, int width, int currentComponent, int Area_x1, int cropX){

		//emit command 8 only when the scaled offset changes
		if((canvas!=null)&&(cropX>0)){
			// Integer division truncates the scaled crop offset. For example, cropX 150, Area_x1
			// 50, availWidth 200 and width 400 give 50. width must not be 0 once this line is
			// reached.
			int adjust = ((cropX-Area_x1)*availWidth)/width;

			if(adjust!=currentComponent){
				canvas.onCommand( 8, Area_x1 + adjust  );
				currentComponent = adjust;
			}
		}
		return currentComponent;
	}

	/**
	 * Adds coverage from a packed 1-bit row onto stack, one entry per depth bits, without clearing
	 * what is already there, so repeated calls sum rows. With ignore_transp, set bits count.
	 * Otherwise clear bits count and 0xFF bytes are skipped. Depths other than 2, 3 and 4 leave
	 * stack unchanged. stack must hold enough entries past stackPointer for every byte read.
	 */
	public static void accumulatePlanes(byte[] data, int pointer, int bytesToUse, byte[] stack, int stackPointer, int depth, boolean ignore_transp){

		// bytesToUse is a bit count rounded up to whole bytes, e.g. 20 bits read 3 bytes.
		int bytes = (bytesToUse+7)/8;

		if(depth==2){
			if(ignore_transp){

				for (int ii=0; ii < bytes; ii++ ) {

					//get copy of next byte
					byte val = data[ii+pointer];

					// skip bytes that add nothing
					if(val!=(byte)0){
						// Each pair of bits adds 64 and 63, so a fully covered entry reaches 127
						// and still fits in a signed byte. Every input byte always moves four
						// entries on, whether or not it adds anything.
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

			if(ignore_transp){	// should be ignoring transparency

				int mod=0;

				for(int ii=0; ii < bytes; ii++ ) {

					//get copy of byte
					byte val = data[ii+pointer];

					// skip bytes that add nothing
					if(val != (byte)0){

						// Each bit adds 28, so three bits give at most 84 per entry.
						if ((val & (byte) 128) != 0)
							stack[stackPointer] = (byte) (stack[stackPointer] + 28);
						// In depth 3, each three-bit group spans byte boundaries, so mod tracks
						// the phase across bytes. From mod 0 a byte advances two entries; from mod
						// 1 or 2 it advances three, making 8 entries per 3 bytes. mod restarts at
						// 0 on every call, so pointer must fall on a group-aligned byte.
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

			if(ignore_transp){	// should be ignoring transparency

				for (int ii=0; ii < bytes; ii++ ) {

					//get copy of byte
					byte val = data[ii+pointer];

					// skip bytes that add nothing
					if(val!=(byte)0){

						// Four bits per entry add 16+16+16+15, at most 63. Each input byte moves
						// two entries on.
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
}
