/*
 * Holds one exercise question: content, options, answer, analysis and hint text, plus difficulty,
 * grade, class, knowledge and type codes. Setters store values as given, and the type codes are
 * declared as constants but nothing here checks questType against them.
 */
package app.lesson.model;

import java.util.List;

public class Question
{
    /**
     * Codes start at 1, so a new Question whose questType was never set holds 0 and matches none
     * of them.
     */
    public static final int TYPE_CHOICE = 1;
    public static final int TYPE_JUDGMENT = 2;
    public static final int TYPE_SUBJECTIVE = 3;

    private String id;
    private String content;
    private int difficulty;
    /**
     * setOptions keeps the caller's List object without copying and getOptions hands back that
     * same object, so changes through either reference show up in both; it is null until set.
     */
    private List<String> options;
    private String source;
    /**
     * Answer, analysis and hint are the same three text fields AnswerDetail carries, stored here
     * without a score.
     */
    private String answer;
    private String analysis;
    private String hint;
    private int grade;
    private int classId;
    private int questType;
    private int knowledgeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis()
    {
        return analysis;
    }

    public void setAnalysis(String analysis)
    {
        this.analysis = analysis;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getQuestType() {
        return questType;
    }

    public void setQuestType(int questType) {
        this.questType = questType;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getHint()
    {
        return hint;
    }

    public void setHint(String hint)
    {
        this.hint = hint;
    }
}
