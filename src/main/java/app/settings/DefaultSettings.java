package app.settings;

public class DefaultSettings extends CompressedStringData {

    private static final int LD = 23884;
    private static final String string = "";
	/**
	 * Initialize with a fixed empty string and value.
	 */
	public DefaultSettings () 
	{
		super (
				"" ,
				23884
			  );
	}

}
