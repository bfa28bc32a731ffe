/*
 * Bottom dialog that shows one comment (author, time, like state, content) and pages its replies
 * from the API into a MoviesCommentAdapter. pageIndex is shared state: loadReplies fetches
 * whatever page it holds, CommentPostCallback resets it to 1, and the error path steps it back.
 * The activity passed in must be an RxAppCompatActivity, because loadReplies casts context to it
 * to bind the request. Reply input, load-more, likes, closing and adapter clicks are handled by
 * listener objects that receive this dialog and reach its public fields.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.player.app.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.MoviesCommentAdapter;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.ui.page.main.ItemChildClickHandler;
import com.ralrenia.cache.utils.ValidationUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import app.listener.RxLifecycleHelper;
import display.DisplayUtils;

public final class CommentDetailDialog extends BaseDialog {
    public RecyclerView commentList;
    public ImageView avatarImage, genderImage, likeImage;
    public TextView nameText, timeText, replyCountText, contentText, replyTitleText;
    public EditText replyInput;
    public SmartRefreshLayout refreshLayout;

    public final Context context;
    public final MoviesComment comment;
    public final String videoId;
    /**
     * Page number used by the next loadReplies call, starting at 1; page 1 replaces the list and
     * higher pages append to it.
     */
    public int pageIndex = 1;

    public CommentDetailDialog(Activity activity, MoviesComment data, String videoId) {
        this.context = activity;
        this.comment = data;
        this.videoId = videoId;
    }

    public MoviesCommentAdapter commentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comment_details;
    }

    @Override
    public void setWindowAttributes(Window window) {
        try {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = displayMetrics.widthPixels;
            // Full width but a fixed height of 430 dp converted to pixels, added to the bottom
            // gravity; an exception is printed and the default size stays.
            params.height = DisplayUtils.dp2px(context, 430);
            params.gravity |= Gravity.BOTTOM;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.friend_dialog;
    }

    @Override
    public boolean canCancel() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        commentList = (RecyclerView) this.findViewById(R.id.recyclerview_comment_detail);
        avatarImage = (ImageView) this.findViewById(R.id.image_item_comment_user);
        nameText = (TextView) this.findViewById(R.id.text_item_comment_name);
        timeText = (TextView) this.findViewById(R.id.text_item_comment_time);
        replyCountText = (TextView) this.findViewById(R.id.text_itemn_comment_num);
        genderImage = (ImageView) this.findViewById(R.id.iamge_item_comment_mark);
        likeImage = (ImageView) this.findViewById(R.id.image_item_comment_zan);
        contentText = (TextView) this.findViewById(R.id.text_item_comment_content);
        replyTitleText = (TextView) this.findViewById(R.id.replay_title);
        refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.refreshLayout);
        replyInput = (EditText) findViewById(R.id.et_reply);
        refreshLayout.setEnableRefresh(false);
        commentList.setNestedScrollingEnabled(false);
        refreshLayout.setEnableRefresh(false);
        // Editor actions on the reply field and load-more events both go through listener objects
        // that hold this dialog.
        replyInput.setOnEditorActionListener(new CommentEditorActionListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));

        // An empty avatar URL shows the bundled head icon; otherwise Glide loads it cropped to a
        // circle with that icon as placeholder, using the application instance as its context.
        if (TextUtils.isEmpty(comment.getAvatar()))
            avatarImage.setImageResource(R.drawable.ic_head_l);
        else
            Glide.with(PlayerApplication.instance).load(comment.getAvatar()).circleCrop().placeholder(R.drawable.ic_head_l).into(avatarImage);
        // The title embeds the comment's reply count, and loadReplies rewrites it on every
        // successful page, so a count raised by CommentPostCallback shows up.
        ValidationUtils.setText(replyTitleText, "相关回复" + comment.getReplys_num() + "条");

        ValidationUtils.setText(nameText, comment.getNick_name());

        ValidationUtils.setText(timeText, comment.getCreate_time());

        // This view shows the up count, not the reply count.
        ValidationUtils.setText(replyCountText, comment.getUp_num() + "");

        replyInput.setHint("回复  " + comment.getNick_name());
        // Sex 1 and 2 pick the male and female icons; any other value hides the icon.
        if (comment.getSex() == 1) {
            genderImage.setImageResource(R.drawable.icon_sex_male);
        } else if (comment.getSex() == 2) {
            genderImage.setImageResource(R.drawable.icon_sex_woman);
        } else {
            genderImage.setVisibility(View.GONE);
        }
        // is_up equal to 1 selects the pressed like icon; any other value shows the normal one.
        likeImage.setImageResource(comment.getIs_up() == 1 ? R.drawable.praise_press : R.drawable.image_comment_zan_normal);
        ValidationUtils.setText(contentText, comment.getContent());

        loadReplies();
        likeImage.setOnClickListener(new com.google.android.material.textfield.ButtonClicks(6, this));
        this.findViewById(R.id.image_dialog_detail_close).setOnClickListener(new com.google.android.material.search.ScreenClicks(2, this));
        replyInput.setOnTouchListener(new com.google.android.material.search.ReplyTouchListener(2, this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        commentList.setLayoutManager(linearLayoutManager);
        commentAdapter = new MoviesCommentAdapter(false);
        commentList.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new ItemChildClickHandler(0, this));
        commentAdapter.callback = new CommentAdapterCallback(this);
    }

    /**
     * Requests page pageIndex of replies for this video and comment id, passed through
     * RxLifecycleHelper.bind with the activity.
     */
    public void loadReplies() {
        RxLifecycleHelper.bind((RxAppCompatActivity) context, ApiClient.get().getCommentReplies(videoId, comment.getId() + "", pageIndex)).subscribe(new ApiObserver<ListEntity<MoviesComment>>((Activity) context, false) {
            @Override
            public void onHandleSuccess(ListEntity<MoviesComment> listEntity) {
                // Load-more is finished first, whatever the page holds.
                refreshLayout.finishLoadMore();
                final List<MoviesComment> commentEntities = listEntity.getList();
                ValidationUtils.setText(replyTitleText, "相关回复" + comment.getReplys_num() + "条");
                // An empty page means either there are no replies at all, which hides the list, or
                // the end of a longer list, which turns load-more off.
                if (commentEntities.isEmpty()) {
                    if (commentAdapter.getData().isEmpty()) commentList.setVisibility(View.GONE);
                    else
                        refreshLayout.setEnableLoadMore(false);
                } else {
                    commentList.setVisibility(View.VISIBLE);
                    // the first page replaces the list and leaves the load-more state untouched
                    if (pageIndex == 1) commentAdapter.setNewData(commentEntities);
                    else {
                        // Later pages append and turn load-more back on, undoing an earlier
                        // end-of-list switch-off.
                        commentAdapter.addData(commentEntities);
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
            }

            @Override
            public void onHandleError(String msg) {
                super.onHandleError(msg);
                refreshLayout.finishLoadMore();
                // A failed page is rolled back, so a later increment asks for the same page again:
                // failing at page 3 leaves pageIndex at 2, and page 1 is never decremented.
                if (pageIndex > 1) pageIndex--;
            }
        });
    }

}
