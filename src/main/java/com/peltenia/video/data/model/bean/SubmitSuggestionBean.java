/*
 * Holds an int experienceEvaluation and three text fields, problemType, problemDescription and
 * contact, behind plain accessors that store values unchecked.
 */
package com.peltenia.video.data.model.bean;

import strings.StringResolver;

import java.io.Serializable;

public class SubmitSuggestionBean implements Serializable {

    private int experienceEvaluation;
    private String problemType;
    private String problemDescription;
    private String contact;

    public String getContact() {
        return contact;
    }

    public int getExperienceEvaluation() {
        return experienceEvaluation;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setExperienceEvaluation(int experienceEvaluation) {
        this.experienceEvaluation = experienceEvaluation;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    /**
     * All four fields appear after resolved labels; a null text field prints as the text null
     * rather than throwing.
     */
    @Override
    public String toString() {
        return StringResolver.resolve("", "")
               + experienceEvaluation + StringResolver.resolve("", "") + problemType + ""
               + StringResolver.resolve("", "") + problemDescription + ""
               + StringResolver.resolve("", "") + contact + "";
    }
}
