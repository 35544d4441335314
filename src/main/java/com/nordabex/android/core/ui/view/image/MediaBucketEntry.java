/*
 * Holds one MediaStore image row: its bucket id, bucket name and file path. SelectBucketView fills
 * all three fields, and SelectItemView fills only the path.
 */
package com.nordabex.android.core.ui.view.image;

public class MediaBucketEntry {

    private int bucketId;
    private String bucketName;

    private String path;

    public int getBucketId() {
        return bucketId;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries are equal when their bucket ids match, whatever their names or paths. An
        // object of any other type gives false.
        boolean flag =false;
        if(obj instanceof MediaBucketEntry){
            MediaBucketEntry en=(MediaBucketEntry)obj;
            if(bucketId==en.getBucketId()){
                flag=true;
            }
        }
        return flag;
    }
}
