/*
 * Carries a plugin's package name, version, class name and description through Android parcels.
 * CREATOR rebuilds each instance with the Parcel constructor.
 */
package com.nordabex.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TmPluginInfo
  implements Parcelable
{
  public static final Parcelable.Creator<TmPluginInfo> CREATOR = new Parcelable.Creator()
  {
    public TmPluginInfo createFromParcel(Parcel paramParcel)
    {
      return new TmPluginInfo(paramParcel);
    }

    public TmPluginInfo[] newArray(int paramInt)
    {
      return new TmPluginInfo[paramInt];
    }
  };
  public String className;
  public String description;
  public String packageName;
  private String version;

  public TmPluginInfo(String packageName, String version, String className, String description)
  {
    this.packageName = packageName;
    this.version = version;
    this.className = className;
    this.description = description;
  }

  public TmPluginInfo(Parcel paramParcel)
  {
    // Reads the four strings in the order writeToParcel writes them; reordering either side would
    // put values into the wrong fields on the receiving end.
    this.packageName = paramParcel.readString();
    this.version = paramParcel.readString();
    this.className = paramParcel.readString();
    this.description = paramParcel.readString();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // Writes packageName, version, className, then description; any of them may be null, since
    // Parcel.writeString accepts null.
    paramParcel.writeString(this.packageName);
    paramParcel.writeString(this.version);
    paramParcel.writeString(this.className);
    paramParcel.writeString(this.description);
  }
}
