/*
 * Runs one chat screen: it shows a conversation through the UI kit's ChatLayout, adds a
 * repair-order header under the title bar, and offers video, gallery and camera actions in the
 * "more" input panel. ChatPresenter reports results back through the ChatView methods at the end
 * of the class, and the order header is refreshed from a shared RequestBean every 30 seconds by a
 * Handler loop. An IM SDK message listener watches incoming custom messages and calls setUnEdit
 * when the current conversation receives a type 4 message, which locks input and the member list.
 * onDestroy stops the polling, unregisters the listener and exits the chat.
 */
package com.tencent.qcloud.tim.demo.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ImCustomeMessageBean;
import com.capgemini.app.bean.ImWorkshopBean;
import com.capgemini.app.presenter.ChatPresenter;
import com.capgemini.app.ui.activity.ImPersonListActivity;
import com.capgemini.app.ui.activity.NewWebViewActivity;
import com.capgemini.app.ui.activity.WorkshopActivity;
import com.capgemini.app.ui.fragment.CommonMsgFragment;
import com.capgemini.app.util.ActivityCollector;
import com.capgemini.app.view.ChatView;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.demo.custom.CustomInputMoreFragment;
import com.tencent.qcloud.tim.demo.custom.CustomMessageDraw;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 聊天界面Fragment
 */
public class ChatFragment extends BaseFragment implements ChatView {

    private View mBaseView;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    CustomInputMoreFragment customInputMoreFragment;

