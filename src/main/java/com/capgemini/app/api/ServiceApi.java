/*
 * Declares the app's HTTP endpoints as a Retrofit interface: a Retrofit instance built elsewhere
 * generates the implementation, and each method maps to one relative path resolved against that
 * instance's base URL. All but three methods are POSTs whose Map or typed body is serialized by
 * the configured converter, and most results arrive wrapped in ResponseData<T> and are emitted by
 * an RxJava2 Observable, so an RxJava2 call adapter must be registered and a request is sent only
 * when the Observable is subscribed. Most calls take the session token as the Authorization
 * header; a few send none or set Content-Type instead.
 */
package com.capgemini.app.api;

import cn.com.obnoro.service_booking.biz.bean.CheckCarData;
import cn.com.obnoro.service_booking.biz.bean.PickupData;

import com.capgemini.app.bean.ApplyBean;
import com.capgemini.app.bean.ApplyDealerCouponBean;
import com.capgemini.app.bean.AreaBean;
import com.capgemini.app.bean.BillDetail;
import com.capgemini.app.bean.BindCarBean;
import com.capgemini.app.bean.CarAdminRightPhoneBean;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.CarClubBody;
import com.capgemini.app.bean.CityCodeBean;
import com.capgemini.app.bean.ClubBean;
import com.capgemini.app.bean.ClubInfoBean;
import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.CollectListBean;
import com.capgemini.app.bean.CommentBean;
import com.capgemini.app.bean.CommentListBean;
import com.capgemini.app.bean.ConsumeRecordBean;
import com.capgemini.app.bean.CouponBean;
import com.capgemini.app.bean.CouponUserListBean;
import com.capgemini.app.bean.CurrentBookingBean;
import com.capgemini.app.bean.DMSCouponBean;
import com.capgemini.app.bean.DMSCouponDetailsBean;
import com.capgemini.app.bean.DMSCouponPayWay;
import com.capgemini.app.bean.DashboardListBean;
import com.capgemini.app.bean.DriverInfo;
import com.capgemini.app.bean.DriverLocation;
import com.capgemini.app.bean.EstimateNoDetailBean;
import com.capgemini.app.bean.EvhcBean;
import com.capgemini.app.bean.FollowAndFansBean;
import com.capgemini.app.bean.HistoryBean;
import com.capgemini.app.bean.ImJIhuoBean;
import com.capgemini.app.bean.ImLoginInfoBean;
import com.capgemini.app.bean.ImPersonBean;
import com.capgemini.app.bean.ImWorkshopBean;
import com.capgemini.app.bean.ImageListVo;
import com.capgemini.app.bean.IndexBean;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.bean.MarketBean;
import com.capgemini.app.bean.MemberScoreBean;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.bean.OrderInfoBean;
import com.capgemini.app.bean.OrderStatus;
import com.capgemini.app.bean.PayBean;
import com.capgemini.app.bean.PayDetailBean;
import com.capgemini.app.bean.PayHistoryBean;
import com.capgemini.app.bean.PickCouponBean;
import com.capgemini.app.bean.PoiBean;
import com.capgemini.app.bean.PoiInfo;
import com.capgemini.app.bean.PointBean;
import com.capgemini.app.bean.ProductCenterBean;
import com.capgemini.app.bean.ReadMsgBean;
import com.capgemini.app.bean.RemarksBean;
import com.capgemini.app.bean.RepairDetailBean;
import com.capgemini.app.bean.RsaEquityBean;
import com.capgemini.app.bean.RsaOrderBean;
import com.capgemini.app.bean.RsaRightsBean;
import com.capgemini.app.bean.SOSStatusBean;
import com.capgemini.app.bean.SaveCarmessageCode;
import com.capgemini.app.bean.SaveMyInfoBean;
import com.capgemini.app.bean.ServiceBean;
import com.capgemini.app.bean.ServiceBookBean;
import com.capgemini.app.bean.ServiceHistoryListBean;
import com.capgemini.app.bean.ServicePickUpBean;
import com.capgemini.app.bean.ShareCode;
import com.capgemini.app.bean.ShowDialogBean;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TakeAddressBean;
import com.capgemini.app.bean.TitleListBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicBean;
import com.capgemini.app.bean.TopicNumBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.bean.UploadLicense;
import com.capgemini.app.bean.UsedCarListBean;
import com.capgemini.app.bean.UsedCarTypeBean;
import com.capgemini.app.bean.User;
import com.capgemini.app.bean.UserInfoBean;
import com.capgemini.app.bean.UserTermsH5ByType;
import com.capgemini.app.bean.ValuationDetailBean;
import com.capgemini.app.bean.ViolationBean;
import com.capgemini.app.bean.WelcomeBean;
import com.capgemini.app.bean.WorkshopBean;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubjectBean;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubmitConBean;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.ResponseData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit only builds proxies for interfaces, so each method here is a request template. Every
 * subscription to a returned Observable sends a fresh request, so re-subscribing repeats the call.
 * Map bodies use raw types and their keys are chosen by callers; nothing here checks them, so a
 * misspelled key reaches the server unchanged.
 */
