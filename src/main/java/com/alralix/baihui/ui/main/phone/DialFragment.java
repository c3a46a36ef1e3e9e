/*
 * Dial pad screen: each digit key appends to the number shown in tvContent, the delete key drops
 * its last character, the dial key hands the number to DialStateActivity and the gift icon opens a
 * web page. setAction stores a number that setUpView then prefills, so it must be called before
 * the view is set up to take effect. The web page URL and session cookie come from the DataManager
 * injected in onCreateView.
 */
package com.alralix.baihui.ui.main.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.web.WebActivity;
import com.zhy.android.percent.support.PercentLinearLayout;

public class DialFragment extends ParentFragment {

    @BindView(R.id.iv_image) ImageView ivImage;
    @BindView(R.id.iv_gift) ImageView ivGift ;
    @BindView(R.id.tv_content) TextView tvContent ;
    @BindView(R.id.iv_dial) ImageView ivDial ;
    @BindView(R.id.dial_one) PercentLinearLayout dialOne ;
    @BindView(R.id.dial_two) PercentLinearLayout dialTwo ;
    @BindView(R.id.dial_three) PercentLinearLayout dialThree ;
    @BindView(R.id.dial_four) PercentLinearLayout dialFour ;
    @BindView(R.id.dial_five) PercentLinearLayout dialFive ;
    @BindView(R.id.dial_six) PercentLinearLayout dialSix ;
    @BindView(R.id.dial_seven) PercentLinearLayout dialSeven ;
    @BindView(R.id.dial_eight) PercentLinearLayout dialEight ;
    @BindView(R.id.dial_nine) PercentLinearLayout dialNine ;
    @BindView(R.id.dial_copy) PercentLinearLayout dialCopy ;
    @BindView(R.id.dial_zero) PercentLinearLayout dialZero ;
    @BindView(R.id.dial_delete) PercentLinearLayout dialDelete ;


    /**
     * Stored by setAction and only logged in setUpView.
     */
    private String action ;

    /**
     * Number handed in through setAction; shown once in setUpView when non-empty.
     */
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialer, container, false);

        // Injection fills the inherited manager that goWeb reads; with no component, injection is
        // skipped.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
        }

        return view;
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
    }

    @Override
    protected void setUpView(View view) {

        LogUtil.e("test"+action+"test"+phone);
        if (!TextUtils.isEmpty(phone)){
            tvContent.setText(phone);
        }

    }

    /**
     * One handler serves every listed key; an id with no case in the switch does nothing when
     * clicked.
     */
    @OnClick({R.id.iv_dial,
            R.id.dial_one,
            R.id.dial_three,
            R.id.dial_eight,
            R.id.dial_five,
            R.id.dial_four,
            R.id.dial_seven,
            R.id.dial_two,
            R.id.dial_six,
            R.id.dial_zero,
            R.id.dial_nine,
            R.id.dial_delete,
            R.id.dial_copy,
            R.id.iv_gift,
            R.id.iv_image})
    public void onClick(View v){
        switch (v.getId()){

            case R.id.dial_one:
                // Digits are appended as text with no length limit or formatting; for example "13"
                // followed by key 5 gives "135".
                tvContent.setText(tvContent.getText()+"1");
                break;
            case R.id.dial_two:
                tvContent.setText(tvContent.getText()+"2");
                break;
            case R.id.dial_three:
                tvContent.setText(tvContent.getText()+"3");
                break;
            case R.id.dial_four:
                tvContent.setText(tvContent.getText()+"4");
                break;
            case R.id.dial_five:
                tvContent.setText(tvContent.getText()+"5");
                break;
            case R.id.dial_six:
                tvContent.setText(tvContent.getText()+"6");
                break;
            case R.id.dial_seven:
                tvContent.setText(tvContent.getText()+"7");
                break;
            case R.id.dial_eight:
                tvContent.setText(tvContent.getText()+"8");
                break;
            case R.id.dial_nine:
                tvContent.setText(tvContent.getText()+"9");
                break;
            case R.id.dial_zero:
                tvContent.setText(tvContent.getText()+"0");
                break;
            case R.id.dial_delete:
                CharSequence content = tvContent.getText();
                // Removes one trailing character, so "135" becomes "13"; an empty field stays
                // empty.
                if (content.length()>0){
                    tvContent.setText(content.subSequence(0,content.length()-1));
                }else {
                    tvContent.setText("");
                }
                break;
            case R.id.iv_gift:
                goWeb();
                break;
            case R.id.iv_dial:
                dial();
                break;

        }

    }

    private void goWeb() {
        Intent intent = new Intent();
        // URL and cookie are read from stored preferences under fixed keys and passed as extras
        // that the web screen reads by name.
        intent.putExtra("url",manager.getPreferenceHelper().getString("activitie_url"));
        intent.putExtra("cookie",manager.getPreferenceHelper().getString("sessionid"));
        intent.putExtra("title","每日抽奖");
        goActivity(WebActivity.class,intent);
    }

    private void dial() {

        // The keys only append digits or delete, so the text is digits unless setAction prefilled
        // something else.
        String phoneDial = tvContent.getText().toString();
        if (TextUtils.isEmpty(phoneDial)){
            showToast("请输入电话号码");
            return;
        }

        Intent intent = new Intent();
        // name is sent empty; DialStateActivity turns an empty or "null" name into an empty label.
        intent.putExtra("phone",phoneDial);
        intent.putExtra("name","");
        goActivity(DialStateActivity.class,intent);
    }

    public void setAction(String target, String phone) {
        this.action = target ;
        this.phone = phone;
    }
}
