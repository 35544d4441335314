/*
 * Application subclass that adds nothing to the inherited NgnApplication behaviour.
 */
package com.nordabex.android.app;

public class TnApplication extends org.fenvavia.ngn.NgnApplication{

}
