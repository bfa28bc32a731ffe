/*
 * Retrofit interface for the app server: each method is one POST to a path under the base URL and
 * returns an RxJava Observable of the server's BaseEntity envelope, which ApiObserver or
 * BaseActionObserver unwraps. A single implementation is built in Holder on the first call of get,
 * getInstance or getService, and all three return it. Every request carries the current token and
 * user id as headers, read from AppState when it is sent. The default methods are aliases that
 * send another endpoint's request.
 */
package api;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.AccountBalance;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.bean.Star;
import com.ralrenia.cache.bean.PayResult;
import com.ralrenia.cache.bean.PromoLink;
import com.ralrenia.cache.bean.UserBindBankCardEntity;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.bean.WithdrawInfo;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import state.AppState;
import com.ralrenia.cache.bean.GameBackWaterRecord;
import com.ralrenia.cache.bean.GamesWallet;
import com.ralrenia.cache.bean.WelfareDay;
import com.ralrenia.cache.bean.WelfareInfo;
import com.ralrenia.cache.bean.GiftConfig;
import com.ralrenia.cache.bean.RechargeListData;
import com.ralrenia.cache.bean.GiftInfo;
import com.ralrenia.cache.bean.MySignInEntity;
import com.ralrenia.cache.bean.RechargeGiftList;
import com.ralrenia.cache.dc.IntegralListData;
import com.ralrenia.cache.bean.MessageItemDataModel;
import com.ralrenia.cache.bean.MovieDetail;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.bean.ViewTimes;
import com.ralrenia.cache.dc.ActionStatus;
import com.ralrenia.cache.dc.AttentionData;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.Category;
import com.ralrenia.cache.bean.MovieBuyResult;
import com.ralrenia.cache.bean.ProducerInfo;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.bean.StarDetailData;

/**
 * The app server's calls. The base URL is the setting "api.base.url" (a system property), else
 * the string resource api_base_url.
 */
public interface ApiClient {

    /**
     * Same instance as getInstance and getService; whichever is called first builds it.
     */
    static ApiClient get() {
        return Holder.INSTANCE;
    }

    static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * No signing happens here: the caller must supply time together with the matching sign.
     */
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

