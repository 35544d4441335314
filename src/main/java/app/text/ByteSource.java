/*
 * Supplies bytes one at a time through readByte.
 */
package app.text;

abstract class ByteSource
{
  abstract int readByte();
}
