/*
 * Error info with code 0 and a null message, which only subclasses or code in this package can
 * construct.
 */
package com.nordabex.android.app.model;

public class TmErrorInfoEx extends TmErrorInfo
{
  protected TmErrorInfoEx()
  {
    super(0, null);
  }
}
