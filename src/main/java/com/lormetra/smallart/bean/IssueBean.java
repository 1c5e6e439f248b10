/*
 * One feedback issue type, with a display label, a numeric type id and a time string. The class
 * has getters and setters only.
 */
package com.lormetra.smallart.bean;

public class IssueBean {
    private String add_time;
    private String issue_type;
    /**
     * This is a primitive int, so a record whose id was never set reads 0.
     */
    private int opinion_feedback_type_id;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIssue_type() {
        return issue_type;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public int getOpinion_feedback_type_id() {
        return opinion_feedback_type_id;
    }

    public void setOpinion_feedback_type_id(int opinion_feedback_type_id) {
        this.opinion_feedback_type_id = opinion_feedback_type_id;
    }
}
