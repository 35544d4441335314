/*
 * Base for focusable popups laid over a RenderView: the constructor caches the view's renderer and
 * page count, and subclasses size and place themselves with the height, width and top helpers,
 * which leave room for whichever bars the view shows, while updateLayout reapplies that geometry
 * later.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nordabex.android.app.RenderView;

import app.text.PdfRenderer;

public class ActionBarPopup extends PopupWindow
{
	protected Activity activity;
	protected RenderView renderView;
	protected PdfRenderer pdfRender;
	protected int totalPages;
	
	public ActionBarPopup(Activity activity, RenderView renderView)
	{
		super(activity);
		this.activity = activity;
		this.renderView = renderView;
		// Needs the render state to already hold a renderer; the page count is read once here and
		// not refreshed.
		pdfRender = renderView.getRenderState().pdfRender;
		totalPages = pdfRender.getNumPages();

		setAnimationStyle(android.R.style.Animation_Dialog);
		setFocusable(true);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	}

	/**
	 * Takes one bar height off per visible bar: a 1000px view with 100px bars and both bars shown
	 * yields 800.
	 */
	protected int getAvailableHeight()
	{
		int height = renderView.getHeight();
		int barSize = UiUtils.getBarSize(activity);

		if (renderView.isTopBarVisible())
			height -= barSize;
		
		if (renderView.isOverlayBarsVisible())
			height -= barSize;
		
		return height;
	}

	protected int getIdealWidth()
	{
		return UiUtils.spToPx(activity, 240);
	}

	protected int getTopPosition()
	{
		int[] location = new int[2];
		renderView.getLocationOnScreen(location);
		
		if (renderView.isTopBarVisible())
			location[1] += UiUtils.getBarSize(activity);
		
		return location[1];
	}

	public void updateLayout(boolean runDelayed)
	{
		renderView.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				int[] location = new int[2];
				renderView.getLocationOnScreen(location);
				
				// A width of -1 keeps the popup's current width while its top and height are
				// recomputed from the bars now visible.
				update(0, getTopPosition(), -1, getAvailableHeight());
			}
			
		}, runDelayed ? 500 : 0);
	}
}
