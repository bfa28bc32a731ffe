// Stand-in for XBanner (com.stx.xhb.xbanner, served only by JitPack): a ViewPager of pages
// inflated from one layout, each bound by the item loader B.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object item);
    }

    public interface XBannerAdapter {
        void loadBanner(Object item, View view);
    }

    /** Binds each page's views to its item. */
    public XBannerAdapter B;
    private OnItemClickListener itemClickListener;
    private final ViewPager pager;
    private final List<Object> items = new ArrayList<>();
    private int layoutId;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** setBannerData: one page per item, each inflated from layoutId. */
    public void h(int layoutId, List<?> data) {
        this.layoutId = layoutId;
        items.clear();
        items.addAll(data);
        // Pages here neither loop, auto-play nor show indicator points, all of which XBanner can
        // do.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(XBanner.this.layoutId, container, false);
                Object item = items.get(position);
                if (B != null) B.loadBanner(item, page);
                page.setOnClickListener(v -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(XBanner.this, item);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public int getBannerCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setBannerCurrentItem(int position) {
        pager.setCurrentItem(position, false);
    }
}
