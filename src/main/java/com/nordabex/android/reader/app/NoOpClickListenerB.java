/*
 * Dialog click listener whose onClick ignores the dialog and button.
 */
package com.nordabex.android.reader.app;

import android.content.DialogInterface;

final class NoOpClickListenerB
  implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
