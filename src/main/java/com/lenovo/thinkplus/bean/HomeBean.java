/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.lenovo.thinkplus.bean;

public class HomeBean{


}
