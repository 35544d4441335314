/*
 * Serves a string's chars one at a time as byte values, then -1 at the end.
 */
package app.text;

class StringCodeReader extends ByteSource
{
	private String s;
	private int position;

	StringCodeReader(String s)
	{
		this.s = s;
		position = 0;
	}

	@Override
	int readByte()
	{
		return position < s.length() ? s.charAt(position++) : -1;
	}
}