public interface ServiceApi {

    /**
     * Sends no Authorization header, unlike most methods below, and returns a User inside the
     * ResponseData envelope.
     */
    @POST("app/loginByMobileCode")
    Observable<ResponseData<User>> loginByMobileCode(@Body Map body);

    /**
     * The result is read as a plain String, so callers get whatever string the envelope's data
     * holds rather than a bean.
     */
    @POST("app/registerPhone/sendVerifyCode")
    Observable<ResponseData<String>> sendVerifyCode(@Body Map body);

    /**
     * The header value is sent exactly as given; Retrofit adds no scheme prefix, so any prefix the
     * server expects must already be in the string. A null value makes Retrofit leave the header
     * out.
     */
    @POST("app/signUpWxUser")
    Observable<ResponseData<User>> signUpWxUser(@Header("Authorization") String code, @Body Map body);

    @POST("app/logout")
    Observable<ResponseData<BaseBean>> logout(@Header("Authorization") String code);

    /**
     * Typical shape for the rest of the interface: the token goes in the Authorization header and
     * the Map becomes the serialized request body.
     */
    @POST("api/core/evhc/searchEvhcByVin")
    Observable<ResponseData<EvhcBean>> searchEvhc(@Header("Authorization") String token, @Body Map body);

    /**
     * Unlike the other methods, this is a GET that returns a retrofit2 Call of PoiBean with no
     * ResponseData envelope, so callers must execute or enqueue it themselves and can cancel it.
     * Retrofit appends query parameters in signature order, so sign lands between longitude and
     * latitude; the int and double values are primitives and are always sent, while a null String
     * value is left out of the query. The path keeps its trailing slash.
     */
    @GET("jlr/Charge_pile/info/")
    Call<PoiBean> getCharge(@Query("pagesize") int size, @Query("query_type") String query_type, @Query("longitude") double longitude, @Query("sign") String sign,
                            @Query("latitude") double latitude, @Query("output") String output, @Query("channel") String channel, @Query("brand") String brand, @Query("range") int range
    );

    /**
     * Same pattern as getCharge: a GET returning a bare Call of PoiInfo, with a null String query
     * value omitted rather than sent empty.
     */
    @GET("jlr/Charge_pile/deepinfo/")
    Call<PoiInfo> getDeepinfo(@Query("output") String output, @Query("id") String id, @Query("channel") String channel, @Query("sign") String sign
    );

    /**
     * Returns a SaveMyInfoBean describing the result, rather than only the envelope status.
     */
    @POST("api/core/custcontact/modify")
    Observable<ResponseData<SaveMyInfoBean>> saveMyInfo(@Header("Authorization") String token, @Body Map body);

    @POST("api/account/user/getRedisUserUnReadMsg")
    Observable<ResponseData<ReadMsgBean>> getRedisUserUnReadMsg(@Header("Authorization") String token, @Body Map body);

    @POST("api/general/coupons/queryCerWoRecord")
    Observable<ResponseData<ConsumeRecordBean>> getConsumeRecordList(@Header("Authorization") String token, @Body Map body);

