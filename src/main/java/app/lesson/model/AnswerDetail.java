/*
 * Plain holder for one graded answer: its text, analysis, hint and an integer score; setters store
 * values as given with no checks.
 */
package app.lesson.model;

public class AnswerDetail
{
    /**
     * Right is 1 and wrong is 0; setScore accepts any int, so code reading score cannot assume
     * only these two values occur.
     */
    public static int ANSWER_RIGHT = 1;
    public static int ANSWER_WRONG = 0;

    private String analysis;
    private String answer;
    private String hint;
    private int score;

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getHint()
    {
        return hint;
    }

    public void setHint(String hint)
    {
        this.hint = hint;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
