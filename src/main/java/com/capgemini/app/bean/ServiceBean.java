/*
 * id is a boxed Long, so it can be null, and unboxing it then throws.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 提交的服务预约。
 */
public class ServiceBean extends BaseBean {
    private Long id;

    public Long getId() {
        return id;
    }
}
