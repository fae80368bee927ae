/*
 * Dagger factory for RepairListAdapter: each get() asks the provider for a list and builds a new
 * adapter around it, so no adapter instance is shared between injections.
 */
package com.bellatra.lrapp.personalCenter.adapter;

import com.bellatra.lrapp.entity.RepairListEntity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RepairListAdapter_Factory implements Factory<RepairListAdapter> {
    private final Provider<List<RepairListEntity>> dataProvider;

    public RepairListAdapter_Factory(Provider<List<RepairListEntity>> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public RepairListAdapter get() {
        return provideInstance(dataProvider);
    }

    public static RepairListAdapter provideInstance(Provider<List<RepairListEntity>> dataProvider) {
        return new RepairListAdapter(dataProvider.get());
    }

    /**
     * Wraps the provider without calling it; the list is only fetched when get() runs.
     */
    public static RepairListAdapter_Factory create(Provider<List<RepairListEntity>> dataProvider) {
        return new RepairListAdapter_Factory(dataProvider);
    }

    /**
     * Builds an adapter straight from a ready list, without going through a provider.
     */
    public static RepairListAdapter newRepairListAdapter(List<RepairListEntity> data) {
        return new RepairListAdapter(data);
    }
}
