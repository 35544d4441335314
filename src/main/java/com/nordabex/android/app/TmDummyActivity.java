/*
 * In onCreate, logs a warning, hands itself to CoreModule and finishes at once, without setting a
 * layout.
 */
package com.nordabex.android.app;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.im.CoreModule;

public class TmDummyActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedState)
    {
        Log.w("ImApp", "DummyActivity launched by swipe");
        super.onCreate(savedState);
        CoreModule.getInstance().onDummyActivityCreated(this);
        finish();
    }

}
