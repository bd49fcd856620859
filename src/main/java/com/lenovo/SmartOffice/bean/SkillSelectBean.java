/*
 * Holds one chosen skill row as Strings: display names, codes, a count and a price.
 * getPersonnelBeaan converts it into the PersonnelBeaan form.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class SkillSelectBean implements Serializable {

    private String skill;
    private String skill_code;
    private String level;
    private String level_code;
    private String num;
    private String price;

    public SkillSelectBean() {
    }

    /**
     * Arguments are stored as given with no checks, whereas the no-argument constructor leaves
     * every field null.
     */
    public SkillSelectBean(String skill, String skill_code, String level, String level_code, String num, String price) {
        this.skill = skill;
        this.skill_code = skill_code;
        this.level = level;
        this.level_code = level_code;
        this.num = num;
        this.price = price;
    }

    /**
     * Builds a new PersonnelBeaan on each call from level_code, skill_code, num and price, in that
     * order. The skill and level names are not passed. skill_code and level_code have setters but
     * no getters, so this is the only way their values leave the object.
     */
    public PersonnelBeaan getPersonnelBeaan() {
        return new PersonnelBeaan(level_code, skill_code, num, price);
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setSkill_code(String skill_code) {
        this.skill_code = skill_code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_code(String level_code) {
        this.level_code = level_code;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
