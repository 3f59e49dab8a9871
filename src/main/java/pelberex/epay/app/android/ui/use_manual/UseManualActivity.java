/*
 * Shows the usage instructions from its layout under a title bar whose back button closes the
 * screen.
 */
package pelberex.epay.app.android.ui.use_manual;

import android.os.Bundle;
import android.view.View;

import app.android.framework.mvp.ui.base.BaseActivity;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TitleBuilder;

/**
 * 使用说明：电子公交卡的使用步骤（文字在 R.string.use_manual_content）。
 */
public class UseManualActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_manual);
        // setUp is called only after setContentView, so the layout is in place when the title bar
        // is built.
        setUp();
    }

    @Override
    protected void setUp() {
        new TitleBuilder(this)
                .setDividerVisibility(View.GONE)
                .setTitleText(getString(R.string.use_manual_title))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back only closes this screen, returning to the one below it.
                        finish();
                    }
                });
    }
}
