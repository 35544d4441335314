package com.nordabex.android.reader.render;

/**
 * A shape that draws nothing; it only carries a boolean flag.
 */
public final class SpacerElement 
	extends Shape 
{	
	public boolean visible;
	
	public SpacerElement(Rect2 bounds, boolean selectable, int dummy) 
	{		
		// dummy is unused
		super(bounds, 0xFFFFFFFF, null, null, null);
		// The selectable argument is kept as visible; render() ignores it and draws nothing.
		visible = selectable;
	}
	
	@Override
	public final int estimateSize() 
	{
		return super.estimateSize() + 3 + 1;
	}
	
	@Override
	public final void render(RenderState rc) 
	{
	}
}
