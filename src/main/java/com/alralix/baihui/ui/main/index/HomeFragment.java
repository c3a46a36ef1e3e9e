/*
 * Runs the home screen: it requests paged index data through HomePresenter and turns each response
 * into the banner, the rotating notice line, the ad tiles, the discount image and the shop, video,
 * module and seckill lists. The shared page field links the pull-to-refresh listener, the
 * load-more button and the event handlers to onIndexDataSuccess and onIndexDataFail, which read it
 * to pick which spinner to finish and whether to replace or append shops. A Handler message loop
 * advances the notice switcher every five seconds. Presenters are attached in setUpView and
 * detached in onDestroy, and EventBus registration in beforeShow is paired with unregistration in
 * onDestroy, so area, filter and URL events reach onMsgComeIn between those calls.
 */
package com.alralix.baihui.ui.main.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CartDeleteBean;
import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.bean.CartNumBean;
import com.alralix.baihui.bean.CartSuccessBean;
import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CommentListBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.GoodDetailBean;
import com.alralix.baihui.bean.GoodListBean;
import com.alralix.baihui.bean.IndexBean;
import com.alralix.baihui.bean.ModuleBean;
import com.alralix.baihui.bean.PasswordDecodeBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShareBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.bean.UrlBean;
import com.alralix.baihui.bean.VideoBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.goods.GoodsDetailMvpView;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.goods.GoodsListActivity;
import com.alralix.baihui.ui.join.JoinActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.SpaceItemDecoration2;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.union.UnionIntegralActivity;
import com.alralix.baihui.ui.photo.PhotoActivity;
import com.alralix.baihui.ui.search.SearchActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.ui.welfare.WelfareActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.web.WebActivity;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both HomeMvpView and GoodsDetailMvpView so each injected presenter can call back into
 * this fragment; most goods-detail callbacks below are empty, and only onPasswordDecodeBean acts
 * on its result.
 */
public class HomeFragment extends ParentFragment implements HomeMvpView, GoodsDetailMvpView {

    @BindView(R.id.cb_main)
    ConvenientBanner cbMain;
    @BindView(R.id.iv_image_left)
    ImageView ivImageLeft;
    @BindView(R.id.iv_image_right)
    ImageView ivImageRight;
    @BindView(R.id.iv_image_bottom_1)
    ImageView ivImageBottom1;
    @BindView(R.id.iv_image_bottom_2)
    ImageView ivImageBottom2;
    @BindView(R.id.rl_ad)
    PercentRelativeLayout rlAd;
    @BindView(R.id.rl_shop)
    PercentRelativeLayout rlShop;
    @BindView(R.id.tv_all_city)
    TextView tvAllCity;
    @BindView(R.id.tv_notice)
    TextSwitcher tvNotice;
    @BindView(R.id.rl_discount)
    PercentLinearLayout rlDiscount;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;
    @Inject
    HomePresenter presenter;

