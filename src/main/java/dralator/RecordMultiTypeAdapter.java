/*
 * Chooses the row layout for RecordListAdapter from the adapter's aiType and orderStatus, not from
 * the row item.
 */
package dralator;

import com.aiapp.main.R;

import adapter.MultiTypeDelegate;

public final class RecordMultiTypeAdapter extends MultiTypeDelegate {
    public final RecordListAdapter adapter;

    @Override
    public final int getItemType(Object obj) {
        String aiType = this.adapter.aiType;
        // The switch on hashCode, followed by an equals check, maps "1" through "4" to view types
        // 1 through 4. Any other string, including an empty one, gives 5. For example, "2" has
        // hashCode 50, equals matches, and the result is 2.
        switch (aiType.hashCode()) {
            case 49:
                if (aiType.equals("1")) {
                    return 1;
                }
                break;
            case 50:
                if (aiType.equals("2")) {
                    return 2;
                }
                break;
            case 51:
                if (aiType.equals("3")) {
                    return 3;
                }
                break;
            case 52:
                if (aiType.equals("4")) {
                    return 4;
                }
                break;
        }
        return 5;
    }

    @Override
    public final int getLayoutId(int viewType) {
        // Any status other than "3" uses the message layout whatever the type. Under status "3",
        // type 5 uses the same layout as type 2.
        if (!"3".equals(this.adapter.orderStatus)) {
            return R.layout.ai_item_record_msg;
        }
        if (viewType == 1) {
            return R.layout.ai_item_record_undress;
        }
        if (viewType == 2) {
            return R.layout.ai_item_record_face;
        }
        if (viewType == 3) {
            return R.layout.ai_item_record_video;
        }
        if (viewType == 4) {
            return R.layout.ai_item_record_self;
        }
        return viewType != 5 ? R.layout.ai_item_record_msg : R.layout.ai_item_record_face;
    }

    public RecordMultiTypeAdapter(RecordListAdapter recordListAdapter) {
        this.adapter = recordListAdapter;
    }
}
