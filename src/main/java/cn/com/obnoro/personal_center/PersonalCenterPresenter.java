/*
 * Connects the personal center view to its model by answering user actions and loading page data.
 * Click handlers ask the model for rules, labels and URLs, then tell the view which page or tip to
 * show. Clicks on "我的收藏" start a location-permission request, and the view reports the result back
 * through locationPermissionAccepted. Page data comes from the model's observable. The indicator
 * load renders every section and caches the result in shared preferences, while the quiet load
 * shows only the profile.
 */
package cn.com.obnoro.personal_center;

import cn.com.obnoro.mvp_base.BaseMvpPresenter;

import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.utils.SharedPreferencesUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人中心的业务逻辑层。
 */

public class PersonalCenterPresenter
        extends BaseMvpPresenter<PersonalCenterContract.View,PersonalCenterContract.Model>
        implements PersonalCenterContract.Presenter {

    //region 外部提供的接口

    public PersonalCenterPresenter(PersonalCenterContract.Model model) {
        // getModel() and getView() used below come from the base presenter, which receives the
        // model here.
        super(model);
    }

    /**
     * 页面加载。和{@link #refresh()}主要的区别是后者会有加载进度指示器。
     */
    @Override
    public void loadData() {
        // Updates only the profile, sets no indicator and does not cache the result.
        this.doPageLoad();
    }

    @Override
    public void refresh() {
        // Renders every section, caches the result and falls back to the cache when the request
        // fails.
        this.doOnPageLoad();
    }

    @Override
    public void onShareItemClicked(SnsPlatform platform, SHARE_MEDIA media) {
        // Checks run in a fixed order: copy-text, then copy-link, then WeChat. Any platform that
        // is neither copy option needs WeChat installed, or the not-installed tip is shown
        // instead.
        if (getModel().isShareOptionOfCopyText(platform)){
            getView().showCopyText(getModel().getShareOptionLabel(platform));
        } else if (getModel().isShareOptionOfCopyLink(platform)) {
            getModel().fillClipBoard();
            getView().showCopyLink();
        } else if (getModel().isWeChatInstalled()) {
            getView().shareToWeChat(getModel().getWeChatShareSetting(media));
        } else {
            getView().showWeChatNotInstalledTip();
        }
    }

    @Override
    public void onPersonProfileImgClicked() {
        // Tapping the avatar and tapping edit (below) open the same page.
        this.getView().openPersonalInfoEditPage();
    }

    @Override
    public void onEditClicked() {
        this.getView().openPersonalInfoEditPage();
    }

    @Override
    public void onActionItemClicked(ActionItem item) {
        // Returns early because every branch below calls getView().
        if (!isViewAttached()) return;
        // Matches on the exact label text, so a renamed label silently does nothing, because the
        // switch has no default case.
        switch (item.getActionName()){
            case "消息中心": this.getView().openMsgCenter(this.getModel().getMsgCenterUrl());break;
            case "个人信息": this.getView().openPersonalInfoPage(); break;
            case "我的车库": this.getView().openMyCarPage(); break;
            case "支付中心":
                // The pay center needs at least one bound car; otherwise the model supplies the
                // tip text.
                if (!this.getModel().alreadyBindCars()){
                    this.getView()
                        .showBindCarTip(this.getModel().getBindCarTip());
                } else {
                    // The new-tag flag for the pay center comes from the item's right label, while
                    // the maintenance record flag below comes from its red dot.
                    this.getView().openPayCenterPage(this.getModel()
                                                          .getHasNewTagByRightLabel(item));
                }
                break;
            case "维保记录": this.getView()
                                 .openMaintenanceHistoryPage(this.getModel()
                                                                 .getHasNewTagByRedDot(item));
                break;
            case "我的收藏":
                // Favorites never open directly. With location service on, the view asks for
                // permission and locationPermissionAccepted decides what happens next.
                if (!this.getModel().isLocationServiceEnable()){
                    this.getView().onLocationServiceDisabled();
                } else {
                    this.getView().requestLocationPermission();
                }
                break;
            case "个人设置": this.getView().openMySettingPage(); break;
            case "我的主页":
                this.getView()
                    .openMyMainPage(this.getModel()
                                        .getFocusedUserId());
                break;
            case "推荐应用": this.getView().openSharePage(); break;
        }

    }

    /**
     * 获取地理位置访问权限之后会回调此方法。
     */
    @Override
    public void locationPermissionAccepted(boolean granted) {
        // Granted opens favorites at the model's URL; denied sends the user to the permission
        // settings page instead.
        if (granted)
            this.getView().openMyCollectionPage(this.getModel().getCollectionUrl());
        else
            this.getView().openPermissionSettingPage();
    }

    @Override
    public void onTopActionItemClicked(ActionItem item) {

        switch (item.getActionName()) {
            case "会员权益": this.getView().openMemberPage();break;
            case "我的卡券":
                // Tracking runs before the bind check, so a coupon click is recorded even when
                // only the bind tip appears.
                this.getModel().trackMyCouponClicked();
                if (this.getModel().alreadyBindCars()){
                    this.getView().openMyCouponPage();
                } else {
                    this.getView().showBindCarTip(this.getModel().getBindCarTip());
                } break;
            // The item's right label goes both to tracking and to the score page, which also
            // receives the item's extra data.
            case "积分": this.getModel().trackScoreClicked(item.getRightLabel());
                this.getView().openMyScorePage(item.getRightLabel(), item.getExtraData());
                break;
        }

    }

    @Override
    public void onBindCarClicked() {
        if (!isViewAttached()) return;
        this.getView().openBindCarPage();
    }

    @Override
    public void medalItemClicked(MedalActionItem item) {

        // When the model rejects the item, the click is ignored.
        if (this.getModel().shouldReactClick(item))
            this.getView()
                .openMedalDetailsPage(this.getModel().getMedalDetailUrl(item), item.getLabel());
    }

    //endregion

    //region 页面加载

    /**
     * 页面加载，有加载指示器效果；请求失败时使用本地缓存的数据。
     */
    @Override
    public void doOnPageLoad() {

        // Stops here when no view is attached, before setting the title or subscribing.
        if (!isViewAttached()) return;

        // The title is set synchronously, before the data request starts.
        this.getView().setPageTitle(this.getModel().getPageTitle());

        Observable<PersonalPageData> pageDataObservable = this.getModel().getPageData();

        // The io scheduler, nearest the model's source, is the one the request is subscribed on.
        // The later subscribeOn(mainThread) makes the subscription step below it, including this
        // indicator call, run on the main thread.
        pageDataObservable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // 显示加载等待指示器
                getView().showLoadingIndicator(null);
            }
        })
        .takeWhile(new Predicate<PersonalPageData>() {
            @Override
            public boolean test(PersonalPageData personalPageData) throws Exception {
                // If the view has detached by the time data arrives, the stream completes without
                // passing the item on, so onNext never renders into a missing view.
                return isViewAttached();
            }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterNext(new Consumer<PersonalPageData>() {
            @Override
            public void accept(PersonalPageData personalPageData) throws Exception {
                // 隐藏加载等待指示器
                getView().hideLoadingIndicator();
            }
        })
        // 请求结束（成功或失败）的时候
        .doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                // 隐藏加载等待指示器
                getView().hideLoadingIndicator();
            }
        })
        .subscribe(new Observer<PersonalPageData>() {
            @Override
            public void onSubscribe(Disposable d) { }
            @Override
            public void onNext(PersonalPageData value) {
                // The fresh data is cached before rendering, so a later failed load can show it.
                // Sections are rendered in order: top, bottom, medals, style, then profile.
                SharedPreferencesUtil.getInstance(JLRApplication.getInstance()
                        .getApplicationContext())
                        .put("PersonalPageData", value);
                getView().showTopActionItems(value.getTopActionItems());
                getView().showBottomActionItems(value.getBottomActionItems());
                getView().showMedals(value.getMedalItems());
                getView().setupPageStyle(value.getPersonalPageStyle());
                getView().showProfile(value.getProfile());
            }
            @Override
            public void onError(Throwable e) {
                // On failure, the last cached page is rendered in the same order. If nothing was
                // ever cached, nothing is shown and the error goes no further.
                PersonalPageData data = SharedPreferencesUtil.getInstance(JLRApplication.getInstance()
                        .getApplicationContext())
                        .get("PersonalPageData",PersonalPageData.class);
                if (data!= null) {
                    getView().showTopActionItems(data.getTopActionItems());
                    getView().showBottomActionItems(data.getBottomActionItems());
                    getView().showMedals(data.getMedalItems());
                    getView().setupPageStyle(data.getPersonalPageStyle());
                    getView().showProfile(data.getProfile());
                }
            }
            @Override
            public void onComplete(){};
        });

    }

    /**
     * 页面加载无加载指示器效果。
     */
    private void doPageLoad() {

        // Sets the title just as doOnPageLoad does, but with no attach check and no indicator.
        this.getView().setPageTitle(this.getModel().getPageTitle());

        Observable<PersonalPageData> pageDataObservable = this.getModel().getPageData();

        // observeOn delivers onNext on the main thread, and subscribeOn(io) still applies to the
        // source even though it comes after observeOn. Errors and completion are ignored.
        pageDataObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<PersonalPageData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PersonalPageData value) {
                        getView().showProfile(value.getProfile());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //endregion

}
