/*
 * Shows one category's video list. After the router fills the two extras, it builds a Category
 * from categoryId, takes the toolbar and category title from categoryType, and adds a
 * ClassifyFragment that gets both. A back press first leaves a full-screen player, if one is open.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.bean.Category;
import com.ralrenia.cache.ui.fragment.ClassifyFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Reached through this router path; categoryType and categoryId are filled from the "type_id" and
 * "category_id" extras by the generated injector.
 */
@Route(path = "/movie/classify")
public class ClassifyActivity extends BaseActivity {
    @Autowired
    public String categoryType;
    @Autowired
    public String categoryId;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);

        initImmersionBar(findViewById(androidx.media3.cast.R.id.toolbar));
        // Injection must run before categoryId and categoryType are read below, because until then
        // both fields are still null.
        ARouter.getInstance().inject(this);

        findViewById(R.id.btnBack).setOnClickListener(new ClickDispatcher(15, this));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        Category category = new Category();
        // An empty categoryId (the subscriptions page's link) is category 0: every category.
        category.setId(android.text.TextUtils.isEmpty(categoryId) ? 0 : Integer.parseInt(categoryId));
        // categoryType must be non-null here, since a switch on a null String throws
        // NullPointerException. Any value other than "1", "2" or "3" leaves the toolbar title and
        // category title unset, but the type is still passed to the fragment.
        switch (categoryType) {
            case "1":
                String title = "热门视频";
                setToolBarTitle(title);
                category.setTitle(title);
                break;
            case "2":
                String title2 = "最新片源";
                setToolBarTitle(title2);
                category.setTitle(title2);
                break;
            case "3":
                String title3 = "主编推荐";
                setToolBarTitle(title3);
                category.setTitle(title3);
                break;
        }
        TextUtils.isEmpty(categoryId);
        // adds the category fragment to the container
        fragmentTransaction.add(R.id.frameLayout, ClassifyFragment.Companion.newInstance(category, categoryType), null);
        fragmentTransaction.commit();
    }
    @Override
    public final void onBackPressed() {
        // backFromWindowFull returns true when it has just closed a full-screen player window. The
        // press is then used up and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed(); // 否则正常返回
    }
}
