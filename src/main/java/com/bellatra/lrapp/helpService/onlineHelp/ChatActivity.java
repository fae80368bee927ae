/*
 * Runs the online customer-service chat screen. It obtains a chat token, then creates or resumes a
 * chat room, caching the token, instance URL and chat id in shared preferences. It sends the
 * user's text and image messages and polls for agent replies on a Timer every eight seconds. Each
 * message is first written to the local message table and added to personChats. The main-thread
 * handler mNewMsgHander then rebinds the RecyclerView adapter, either for one uuid or by reloading
 * the whole history. Callbacks and timer ticks re-read the three cached values through
 * updateChatValue, so the preference entries are the shared source of truth, and every send and
 * every received agent message is also reported through pushMsgLog with the isLocal trace string.
 */
package com.bellatra.lrapp.helpService.onlineHelp;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bindcardialog.ConfirmDialog;
import com.capgemini.app.bindcardialog.OnConfirmListener;
import com.capgemini.app.db.config.DbConfig;
import com.capgemini.app.db.config.DbInitialize;
import com.capgemini.app.db.config.DbSession;
import com.capgemini.app.db.entity.MsgEntity;
import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.capgemini.app.util.PathUtils;
import com.tormerex.ChatLogRetrofitManager;
import com.tormerex.TblImChatLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.core.BaseActivity;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.helpService.onlineHelp.adapter.BmobMsg;
import com.bellatra.lrapp.helpService.onlineHelp.adapter.ChatAdapter;
import com.bellatra.lrapp.helpService.onlineHelp.emoji.EmoticonsEditText;
import com.bellatra.lrapp.homeActivity.bean.createChatRoomBean;
import com.bellatra.lrapp.homeActivity.bean.createChatRoomBody;
import com.bellatra.lrapp.homeActivity.bean.getChatTokenBean;
import com.bellatra.lrapp.homeActivity.bean.receiveChatMsgBean;
import com.bellatra.lrapp.homeActivity.bean.sendChatMsgBean;
import com.bellatra.lrapp.homeActivity.bean.sendChatMsgBody;
import com.bellatra.lrapp.personalCenter.StringCallback;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.CommonUtils;
import com.bellatra.lrapp.utils.JsonUtils;
import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.StringUtil;
import com.bellatra.lrapp.utils.TimeUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.tortavo.base.bean.ResponseData;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

