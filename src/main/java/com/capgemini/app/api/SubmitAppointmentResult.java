/*
 * Carries the id returned for a submitted appointment; as a boxed Long it stays null when the
 * reply has none.
 */
package com.capgemini.app.api;

/**
 * 提交的取送车预约。
 */
public class SubmitAppointmentResult {
    private Long id;

    public Long getId() {
        return id;
    }
}
