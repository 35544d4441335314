/*
 * Subclass of BaseListener in this package that adds no members of its own.
 */
package app.api;

import app.base.BaseListener;

public class HandlerAdapter extends BaseListener {

}
