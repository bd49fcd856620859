/*
 * Pairs a name set only by the constructor with a score that setScore can change later. Any int is
 * accepted as a score, with no range check.
 */
package com.lenovo.SmartOffice.bean;

public class EvaluateBean {

    private String name;
    private int score;

    public EvaluateBean(String name, int score) {
        this.name = name;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
