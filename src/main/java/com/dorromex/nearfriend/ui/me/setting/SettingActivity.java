/*
 * Shows one of two settings screens chosen by the INTENT_DIF extra, using a single layout.
 * onCreate reads the extra into difShow and sets the title and labels; onClick reads difShow again
 * to choose which screen the keyword row opens. The activity registers itself with AppManager when
 * created.
 */
package com.dorromex.nearfriend.ui.me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.ui.me.setting.editkeyword.KeyWordListActivity;
import com.dorromex.nearfriend.ui.news.contract.detaillist.ChatFriendListActivity;

public class SettingActivity  extends Activity {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.group_keyword)
    LinearLayout groupKeyword;
    @Bind(R.id.tip_action)
    TextView tipAction;
    @Bind(R.id.tip_view)
    TextView tipView;
    /**
     * Screen mode from INTENT_DIF: 15 is the blacklist screen and 16 the keyword screen. Other
     * values leave the layout's default texts and make the keyword row do nothing.
     */
    int difShow=0;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView( R.layout.activity_setting_special);
        // Binding must come before the field accesses below, or the views are still null.
        ButterKnife.bind(this);
        tvTitle.setVisibility(View.VISIBLE);
        // If no extra is passed, the default 15 picks the blacklist screen.
        difShow =   getIntent().getIntExtra(Constants.INTENT_DIF,15);
        if(difShow == 15) {
            tvTitle.setText( getString(R.string.me_setting_secrete));
            tipAction.setText( getString(R.string.me_black));
            // The tip view is shown only in mode 16, so in mode 15 it is hidden.
            tipView.setVisibility(  View.GONE);
        }else if(difShow == 16){
            tipView.setVisibility(  View.VISIBLE);
            tipAction.setText( getString(R.string.me_keyword_set));
            tvTitle.setText( getString(R.string.me_setting_special));
        }
    }

    @OnClick({R.id.tv_back, R.id.group_keyword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.group_keyword:
                // Mode 16 opens the keyword list. Mode 15 opens the friend list with INTENT_DIF
                // 10, which tells that screen which list to show.
                if(difShow == 16) {
                    Intent intent = new Intent(this, KeyWordListActivity.class);
                    startActivity(intent);
                }else if(difShow == 15){
                    Intent intent = new Intent(this, ChatFriendListActivity.class);
                    intent.putExtra(Constants.INTENT_DIF,10);
                    startActivity(intent);
                }
                break;
        }
    }

}