//当前页面Activity
public class ChatActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBackView;
    private TextView title;
    private DbConfig mDbConfig;
    /**
     * Request code for the camera intent. onActivityResult matches it to compress and upload the
     * file the camera wrote to mOutFile.
     */
    public static final int TAKE_PHOTO = 222;
    /**
     * Request code given to Matisse.forResult. onActivityResult matches it to read the picked
     * paths with Matisse.obtainPathResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private getChatTokenBean mChatTokenBean;
    private createChatRoomBean mChatRoomBean;
    /**
     * Field copies of the preference entries ChatToken, ChatInstanceUrl and ChatId. An empty
     * string means the value has not been obtained yet, and startChat chooses between fetching a
     * token, creating a room or resuming by checking which of these are empty.
     */
    private String chatToken = "";
    private String chatInstanceUrl = "";
    private String chatId = "";
    /**
     * Set to true when the camera or the gallery is opened, and back to false after a camera photo
     * has been compressed and uploaded on the background thread.
     */
    private boolean cameraIsBack = false;

    /**
     * Reused for every analytics event. Only the key receiveMsg is written, so each received agent
     * message overwrites the previous entry before the event is sent.
     */
    private Map<String, Object> umMap = new HashMap<>();
    private CarBean.CarBeanBig mCars;
    /**
     * Each entry is a one-key map from message content to the uuid of its local row. Both send
     * paths add an entry, and saveMsg clears the whole list while it stores received messages.
     */
    private ArrayList<HashMap<String, String>> sendingUuidList = new ArrayList<>();
    /**
     * With delay 1000 and period 8000, startTimer's task first runs one second after scheduling,
     * then every eight seconds (at 1 s, 9 s, 17 s and so on), each tick calling refreshHistoryMsg.
     */
    private static int delay = 1000; // delay in milliseconds before task is to be executed
    private static int period = 1000 * 8; // time in milliseconds between successive task executions.
    private Timer mTimer = null;
    /**
     * Static, so it is shared by every instance of the screen. It counts timer ticks only for the
     * log line and is reset to 0 in stopTimer.
     */
    private static int count = 0;
    private boolean isPause = false;
    private boolean isStop = false;
    /**
     * These statics are filled by StartActivity before the screen is launched and read after
     * onCreate. chatName is sent as the automatic greeting text, mChatType is compared with the
     * cached chatType in sendWelcomeMsg, and sWebViewShowActivity is handed to ChatNet when the
     * user leaves.
     */
    private static String chatName;
    private static WebViewShowActivity sWebViewShowActivity;
    private static String mChatType;
    /**
     * Holds the JSON form of the last createChatRoom response, persisted under CCR. onCreate loads
     * it with a placeholder default, pushMsgLog callers pass it along, and chatEnd resets it to an
     * empty string.
     */
    private String createChatResponse; //记录成功显示创建聊天室的response的信息


    /**
     * Opens the chat only when both CAMERA and READ_EXTERNAL_STORAGE are already granted.
     * Otherwise it asks for both with request code 3 and returns without opening anything; that
     * permission result goes to the calling activity, so the chat opens only on a later call once
     * both are granted.
     */
    public static void StartActivity(String carImageJsonStr, Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {//已经获取到过权限了
            // The cast throws ClassCastException unless the caller really is a
            // WebViewShowActivity. The reference is kept in a static field for onBackPressed.
            sWebViewShowActivity = (WebViewShowActivity) activity;
            JsonObject jsonObject = JsonUtils.init(carImageJsonStr);
            // The JSON payload supplies the fields type and name. Both are stored in statics
            // because the new activity is started with an intent that carries no extras.
            mChatType = JsonUtils.getJsonElement(jsonObject, "type");
            chatName = JsonUtils.getJsonElement(jsonObject, "name");

            activity.startActivity(new Intent(activity, ChatActivity.class));
        } else {//没有获取到权限
            ActivityCompat.requestPermissions(activity, new String[]{permission.CAMERA, permission.READ_EXTERNAL_STORAGE}, 3);
        }
    }

    /**
     * 用来显示历史消息
     **/
    private static final int HISTORY_MSG = 22;
    /**
     * NEW_MSG carries a message uuid in Message.obj and appends that single row. HISTORY_MSG,
     * declared just above, carries nothing and makes mNewMsgHander reload the whole chat from the
     * database.
     */
    private static final int NEW_MSG = 11;
    private RecyclerView mListView;
    private Button btn_chat_send;
    private EmoticonsEditText edit_user_comment;
    private LinearLayout layout_more;
    /**
     * These two values are written to Type_c, sent as the server message type, and compared
     * case-insensitively in addMsgToList. Rows with any other type are never shown.
     */
    private String msgTypeText = "text";
    private String msgTypeImage = "image";
    /**
     * Values stored in MsgId to mark the automatic welcome row and greeting. showNewMsg skips rows
     * marked msgId_welcome, so a welcome row only appears through a full history reload.
     */
    private String msgId_greetings = "msgId_greetings";
    private String msgId_welcome = "msgId_welcome";


    /**
     * A trace string attached to every pushMsgLog record. It starts as READ_LOCAL, becomes
     * READ_LOCAL_UN_ONLY when room creation starts, and then READ_LOCAL_UN_SUCCESS or
     * READ_LOCAL_UN_ERROR with "#"-separated notes appended.
     */
    public String isLocal;    //聊天信息传输打印信息

    /**
     * 添加Btn
     **/
    private Button btn_chat_add;
    private LinearLayout layout_add;
    /**
     * 语音Btn
     **/
    private Button btn_chat_voice;
    private Button btn_speak;
    /**
     * 键盘Btn
     **/
    private Button btn_chat_keyboard;
    /**
     * 表情Btn
     **/
    private Button btn_chat_emo;
    private LinearLayout layout_emo;
    public final static String SEND_MSG_SUCCESS = "0";//消息发送成功
    public final static String SEND_MSG_FAIL = "1";//消息发送失败
    /**
     * DEFAULT_MSG tags log records for the automatic greeting and for received agent messages.
     * USER_MSG tags messages that the user typed or images the user picked, sent through
     * usersendChatMsg.
     */
    public final static String DEFAULT_MSG = "0";//默认消息
    public final static String USER_MSG = "1";//用户发送的消息
    public final static String READ_LOCAL_UN_ONLY = "3";//刚创建聊天室信息
    public final static String READ_LOCAL_UN_SUCCESS = "1";
    public final static String READ_LOCAL_UN_ERROR = "2";
    public final static String READ_LOCAL = "0";
    /**
     * Preference key under which createChatRoom saves its serialized response. chatEnd removes it
     * when a conversation ends.
     */
    public final static String CCR = "CREATE_CHAT_RESPONSE"; //SP获取信息


    private ChatAdapter mChatAdapter;
    /**
     * The adapter's data list, in display order. Each entry is keyed by the uuid of its database
     * row, and addMsgToList refuses a uuid that is already present.
     */
    private ArrayList<BmobMsg> personChats = new ArrayList<BmobMsg>();


    private BmobMsg message;
    private LinearLayout mLl_bar_loading;
    private File mOutFile;
    private TextView tv_camera;
    private TextView tv_picture;
    private TextView tv_location;
    /**
     * Created lazily by getBackgroundHandler on its own HandlerThread. onDestroy quits its looper
     * and sets it back to null.
     */
    private Handler mBackgroundHandler;

    /**
     * The order matters. The views must be bound before initBottomView and initXListView attach
     * listeners, and the adapter must exist before initData calls showHistoryMsg, which binds data
     * to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //接收从首页传递过来的车辆信息
        mCars = JLRApplication.getInstance().getCars();
        mDbConfig = DbInitialize.getDatabaseConfig();
        updateChatValue();
        // When CCR has never been saved, the placeholder default is used, and log records carry it
        // until createChatRoom succeeds.
        createChatResponse = (String) SPUtils.get(this, CCR, "默认数据");
        isLocal = READ_LOCAL;
        initView();
        initBottomView();
        initXListView();
        initData();


    }

    /**
     * @Description: 绑定控件id
     */
    private void initView() {
        mListView = (RecyclerView) findViewById(R.id.mListView);
        tv_picture = (TextView) findViewById(R.id.tv_picture);
        tv_camera = (TextView) findViewById(R.id.tv_camera);
        tv_location = (TextView) findViewById(R.id.tv_location);
        title = (TextView) findViewById(R.id.title);
        mBackView = (ImageView) findViewById(R.id.back);
        mLl_bar_loading = (LinearLayout) findViewById(R.id.ll_bar_loading);
    }


    /**
     * Locally stored history is shown first, so earlier messages appear before any network reply.
     * startChat then decides how to reach the server, and the timer begins polling for agent
     * replies.
     */
    private void initData() {
        tv_picture.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        tv_camera.setOnClickListener(this);
        title.setText("在线客服");
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        showHistoryMsg(); //先取出本地数据显示历史消息
        startChat();
        startTimer();
    }


    /**
     * 初始化聊天底部对话框的内容
     */
    private void initBottomView() {
        // Wires the bottom input bar: the emoticon and attachment panels that share the container
        // layout_more, the voice and keyboard toggles, the send button and the text field.
        layout_emo = (LinearLayout) findViewById(R.id.layout_emo);

        btn_chat_add = (Button) findViewById(R.id.btn_chat_add);
        btn_chat_emo = (Button) findViewById(R.id.btn_chat_emo);
        btn_chat_add.setOnClickListener(this);
        btn_chat_emo.setOnClickListener(this);
        btn_chat_keyboard = (Button) findViewById(R.id.btn_chat_keyboard);
        btn_chat_voice = (Button) findViewById(R.id.btn_chat_voice);
        btn_chat_voice.setOnClickListener(this);
        btn_chat_keyboard.setOnClickListener(this);
        btn_chat_send = (Button) findViewById(R.id.btn_chat_send);
        btn_chat_send.setOnClickListener(this);
        layout_more = (LinearLayout) findViewById(R.id.layout_more);
        layout_add = (LinearLayout) findViewById(R.id.layout_add);
        btn_speak = (Button) findViewById(R.id.btn_speak);
        edit_user_comment = (EmoticonsEditText) findViewById(R.id.edit_uss_comment);
        edit_user_comment.setOnClickListener(this);
        new ChatEmoji(ChatActivity.this, edit_user_comment).initEmoView();


        // 监听文本框内容变化，有内容时显示发送按钮
        edit_user_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The send button appears as soon as there is any text. When the text is cleared,
                // it is hidden only if the voice button is not visible, so in voice mode it stays
                // as it was.
                if (!TextUtils.isEmpty(s)) {
                    btn_chat_send.setVisibility(View.VISIBLE);
                } else {
                    if (btn_chat_voice.getVisibility() != View.VISIBLE) {
                        btn_chat_send.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Picks one of three starting paths from the cached preferences. With no token, getChatToken
     * runs and then chains into createChatRoom. With a token but no chat id, the room is created
     * directly. With both, the room is resumed through sendWelcomeMsg. The loading bar shown in
     * every branch is hidden by whichever network callback finishes the path.
     */
    private void startChat() {
        /*启动页面时 获取SP保存的数据进行初始化信息加载**/
        updateChatValue();
        Log.e("startChat", "1====");
        if (StringUtil.isEmpty(chatToken)) {
            Log.e("startChat", "2====chatToken:" + chatToken);
            mLl_bar_loading.setVisibility(View.VISIBLE);
            //获取成功后会调用createChatRoom(String chatToken, String domain)方法
            getChatToken();
        } else {
            if (StringUtil.isEmpty(chatId)) {
                LogUtils.verbose("=======startChat ==开始消息使用时token");
                Log.e("startChat", "3====");
                mLl_bar_loading.setVisibility(View.VISIBLE);
                createChatRoom(chatToken, chatInstanceUrl);
            } else {
                mLl_bar_loading.setVisibility(View.VISIBLE);
                sendWelcomeMsg();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_uss_comment:
                // Scrolls to the last row, using the adapter's child count for group 0 minus one,
                // whenever the text field is tapped, and collapses an open emoticon or attachment
                // panel so the keyboard has room.
                mListView.smoothScrollToPosition(mChatAdapter.getChildrenCount(0) - 1);
                if (layout_more.getVisibility() == View.VISIBLE) {
                    layout_add.setVisibility(View.GONE);
                    layout_emo.setVisibility(View.GONE);
                    layout_more.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_chat_emo:
                // Toggles the emoticon panel. When layout_more is closed it opens with only the
                // emoticon view and hides the keyboard through showEditState(true); otherwise the
                // whole panel area closes.
                if (layout_more.getVisibility() == View.GONE) {
                    showEditState(true);
                    if (layout_add.getVisibility() == View.VISIBLE) {
                        layout_add.setVisibility(View.GONE);
                    }
                    layout_more.setVisibility(View.VISIBLE);
                    layout_emo.setVisibility(View.VISIBLE);
                } else {
                    layout_add.setVisibility(View.GONE);
                    layout_emo.setVisibility(View.GONE);
                    layout_more.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_chat_add:
                // Cycles the attachment panel. When closed, it opens showing the attachment
                // options. When the emoticon view is showing, it switches to the attachment
                // options. When the attachment options are already showing, the area closes.
                if (layout_more.getVisibility() == View.GONE) {
                    layout_more.setVisibility(View.VISIBLE);
                    layout_add.setVisibility(View.VISIBLE);
                    layout_emo.setVisibility(View.GONE);
                    hideSoftInputView();
                } else {
                    if (layout_emo.getVisibility() == View.VISIBLE) {
                        layout_emo.setVisibility(View.GONE);
                        layout_add.setVisibility(View.VISIBLE);
                    } else {
                        layout_more.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.btn_chat_voice:
                edit_user_comment.setVisibility(View.GONE);
                layout_more.setVisibility(View.GONE);
                btn_speak.setVisibility(View.VISIBLE);
                hideSoftInputView();
                break;
            case R.id.btn_chat_keyboard:
                showEditState(false);
                break;
            case R.id.btn_chat_send:
                // Leading and trailing whitespace is trimmed, so a message of only spaces counts
                // as empty. The field is cleared and a toast is shown instead of sending.
                String msg = edit_user_comment.getText().toString().trim();
                if (StringUtil.isEmpty(msg)) {
                    edit_user_comment.setText("");
                    ShowToast("消息不能为空!");
                    return;
                }
                //先判断网络是否可用
                boolean isNetConnect = CommonUtils.isNetworkAvailable(this);

                if (!isNetConnect) {
                    ShowToast("");
                }

                edit_user_comment.setText("");
                // A fresh chat token is fetched before every user send. The message row is
                // inserted and shown only when that token response arrives, and it is never shown
                // if the token request fails.
                freshChatTokentoSend(true, msgTypeText, msg, "");

                break;
            case R.id.tv_camera: //照相机的跳转
                // The flag below is set after the camera intent is launched, and onActivityResult
                // clears it once the photo has been uploaded.
                selectImageFromCamera();

                cameraIsBack = true;
                break;
            case R.id.tv_picture: //相册跳转

                cameraIsBack = true;
                // The gallery path checks CAMERA and WRITE_EXTERNAL_STORAGE, while the camera path
                // checks CAMERA and READ_EXTERNAL_STORAGE.
                autoObtainCameraPermission();


                break;

        }
    }

    /**
     * 显示输入框，隐藏语音按钮
     */
    private void showEditState(boolean isEmo) {
        // Always returns to text input with the voice button hidden. isEmo true keeps the panel
        // area open with the attachment view hidden and closes the keyboard; false closes the
        // panel area and opens the keyboard.
        edit_user_comment.setVisibility(View.VISIBLE);
        btn_speak.setVisibility(View.GONE);
        edit_user_comment.requestFocus();
        if (isEmo) {
            layout_more.setVisibility(View.VISIBLE);
            layout_add.setVisibility(View.GONE);
            hideSoftInputView();
        } else {
            layout_more.setVisibility(View.GONE);
            btn_speak.setVisibility(View.GONE);
            showSoftInputView();
        }
    }

    /**
     * 隐藏所有输入法布局的View
     */
    public void hideAllInputView() {
        layout_more.setVisibility(View.GONE);
    }


    public void hideSoftInputView() {
        InputMethodManager manager = ((InputMethodManager) this
                .getSystemService(Activity.INPUT_METHOD_SERVICE));
        // The keyboard is hidden only when the window's soft input mode is not
        // SOFT_INPUT_STATE_HIDDEN and some view has focus, because hideSoftInputFromWindow needs
        // that view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 显示Toast
    public void ShowToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
                .show();
    }


    public void showSoftInputView() {
        // The keyboard is requested only when the window's soft input mode equals
        // SOFT_INPUT_STATE_HIDDEN and a view has focus. In any other mode this call does nothing.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                ((InputMethodManager) this
                        .getSystemService(Activity.INPUT_METHOD_SERVICE))
                        .showSoftInput(edit_user_comment, 0);
        }
    }

    /**
     * 选择本地图片
     */
    public void getPicture() {

        // Opens the Matisse picker for images only, with up to three selections, counted selection
        // and in-picker capture turned off. The chosen paths come back to onActivityResult under
        // REQUEST_CODE_CHOOSE, and each path is then uploaded as a separate image message.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider", "test"))
                .maxSelectable(3) //最大选择图片数
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .forResult(REQUEST_CODE_CHOOSE);

    }

    /**
     * 初始化消息列表控件
     */
    private void initXListView() {
        // Setting the layout manager and adapter here, before initData, ensures showHistoryMsg and
        // the handler never meet a null adapter.
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mChatAdapter = new ChatAdapter(this);
        mListView.setAdapter(mChatAdapter);
        initOrRefresh();
    }

    private void initOrRefresh() {
        // Tapping an image row in the adapter reports its url. A non-empty url opens a
        // single-image preview at index 0 with the download button hidden and a fallback drawable
        // for load errors.
        mChatAdapter.setOnItemClickListener(new ChatAdapter.onItemClickListener() {


            @Override
            public void OnItemClick(View view, String url) {

                if (StringUtil.isNotEmpty(url)) {
                    ImagePreview
                            .getInstance()
                            .setContext(ChatActivity.this)
                            .setIndex(0)
                            //加载图片地址
                            .setImage(url)
                            //是否展示保存按钮
                            .setShowDownButton(false)
                            .setErrorPlaceHolder(R.drawable.load_failed)
                            .start();
                }

            }
        });
    }

    //调用摄像头
    private void selectImageFromCamera() {
        // The camera needs both permissions. Without them, both are requested with code 3 and the
        // camera is not opened, so the user has to tap again after granting them.
        if (ContextCompat.checkSelfPermission(this,
                permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date(System.currentTimeMillis());
            String filename = simpleDateFormat.format(date);
            // 判断存储卡是否可以用，可用进行存储
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The name is "chat_" plus a 14-digit timestamp in yyyyMMddHHmmss form plus
                // ".png". The file is kept in mOutFile, because the camera result intent does not
                // have to say where it wrote.
                mOutFile = new File(PathUtils.getPhotoPath(), "chat_" + filename + ".png");
                Uri intentUri = Uri.fromFile(mOutFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mOutFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, intentUri);
                startActivityForResult(intent, TAKE_PHOTO);
            } else {
                ToastUtils.showShort(this, "设备没有SD卡！");
            }
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission.CAMERA);
            ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA, permission.READ_EXTERNAL_STORAGE}, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 照相机
        if (resultCode == RESULT_OK) {


            // no SD card 通过Data获取图片
            if (requestCode == TAKE_PHOTO) {
                // A missing or zero-length mOutFile means the camera did not write the full-size
                // photo. Only the small thumbnail in the result extras is then available, and
                // nothing is uploaded.
                if (mOutFile == null || mOutFile.length() == 0) {
                    Bitmap bitmap = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
                } else {// 通过outFile获取图片
                    /*先在本地读取图片，然后进行压缩处理*/
                    getBackgroundHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mLl_bar_loading.setVisibility(View.VISIBLE);
                                }
                            });

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // RGB_565 uses 2 bytes per pixel instead of 4, halving the decoded
                            // bitmap's memory. An inSampleSize of 1 keeps full resolution, so
                            // compressImage does all the size reduction.
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            options.inSampleSize = 1;
                            File file = compressImage(BitmapFactory.decodeFile(mOutFile.getAbsolutePath(), options), mOutFile.getName());
                            uploadImage(file.getAbsolutePath(), 0);
                            cameraIsBack = false;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mLl_bar_loading.setVisibility(View.GONE);
                                }
                            });
                        }
                    });


                }
            }

            if (requestCode == REQUEST_CODE_CHOOSE) {


                StringBuffer message = new StringBuffer();

                // Each picked path is uploaded in selection order with its list index. Each
                // successful upload sends its own image message, so three picks produce three
                // messages.
                List<String> pathList = Matisse.obtainPathResult(data);

                //遍历选择的图片的路径
                for (int i = 0; i < pathList.size(); i++) {
                    String rul = pathList.get(i);
                    Log.e("----------rul", rul);
                    uploadImage(rul, i);


                }

            }
        }
    }

    /**
     * 获取用于处理拍照后图片的后台Handler
     *
     * @return
     */
    private Handler getBackgroundHandler() {
        // Creates the thread and its Handler once and reuses them for later photos. onDestroy
        // quits the looper and clears the field, so a later call would start a new thread.
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }


    // 添加文本信息
    private void addTextMsg(String msg, String createTime, String status,
                            int nights, String msgUuid) {
        // The leading 1 marks a text entry for BmobMsg. Duplicates are only checked against the
        // last list entry here; addMsgToList already checks the whole list before calling this.
        BmobMsg entity = new BmobMsg(1, null, "", status, createTime, msg, nights, msgUuid);
        // 防止重复插入同一条消息
        if (personChats != null && personChats.size() > 0 && (personChats.get(personChats.size() - 1)).getMsguuId().equals(entity.getMsguuId())) {
            return;
        }
        personChats.add(entity);
    }

    // 添加图片信息
    private void addImgMsg(String text, String status, String createTime,
                           int nights, String msgUuid) {
        // The leading 0 marks an image entry, with the url in the text slot. The entry is also
        // kept in the message field, and the input box is cleared.
        message = new BmobMsg(0, null, text, status, createTime, "", nights, msgUuid);
        // 防止重复插入同一条消息
        if (personChats != null && personChats.size() > 0 && (personChats.get(personChats.size() - 1)).getMsguuId().equals(message.getMsguuId())) {
            return;
        }
        personChats.add(message);
        edit_user_comment.setText("");
    }


    /* 申请权限 */
    private void autoObtainCameraPermission() {
        //检查权限
        if (ContextCompat.checkSelfPermission(this,
                permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            // With both permissions granted the Matisse picker opens; otherwise both are requested
            // with code 3 and the picker is not opened.
            getPicture();
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission.CAMERA);
            ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE}, 3);
        }
    }

    private void getChatToken() {
        // The request is authorized with the app login token from AppUtils.getToken(), not with a
        // chat token.
        Call<getChatTokenBean> call = request.getChatToken(AppUtils.getToken());
        Log.e("getChatToken", "1====");
        call.enqueue(new retrofit2.Callback<getChatTokenBean>() {
            @Override
            public void onResponse(Call<getChatTokenBean> call, Response<getChatTokenBean> response) {
                try {
                    mChatTokenBean = response.body();
                    // On HTTP 401 the error body is parsed as ResponseData, and an inner code of
                    // 402 logs the user out. Any other 401 body leaves response.body() null, so
                    // the null check below ends the call.
                    if (response.code() == 401) { //token过期
                        String errorBodyStr = response.errorBody().string();
                        ResponseData responseData = new Gson().fromJson(errorBodyStr, ResponseData.class);
                        if (responseData.getCode() == 402) {
                            JLRApplication.getInstance().loginOut(responseData.getMsg());
                            return;
                        }
                    }
                    // A missing body or payload hides the loading bar and stops. Exceptions caught
                    // below do the same, so the screen never stays stuck on the loading bar after
                    // this request.
                    if (mChatTokenBean == null || mChatTokenBean.getObj() == null) {
                        mLl_bar_loading.setVisibility(View.GONE);
                        return;
                    }
                    if (mChatTokenBean.getCode() == 1) {
                        LogUtils.verbose("创建聊天ChatToken成功");
                        // The token and instance URL are stored before createChatRoom runs, so the
                        // next startChat takes the token path even if room creation fails (its
                        // failure handlers remove ChatToken again).
                        SPUtils.put(ChatActivity.this, "ChatToken", mChatTokenBean.getObj().getAccessToken());
                        SPUtils.put(ChatActivity.this, "ChatInstanceUrl", mChatTokenBean.getObj().getInstanceUrl());
                        Log.e("getChatToken", "2====");
                        createChatRoom(mChatTokenBean.getObj().getAccessToken(), mChatTokenBean.getObj().getInstanceUrl());

                    } else {
                        LogUtils.error("创建聊天ChatToken失败");
                        mLl_bar_loading.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mLl_bar_loading.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<getChatTokenBean> call, Throwable t) {
                LogUtils.error("创建聊天ChatToken失败1");
                mLl_bar_loading.setVisibility(View.GONE);


            }
        });
    }

    /**
     * Fetches a new chat token and stores it. When isSendMsg is true it then reloads the fields
     * and sends through inputSendChatMsg, the path used for the automatic greeting. The timer
     * calls it with isSendMsg false, only to keep the stored token fresh.
     */
    private void freshChatToken(boolean isSendMsg, String msgType, String msgContent, String msgId) {
        Log.e("freshChatToken", "1====isSendMsg:" + isSendMsg);
        Call<getChatTokenBean> call = request.getChatToken(AppUtils.getToken());
        call.enqueue(new retrofit2.Callback<getChatTokenBean>() {
            @Override
            public void onResponse(Call<getChatTokenBean> call, Response<getChatTokenBean> response) {
                // The loading bar is hidden on any response, which ends the loading state started
                // by startChat on the resume and room-creation paths.
                mLl_bar_loading.setVisibility(View.GONE);
                try {
                    mChatTokenBean = response.body();
                    if (response.code() == 401) { //token过期
                        String errorBodyStr = response.errorBody().string();
                        ResponseData responseData = new Gson().fromJson(errorBodyStr, ResponseData.class);
                        if (responseData.getCode() == 402) {
                            JLRApplication.getInstance().loginOut(responseData.getMsg());
                            return;
                        }
                    }
                    if (mChatTokenBean == null || mChatTokenBean.getObj() == null) {
                        return;
                    }
                    if (mChatTokenBean.getCode() == 1) {
                        LogUtils.verbose("更新聊天ChatToken成功");
                        SPUtils.put(ChatActivity.this, "ChatToken", mChatTokenBean.getObj().getAccessToken());
                        SPUtils.put(ChatActivity.this, "ChatInstanceUrl", mChatTokenBean.getObj().getInstanceUrl());
                        Log.e("freshChatToken", "4====isSendMsg:" + isSendMsg);
                        if(isSendMsg){
                            Log.e("freshChatToken", "4====isSendMsg:" + isSendMsg);
                            // Reloads chatToken, chatInstanceUrl and chatId from preferences so
                            // the send below uses the token just stored, not the one read earlier.
                            updateChatValue();
                            //发送消息 插入数据库
                            inputSendChatMsg(msgType, msgContent, msgId);
                        }
                    } else {
                        LogUtils.error("更新聊天ChatToken失败");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<getChatTokenBean> call, Throwable t) {
                Log.e("freshChatToken", "2====isSendMsg:" + isSendMsg);
                LogUtils.error("更新聊天ChatToken失败1");

            }
        });
    }

    /**
     * Same token refresh as freshChatToken, but it does not touch the loading bar and sends
     * through userinputSendChatMsg. That path logs records as USER_MSG, shows a dialog when the
     * session has ended, and retries failed sends.
     */
    private void freshChatTokentoSend(boolean isSendMsg, String msgType, String msgContent, String msgId) {
        Log.e("freshChatToken", "1====isSendMsg:" + isSendMsg);
        Call<getChatTokenBean> call = request.getChatToken(AppUtils.getToken());
        call.enqueue(new retrofit2.Callback<getChatTokenBean>() {
            @Override
            public void onResponse(Call<getChatTokenBean> call, Response<getChatTokenBean> response) {
                try {
                    mChatTokenBean = response.body();
                    if (response.code() == 401) { //token过期
                        String errorBodyStr = response.errorBody().string();
                        ResponseData responseData = new Gson().fromJson(errorBodyStr, ResponseData.class);
                        if (responseData.getCode() == 402) {
                            JLRApplication.getInstance().loginOut(responseData.getMsg());
                            return;
                        }
                    }
                    if (mChatTokenBean == null || mChatTokenBean.getObj() == null) {
                        return;
                    }
                    if (mChatTokenBean.getCode() == 1) {
                        LogUtils.verbose("更新聊天ChatToken成功");
                        SPUtils.put(ChatActivity.this, "ChatToken", mChatTokenBean.getObj().getAccessToken());
                        SPUtils.put(ChatActivity.this, "ChatInstanceUrl", mChatTokenBean.getObj().getInstanceUrl());
                        Log.e("freshChatToken", "4====isSendMsg:" + isSendMsg);
                        if(isSendMsg){
                            Log.e("freshChatToken", "4====isSendMsg:" + isSendMsg);
                            updateChatValue();
                            //发送消息 插入数据库
                            userinputSendChatMsg(msgType, msgContent, msgId);
                        }
                    } else {
                        LogUtils.error("更新聊天ChatToken失败");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<getChatTokenBean> call, Throwable t) {
                Log.e("freshChatToken", "2====isSendMsg:" + isSendMsg);
                LogUtils.error("更新聊天ChatToken失败1");

            }
        });
    }

    /**
     * 创建聊天室
     *
     * @param chatToken
     * @param domain
     */
    private void createChatRoom(String chatToken, final String domain) {
        // Marks the trace string before the request, so log records sent while creation is in
        // progress carry READ_LOCAL_UN_ONLY.
        isLocal = READ_LOCAL_UN_ONLY;
        Log.e("createChatRoom", "1====");
        // A room is requested only when AppUtils.isNewLogin() is true; otherwise no request is
        // sent from here.
        if (AppUtils.isNewLogin()) {
            String vinCode = "";
            if (mCars != null) {
                try {
                    // Uses the VIN of the first car, when there is one. A null data list, an empty
                    // list or any other exception leaves vinCode as an empty string.
                    vinCode = (mCars.getData().get(0)).getVin();
                } catch (Exception e) {
                }
            }
            // The body carries fixed request values plus the user's nickname, mobile number, a
            // one-letter code chosen by AppUtils.isLanAndJa() and the VIN.
            createChatRoomBody requestBody = new createChatRoomBody("CSA", "request_chat", "admin",
                    AppUtils.getNikeName(), "M", AppUtils.getMobileNo(),AppUtils.isLanAndJa()?"L":"J",vinCode);

            // The service is built for the instance URL returned with the token, and the chat
            // token is sent as a Bearer credential.
            Call<createChatRoomBean> call = ChatLogRetrofitManager.getService(domain).createChatRoom("Bearer " + chatToken, requestBody);
            Log.e("createChatRoom", "2====");
            call.enqueue(new retrofit2.Callback<createChatRoomBean>() {
                                 @Override
                                 public void onResponse(Call<createChatRoomBean> call, Response<createChatRoomBean> response) {
                                     isLocal = READ_LOCAL_UN_SUCCESS;
                                     // The response is serialized before the null check, so
                                     // createChatResponse is updated even when the body is null or
                                     // reports failure.
                                     createChatResponse = JsonUtils.parsingEntityToJsonStr(createChatRoomBean.class, response.body());
                                     Log.e("ChatActivityMny# ", createChatResponse);
                                     mLl_bar_loading.setVisibility(View.GONE);
                                     mChatRoomBean = response.body();
                                     LogUtils.error(JsonUtils.parsingEntityToJsonStr(createChatRoomBean.class, mChatRoomBean));
                                     // Any code other than 0, or a missing body, removes the
                                     // cached ChatToken. The next startChat therefore fetches a
                                     // new token instead of reusing this one.
                                     if (mChatRoomBean == null || mChatRoomBean.getCode() != 0) {
                                         SPUtils.remove(ChatActivity.this, "ChatToken");
                                         LogUtils.error("创建聊天房间失败1");
                                         isLocal += "# 创建聊天房间失败1 #";
                                         return;
                                     }
                                     try {
                                         // Success persists the response under CCR and the chat id
                                         // under ChatId. The next launch then resumes this room
                                         // through sendWelcomeMsg instead of creating another.
                                         SPUtils.put(ChatActivity.this, CCR, createChatResponse);
                                         //插入欢迎信息到数据库，同时显示在UI上
                                         LogUtils.error("创建聊天房间成功");
                                         //缓存ChatId
                                         SPUtils.put(ChatActivity.this, "ChatId", mChatRoomBean.getChat_id());
                                         chatId = mChatRoomBean.getChat_id();
                                         isLocal += "# 创建聊天房间成功# ChatID# " + chatId;
                                         Log.e("createChatRoom", "3====ChatId:" + mChatRoomBean.getChat_id());
                                         /*插入欢迎语*/
                                         String createTime = DateUtils.getNowStringDate();
                                         String ChatId = mChatRoomBean.getChat_id();
                                         String uuid = ChatUitls.getUUID();
                                         // The welcome row is stored with direction Out, status
                                         // success and MsgId msgId_welcome. showNewMsg skips such
                                         // rows, so it is shown through the HISTORY_MSG reload
                                         // posted next.
                                         MsgEntity msg = DbSession.generateMsgTabEntity(uuid, ChatId, domain, chatToken, createTime, "Out", "您好！这里是捷豹官方在线客服，很高兴为你服务，有什么可以帮到您？", msgTypeText, "null", "success", msgId_welcome);
                                         mDbConfig.msgDao().insertAll(msg);
                                         /*更新UI*/
                                         Message handMsg = new Message();
                                         handMsg.what = HISTORY_MSG;
                                         mNewMsgHander.sendMessage(handMsg);
                                         //主动发送一句问候语
                                         freshChatToken(true, msgTypeText, chatName, msgId_greetings);

                                     } catch (Exception e) {
                                         isLocal += "# Catch Error #" + e.getMessage();
                                         LogUtils.error("插入聊天欢迎语异常：" + e.getMessage());
                                     }

                                     List<MsgEntity> resultList = mDbConfig.msgDao().getAll();
                                     List<MsgEntity> chatIdList = mDbConfig.msgDao().queryMsgInChatId(mChatRoomBean.getChat_id());


                                 }

                                 @Override
                                 public void onFailure(Call<createChatRoomBean> call, Throwable t) {
                                     mLl_bar_loading.setVisibility(View.GONE);
                                     // The trace string is replaced rather than appended, and the
                                     // cached token is removed, so the next startChat starts again
                                     // from getChatToken.
                                     isLocal = READ_LOCAL_UN_ERROR + "# 创建聊天房间失败2 # FailureError #" + t.getMessage();
                                     LogUtils.error("创建聊天房间失败2");
                                     SPUtils.remove(ChatActivity.this, "ChatToken");
                                 }

                             }
            );
        }

    }

    private void inputSendChatMsg(String msgType, String msgContent, String msgId) {
        // The row is stored and shown before the server request. It keeps status "sending" in the
        // database, because the response handlers below never update it.
        hideAllInputView();
        //先插入数据库并更新UI显示，再发送到服务器
        String uuid = ChatUitls.getUUID();
        /*插入数据库*/
        String chatId = ChatActivity.this.chatId;
        LogUtils.verbose("=======sendChatMsg ==发送消息插入使用时token");
        // The direction In marks a message that the user side sent. addMsgToList uses this to pick
        // the display value 2 instead of 3.
        insertMsg(uuid, chatToken, chatInstanceUrl, chatId, msgType, msgContent, "In", "sending", "");
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put(msgContent, uuid);
        sendingUuidList.add(map);
        /*更新UI*/
        Message handMsg = new Message();
        handMsg.what = NEW_MSG;
        handMsg.obj = uuid;
        // Posting the uuid makes the handler rebind the list. insertMsg has already added the
        // entry, so showNewMsg finds a duplicate and only refreshes and scrolls.
        mNewMsgHander.sendMessage(handMsg);
        sendChatMsg(msgType, msgContent, msgId);
    }

    private void sendChatMsg(String msgType, String msgContent, String msgId) {

        Log.e("sendChatMsg", "1====isSendMsg:" + msgContent);
        //发送消息到服务器
        try {
            final sendChatMsgBody requestBody = new sendChatMsgBody("send_message", chatId, msgType, msgContent);
            LogUtils.verbose("=======sendChatMsg ==发送消息插入使用时token");
            Call<sendChatMsgBean> call = ChatLogRetrofitManager.getService(chatInstanceUrl).sendChatMsg("Bearer " + chatToken, requestBody);
            // sendMessageTime and reciverMessageTime are single shared fields. When sends overlap,
            // a log record carries whichever times were written most recently.
            sendMessageTime = String.valueOf(System.currentTimeMillis());
            call.enqueue(new retrofit2.Callback<sendChatMsgBean>() {
                @Override
                public void onResponse(Call<sendChatMsgBean> call, Response<sendChatMsgBean> response) {
                    reciverMessageTime = String.valueOf(System.currentTimeMillis());
                    pushMsgLog(createChatResponse, chatToken, JsonUtils.parsingEntityToJsonStr(sendChatMsgBody.class, requestBody),
                            JsonUtils.parsingEntityToJsonStr(sendChatMsgBean.class, response.body()), DEFAULT_MSG, "0");
                    Log.e("sendChatMsg", "3====response:" + response.body());
                    sendChatMsgBean chatMsg = response.body();

                    // Response codes: 1 shows a busy toast, 0 is success, 4 or 5 ends the session
                    // through chatEnd, which clears every cached id so the next startChat creates
                    // a new room. Any other code, or a null body, is only logged.
                    if (chatMsg != null && chatMsg.getCode() == 1) {
                        ToastUtils.showShort(ChatActivity.this, "-客服全忙，请稍候-");
                    } else if (chatMsg != null && chatMsg.getCode() == 0) {
                        LogUtils.error("发送成功");
                        StringUtil.isNotEmpty(chatId);
                    } else {
                        if (chatMsg != null && (chatMsg.getCode() == 5 || chatMsg.getCode() == 4)) {
                            //会话已结束，清除缓存的聊天信息
                            chatEnd();
                            return;
                        }
                        LogUtils.error("发送失败");
                    }

                }

                @Override
                public void onFailure(Call<sendChatMsgBean> call, Throwable t) {
                    Log.e("sendChatMsg", "2====t:" + t.getMessage());
                    LogUtils.error("发送失败1");
                    pushMsgLog(createChatResponse, chatToken, JsonUtils.parsingEntityToJsonStr(sendChatMsgBody.class, requestBody), "发送失败Error:" + t.getMessage(), DEFAULT_MSG, "1");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void userinputSendChatMsg(String msgType, String msgContent, String msgId) {
        // Same steps as inputSendChatMsg, but it hands off to usersendChatMsg, the user-send path.
        hideAllInputView();
        //先插入数据库并更新UI显示，再发送到服务器
        String uuid = ChatUitls.getUUID();
        /*插入数据库*/
        String chatId = ChatActivity.this.chatId;
        LogUtils.verbose("=======sendChatMsg ==发送消息插入使用时token");
        insertMsg(uuid, chatToken, chatInstanceUrl, chatId, msgType, msgContent, "In", "sending", "");
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put(msgContent, uuid);
        sendingUuidList.add(map);
        /*更新UI*/
        Message handMsg = new Message();
        handMsg.what = NEW_MSG;
        handMsg.obj = uuid;
        mNewMsgHander.sendMessage(handMsg);
        usersendChatMsg(msgType, msgContent, msgId);
    }
    private String sendMessageTime;
    private String reciverMessageTime;

    private void usersendChatMsg(String msgType, String msgContent, String msgid) {

        Log.e("sendChatMsg", "1====isSendMsg:" + msgContent);
        //发送消息到服务器
        try {
            final sendChatMsgBody requestBody = new sendChatMsgBody("send_message", chatId, msgType, msgContent);
            LogUtils.verbose("=======sendChatMsg ==发送消息插入使用时token");
            Call<sendChatMsgBean> call = ChatLogRetrofitManager.getService(chatInstanceUrl).sendChatMsg("Bearer " + chatToken, requestBody);
            sendMessageTime = String.valueOf(System.currentTimeMillis());
            call.enqueue(new retrofit2.Callback<sendChatMsgBean>() {
                @Override
                public void onResponse(Call<sendChatMsgBean> call, Response<sendChatMsgBean> response) {
                    reciverMessageTime = String.valueOf(System.currentTimeMillis());
                    pushMsgLog(createChatResponse, chatToken, JsonUtils.parsingEntityToJsonStr(sendChatMsgBody.class, requestBody),
                            JsonUtils.parsingEntityToJsonStr(sendChatMsgBean.class, response.body()), USER_MSG, "0");
                    Log.e("sendChatMsg", "3====response:" + response.body());
                    sendChatMsgBean chatMsg = response.body();


                    // Codes 1 and 0 are handled as in sendChatMsg. Codes 4 and 5 show the expiry
                    // dialog, which closes the screen on confirm, instead of clearing the cached
                    // session.
                    if (chatMsg != null && chatMsg.getCode() == 1) {
                        ToastUtils.showShort(ChatActivity.this, "-客服全忙，请稍候-");
                    } else if (chatMsg != null && chatMsg.getCode() == 0) {
                        LogUtils.error("发送成功");
                        StringUtil.isNotEmpty(chatId);
                    } else if (chatMsg != null && chatMsg.getCode() == 4) {

                        showDialogChatTimeOut("当前会话已过期");
                    } else if (chatMsg != null && chatMsg.getCode() == 5) {

                        showDialogChatTimeOut("当前会话已过期");
                    }

                }

                @Override
                public void onFailure(Call<sendChatMsgBean> call, Throwable t) {
                    pushMsgLog(createChatResponse, chatToken, JsonUtils.parsingEntityToJsonStr(sendChatMsgBody.class, requestBody), "发送失败" + t.getMessage(), USER_MSG, "1");
                    Log.e("sendChatMsg", "2====t:" + t.getMessage());
                    //失败后重新发送
                    if (CommonUtils.isNetworkAvailable(ChatActivity.this)) {
                        usersendChatMsg(msgType,msgContent,msgid);
                    }

                    LogUtils.error("发送失败1");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showDialogChatTimeOut(String title) {
        // Confirming dismisses the dialog and finishes the activity. This is the shown path by
        // which the user-send flow leaves the screen after a session has expired.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, R.style.dialog, title,
                new OnConfirmListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
        confirmDialog.show();

    }

    /**
     * Built with the no-argument Handler constructor during field initialization on the main
     * thread, so it uses the main looper. The timer thread and network callbacks post here so that
     * only the main thread touches personChats and the adapter.
     */
    private Handler mNewMsgHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NEW_MSG:
                    // 刷新界面并滚动到最底部
                    if (msg.obj != null) {
                        String uuid = (String) msg.obj;
                        showNewMsg(uuid);
                    }
                    break;
                case HISTORY_MSG:
                    // 显示历史消息
                    showHistoryMsg();
                    break;
            }
        }
    };
    private String TAG = ChatActivity.class.getName();

    /**
     * 获取客服消息并处理,先插入数据库,后更新UI
     *
     * @param chatToken
     * @param domain
     * @param chat_id
     * @param messageId
     */
    synchronized private void receiveChatMsg(String chatToken, final String domain, final String chat_id, final String messageId, boolean isPolling) {
        // Synchronized on the activity, so two timer ticks cannot build requests at the same
        // moment. Responses still arrive through enqueue, and Retrofit on Android delivers them on
        // the main thread.
        LogUtils.error("domain=" + domain + "  message_id=" + messageId + "   isPolling=" + isPolling);

        Call<receiveChatMsgBean> call = null;
        // With isPolling true, receiveChatMsg is called with the name of the last received
        // message. Otherwise pollingReceiveChatMsg is called with only the chat id, which
        // refreshHistoryMsg does when the room has no local rows yet.
        if (isPolling) {
            Log.e("receiveChatMsg", "1====message_id" + messageId);
            call = ChatLogRetrofitManager.getService(domain).receiveChatMsg("Bearer " + chatToken, chat_id, messageId);
        } else {
            Log.e("receiveChatMsg", "2====");
            call = ChatLogRetrofitManager.getService(domain).pollingReceiveChatMsg("Bearer " + chatToken, chat_id);
        }
        //轮询接收客服消息
        call.enqueue(new retrofit2.Callback<receiveChatMsgBean>() {
            @Override
            public void onResponse(Call<receiveChatMsgBean> call, Response<receiveChatMsgBean> response) {

                JsonUtils.parsingEntityToJsonStr(receiveChatMsgBean.class, response.body());
                receiveChatMsgBean chatMsg = response.body();
                // A null body means an error status. The error body is read only inside the try,
                // so a missing error body is caught and printed rather than thrown.
                if (chatMsg == null) {
                    try {
                        String errorBodyStr = response.errorBody().string();
                        errorBodyStr.contains("errorCode");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                if (chatMsg != null && chatMsg.getChat_msgs().size() > 0) {
                    //下面开始提取信息
                    int allMessageCount = chatMsg.getChat_msgs().size();
                    for (int i = 0; i < allMessageCount; i++) {
                        receiveChatMsgBean.ChatMsgBean chatsRec = chatMsg.getChat_msgs().get(i);
                        // Only messages with direction Out (from the agent) are logged and sent to
                        // analytics. The logged content is the chat id, a space, the message's
                        // time text and its text.
                        if (chatsRec.getDirection__c().equalsIgnoreCase("Out")) {
                            String messgae = chatsRec.getMessage__c();
                            sendChatMsgBody receiveChatContent_Body = new sendChatMsgBody("receive_message", ChatActivity.this.chatId, msgTypeText, chatId + " " + chatsRec.getCreated_Time_Text__c() + messgae);
                            pushMsgLog(createChatResponse, chatToken, JsonUtils.parsingEntityToJsonStr(sendChatMsgBody.class, receiveChatContent_Body), null, DEFAULT_MSG, "0");
                            umMap.put("receiveMsg", chatsRec.getCreated_Time_Text__c() + chatsRec.getMessage__c());
                            MobclickAgent.onEventObject(ChatActivity.this, "receive_msg", umMap);
                        }
                    }
                    ArrayList<receiveChatMsgBean.ChatMsgBean> chatMsgList = chatMsg.getChat_msgs();
                    // The name of the last message in the batch, whatever its direction, is saved
                    // as ChatMsgName. The next tick sends it as the message id, so with three
                    // messages the name at index 2 is stored.
                    SPUtils.put(ChatActivity.this, "ChatMsgName", chatMsgList.get(chatMsgList.size() - 1).getName());
                    ArrayList<receiveChatMsgBean.ChatMsgBean> receiveList = new ArrayList<>();
                    // 开始循环存储数据到SQLite
                    saveMsg(chatMsgList, chat_id, domain, chatToken);


                }


            }

            @Override
            public void onFailure(Call<receiveChatMsgBean> call, Throwable t) {
                LogUtils.error("刷新消息onFailure：" + t.getMessage());


            }
        });
    }

    /**
     * Runs on the main thread from the receive callback. It is synchronized like receiveChatMsg,
     * and it stores each agent message and posts one NEW_MSG per stored row.
     */
    synchronized private void saveMsg(ArrayList<receiveChatMsgBean.ChatMsgBean> receiveList, String chatId, String domain, String chatToken) {
        try {
            Log.e("saveMsg", "1====");
            for (int i = 0; i < receiveList.size(); i++) {
                receiveChatMsgBean.ChatMsgBean msgBean = receiveList.get(i);
                List<MsgEntity> list = mDbConfig.msgDao().getAll();
                // Cleared on every iteration, so any received batch empties the list of pending
                // sends.
                sendingUuidList.clear();

                Log.e("saveMsg", "3====");
                // A new uuid is generated for every received message. The server id goes into
                // MsgId, not into MsgUUID, so the uuid-based duplicate check in addMsgToList does
                // not compare it with earlier copies.
                final String uuid = ChatUitls.getUUID();
                //只保存客服发来的消息
                if (msgBean.getDirection__c().equals("Out")) {
                    insertMsg(uuid, chatToken, domain, chatId, msgBean.getType__c(), msgBean.getMessage__c(), msgBean.getDirection__c(), "success", msgBean.getId());
                    /*更新UI*/
                    Message handMsg2 = new Message();
                    handMsg2.what = NEW_MSG;
                    handMsg2.obj = uuid;
                    mNewMsgHander.sendMessage(handMsg2);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * @param filePath
     * @param indexImg 多张图片位置标识
     */
    public void uploadImage(String filePath, int indexImg) {
        // Uploads need an active login. Without one a toast is shown and nothing is sent. When
        // called from the camera path, this runs on the background HandlerThread, and OkHttpUtils
        // completes the request asynchronously.
        if (!AppUtils.isNewLogin()) {
            ToastUtils.normal("系统获取登录信息失败，请重新登录");
            return;
        }
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        // Sends the app login token, not the chat token, because the file goes to the app's own
        // server and not to the chat instance.
        header.put("Authorization", AppUtils.getLoginToken());
        LogUtils.error("userid" + AppUtils.getUserId());
        Map<String, String> params = new HashMap<>();
        params.put("fileType", "avatar");
        File file = new File(filePath);
        LogUtils.error("file.length=" + file.length());
        // Every file is sent in the multipart field file under the same fixed file name, whatever
        // its real name, together with the form parameter fileType.
        OkHttpUtils.post().addFile("file", "messenger_01.png", file)
                .url(com.bellatra.lrapp.Config.serverUrl() + "api/core/file/uploadFile")
                .headers(header)
                .params(params)
                .build().execute(new StringCallback() {


            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                ToastUtils.normal("图片地址解析出错");
                LogUtils.error("发送图片失败1 e=" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject jsonObject = JsonUtils.init(response);
                int code = JsonUtils.getJsonElementInt(jsonObject, "code");
                // A code of 1 means success, and the msg field of the reply holds the value sent
                // as the image message content through freshChatTokentoSend. Any other code is
                // only logged, so the image never appears in the chat.
                if (code == 1) {
                    LogUtils.error("发送图片成功1");
                    String msg = JsonUtils.getJsonElement(jsonObject, "msg");
                    freshChatTokentoSend(true, msgTypeImage, msg, "");
                } else {
                    LogUtils.error("发送图片失败\uD83D\uDE03");
                }
            }
        });


    }

    /**
     * 读取本地保存的当前聊天室消息并显示
     */
    private void showHistoryMsg() {
        try {
            // The chat id is reloaded from preferences here, and the list is rebuilt only when one
            // exists. With no cached id, personChats and the adapter are left untouched.
            chatId = (String) SPUtils.get(ChatActivity.this, "ChatId", "");
            if (StringUtil.isNotEmpty(chatId)) {
                List<MsgEntity> list = mDbConfig.msgDao().queryMsgInChatId(chatId);
                // The list is cleared before the rebuild so a HISTORY_MSG reload does not double
                // every row. When the database holds no rows, the cleared list is not rebound to
                // the adapter.
                personChats.clear();
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        addMsgToList(list.get(i));
                    }
                    mChatAdapter.bindData(personChats);
                    mListView.smoothScrollToPosition(mChatAdapter.getChildrenCount(0) - 1);
                    mChatAdapter.notifyDataChanged();
                }


            }
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
    }

    /*更新界面聊天消息**/
    private void showNewMsg(String uuid) {
        //显示聊天会话中的 新消息
        try {
            if (StringUtil.isNotEmpty(uuid)) {
                // The entity is looked up by uuid. When no row exists, as for the uuid posted by
                // sendNewMsg, nothing is added but the adapter is still rebound and scrolled.
                MsgEntity entity = mDbConfig.msgDao().queryMsguuid(uuid);
                if (entity != null) {
                    // Welcome rows are not appended one at a time, because they are meant to
                    // appear through the HISTORY_MSG reload instead.
                    if (!entity.MsgId.equalsIgnoreCase(msgId_welcome)) {
                        addMsgToList(entity);
                    }

                }
                //首先更新数据集
                mChatAdapter.bindData(personChats);
                //滚动到listView最底部
                mListView.smoothScrollToPosition(mChatAdapter.getChildrenCount(0) - 1);
                //更新UI界面
                mChatAdapter.notifyDataChanged();
            }
        } catch (Exception e) {
            LogUtils.error("显示新接收的消息异常:" + e.getMessage());
        }
    }

    private void sendWelcomeMsg() {
        Log.e("sendWelcomeMsg", "1====");
        // A welcome row is added only when the chat type has changed. For example, with "a" cached
        // and mChatType "b", "b" is saved and the welcome row is inserted; a second launch with
        // "b" only sends the greeting. An empty mChatType always takes the greeting-only path.
        String cacheChatType = (String) SPUtils.get(this, "chatType", "");

        //客服类型变化时插入欢迎语，否则只发送问候语
        if (StringUtil.isNotEmpty(mChatType) && !mChatType.equals(cacheChatType)) {
            Log.e("sendWelcomeMsg", "2====");
            SPUtils.put(ChatActivity.this, "chatType", mChatType);

            /*插入欢迎语：位置在所有数据的最尾部 */
            String createTime = DateUtils.getNowStringDate();
            String chatId = ChatActivity.this.chatId;
            String uuid = ChatUitls.getUUID();
            LogUtils.verbose("=======sendWelcomeMsg ==发送欢迎语使用时token");
            MsgEntity msg = DbSession.generateMsgTabEntity(uuid, chatId, chatInstanceUrl, chatToken, createTime, "Out", "您好！这里是捷豹官方在线客服，很高兴为你服务，有什么可以帮到您？", msgTypeText, "null", "success", msgId_welcome);
            mDbConfig.msgDao().insertAll(msg);
            /*更新UI*/
            Message handMsg2 = new Message();
            handMsg2.what = HISTORY_MSG;
            mNewMsgHander.sendMessage(handMsg2);
            sendNewMsg();
        } else {
            freshChatToken(true, msgTypeText, chatName, msgId_greetings);
        }
    }

    private void sendNewMsg() {
        Log.e("sendNewMsg", "2====");
        // Sends the greeting through a fresh token, then posts NEW_MSG with a uuid that has no
        // database row, which only rebinds and scrolls the list.
        freshChatToken(true, msgTypeText, chatName, msgId_greetings);
        String uuid = ChatUitls.getUUID();
        /*更新UI*/
        Message handMsg = new Message();
        handMsg.what = NEW_MSG;
        handMsg.obj = uuid;
        mNewMsgHander.sendMessage(handMsg);
    }

    private void upateMsgStatus(String objectId, int position, String status) {

        try {
            // Empty ids or statuses are ignored. A position outside personChats throws inside the
            // try and is only logged, after the database has already been updated.
            if (StringUtil.isNotEmpty(objectId) && StringUtil.isNotEmpty(status)) {
                mDbConfig.msgDao().updateMsgStatus(objectId, status);
                personChats.get(position).setMsgStatus(status);
                mChatAdapter.bindData(personChats);
                mChatAdapter.notifyDataChanged();
            }
        } catch (Exception e) {
            LogUtils.error("更新消息状态:" + e.getMessage());
        }

    }

    private void insertMsg(String objectId, String token, String chatInstanceUrl, String chatId, String type, String message, String direction, String status, String msgId) {

        try {
            MsgEntity msgEntity = new MsgEntity();
            msgEntity.MsgUUID = objectId;
            msgEntity.ChatToken = token;
            msgEntity.ChatInstanceUrl = chatInstanceUrl;
            msgEntity.ChatId = chatId;
            msgEntity.Type_c = type;
            msgEntity.Direction_c = direction;
            msgEntity.Message_c = message;
            msgEntity.MsgStatus = status;
            msgEntity.MsgId = msgId;
            String currentTime = DateUtils.getNowStringDate();
            msgEntity.CreateTime = currentTime;

            // The entry is added to personChats before the database insert. The later NEW_MSG for
            // this uuid therefore finds a duplicate and only refreshes the view, and a failed
            // insert still leaves the message on screen.
            addMsgToList(msgEntity);
            mDbConfig.msgDao().insertAll(msgEntity);
        } catch (Exception e) {
            LogUtils.error("插入一条消息异常:" + e.getMessage());
        }
    }

    private void addMsgToList(MsgEntity msgEntity) {
        //先阻止重复插入已有的消息
        for (int i = 0; i < personChats.size(); i++) {
            // Duplicates are detected only by MsgUUID, by scanning the whole list, so one row is
            // never shown twice.
            if (personChats.get(i).getMsguuId().equals(msgEntity.MsgUUID)) {
                return;
            }
        }

        // Direction In passes 2 as the nights argument of BmobMsg and any other direction passes
        // 3. Text rows are always given status success and image rows status sending, whatever
        // MsgStatus holds in the database.
        if (msgEntity.Direction_c.equalsIgnoreCase("In")) {
            //区分 图片和文字
            if (msgEntity.Type_c.equalsIgnoreCase(msgTypeText)) {

                addTextMsg(msgEntity.Message_c, msgEntity.CreateTime, "success", 2, msgEntity.MsgUUID);

            } else if (msgEntity.Type_c.equalsIgnoreCase(msgTypeImage)) {
                addImgMsg(msgEntity.Message_c, "sending", msgEntity.CreateTime, 2, msgEntity.MsgUUID);
            }
        } else {


            //区分 图片和文字
            if (msgEntity.Type_c.equalsIgnoreCase(msgTypeText)) {
                addTextMsg(msgEntity.Message_c, msgEntity.CreateTime, "success", 3, msgEntity.MsgUUID);
            } else if (msgEntity.Type_c.equalsIgnoreCase(msgTypeImage)) {
                addImgMsg(msgEntity.Message_c, "sending", msgEntity.CreateTime, 3, msgEntity.MsgUUID);
            }
        }
    }

    public String formatChatDate(String originalDate) {
        String formatDate = "";
        // The input must match yyyy-MM-dd HH:mm:ss. A time from today is shown as a 12-hour clock
        // time only; any other day shows an abbreviated date together with the time.
        long milliSeconds = TimeUtil.stringToLong(originalDate, "yyyy-MM-dd HH:mm:ss");

        if (android.text.format.DateUtils.isToday(milliSeconds)) {
            formatDate = android.text.format.DateUtils.formatDateTime(this, milliSeconds,
                    android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_12HOUR);

        } else {
            formatDate = android.text.format.DateUtils.formatDateTime(this, milliSeconds,
                    android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE
                            | android.text.format.DateUtils.FORMAT_ABBREV_ALL);

        }

        return formatDate;
    }

    public static File compressImage(Bitmap bitImage, String fileName) {
        // Starts at JPEG quality 100 and lowers it by 10 until the output is at most 2048 KB. For
        // example, a 3500 KB first pass triggers a second pass at 90; if that yields 1900 KB the
        // loop stops.
        int options = 100;
        //最终得到的大小(KB)
        int totalSize = 2048;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        LogUtils.error("file压缩前：" + baos.size());
        // The integer division rounds down, so anything under 2049 × 1024 bytes counts as 2048 KB
        // and passes. For instance 2,098,175 bytes gives 2048, which is not greater than 2048.
        while (baos.toByteArray().length / 1024 > totalSize) {
            baos.reset();
            options -= 10;
            bitImage.compress(Bitmap.CompressFormat.JPEG, options, baos);
            LogUtils.error("file压缩后：" + baos.toByteArray().length);
        }


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());

        // In the camera path the name comes from mOutFile, and the directory comes from the same
        // PathUtils.getPhotoPath() call that created it. Write errors are logged and the File is
        // returned anyway.
        File mOutFileTemp = new File(PathUtils.getPhotoPath(), fileName);
        try {
            FileOutputStream fos = new FileOutputStream(mOutFileTemp);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                LogUtils.error(e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            LogUtils.error(e.getMessage());
            e.printStackTrace();
        }

        // 回收拍照或者压缩产生的Bitmap
        recycleBitmap(bitImage);

        return mOutFileTemp;
    }


    /**
     * 回收Bitmap
     *
     * @param bitmaps
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        // Accepts any number of bitmaps. It ignores a null array, null entries and bitmaps that
        // are already recycled.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    private void cleanChat() {
        // Removes the three cached chat values through the application context, so the next
        // startChat must fetch a new token and create a new room.
        SPUtils.remove(JLRApplication.getInstance(), "ChatToken");
        SPUtils.remove(JLRApplication.getInstance(), "ChatInstanceUrl");
        SPUtils.remove(JLRApplication.getInstance(), "ChatId");

    }


    //对话关闭清除缓存
    public void chatEnd() {
        // Clears both the persisted and the in-memory session state. The next timer tick then
        // finds chatId empty in refreshHistoryMsg and stops polling.
        SPUtils.remove(JLRApplication.getInstance(), CCR);
        createChatResponse = ""; //清除缓存数据
        cleanChat();
        chatToken = "";
        chatInstanceUrl = "";
        chatId = "";
    }

    private void chatExpired() {

        // Confirming removes the cached chat token and the lastMsg entry, then runs onBackPressed,
        // which opens the rating step when no panel is open.
        new CommomOnebuttonDialog(this, R.style.dialog, "\nOops!会话已过期", null,
                new CommomOnebuttonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        SPUtils.remove(ChatActivity.this, "ChatToken");
                        SPUtils.remove(ChatActivity.this, "lastMsg");
                        onBackPressed();

                        dialog.dismiss();
                    }
                }).setPositiveButton("重新连接").setNegativeButton("取消").setTitle("温馨提示").show();
    }


    private void startTimer() {
        // The task runs on the Timer's own thread, not the main thread. The Timer is reused when
        // it already exists, so a second call schedules another repeating task on it.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshHistoryMsg();
                count++;
                LogUtils.error("定时器" + count);
            }
        }, delay, period);

    }

    private void refreshHistoryMsg() {
        try {
            // Runs on the timer thread and rereads the cached values each tick. Once chatEnd or
            // room failure clears the chat id, polling stops without cancelling the timer.
            updateChatValue();
            if (StringUtil.isNotEmpty(chatId)) {
                // The token refresh runs in parallel and does not send anything. The receive call
                // below uses the token read at the start of this tick, and the refreshed one is
                // picked up on the next tick.
                freshChatToken(false, "", "", "");
                List<MsgEntity> list = mDbConfig.msgDao().queryMsgInChatId(chatId);
                String msgName = (String) SPUtils.get(this, "ChatMsgName", "");
                // Local rows for this chat select the receive call with the saved ChatMsgName. An
                // empty local history selects the call that takes only the chat id.
                if (list != null && list.size() > 0) {
                    //已有记录走轮询拿取新消息
                    LogUtils.verbose("=======refreshHistoryMsg ==获取历史消息使用时token");
                    receiveChatMsg(chatToken, chatInstanceUrl, chatId, msgName, true);
                } else {
                    //本地无记录
                    LogUtils.verbose("=======refreshHistoryMsg ==获取历史消息使用时token");
                    receiveChatMsg(chatToken, chatInstanceUrl, chatId, "", false);

                }
            }
        } catch (Exception e) {
            LogUtils.error("refreshHistoryMsg 可能查询数据库消息异常了：" + e.getMessage());
        }
    }

    private void updateChatValue() {
        // Empty strings are the defaults, which startChat and refreshHistoryMsg read as "not
        // obtained yet".
        chatToken = (String) SPUtils.get(this, "ChatToken", "");
        chatInstanceUrl = (String) SPUtils.get(this, "ChatInstanceUrl", "");
        chatId = (String) SPUtils.get(this, "ChatId", "");
    }


    private void stopTimer() {
        // Cancelling discards all tasks scheduled on this Timer. Nulling it lets a later
        // startTimer create a new one, and the static tick count is reset as well.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            LogUtils.error("定时器已停止");
        }
        count = 0;
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first so no tick starts network or database work during teardown.
        stopTimer();
        LogUtils.error("chatactivity onDestroy");
        if (mBackgroundHandler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // quitSafely, available from API 18, lets messages that are already due finish
                // before the looper stops. quit on older versions drops every pending message.
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
        super.onDestroy();

    }

    /**
     * 加载中不响应返回；输入布局展开时先收起，否则进入聊天评分
     **/
    @Override
    public void onBackPressed() {
        // Back is ignored while the loading bar is visible. This method never calls the default
        // back handling, so the screen closes only through other paths such as the expiry dialog.
        if (mLl_bar_loading.getVisibility() == View.GONE) {
            if (layout_more.getVisibility() != View.VISIBLE) {

                //显示打分页面
                ChatNet chatNet = new ChatNet(this,sWebViewShowActivity);
                // The rating step is started with the current chat id and the activity stored by
                // StartActivity.
                chatNet.getSurveySubjectContestId(chatId);
                return;

            }
            hideAllInputView();
        }
    }



    ////数据推送信息///////////////////////////////////

    private void pushMsgLog(String createChatMessage, String currentChatToken, String sendMessage, String
            returnMessage, String messageType, String sendResult) {
        // Builds one log record per send or received agent message and posts it to the app server.
        // The result is ignored, and errors are only logged.
        TblImChatLog tblImChatLog = new TblImChatLog();
        tblImChatLog.setMobileNo(AppUtils.getMobileNo());
        tblImChatLog.setBrandType("APP01");
        tblImChatLog.setPlatformType("Android");
        tblImChatLog.setCreateChatMessage("");
        tblImChatLog.setChatToken(currentChatToken);
        tblImChatLog.setSendMessage(sendMessage);
        tblImChatLog.setReturnMessage(returnMessage);
        tblImChatLog.setMessageType(messageType);
        tblImChatLog.setSendResult(sendResult);
        // Attaches the current trace string, so each record shows how far room creation had got
        // when the message was sent or received.
        tblImChatLog.setChatInfoIsLocal(isLocal);
        // The send and response times come from the shared fields written in the send callbacks.
        // Records for received messages reuse whatever values the last send left there.
        tblImChatLog.setSendMessageTime(sendMessageTime);
        tblImChatLog.setReturnMessageTime(reciverMessageTime);
        Log.e(TAG, "# Push Message IsLocal : " + isLocal);

        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // network call never blocks the UI.
        ChatLogRetrofitManager.getService(com.bellatra.lrapp.Config.serverUrl())
                .pushMsgLog(tblImChatLog)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> LogUtils.error("pushMsgLog onError：" + throwable.getMessage()));
    }

}
