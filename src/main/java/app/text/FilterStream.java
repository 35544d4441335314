/*
 * Base for streams that decode another stream: the dictionary, base stream, base seekable,
 * position and close all pass through to the wrapped source, while setPos always throws an
 * UnsupportedStreamException.
 */
package app.text;

abstract class FilterStream extends PdfStreamObject
{
  protected PdfStreamObject source;

  FilterStream(PdfStreamObject source)
  {
    this.source = source;
  }

  @Override
  void setPos(int pos, int dir)
  {
    throw new UnsupportedStreamException(
        "called setPos() on FilterStream");
  }

  @Override
  public PdfStreamObject getBaseStream()
  {
    return source.getBaseStream();
  }

  @Override
  LimitedByteStream getBaseSeekable()
  {
    return source.getBaseSeekable();
  }

  @Override
  public PdfStreamObject getSource()
  {
    return source;
  }

  @Override
  public void close()
  {
    source.close();
  }

  @Override
  public PdfDictionary getDict()
  {
    return source.getDict();
  }

  @Override
  int getPos()
  {
    return source.getPos();
  }
}
