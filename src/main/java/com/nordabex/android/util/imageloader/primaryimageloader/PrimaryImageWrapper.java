/*
 * Keeps one process-wide instance with the context it was first created with. Each newLoader call
 * makes a fresh PrimaryImageLoader bound to that context.
 */
package com.nordabex.android.util.imageloader.primaryimageloader;

import android.content.Context;

public class PrimaryImageWrapper {

    private Context mContext;
    private static PrimaryImageWrapper instance;


    public PrimaryImageWrapper(Context context){
        mContext = context;
    }

    /**
     * Only the first call's context is kept; later contexts are ignored.
     */
    public static PrimaryImageWrapper getInstance(Context context){
        if(instance == null){
            instance = new PrimaryImageWrapper(context);
        }
        return instance;
    }

    /**
     * Throws until getInstance has run; ImageProvider reaches every loader through this.
     */
    public static PrimaryImageWrapper requireInstance() {
        if(instance == null) {
            throw new RuntimeException("Must be call init(Context) befor!");
        }
        return instance;
    }

    public PrimaryImageLoader newLoader() {
        return new PrimaryImageLoader(mContext);
    }

    public void warmUp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                return;
            }
        });
    }

}
