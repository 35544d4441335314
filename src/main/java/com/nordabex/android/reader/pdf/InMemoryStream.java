/*
 * Serves a data source as bytes from one in-memory array. open reads the whole source into buffer,
 * directly when the source offers readAll and byte by byte otherwise, then closes the source and
 * resets position. open must therefore run before read, peek or peekAt, and close drops the
 * buffer. read and peek return unsigned values 0 to 255, and -1 at the end.
 */
package com.nordabex.android.reader.pdf;

import java.io.ByteArrayOutputStream;

final class InMemoryStream extends ByteSource
{
	private byte[] buffer;
	private int start, end;
	private int position;

	/**
	 * Set from source.getLength() at construction, then replaced by the actual buffer length once
	 * open has read the data.
	 */
	int length;


	InMemoryStream( DataSource source )
	{
		super( source );
		start = 0;
		length = source.getLength();
		end = start + length;
	}


	@Override
	final int read()
	{
		if( position >= end )
		{
			return -1;
		}
		else
		{
			return buffer[ position++ ] & 0xFF; // unsigned
		}
	}


	final int peekAt( int offset )
	{
		if( position >= end - 1 )
		{
			return -1;
		}
		else
		{
			return buffer[ position + offset ] & 0xFF; // unsigned
		}
	}


	@Override
	public final void open()
	{
		position = 0;
		source.open();
		DataSource src = source;

		buffer = null;
		if( src instanceof ArrayBackedSource )
		{
			buffer = ((ArrayBackedSource)src).readAll();
		}
		else if( src instanceof EncryptedStream )
		{
			buffer = ((EncryptedStream)src).readAll();
		}
		else
		{
			// read the whole source into memory
			ByteArrayOutputStream stream = new ByteArrayOutputStream( 1024 );
			while( true )
			{
				int val = src.read();
				if( val == -1 )
				{
					break;
				}
				else
				{
					stream.write( (byte)val );
				}
			}
			buffer = stream.toByteArray();
		}
		source.close();
		length = buffer.length;
		end = start + length;
	}


	final void skip( int n )
	{
		position += n;
	}


	@Override
	final void seek( int pos, int base )
	{
		position = pos;
	}


	@Override
	final int peek()
	{
		if( position >= end )
		{
			return -1;
		}
		else
		{
			return buffer[ position ] & 0xFF;
		}
	}


	@Override
	public final void close()
	{
		buffer = null;
	}


	@Override
	final int getPosition()
	{
		return position;
	}
}
