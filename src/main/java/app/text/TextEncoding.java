/*
 * Base for named encodings that turn a code into bytes; match compares names exactly.
 */
package app.text;

abstract class TextEncoding
{
	private String name;

	TextEncoding(String name)
	{
		this.name = name;
	}

	String getName()
	{
		return name;
	}

	abstract boolean isMultiByte();
	abstract byte[] toBytes(int ch);

	boolean match(String encodingName)
	{
		return name.equals(encodingName);
	}
}
