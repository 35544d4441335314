package app.settings;

public class DefaultSettings extends CompressedStringData
{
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
