/*
 * Date picker callback for WelfareCenterActivity. It formats the pick, stores it in startDate,
 * shows it in the start-date view and loads the records for that day.
 */
package welfare;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity;

import java.util.Locale;

/** The date picked on the welfare centre: shows it and loads that day's rebates. */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    private final WelfareCenterActivity act;

    public DateSetListener(WelfareCenterActivity act) {
        this.act = act;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months run from 0 to 11, hence month + 1. For example, month 0 and day 5
        // become 01 and 05. Locale.US keeps the digits ASCII whatever the device locale is.
        act.startDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        ((TextView) act._$_findCachedViewById(R.id.tv_start_date)).setText(act.startDate);
        act.loadBackWaterRecords(act.startDate);
    }
}
