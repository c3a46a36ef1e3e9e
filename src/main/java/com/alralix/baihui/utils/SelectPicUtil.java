/*
 * Opens an image picker from an activity or fragment with a chosen maximum count and request code.
 * Instances come only from the create factories, which fix the host activity. Both pickers launch
 * from that activity, so the picked images arrive through its result callback under the given
 * request code.
 */
package com.alralix.baihui.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class SelectPicUtil {
    private final Activity mActivity;

    private final Fragment mFragment;

    private SelectPicUtil(Activity activity) {
        this(activity, null);
    }

    /**
     * Takes the activity from the fragment at creation, so the fragment must already be attached
     * or the activity will be null.
     */
    private SelectPicUtil(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    private SelectPicUtil(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static SelectPicUtil create(Activity activity) {
        return new SelectPicUtil(activity);
    }

    public static SelectPicUtil create(Fragment fragment) {
        return new SelectPicUtil(fragment);
    }


    /**
     * Multi-select with camera, preview and no cropping, via ImageSelector.
     */
    public void selectPic(int count, int requestCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(false)
                .setSingle(false)
                .setViewImage(true)
                .setMaxSelectCount(count) // 图片的最大选择数量
                .start(mActivity, requestCode); // 打开相册
    }
    
    /**
     * PictureSelector variant: at least one and at most count images, each cropped and compressed
     * before the result is delivered.
     */
    public void selectPicV2(int count, int requestCode){
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideEngine())
                .maxSelectNum(count)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(16, 9)// 裁剪比例 16:9
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调 onActivityResult code
    }
    
    
}
