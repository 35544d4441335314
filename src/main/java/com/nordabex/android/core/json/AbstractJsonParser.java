/*
 * Adds nothing to JsonParser; subclasses inherit its defaults, where parse and parseList both
 * return null.
 */
package com.nordabex.android.core.json;

public abstract class AbstractJsonParser<T> extends JsonParser<T> {

}
