/*
 * Handles clicks in the star list of StarListFragment. The row itself opens the star detail route
 * with the star's id and avatar, and the action button sends a subscribeStar request whose result
 * goes to StarSubscribeCallback. Clicks that AppState reports as too fast are dropped.
 */
package app.cache.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.StarListAdapter;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.Star;
import com.ralrenia.cache.ui.fragment.StarListFragment;

import api.ApiClient;
import router.RouterNavigator;
import state.AppState;

public final class StarItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final StarListAdapter adapter;
    public final StarListFragment fragment;

    public StarItemClickListener(StarListAdapter adapter, StarListFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        StarListAdapter starAdapter = this.adapter;
        StarListFragment host = this.fragment;
        if(!AppState.isFastClick()){
            if(view.getId() == R.id.rootView) {
                // The detail arguments come from the adapter's stars list at the clicked position.
                RouterNavigator.navigate("/star/starDetail", "id", (starAdapter.stars).get(position).getId(),
                        "avatar", (starAdapter.stars).get(position).getAvatar());
            }else if(view.getId() == R.id.btnAction) {
                // The subscribe button needs a logged-in user. Without one it opens the login
                // route and sends no request.
                if(PlayerApplication.Companion.needLogin()){
                    RouterNavigator.navigate("/app/login");
                    return;
                }
                // The id is read from the fragment's starList rather than the adapter's stars, so
                // both lists must keep the same order for a position to match.
                String id = ((Star)host.starList.get(position)).getId();
                io.reactivex.Observable<BaseEntity<Object>> request = ApiClient.getInstance().subscribeStar(id.toString());
                io.reactivex.Observable scheduled = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(host.bindToLifecycle());
                // The callback gets the position so it can look the star up again in starList.
                scheduled.subscribe(new StarSubscribeCallback(host,position,host.getActivity()));
            }
        }

    }

}