    @Inject
    GoodsDetailPresenter goodsDetailPresenter;

    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.videoLists)
    RecyclerView videoList;
    private CategoryAdapter categoryAdapter;
    private ShopAdapter shopAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Current page of index data, where 1 means the first page. Refresh, load more, the load-more
     * button and the event handlers change it before calling loadData, and the success and failure
     * callbacks read it to decide between refresh and load-more handling.
     */
    public int page = 1;

    @BindView(R.id.mallLayout)
    RelativeLayout mallLayout;
    private MallAdapter mallAdapter;
    private RecyclerView mallList;

    @BindView(R.id.seckillList)
    RecyclerView seckillList;
    @BindView(R.id.seckillLayout)
    RelativeLayout seckillLayout;
    private SeckillAdapter seckillAdapter;

    /**
     * Last non-empty notice list; the handler loop and the switcher's click listener both index
     * into it.
     */
    private List<IndexBean.NoticeBean> notices;
    /**
     * Index of the notice now on screen, so a click opens the notice the user is looking at.
     */
    private int curIndex;
    /**
     * Counts notice switches and is never reset, so rotation continues from where it was after a
     * refresh; the modulo in the handler keeps the index in range even when a refresh brings a
     * shorter list.
     */
    private int mSwitcherCount = 0;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    /**
     * Drives the notice rotation: each message 109 shows the next title and schedules the next
     * tick five seconds later, so one initial send keeps the loop running until onDestroy clears
     * the queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 109:
                    // With 3 notices and mSwitcherCount at 7, curIndex becomes 7 % 3 = 1, so the
                    // second notice is shown and the count moves on to 8.
                    curIndex = mSwitcherCount % notices.size();
                    tvNotice.setText(notices.get(curIndex).title);
                    mSwitcherCount++;
                    // Clearing every pending message before posting the next one keeps exactly one
                    // tick queued, so calling initNotice again on a refresh does not start a
                    // second, faster loop.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(109, 5000);
                    break;
            }
        }
    };


    /**
     * Registration here is what lets onMsgComeIn receive events; onDestroy undoes it.
     */
    @Override
    protected void beforeShow() {
        super.beforeShow();
        EventBus.getDefault().register(this);
    }

    /**
     * Injects the presenters again and attaches this fragment as their view; if no component is
     * available the attach calls are skipped. The stored area filter is cleared so a filter chosen
     * earlier through event 291 is not applied to this view's requests.
     */
    @Override
    protected void setUpView(View view) {
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
            goodsDetailPresenter.attachView(this);
        }

        //清空筛选区域
        manager.getPreferenceHelper().remove("area");

        // Category taps open SearchActivity in category mode with the category id and name and
        // with its search bar hidden; showCateGory is what fills this adapter.
        categoryAdapter = new CategoryAdapter();
        categoryAdapter.addItemClickListener((ParentAdapter.onItemClickListener<IndexBean.CategroyBean>) (view1, data) -> {
            Intent intent = new Intent();
            intent.putExtra("type", "");
            intent.putExtra("show_type", "cate");
            intent.putExtra("cate", data.getId());
            intent.putExtra("cate_name", data.getName());
            intent.putExtra("hide_search", true);
            goActivity(SearchActivity.class, intent);
        });

        initShop();
        initVideo();
        initMall();
        initSecKill();

        // Content is locked while a refresh or load runs, and automatic load more is off, so a
        // further page is requested only by the pull-up gesture or the load-more button.
        srlLayout.setDisableContentWhenLoading(true);
        srlLayout.setDisableContentWhenRefresh(true); // 刷新时，禁止操作内容视图
        srlLayout.setEnableAutoLoadMore(false); // 禁止自动加载
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // The page is advanced before the request; if it fails, onIndexDataFail steps it back
            // so the same page is asked for again next time. For example, a failed page 3 leaves
            // page at 2, and the next pull requests 3 again.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                LogUtil.e("page is " + page);
                page++;
                loadData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes onIndexDataSuccess replace
                // every section instead of appending shops.
                page = 1;
                loadData(page);
            }
        });
    }

    /**
     * A shop row opens ShopDetailActivity with the tapped ShopBean under "data" and the flag
     * isMoney set to true. Nested scrolling is off so the list scrolls with the outer page instead
     * of on its own.
     */
    private void initShop() {
        shopAdapter = new ShopAdapter();
        // The row and its more icon both open the shop, as in the other shop lists.
        shopAdapter.addItemClickListener((ParentAdapter.onItemClickListener<ShopBean>) (view, data) -> {
            Intent intent = new Intent();
            intent.putExtra("data", data);
            intent.putExtra("isMoney", true);
            goActivity(ShopDetailActivity.class, intent);
        });
        rvList.setAdapter(shopAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setNestedScrollingEnabled(false);
    }

    /**
     * The mall list is built in code and added to mallLayout at full width and content height.
     * Only taps on banner_image are handled: a non-empty banner URL opens WebActivity after a
     * login check, and an empty one opens GoodsListActivity for that module's home_module_id.
     */
    private void initMall() {
        mallList = new RecyclerView(getContext());
        mallAdapter = new MallAdapter(getContext());
        mallList.setAdapter(mallAdapter);
        RelativeLayout.LayoutParams mallList_Params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mallLayout.addView(mallList, mallList_Params);
        mallList.setHasFixedSize(true);
        mallList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mallList.setNestedScrollingEnabled(false);
        mallAdapter.addItemClickListener((ParentAdapter.onItemClickListener<ModuleBean>) (view, data) -> {
            switch (view.getId()) {
                case R.id.banner_image:
                    String mall_url = data.getBanner().getUrl();
                    if (mall_url.length()>0){
                        String islogin = manager.getPreferenceHelper().getString("islogin");
                        // A missing or "false" islogin preference counts as logged out; the user
                        // is sent to SignInActivity with request code 1 and the web page is not
                        // opened.
                        if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                            LogUtil.e("GoActivity");
                            goActivityForResult(SignInActivity.class, new Intent(), 1);
                            return;
                        }
                        Intent intent = new Intent();
                        // A null banner title is replaced by a single space, so WebActivity always
                        // receives a title string.
                        intent.putExtra("title", data.getBanner().getTitle()==null?" ":data.getBanner().getTitle());
                        intent.putExtra("finish", "true");
                        intent.putExtra("url", mall_url);
                        intent.putExtra("enable_refresh", false);
                        goActivity(WebActivity.class, intent);
                    }else{
                        UIHelper.toActivityCommon(getActivity(), GoodsListActivity.class,data.getHome_module_id());
                    }
                    break;
            }
        });
    }

    /**
     * Videos sit in a single horizontal row (a staggered grid with one span) with
     * SpaceItemDecoration2 spacing of 10.
     */
    private void initVideo() {
        videoList.addItemDecoration(new SpaceItemDecoration2(10));
        int spanCount = 1;//列数
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
        videoList.setLayoutManager(layoutManager);
        videoAdapter = new VideoAdapter();
        videoAdapter.addItemClickListener((ParentAdapter.onItemClickListener<VideoBean>) (view, data) -> {
            // The player receives the whole VideoBean serialized to JSON, so it needs no further
            // lookup to show the video.
            UIHelper.toActivityCommon(getContext(), VideoPlayerActivity.class, JsonHelp.toJson(data));
            // The visit count is raised locally and the list redrawn, so the new count shows
            // without reloading index data while addVideoVisit reports the visit to the server;
            // for example "41" becomes "42".
            int visit_number = Integer.parseInt(data.getVisit_number());
            visit_number++;
            data.setVisit_number(visit_number + "");
            presenter.addVideoVisit(data.getId());
            videoAdapter.notifyDataSetChanged();

        });
        videoList.setAdapter(videoAdapter);
    }

    /**
     * The seckill list is laid out vertically and scrolls with the page; it has no click handling
     * here.
     */
    private void initSecKill() {
        seckillAdapter = new SeckillAdapter(getContext());
        seckillList.setAdapter(seckillAdapter);
        seckillList.setHasFixedSize(true);
        seckillList.setLayoutManager(new LinearLayoutManager(getActivity()));
        seckillList.setNestedScrollingEnabled(false);
    }

    /**
     * Location and area are read from preferences on every call, so an area stored by onMsgComeIn
     * applies to the very next request. The page goes to the presenter as a string, for example 2
     * becomes "2".
     */
    private void loadData(int page) {

        LogUtils.e("数据请求------", "开始");
        String address = manager.getPreferenceHelper().getString("address");
        String lat = manager.getPreferenceHelper().getString("lat");
        String lng = manager.getPreferenceHelper().getString("lng");
        String area = manager.getPreferenceHelper().getString("area");

        LogUtil.e("address is " + address + "lat is " + lat + "lng is " + lng + "area " + area);

        presenter.getIndexData(page + "", address, lat, lng, area);
    }

    /**
     * The switcher is emptied and reset before setFactory because a ViewSwitcher accepts at most
     * two children and setFactory adds two; without this, a second call after a refresh would fail
     * when it adds views.
     */
    private synchronized void initNotice() {
        tvNotice.removeAllViews();
        tvNotice.reset();
        tvNotice.setFactory(() -> {
            // Each notice line is a single 16sp line capped at 18 ems, cut with an ellipsis at the
            // end and centred vertically in the switcher.
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(getResources().getColor(R.color.main_select));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxEms(18);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(layoutParams);
            return textView;
        });
        tvNotice.setInAnimation(getContext(), R.anim.enter_bottom);
        tvNotice.setOutAnimation(getContext(), R.anim.leave_top);
        tvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("clicked here...");
                // Opens WebActivity with the notice's content rather than a URL, for the notice
                // selected by curIndex.
                IndexBean.NoticeBean noticeBean = notices.get(curIndex);
                Intent intent = new Intent();
                intent.putExtra("content", noticeBean.getContent());
                goActivity(WebActivity.class, intent);
            }
        });
        // The first tick is sent with no delay so a notice shows at once; the handler then
        // reschedules itself.
        mHandler.sendEmptyMessage(109);
        LogUtil.i("abcd ");
    }

    /**
     * Injection also happens here, before setUpView, so the injected fields already exist while
     * the view is being set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
        }
        return view;
    }

    @Override
    public void onIndexDataSuccess(IndexBean indexBean) {

        // The refresh spinner is closed for page 1 and the load-more spinner for any later page,
        // matching which gesture started the request.
        if (page == 1) {
            srlLayout.finishRefresh(true);
        } else {
            srlLayout.finishLoadMore(true);
        }

        // Only the first page carries banner, notices, ads, video, module and seckill data. Later
        // pages only add their shops and decide whether more shop data exists.
        if (page == 1) { //可刷新部分

            //显示图片
            showBanner(indexBean.getBanner());
            //显示公告
            showNotice(indexBean.notice);
            //显示广告区
            showAd(indexBean.ad);
            showDiscount(indexBean.base);
            //首页是否有商铺数据
            shopAdapter.setList(indexBean.shop);
            if (indexBean.shop == null || indexBean.shop.size() == 0) {
                LogUtil.e("首页没有商铺数据。。。");
                srlLayout.setNoMoreData(true);
                tvLoadMore.setVisibility(View.GONE);
            } else {
                srlLayout.setNoMoreData(false);
            }

            //显示视频

            videoAdapter.setList(indexBean.getVideo());

            // Modules and seckill items are replaced and their sections shown only when the list
            // has entries; an empty list leaves both the previous contents and the visibility as
            // they were.
            if (indexBean.getModule() != null && indexBean.getModule().size() > 0) {
                mallLayout.setVisibility(View.VISIBLE);
                LogUtils.e("home_module_id===", "" + JsonHelp.toJson(indexBean.getModule()));
                mallAdapter.setList(indexBean.getModule());
            }

            if (indexBean.getSeckill() != null && indexBean.getSeckill().size() > 0) {
                seckillLayout.setVisibility(View.VISIBLE);
                LogUtils.e("getSeckill===", "" + JsonHelp.toJson(indexBean.getSeckill()));
                seckillAdapter.setList(indexBean.getSeckill());
            }

        } else {
            //商品区域加载数据
            if (indexBean.shop == null || indexBean.shop.size() == 0) {
                srlLayout.setNoMoreData(true);
                LogUtil.e("page is " + page);
            } else {
                srlLayout.setNoMoreData(false);
                shopAdapter.addList(indexBean.shop);
            }
        }
    }

    private void initVideoList() {

    }

    /**
     * Only the first entry of the base list is shown, with 10px rounded corners and a placeholder
     * while loading, and a tap opens that entry's link in WebActivity through ClickListener. A
     * null or empty list hides the whole discount area.
     */
    private void showDiscount(List<IndexBean.AdBean> base) {
        if (null == base || base.size() == 0) {
            rlDiscount.setVisibility(View.GONE);
        } else {
            rlDiscount.setVisibility(View.VISIBLE);
            IndexBean.AdBean adBean = base.get(0);
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                    .placeholder(R.drawable.test);
            ivDiscount.setOnClickListener(new ClickListener(adBean));
            Glide.with(getContext()).load(adBean.images_src).apply(options).into(ivDiscount);
        }
    }

    /**
     * A null or empty list returns at once, so the previous notices and their rotation stay on
     * screen; otherwise the list is stored and the switcher rebuilt.
     */
    private void showNotice(List<IndexBean.NoticeBean> notice) {
        if (null == notice || notice.size() == 0) {
            return;
        } else {
            notices = notice;
            initNotice();
        }
    }

    /**
     * Hands the category list to categoryAdapter, which replaces the categories it shows.
     */
    private void showCateGory(List<IndexBean.CategroyBean> list) {
        categoryAdapter.setList(list);
    }

    /**
     * Ads map in order to the left, right, first bottom and second bottom images; entries past the
     * fourth are ignored. With 2 ads only the left and right images are loaded, and the two bottom
     * images keep whatever image and listener they had before.
     */
    private void showAd(List<IndexBean.AdBean> ad) {
        if (ad == null || ad.size() == 0) {
            rlAd.setVisibility(View.GONE);
        } else {
            rlAd.setVisibility(View.VISIBLE);
            RoundedCorners roundedCorners = new RoundedCorners(10);
            // The disk cache strategy ALL keeps both the source and the rounded result on disk,
            // and dontAnimate shows each ad without a fade.
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.test);
            IndexBean.AdBean adBean = ad.get(0);
            if (ad.size() > 0) {
                ivImageLeft.setOnClickListener(new ClickListener(adBean));
                Glide.with(getContext()).load(adBean.images_src).apply(options).dontAnimate().into(ivImageLeft);
            }
            if (ad.size() > 1) {
                adBean = ad.get(1);
                ivImageRight.setOnClickListener(new ClickListener(adBean));
                Glide.with(getContext()).load(adBean.images_src).apply(options).dontAnimate().into(ivImageRight);
            }
            if (ad.size() > 2) {
                adBean = ad.get(2);
                ivImageBottom1.setOnClickListener(new ClickListener(adBean));
                Glide.with(getContext()).load(adBean.images_src).apply(options).dontAnimate().into(ivImageBottom1);
            }
            if (ad.size() > 3) {
                adBean = ad.get(3);
                ivImageBottom2.setOnClickListener(new ClickListener(adBean));
                Glide.with(getContext()).load(adBean.images_src).apply(options).dontAnimate().into(ivImageBottom2);
            }
        }
    }

    /**
     * Pages auto-turn every 5000 ms with centred indicator dots. A tap on position 0 always opens
     * JoinActivity whatever that banner holds; any other position opens its link in WebActivity,
     * or, when the link is empty, PhotoActivity with every banner image and the tapped position.
     * For example, tapping position 2 of 3 banners with no link passes all three image URLs and
     * position 2.
     */
    private void showBanner(List<IndexBean.BannerBean> banner) {
        cbMain.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, banner).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .startTurning(5000)
                .setOnItemClickListener(position -> {
                    if (position == 0) {
                        goActivity(JoinActivity.class);
                    } else {
                        Intent intent = new Intent();
                        String link = banner.get(position).getLink();
                        if (!TextUtils.isEmpty(link)) {
                            intent.putExtra("url", link);
                            goActivity(WebActivity.class, intent);
                        } else {
                            ArrayList<String> urls = new ArrayList<>();
                            for (int i = 0; i < banner.size(); i++) {
                                urls.add(banner.get(i).getImages_src());
                            }
                            intent.putExtra("position", position);
                            intent.putExtra("urls", urls);
                            goActivity(PhotoActivity.class, intent);
                        }
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * These goods-detail callbacks have nothing to show on this screen, so their results are
     * dropped.
     */
    @Override
    public void getGoodsDetail(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void getGoodsList(GoodListBean goodList) {

    }

    @Override
    public void getCartNum(CartNumBean cartNumBean) {

    }

    @Override
    public void cartDelete(CartDeleteBean respCode) {

    }

    @Override
    public void CartSuccess(CartSuccessBean respCode) {

    }

    @Override
    public void getCartList(CartListBean cartListBean) {

    }

    @Override
    public void updateCollect(ResponseBean addCollectBean) {

    }

    @Override
    public void commentList(CommentListBean commentListBean) {

    }

    @Override
    public void onDataSuccess(CollectBean addCollectBean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean deleteCollectBean, String collect_id) {

    }

    @Override
    public void onDataShare(ShareBean shareBean) {

    }

    /**
     * A decoded password result opens GoodsDetailnewActivity only when it carries data with a
     * product id; otherwise nothing happens.
     */
    @Override
    public void onPasswordDecodeBean(PasswordDecodeBean passwordDecodeBean) {
        if (passwordDecodeBean.getData() != null) {
            String product_id = passwordDecodeBean.getData().getProduct_id();
            if (product_id != null) {
                UIHelper.toActivityCommon(getActivity(), GoodsDetailnewActivity.class, product_id);
            }
        }
    }

    /**
     * Clearing the handler queue stops the notice loop, so no delayed message touches tvNotice
     * after destruction; unregistering pairs with the registration in beforeShow.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        goodsDetailPresenter.detachView();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes the bound clicks: the load-more text loads the next page, the discount image opens
     * the link of the AdBean stored in its tag or shows a toast when there is none, the area row
     * opens AreaSelectActivity in area mode, and the welfare image opens WelfareActivity.
     */
    @OnClick({R.id.tv_load_more, R.id.iv_discount, R.id.ll_area, R.id.image_fuli})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_load_more:
                //加载更多商品
                loadMore();
                break;
            case R.id.iv_discount:
                IndexBean.AdBean adBean = (IndexBean.AdBean) view.getTag();
                if (null == adBean) {
                    showToast("没有数据");
                    return;
                } else {
                    intent.putExtra("url", adBean.getLink());
                    goActivity(WebActivity.class, intent);
                }
                break;
            case R.id.ll_area:
                intent.putExtra("type", "area");
                goActivity(AreaSelectActivity.class, intent);
                break;
            case R.id.image_fuli:
                //福利专区
                UIHelper.toActivityCommon(getActivity(), WelfareActivity.class);
                break;
            default:
        }
    }

    /**
     * Opens UnionIntegralActivity with type "3".
     */
    private void goIntegralListEvery() {
        Intent intent = new Intent();
        intent.putExtra("type", "3");
        goActivity(UnionIntegralActivity.class, intent);
    }

    /**
     * Uses the same login gate as the mall banner, then opens the mall URL that onOtherUrlSuccess
     * stored in preferences, with a fixed title and refresh disabled.
     */
    private void goMallWeb() {
        String islogin = manager.getPreferenceHelper().getString("islogin");
        if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
            LogUtil.e("GoActivity");
            goActivityForResult(SignInActivity.class, new Intent(), 1);
            return;
        }
        String mall_url = manager.getPreferenceHelper().getString("mall_url");
        Intent intent = new Intent();
        intent.putExtra("title", "惠商城");
        intent.putExtra("finish", "true");
        intent.putExtra("url", mall_url);
        intent.putExtra("enable_refresh", false);
        goActivity(WebActivity.class, intent);
    }

    /**
     * Saves the returned URL under mall_url, where goMallWeb reads it; this response follows the
     * getOtherUrl call made for event 279.
     */
    @Override
    public void onOtherUrlSuccess(UrlBean urlBean) {
        String url = urlBean.getUrl();
        manager.getPreferenceHelper().putString("mall_url", url);
    }

    /**
     * For pages after the first the page is stepped back, so a failed load more repeats the same
     * page; a failed page 1 only closes the refresh spinner.
     */
    @Override
    public void onIndexDataFail() {
        if (page == 1) {
            srlLayout.finishRefresh(false);
        } else {
            srlLayout.finishLoadMore(false);
            page--;
        }
    }

    /**
     * Hides the button, then advances the page exactly as the pull-up gesture does; a failure
     * rolls the page back in onIndexDataFail.
     */
    private void loadMore() {
        tvLoadMore.setVisibility(View.GONE);
        page++;
        loadData(page);
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. Each check compares the
     * result code for equality, so one event matches at most one branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgComeIn(EventCenter event) {
        LogUtil.e("code " + event.getResultCode());
        if (event.getResultCode() == 272) {  //区域选择
            // Event 272 only shows the chosen city name and reloads from page 1; it does not
            // change the stored area.
            CityBean areaBean = (CityBean) event.getMsg();
            tvAllCity.setText(areaBean.getName());
            page = 1;
            loadData(page);
        }

        if (event.getResultCode() == 279) {
            // Event 279 asks the presenter for the other URL with the stored session id.
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            presenter.getOtherUrl(sessionid);
        }

        if (event.getResultCode() == 291) {
            // Event 291 carries a filter entry; the current-city label is shown as the stored
            // address instead of its own name.
            FilterBean.ListBean childlistBean = (FilterBean.ListBean) event.getMsg();
            String name = childlistBean.getName();
            if ("当前城市".equals(name)) {
                name = manager.getPreferenceHelper().getString("address");
            }
            tvAllCity.setText(name);

            String area = childlistBean.getId();
            // The area has to be stored before loadData, because loadData reads it back from
            // preferences for the request.
            manager.getPreferenceHelper().putString("area", area);

            page = 1;
            loadData(page);
        }
    }

    /**
     * Opens the link of the ad it was built with in WebActivity; each ad image gets its own
     * instance, so taps stay tied to the right ad.
     */
    public class ClickListener implements View.OnClickListener {

        public IndexBean.AdBean adBean;

        public ClickListener(IndexBean.AdBean adBean) {
            this.adBean = adBean;
        }


        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.putExtra("url", adBean.getLink());
            goActivity(WebActivity.class, intent);
        }
    }

    /**
     * Looks up the banner image view once in initView, then loads each banner's image with 10px
     * rounded corners and a placeholder in updateUI.
     */
    public class BannerHolderView extends Holder<IndexBean.BannerBean> {
        private ImageView imageView;

        public BannerHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void updateUI(IndexBean.BannerBean data) {
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.test);
            // Glide rejects loads for a destroyed activity, so nothing is loaded once the host
            // activity is gone or finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                Glide.with(imageView.getContext()).load(data.images_src).apply(options).into(imageView);
            }
        }
    }

    /**
     * A failed collect list needs no handling on this screen.
     */
    @Override
    public void onCollectListFail() {

    }
}
