/*
 * Builds the mine tab on the shared fragment_mine layout. It shows the account area, wires the
 * login and game-wallet texts to RouteClickListener, and fills a MineAdapter menu with titles and
 * route paths whose taps go to MineItemClickListener. MineActions is built with this fragment as
 * its Host and reports back through showSignIn and onRechargeGiftOpened, which each show a toast.
 * Beneath the menu, one MyFootprintFragment is added into frameLayout.
 */
package com.ralrenia.cache.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.MineAdapter;
import com.ralrenia.cache.base.AppFragment;
import com.ralrenia.cache.bean.MineBean;
import com.ralrenia.cache.bean.MySignInEntity;
import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;
import com.ralrenia.cache.utils.SingleToast;

import java.util.ArrayList;
import java.util.List;

import app.cache.listener.MineActions;
import app.cache.listener.MineItemClickListener;
import app.ui.listener.RouteClickListener;

/**
 * The mine tab: its menu, and the footprint menu under it. The sign-in row (no route) signs in.
 */
public class MineFragment extends AppFragment implements MineActions.Host {
    public MineAdapter adapter;
    /**
     * Created by the field initialiser, so it already exists when initViews wires the listeners.
     */
    public final MineActions actions = new MineActions(this);

    public final android.view.View _$_findCachedViewById(int id) {
        // Uses the inherited findViewById, so the lookup is made again on each call.
        return findViewById(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_tab_title)).setText(R.string.tab_mine);
        findViewById(R.id.ic_close).setOnClickListener(new com.google.android.material.search.ScreenClicks(15, this));
        findViewById(R.id.ll_account).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.tv_login).setOnClickListener(new RouteClickListener(4));
        findViewById(R.id.tv_game_wallet).setOnClickListener(new RouteClickListener(5));
        // Rows appear in the order they are added, each pairing a title with the route path stored
        // alongside it.
        List<MineBean> items = new ArrayList<>();
        items.add(new MineBean(getString(R.string.mine_likes), "/my/myMovieLike"));
        items.add(new MineBean(getString(R.string.star_list), "/star/starList"));
        items.add(new MineBean(getString(R.string.mine_collections), "/my/mySheetFolder"));
        items.add(new MineBean(getString(R.string.function_page), "/movie/function"));
        items.add(new MineBean(getString(R.string.mine_follow), "/my/myFollow"));
        items.add(new MineBean(getString(R.string.sign_in), null));
        items.add(new MineBean(getString(R.string.integral_shop), "/activity/integral"));
        items.add(new MineBean(getString(R.string.settings_title), "/my/settings"));
        items.add(new MineBean(getString(R.string.user_manger_title), "/user/userinfo"));
        items.add(new MineBean(getString(R.string.my_welfare), "/activity/welfareCenter"));
        items.add(new MineBean(getString(R.string.exchange_detail), "/activity/exchangeCenter"));
        items.add(new MineBean(getString(R.string.recharge_gift_title), "/activity/RechargeGift"));
        items.add(new MineBean("提现", "/withdraw/withdrawType"));
        RecyclerView menu = findViewById(R.id.recyclerView);
        menu.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineAdapter(items);
        adapter.bindToRecyclerView(menu);
        adapter.setOnItemClickListener(new MineItemClickListener(adapter, this, 0));
        findViewById(R.id.tv_notice).setOnClickListener(new app.renvavan.ActionClickListener(3));
        // Looks for an existing child first, so after recreation the restored footprint fragment
        // is kept and no second one is stacked on it.
        if (getChildFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frameLayout, new MyFootprintFragment()).commit();
        }
    }

    /** A guest is offered the log-in, drawn again as the tab shows, so a login or log-out on this screen counts. */
    @Override
    public void onUserVisibleChanged(boolean visible) {
        // The viewCreated guard skips visibility changes that arrive before the view exists. For
        // example, a guest sees VISIBLE; a logged-in user gets INVISIBLE, which keeps the text's
        // space so the layout does not shift.
        if (visible && viewCreated) findViewById(R.id.tv_login).setVisibility(PlayerApplication.Companion.needLogin() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }

    @Override
    public void showSignIn(MySignInEntity entity) {
        // The format arguments go in the order days then integral, which must match the
        // placeholders in sign_in_done.
        SingleToast.show(requireContext(), getString(R.string.sign_in_done, entity.getDays(), entity.getIntegral()));
    }

    @Override
    public void onRechargeGiftOpened() {
        // Reported back by MineActions through the Host interface once the recharge gift has been
        // opened.
        SingleToast.show(requireContext(), getString(R.string.gift_opened));
    }
}
