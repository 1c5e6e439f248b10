package com.lormetra.smallart.bean;

/**
 * A question of the my-service (help) list; the details screen shows its answer.
 */
public class ServiceBean {

    private String question;//问题
    private String answer;//回答

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Only the details screen shows this answer; the list shows the question.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
