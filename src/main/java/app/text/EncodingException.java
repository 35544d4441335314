/*
 * Checked exception that carries only a message.
 */
package app.text;

class EncodingException extends Exception
{
	private static final long serialVersionUID = 1L;
		
	EncodingException(String message)
	{
		super(message);
	}
}
