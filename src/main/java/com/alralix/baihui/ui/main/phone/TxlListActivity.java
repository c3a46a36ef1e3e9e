/*
 * Hosts the device contact list. stepViews sets the header and hands the content root view to
 * PhoneListController, whose load fills the list. Tapping a contact opens TxlConcatActivity for
 * that contact, and the header's add icon opens the system's new-contact screen.
 */
package com.alralix.baihui.ui.main.phone;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.city.ContactInfo;

public class TxlListActivity extends ParentActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    private PhoneListController mController;

    public TxlListActivity() {
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_txl;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("通讯录");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.jia);

        // The overridden onClick packs the tapped ContactInfo as the "concat" extra, which
        // TxlConcatActivity reads back with getSerializableExtra.
        mController = new PhoneListController(getBaseContext(), findViewById(android.R.id.content), new MyClickListener<ContactInfo>() {
            @Override
            void onClick(View v, ContactInfo concat) {
                super.onClick(v, concat);
                Intent intent = new Intent();
                intent.putExtra("concat", concat);
                goActivity(TxlConcatActivity.class, intent);
            }
        });

        showContent();
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                goSystemAddConcat();
                break;
        }
    }

    private void goSystemAddConcat() {
        // ACTION_INSERT on the contacts URI opens the system contact editor; the name, job title
        // and phone extras are empty, so the form starts blank.
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
        // 设置职位
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, "");
        // 设置电话号码
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, "");
        startActivity(intent);
    }

    private void showContent() {
        mController.load();
    }

    /**
     * Base callback whose onClick does nothing; the method is package-private, so overrides must
     * live in this package, as the anonymous one in stepViews does.
     */
    public class MyClickListener<T> {
        void onClick(View v, T t) {
        }
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }
}
