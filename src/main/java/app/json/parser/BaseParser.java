/*
 * Adds nothing; subclasses inherit the two null-returning defaults.
 */
package app.json.parser;

public abstract class BaseParser<T> extends AbstractParser<T> {

}
