/*
 * Holds an app version number, a bootAdTopicBlock string and a list of Ad entries. Each Ad carries
 * its own duration, topic id, URL, type, id and update time.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

public class WelcomeBean extends BaseBean {

  private int appVersion;
  private String bootAdTopicBlock;

  public String getBootAdTopicBlock() {
    return bootAdTopicBlock;
  }

  public void setBootAdTopicBlock(String bootAdTopicBlock) {
    this.bootAdTopicBlock = bootAdTopicBlock;
  }

  /**
   * Ad is a non-static inner class, so each instance is tied to an enclosing WelcomeBean, and code
   * creating one directly must write outer.new Ad().
   */
  public class Ad extends BaseBean {

    private int bootAdDuration;
    private int bootAdTopicId;
    /**
     * Typed Object, so any value can be stored here and readers must check its runtime type before
     * use.
     */
    private Object updateTime;
    private int id;
    private String bootAdUrl;
    private String bootAdType;

    public int getBootAdDuration() {
      return bootAdDuration;
    }

    public void setBootAdDuration(int bootAdDuration) {
      this.bootAdDuration = bootAdDuration;
    }

    public int getBootAdTopicId() {
      return bootAdTopicId;
    }

    public void setBootAdTopicId(int bootAdTopicId) {
      this.bootAdTopicId = bootAdTopicId;
    }

    public Object getUpdateTime() {
      return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
      this.updateTime = updateTime;
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getBootAdUrl() {
      return bootAdUrl;
    }

    public void setBootAdUrl(String bootAdUrl) {
      this.bootAdUrl = bootAdUrl;
    }

    public String getBootAdType() {
      return bootAdType;
    }

    public void setBootAdType(String bootAdType) {
      this.bootAdType = bootAdType;
    }
  }

  public int getAppVersion() {
    return appVersion;
  }

  public void setAppVersion(int appVersion) {
    this.appVersion = appVersion;
  }

  public List<Ad> getBootAdApiList() {
    return bootAdApiList;
  }

  public void setBootAdApiList(List<Ad> bootAdApiList) {
    this.bootAdApiList = bootAdApiList;
  }

  /**
   * Declared after its accessors, which Java allows without any change in behaviour; the list is
   * null until setBootAdApiList runs.
   */
  private List<Ad> bootAdApiList;

}
