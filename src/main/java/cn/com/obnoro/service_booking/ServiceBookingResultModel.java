/*
 * Implements the result model's single method, and getServiceOrderInfo returns null whatever
 * Intent it receives.
 */
package cn.com.obnoro.service_booking;

import android.content.Intent;

import cn.com.obnoro.service_booking.biz.bean.ServiceOrderInfo;

public class ServiceBookingResultModel implements ServiceBookingResultContract.Model {


    @Override
    public ServiceOrderInfo getServiceOrderInfo(Intent intent) {
        return null;
    }
}