    /**
     * Registered with the global TIMManager in addMessageListener and kept here so onDestroy can
     * unregister exactly the same instance.
     */
    TIMMessageListener msgListener;
    TextView tv_name;
    TextView tv_state;
    TextView tv_time;
    TextView tv_detail;
    FrameLayout fl_common_msg;
    /**
     * Polling interval in milliseconds: 30 * 1000 = 30000, so the order header is refetched every
     * 30 seconds.
     */
    final int TIME_GET = 30 * 1000;
    /**
     * Shared by getStateFromOrderId and the handler loop: its params are filled once, and every
     * later poll resends that same bean.
     */
    RequestBean requestBean;
    ChatPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return null;
        }
        mBaseView = inflater.inflate(R.layout.im_chat_fragment, container, false);
        requestBean = new RequestBean();
        presenter = new ChatPresenter(this);
        // Registers the presenter to receive this fragment's lifecycle events.
        getLifecycle().addObserver(presenter);

        initView();
        return mBaseView;
    }

    private void initView() {
        // The host activity's intent supplies these values; "isEdit" defaults to true, so the chat
        // stays editable unless the caller passes false explicitly.
        boolean isEdit = getActivity().getIntent().getBooleanExtra("isEdit", true);
        String vin = getActivity().getIntent().getStringExtra("vin");
        String roomId = getActivity().getIntent().getStringExtra("roomId");
        String orderId = getActivity().getIntent().getStringExtra("orderId");
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mChatLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPersonList(roomId);
            }
        });
        // Callbacks for taps on custom message cards; each one builds a request or intent from the
        // params that CustomMessageDraw hands over.
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw(this, new CustomMessageDraw.OnChatMessageListener() {
            @Override
            public void clickCard(Map<String, String> params) {
                RequestBean requestBean = new RequestBean();
                requestBean.addParams("appType", "APP01");
                // The card's "userId" is sent as the saId, and the current user is the collecting
                // customer; the result comes back through collectBusinessCardResult or
                // collectBusinessCardResultFail.
                requestBean.addParams("saId", params.get("userId"));
                requestBean.addParams("customerId", AppUtils.getUserId());
                presenter.collectBusinessCard(requestBean, true);
            }

            @Override
            public void clickEvhc(Map<String, String> params) {
                Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                String visitUrl = params.get("visitUrl");
                // Example: vin V1 yields "vin=V1&appType=APP01", and the final url is visitUrl +
                // "?" + that string, with token and userId appended only when the host check
                // passes.
                String param = "vin=" + params.get("vin") + "&appType=APP01";
                // The sign-in token and user id go only to the app's own report pages, not to any
                // other host that a chat message names.
                String host = visitUrl == null ? null : Uri.parse(visitUrl).getHost();
                if ("h5.app.example".equals(host) || "app.example".equals(host)) {
                    param += "&token=" + JLRApplication.getToken() + "&userId=" + AppUtils.getUserId();
                }
                intent.putExtra("url", visitUrl + "?" + param);
                intent.putExtra("title", "车辆入厂检测报告");
                AnimationUtil.openActivity(getActivity(), intent);
            }

            @Override
            public void clickIncrement(Map<String, Object> params, MessageInfo info) {
                Log.e("======", "onDraw >> TYPE_addName:" + params);
                RequestBean requestBean = new RequestBean();
                // The confirmation outcome is delivered to confirmIncrementResult or
                // confirmIncrementResultFail.
                requestBean.addParams("incrementId", params.get("incrementId"));
                requestBean.addParams("customerId", AppUtils.getUserId());
                presenter.confirmRepairOrder(requestBean, false);
            }
        }));
        initMore();
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setRightIcon(R.mipmap.im_icon_topmember);
        // Switching the title bar to wrap_content and a vertical orientation lets the order-detail
        // view added below stack under the default title row instead of being squeezed beside it.
        ViewGroup.LayoutParams layoutParams = mTitleBar.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTitleBar.setLayoutParams(layoutParams);
        mTitleBar.setOrientation(LinearLayout.VERTICAL);
        // Inflated without a parent; it gets its layout only when addView attaches it to the title
        // bar.
        View detailView = LayoutInflater.from(getActivity()).inflate(R.layout.include_fixing_info, null);
        tv_name = detailView.findViewById(R.id.tv_name);
        tv_state = detailView.findViewById(R.id.tv_state);
        tv_time = detailView.findViewById(R.id.tv_time);
        tv_detail = detailView.findViewById(R.id.tv_detail);
        // Opens the workshop screen for the same vin the chat was started with.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationUtil.openActivity(getActivity(), new Intent(getActivity(), WorkshopActivity.class).putExtra("vin", vin));
            }
        });
        mTitleBar.addView(detailView);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        if (mChatInfo.getType() == TIMConversationType.C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        mChatLayout.getMessageLayout().setAvatarRadius(90);
        mChatLayout.getMessageLayout().setRightChatContentFontColor(getResources().getColor(R.color.white));
        mChatLayout.getMessageLayout().setLeftChatContentFontColor(getResources().getColor(R.color.black));
        //设置消息界面点击或长按事件监听
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The adapter position is lowered by one before it is passed to the kit's pop
                // menu.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });

        // Fetches the order state once right away and starts the 30-second refresh loop.
        getStateFromOrderId(orderId, false);
        CommonMsgFragment commonMsgFragment = new CommonMsgFragment();
        // A null selection only hides the panel; non-null text is sent as an ordinary text
        // message.
        commonMsgFragment.setCommonMsgSelectCallback(new CommonMsgFragment.CommonMsgSelectCallback() {
            @Override
            public void select(String msg) {
                fl_common_msg.setVisibility(View.GONE);
                if (msg != null) {
                    MessageInfo info = MessageInfoUtil.buildTextMessage(msg);
                    mChatLayout.sendMessage(info, false);
                }
            }
        });
        // Looked up before the transaction below, and the select callback only fires on a user tap
        // after the child fragment is shown, so the field is set by the time it is used.
        fl_common_msg = mBaseView.findViewById(R.id.fl_common_msg);
        // commitAllowingStateLoss does not throw if the fragment's state is already saved; in that
        // case the panel swap may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_common_msg, commonMsgFragment).commitAllowingStateLoss();
        addMessageListener();
        // For a read-only session the input and member list are locked at startup, the same as
        // when an end-of-service message arrives.
        if (!isEdit) {
            setUnEdit();
        }
        // The conversation id is used as the group id for the member query.
        TIMGroupManager.getInstance().getGroupMembers("" + mChatLayout.getChatManager().getCurrentChatInfo().getId(), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                // Collects each member's user id so their profiles can be requested in a single
                // getUsersProfile call.
                List<String> ids = new ArrayList<>();
                for (TIMGroupMemberInfo info : timGroupMemberInfos) {
                    ids.add(info.getUser());
                }
                TIMFriendshipManager.getInstance().getUsersProfile(ids, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {

                    }
                });
            }
        });
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {

            }
        });
        // After every message the SDK reports as sent, the room id and sender are passed to
        // presenter.pushImUserJpushMsg; failed sends do not reach this callback.
        mChatLayout.getChatManager().setSendMessageCallback(new ChatManagerKit.SendMessageCallback() {
            @Override
            public void onSuccess(TIMMessage message) {
                RequestBean param = new RequestBean();
                param.addParams("appType", "APP01");
                param.addParams("roomId", roomId);
                param.addParams("fromCustomerId", AppUtils.getUserId());
                presenter.pushImUserJpushMsg(param, false);
            }
        });
    }

    /**
     * Locks the session: disables text input and the member-list button, and shows the grey icon
     * as the disabled state.
     */
    private void setUnEdit() {
        mChatLayout.getInputLayout().setAble(false);
        mTitleBar.getRightGroup().setEnabled(false);
        mTitleBar.setRightIcon(R.mipmap.im_icon_topmember_grey);
        // If the member list opened from this chat is on top when the session locks, it is closed
        // so the user returns to the locked chat.
        if (ActivityCollector.getTopActivity() instanceof ImPersonListActivity) {
            ActivityCollector.getTopActivity().finish();
        }

    }

    /**
     * Uses the global TIMManager listener, so it receives messages from every conversation; the
     * peer check below limits the lock to this one.
     */
    public void addMessageListener() {
        // 注册消息监听
        msgListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                try {
                    if (list != null && list.size() > 0) {
                        for (TIMMessage timMessage : list) {
                            // Conversion is needed only to read the message type; the original
                            // TIMMessage is still used for the peer check.
                            MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(timMessage, true);
                            Log.e("==========", "监听数据：类型" + info.getMsgType());
                            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                                // Custom messages carry their JSON payload in the first element;
                                // it is decoded as UTF-8 text by the platform default charset and
                                // then parsed with Gson.
                                TIMCustomElem element = (TIMCustomElem) info.getTIMMessage().getElement(0);
                                String data = new String(element.getData());
                                Log.e("==========", "监听数据：" + data);
                                ImCustomeMessageBean bean = new Gson().fromJson(data, ImCustomeMessageBean.class);
                                // 4: 服务结束消息
                                if (4 == bean.getType() && mChatInfo.getId().equals(timMessage.getConversation().getPeer())) {
                                    // Returns as soon as the lock is applied; any later messages
                                    // in the same batch are not examined.
                                    setUnEdit();
                                    return false;
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                }
                return false;
            }
        };
        // Stays registered beyond this fragment's views until onDestroy removes it.
        TIMManager.getInstance().addMessageListener(msgListener);
    }

    /**
     * Builds the "more" panel; the video, picture and camera entries go into the actions list, and
     * each asks for permissions before it launches a picker.
     */
    private void initMore() {
        customInputMoreFragment = new CustomInputMoreFragment();
        // setChatLayout binds the custom panel to this chat so it can send through it, and the
        // returned fragment replaces the kit's default panel.
        mChatLayout.getInputLayout().replaceMoreInput(customInputMoreFragment.setChatLayout(mChatLayout));
        List<InputMoreActionUnit> actions = new ArrayList<>();
        InputMoreActionUnit action = initMenu(R.mipmap.im_icon_video, R.string.action_video, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XXPermissions.with(getActivity())
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // isAll is true only when every requested permission was granted;
                                // a partial grant only logs.
                                if (isAll) {
                                    getVideo();
                                } else {
                                    Log.e("xxx", "获取权限成功，部分权限未正常授予");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // quick true sends the user to the dialog from
                                // AppUtils.showDialog; otherwise the denial is only logged.
                                if (quick) {
                                    AppUtils.showDialog(getActivity());
                                } else {
                                    Log.e("xxx", "获取权限失败");
                                }
                            }
                        });
            }
        });
        actions.add(action);
        action = initMenu(R.mipmap.im_icon_picinput, R.string.pic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XXPermissions.with(getActivity())
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    sendPic();
                                } else {
                                    Log.e("xxx", "获取权限成功，部分权限未正常授予");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                if (quick) {
                                    AppUtils.showDialog(getActivity());
                                } else {
                                    Log.e("xxx", "获取权限失败");
                                }
                            }
                        });
            }
        });
        actions.add(action);
        action = initMenu(R.mipmap.im_icon_shot, R.string.photo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera entry needs both the camera and storage permissions before
                // sendPicFromCapture runs.
                XXPermissions.with(getActivity())
                        .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    sendPicFromCapture();
                                } else {
                                    Log.e("xxx", "获取权限成功，部分权限未正常授予");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                if (quick) {
                                    AppUtils.showDialog(getActivity());
                                } else {
                                    Log.e("xxx", "获取权限失败");
                                }
                            }
                        });
            }
        });
        actions.add(action);
        action = initMenu(R.mipmap.im_icon_shot, R.string.action_business_card, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBusinessCard();
            }
        });
        action = initMenu(R.mipmap.im_icon_shot, R.string.action_common_msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fl_common_msg.setVisibility(View.VISIBLE);
            }
        });

        action = initMenu(R.mipmap.im_icon_shot, R.string.action_common_msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("incrementName", "vin号");
                map.put("manHourFee", "40.0");
                map.put("accessoryFee", "60.0");
                map.put("totalAmount", "100.0");
                // Type 7 carries an increment with its fees; in this map manHourFee 40.0 plus
                // accessoryFee 60.0 gives the totalAmount 100.0.
                ImCustomeMessageBean bean = new ImCustomeMessageBean(7, map);
                String data = new Gson().toJson(bean);
                MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                mChatLayout.sendMessage(info, false);

            }
        });
        action = initMenu(R.mipmap.im_icon_shot, R.string.action_common_msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("tipText", "————本次服务已结束————");
                // Type 4 is the end-of-service type that the message listener checks; a receiver
                // in the same conversation locks its input when it arrives.
                ImCustomeMessageBean bean = new ImCustomeMessageBean(4, map);
                String data = new Gson().toJson(bean);
                MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                mChatLayout.sendMessage(info, false);

            }
        });
        // Only the units added to the actions list appear in the panel.
        customInputMoreFragment.setActions(actions);
    }

    /**
     * Bundles an icon, a title resource and a click handler into one panel entry.
     */
    private InputMoreActionUnit initMenu(int iconId, int nameId, View.OnClickListener listener) {
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(iconId);
        action.setTitleId(nameId);
        action.setOnClickListener(listener);
        return action;
    }

    /**
     * Lets the user pick a video and rejects files over 20 MB; it compresses files not yet
     * compressed and sends the result as a file message.
     */
    private void getVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The callback is set just before the launch, so the result of request 1011 reaches this
        // handler and not an earlier one.
        customInputMoreFragment.setCallback(new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                Uri uri = (Uri) data;
                // The content Uri is turned into a file path so the size can be checked and the
                // compressor can read the file.
                String path = FileUtil.getPathFromUri(uri);
                File file = new File(path);
                Log.e("onActivityResult", "=====file.length:" + file.length());
                // The limit is 1024 * 1024 * 20 = 20,971,520 bytes; anything larger is refused
                // with a toast.
                if (file.length() > 1024 * 1024 * 20) {
                    ToastUtil.toastLongMessage("您选择的视频文件过大");
                    return;
                }
                // String.replace changes every dot, so "clip.mp4" becomes "clip_new.mp4"; a file
                // already named this way was compressed before and is sent as it is.
                if (!path.endsWith("_new.mp4")) {
                    String desFilePath = path.replace(".", "_new.");
                    compressVideo(path, desFilePath);
                } else {
                    sendVideo(path);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        customInputMoreFragment.startActivityForResult(intent, 1011);
    }

    /**
     * Compresses at high quality on the library's schedule; the progress dialog stays up from
     * onStart until success or failure.
     */
    private void compressVideo(String srcPath, String desFilePath) {
        VideoCompress.compressVideoHigh(srcPath, desFilePath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess() {
                sendVideo(desFilePath);
                disimissProgress();
            }

            @Override
            public void onFail() {
                // When compression fails, the original uncompressed file is sent so the message is
                // still delivered.
                sendVideo(srcPath);
                disimissProgress();
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    /**
     * Sends the given path as a file message and hides the soft keyboard afterwards.
     */
    private void sendVideo(String path) {
        MessageInfo info = MessageInfoUtil.buildFileMessage(path);
        mChatLayout.sendMessage(info, false);
        mChatLayout.getInputLayout().hideSoftInput();
    }


    /**
     * Opens the gallery picker; the chosen content Uri is passed straight to buildImageMessage
     * with no size check.
     */
    private void sendPic() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        customInputMoreFragment.setCallback(new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                Uri uri = (Uri) data;
                MessageInfo info = MessageInfoUtil.buildImageMessage(uri, true);
                mChatLayout.sendMessage(info, false);
                mChatLayout.getInputLayout().hideSoftInput();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        customInputMoreFragment.startActivityForResult(intent, 1012);
    }

    /**
     * Has the camera app write a full-size photo to a file, then sends that file as an image
     * message.
     */
    private void sendPicFromCapture() {
        // The name carries a timestamp to the second, so two photos taken within the same second
        // would share one path.
        String path = TUIKitConstants.MEDIA_DIR + File.separator + "picture_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        final File file = new File(path);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the image to that file instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        customInputMoreFragment.setCallback(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The local file Uri is sent, not the content Uri, because the camera has already
                // written the photo to that path.
                MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(file), true);
                mChatLayout.sendMessage(info, false);
                mChatLayout.getInputLayout().hideSoftInput();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        // Request code 161 routes the camera result to the callback set just above.
        customInputMoreFragment.startActivityForResult(intent, 161);
    }

    /**
     * Builds a type 1 custom message, the card type whose tap is handled by clickCard, and sends
     * it with the fields stored in the map.
     */
    private void sendBusinessCard() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", "用户姓名");
        map.put("orderDealerName", "名片标题");
        map.put("pic", "http://www.baidu.com");
        map.put("userId", "1");
        ImCustomeMessageBean bean = new ImCustomeMessageBean(1, map);
        String data = new Gson().toJson(bean);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        mChatLayout.sendMessage(info, false);

    }

    /**
     * Opens the member list for the room id from the host intent; setUnEdit may later close it.
     */
    private void startPersonList(String roomId) {
        Intent intent = new Intent(getActivity(), ImPersonListActivity.class);
        intent.putExtra("roomId", roomId);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the 30-second poll, which would otherwise keep rescheduling itself after the
        // fragment is gone.
        handler.removeCallbacksAndMessages(null);
        if (msgListener != null) {
            // The listener is held by the global TIMManager, so it must be removed here or it
            // would keep calling into this fragment.
            TIMManager.getInstance().removeMessageListener(msgListener);
        }
        mChatLayout.exitChat();
    }

    @Override
    public void onStop() {
        // Stops any voice message that is playing as soon as the screen is no longer visible.
        AudioPlayer.getInstance().stopPlayRecord();
        super.onStop();
    }

    /**
     * Runs on the main thread; message 0 refetches the order header and reschedules itself,
     * forming a loop that ends only when its messages are removed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    presenter.getOrderHistoryForIm(requestBean, false);
                    // Each run queues the next, so there is always one pending message spaced
                    // TIME_GET apart.
                    handler.sendEmptyMessageDelayed(0, TIME_GET);
                    break;
            }
        }
    };

    /**
     * Stores the order lookup params in the shared requestBean, fetches once, and restarts the
     * poll timer.
     */
    private void getStateFromOrderId(String id, boolean isShowLoading) {
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("orderId", id);
        requestBean.addParams("userId", AppUtils.getUserId());
        presenter.getOrderHistoryForIm(requestBean, isShowLoading);
        // Clears any pending poll before scheduling a new one, so repeated calls never run two
        // loops at once.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, TIME_GET);
    }

    @Override
    public void confirmIncrementResult(String data) {

    }

    @Override
    public void collectBusinessCardResult(String data) {
        ToastUtil.toastLongMessage(data);
    }

    @Override
    public void collectBusinessCardResultFail(String data) {
        ToastUtil.toastLongMessage(data);
    }

    @Override
    public void loadDataSuccess(ImWorkshopBean data) {
        // A missing result or missing order object leaves the header showing its previous text.
        if (data != null && data.getOrderHistoryImVo() != null) {
            ImWorkshopBean.OrderHistoryImVoBean detail = data.getOrderHistoryImVo();
            try {
                tv_name.setText(detail.getOrderDealerName());
                tv_state.setText(detail.getNodeStatus());
                tv_time.setText(detail.getOrderCompleteTime());
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void confirmIncrementResultFail(String errorMsg) {
        ToastUtil.toastLongMessage(errorMsg);
    }

    @Override
    public void loadDataError(String errorMsg) {

    }

    /**
     * The null check covers callbacks such as video compression that may arrive after the fragment
     * has left its activity; the cast requires the host to be a BaseActivity.
     */
    @Override
    public void showProgress() {
        if (getActivity() == null) return;
        ((BaseActivity) getActivity()).showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        // Same guard and host requirement as showProgress.
        if (getActivity() == null) return;
        ((BaseActivity) getActivity()).closeProgressDialog();
    }
}
