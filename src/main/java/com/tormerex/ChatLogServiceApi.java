/*
 * Declares a Retrofit POST call that uploads one chat log record and emits the server's wrapped
 * string response.
 */
package com.tormerex;

import com.tortavo.base.bean.ResponseData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatLogServiceApi {
    @POST("open/ImChatLog/saveImChatLog")
    Observable<ResponseData<String>> pushMsgLog(@Body TblImChatLog body);
}