    /**
     * Same path and fields as getVerifyCode; type goes as an int whose values the callers choose.
     */
    @FormUrlEncoded
    @POST("api/app/send_sms")
    Observable<BaseEntity<Object>> requestSmsCode(@Field("area") String area, @Field("phone") String phone, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/app/login_sms")
    Observable<BaseEntity<UserInfo>> loginBySms(@Field("area") String area, @Field("phone") String phone, @Field("code") String code);

    /**
     * The reply's data is a plain String.
     */
    @POST("api/app/user_paper")
    Observable<BaseEntity<String>> loadUserPaper();

    /**
     * Posts exactly what requestSmsCode posts: area, phone and type to send_sms.
     */
    @FormUrlEncoded
    @POST("api/app/send_sms")
    Observable<BaseEntity<Object>> getVerifyCode(@Field("area") String area, @Field("phone") String phone, @Field("type") int type);

    /**
     * Takes the code sent through send_sms plus the new password; unlike the SMS calls, no area is
     * sent.
     */
    @FormUrlEncoded
    @POST("api/app/reset_password")
    Observable<BaseEntity<Object>> resetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * Like resetPassword, this sends no area field.
     */
    @FormUrlEncoded
    @POST("api/app/bind_phone")
    Observable<BaseEntity<Object>> bindPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * Data is Object: callers act only on whether the change succeeded or failed.
     */
    @FormUrlEncoded
    @POST("api/app/update_account")
    Observable<BaseEntity<Object>> updateAccount(@Field("account") String account);

    @FormUrlEncoded
    @POST("api/app/update_nickname")
    Observable<BaseEntity<Object>> updateNickname(@Field("nick_name") String nickName);

    @FormUrlEncoded
    @POST("api/app/invite_code")
    Observable<BaseEntity<Object>> submitInviteCode(@Field("code") String code);

    /**
     * Posts to captcha, not send_sms, and the data is a String.
     */
    @POST("api/app/captcha")
    Observable<BaseEntity<String>> requestVerifyCode();

    /**
     * Rebuilds a session from a stored user_id and token plus a sign made by the caller; the reply
     * carries a UserInfo.
     */
    @FormUrlEncoded
    @POST("api/app/relogin")
    Observable<BaseEntity<UserInfo>> reLogin(@Field("user_id") String userId, @Field("token") String token, @Field("sign") String sign);

    // money
    static ApiClient getService() {
        // Third accessor for the same Holder instance; the money, mine and pay code calls go
        // through this name.
        return Holder.INSTANCE;
    }

    @POST("api/app/withdraw_info")
    Observable<BaseEntity<WithdrawInfo>> getWithdrawInfo();

    @POST("api/app/bank_list")
    Observable<BaseEntity<List<String>>> getBankList();

    /**
     * After an unbind, UnbindCardAction sends this list to BankCardsObserver.
     */
    @POST("api/app/bind_bank_cards")
    Observable<BaseEntity<List<UserBindBankCardEntity>>> getBindBankCards();

    /**
     * All four card fields go as Strings, and a null one is left out of the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("api/app/add_bank_card")
    Observable<BaseEntity<Object>> addBankCard(@Field("name") String name, @Field("bank_no") String bankNo, @Field("sub_bank") String subBank, @Field("bank_name") String bankName);

    /**
     * id is the card's getId() value, as UnbindCardAction passes it.
     */
    @FormUrlEncoded
    @POST("api/app/unbind_bank_card")
    Observable<BaseEntity<Object>> unbindBankCard(@Field("id") String id);

    @POST("api/app/account_info")
    Observable<BaseEntity<AccountBalance>> getAccountInfo();

    /**
     * money goes as a String, so the caller decides how the amount is formatted.
     */
    @FormUrlEncoded
    @POST("api/app/withdraw")
    Observable<BaseEntity<Object>> withdraw(@Field("card_id") String cardId, @Field("money") String money);

    /**
     * ActionConsumer case 11 fills these: goods_id from the dialog's payOrderId and pay_type from
     * the chosen pay type's code.
     */
    @FormUrlEncoded
    @POST("api/app/create_order")
    Observable<BaseEntity<PayResult>> createOrder(@Field("goods_id") String goodsId, @Field("pay_type") String payType);

    /**
     * data is a single field, so any structure inside it is the caller's encoding.
     */
    @FormUrlEncoded
    @POST("api/app/report")
    Observable<BaseEntity<Object>> report(@Field("data") String data);

    @POST("api/app/turntable")
    Observable<BaseEntity<com.ralrenia.cache.bean.Turntable>> getTurntable();

    /**
     * Data is a ListEntity page, although no page field is sent.
     */
    @POST("api/app/rechargeRecords")
    Observable<BaseEntity<ListEntity<com.ralrenia.cache.bean.RechargeRecord>>> getRechargeRecords();

    // videos
    /** The function page's tags: the same list as getTagList. */
    default Observable<BaseEntity<ListEntity<com.ralrenia.cache.bean.VideoTag>>> getTag() {
        // Forwards to getTagList, so both names send the same request.
        return getTagList();
    }

    @POST("api/app/getKeyWords")
    Observable<BaseEntity<ListEntity<com.ralrenia.cache.bean.KeyWords>>> getKeyWords();

    @POST("api/app/getHotTags")
    Observable<BaseEntity<ListEntity<com.ralrenia.cache.bean.VideoTag>>> getHotTags();

    @FormUrlEncoded
    @POST("api/app/getStarDetail")
    Observable<BaseEntity<StarDetailData>> getStarDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/app/getStarList")
    Observable<BaseEntity<ListEntity<Star>>> getStarList(@Field("page") int page);

    /**
     * Also reached through followStar and queryStarCollection, so all three post the same id to
     * subscribeStar.
     */
    @FormUrlEncoded
    @POST("api/app/subscribeStar")
    Observable<BaseEntity<Object>> subscribeStar(@Field("id") String id);

    /**
     * Both id and page are sent, so each star's movies are paged separately.
     */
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

    /**
     * pageSize sets the batch size here; getExchangeList spells the same idea page_size, and each
     * name must match what the server reads.
     */
    @FormUrlEncoded
    @POST("api/app/getClassifyList")
    Observable<BaseEntity<ListEntity<Movies>>> getClassifyList(@Field("category") int category, @Field("type") String type, @Field("page") int page, @Field("pageSize") int pageSize);

    @POST("api/app/getTagList")
    Observable<BaseEntity<ListEntity<com.ralrenia.cache.bean.VideoTag>>> getTagList();

    /** Follow (or unfollow) a star: the star page's follow and collect buttons. */
    default Observable<BaseEntity<Object>> followStar(String id) {
        // Alias only: the request is exactly subscribeStar's.
        return subscribeStar(id);
    }

    /**
     * Also sends subscribeStar's request, the same one followStar sends.
     */
    default Observable<BaseEntity<Object>> queryStarCollection(String id) {
        return subscribeStar(id);
    }

    // dialogs
    @FormUrlEncoded
    @POST("api/app/getComments")
    Observable<BaseEntity<com.ralrenia.cache.dc.ShortVideoComment>> getComments(@Field("video_id") String videoId, @Field("page") int page);

    /**
     * A null targetId is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/app/postComment")
    Observable<BaseEntity<Object>> postComment(@Field("video_id") String videoId, @Field("target_id") String targetId, @Field("content") String content);

    /**
     * Replies are paged per comment within one video.
     */
    @FormUrlEncoded
    @POST("api/app/getCommentReplies")
    Observable<BaseEntity<com.ralrenia.cache.bean.ListEntity<com.ralrenia.cache.bean.MoviesComment>>> getCommentReplies(@Field("video_id") String videoId, @Field("comment_id") String commentId, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/app/replyComment")
    Observable<BaseEntity<Object>> replyComment(@Field("video_id") String videoId, @Field("comment_id") String commentId, @Field("content") String content);

    @POST("api/app/getSheetFolders")
    Observable<BaseEntity<com.ralrenia.cache.bean.SheetFolderList>> getSheetFolders();

    @FormUrlEncoded
    @POST("api/app/createSheetFolder")
    Observable<BaseEntity<com.ralrenia.cache.bean.SheetFolder>> createSheetFolder(@Field("title") String title);

    @FormUrlEncoded
    @POST("api/app/collectVideo")
    Observable<BaseEntity<Object>> collectVideo(@Field("folder_id") String folderId, @Field("video_id") String videoId);

    @POST("api/app/getSystemPlacard")
    Observable<BaseEntity<com.ralrenia.cache.bean.SystemPlacard>> getSystemPlacard();

    /**
     * Data is a plain list, not a ListEntity page.
     */
    @POST("api/app/getPopupAds")
    Observable<BaseEntity<java.util.List<com.ralrenia.cache.bean.AdDataItem>>> getPopupAds();

    // AI and web
    @POST("ai/openapi/tag/v1/categories")
    Observable<BaseEntity<java.util.List<com.ralrenia.cache.bean.imagine.Categories>>> getImagineCategories();

    /**
     * The ai/openapi paths resolve against the same base URL and carry the same token and uid
     * headers as the api/app calls.
     */
    @FormUrlEncoded
    @POST("ai/openapi/tag/v1/list")
    Observable<BaseEntity<java.util.List<com.ralrenia.cache.bean.imagine.Categories.Group>>> getImagineTags(@Field("category_id") String categoryId, @Field("keyword") String keyword);

    /**
     * tag_ids is one field, so several tags must be packed into a single string by the caller.
     */
    @FormUrlEncoded
    @POST("ai/openapi/order/v1/create")
    Observable<BaseEntity<com.ralrenia.cache.bean.AIOrdersBean>> createImagineOrder(@Field("ai_type") String aiType, @Field("tag_ids") String tagIds);

    @POST("ai/openapi/order/v1/states")
    Observable<BaseEntity<java.util.List<com.ralrenia.cache.bean.AITabBean>>> getAIOrderStates();

    /**
     * ai_type and status are passed through unchecked.
     */
    @FormUrlEncoded
    @POST("ai/openapi/order/v1/list")
    Observable<BaseEntity<java.util.List<com.ralrenia.cache.bean.AIOrdersBean>>> getAIOrders(@Field("ai_type") String aiType, @Field("status") String status, @Field("page") int page);

    /**
     * Lazy holder: INSTANCE is built the first time Holder is touched, and class initialization in
     * the JVM makes that happen only once, even across threads.
     */
    final class Holder {
        /**
         * Built once, so the base URL and the KEY_CHANGE_SERVER choice stay fixed while the class
         * is loaded; changing the switch later does not affect this instance.
         */
        static final ApiClient INSTANCE = create();

        private Holder() {
        }

        /** The server switch: KV "KEY_CHANGE_SERVER" true (the default) is "api.base.url", false "api.test.url". */
        public static String baseUrl() {
            // The value read from KV is cast to Boolean, so the stored value must be a Boolean.
            if ((Boolean) com.ralrenia.cache.utils.KV.get(true, "KEY_CHANGE_SERVER")) {
                return System.getProperty("api.base.url", PlayerApplication.instance.getString(R.string.api_base_url));
            }
            return System.getProperty("api.test.url", PlayerApplication.instance.getString(R.string.api_test_url));
        }

        static ApiClient create() {
            String baseUrl = baseUrl();
            // The interceptor runs for every request, so a login that changes AppState's token
            // takes effect on the next call without rebuilding the client.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", AppState.getToken())
                            .header("uid", AppState.getUserId())
                            .build()))
                    .build();
            // Retrofit rejects a base URL that does not end in a slash, so both settings must end
            // with one. Gson maps the JSON replies onto the BaseEntity types. The RxJava2 adapter
            // returns Observables that send nothing until they are subscribed.
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiClient.class);
        }
    }

    /**
     * page_size is written with an underscore here, unlike pageSize in getClassifyList.
     */
    @FormUrlEncoded
    @POST("api/app/exchange_list")
    Observable<BaseEntity<ListEntity<GiftInfo>>> getExchangeList(@Field("page") int page, @Field("page_size") int pageSize, @Field("type") String type);

    /**
     * Unpaged: the data is a plain List.
     */
    @POST("api/app/recharge_gifts")
    Observable<BaseEntity<List<RechargeGiftList>>> getRechargeGifts();

    @POST("api/app/gift_list")
    Observable<BaseEntity<List<GiftConfig>>> getGiftList();

    @POST("api/app/my_vip")
    Observable<BaseEntity<com.ralrenia.cache.bean.MyVipEntity>> getMyVip();

    @POST("api/app/pay_types")
    Observable<BaseEntity<List<RechargeListData>>> getPayTypes();

    /**
     * MineActions.openRechargeGift passes code through, and OpenRechargeGiftCallback handles the
     * reply.
     */
    @FormUrlEncoded
    @POST("api/app/open_recharge_gift")
    Observable<BaseEntity<RechargeGiftList>> openRechargeGift(@Field("code") String code);

    /**
     * Sent by MineActions.signIn; SignInCallback takes the MySignInEntity.
     */
    @POST("api/app/sign_in")
    Observable<BaseEntity<MySignInEntity>> signIn();

    @POST("api/app/integral_goods")
    Observable<BaseEntity<List<IntegralListData>>> getIntegralGoods();

    /**
     * num is sent as an int next to the goods id.
     */
    @FormUrlEncoded
    @POST("api/app/integral_redeem")
    Observable<BaseEntity<GiftInfo>> integralRedeem(@Field("id") String id, @Field("num") int num);

    /**
     * getBackWaterRecords and receiveBackWater both take a date String, in a format the caller
     * must produce.
     */
    @FormUrlEncoded
    @POST("api/app/back_water_records")
    Observable<BaseEntity<GameBackWaterRecord>> getBackWaterRecords(@Field("date") String date);

    @FormUrlEncoded
    @POST("api/app/receive_back_water")
    Observable<BaseEntity<GamesWallet>> receiveBackWater(@Field("date") String date);

    @POST("api/app/welfare_info")
    Observable<BaseEntity<WelfareInfo>> getWelfareInfo();

    @POST("api/app/welfare_list")
    Observable<BaseEntity<List<WelfareDay>>> getWelfareList();

    @POST("api/app/welfare_summary")
    Observable<BaseEntity<WelfareInfo>> getWelfareSummary();

    /**
     * type is an int here, whereas getHomeMoreList takes type as a String.
     */
    @FormUrlEncoded
    @POST("api/app/getLikeMovies")
    Observable<BaseEntity<ListEntity<Movies>>> getLikeMovies(@Field("page") int page, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/app/likeMovie")
    Observable<BaseEntity<Object>> likeMovie(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/app/getShortVideos")
    Observable<BaseEntity<ListEntity<Movies>>> getShortVideos(@Field("page") int page);

    /** A home module's batch of movies for "换一换"; past the last batch the pages start again. */
    @FormUrlEncoded
    @POST("api/app/changeMovies")
    Observable<BaseEntity<ListEntity<Movies>>> fetchChangeMovies(@Field("page") int page, @Field("id") int moduleId);

    /**
     * id and type are both Strings, and their values are the server's.
     */
    @FormUrlEncoded
    @POST("api/app/getHomeMoreList")
    Observable<BaseEntity<ListEntity<Movies>>> getHomeMoreList(@Field("id") String id, @Field("type") String type, @Field("page") int page);

    /**
     * The reply is an ActionStatus, unlike followProducer, whose reply is a ProductData.
     */
    @FormUrlEncoded
    @POST("api/app/follow")
    Observable<BaseEntity<ActionStatus>> follow(@Field("p_id") String pId);

    @POST("api/app/getFollowAuthors")
    Observable<BaseEntity<ListEntity<AttentionData>>> getFollowAuthors();

    @FormUrlEncoded
    @POST("api/app/getMovieDetail")
    Observable<BaseEntity<MovieDetail>> getMovieDetail(@Field("id") String id);

    /**
     * sort is passed through as a String.
     */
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


    @FormUrlEncoded
    @POST("api/app/getSheetDetail")
    Observable<BaseEntity<com.ralrenia.cache.bean.SheetDetail>> getSheetDetail(@Field("folder_id") String folderId);

    /**
     * ids is one field, so several folders go packed into one string.
     */
    @FormUrlEncoded
    @POST("api/app/deleteSheetFolders")
    Observable<BaseEntity<Object>> deleteSheetFolders(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("api/app/getTagMovies")
    Observable<BaseEntity<ListEntity<Movies>>> getTagMovies(@Field("tag_id") String tagId);

    /**
     * No page field is sent.
     */
    @POST("api/app/getHistory")
    Observable<BaseEntity<ListEntity<CacheMovie>>> getHistory();

    /**
     * mids, like deleteSheetFolders' ids, carries every movie in one string.
     */
    @FormUrlEncoded
    @POST("api/app/deleteHistory")
    Observable<BaseEntity<Object>> deleteHistory(@Field("mids") String mids);

    /**
     * Keyword only, with no page field.
     */
    @FormUrlEncoded
    @POST("api/app/searchMovies")
    Observable<BaseEntity<ListEntity<Movies>>> searchMovies(@Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("api/app/searchProducers")
    Observable<BaseEntity<ListEntity<ProductData>>> searchProducers(@Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("api/app/getProducerInfo")
    Observable<BaseEntity<ProducerInfo>> getProducerInfo(@Field("id") String id);

    /**
     * A null keyword, tag or sort is left out of the form rather than sent empty.
     */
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
}
