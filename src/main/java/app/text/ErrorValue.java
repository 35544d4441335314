package app.text;

/**
 * Value of a token the tokenizer could not read.
 */
final class ErrorValue {

    static final ErrorValue INSTANCE = new ErrorValue();
}
