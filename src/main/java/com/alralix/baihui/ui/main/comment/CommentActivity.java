/*
 * Lets a user write a comment on an order item, give a 1–5 star rating and attach up to three
 * pictures before publishing. order_id and item_id come from the launching Intent, and picked
 * pictures return from ImageSelector through onActivityResult into selectFile. The star row keeps
 * starCount in step through clickListener. Publishing first checks the text, pictures and rating,
 * then asks CommentPresenter to upload the pictures; once the upload ids arrive in onUploadSuccess
 * the comment itself is sent. On success the screen opens a confirmation page, broadcasts
 * EventCenter code 280 and closes.
 */
package com.alralix.baihui.ui.main.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.ScreenUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentActivity extends ParentActivity implements CommentMvpView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_comment)
    AppCompatEditText etComment;
    @BindView(R.id.ll_star_container)
    LinearLayout llStarContainer;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.rl_add_image)
    PercentRelativeLayout rlAddImage;
    private String order_id;
    private String item_id;
    @BindView(R.id.tv_action)
    TextView tvAction;
    CommentPicAdapter adapter;
    @BindView(R.id.rv_comment_pic)
    RecyclerView rvCommentPic;


    @Inject
    CommentPresenter presenter;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (null != component) {
            component.inject(this);
            presenter.attachView(this);
        }
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Either extra is null if the launcher left it out; both are passed unchanged to the
        // comment request.
        order_id = intent.getStringExtra("order_id");
        item_id = intent.getStringExtra("item_id");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_comment;

    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("评论");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.release);
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("发布");
        // The release icon is 50×25 dp, sits 40 dp from the parent's right edge and is centred
        // vertically; the -1 passed to addRule is RelativeLayout.TRUE.
        int width = ScreenUtil.dip2px(this, 50);
        int height = ScreenUtil.dip2px(this, 25);
        int marginRight = ScreenUtil.dip2px(this, 40);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.rightMargin = marginRight;
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        ivRight.setLayoutParams(params);
        // The rating starts at five, which matches the five full stars drawn below.
        starCount = 5;
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this);

            // Each star is a square a thirtieth of the screen width, with a gap of the same size;
            // a 1080 px screen gives 36 px stars spaced 36 px apart.
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() / 30, ScreenUtil.getScreenWidth() / 30);
            pa.rightMargin = ScreenUtil.getScreenWidth() / 30;
            imageView.setLayoutParams(pa);
            llStarContainer.addView(imageView);
            // Tags 1 to 5 give each star's rank, and clickListener reads them back.
            imageView.setTag(i + 1);
            imageView.setOnClickListener(clickListener);
            imageView.setImageResource(R.drawable.scorex16);
        }
        adapter = new CommentPicAdapter();
        // Only delete clicks act: the path is removed from selectFile, and the add button shows
        // again whenever fewer than three pictures remain.
        adapter.addItemClickListener((view, data) -> {
            if (view.getId() == R.id.iv_delete) {
                selectFile.remove(data);
                adapter.notifyDataSetChanged();
                if (selectFile.size() == 3) {
                    rlAddImage.setVisibility(View.GONE);
                } else {
                    rlAddImage.setVisibility(View.VISIBLE);
                }
            }
        });
        // Thumbnails run in a horizontal strip inside a scrolling parent, so nested scrolling is
        // turned off.
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCommentPic.setLayoutManager(layout);
        rvCommentPic.setNestedScrollingEnabled(false);
        rvCommentPic.setHasFixedSize(true);
        rvCommentPic.setAdapter(adapter);

    }

    /**
     * Clicking star n sets starCount to n and redraws the row, with stars 1 to n full and the rest
     * grey; tapping the third star leaves three full and two grey.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = (int) v.getTag();
            LogUtil.e("starCount " + starCount);
            starCount = tag;
            for (int i = 1; i <= 5; i++) {
                ImageView childAt = (ImageView) llStarContainer.getChildAt(i - 1);
                if (i <= tag) {
                    childAt.setImageResource(R.drawable.scorex16);
                } else {
                    childAt.setImageResource(R.drawable.scorex16_hui);
                }
            }
        }
    };

    /**
     * -1 means no rating has been chosen, and applyComment refuses to publish in that state.
     */
    private int starCount = -1;
    /**
     * Holds the local paths of the pictures picked so far, capped at three through
     * openFileChooser's limit, and is handed to the adapter on each pick.
     */
    private List<String> selectFile = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the code openFileChooser uses to start the selector.
        if (requestCode == 1) {
            if (null != data) {
                // The chosen paths are appended rather than replacing the list, so earlier picks
                // survive a second visit to the selector.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images != null) {
                    selectFile.addAll(images);
                    hasChangedPhoto = true;
                    adapter.setList(selectFile);
                }

            }
            // The add button hides at exactly three pictures; this check also runs when the user
            // cancels and data is null.
            if (selectFile.size() == 3) {
                rlAddImage.setVisibility(View.GONE);
            } else {
                rlAddImage.setVisibility(View.VISIBLE);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCommentSuccess(ExeBean smsBean) {
        LogUtil.e("评论成功");
        Intent intent = new Intent();
        intent.putExtra("title", "评价成功");
        intent.putExtra("msg", "已提交您的评论!");
        intent.putExtra("action", "back_to_index");
        intent.putExtra("type", "comment");
        goActivity(CommittedSuccessActivity.class, intent);
        // Broadcasts code 280 so that other subscribed screens can react to the new comment.
        EventBus.getDefault().post(new EventCenter<>("", 280));
        finish();
    }

    @Override
    public void onCommentFail(Throwable e) {
        LogUtil.e("评论失败");
    }

    @Override
    public void onFail() {
        LogUtil.e("上传图片失败");
    }

    @Override
    public void onUploadSuccess(final UploadResult uploadResult) {

        // The presenter calls this from OkHttp's callback thread, so the work is posted through
        // handler before the text field is read.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("上传图片成功");
                List<UploadResult.ImagesBean> images = uploadResult.getImages();
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                String content = etComment.getText().toString();
                LogUtil.e("starCount is " + starCount);
                // Image ids are joined with commas and the trailing comma is dropped: ids 12 and
                // 15 give "12,15," and then "12,15", while no images give an empty string.
                String idStr = "";
                for (int i = 0; i < images.size(); i++) {
                    idStr += images.get(i).getId() + ",";
                }
                LogUtil.e("idstr is " + idStr);
                // starCount is sent as text, for example "4".
                presenter.requestOrderComment(sessionid, order_id, item_id, "" + starCount, content, idStr.length() > 1 ? idStr.substring(0, idStr.length() - 1) : "");


            }
        });

    }

    private boolean hasChangedPhoto = false;

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_action, R.id.rl_add_image, R.id.iv_add_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
            case R.id.tv_action:
                applyComment();
                break;
            case R.id.rl_add_image:
            case R.id.iv_add_image:
                openFileChooser();
                break;
        }
    }

    public void openFileChooser() {
        // The selector's limit is three minus the pictures already shown, so two pictures allow
        // one more.
        int itemCount = adapter.getItemCount();
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(false) // 设置是否使用图片剪切功能。
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(3 - itemCount) // 图片的最大选择数量
                .start(this, 1); // 打开相册
    }

    /**
     * Checks run in the order text, pictures, rating; each shows a toast and stops at the first
     * gap it finds, and only then does the picture upload start, which in turn leads to the
     * comment request.
     */
    private void applyComment() {
        String s = etComment.getText().toString();
        if (TextUtils.isEmpty(s)) {
            showToast("请输入评论文字");
            return;
        }
        if (selectFile.size() == 0) {
            showToast("选择评论图片");
            return;
        }
        if (starCount == -1) {
            showToast("给个评论星级");
            return;
        }
        presenter.uploadImages(selectFile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCome(EventCenter center) {
        // Code 278 posted by another screen closes this one.
        if (center.getResultCode() == 278) {
            finish();
        }
    }
}
