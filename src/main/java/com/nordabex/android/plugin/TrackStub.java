/*
 * Offers the same constructors and lifecycle calls as PageTracker, but every method is empty, so
 * nothing is recorded.
 */
package com.nordabex.android.plugin;

public class TrackStub
{
	public TrackStub()
	{
	}
	
	public TrackStub(String title, String url)
	{
		this();
		setTrackTitleAndUrl(title, url);
	}
	
	public void setTrackTitleAndUrl(String title, String url)
	{
		
	}
	
	public void updateExtraInfo(String key, String value)
	{
		
	}

	public void onResume()
	{
		
	}
	
	public void onPause()
	{
		
	}
}
