/*
 * Holds one engineer line as four strings: level, skill type code, quantity and unit price. The
 * three-argument constructor leaves unitPrice null until setUnitPrice is called, while the
 * four-argument one fills every field. All values stay as text, so callers parse quantity and
 * price themselves.
 */
package com.lenovo.SmartOffice.bean;

public class PersonnelBeaan {
    //工程师级别
    private String engineerLevel;
    //服务类型
    private String skillTypeCode;
    //数量
    private String amount;
    //單價
    private String unitPrice;
    /**
     * Leaves unitPrice null, so getUnitPrice returns null until a price is set.
     */
    public PersonnelBeaan(String engineerLevel, String skillTypeCode, String amount) {
        this.engineerLevel = engineerLevel;
        this.skillTypeCode = skillTypeCode;
        this.amount = amount;
    }

    public PersonnelBeaan(String engineerLevel, String skillTypeCode, String amount, String unitPrice) {
        this.engineerLevel = engineerLevel;
        this.skillTypeCode = skillTypeCode;
        this.amount = amount;
        this.unitPrice = unitPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getEngineerLevel() {
        return engineerLevel;
    }

    public void setEngineerLevel(String engineerLevel) {
        this.engineerLevel = engineerLevel;
    }

    public String getSkillTypeCode() {

        return skillTypeCode;
    }

    public void setSkillTypeCode(String skillTypeCode) {
        this.skillTypeCode = skillTypeCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
