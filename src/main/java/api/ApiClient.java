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

    // money

    // videos

    // dialogs
    @FormUrlEncoded
    @POST("api/app/getComments")
    Observable<BaseEntity<com.ralrenia.cache.dc.ShortVideoComment>> getComments(@Field("video_id") String videoId, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/app/postComment")
    Observable<BaseEntity<Object>> postComment(@Field("video_id") String videoId, @Field("target_id") String targetId, @Field("content") String content);

    @FormUrlEncoded
    @POST("api/app/getCommentReplies")
    Observable<BaseEntity<com.ralrenia.cache.bean.ListEntity<com.ralrenia.cache.bean.MoviesComment>>> getCommentReplies(@Field("video_id") String videoId, @Field("comment_id") String commentId, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/app/replyComment")
    Observable<BaseEntity<Object>> replyComment(@Field("video_id") String videoId, @Field("comment_id") String commentId, @Field("content") String content);

    @FormUrlEncoded
    @POST("api/app/likeComment")
    Observable<BaseEntity<Object>> likeComment(@Field("comment_id") String commentId);

    @FormUrlEncoded
    @POST("api/app/report")
    Observable<BaseEntity<Object>> report(@Field("data") String json);

    @POST("api/app/getSheetFolders")
    Observable<BaseEntity<com.ralrenia.cache.bean.SheetFolderList>> getSheetFolders();

    @FormUrlEncoded
    @POST("api/app/createSheetFolder")
    Observable<BaseEntity<com.ralrenia.cache.bean.SheetFolder>> createSheetFolder(@Field("title") String title);

    @FormUrlEncoded
    @POST("api/app/collectVideo")
    Observable<BaseEntity<Object>> collectVideo(@Field("folder_id") String folderId, @Field("video_id") String videoId);

    @FormUrlEncoded
    @POST("api/app/follow")
    Observable<BaseEntity<Object>> follow(@Field("p_id") String productId);

    @POST("api/app/getSystemPlacard")
    Observable<BaseEntity<com.ralrenia.cache.bean.SystemPlacard>> getSystemPlacard();

    @POST("api/app/getPopupAds")
    Observable<BaseEntity<java.util.List<com.ralrenia.cache.bean.AdDataItem>>> getPopupAds();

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
