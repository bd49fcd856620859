package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class SwitchBean implements Serializable{
	/**
	 * Both flags are strings, so "0" and "1" must be matched as text.
	 */
	public String showInApp; //是否在app上展示:0-不开启 1-开启
	public String showInPc; //是否在pc上展示放入coo平台:0-不开启 1-开启
}
