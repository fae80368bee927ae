/*
 * Failure categories for CusAsyncTask: HTTP errors, JSON parse errors and anything else, each with
 * a user-facing message.
 */
package com.bellatra.lrapp.personalCenter.common;

public enum ErrorType {
  /**
   * 网络链接出现异常、中断
   */
  Network("网络传输异常"),
  /**
   * 获取或者解析数据出现异常
   */
  PARSE("数据异常"),
  /**
   * 其他出现异常
   */
  OTHER("未知错误");

  String message;

  ErrorType(String message) {
    this.message = message;
  }

  public String getMessage() {

    return message;
  }
}
