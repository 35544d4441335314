/*
 * Empty final class with no members, fields or behavior.
 */
package app.drawing;

public final class Placeholder {
}
