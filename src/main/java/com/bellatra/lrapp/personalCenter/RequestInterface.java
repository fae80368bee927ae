/*
 * Retrofit service contract for logout, chat token, live chat create, send and receive,
 * satisfaction surveys and chat log upload. Most calls take the Authorization token as a header
 * supplied by the caller and return a Retrofit Call. The caller runs that Call synchronously or
 * asynchronously. Chat log upload alone returns an RxJava Observable and sends no header.
 */
package com.bellatra.lrapp.personalCenter;

import com.tormerex.TblImChatLog;
import com.bellatra.lrapp.homeActivity.bean.createChatRoomBean;
import com.bellatra.lrapp.homeActivity.bean.createChatRoomBody;
import com.bellatra.lrapp.homeActivity.bean.getChatTokenBean;
import com.bellatra.lrapp.homeActivity.bean.manyiduTjBean;
import com.bellatra.lrapp.homeActivity.bean.manyiduTjBody;
import com.bellatra.lrapp.homeActivity.bean.manyidutContestBean;
import com.bellatra.lrapp.homeActivity.bean.manyidutContestBody;
import com.bellatra.lrapp.homeActivity.bean.receiveChatMsgBean;
import com.bellatra.lrapp.homeActivity.bean.sendChatMsgBean;
import com.bellatra.lrapp.homeActivity.bean.sendChatMsgBody;
import com.tortavo.base.bean.ResponseData;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * createChatRoom and sendChatMsg POST to the same chat path and differ only in body type.
 * receiveChatMsg and pollingReceiveChatMsg GET the same path, and polling omits message_id. Under
 * Retrofit, paths that start with a slash resolve from the host root and drop any path on the base
 * URL, while the others append to it.
 */
public interface RequestInterface {
    //1.	用户登出
    @POST("api/app/logout")
    Call<getChatTokenBean> getLoginOut(@Header("Authorization") String Authorization);//token

    //获得访客令牌
    @POST("/api/css/getCcsToken")
    Call<getChatTokenBean> getChatToken(@Header("Authorization") String Authorization);//token

    //创建聊天信息
    @POST("/services/apexrest/LiveChat/cs_chats")
    Call<createChatRoomBean> createChatRoom(@Header("Authorization") String Authorization, @Body createChatRoomBody createChatRoomBody);

    //发送聊天信息
    @POST("/services/apexrest/LiveChat/cs_chats")
    Call<sendChatMsgBean> sendChatMsg(@Header("Authorization") String Authorization, @Body sendChatMsgBody sendChatMsgBody);

    //接收聊天信息
    @GET("/services/apexrest/LiveChatUnReadMsg")
    Call<receiveChatMsgBean> receiveChatMsg(@Header("Authorization") String Authorization, @Query("chat_id") String chat_id, @Query("message_id") String message_id);

    //客服轮询接收消息
    @GET("/services/apexrest/LiveChatUnReadMsg")
    Call<receiveChatMsgBean> pollingReceiveChatMsg(@Header("Authorization") String Authorization, @Query("chat_id") String chat_id);

    //提交问答
    @POST("api/general/surveyContest/submitContest")
    Call<manyiduTjBean> getCommentSubmit_400(@Header("Authorization") String Authorization, @Body manyiduTjBody manyiduTjBody);

    //获取问卷信息
    @POST("api/general/surveyContest/getContestByChatId")
    Call<manyidutContestBean> getContestByChatId(@Header("Authorization") String Authorization, @Body manyidutContestBody manyidutContestBody);

    //推送聊天日志到服务器
    @POST("open/ImChatLog/saveImChatLog")
    Observable<ResponseData<String>> pushMsgLog(@Body TblImChatLog tblImChatLog);
}
