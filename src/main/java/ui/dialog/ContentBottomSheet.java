/*
 * Shows text taken from the arguments under "content" in a bottom sheet stretched to full height.
 * onCreate reads the text, and onViewCreated puts it into tv_content and wires the close button.
 * onStart sets the sheet frame's height to MATCH_PARENT. After layout it also sets the peek height
 * to the measured content height, so the whole content shows when the sheet peeks.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.player.app.R;

public class ContentBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int INITIAL_VALUE = 0;
    public String content;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // Arguments must be set before creation, because a null bundle throws here; a missing key
        // leaves content null.
        this.content = args.getString("content");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_product_info, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.getDialog();
        // design_bottom_sheet is the frame that BottomSheetDialog wraps the content in; changing
        // its height is what stretches the sheet.
        FrameLayout bottomSheet = sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // post defers the work until after layout, when getMeasuredHeight holds the real content
        // height instead of an unmeasured value.
        getView().post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) getView().getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                // The frame sits in a CoordinatorLayout, and its BottomSheetBehavior controls the
                // peek height.
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) params.getBehavior();
                behavior.setPeekHeight(getView().getMeasuredHeight());
                parent.setBackgroundColor(getContext().getResources().getColor(R.color.page_bg));
            }
        });
    }

    @Override
    public final void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        itemView.findViewById(R.id.btnPopClose).setOnClickListener(new com.google.android.material.search.ViewClicks(5, this));
        TextView titleView = itemView.findViewById(R.id.tv_content);
        titleView.setText(this.content);
    }

}
