/*
 * Shows one device contact passed in as the "concat" extra: its name and photo in the header, and
 * a list of its numbers, each of which can be dialed or texted. The header call button asks the
 * user to pick a number through PhoneListSelectDialog and then opens DialStateActivity. The header
 * message button opens the SMS app for all of the contact's numbers. beforeShow must read the
 * contact before stepViews and doProcess, because both of them dereference it.
 */
package com.alralix.baihui.ui.main.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.city.ContactInfo;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.CircleImageView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class TxlConcatActivity extends ParentActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_head)
    PercentRelativeLayout rlHead;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.rv_phones)
    RecyclerView rvList;

    private ContactInfo concat;

    private TXLConcatAdapter adapter;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        Intent intent = getIntent();
        // The extra is written by TxlListActivity's contact click, so ContactInfo has to travel as
        // a Serializable.
        concat = (ContactInfo) intent.getSerializableExtra("concat");

        if (concat == null) {
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_concat;
    }

    @Override
    public void stepViews() {
        super.stepViews();

        tvTitle.setText("联系人");
        tvPersonName.setText(concat.getName());

        RequestOptions options = RequestOptions.noTransformation()
                .placeholder(R.drawable.txltx)
                .error(R.drawable.txltx);

        // The bundled avatar drawable is shown while the image loads and when the photo URI is
        // missing or fails to load.
        Glide.with(this)
                .load(concat.getPhoto_uri())
                .apply(options)
                .into(ivAvatar);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_call, R.id.tv_call, R.id.iv_message, R.id.tv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call:
            case R.id.iv_call:
                // The dismiss listener dials only when the dialog was not cancelled and a
                // non-empty number was chosen.
                PhoneListSelectDialog
                        .newInstance()
                        .setOnDismissListener((cancel, selected) -> {
                            if (!cancel) {
                                if (!TextUtils.isEmpty(selected)) {
                                    //拨号
                                    goDialActivity(selected);
                                }
                            }
                        })
                        .setMsg("选择拨打的号码")
                        .setList(concat.getPhones())
                        .setShowPos(false)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_message:
            case R.id.iv_message:
                List<String> phones = concat.getPhones();
                sendSMS(phones);
                break;
        }
    }

    @Override
    public void doProcess() {
        super.doProcess();
        adapter = new TXLConcatAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);

        // The main telephone number is put at index 0, so it is listed ahead of the contact's
        // other numbers.
        List<String> phones = concat.getPhones();
        String tel = concat.getTelPhone();
        phones.add(0, tel);
        adapter.setList(phones);

        // Row buttons act on that row's number alone: the action icon dials it, and the message
        // icon wraps it in a one-element list for sendSMS.
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<String>) (v, data) -> {
            switch (v.getId()) {
                case R.id.iv_action:
                    goDialActivity(data);
                    break;
                case R.id.iv_message:
                    List<String> phons = new ArrayList<>();
                    phons.add(data);
                    sendSMS(phons);
                    break;
            }
        });

    }

    /**
     * Joins the numbers into one smsto URI separated by semicolons and drops the trailing
     * separator, so ["111", "222"] gives "smsto:111;222". With an empty list the cut removes the
     * colon instead, leaving "smsto". The body extra is empty, so the messaging app opens with no
     * text.
     */
    private void sendSMS(List<String> data) {
        String smsTo = "smsto:";
        for (int i = 0; i < data.size(); i++) {
            smsTo += data.get(i) + ";";
        }
        Uri smsToUri = Uri.parse(smsTo.substring(0, smsTo.length() - 1));
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", "");
        startActivity(intent);
    }

    /**
     * Passes the contact's name and photo URI along with the chosen number, so the dial screen can
     * show who is being called.
     */
    private void goDialActivity(String data) {
        Intent intent = new Intent();
        intent.putExtra("phone", data);
        intent.putExtra("name", concat.getName());
        intent.putExtra("photo", concat.getPhoto_uri());
        goActivity(DialStateActivity.class, intent);
    }
}
