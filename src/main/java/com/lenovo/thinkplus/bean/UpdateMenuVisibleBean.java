/*
 * Carries three independent boolean flags, bonus, vote and yybonus, each false until its setter is
 * called, with no logic linking them.
 */
package com.lenovo.thinkplus.bean;

public class UpdateMenuVisibleBean {

    private boolean bonus;

    private boolean vote;

    private boolean yybonus;

    public boolean isBonus() {
        return bonus;
    }

    public void setBonus(boolean bonus) {
        this.bonus = bonus;
    }

    public boolean isYybonus() {
        return yybonus;
    }

    public void setYybonus(boolean yybonus) {
        this.yybonus = yybonus;
    }

    public boolean isVote() {
        return vote;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }

}
