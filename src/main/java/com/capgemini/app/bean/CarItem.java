package com.capgemini.app.bean;

/**
 * 车辆列表事件携带的车辆条目。
 */
public class CarItem {
}
