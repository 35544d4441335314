/*
 * Holds an integer error code and its message, and carries them through Android parcels or Java
 * serialization. The Parcel constructor and writeToParcel must use the same field order.
 */
package com.nordabex.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TmErrorInfo
  implements Parcelable, Serializable
{
  public static final Parcelable.Creator<TmErrorInfo> CREATOR = new Parcelable.Creator()
  {
    public TmErrorInfo createFromParcel(Parcel paramParcel)
    {
      return new TmErrorInfo(paramParcel);
    }

    public TmErrorInfo[] newArray(int paramInt)
    {
      return new TmErrorInfo[paramInt];
    }
  };
  private int code;
  private String message;

  public TmErrorInfo(int code, String message)
  {
    this.code = code;
    this.message = message;
  }

  public TmErrorInfo(Parcel paramParcel)
  {
    // Reads the fields in the order writeToParcel writes them: code first, then message.
    this.code = paramParcel.readInt();
    this.message = paramParcel.readString();
  }

  public int describeContents()
  {
    return 0;
  }

  public final int getCode()
  {
    return this.code;
  }

  public final String getMessage()
  {
    return this.message;
  }

  public String toString()
  {
    // For example, code 404 with message "Not found" gives "404 - Not found", and a null message
    // prints as "null".
    return this.code + " - " + this.message;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(this.code);
    paramParcel.writeString(this.message);
  }
}
