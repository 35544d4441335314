/*
 * Bare public-field record of a reviewer's nick, face, praise and star counts.
 */
package app.lesson.model;

public class Reviewer
{
    public String nick;
    public String face;
    public int praise;
    public int starCount;
}
