/*
 * Describes the progress of one order: order numbers, dealer and advisor details, stage times and
 * a finish flag. It also holds a list of WorkShopNodesBean entries, each a named node with a
 * status and an optional completion time. Everything is stored as given, and the status codes
 * documented on the fields are not checked by the setters.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

public class WorkshopBean extends BaseBean {

  /**
   * A non-static inner class, so each node is tied to an enclosing WorkshopBean. Its only
   * constructor takes status and name, leaving nodeTime null until setNodeTime is called.
   */
  public class WorkShopNodesBean extends BaseBean {

    public WorkShopNodesBean(int nodeStatus, String nodeName) {
      this.nodeStatus = nodeStatus;
      this.nodeName = nodeName;
    }

    /**
     * 节点状态 1-已完成 2-进行的 3-未开始
     */
    private int nodeStatus;
    /**
     * 节点名称
     */
    private String nodeName;
    /**
     * 节点完成时间
     */
    private String nodeTime;

    public int getNodeStatus() {
      return nodeStatus;
    }

    /**
     * Accepts any int; values other than 1, 2 and 3 are stored without complaint.
     */
    public void setNodeStatus(int nodeStatus) {
      this.nodeStatus = nodeStatus;
    }

    public String getNodeName() {
      return nodeName;
    }

    public void setNodeName(String nodeName) {
      this.nodeName = nodeName;
    }

    public String getNodeTime() {
      return nodeTime;
    }

    public void setNodeTime(String nodeTime) {
      this.nodeTime = nodeTime;
    }
  }

  /**
   * The times in this group are Strings, but the maintenance and handover times below are Object,
   * so the two groups cannot be handled the same way without a type check.
   */
  private String updateTime;
  private String orderVinNo;
  private String orderValuationNo;
  private String orderCheckNo;
  /**
   * 1-进度完成 0-进行中
   */
  private int isFinish;
  /**
   * 1-开始 19-取车回厂后触发
   */
  private String orderStatusCode;
  /**
   * 当前阶段开始时间
   */
  private String orderCurrentStartTime;
  /**
   * 完成时间
   */
  private String orderCompleteTime;
  /**
   * 预检完成时间
   */
  private String orderPreCheckCompleteTime;

  /**
   * Typed Object, so it can hold a value of any type; a reader must test it with instanceof or
   * cast it before use.
   */
  private Object orderStartMaintenanceTime;

  private Object orderMaintenanceCompleteTime;
  private Object orderHandoverPrepareTime;
  private Object orderHandoverTime;
  /**
   * 订单所属经销商code
   */
  private String orderDealerCode;
  /**
   * 订单所属经销商名称
   */
  private String orderDealerName;
  /**
   * 订单顾问code
   */
  private String orderSaCode;
  /**
   * 订单顾问名称
   */
  private String orderSaRealName;

  /**
   * The field behind these accessors is declared just below them; the list is returned by
   * reference and is null until set.
   */
  public List<WorkShopNodesBean> getWorkShopNodes() {
    return workShopNodes;
  }

  public void setWorkShopNodes(List<WorkShopNodesBean> workShopNodes) {
    this.workShopNodes = workShopNodes;
  }

  private List<WorkShopNodesBean> workShopNodes;

  public int getIsFinish() {
    return isFinish;
  }

  /**
   * Takes any int, so values other than 1 and 0 pass through unchecked.
   */
  public void setIsFinish(int isFinish) {
    this.isFinish = isFinish;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public String getOrderVinNo() {
    return orderVinNo;
  }

  public void setOrderVinNo(String orderVinNo) {
    this.orderVinNo = orderVinNo;
  }

  public String getOrderValuationNo() {
    return orderValuationNo;
  }

  public void setOrderValuationNo(String orderValuationNo) {
    this.orderValuationNo = orderValuationNo;
  }

  public String getOrderCheckNo() {
    return orderCheckNo;
  }

  public void setOrderCheckNo(String orderCheckNo) {
    this.orderCheckNo = orderCheckNo;
  }

  /**
   * The status codes are Strings, so a check for code 19 must compare with "19", not the number
   * 19.
   */
  public String getOrderStatusCode() {
    return orderStatusCode;
  }

  public void setOrderStatusCode(String orderStatusCode) {
    this.orderStatusCode = orderStatusCode;
  }

  public String getOrderCurrentStartTime() {
    return orderCurrentStartTime;
  }

  public void setOrderCurrentStartTime(String orderCurrentStartTime) {
    this.orderCurrentStartTime = orderCurrentStartTime;
  }

  public String getOrderCompleteTime() {
    return orderCompleteTime;
  }

  public void setOrderCompleteTime(String orderCompleteTime) {
    this.orderCompleteTime = orderCompleteTime;
  }

  public String getOrderPreCheckCompleteTime() {
    return orderPreCheckCompleteTime;
  }

  public void setOrderPreCheckCompleteTime(String orderPreCheckCompleteTime) {
    this.orderPreCheckCompleteTime = orderPreCheckCompleteTime;
  }

  /**
   * Returns Object, so callers expecting text must check the type before casting to String.
   */
  public Object getOrderStartMaintenanceTime() {
    return orderStartMaintenanceTime;
  }

  public void setOrderStartMaintenanceTime(Object orderStartMaintenanceTime) {
    this.orderStartMaintenanceTime = orderStartMaintenanceTime;
  }

  public Object getOrderMaintenanceCompleteTime() {
    return orderMaintenanceCompleteTime;
  }

  public void setOrderMaintenanceCompleteTime(Object orderMaintenanceCompleteTime) {
    this.orderMaintenanceCompleteTime = orderMaintenanceCompleteTime;
  }

  public Object getOrderHandoverPrepareTime() {
    return orderHandoverPrepareTime;
  }

  public void setOrderHandoverPrepareTime(Object orderHandoverPrepareTime) {
    this.orderHandoverPrepareTime = orderHandoverPrepareTime;
  }

  public Object getOrderHandoverTime() {
    return orderHandoverTime;
  }

  public void setOrderHandoverTime(Object orderHandoverTime) {
    this.orderHandoverTime = orderHandoverTime;
  }

  /**
   * Dealer code and dealer name are set by separate calls, so nothing here keeps them consistent
   * with each other.
   */
  public String getOrderDealerCode() {
    return orderDealerCode;
  }

  public void setOrderDealerCode(String orderDealerCode) {
    this.orderDealerCode = orderDealerCode;
  }

  public String getOrderDealerName() {
    return orderDealerName;
  }

  public void setOrderDealerName(String orderDealerName) {
    this.orderDealerName = orderDealerName;
  }

  public String getOrderSaCode() {
    return orderSaCode;
  }

  public void setOrderSaCode(String orderSaCode) {
    this.orderSaCode = orderSaCode;
  }

  public String getOrderSaRealName() {
    return orderSaRealName;
  }

  public void setOrderSaRealName(String orderSaRealName) {
    this.orderSaRealName = orderSaRealName;
  }
}
