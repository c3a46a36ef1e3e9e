/*
 * Shows one destination on a Baidu map and offers to start turn-by-turn navigation to it in an
 * installed third-party map app. The intent extras give a "lng,lat" string and a display name;
 * beforeShow splits them into fields, doProcess draws the point, and the navigation action builds
 * an app-specific URI from the same fields. The Gaode and Tencent routes get coordinates shifted
 * by convertBaiduToGPS, while the Baidu route gets the raw values.
 */
package com.alralix.baihui.ui.location;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.alralix.baihui.R;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.phone.PhoneListSelectDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends ParentActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Raw extra in "longitude,latitude" order. Callers must not pass it in latitude-first order.
     */
    private String latlng;
    private String lat;
    private String lng;
    /**
     * Used in the navigation URIs. The extra read in beforeShow replaces this default even when
     * that extra is absent.
     */
    private String address = "目的地";

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        getActivityComponent();
        latlng = getIntent().getStringExtra("latlng");
        address = getIntent().getStringExtra("address");
        LogUtil.e("latlng" + latlng);
        // With no coordinates there is nothing to show, so the screen closes before the split
        // below can fail.
        if (TextUtils.isEmpty(latlng)) {
            LogUtil.e("error data");
            showToast("参数错误");
            finish();
            return;
        }
        // The second part is the latitude and the first is the longitude. For example,
        // "116.40,39.91" gives lat "39.91" and lng "116.40". Input without a comma would throw
        // here.
        lat = latlng.split(",")[1];
        lng = latlng.split(",")[0];
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_map;
    }

    @Override
    public void stepViews() {
        tvTitle.setText("查看位置");
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("导航");
    }

    @Override
    public void doProcess() {
        super.doProcess();
        // Relies on lat and lng set in beforeShow. Values that are not numeric would throw
        // NumberFormatException.
        chooseMyLocation(Double.valueOf(lat), Double.valueOf(lng));
    }

    /**
     * Marks the destination with the map's my-location layer instead of a separate overlay.
     * FOLLOWING mode keeps the view centered on the point, and the custom drawable replaces the
     * default location icon.
     */
    private void chooseMyLocation(double la, double lo) {
        BaiduMap mBaidumap = mapView.getMap();
        mBaidumap.setMyLocationEnabled(true);
        MyLocationData locationData = new MyLocationData.Builder().latitude(la).longitude(lo).build();
        mBaidumap.setMyLocationData(locationData);
        BitmapDescriptor marker = BitmapDescriptorFactory.fromResource(R.drawable.locaction);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, marker);
        mBaidumap.setMyLocationConfigeration(config);
    }

    @OnClick({R.id.iv_back, R.id.tv_action})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action:
                showChooseDialog();
                break;
        }
    }

    private void showChooseDialog() {
        // Only apps found by the package manager are offered. If none are installed, the dialog
        // opens with an empty list.
        boolean gaode = isAppExist("com.autonavi.minimap");
        boolean baidu = isAppExist("com.baidu.BaiduMap");
        boolean tecent = isAppExist("com.tencent.map");
        List<String> maps = new ArrayList<>();
        if (gaode) {
            maps.add("高德地图");
        }
        if (baidu) {
            maps.add("百度地图");
        }
        if (tecent) {
            maps.add("腾讯地图");
        }
        // The lambda receives the chosen label as its second argument. The case labels below must
        // match the strings added above exactly, or the selection does nothing.
        PhoneListSelectDialog.newInstance().setMsg("选择地图").setRules(true).setShowNav(true).setShowPos(false).setList(maps).setOnDismissListener((nav, phone) -> {
            LogUtil.e(phone + "nav" + nav);
            switch (phone) {
                case "高德地图":
                    Intent intent = new Intent();
                    intent.setPackage("com.autonavi.minimap");
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // For example, a source of 39.9 that the converter maps to 39.906 becomes
                    // 39.894, which is 2×39.9 − 39.906.
                    LatLng newEnd = convertBaiduToGPS(new LatLng(Double.valueOf(lat), Double.valueOf(lng)));
                    intent.setData(Uri.parse("androidamap://route?sourceApplication=惠笑&dlat=" + newEnd.latitude + "&dlon=" + newEnd.longitude + "&dname=" + address + "&dev=0&t=0"));
                    startActivity(intent);
                    break;
                case "百度地图":
                    // No package is set, so Android resolves this intent by the baidumap URI
                    // scheme alone.
                    intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + address +// 终点
                            "&mode=driving"));// 导航路线方式
                    startActivity(intent);
                    break;
                case "腾讯地图":
                    intent = new Intent();
                    LatLng newE = convertBaiduToGPS(new LatLng(Double.valueOf(lat), Double.valueOf(lng)));
                    intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + address + "&tocoord=" + newE.latitude + "," + newE.longitude + "&policy=1&referer=myapp"));
                    startActivity(intent);
                    break;

            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mapView.getMap().setMyLocationEnabled(false);
    }

    /**
     * Returns true only when getApplicationInfo finds the package. NameNotFoundException leaves
     * info null, and the result is then false.
     */
    protected boolean isAppExist(String pkgName) {
        ApplicationInfo info = null;
        boolean flag = false;
        try {
            info = getPackageManager().getApplicationInfo(
                    pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            flag = true;
        }
        return flag;
    }

    /**
     * Approximates the inverse shift by treating the input as GPS and converting it forward. It
     * then mirrors the result about the source, so result = source − (converted − source), and
     * rounds each axis to six decimals with half-up rounding.
     */
    public static LatLng convertBaiduToGPS(LatLng sourceLatLng) {
        //将GPS设备采集的原始GPS坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();

        // 将百度坐标转换成GPS坐标
        double latitude = sourceLatLng.latitude * 2 - desLatLng.latitude;
        double longitude = sourceLatLng.longitude * 2 - desLatLng.longitude;
        BigDecimal bdLatitude = new BigDecimal(latitude);
        bdLatitude = bdLatitude.setScale(6, BigDecimal.ROUND_HALF_UP);
        BigDecimal bdLongitude = new BigDecimal(longitude);
        bdLongitude = bdLongitude.setScale(6, BigDecimal.ROUND_HALF_UP);

        return new LatLng(bdLatitude.doubleValue(), bdLongitude.doubleValue());
    }

}
