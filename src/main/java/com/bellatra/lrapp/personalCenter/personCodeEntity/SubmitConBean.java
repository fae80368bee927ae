package com.bellatra.lrapp.personalCenter.personCodeEntity;

import java.io.Serializable;

/**
 * 提交服务评价的结果。
 */
public class SubmitConBean implements Serializable {
}
