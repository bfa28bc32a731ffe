/*
 * Shows a paged list of comments for one video in a bottom sheet. onViewCreated wires the views,
 * registers with EventBus and loads page 1, unless an earlier load already succeeded. Reaching the
 * end of the list calls onLoadMore, which advances page and calls loadComments. On success, page 1
 * replaces the list and later pages append; fewer than 20 items closes load-more, and the title
 * count is refreshed. A SendCommentEvent inserts a local entry, raises the count and reloads page
 * 1. onDestroy unregisters from EventBus.
 */
package ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.player.app.R;
import com.ralrenia.cache.adapter.CommentAdapter;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.dc.Comment;
import com.ralrenia.cache.dc.SendCommentEvent;
import com.ralrenia.cache.dc.ShortVideoComment;
import com.ralrenia.cache.dialog.base.BaseBottomSheetDialog;
import com.ralrenia.cache.utils.ValidationUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.BaseActionObserver;
import api.ApiClient;
import app.listener.RxLifecycleHelper;
import config.AppConfig;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public final class CommentDialog extends BaseBottomSheetDialog implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public CommentAdapter adapter;
    public Activity activity;
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView inputView;
    /**
     * Kept across view recreation along with page and fetched, so a recreated view reuses comments
     * already loaded instead of fetching again.
     */
    public final ArrayList<Comment> comments = new ArrayList<>();
    public ProgressBar loadingBar;
    public View rootView;
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout cslSheet;
    public final String videoId;
    public final String source;
    /**
     * Held as text and parsed with Integer.parseInt in onSendCommentEvent, so it must be a decimal
     * integer string there; for example "12" becomes "13".
     */
    public String commentCount;
    /**
     * 1-based page sent to the server. Page 1 replaces the list and any higher page appends to it.
     */
    public int page = 1;
    public static final int UNUSED_FLAG_INT = 0;
    /**
     * showProgress decides whether the next request shows the progress bar. fetched stays false
     * until a request succeeds.
     */
    public boolean showProgress;
    public boolean fetched;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        // The page advances before the request; onFail steps it back, so a retry asks for the same
        // page.
        this.page++;
        this.showProgress = false;
        this.loadComments();
    }

    @Override
    public final int getContentHeight() {
        // Reads the height from cslSheet's layout params, so it may only be called after
        // onViewCreated has set cslSheet.
        ViewGroup.LayoutParams layoutParams = this.cslSheet.getLayoutParams();
        return layoutParams.height;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_comment, container);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister in onDestroy; without this registration onSendCommentEvent is
        // never delivered.
        EventBus.getDefault().register(this);
        this.recyclerView = this.rootView.findViewById(R.id.recyclerView);
        this.titleView = this.rootView.findViewById(R.id.tv_title);
        this.inputView = (TextView)this.rootView.findViewById(R.id.et_input);
        this.loadingBar = (ProgressBar)this.rootView.findViewById(R.id.pb_loading);
        this.refreshLayout = ((SmartRefreshLayout)this.rootView.findViewById(R.id.mRefresh));
        this.cslSheet = this.rootView.findViewById(R.id.csl);
        View commentBar = this.rootView.findViewById(R.id.fl_comment);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.adapter = new CommentAdapter(this.comments);
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.refreshLayout.setEnableRefresh(false);

        // Until the first response arrives, the title shows the count passed to the constructor.
        ValidationUtils.setText(titleView, commentCount + "条评论");
        boolean visible = AppConfig.showComment;
        if (visible) {
            commentBar.setVisibility(View.VISIBLE);
        } else {
            commentBar.setVisibility(View.GONE);
        }
        inputView.setOnClickListener(new com.google.android.material.datepicker.PopupClicks(5, this));
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setOnLoadMoreListener(this);

        // Comments kept from an earlier load that returned fewer than 20 items mean there is no
        // further page, so load-more is closed at once. 20 is the same page size that loadComments
        // checks.
        if (!comments.isEmpty() && comments.size() < 20) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // With no successful load yet, page 1 is fetched and the progress bar is shown. Otherwise
        // an empty kept list only gets its empty view back, because the adapter was just rebuilt.
        if (!fetched) {
            this.showProgress = true;
            this.loadComments();
        } else if (comments.isEmpty()) {
            adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_layout_short_video, recyclerView, false));
        }
    }

    public final void loadComments() {
        // Loads the current page. An error leaves fetched false, so the next view creation
        // fetches again.
        Observable<BaseEntity<ShortVideoComment>> request = ApiClient.get().getComments(this.videoId, this.page);
        // The request is bound to the activity's lifecycle. This needs onAttach to have set
        // activity, and the activity must be an RxAppCompatActivity or the cast throws.
        RxLifecycleHelper.bind((RxAppCompatActivity) this.activity, request).subscribe(new BaseActionObserver<ShortVideoComment>(this.activity, false) {
           public void onSuccess(ShortVideoComment commentPage) {
              List<Comment> data = commentPage.getComment();
              loadingBar.setVisibility(View.GONE);
              refreshLayout.finishRefresh();
              refreshLayout.finishLoadMore();
              fetched = true;
              // Page 1 replaces the whole list, which also drops the local entry added by
              // onSendCommentEvent. For example, 20 items on page 1 keep load-more open, while 7
              // items on page 2 close it.
              if (page == 1) {
                 comments.clear();
                 comments.addAll(data);
                 adapter.setNewData(comments);
              } else {
                 adapter.addData(data);
              }

              // A page shorter than 20 items is taken as the last one.
              if (data.isEmpty() || data.size() < 20) {
                 refreshLayout.finishLoadMoreWithNoMoreData();
              }

              if (data.isEmpty()) {
                 adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_layout_short_video, recyclerView, false));
              }

              String count = commentPage.getCount();
              ValidationUtils.setText(titleView, count + "条评论");
              commentCount = commentPage.getCount();
           }

           public void onError(Throwable t) {
              super.onError(t);
              loadingBar.setVisibility(View.GONE);
              adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_layout_short_video, recyclerView, false));

           }

           // Releases the load-more spinner and undoes onLoadMore's increment, never going below
           // page 1.
           public void onFail(String msg) {
              refreshLayout.finishLoadMore();
              if (page > 1) page--;
           }

           public void onSubscribe(Disposable d) {
              super.onSubscribe(d);
              // showProgress is false for load-more and for the reload after sending, so only a
              // first load from onViewCreated shows the bar.
              if (showProgress) {
                 loadingBar.setVisibility(View.VISIBLE);
              }

           }
        });
    }

    @Subscribe
    public void onSendCommentEvent(SendCommentEvent event) {
        // The local count rises by one; the reload below later overwrites it with the server's
        // count.
        int newCount = Integer.parseInt(this.commentCount) + 1;
        this.commentCount = String.valueOf(newCount);
        String avatar = PlayerApplication.instance.getAccountInfo().getAvatar();
        // A null avatar becomes an empty string for the local entry.
        String icon = avatar == null ? "" : avatar;
        // A local entry with empty ids appears at the top at once. The reload below fetches page 1
        // with the progress bar hidden.
        Comment comment = new Comment("", "", PlayerApplication.instance.getAccountInfo().getNick_name(), event.getContent(), icon, 0, "刚刚");
        this.adapter.addData(0, comment);
        ValidationUtils.setText(titleView, commentCount + "条评论");
        this.recyclerView.smoothScrollToPosition(0);
        this.showProgress = false;
        this.page = 1;
        this.loadComments();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * videoId selects the comments that are requested, and commentCount seeds the title until the
     * server answers.
     */
    public CommentDialog(String videoId, String source, String commentCount) {
        this.videoId = videoId;
        this.source = source;
        this.commentCount = commentCount;
    }

}
