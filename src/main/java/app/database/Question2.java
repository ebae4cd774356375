/*
 * Holds one quiz question as its title, text, answer, explanation and difficulty level.
 */
package app.database;

public class Question2 {
    private String title;
    private String question;
    private String explanation;
    /**
     * Set only through setLevel and never read back by this class.
     */
    private int level;
    private String answer;

    /**
     * Supports building a question field by field through the setters.
     */
    public Question2() {
    }

    public String getQuestion() {
        return this.question;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Leaves level at 0, so callers that need a level must call setLevel afterwards.
     */
    public Question2(String title, String question, String answer, String explanation) {
        this.title = title;
        this.question = question;
        this.answer = answer;
        this.explanation = explanation;
    }
}
