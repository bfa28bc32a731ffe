/*
 * Handles clicks on child views inside list rows for two fragments, chosen by type. Type 0 treats
 * the fragment as an AdDialog and opens the tapped ad when its icon or install view is hit and the
 * ad has a URL. Any other type treats it as a SearchProductFragment. There a tap on the follow
 * view goes to the login route when login is needed; otherwise it sends a follow request for that
 * row's product and lets FollowObserver handle the reply.
 */
package ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.player.app.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.ui.page.search.SearchProductFragment;

import api.ApiClient;
import helper.AdNavigator;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import router.RouterNavigator;

public final class ChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
   public final int type;
   public final Fragment fragment;

   @Override
   public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      AdDataItem adItem = null;
      // type 0: ad list in AdDialog; otherwise the follow button in SearchProductFragment
      switch (this.type) {
         case 0: {
            // The cast needs type 0 to be paired with an AdDialog, and any other type with a
            // SearchProductFragment; a mismatch throws ClassCastException.
            AdDialog adDialog = (AdDialog) this.fragment;
            BaseQuickAdapter adAdapter = adDialog.adapter;
            if (adAdapter != null) {
               adItem = (AdDataItem) adAdapter.getItem(position);
            }
            int id = view.getId();
            // Taps on other child views, a missing item, and ads with a null or empty URL are all
            // ignored.
            if ((id == R.id.iv_icon || id == R.id.tv_install) && adItem != null
                    && !TextUtils.isEmpty(adItem.getUrl())) {
               AdNavigator.openAd(adDialog.requireActivity(), adItem);
            }
            return;
         }
         default: {
            SearchProductFragment searchFragment = (SearchProductFragment) this.fragment;
            BaseQuickAdapter productAdapter = searchFragment.adapter;
            ProductData product;
            if (productAdapter != null) {
               product = (ProductData) productAdapter.getItem(position);
            } else {
               product = null;
            }
            if (view.getId() == R.id.tv_follow) {
               if (PlayerApplication.Companion.needLogin()) {
                  RouterNavigator.navigate("/app/login");
               } else {
                  // With no adapter the product stays null, and a null id is passed to follow.
                  Observable<BaseEntity<com.ralrenia.cache.dc.ActionStatus>> request = ApiClient.get().follow(product != null ? product.getId() : null);
                  // The request runs on an IO thread and delivers on the main thread.
                  // bindToLifecycle ends the subscription with the fragment's lifecycle, so the
                  // observer is not called after the fragment is gone.
                  Observable observable = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(searchFragment.bindToLifecycle());
                  Activity activity = searchFragment.mActivity;
                  observable.subscribe(new SearchProductFragment.FollowObserver(product, searchFragment, position, activity));
               }
            }
            return;
         }
      }
   }

   public ChildClickListener(Fragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

}
