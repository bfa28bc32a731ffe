package api;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.PromoLink;
import com.ralrenia.cache.bean.UserInfo;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import state.AppState;

/**
 * The app server's calls. The base URL is the setting "api.base.url" (a system property), else
 * the string resource api_base_url.
 */
public interface ApiClient {

    static ApiClient get() {
        return Holder.INSTANCE;
    }

    static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    @FormUrlEncoded
    @POST("api/app/init_userinfo")
    Observable<BaseEntity<UserInfo>> initUserInfo(@Field("device_id") String deviceId, @Field("time") String time, @Field("sign") String sign);

    @POST("api/app/config")
    Observable<BaseEntity<PromoLink>> getAppConfig();

    // accounts
    @FormUrlEncoded
    @POST("api/app/login")
    Observable<BaseEntity<UserInfo>> login(@Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/app/register")
    Observable<BaseEntity<UserInfo>> register(@Field("account") String account, @Field("password") String password, @Field("promo_code") String promoCode);

    @FormUrlEncoded
    @POST("api/app/send_sms")
    Observable<BaseEntity<Object>> requestSmsCode(@Field("area") String area, @Field("phone") String phone, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/app/login_sms")
    Observable<BaseEntity<UserInfo>> loginBySms(@Field("phone") String phone, @Field("code") String code);

    @POST("api/app/user_paper")
    Observable<BaseEntity<String>> loadUserPaper();

    @FormUrlEncoded
    @POST("api/app/send_sms")
    Observable<BaseEntity<Object>> getVerifyCode(@Field("area") String area, @Field("phone") String phone, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/app/reset_password")
    Observable<BaseEntity<Object>> resetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/app/bind_phone")
    Observable<BaseEntity<Object>> bindPhone(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/app/update_account")
    Observable<BaseEntity<Object>> updateAccount(@Field("account") String account);

    @FormUrlEncoded
    @POST("api/app/invite_code")
    Observable<BaseEntity<Object>> submitInviteCode(@Field("code") String code);

    @POST("api/app/captcha")
    Observable<BaseEntity<String>> requestVerifyCode();

    @FormUrlEncoded
    @POST("api/app/relogin")
    Observable<BaseEntity<UserInfo>> reLogin(@Field("user_id") String userId, @Field("token") String token, @Field("sign") String sign);

    // money

    // videos

    // dialogs

    // AI and web

    final class Holder {
        static final ApiClient INSTANCE = create();

        private Holder() {
        }

        static ApiClient create() {
            String baseUrl = System.getProperty("api.base.url",
                    PlayerApplication.instance.getString(R.string.api_base_url));
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", AppState.getToken())
                            .header("uid", AppState.getUserId())
                            .build()))
                    .build();
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiClient.class);
        }
    }
}
