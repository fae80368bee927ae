/*
 * Builds ServiceBookingHistoryAdapter instances for Dagger. get() asks the held provider for the
 * entity list on every call and passes it to the adapter constructor, so each call yields a new
 * adapter. create wraps a provider in a factory, and newServiceBookingHistoryAdapter builds an
 * adapter straight from a list without any provider.
 */
package cn.com.obnoro.service_booking;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ServiceBookingHistoryAdapter_Factory implements Factory<ServiceBookingHistoryAdapter> {
  private final Provider<List<ServiceBookingHistoryEntity>> dataProvider;

  public ServiceBookingHistoryAdapter_Factory(
      Provider<List<ServiceBookingHistoryEntity>> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public ServiceBookingHistoryAdapter get() {
    return provideInstance(dataProvider);
  }

  public static ServiceBookingHistoryAdapter provideInstance(
      Provider<List<ServiceBookingHistoryEntity>> dataProvider) {
    return new ServiceBookingHistoryAdapter(dataProvider.get());
  }

  public static ServiceBookingHistoryAdapter_Factory create(
      Provider<List<ServiceBookingHistoryEntity>> dataProvider) {
    return new ServiceBookingHistoryAdapter_Factory(dataProvider);
  }

  public static ServiceBookingHistoryAdapter newServiceBookingHistoryAdapter(
      List<ServiceBookingHistoryEntity> data) {
    return new ServiceBookingHistoryAdapter(data);
  }
}