    /**
     * Starts a group of calls under api/core/serviceBooking, most of them on the v1/ctb- sub-path;
     * they share the same token-plus-Map signature and differ only in path and response type.
     */
    @POST("api/core/serviceBooking/v1/ctb-all-booking")
    Observable<ResponseData<ServicePickUpBean>> searchServicePickUpHistory(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/serviceBooking/searchServiceBookingsHistory")
    Observable<ResponseData<ServiceHistoryListBean>> searchServiceBookingsHistory(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/serviceBooking/bookingDetailPage")
    Observable<ResponseData<ServiceBookBean>> bookingDetailPage(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/serviceBooking/v1/ctb-current-booking")
    Observable<ResponseData<CurrentBookingBean>> getCurrentBooking(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/serviceBooking/v1/ctb-driver-info")
    Observable<ResponseData<DriverInfo>> getDriverInfo(@Header("Authorization") String token, @Body Map body);

    /**
     * The response type comes from the cn.com.obnoro service_booking package rather than the app's
     * own bean package.
     */
    @POST("api/core/serviceBooking/v1/ctb-pvs-photos")
    Observable<ResponseData<CheckCarData>> checkCarPhotos(@Header("Authorization") String token, @Body Map body);

    /**
     * Two different paths, this one and ctb-order-detail below, deserialize into the same
     * BillDetail type, so changing BillDetail's fields affects how both responses are parsed.
     */
    @POST("api/core/serviceBooking/v1/ctb-query-order-bill")
    Observable<ResponseData<BillDetail>> getBillDetail(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/serviceBooking/v1/ctb-order-detail")
    Observable<ResponseData<BillDetail>> getOrderDetail(@Header("Authorization") String token, @Body Map body);

    /**
     * The list's element type is kept in the generic return signature, so the converter can build
     * typed PayHistoryBean elements instead of plain maps.
     */
    @POST("api/general/statement/statementHistoryList")
    Observable<ResponseData<List<PayHistoryBean>>> statementHistoryList(@Header("Authorization") String token, @Body Map body);

    /**
     * Like statementPic below, this reads its response into PayDetailBean; the two paths share one
     * bean.
     */
    @POST("api/general/statement/printStatement")
    Observable<ResponseData<PayDetailBean>> printStatement(@Header("Authorization") String token, @Body Map body);


    @POST("api/general/statement/statementPic")
    Observable<ResponseData<PayDetailBean>> getStatementPic(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/serviceBooking/v1/ctb-driver-locations")
    Observable<ResponseData<DriverLocation>> queryDriverLocation(@Header("Authorization") String token, @Body Map body);

    /**
     * Returns one OrderStatus per request; repeated status checks mean resubscribing, which sends
     * a new request each time.
     */
    @POST("api/core/serviceBooking/v1/ctb-order-status")
    Observable<ResponseData<OrderStatus>> getOrderStatus(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/serviceBooking/v1/ctb-prepare-data")
    Observable<ResponseData<PickupData>> preparePickData(@Header("Authorization") String token, @Body Map body);

    /**
     * The data is declared as a boxed Boolean; unboxing it straight into a boolean would throw if
     * the deserialized value is null.
     */
    @POST("api/core/serviceBooking/v1/ctb-order-cancel")
    Observable<ResponseData<Boolean>> cancelOrder(@Header("Authorization") String token, @Body Map body);

    /**
     * Name kept as declared; the response is read as a TopicBean rather than a String like the
     * reply and delete calls that follow.
     */
    @POST("api/bbs/comment/edit")
    Observable<ResponseData<TopicBean>> commenSubmit(@Header("Authorization") String token, @Body Map body);

    @POST("api/bbs/comment/replyComment")
    Observable<ResponseData<String>> replyComment(@Header("Authorization") String token, @Body Map body);

    @POST("api/bbs/comment/deleteUserComment")
    Observable<ResponseData<String>> delCommentDetail(@Header("Authorization") String token, @Body Map body);

    /**
     * Creating and cancelling a topic praise use separate paths with different result types,
     * TopicPraiseBean here and BaseBean for cancel.
     */
    @POST("api/bbs/topicPraise/create")
    Observable<ResponseData<TopicPraiseBean>> topicPraiseCreate(@Header("Authorization") String token, @Body Map body);

    @POST("api/bbs/topicPraise/cancel")
    Observable<ResponseData<BaseBean>> topicPraiseCancel(@Header("Authorization") String token, @Body Map body);

    /**
     * Comment praise create and cancel both read their result as a String, unlike the topic praise
     * pair above.
     */
    @POST("api/bbs/commentPraise/create")
    Observable<ResponseData<String>> topicPraisedetail(@Header("Authorization") String token, @Body Map body);

    @POST("api/bbs/commentPraise/cancel")
    Observable<ResponseData<String>> topicPraisedetailCancle(@Header("Authorization") String token, @Body Map body);

    /**
     * Collect save and delete form a pair on separate paths, both returning BaseBean.
     */
    @POST("api/bbs/collect/save")
    Observable<ResponseData<BaseBean>> topicCollect(@Header("Authorization") String token, @Body Map body);

    @POST("api/bbs/collect/delete")
    Observable<ResponseData<BaseBean>> topicCollectCancel(@Header("Authorization") String token, @Body Map body);

    /**
     * Returns a ShareCode bean from the topicTranspond path.
     */
    @POST("api/bbs/topicTranspond/create")
    Observable<ResponseData<ShareCode>> topicShare(@Header("Authorization") String token, @Body Map body);

    @POST("api/account/user/personalList")
    Observable<ResponseData<UserInfoBean>> personalList(@Header("Authorization") String token, @Body Map body);

    /**
     * Reads a single FollowAndFansBean, the same type used as the element type of the fans and
     * focus lists below.
     */
    @POST("api/account/myPage/userInfo")
    Observable<ResponseData<FollowAndFansBean>> userFocus(@Header("Authorization") String token, @Body Map body);

    @POST("api/account/userFocus/fansList")
    Observable<ResponseData<List<FollowAndFansBean>>> fansList(@Header("Authorization") String token, @Body Map body);

    @POST("api/account/userFocus/focusList")
    Observable<ResponseData<List<FollowAndFansBean>>> focusList(@Header("Authorization") String token, @Body Map body);

    /**
     * One path serves this call, and the response is read as SocialFollowResultBean.
     */
    @POST("api/account/userFocus/focusOrCancel")
    Observable<ResponseData<SocialFollowResultBean>> focusOrCancel(@Header("Authorization") String token, @Body Map body);

    /**
     * The response type is the nested CarBeanBig class inside CarBean, not CarBean itself.
     */
    @POST("api/account/userCars/userIdQuery")
    Observable<ResponseData<CarBean.CarBeanBig>> userIdQuery(@Header("Authorization") String token, @Body Map body);

    @POST("api/account/userCars/bindingUserCar")
    Observable<ResponseData<SaveCarmessageCode>> bindingUserCar(@Header("Authorization") String token, @Body Map body);

    /**
     * Name and path kept as declared.
     */
    @POST("api/account/userCars/setDeafultUserCar")
    Observable<ResponseData<BaseBean>> setDeafultUserCar(@Header("Authorization") String token, @Body Map body);

    @POST("api/account/user/userInfoList")
    Observable<ResponseData<MyInfoBean>> getMyInfoData(@Header("Authorization") String token, @Body Map body);

    @POST("api/mdm/userTerms/updateUserTermsVersionById")
    Observable<ResponseData<BaseBean>> updateUserTermsVersionById(@Header("Authorization") String token, @Body Map body);

    /**
     * Shares ClubListBean with getNewActivityList and searchTopicByStatus, so that bean's shape
     * must fit all three responses.
     */
    @POST("api/bbs/topic/queryMyBbsTopicInfo")
    Observable<ResponseData<ClubListBean>> queryMyBbsTopicInfo(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/rescue/oneKeyStatusNew")
    Observable<ResponseData<SOSStatusBean>> oneKeyStatusNew(@Header("Authorization") String token, @Body Map body);

    /**
     * Although these paths start with open/, the methods still send the Authorization header.
     */
    @POST("open/account/codeDty/ditdicList")
    Observable<ResponseData<List<RemarksBean>>> ditdicList(@Header("Authorization") String token, @Body Map body);

    @POST("open/account/codeDty/cartypesDitdicList")
    Observable<ResponseData<List<UsedCarTypeBean>>> cartypesDitdicList(@Header("Authorization") String token, @Body Map body);

    @POST("api/usedCar/saveUsedCar")
    Observable<ResponseData<BaseBean>> saveUsedCar(@Header("Authorization") String token, @Body Map body);

    @POST("api/usedCar/pageUsedCar")
    Observable<ResponseData<UsedCarListBean>> pageUsedCar(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/dealerStar/setDealerStar")
    Observable<ResponseData<String>> setDealerStar(@Header("Authorization") String token, @Body Map body);

    /**
     * Uses a typed UploadLicense body instead of a Map, so the converter serializes that object's
     * fields and the field names fix the JSON keys.
     */
    @POST("api/account/driveAuditInfo/saveDriveAuditInfo")
    Observable<ResponseData<String>> uploadDriverLicense(@Header("Authorization") String token, @Body UploadLicense bean);

    /**
     * Uses queryValuationByCode, a different path from getValuation below, though both read a
     * ValuationDetailBean.
     */
    @POST("api/core/maintenance/queryValuationByCode")
    Observable<ResponseData<ValuationDetailBean>> queryLastValuation(@Header("Authorization") String token, @Body Map body);

    /**
     * The detail and filtered-detail paths both deserialize into RepairDetailBean.
     */
    @POST("api/core/maintenance/queryDetail")
    Observable<ResponseData<RepairDetailBean>> getValuationDetail(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/maintenance/queryFilterDetail")
    Observable<ResponseData<RepairDetailBean>> getValuationDetailFilter(@Header("Authorization") String token, @Body Map body);

    /**
     * This and getValuationPic post to the same queryValuation path but read the response into
     * different types; the method a caller picks decides how the same JSON is parsed.
     */
    @POST("api/core/maintenance/queryValuation")
    Observable<ResponseData<ValuationDetailBean>> getValuation(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/maintenance/queryValuation")
    Observable<ResponseData<EstimateNoDetailBean>> getValuationPic(@Header("Authorization") String token, @Body Map body);

    /**
     * Reads an ImageListVo from the queryImage path, separate from the queryValuation-based
     * getValuationPic.
     */
    @POST("api/core/maintenance/queryImage")
    Observable<ResponseData<ImageListVo>> fetchValuationPic(@Header("Authorization") String token, @Body Map body);


    /**
     * Uses the v1 prefix like the ctb- booking calls, and returns a list of addresses.
     */
    @POST("api/core/serviceBooking/v1/queryTakeAddress")
    Observable<ResponseData<List<TakeAddressBean>>> queryTakeAddress(@Header("Authorization") String token, @Body Map body);

    /**
     * Posts to the same submit path as the next method but with a typed AppointmentData body and a
     * SubmitAppointmentResult response, while submit sends a Map and reads a ServiceBean.
     */
    @POST("api/core/serviceBooking/submit")
    Observable<ResponseData<SubmitAppointmentResult>> submitAppointment(@Header("Authorization") String token, @Body AppointmentData appointmentData);

    @POST("api/core/serviceBooking/submit")
    Observable<ResponseData<ServiceBean>> submit(@Header("Authorization") String token, @Body Map body);

    @POST("api/account/codeDty/queryServicePhone")
    Observable<ResponseData<CarAdminRightPhoneBean>> queryServicePhone(@Header("Authorization") String token, @Body Map body);

    /**
     * Reads the nested DataBean of MapListBean, while dealerChoice below reads the outer
     * MapListBean.
     */
    @POST("open/mdm/dealer/getDealerDetail")
    Observable<ResponseData<MapListBean.DataBean>> getDealerDetail(@Header("Authorization") String token, @Body Map body);

    /**
     * Sends only a body with no Authorization header, so it needs no token.
     */
    @POST("open/mdm/ad/getBootAdByAppType")
    Observable<ResponseData<WelcomeBean>> getBootAdByAppType(@Body Map body);


    /**
     * Starts the api/core/rescue group; confirm and cancel return only BaseBean, while create and
     * search calls return typed beans.
     */
    @POST("api/core/rescue/confirmRsaRights")
    Observable<ResponseData<BaseBean>> confirmRsaRights(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/rescue/searchRescueOrderInfoNew")
    Observable<ResponseData<OrderInfoBean>> searchRescueOrderInfoNew(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/rescue/searchRsaRights")
    Observable<ResponseData<RsaRightsBean>> searchRsaRights(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/rescue/cancelRsaOrder")
    Observable<ResponseData<BaseBean>> cancelRsaOrder(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/rescue/createRsaOrder")
    Observable<ResponseData<RsaOrderBean>> createRsaOrder(@Header("Authorization") String token, @Body Map body);

    @POST("api/core/rescue/searchRsaRightsHistory")
    Observable<ResponseData<RsaEquityBean>> searchRsaRightsHistory(@Header("Authorization") String token, @Body Map body);

    /**
     * Returns a list of plain String values rather than beans.
     */
    @POST("open/core/order/getOrderVinByUserId")
    Observable<ResponseData<List<String>>> getOrderVinByUserId(@Header("Authorization") String token, @Body Map body);

    @POST("open/core/order/getOrderHistory")
    Observable<ResponseData<WorkshopBean>> getOrderHistory(@Header("Authorization") String token, @Body Map body);

    /**
     * Reads ImWorkshopBean, a separate type from the WorkshopBean returned by getOrderHistory.
     */
    @POST("api/core/order/getOrderHistoryForIm")
    Observable<ResponseData<ImWorkshopBean>> getOrderHistoryForIm(@Header("Authorization") String token, @Body Map body);

    @POST("api/general/usercouponrecord/searchUserCouponByVinNo")
    Observable<ResponseData<CouponBean>> getCouponList(@Header("Authorization") String token, @Body Map body);

    /**
     * Starts the api/dmsCoupon calls; getMyCouponList here and queryDmsCouponActivityDetail below
     * both read DMSCouponDetailsBean.
     */
    @POST("api/dmsCoupon/getUserCouponList")
    Observable<ResponseData<List<CouponUserListBean>>> getUserCouponList(@Header("Authorization") String token, @Body Map body);
    @POST("api/dmsCoupon/applyDealerCoupon")
    Observable<ResponseData<ApplyDealerCouponBean>> applyDealerCoupon(@Header("Authorization") String token, @Body Map body);

    @POST("api/dmsCoupon/getMyCouponList")
    Observable<ResponseData<DMSCouponDetailsBean>> getMyCouponList(@Header("Authorization") String token, @Body Map body);

    @POST("api/general/member/getUserMember")
    Observable<ResponseData<MemberScoreBean>> getUserMember(@Header("Authorization") String token, @Body Map body);

    @POST("api/general/usercouponrecord/searchPickCouponByVinNo")
    Observable<ResponseData<PickCouponBean>> searchPickCouponByVinNo(@Header("Authorization") String token, @Body Map body);

    /**
     * Name kept as declared; the result is only a BaseBean.
     */
    @POST("api/general/payment/payCompleteBack")
    Observable<ResponseData<BaseBean>> paycompleteBack(@Header("Authorization") String token, @Body Map body);

    @POST("open/product/findAllSpuInfo")
    Observable<ResponseData<List<ProductCenterBean>>> findAllSpuInfo(@Header("Authorization") String token, @Body Map body);

    @POST("open/mdm/lre/activityList")
    Observable<ResponseData<List<MarketBean>>> activityList(@Header("Authorization") String token, @Body Map body);

    /**
     * Sends no Authorization header, only the Map body.
     */
    @POST("open/club/listAvailableCarClub")
    Observable<ResponseData<List<CarClubBody>>> listAvailableCarClub(@Body Map body);

    /**
     * Names and paths kept as spelled; the violation calls below share the api/general/violation
     * prefix.
     */
    @POST("api/general/violation/seachViolation")
    Observable<ResponseData<ViolationBean>> seachViolation(@Header("Authorization") String token, @Body Map body);

    @POST("api/general/violation/seachCityCode")
    Observable<ResponseData<CityCodeBean>> seachCityCode(@Header("Authorization") String token, @Body Map body);

    @POST("api/general/violation/getBindingCarViolationSearchHistoryList")
    Observable<ResponseData<BindCarBean>> getBindingCarViolationSearchHistoryList(@Header("Authorization") String token, @Body Map body);

    /**
     * History entries come back as a list, and deletion uses a separate path returning BaseBean.
     */
    @POST("api/general/violation/getViolationSearchVoHistory")
    Observable<ResponseData<List<HistoryBean>>> getViolationSearchVoHistory(@Header("Authorization") String token, @Body Map body);

    @POST("api/general/violation/delViolationSearchVoHistory")
    Observable<ResponseData<BaseBean>> delViolationSearchVoHistory(@Header("Authorization") String token, @Body Map body);


    /**
     * Starts calls on open/ paths that still send the token header.
     */
    @POST("open/bbs/saveClubUser")
    Observable<ResponseData<String>> saveClubUser(@Header("Authorization") String token, @Body Map body);

    @POST("open/bbs/topic/getBbsTopicCount")
    Observable<ResponseData<TopicNumBean>> getBbsTopicCount(@Header("Authorization") String token, @Body Map body);

    @POST("open/bbs/topic/mainTopicInfo")
    Observable<ResponseData<TopInfoBean>> mainTopicInfo(@Header("Authorization") String token,@Body Map body);

    /**
     * Reads the same ClubListBean as queryMyBbsTopicInfo, though the path is under
     * open/bbs/newTopic.
     */
    @POST("open/bbs/newTopic/queryBbsTopicInfo")
    Observable<ResponseData<ClubListBean>> getNewActivityList(@Header("Authorization") String token, @Body Map body);

    @POST("api/club/getJoinClubEarningsInfo")
    Observable<ResponseData<List<ApplyBean>>> getJoinClubEarningsInfo(@Header("Authorization") String token, @Body Map body);

    @POST("open/mdm/dealer/dealerChoice")
    Observable<ResponseData<MapListBean>> dealerChoice(@Header("Authorization") String token, @Body Map body);

    /**
     * The path is searchTopicByShowActivity, and its result is read as an IndexBean.
     */
    @POST("open/bbs/topic/searchTopicByShowActivity")
    Observable<ResponseData<IndexBean>> indexHome(@Header("Authorization") String token, @Body Map body);

    /**
     * Sends no Authorization header, like getDealerProvinces below.
     */
    @POST("open/mdm/lightConfig/getLightConfig")
    Observable<ResponseData<List<DashboardListBean>>> getLightConfig(@Body Map body);

    @POST("open/club/getClubsCanPost")
    Observable<ResponseData<List<ClubBean>>> getClubCanPost(@Header("Authorization") String token, @Body Map body);

    @POST("open/mdm/geo/getDealerProvinces")
    Observable<ResponseData<List<AreaBean>>> getDealerProvinces(@Body Map body);

    /**
     * Parameter names differ from the other methods, but Retrofit uses only the annotations, so
     * the Map is still the body and the String the Authorization header.
     */
    @POST("open/mdm/fw/getFwByAppType")
    Observable<ResponseData<ShowDialogBean>> getFwByAppType(@Header("Authorization") String token, @Body Map map);

    /**
     * The String parameter is sent as the Content-Type header, which Retrofit parses as a media
     * type and applies to the request body; a malformed value makes Retrofit throw
     * IllegalArgumentException when building the request.
     */
    @POST("open/mdm/userTerms/getUserTermsH5ByType")
    Observable<ResponseData<UserTermsH5ByType>> getUserTermsH5ByType(@Header("Content-Type") String token, @Body Map map);

    /**
     * Same path, body and response type as getUserTermsH5ByType, so both methods send identical
     * requests for the same arguments.
     */
    @POST("open/mdm/userTerms/getUserTermsH5ByType")
    Observable<ResponseData<UserTermsH5ByType>> getUserTermsH5ByTypeSecond(@Header("Content-Type") String token, @Body Map map);

    /**
     * Neither this nor validateJoinClub sends any header; only the Map body goes out.
     */
    @POST("open/club/getClubInfo")
    Observable<ResponseData<ClubInfoBean>> getClubInfo(@Body Map map);

    @POST("open/bbs/validateJoinClub")
    Observable<ResponseData<String>> validateJoinClub(@Body Map map);

    @POST("api/account/user/validateSaveRelationUser")
    Observable<ResponseData<String>> validateSaveRelationUser(@Header("Authorization") String token, @Body Map map);

    /**
     * Returns a TitleListBean, while the next call reads topics as a ClubListBean.
     */
    @POST("open/club/queryClubMenu")
    Observable<ResponseData<TitleListBean>> queryClubMenu(@Header("Authorization") String token, @Body Map map);

    @POST("open/bbs/topic/searchTopicByStatus")
    Observable<ResponseData<ClubListBean>> searchTopicByStatus(@Header("Authorization") String token, @Body Map map);

    @POST("open/bbs/topic/userPublicTopic")
    Observable<ResponseData<String>> userPublicTopic(@Header("Authorization") String token, @Body Map map);

    /**
     * Like the user-terms calls, the String becomes the Content-Type of the body, so it must be a
     * valid media type string.
     */
    @POST("open/attach/index")
    Observable<ResponseData<String>> checkShowOrginal(@Header("Content-Type") String Content_Type, @Body Map map);

    /**
     * A GET with query parameters whose response uses a different ResponseData class from the
     * upgrade package, so its envelope is parsed by that type and not the shared one; a null
     * String query value is omitted.
     */
    @GET("api/general/version/newVersion")
    Observable<com.bellatra.lrapp.upgrade.ResponseData> versionCheck(@Header("Authorization") String token, @Query("osType") String osType, @Query("oldVersion") String oldVersion, @Query("appType") String appType);

    @POST("open/bbs/comment/queryCommentList")
    Observable<ResponseData<CommentListBean>> queryCommentList(@Header("Authorization") String token, @Body Map map);

    /**
     * Replies are read as a single CommentBean, while queryCommentList returns a CommentListBean.
     */
    @POST("open/bbs/comment/queryCommentReply")
    Observable<ResponseData<CommentBean>> queryCommentReply(@Header("Authorization") String token, @Body Map map);

    /**
     * Takes a typed Course body and reads FeeDetails, so both objects' field names define the JSON
     * exchanged.
     */
    @POST("api/core/ctb-order/cost-estimate")
    Observable<ResponseData<FeeDetails>> estimateFees(@Header("Authorization") String token, @Body Course course);

    /**
     * The body is declared before the header; Retrofit binds by annotation, not position, so the
     * order has no effect. The header name is used literally as written, and a null value leaves
     * the header out.
     */
    @POST("app/abc/edf")
    Observable<ResponseData<String>> abc(@Body Map map, @Header("1qaz2wsx") String abc);

    /**
     * The path is under api/mdm/dealerService while the coupon activity calls after it use
     * api/dmsCoupon.
     */
    @POST("api/mdm/dealerService/pays")
    Observable<ResponseData<List<DMSCouponPayWay>>> queryDmsCouponActivityPayWays(@Header("Authorization") String token, @Body Map map);

    @POST("api/dmsCoupon/searchDmsCouponActivity")
    Observable<ResponseData<List<DMSCouponBean>>> searchDmsCouponActivity(@Header("Authorization") String token, @Body Map map);

    @POST("api/dmsCoupon/queryDmsCouponActivityDetail")
    Observable<ResponseData<DMSCouponDetailsBean>> queryDmsCouponActivityDetail(@Header("Authorization") String token, @Body Map map);

    /**
     * Returns the payment records as a list of PayBean.
     */
    @POST("api/general/payment/myPaymentList")
    Observable<ResponseData<List<PayBean>>> myPaymentList(@Header("Authorization") String token, @Body Map map);

    /**
     * The survey calls read beans from the personalCenter package, a question set here and a
     * submit result below.
     */
    @POST("api/general/surveyContest/generateSubject")
    Observable<ResponseData<SubjectBean>> generateSubject(@Header("Authorization") String token, @Body Map map);

    @POST("api/general/surveyContest/submitContest")
    Observable<ResponseData<SubmitConBean>> submitContest(@Header("Authorization") String token, @Body Map map);


    /**
     * Returns one PointBean for the uPoint list path.
     */
    @POST("api/core/uPoint/list")
    Observable<ResponseData<PointBean>> uPoint(@Header("Authorization") String token, @Body Map map);

    /**
     * Path open/user/openApp with the token header; only BaseBean comes back.
     */
    @POST("open/user/openApp")
    Observable<ResponseData<BaseBean>> submitJPushRegistrationID(@Header("Authorization") String token,@Body Map map);

    /**
     * Starts the api/transparencyWorkshop group; all take the token plus a Map and differ in path
     * and result type.
     */
    @POST("api/transparencyWorkshop/atImUserMsg")
    Observable<ResponseData<BaseBean>> atImUserMsg(@Header("Authorization")String token,@Body Map map);

    /**
     * The login result is an ImLoginInfoBean, separate from the app login's User type.
     */
    @POST("api/transparencyWorkshop/customerUserLogin")
    Observable<ResponseData<ImLoginInfoBean>> customerUserLogin(@Header("Authorization")String token,@Body Map map);

    @POST("api/transparencyWorkshop/collectBusinessCard")
    Observable<ResponseData<BaseBean>> collectBusinessCard(@Header("Authorization")String token,@Body Map map);

    @POST("api/transparencyWorkshop/confirmIncrement")
    Observable<ResponseData<BaseBean>> confirmIncrement(@Header("Authorization")String token,@Body Map map);

    /**
     * Returns a list of CollectListBean.
     */
    @POST("api/transparencyWorkshop/getCollectDealerInfo")
    Observable<ResponseData<List<CollectListBean>>> getCollectDealerInfo(@Header("Authorization")String token,@Body Map map);

    /**
     * Returns the people of a group as a list of ImPersonBean.
     */
    @POST("api/transparencyWorkshop/getImUserInfoListByRoomId")
    Observable<ResponseData<List<ImPersonBean>>> getTransparencyWorkGroup(@Header("Authorization")String token,@Body Map map);

    @POST("api/transparencyWorkshop/pushImUserJpushMsg")
    Observable<ResponseData<BaseBean>> pushImUserJpushMsg(@Header("Authorization")String token,@Body Map map);

    /**
     * Reads its result as a String, while collectBusinessCard above returns BaseBean, so callers
     * handle the two results differently.
     */
    @POST("api/transparencyWorkshop/removeBusinessCard")
    Observable<ResponseData<String>> removeBusinessCard(@Header("Authorization")String token,@Body Map map);

    @POST("api/transparencyWorkshop/praiseForSa")
    Observable<ResponseData<BaseBean>> praiseForSA(@Header("Authorization")String token,@Body Map map);

    /**
     * Returns an ImJIhuoBean and ends the transparencyWorkshop group.
     */
    @POST("api/transparencyWorkshop/activeTransparencyWork")
    Observable<ResponseData<ImJIhuoBean>> activeTransparencyWork(@Header("Authorization")String token,@Body Map map);
}
