/*
 * A home-screen ranking card that works in one of four modes chosen in setData: 0 ranks a randomly
 * drawn province, 1 shows proposed projects, 2 tenderers and 3 winners. setData fills the header
 * and starts the matching request on the bulletin module, passing callback objects that hold this
 * layout. A click on more_layout reruns the same request as a refresh. A row click opens the
 * search page with that row's value, or in mode 1 switches the ExhibitionActivity menu.
 * onItemClick reads the mode's info list by row position, so each list has to line up with the
 * rows the list view shows.
 */
package com.valnorel.app.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.adapter.PositionedHolderAdapter;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ConstsData;
import com.valnorel.app.business.module.HotProposedInfo;
import com.valnorel.app.business.module.HotProvinceInfo;
import com.valnorel.app.business.module.HotTenderInfo;
import com.valnorel.app.business.module.HotWinnerInfo;
import com.valnorel.app.custom.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class HomeRankingLayout extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View rootView;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView arrowView;
    CustomListView listView;
    PositionedHolderAdapter dataSource;
    private LinearLayout moreLayout;

    /**
     * Set by setData. A value outside 0 to 3 loads nothing and makes both click handlers do
     * nothing.
     */
    private int mode;
    /**
     * Package-private, so classes in this package, such as the callback objects built in the
     * request methods, can reach these lists.
     */
    List<HotProvinceInfo> provinceInfos = new ArrayList<>();
    List<HotProposedInfo> proposedInfos = new ArrayList<>();
    List<HotTenderInfo> tenderInfos = new ArrayList<>();
    List<HotWinnerInfo> winnerInfos = new ArrayList<>();
    Context context;
    RankingTabListener listener;

    /**
     * The province shown in mode 0. Both start empty, so the first draw can accept any code.
     */
    private String currentCode = "";
    private String currentName = "";
    /**
     * Set only in mode 0, from the constant hot-province table; random is created at the same
     * time.
     */
    private List<Map<String, String>> provinceItems;
    private Random random;

    int pageIndex = 0;

    public HomeRankingLayout(Context context) {
        super(context);

        initViews(context);
    }

    public HomeRankingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public HomeRankingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    /**
     * Decides both the header text and the request that runs. Mode 1 hides the subtitle and arrow.
     * Modes 2 and 3 use the same subtitle string.
     */
    public void setData(int mode, RankingTabListener listener)
    {
        this.mode = mode;
        this.listener = listener;
        if(mode==0)
        {
            provinceItems = ConstsData.getInstance().hot_province;
            random = new Random();

            titleView.setText(this.context.getResources().getString(2131100300));

            getTenderProjectData();

        }
        else if(mode==1)
        {
            subtitleView.setVisibility(GONE);
            arrowView.setVisibility(GONE);
            titleView.setText(this.context.getResources().getString(2131100164));

            getPlanNewProjectData();
        }
        else if(mode==2)
        {
            titleView.setText(this.context.getResources().getString(2131100094));
            subtitleView.setText(context.getString(2131100289));

            getHotJiafangData();
        }
        else if(mode==3)
        {
            titleView.setText(this.context.getResources().getString(2131100093));
            subtitleView.setText(context.getString(2131100289));

            getHotGongYingShangData();
        }
    }

    /**
     * Draws only indexes 0 to 6, so provinceItems needs at least seven entries. The loop draws
     * again while the code equals currentCode (ignoring case), so a refresh moves to a different
     * code. Example: the current code is at index 3; drawing 3 repeats the loop, and drawing 5
     * accepts index 5 and shows its name.
     */
    private void getTenderProjectData()
    {
        String code;
        int randomInt;
        // pick a random province that differs from the current one
        do{
            randomInt = random.nextInt(7);
            code = provinceItems.get(randomInt).get("code");
        }while (code.equalsIgnoreCase(currentCode));
        currentCode = code;
        currentName = provinceItems.get(randomInt).get("name");
        subtitleView.setText(currentName);
        BusinessManager.getInstance().bulletinModule().hot_province(currentCode, new ProvinceRankingCallback(this), new ProvinceErrorCallback(this));
    }

    private void getPlanNewProjectData()
    {
        BusinessManager.getInstance().bulletinModule().hot_proposed(new ProposedRankingCallback(this), new ProposedErrorCallback(this));
    }

    private void getHotJiafangData()
    {
        BusinessManager.getInstance().bulletinModule().hot_tender(new TenderRankingCallback(this), new TenderErrorCallback(this));
    }

    private void getHotGongYingShangData()
    {
        BusinessManager.getInstance().bulletinModule().hot_winner(new WinnerRankingCallback(this), new WinnerErrorCallback(this));
    }

    /**
     * Inflates into this layout, then sends both list row clicks and more_layout clicks to this
     * object.
     */
    private void initViews(Context context)
    {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(2130903177, this);

        titleView = (TextView)rootView.findViewById(R.id.title_txt);
        subtitleView = (TextView)rootView.findViewById(R.id.sub_title_txt);
        arrowView = (ImageView)rootView.findViewById(R.id.arrow_img_view);

        listView = (CustomListView)rootView.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);

        moreLayout = (LinearLayout)rootView.findViewById(R.id.more_layout);
        moreLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // more_layout acts as a refresh that reruns the mode's request. Modes 0, 2 and 3 also
            // log a tracking event; mode 1 does not.
            case R.id.more_layout:
            {
                if(mode==0)//获取投标项目数据
                {
                    getTenderProjectData();
                    GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickChangeProcurementBiddingType);
                }
                else if(mode==1)
                {
                    getPlanNewProjectData();
                }
                else if(mode==2)
                {
                    //刷新疑似甲方
                    getHotJiafangData();
                    GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickChangeBuyer);
                }
                else if(mode==3)
                {
                    //刷新疑似供应商
                    getHotGongYingShangData();
                    GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickChangeSupplier);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Modes 0, 2 and 3 open the search page with a page number (2, 6 or 7) and the clicked row's
     * value as the hot text. Mode 0 instead uses the province name as the hot text and the row's
     * province as the location. Mode 1 ignores position and logs its event even when the host is
     * not an ExhibitionActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        if(mode==0)//获取投标项目数据
        {
            Map<String,Object> params = new HashMap<>();
            params.put("page", 2);
            params.put("hot", currentName);
            // position indexes provinceInfos directly, so it must be smaller than that list's
            // size.
            params.put("location", provinceInfos.get(position).province);
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, params);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickProcurementBiddingChartList);
        }
        else if(mode==1)
        {
            if(this.context instanceof ExhibitionActivity)
            {
                ((ExhibitionActivity) this.context).selectMenuItem(4);
            }
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickProposedProjectsChartList);
        }
        else if(mode==2)
        {
            Map<String,Object> params = new HashMap<>();
            params.put("page", 6);
            params.put("hot", tenderInfos.get(position).bulletin_tender);
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, params);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickHotBuyerChartList);
        }
        else if(mode==3)
        {
            Map<String,Object> params = new HashMap<>();
            params.put("page", 7);
            params.put("hot", winnerInfos.get(position).win_tenderer);
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, params);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickHotSupplierChartList);
        }

    }
}
