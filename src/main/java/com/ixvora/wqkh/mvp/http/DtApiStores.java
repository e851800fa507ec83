/*
 * Declares the Retrofit service for the app's backend: each method POSTs a RequestBody to a
 * relative path and returns an RxJava Observable of a model type. Every path starts with the same
 * v2563. prefix and is resolved against the base URL of the Retrofit instance that creates this
 * service. A DtApiCallback can subscribe to any of these Observables, turning each emitted model
 * into onSuccess and any error into onFailure.
 */
package com.ixvora.wqkh.mvp.http;

import com.ixvora.wqkh.mvp.model.AuthResultInfoModel;
import com.ixvora.wqkh.mvp.model.DtAccountConfigInfoModel;
import com.ixvora.wqkh.mvp.model.DtAdInitInfoModel;
import com.ixvora.wqkh.mvp.model.DtCenterInfoModel;
import com.ixvora.wqkh.mvp.model.DtCommonDoneModel;
import com.ixvora.wqkh.mvp.model.DtDeviceSafeInfoModel;
import com.ixvora.wqkh.mvp.model.DtHbRewardInfoModel;
import com.ixvora.wqkh.mvp.model.DtHomeDataInfoModel;
import com.ixvora.wqkh.mvp.model.DtLoginInfoModel;
import com.ixvora.wqkh.mvp.model.DtNoteInfoModel;
import com.ixvora.wqkh.mvp.model.DtPrivacyInfoModel;
import com.ixvora.wqkh.mvp.model.DtRecordInfoModel;
import com.ixvora.wqkh.mvp.model.DtVersionInfoModel;
import com.zenrarex.ddmiht.StringFog;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation from this interface. Each call only describes the request,
 * which is sent when the returned Observable is subscribed. Several endpoints share a response
 * type: DtHbRewardInfoModel serves the four reward claims, DtCommonDoneModel serves six endpoints,
 * and DtDeviceSafeInfoModel serves two. loadHomeData and loadHbPre post to the same home/index
 * path, so they differ only in the body the caller sends.
 */
public interface DtApiStores {

    /**
     * Interface fields are implicitly public static final, so this value is computed once when the
     * interface is initialised and shared by every user.
     */
    String BASE_SERVER_URL = StringFog.decrypt("", "");

    //注册登录
    @POST("v2563.user/imeiLogin")
    Observable<DtLoginInfoModel> loginByWx(@Body RequestBody body);

    //授权后获取信息
    @POST("v2563.User/first")
    Observable<DtPrivacyInfoModel> loadPrivacyInfo(@Body RequestBody body);

    //请求广告配置信息
    @POST("v2563.ad/getAdConfig")
    Observable<DtAdInitInfoModel> loadAdInitInfo(@Body RequestBody body);

    //首页数据
    @POST("v2563.home/index")
    Observable<DtHomeDataInfoModel> loadHomeData(@Body RequestBody body);

    //收集普通红包奖励
    @POST("v2563.task/collectHbGold")
    Observable<DtHbRewardInfoModel> commonRewardInfo(@Body RequestBody body);

    //收集连续任务红包奖励
    @POST("v2563.task/collectContinueHbGold")
    Observable<DtHbRewardInfoModel> linkHbRewardInfo(@Body RequestBody body);

    //首页红包预览
    @POST("v2563.home/index")
    Observable<DtHomeDataInfoModel> loadHbPre(@Body RequestBody body);

    //收集首页红包奖励
    @POST("v2563.game/collectNewUserGold")
    Observable<DtHbRewardInfoModel> firstHbReceive(@Body RequestBody body);

    //答题红包相关所有数据接口
    @POST("v2563.game/index")
    Observable<DtNoteInfoModel> loadNoteInfo(@Body RequestBody body);

    //等级奖励
    @POST("v2563.game/collectStepNumGold")
    Observable<DtHbRewardInfoModel> levelHbReceive(@Body RequestBody body);

    //中心配置
    @POST("v2563.user/home")
    Observable<DtCenterInfoModel> loadCenterInfo(@Body RequestBody body);

    //zfb账号设置
    @POST("v2563.cash_out/cashOutPage")
    Observable<DtAccountConfigInfoModel> loadAccountConfigInfo(@Body RequestBody body);

    //综合记录
    @POST("v2563.cash_out/getLog")
    Observable<DtRecordInfoModel> loadRecordInfo(@Body RequestBody body);

    //立即提现 即提交支付宝账号信息
    @POST("v2563.cash_out/doCashOut")
    Observable<DtCommonDoneModel> requestCashNow(@Body RequestBody body);

    //删除账号
    @POST("v2563.User/cancellation")
    Observable<DtCommonDoneModel> deleteAccount(@Body RequestBody body);

    //版本
    @POST("v2563.common/version")
    Observable<DtVersionInfoModel> loadVersionInfo(@Body RequestBody body);

    //视频时长上传
    @POST("v2563.common/videoFinishUpdTime")
    Observable<DtCommonDoneModel> playTimeReport(@Body RequestBody body);

    //设备安全上报
    @POST("v2563.User/getUserSaf")
    Observable<DtDeviceSafeInfoModel> deviceSafeReport(@Body RequestBody body);

    //危险应用列表上报
    @POST("v2563.User/setAccessibility")
    Observable<DtDeviceSafeInfoModel> dangerInfoReport(@Body RequestBody body);

    //apk安装信息上报
    @POST("v2563.ad/addAdZhLog")
    Observable<DtCommonDoneModel> apkCheckReport(@Body RequestBody body);

    //账号封禁上报
    @POST("v2563.ad_prohibit_user_log/addLog")
    Observable<DtCommonDoneModel> banReport(@Body RequestBody body);

    //认证结果
    @POST("v2563.user/eqbApprove")
    Observable<AuthResultInfoModel> authResultInfo(@Body RequestBody body);

    //行为上报接口
    @POST("v2563.event_tracking_log/addLog")
    Observable<DtCommonDoneModel> eventReport(@Body RequestBody body);

}
