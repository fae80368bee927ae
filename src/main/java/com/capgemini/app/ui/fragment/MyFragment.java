/*
 * Renders the personal center screen as the view side of an MVP contract: it only draws data and
 * opens other screens, while taps on cells, the avatar and edit mark, pull-to-refresh, share board
 * picks, permission results and dialog confirms are handed to the injected presenter. initView
 * sets up the refresh layout and the share board, then asks the presenter to load the page. The
 * contract's show and setup methods then fill the title, profile, style and the three grids, and
 * its open methods launch other screens. Loading state is shown through the refresh layout's
 * header animation, and the page is reloaded when it resumes after a pause.
 */
package com.capgemini.app.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.obnoro.dependency_inject.component.DaggerPersonalCenterComponent;
import cn.com.obnoro.mvp_base.BaseMvpFragment;
import cn.com.obnoro.personal_center.ActionItem;
import cn.com.obnoro.personal_center.EasyGrid;
import cn.com.obnoro.personal_center.MedalActionItem;
import cn.com.obnoro.personal_center.PersonalCenterContract;
import cn.com.obnoro.personal_center.PersonalPageStyle;
import cn.com.obnoro.personal_center.Profile;
import cn.com.obnoro.personal_center.WeChatShareSetting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.capgemini.app.ui.activity.BindCarActivity;
import com.capgemini.app.ui.activity.EditMyInfoActivity;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.ui.activity.MemberScoreActivity;
import com.capgemini.app.ui.activity.MyCarListActivity;
import com.capgemini.app.ui.activity.MyCouponActivity;
import com.capgemini.app.ui.activity.MyIntegralActivity;
import com.capgemini.app.ui.activity.MyPayActivity;
import com.capgemini.app.ui.activity.MyPayHistoryActivity;
import com.capgemini.app.ui.activity.MysettingActivity;
import com.capgemini.app.ui.activity.NewWebViewActivity;
import com.capgemini.app.ui.activity.OtherCenterActivity;
import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.coder.zzq.toolkit.Utils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.widgets.CustomShareListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 个人中心页面
 */
