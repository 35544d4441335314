/*
 * Keeps up to four loaded encodings in most-recently-used order, answering from slot 0 first, then
 * the other slots, and otherwise loading through UnicodeMapEncoding; a null load result is not
 * stored, so that name is loaded again on the next call.
 */
package app.text;

import java.util.Arrays;

class EncodingCache
{
	private static final int size = 4;
	TextEncoding[] cache;

	EncodingCache()
	{
		cache = new TextEncoding[size];
		Arrays.fill(cache, null);
	}

	TextEncoding getEncoding(String encodingName)
	{
		TextEncoding result;

		if(cache[0] == null || !cache[0].match(encodingName))
		{
			for(int i = 1; i < size; i++)
				if(cache[i] != null && cache[i].match(encodingName))
				{
					result = cache[i];
					// Moves slots 0 to i-1 down one so the hit lands in slot 0.
					for(; i >= 1; i--)
						cache[i] = cache[i - 1];
					cache[0] = result;

					return result;
				}

			result = UnicodeMapEncoding.load(encodingName);

			if(result != null)
			{
				for(int i = size - 1; i >= 1; i--)
					cache[i] = cache[i - 1];
				cache[0] = result;
			}
		}
		else
			result = cache[0];

		return result;
	}
}
