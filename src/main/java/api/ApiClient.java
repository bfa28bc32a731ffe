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

    // AI and web
    @POST("ai/openapi/tag/v1/categories")
    Observable<BaseEntity<java.util.List<com.ralrenia.cache.bean.imagine.Categories>>> getImagineCategories();

    @FormUrlEncoded
    @POST("ai/openapi/tag/v1/list")
    Observable<BaseEntity<java.util.List<com.ralrenia.cache.bean.imagine.Categories.Group>>> getImagineTags(@Field("category_id") String categoryId, @Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("ai/openapi/order/v1/create")
    Observable<BaseEntity<com.ralrenia.cache.bean.AIOrdersBean>> createImagineOrder(@Field("ai_type") String aiType, @Field("tag_ids") String tagIds);

    @POST("ai/openapi/order/v1/states")
    Observable<BaseEntity<java.util.List<com.ralrenia.cache.bean.AITabBean>>> getAIOrderStates();

    @FormUrlEncoded
    @POST("ai/openapi/order/v1/list")
    Observable<BaseEntity<java.util.List<com.ralrenia.cache.bean.AIOrdersBean>>> getAIOrders(@Field("ai_type") String aiType, @Field("status") String status, @Field("page") int page);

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
