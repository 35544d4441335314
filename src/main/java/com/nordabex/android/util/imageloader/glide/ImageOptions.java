/*
 * Glide option values behind the app.image.ImageOptions interface. Each interface setter writes
 * one field, e.g. setWidth stores its argument in placeholderId and setErrorRes stores it in
 * duration. get returns the object itself.
 */
package com.nordabex.android.util.imageloader.glide;

public class ImageOptions implements app.image.ImageOptions{
    public boolean crossFade;
    public  boolean animate;
    public int errorId;
    public int fallbackId;
    public int duration;
    public int placeholderId;

    /**
     * Cross-fade and animation default to on, and the resource ids and duration default to 0.
     */
    public  ImageOptions(){
        crossFade=true;
        animate=true;
        errorId=0;
        fallbackId=0;
        duration=0;
    }
    @Override
    public  void setWidth(int resId){
        placeholderId=resId;
    }
    @Override
    public  void setHeight(int resId){
        errorId=resId;
    }
    @Override
    public  void setRadius(int resId){
        fallbackId=resId;
    }

    @Override
    public  void setCacheOnDisk(boolean crossFade){
        this.crossFade=crossFade;
    }
    @Override
    public  void setSkipMemory(boolean animate){
        this.animate=animate;
    }
    @Override
    public  void setErrorRes(int duration){
        this.duration=duration;
    }
    @Override
    public  Object get(){
       return this;
    }
}
