/*
 * Contract: report incompleteness and accept a finish mark for a lesson id.
 */
package app.lesson.model;

public interface Finishable
{
    boolean isIncomplete();
    void markFinished(int lessonId);
}
