/*
 * Opens the username-change screen, pre-fills the old-username field with the account held by the
 * application, and attaches a ClickDispatcher to the submit button. Views are found through a
 * cache keyed by id that stores only lookups that succeed.
 */
package com.ralrenia.cache.ui.page.mine.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;

import java.util.LinkedHashMap;

@Route(path = "/user/updateAccount")
public final class UpdateAccountActivity extends BaseActivity {
    public static final int zeroValue = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_update);
        initImmersionBar(findViewById(R.id.toolbar));
        setToolBarTitle("修改用户名");

        // The account info is read from the application instance; a null account leaves the
        // old-username field as the layout defines it.
        String account = PlayerApplication.instance.getAccountInfo().getAccount();
        if (account != null) {
            EditText oldAccount = (EditText) _$_findCachedViewById(R.id.et_account_old);
            oldAccount.setText(account);
        }

        Button btnSubmit = (Button) _$_findCachedViewById(R.id.btn_submit);
        // The submit click is handled by a ClickDispatcher built with this activity.
        btnSubmit.setOnClickListener(new ClickDispatcher(26,this));
    }

    public final View _$_findCachedViewById(int i) {
        View view = (View)this.viewCache.get(i);
        // Ids that resolve to null are not stored, so they are searched again on each call.
        if (view == null) {
            view = this.findViewById(i);

            if (view != null) {
                this.viewCache.put(i, view);
            }
        }
        return view;
    }
}
