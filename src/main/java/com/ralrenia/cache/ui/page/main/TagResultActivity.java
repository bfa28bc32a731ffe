/*
 * Reuses TagFilterActivity by copying title into tag and ids into tag_id before super.onCreate,
 * which reads those two extras.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

/** The movies with any of the chosen tags (extras "title", "ids" joined with ","). */
public class TagResultActivity extends TagFilterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("tag", getIntent().getStringExtra("title")).putExtra("tag_id", getIntent().getStringExtra("ids"));
        super.onCreate(savedInstanceState);
    }
}
