/*
 * Hosts the phone screen as an Activity. Once it holds permission to read and write contacts, it
 * fills a two-page ViewPager with a dial pad and a contact list and links two radio buttons to
 * those pages. A background thread then imports numbers from a cached phonelist.json into the
 * device contacts. stepViews and onPermissionsGranted are the only ways into initPage, so nothing
 * is built before permission is confirmed. Leaving through the close icon or the back key posts
 * the same EventCenter to the default EventBus first.
 */
package com.alralix.baihui.ui.main.phone;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.PhoneList;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.city.ContactInfo;
import com.alralix.baihui.ui.main.MainAdapter;
import com.alralix.baihui.utils.ConcatUtil;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneFragment extends ParentActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.rb_dial)
    RadioButton rbDial;
    @BindView(R.id.rb_history)
    RadioButton rbHistory;
    @BindView(R.id.tv_txl)
    TextView tvTxl;
    @BindView(R.id.vp_main)
    ViewPager vpMain;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_phone;
    }

    /**
     * Without both permissions nothing is built here; the result of the request comes back through
     * onPermissionsGranted, which then calls initPage.
     */
    @Override
    public void stepViews() {
        //读写联系人权限
        if (!hasPermission(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
            checkPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        } else {
            initPage();
        }
    }

    /**
     * Builds the pages, the tab behaviour and the contact import. The intent extras "phone" and
     * "action" reach the dial pad only when action equals "dial"; any other or missing action
     * leaves the dial pad in its default state.
     */
    private void initPage() {
        String phone = getIntent().getStringExtra("phone");
        String action = getIntent().getStringExtra("action");
        List<Fragment> mainFragments = new ArrayList<>(2);
        //拨号盘
        DialFragment fragment1 = new DialFragment();
        if ("dial".equals(action)) {
            fragment1.setAction(action, phone);
        }
        mainFragments.add(fragment1);
        //通讯录
        TXLFragment fragment2 = new TXLFragment();
        mainFragments.add(fragment2);
        //adapter
        MainAdapter mainAdapter = new MainAdapter(getSupportFragmentManager(), mainFragments);
        vpMain.setAdapter(mainAdapter);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //默认选中拨号
        rbDial.setChecked(true);
        //拨号盘
        rbDial.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Only the checked event is handled. It moves the pager and restyles both buttons: the
            // chosen one gets the selected colour and red underline, and the other gets the
            // unselected colour with its background cleared.
            if(isChecked){
                vpMain.setCurrentItem(0);
                rbDial.setTextColor(getResources().getColor(R.color.phone_color_selected));
                rbDial.setBackground(getResources().getDrawable(R.drawable.bg_bottom_line_red));
                rbHistory.setTextColor(getResources().getColor(R.color.phone_color_unselected));
                rbHistory.setBackground(null);
            }
        });
        //通话记录
        rbHistory.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(isChecked){
                vpMain.setCurrentItem(1);
                rbDial.setTextColor(getResources().getColor(R.color.phone_color_unselected));
                rbDial.setBackground(null);
                rbHistory.setTextColor(getResources().getColor(R.color.phone_color_selected));
                rbHistory.setBackground(getResources().getDrawable(R.drawable.bg_bottom_line_red));
            }
        });
        // The import runs off the main thread because it reads a file and then queries and writes
        // the contacts provider; the file is phonelist.json in the app's cache directory.
        new Thread(()->{
            String path = App.getInstance().getBaseContext().getCacheDir().getPath();
            LogUtil.e("path is "+path);
            String content = TextUtil.getContent(new File(path+"/phonelist.json"));
            try{
                // If any step throws, for example on a missing or malformed file or a null data
                // list, the stack trace is printed and nothing is inserted.
                PhoneList phoneList = new Gson().fromJson(content, PhoneList.class);
                List<String> data = phoneList.getData();
                List<ContactInfo> contacts = ConcatUtil.loadContactInfo(getBaseContext(), "\u60e0\u7b11\u4e13\u7ebf");
                LogUtil.e("data trim====>"+data.size());
                //备份去重
                for (int i=0;i<contacts.size();i++){
                    ContactInfo info = contacts.get(i);
                    String telPhone = info.getTelPhone();
                    if(data.contains(telPhone)){
                        data.remove(telPhone);
                    }
                }
                LogUtil.e("data trim====>"+data.size());
                //插入电话本
                if(data.size()>0){
                    ConcatUtil.insert(getBaseContext(),"\u60e0\u7b11\u4e13\u7ebf",data);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The close icon posts the same event as onBackPressed before finishing, so subscribers are
     * notified whichever way the screen is left. The contacts text opens TxlListActivity only when
     * both permissions are held and otherwise asks for them.
     */
    @OnClick({R.id.iv_finish, R.id.tv_txl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                EventBus.getDefault().post(new EventCenter<>("",292));
                finish();
                break;
            case R.id.tv_txl:
                //读写联系人权限
                if (!hasPermission(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
                    checkPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
                } else {
                    goActivity(TxlListActivity.class);
                }
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventCenter<>("",292));
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCome(EventCenter eventCenter) {
        eventCenter.getResultCode();
    }

    /**
     * Runs after a permission request. initPage runs only when both contact permissions are now
     * held, since one may be granted and the other refused.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (hasPermission(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
            initPage();
        }
    }
}
