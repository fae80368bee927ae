/*
 * Supplies the data and helper answers behind a personal-center screen in an MVP setup.
 * getPageData sends the user id and a fixed app type to the service API and maps the one response
 * into a PersonalPageData. That data holds the bottom list rows, three top tiles, medal entries, a
 * style set and a profile built mostly from locally stored user values. Every appearance choice
 * turns on whether the response's sex field equals "女"; any other value, including null, gets the
 * default look. The other methods are one-shot answers for the presenter: bound cars, share
 * options, clipboard, fixed page addresses and analytics events.
 */
package cn.com.obnoro.personal_center;

import android.app.Activity;
import android.content.ClipboardManager;
import android.text.TextUtils;

import cn.com.obnoro.mvp_base.BaseMvpModel;

import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.UserInfoBean;
import com.coder.zzq.toolkit.Toolkit;
import com.coder.zzq.toolkit.Utils;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterModel extends BaseMvpModel implements PersonalCenterContract.Model {
    /**
     * Set once by the constructor and read only by getPageData; it is not null-checked here.
     */
    private ServiceApi mServiceApi;

    public PersonalCenterModel(ServiceApi serviceApi) {
        mServiceApi = serviceApi;
    }

    @Override
    public Observable<PersonalPageData> getPageData() {
        // The request carries just two parameters, the current user id and the fixed app type
        // below.
        RequestBean requestBean = new RequestBean();
        //------------------------------------请求参数------------------------------------
        requestBean.addParams("userId", AppUtils.getUserId()); //用户id

        requestBean.addParams("appType", "APP01"); //品牌

        // The mapping runs when the returned Observable emits, so stored values such as avatar and
        // nickname are read then, not when getPageData is called. A null getObj() throws inside
        // the map, and RxJava passes that to subscribers as an error.
        return mServiceApi.personalList(JLRApplication.getToken(), requestBean.getParam()).map(bean -> {

            PersonalPageData personalPageData = new PersonalPageData();
            // The three list builders and the style all read the same response, so they stay
            // consistent on the sex field and the counts.
            personalPageData.setBottomActionItems(generateBottomActionItems(bean));
            personalPageData.setTopActionItems(generateTopActionItems(bean));
            personalPageData.setMedalItems(generateMedalItems(bean));
            personalPageData.setPersonalPageStyle(generatePageStyle(bean.getObj().getSex()));

            Profile profile = new Profile();
            profile.setAvatarUrl(AppUtils.getAvatar());
            profile.setNickName(AppUtils.getNikeName());
            profile.setShowVTag(AppUtils.getisShowV());
            // When Utils.isEmpty reports the stored signature empty, the placeholder text 暂无签名 is
            // shown instead.
            profile.setSign(Utils.isEmpty(AppUtils.getSignature()) ? "暂无签名" : AppUtils.getSignature());
            // Only the level icon comes from the response; the other profile fields come from
            // AppUtils.
            profile.setLevelIcon(bean.getObj().getLevelIcon());
            personalPageData.setProfile(profile);

            return personalPageData;

        });
    }

    /**
     * Each pair picks its first resource only on an exact match with "女"; TextUtils.equals treats
     * null as unequal, so a null sex gets the default set. The title colour also needs
     * AppUtils.isLanAndJa() to be true, e.g. sex "女" with that check false still gets
     * R.color.title_bg.
     */
    private PersonalPageStyle generatePageStyle(String sex) {
        PersonalPageStyle personalPageStyle = new PersonalPageStyle();

        personalPageStyle.setHeadBg(TextUtils.equals("女", sex) ? R.mipmap.image_toutu : R.mipmap.toutu);
        personalPageStyle.setBodyBg(TextUtils.equals("女", sex) ? R.mipmap.card_presonalcenter_list_pink_shadow : R.drawable.white_bg);
        personalPageStyle.setMedalLineBg(TextUtils.equals("女", sex) ? R.drawable.gray_shape_sex : R.drawable.gray_shape6);
        personalPageStyle.setEditMarkBg(TextUtils.equals("女", sex) ? R.mipmap.button_edit_pink : R.mipmap.bianji);
        personalPageStyle.setTitleBgColor(TextUtils.equals("女", sex) && AppUtils.isLanAndJa() ? R.color.sex_bg : R.color.title_bg);
        personalPageStyle.setEditMarkTextColor(TextUtils.equals("女", sex) ? R.color.sex_text : R.color.white);
        personalPageStyle.setEditTint(TextUtils.equals("女", sex) ? R.color.sex_right : R.color.white);

        return personalPageStyle;
    }

    /**
     * Returns an empty list, never null, when the response has no medal list; entries keep the
     * response order.
     */
    private List<MedalActionItem> generateMedalItems(ResponseData<UserInfoBean> bean) {
        List<MedalActionItem> medalActionItems = new ArrayList<>();//获取用户的称号

        if (bean.getObj().getBbsMedalVos() != null) {

            for (UserInfoBean.BbsMedalVosBean vosBean : bean.getObj().getBbsMedalVos()) {
                MedalActionItem medalActionItem = new MedalActionItem();
                medalActionItem.setLabel(vosBean.getMedalName());
                // A flag of exactly "1" uses the earned picture; any other flag calls toString()
                // on the not-joined picture, or leaves the icon null if that field is null.
                medalActionItem.setIcon(TextUtils.equals("1", vosBean.getFlag()) ? vosBean.getMedalPic() : (vosBean.getMedalPicNotToJoin() == null ? null : vosBean.getMedalPicNotToJoin().toString()));
                medalActionItem.setFlag(vosBean.getFlag());
                // Ids are stored as strings; shouldReactClick and getMedalDetailUrl read the flag,
                // label and ids back from these items.
                medalActionItem.setId(String.valueOf(vosBean.getId()));
                medalActionItem.setClubId(String.valueOf(vosBean.getClubId()));

                medalActionItems.add(medalActionItem);
            }
        }

        return medalActionItems;
    }

    /**
     * Builds the top tiles in a fixed order: coupons, points, member rights. Only the points tile
     * carries extra data, the points-mall address from the response.
     */
    private List<ActionItem> generateTopActionItems(ResponseData<UserInfoBean> bean) {
        List<ActionItem> itemList = new ArrayList<>();
        // 个人中心顶部数据展示区
        ActionItem personal_pointsMallUrl = new ActionItem();//卡券
        personal_pointsMallUrl.setActionName("我的卡券");
        personal_pointsMallUrl.setActionIconResource(R.mipmap.kaquan);
        personal_pointsMallUrl.setRightLabel("" + bean.getObj().getCouponsCount());
        // The sex comparison here puts the arguments the other way round; TextUtils.equals gives
        // the same result either way.
        personal_pointsMallUrl.setCellBg(TextUtils.equals(bean.getObj().getSex(), "女") ? R.drawable.gray_shape_sex : R.drawable.gray_shape6);
        itemList.add(personal_pointsMallUrl);

        ActionItem actionItem = new ActionItem();//积分
        actionItem.setActionName("积分");
        actionItem.setActionIconResource(R.mipmap.jifen);
        actionItem.setRightLabel("" + bean.getObj().getPointCount());
        actionItem.setExtraData(bean.getObj().getPointMallURL());
        actionItem.setCellBg(TextUtils.equals(bean.getObj().getSex(), "女") ? R.drawable.gray_shape_sex : R.drawable.gray_shape6);
        itemList.add(actionItem);

        ActionItem actionItem2 = new ActionItem();//会员权益
        actionItem2.setActionName("会员权益");
        actionItem2.setActionIconResource(R.mipmap.member_icon);
        // The tile is added before its background is set; the list holds the same object, so the
        // later setter still takes effect.
        itemList.add(actionItem2);
        actionItem2.setCellBg(TextUtils.equals(bean.getObj().getSex(), "女") ? R.drawable.gray_shape_sex : R.drawable.gray_shape6);
        return itemList;
    }

    /**
     * The four colours are resolved once and shared by every row, so all rows switch together
     * between the "女" palette and the default one. Rows come out in a fixed order: pay,
     * maintenance history, collection, recommended app, cars, one row picked by the app-type
     * check, messages, settings.
     */
    private List<ActionItem> generateBottomActionItems(ResponseData<UserInfoBean> bean) {
        List<ActionItem> itemList = new ArrayList<>();

        int dividerColor = Utils.getColorFromRes(TextUtils.equals("女", bean.getObj().getSex()) ? R.color.sex_line : R.color.type_divider_color);
        int rightColor = Utils.getColorFromRes(TextUtils.equals("女", bean.getObj().getSex()) ? R.color.sex_right : R.color.text_bg);
        int iconTintColor = Utils.getColorFromRes(TextUtils.equals("女", bean.getObj().getSex()) ? R.color.sex_icon_bg : R.color.text_bg);
        int itemTextColor = Utils.getColorFromRes(TextUtils.equals("女", bean.getObj().getSex()) ? R.color.sex_text : R.color.text_bg);

        // 个人中心列表数据展示区
        //支付中心
        ActionItem myPayCenter = new ActionItem();
        myPayCenter.setActionName("支付中心");
        myPayCenter.setActionIconResource(R.mipmap.icon_pay);
        // A right label appears only when hasNewPay is exactly "1"; getHasNewTagByRightLabel later
        // maps that label back to "1" and a null label to "0".
        myPayCenter.setRightLabel(TextUtils.equals("1", bean.getObj().getHasNewPay()) ? "去支付" : null);
        myPayCenter.setWithRedDot(false);

        myPayCenter.setDivideLineColor(dividerColor);
        myPayCenter.setNextIconTint(rightColor);
        myPayCenter.setActionNameColor(itemTextColor);
        myPayCenter.setActionIconTint(iconTintColor);

        itemList.add(myPayCenter);
        //维保记录
        ActionItem myHistory = new ActionItem();
        myHistory.setActionName("维保记录");
        myHistory.setActionIconResource(R.mipmap.icons_historyrecord);
        myHistory.setRightLabel(null);
        // This row signals news by red dot instead of a label; getHasNewTagByRedDot reads it back
        // as "1" or "0".
        myHistory.setWithRedDot(TextUtils.equals(bean.getObj().getHasNewHistory(), "1"));

        myHistory.setDivideLineColor(dividerColor);
        myHistory.setNextIconTint(rightColor);
        myHistory.setActionNameColor(itemTextColor);
        myHistory.setActionIconTint(iconTintColor);

        itemList.add(myHistory);
        //我的收藏
        ActionItem myCollect = new ActionItem();
        myCollect.setActionName("我的收藏");
        myCollect.setActionIconResource(R.mipmap.icon_coll);

        myCollect.setDivideLineColor(dividerColor);
        myCollect.setNextIconTint(rightColor);
        myCollect.setActionNameColor(itemTextColor);
        myCollect.setActionIconTint(iconTintColor);

        itemList.add(myCollect);
        //推荐应用
        ActionItem ourApp = new ActionItem();
        ourApp.setActionName("推荐应用");
        ourApp.setActionIconResource(R.mipmap.app_share);

        ourApp.setDivideLineColor(dividerColor);
        ourApp.setNextIconTint(rightColor);
        ourApp.setActionNameColor(itemTextColor);
        ourApp.setActionIconTint(iconTintColor);

        itemList.add(ourApp);
        //我的车库
        ActionItem myCar = new ActionItem();
        myCar.setActionName("我的车库");
        myCar.setActionIconResource(R.mipmap.icon_my_cars);

        myCar.setDivideLineColor(dividerColor);
        myCar.setNextIconTint(rightColor);
        myCar.setActionNameColor(itemTextColor);
        myCar.setActionIconTint(iconTintColor);

        itemList.add(myCar);

        if ("APP01".equals("APP02")) {
            // 我的主页
            ActionItem myHomePage = new ActionItem();
            myHomePage.setActionName("我的主页");
            myHomePage.setActionIconResource(R.mipmap.icon_personalinfo);

            myHomePage.setDivideLineColor(dividerColor);
            myHomePage.setNextIconTint(rightColor);
            myHomePage.setActionNameColor(itemTextColor);
            myHomePage.setActionIconTint(iconTintColor);

            itemList.add(myHomePage);
        } else {
            //个人信息
            ActionItem personinfo = new ActionItem();
            personinfo.setActionName("个人信息");
            personinfo.setActionIconResource(R.mipmap.icon_personalinfo);

            personinfo.setDivideLineColor(dividerColor);
            personinfo.setNextIconTint(rightColor);
            personinfo.setActionNameColor(itemTextColor);
            personinfo.setActionIconTint(iconTintColor);

            itemList.add(personinfo);
        }

        //消息中心
        ActionItem messageCenter = new ActionItem();
        messageCenter.setActionName("消息中心");
        messageCenter.setActionIconResource(R.mipmap.icon_masagecenter);

        messageCenter.setDivideLineColor(dividerColor);
        messageCenter.setNextIconTint(rightColor);
        messageCenter.setActionNameColor(itemTextColor);
        messageCenter.setActionIconTint(iconTintColor);

        // Only a positive unread count shows the dot with its number, e.g. 3 gives the dot label
        // "3"; zero or a negative count clears the dot and leaves the label unset.
        if (bean.getObj().getUnReadNum() > 0) {
            messageCenter.setWithRedDot(true);
            messageCenter.setDotLabel(String.valueOf(bean.getObj().getUnReadNum()));
        } else {
            messageCenter.setWithRedDot(false);
        }

        itemList.add(messageCenter);
        //个人设置
        ActionItem personSet = new ActionItem();
        personSet.setActionName("个人设置");
        personSet.setActionIconResource(R.mipmap.icon_set);

        personSet.setDivideLineColor(dividerColor);
        personSet.setNextIconTint(rightColor);
        personSet.setActionNameColor(itemTextColor);
        personSet.setActionIconTint(iconTintColor);

        itemList.add(personSet);
        return itemList;
    }

    @Override
    public boolean alreadyBindCars() {
        // True only when the cars object and its data list both exist and the list has at least
        // one entry; a null at either level counts as not bound.
        CarBean.CarBeanBig cars = JLRApplication.getInstance().getCars();
        return cars != null && cars.getData ()!= null && !cars.getData().isEmpty();
    }

    @Override
    public String getHasNewTagByRightLabel(ActionItem actionItem) {
        // A null or empty right label gives "0" and any text gives "1", matching how the pay row
        // sets its label.
        return TextUtils.isEmpty(actionItem.getRightLabel()) ? "0" : "1";
    }

    @Override
    public String getHasNewTagByRedDot(ActionItem actionItem) {
        return actionItem.isWithRedDot() ? "1" : "0";
    }

    @Override
    public String getHistoryUrl() {
        // The history page address is passed through AppUtils.getHtmlIdToken before it is
        // returned.
        return AppUtils.getHtmlIdToken("http://brand-app.example/#/user-center/history-log");
    }

    @Override
    public boolean isLocationServiceEnable() {
        return PhoneUtils.isLocServiceEnable(Toolkit.getContext());
    }

    @Override
    public boolean isShareOptionOfCopyText(SnsPlatform platform) {
        // Share options are recognised by their displayed word, so these checks match only those
        // exact labels.
        return TextUtils.equals(platform.mShowWord, "复制文本");
    }

    @Override
    public String getShareOptionLabel(SnsPlatform platform) {
        return platform.mShowWord;
    }

    @Override
    public boolean isShareOptionOfCopyLink(SnsPlatform platform) {
        return TextUtils.equals(platform.mShowWord, "复制链接");
    }

    @Override
    public void fillClipBoard() {
        // Writes the app download address as plain text through the framework clipboard, replacing
        // whatever it held before.
        ClipboardManager cm = (ClipboardManager) Toolkit.getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
        cm.setText("http://brand-app.example/#/download/download-app?env=1");
    }

    @Override
    public WeChatShareSetting getWeChatShareSetting(SHARE_MEDIA share_media) {
        WeChatShareSetting weChatShareSetting = new WeChatShareSetting();
        weChatShareSetting.setUrl("http://brand-app.example/#/download/download-app?env=1");
        // The title depends on AppUtils.isLanAndJa(); address, description and thumbnail are
        // fixed, and only the media target comes from the caller.
        weChatShareSetting.setTitle(AppUtils.isLanAndJa() ? "全新远航App御风而至" : "全新星驰App极速而至");
        weChatShareSetting.setDescription("点击即刻开启您的“智在”车生活");
        weChatShareSetting.setThumb(R.mipmap.ic_launcher);
        weChatShareSetting.setShareMedia(share_media);
        return weChatShareSetting;
    }

    @Override
    public String getFocusedUserId() {
        // Concatenating with an empty string yields a String whatever type getUserId returns.
        return "" + AppUtils.getUserId();
    }

    @Override
    public String getBindCarTip() {
        return "您尚未绑定车辆，请先绑定车辆";
    }

    @Override
    public String getCollectionUrl() {
        return "http://brand-app.example/#/user-center/my-collection";
    }

    @Override
    public String getMsgCenterUrl() {
        return "http://brand-app.example/#/message-center";
    }

    @Override
    public void trackMyCouponClicked() {
        // Logs the named event with the shared parameter map from JLRApplication.getMap_Umeng().
        MobclickAgent.onEventObject(Toolkit.getContext(), "Android_PersonalCenter_Coupon", JLRApplication.getMap_Umeng());
    }

    @Override
    public void trackScoreClicked(String salt) {
        // Stores the caller's value under the preference key "point" before logging the points
        // event.
        SPUtils.put(Toolkit.getContext(), "point", salt);
        MobclickAgent.onEventObject(Toolkit.getContext(), "Android_PersonalCenter_Points", JLRApplication.getMap_Umeng());
    }

    @Override
    public String getPageTitle() {
        return "个人中心";
    }

    @Override
    public boolean shouldReactClick(MedalActionItem item) {
        // A medal reacts only when earned (flag "1") and its label lacks 女士; getLabel() must not
        // be null, since contains is called on it.
        return TextUtils.equals("1", item.getFlag()) && !item.getLabel().contains("女士");
    }

    @Override
    public String getMedalDetailUrl(MedalActionItem item) {
        // The %s slots take, in order, the base address, the current user id, and the medal and
        // club ids stored by generateMedalItems.
        return String.format("%ssocial-community/privilege-view?userId=%s&medalId=%s&clubId=%s", "http://brand-app.example/#/", AppUtils.getUserId(), item.getId(), item.getClubId());
    }
}
