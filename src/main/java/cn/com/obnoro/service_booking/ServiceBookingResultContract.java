/*
 * Defines the MVP roles for the booking result screen: the model extracts a ServiceOrderInfo from
 * an Intent, the view displays one, and the presenter is typed to this view and model.
 */
package cn.com.obnoro.service_booking;

import android.content.Intent;

import cn.com.obnoro.service_booking.biz.bean.ServiceOrderInfo;

import com.bellatra.lrapp.mvp.base.BaseMvpMembers;

public interface ServiceBookingResultContract {

    interface Model extends BaseMvpMembers.Model{
        ServiceOrderInfo getServiceOrderInfo(Intent intent);
    }
    interface View extends BaseMvpMembers.View<ServiceBookingResultContract.Presenter>{
        void showServiceOrderInfo(ServiceOrderInfo serviceOrderInfo);
    }
    interface Presenter extends BaseMvpMembers.Presenter<ServiceBookingResultContract.View, ServiceBookingResultContract.Model> {}
}
