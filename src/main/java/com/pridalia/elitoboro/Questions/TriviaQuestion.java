/*
 * Plain mutable holder for one question; fields are public and unchecked.
 */
package com.pridalia.elitoboro.Questions;

/**
 * One quiz question, its three options and the text of the right one, as stored in TriviaDatabase.
 */
public class TriviaQuestion {
    public String question;
    public String optA;
    public String optB;
    public String optC;
    /**
     * QuizTest finds the right button by comparing its text with this, so it must equal one
     * option's text exactly.
     */
    public String answer;

    public TriviaQuestion() {
    }

    public TriviaQuestion(String question, String optA, String optB, String optC, String answer) {
        this.question = question;
        this.optA = optA;
        this.optB = optB;
        this.optC = optC;
        this.answer = answer;
    }
}
