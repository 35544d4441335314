/*
 * Read-only contract exposing a title, a subtitle and an integer kind.
 */
package app.lesson.model;

public interface ItemMeta
{
    String getTitle();
    String getSubtitle();
    int getKind();
}
