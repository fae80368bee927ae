/*
 * Supplies a fixed page title through Single.just, which emits it at once on subscription with no
 * I/O.
 */
package com.bellatra.lrapp.profile.model;

import com.bellatra.lrapp.profile.contract.ProfileContract;

import io.reactivex.Single;

/**
 * 功 能: 个人中心数据层
 */
public class ProfileModel implements ProfileContract.Model {
    @Override
    public Single<String> getPageTitle() {
        return Single.just("个人中心");
    }
}
