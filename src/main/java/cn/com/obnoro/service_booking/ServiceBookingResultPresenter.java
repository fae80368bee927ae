/*
 * Presenter for the booking result page; startUp is empty, so it adds nothing to what
 * BaseMvpPresenter provides.
 */
package cn.com.obnoro.service_booking;

import com.bellatra.lrapp.mvp.base.presenter.BaseMvpPresenter;

/**
 * 预约服务结果页Presenter
 */
public class ServiceBookingResultPresenter extends BaseMvpPresenter<ServiceBookingResultContract.View,ServiceBookingResultContract.Model>
        implements ServiceBookingResultContract.Presenter {
    @Override
    public void startUp() {
    }
}
