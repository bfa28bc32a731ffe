/*
 * Routes a BaseQuickAdapter item tap by which. The tapped item is posted on the default EventBus,
 * and then the screen holding the list is closed, so the pick reaches subscribers instead of
 * coming back as a return value. target must be the type its case casts to, or the cast fails. Any
 * other value of which does nothing.
 */
package dispatch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.ChoseBankEvent;
import com.ralrenia.cache.bean.Nation;
import com.ralrenia.cache.ui.page.withdraw.BankChoseActivity;

import org.greenrobot.eventbus.EventBus;

import ui.dialog.AreaSelectDialog;

/** Item taps by case: 0 = an area picked, posted to whoever opened the picker; 5 = a bank picked, sent to the add-card page. */
public final class ItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener {
    private final int which;
    private final Object target;

    public ItemClickDispatcher(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (which == 0) {
            // The item is cast to Nation and posted as it is.
            EventBus.getDefault().post((Nation) adapter.getItem(position));
            ((AreaSelectDialog) target).dismiss();
        } else if (which == 5) {
            // The adapter holds plain String bank names, so the name is wrapped in a
            // ChoseBankEvent before posting.
            EventBus.getDefault().post(new ChoseBankEvent((String) adapter.getItem(position)));
            ((BankChoseActivity) target).finish();
        }
    }
}
