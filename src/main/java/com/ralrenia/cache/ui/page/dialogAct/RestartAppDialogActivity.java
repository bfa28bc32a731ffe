/*
 * Relaunches the welcome screen in a fresh task, then ends the current process so no in-memory
 * state carries over to the new start.
 */
package com.ralrenia.cache.ui.page.dialogAct;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrenia.cache.ui.page.main.WelComeActivity;

/** After the server switch: starts the app afresh, so the requests go to the other server. */
public class RestartAppDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NEW_TASK with CLEAR_TASK removes every activity of the old task before WelComeActivity
        // starts.
        startActivity(new Intent(this, WelComeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
        Process.killProcess(Process.myPid());
    }
}
