/*
 * Plain record of one evaluation: ids, creator and time, score detail and scores as text, an int
 * total, untyped update fields.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

/**
  * 需求评标详情
 */

public class DemandEvaluateBean implements Serializable {

    public int id;
    public int createUser;
    public long createDate;
    public Object updateUser;
    public Object updateDate;
    public int demandBaseId;
    public String evaluateItems;//评分详情
    public String scores;
    public int totalScore;
    public Object demandCheckId;
}
