package api;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.Category;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MessageItemDataModel;
import com.ralrenia.cache.bean.MovieBuyResult;
import com.ralrenia.cache.bean.MovieDetail;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.bean.ProducerInfo;
import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.bean.Star;
import com.ralrenia.cache.bean.PromoLink;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.bean.ViewTimes;
import com.ralrenia.cache.dc.ActionStatus;
import com.ralrenia.cache.dc.AttentionData;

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
    @FormUrlEncoded
    @POST("api/app/getStarList")
    Observable<BaseEntity<ListEntity<Star>>> getStarList(@Field("page") int page);

    @FormUrlEncoded
    @POST("api/app/subscribeStar")
    Observable<BaseEntity<Object>> subscribeStar(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/app/getStarMovies")
    Observable<BaseEntity<ListEntity<Movies>>> getStarMovies(@Field("id") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/app/getProducerList")
    Observable<BaseEntity<ListEntity<ProductData>>> getProducerList(@Field("page") int page);

    @FormUrlEncoded
    @POST("api/app/subscribeProduct")
    Observable<BaseEntity<Object>> subscribeProduct(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/app/getSubscriptionList")
    Observable<BaseEntity<ListEntity<Movies>>> getSubscriptionList(@Field("page") int page);

    @FormUrlEncoded
    @POST("api/app/getClassifyList")
    Observable<BaseEntity<ListEntity<Movies>>> getClassifyList(@Field("category") int category, @Field("type") String type, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/app/getLikeMovies")
    Observable<BaseEntity<ListEntity<Movies>>> getLikeMovies(@Field("page") int page, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/app/likeMovie")
    Observable<BaseEntity<Object>> likeMovie(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/app/getHomeMoreList")
    Observable<BaseEntity<ListEntity<Movies>>> getHomeMoreList(@Field("id") String id, @Field("type") String type, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/app/follow")
    Observable<BaseEntity<ActionStatus>> follow(@Field("p_id") String pId);

    @POST("api/app/getFollowAuthors")
    Observable<BaseEntity<ListEntity<AttentionData>>> getFollowAuthors();

    @FormUrlEncoded
    @POST("api/app/getMovieDetail")
    Observable<BaseEntity<MovieDetail>> getMovieDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/app/getMovieComments")
    Observable<BaseEntity<ListEntity<MoviesComment>>> getMovieComments(@Field("movie_id") String movieId, @Field("sort") String sort, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/app/likeComment")
    Observable<BaseEntity<Object>> likeComment(@Field("id") String id);

    @POST("api/app/getNotices")
    Observable<BaseEntity<ListEntity<MessageItemDataModel>>> getNotices();

    @FormUrlEncoded
    @POST("api/app/addViewTimes")
    Observable<BaseEntity<ViewTimes>> addViewTimes(@Field("movie_id") String movieId);

    @POST("api/app/getSheetFolders")
    Observable<BaseEntity<ListEntity<SheetFolder>>> getSheetFolders();

    @FormUrlEncoded
    @POST("api/app/deleteSheetFolders")
    Observable<BaseEntity<Object>> deleteSheetFolders(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("api/app/getTagMovies")
    Observable<BaseEntity<ListEntity<Movies>>> getTagMovies(@Field("tag_id") String tagId);

    @POST("api/app/getHistory")
    Observable<BaseEntity<ListEntity<CacheMovie>>> getHistory();

    @FormUrlEncoded
    @POST("api/app/deleteHistory")
    Observable<BaseEntity<Object>> deleteHistory(@Field("mids") String mids);

    @FormUrlEncoded
    @POST("api/app/searchMovies")
    Observable<BaseEntity<ListEntity<Movies>>> searchMovies(@Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("api/app/searchProducers")
    Observable<BaseEntity<ListEntity<ProductData>>> searchProducers(@Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("api/app/getProducerInfo")
    Observable<BaseEntity<ProducerInfo>> getProducerInfo(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/app/getProducerMovies")
    Observable<BaseEntity<ListEntity<Movies>>> getProducerMovies(@Field("keyword") String keyword, @Field("tag") String tag, @Field("sort") String sort,
                                                                 @Field("id") String id, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/app/followProducer")
    Observable<BaseEntity<ProductData>> followProducer(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/app/buyMovie")
    Observable<BaseEntity<MovieBuyResult>> buyMovie(@Field("id") String id);

    @POST("api/app/getCategories")
    Observable<BaseEntity<ListEntity<Category>>> getCategories();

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
