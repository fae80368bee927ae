/*
 * Checked exception that carries an ErrorType alongside the usual message and cause; CusAsyncTask
 * builds one for each failure and hands it to ITaskCallback.onError.
 */
package com.bellatra.lrapp.personalCenter.common;

/**
 * 自定义异常类
 */
public class KyptException extends Exception {

  private static final long serialVersionUID = 1L;

  private ErrorType errorType;

  /**
   * Leaves message and cause null and sets only the type.
   */
  public KyptException(ErrorType errorType) {
    this.errorType = errorType;
  }

  public KyptException(ErrorType errorType, String message, Throwable cause) {
    super(message, cause);
    this.errorType = errorType;
  }

  public KyptException(ErrorType errorType, String message) {
    super(message);
    this.errorType = errorType;
  }

  public KyptException(ErrorType errorType, Throwable cause) {
    super(cause);
    this.errorType = errorType;
  }

  public ErrorType getErrorType() {
    return errorType;
  }

  public void setErrorType(ErrorType errorType) {
    this.errorType = errorType;
  }

}