public class MyFragment extends BaseMvpFragment<PersonalCenterContract.Presenter> implements PersonalCenterContract.View {

	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.iv_home_head)
	CircleImageView ivHomeHead;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_sign)
	TextView tvSign;
	@BindView(R.id.iv_social_v)
	ImageView ivSocial_v;
	@BindView(R.id.iv_lev)
	ImageView ivLevel;
	@BindView(R.id.action_top_layout)
	EasyGrid mTopActionItemGrid;
	@BindView(R.id.cube)
	EasyGrid mMedalGrid;
	@BindView(R.id.rl_head)
	RelativeLayout mRlHead;
	@BindView(R.id.rl_edit)
	RelativeLayout mRlEdit;
	@BindView(R.id.rl_cube)
	RelativeLayout mRlCube;
	@BindView(R.id.tv_edit)
	TextView tvEdit;
	@BindView(R.id.action_grid_layout)
	EasyGrid mBottomActionItemsGrid;
	@BindView(R.id.rl_headTitle2)
	RelativeLayout mRlHeadTitle;
	@BindView(R.id.ll_root)
	LinearLayout mLlRoot;
	@BindView(R.id.rl_title)
	RelativeLayout mRltitle;

	@BindView(R.id.srlActivityDetail)
	public SmartRefreshLayout srlActivityDetail;


	/**
	 * Share board built once in initView and reopened by openSharePage; it only lets the user pick
	 * a target, and the actual share goes through a separate ShareAction in shareToWeChat.
	 */
	private ShareAction mShareAction;
	/**
	 * Result callback attached to every share started by shareToWeChat.
	 */
	private UMShareListener mShareListener;
	/**
	 * Set in onPause and read in onResume to tell a return to the page from its first showing.
	 */
	boolean reStart = false;

	@Override
	protected void injectDependencies() {
		// Supplies the presenter that every getPresenter() call in this class relies on, so it has
		// to run before initView or any contract callback.
		DaggerPersonalCenterComponent.create().injectFor(this);
	}

	@Override
	protected int provideLayoutRes() {
		return R.layout.fragment_my;
	}

	@Override
	protected void initView() {

		// The cast requires the hosting activity to be HomePageActivity; any other host throws
		// ClassCastException here.
		mShareListener = new CustomShareListener((HomePageActivity) getActivity());
		// The board offers the two chat share targets plus a custom copy-link button; every pick,
		// including the custom button, goes to the presenter instead of sharing directly.
		mShareAction = new ShareAction(getActivity())
				.setDisplayList(
						SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
				.addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
				.setShareboardclickCallback((snsPlatform, share_media) -> {
					getPresenter().onShareItemClicked(snsPlatform, share_media);
				});
		srlActivityDetail.setRefreshHeader(new ClassicsHeader(getActivity()));
		srlActivityDetail.setRefreshFooter(new ClassicsFooter(getActivity()));
		// Only pull-down refresh is enabled; a pull calls presenter.refresh(), and the spinner
		// stays until hideLoadingIndicator calls finishRefresh.
		srlActivityDetail.setEnableLoadMore(false);
		srlActivityDetail.setEnableRefresh(true);
		srlActivityDetail.setOnRefreshListener(refreshLayout-> getPresenter().refresh());
		// First load of the page; later reloads come from pull-to-refresh and from onResume.
		getPresenter().doOnPageLoad();
	}

	@Override
	public void showLoadingIndicator(String text) {
		// The text argument is ignored; the refresh header's automatic animation serves as the
		// loading indicator.
		srlActivityDetail.autoRefresh();
	}

	@Override
	public void hideLoadingIndicator() {
		srlActivityDetail.finishRefresh();
	}

	/**
	 * ButterKnife routes clicks from both views here, and the id switch picks the matching
	 * presenter call.
	 */
	@OnClick({R.id.rl_edit, R.id.iv_home_head})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_home_head:
				getPresenter().onPersonProfileImgClicked();
				break;
			case R.id.rl_edit:
				getPresenter().onEditClicked();
				break;
		}
	}

	/**
	 * Shared by openMsgCenter and openMyCollectionPage; the target page reads the address from the
	 * "url" extra.
	 */
	private void startWebView(String url) {
		Intent intent = new Intent(getActivity(), WebViewShowActivity.class);
		intent.putExtra("url", url);
		AnimationUtil.openActivity(getActivity(), intent);
	}

	/**
	 * 设置用户中心标题
	 *
	 * @param pageTitle 标题
	 */
	@Override
	public void setPageTitle(String pageTitle) {
		title.setText(pageTitle);
	}

	/**
	 * 页面顶部内容item 的展示
	 *
	 * @param list 数据
	 */
	@Override
	public void showTopActionItems(List<ActionItem> list) {

		// Using the list size as the column count puts every top item in a single row, e.g. three
		// items give three equal columns.
		mTopActionItemGrid.setAdapter(list, new EasyGrid.Adapter<ActionItem>() {
			@Override
			public int columnCount() {
				return list.size();
			}

			@Override
			public int cellLayout() {
				return R.layout.personal_center_top_action_layout;
			}

			@Override
			public void initCellView(View cellView, ActionItem item) {
				((ImageView) cellView.findViewById(R.id.action_item_icon)).setImageResource(item.getActionIconResource());
				((TextView) cellView.findViewById(R.id.action_item_label)).setText(item.getActionName());
				((TextView) cellView.findViewById(R.id.action_item_right_label)).setText(item.getRightLabel());
				cellView.setBackgroundResource(item.getCellBg());
			}

			@Override
			public EasyGrid.CellClickListener<ActionItem> cellClickListener() {
				// Row, column and index are dropped; the presenter decides what to do from the
				// item alone.
				return (row, column, index, item) ->
					getPresenter().onTopActionItemClicked(item);
			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
		// The flag marks that the page has been left, so the next onResume reloads data that may
		// have changed on another screen.
		reStart = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// On the first resume the flag is still false, so no reload happens there; initView has
		// already requested the first load.
		if (reStart) {
			//页面重载
			getPresenter().doOnPageLoad();
		}
	}

	/**
	 * 我的优惠卷页面
	 */
	@Override
	public void openMyCouponPage() {
		AnimationUtil.openActivity(getActivity(), MyCouponActivity.class);
	}

	/**
	 * 荣誉积分页面
	 *
	 * @param point         荣誉积分数值
	 * @param pointMallUrl  点击积分后跳转积分商城地址
	 */
	@Override
	public void openMyScorePage(String point, String pointMallUrl) {
		// The target screen reads the point value and the mall address under the "point" and
		// "pointMallURL" keys.
		Intent scoreIntent = new Intent(getActivity(), MyIntegralActivity.class);
		scoreIntent.putExtra("point", point);
		scoreIntent.putExtra("pointMallURL", pointMallUrl);
		AnimationUtil.openActivity(getActivity(), scoreIntent);
	}

	/**
	 * 开通会员页面
	 */
	@Override
	public void openMemberPage() {
		AnimationUtil.openActivity(getActivity(), MemberScoreActivity.class);
	}

	/**
	 * 个人资料编辑
	 */
	@Override
	public void openPersonalInfoEditPage() {
		AnimationUtil.openActivity(getActivity(), EditMyInfoActivity.class);
	}

	/**
	 * 我的勋章item
	 *
	 * @param medalList 勋章对象
	 */
	@Override
	public void showMedals(final List<MedalActionItem> medalList) {
		// Six columns give a grid of medal icons six per row, each icon loaded from its address.
		mMedalGrid.setAdapter(medalList, new EasyGrid.Adapter<MedalActionItem>() {
			@Override
			public int cellLayout() {
				return R.layout.item_cube_my;
			}

			@Override
			public void initCellView(View cellView, MedalActionItem item) {
				ImageView actionItemIcon = cellView.findViewById(R.id.action_item_icon);
				// Binding the load to the fragment lets Glide pause or cancel it with the
				// fragment's lifecycle.
				Glide.with(MyFragment.this).load(item.getIcon()).into(actionItemIcon);
				((TextView) cellView.findViewById(R.id.action_item_label)).setText(item.getLabel());
			}

			@Override
			public EasyGrid.CellClickListener<MedalActionItem> cellClickListener() {
				return (row, column, index, item) -> getPresenter().medalItemClicked(item);
			}

			@Override
			public int columnCount() {
				return 6;
			}
		});
	}

	/**
	 * 页面布局
	 */
	@Override
	public void setupPageStyle(PersonalPageStyle style) {

		// Each style getter returns a resource id, so one layout can be reskinned by swapping a
		// PersonalPageStyle; the title background is also given as a resource, even though its
		// getter is named as a color.
		mRlEdit.setBackgroundResource(style.getEditMarkBg());
		mRlHead.setBackgroundResource(style.getHeadBg());
		mRlCube.setBackgroundResource(style.getMedalLineBg());//勋章布局背景图
		mBottomActionItemsGrid.setBackgroundResource(style.getBodyBg());//身体
		mRltitle.setBackgroundResource(style.getTitleBgColor());//标题栏背景颜色

		// getEditMarkTextColor is a color resource id that is resolved to a color value before it
		// is set.
		tvEdit.setTextColor(getActivity().getColor(style.getEditMarkTextColor()));

		// Tints the edit label's compound drawables to match the style instead of keeping the
		// drawable's own color.
		TextViewCompat.setCompoundDrawableTintList(tvEdit, ColorStateList.valueOf(getContext().getColor(style.getEditTint())));

	}


	/**
	 * 个人信息展示
	 *
	 * @param profile 个人信息
	 */
	@Override
	public void showProfile(Profile profile) {

		tvName.setText(profile.getNickName());
		tvSign.setText(profile.getSign());
		// The default avatar shows while the image loads and also replaces it when the address
		// fails or is null.
		Glide.with(this).load(profile.getAvatarUrl()).apply(new RequestOptions().placeholder(R.mipmap.avatar).error(R.mipmap.avatar)).into(ivHomeHead);

		// GONE rather than INVISIBLE, so the badge takes no space when hidden.
		ivSocial_v.setVisibility(profile.isShowVTag() ? View.VISIBLE : View.GONE);


		// The level icon is loaded into a custom target because it is placed as the name's end
		// drawable, not into an ImageView.
		if (!TextUtils.isEmpty(profile.getLevelIcon())) {
			// 等级图标显示在昵称右侧
			Glide.with(this).asDrawable().
					load(profile.getLevelIcon()).
					into(new CustomTarget<Drawable>() {
						@Override
						public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
							tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null);
							// Gap of 10 pixels between the nickname and the level icon.
							tvName.setCompoundDrawablePadding(10);
						}

						@Override
						public void onLoadCleared(@Nullable Drawable placeholder) {

						}
					});
		}

		// The same level icon is also loaded into its own ImageView, with the request tied to the
		// activity rather than the fragment.
		Glide.with(getActivity())
				.load(profile.getLevelIcon())
				.into(ivLevel); //用信息中用户的level_icon生成图标

	}

	/**
	 * 点击勋章后跳转页面
	 * @param targetUrl 页面地址
	 * @param pageTitle 页面标题
	 */
	@Override
	public void openMedalDetailsPage(String targetUrl,String pageTitle) {
		Intent medalIntent = new Intent(getActivity(), NewWebViewActivity.class);
		// NewWebViewActivity reads the "url" and "title" extras, so the medal page gets its own
		// title.
		medalIntent.putExtra("url", targetUrl);
		medalIntent.putExtra("title", pageTitle);
		AnimationUtil.openActivity(getActivity(), medalIntent);
	}

	/**
	 * 下半部分item内容
	 * @param bottomActionItems 数据
	 */
	@Override
	public void showBottomActionItems(List<ActionItem> bottomActionItems) {
		// One column makes the bottom grid a vertical list, one action per row.
		mBottomActionItemsGrid.setAdapter(bottomActionItems, new EasyGrid.Adapter<ActionItem>() {
			@Override
			public int cellLayout() {
				return R.layout.personal_center_action_item;
			}

			@Override
			public void initCellView(View cellView, ActionItem item) {
				TextView actionNameTextView = cellView.findViewById(R.id.action_item_label);
				actionNameTextView.setText(item.getActionName()); //标题
				// The icon sits at the start of the label, which lets the tint below recolor it.
				actionNameTextView.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawableFromRes(item.getActionIconResource()), null, null, null);  //icon
				actionNameTextView.setTextColor(item.getActionNameColor());   //字体颜色

				TextViewCompat.setCompoundDrawableTintList(actionNameTextView, ColorStateList.valueOf(item.getActionIconTint()));  //icon的颜色

				TextView redDot = cellView.findViewById(R.id.red_dot_num);
				// The badge text is shown only for flagged items; GONE removes it from the row
				// otherwise.
				if (item.isWithRedDot()) {
					redDot.setVisibility(View.VISIBLE);   //展示数量
					redDot.setText(item.getDotLabel());
				} else {
					redDot.setVisibility(View.GONE);
				}

				((TextView) cellView.findViewById(R.id.action_item_right_label)).setText(item.getRightLabel());//右侧汉字
				cellView.findViewById(R.id.bottom_separate_line).setBackgroundColor(item.getDivideLineColor());//分割线颜色

				// Only the arrow on the right is tinted here; its image comes from the cell
				// layout.
				ImageViewCompat.setImageTintList(cellView.findViewById(R.id.action_item_next_icon), ColorStateList.valueOf(item.getNextIconTint()));  //icon 图  right 值
			}

			@Override
			public EasyGrid.CellClickListener<ActionItem> cellClickListener() {
				return (row, column, index, item) -> {
					getPresenter().onActionItemClicked(item);
				};
			}

			@Override
			public int columnCount() {
				return 1;
			}
		});

	}

	/**
	 * 绑定车辆
	 */
	@Override
	public void showBindCarTip(String ttile) {
		// The dialog has no message; the title carries the prompt.
		new CommomDialog(getActivity(), R.style.dialog, ttile, null, new CommomDialog.OnCloseListener() {
			@Override
			public void onClick(Dialog dialog, boolean confirm) {
				// Only the confirm button goes on to the bind-car flow; cancel just closes the
				// dialog.
				if (confirm) {
					getPresenter().onBindCarClicked();
				}
				// Dismissed on both buttons, so the dialog never stays open after a choice.
				dialog.dismiss();
			}
		}).setPositiveButton("绑定车辆").setNegativeButton("取消").show();
	}

	/**
	 * 我的车辆
	 */
	@Override
	public void openMyCarPage() {
		AnimationUtil.openActivity(getActivity(), MyCarListActivity.class);
	}

	/**
	 * 我的主页
	 */
	@Override
	public void openMyMainPage(String focusedUserId) {
		Intent intent = new Intent(getActivity(), OtherCenterActivity.class);
		// OtherCenterActivity reads which user's page to show from the "focusedUserId" extra.
		intent.putExtra("focusedUserId", focusedUserId);
		AnimationUtil.openActivity(getActivity(), intent);
	}

	/**
	 * 个人信息
	 */
	@Override
	public void openPersonalInfoPage() {
		AnimationUtil.openActivity(getActivity(), EditMyInfoActivity.class);
	}

	/**
	 * 设置
	 */
	@Override
	public void openMySettingPage() {
		AnimationUtil.openActivity(getActivity(), MysettingActivity.class);
	}

	/**
	 * 消息中心
	 */
	@Override
	public void openMsgCenter(String url) {
		startWebView(url);
	}

	/**
	 * 缴费中心页面
	 * @param hasNew 是否有新内容
	 */
	@Override
	public void openPayCenterPage(String hasNew) {
		// hasNew is passed as a String extra under "hasNew".
		startActivity(new Intent(getActivity(), MyPayActivity.class).putExtra("hasNew",hasNew));
	}


	/**
	 * 绑定车辆
	 */
	@Override
	public void openBindCarPage() {
		AnimationUtil.openActivity(getActivity(), BindCarActivity.class);
	}

	/**
	 * 保养历史记录，先判断车辆是否绑定
	 * @param hasNew 是否有新内容
	 */
	@Override
	public void openMaintenanceHistoryPage(String hasNew) {
		// The history page opens only when AppUtils.isBindCar returns true; otherwise this method
		// does nothing further.
		if(AppUtils.isBindCar(getActivity()))
			startActivity(new Intent(getActivity(), MyPayHistoryActivity.class).putExtra("hasNew",hasNew));
	}

	/**
	 * 打开位置服务
	 */
	@Override
	public void onLocationServiceDisabled() {
		SmartToast.emotion().info("请手动打开GPS定位，获取精准定位！");
	}

	/**
	 * 获取位置权限
	 */
	@Override
	public void requestLocationPermission() {
		// The location group is requested as a whole, and the outcome goes to the presenter as a
		// single boolean.
		XXPermissions.with(getActivity())
				.permission(Permission.Group.LOCATION)
				.request(new OnPermission() {
					@Override
					public void hasPermission(List<String> granted, boolean isAll) {
						// true is sent whenever this callback fires; the granted list and isAll
						// are not passed on.
						getPresenter().locationPermissionAccepted(true);
					}

					@Override
					public void noPermission(List<String> denied, boolean quick) {
						// false is sent on denial; the denied list and the quick flag are not
						// passed on.
						getPresenter().locationPermissionAccepted(false);
					}
				});
	}

	/**
	 * 我的收藏
	 */
	@Override
	public void openMyCollectionPage(String url) {
		startWebView(url);  //个人收藏链接
	}

	/**
	 * 权限设置
	 */
	@Override
	public void openPermissionSettingPage() {
		AppUtils.showDialog(getActivity());//权限管理
	}

	@Override
	public void openSharePage() {
		mShareAction.open();
	}

	@Override
	public void showCopyText(String link) {
		SmartToast.success("复制文本按钮");
	}

	@Override
	public void showCopyLink() {
		SmartToast.success("复制链接按钮");
	}

	@Override
	public void shareToWeChat(WeChatShareSetting shareSetting) {
		// A web link card built from the settings, with title, description and thumbnail, is
		// shared straight to the platform named in the settings, and the result goes to
		// mShareListener.
		UMWeb web = new UMWeb(shareSetting.getUrl());
		web.setTitle(shareSetting.getTitle());
		web.setDescription(shareSetting.getDescription());
		web.setThumb(new UMImage(getActivity(), shareSetting.getThumb()));

		new ShareAction(getActivity())
				.withMedia(web)
				.setPlatform(shareSetting.getShareMedia())
				.setCallback(mShareListener)
				.share();
	}

	@Override
	public void showWeChatNotInstalledTip() {
		SmartToast.error("系统检测到您未安装微信");
	}
}
