/*
 * MVP contract for the personal center page, tying together three interfaces built on
 * BaseMvpMembers. The Model supplies page data as an RxJava Observable along with texts, URLs and
 * checks. The Presenter receives user events, and the View shows data and opens pages. Presenter
 * is typed against this contract's View and Model, and View against this Presenter, so
 * implementations are bound to each other at compile time.
 */
package cn.com.obnoro.personal_center;

import cn.com.obnoro.mvp_base.BaseMvpMembers;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import io.reactivex.Observable;

import java.util.List;

public interface PersonalCenterContract {

    /**
     * Implementations must also answer isWeChatInstalled, inherited from BaseMvpMembers.Model.
     */
    interface Model extends BaseMvpMembers.Model {
        Observable<PersonalPageData> getPageData();

        boolean isLocationServiceEnable();

        String getShareOptionLabel(SnsPlatform bean);

        boolean isShareOptionOfCopyLink(SnsPlatform bean);

        boolean isShareOptionOfCopyText(SnsPlatform bean);

        /**
         * Returns the WeChatShareSetting type that View.shareToWeChat accepts.
         */
        WeChatShareSetting getWeChatShareSetting(SHARE_MEDIA share_media);

        String getPageTitle();

        String getBindCarTip();

        String getFocusedUserId();

        void fillClipBoard();

        String getMsgCenterUrl();

        boolean alreadyBindCars();

        void trackMyCouponClicked();

        void trackScoreClicked(String icon);

        String getCollectionUrl();

        String getHistoryUrl();

        /**
         * Both tag methods take the ActionItem whose right label or red dot is being checked and
         * return a string.
         */
        String getHasNewTagByRightLabel(ActionItem item);

        String getHasNewTagByRedDot(ActionItem actionItem);

        /**
         * Medal clicks are described by MedalActionItem, the same type that View.showMedals
         * receives.
         */
        boolean shouldReactClick(MedalActionItem item);

        String getMedalDetailUrl(MedalActionItem item);
    }

    /**
     * Here View and Model mean the nested interfaces of this contract, not android.view.View.
     */
    interface Presenter extends BaseMvpMembers.Presenter<View, Model> {

        void loadData();

        void refresh();

        void onActionItemClicked(ActionItem item);

        void onShareItemClicked(SnsPlatform bean, SHARE_MEDIA share_media);

        void locationPermissionAccepted(boolean allowed);

        void onBindCarClicked();

        void onPersonProfileImgClicked();

        void onTopActionItemClicked(ActionItem item);

        void onEditClicked();

        void medalItemClicked(MedalActionItem item);
    }

    /**
     * Typed with this contract's Presenter, so a view can only be paired with a personal center
     * presenter.
     */
    interface View extends BaseMvpMembers.View<Presenter> {
        void setupPageStyle(PersonalPageStyle style);

        void showProfile(Profile userProfile);

        void showTopActionItems(List<ActionItem> actionItems);

        void showBottomActionItems(List<ActionItem> actionItems);

        void requestLocationPermission();

        void showCopyLink();

        void showCopyText(String txt);

        void shareToWeChat(WeChatShareSetting setting);

        void setPageTitle(String title);

        void showBindCarTip(String txt);

        void showWeChatNotInstalledTip();

        /**
         * The score and medal detail pages take a title as well as a URL; every other page opener
         * takes at most one URL.
         */
        void openMyScorePage(String title,String url);

        void openMyCarPage();

        void openMySettingPage();

        void openMyCollectionPage(String url);

        void openMemberPage();

        void openMsgCenter(String url);

        void openBindCarPage();

        void openPersonalInfoPage();

        void openMyMainPage(String url);

        void openMyCouponPage();

        void openPersonalInfoEditPage();

        void onLocationServiceDisabled();

        void openPermissionSettingPage();

        void openSharePage();

        void openPayCenterPage(String url);

        void openMaintenanceHistoryPage(String bookingHistoryUrl);

        void showMedals(List<MedalActionItem> medalActionItems);

        void openMedalDetailsPage(String title,String url);
    }
}
