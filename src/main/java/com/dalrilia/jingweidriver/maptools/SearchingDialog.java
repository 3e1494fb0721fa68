/*
 * Runs a full-screen place search. Building the object shows the dialog and starts a location
 * request, and the located city then seeds an input-tips query. Each edit of the text box sends a
 * new tips query for that city, and the tips that carry coordinates fill the list. Tapping a row
 * stores its name and point and starts a reverse geocode of that point. A successful reply passes
 * the name, the point and a city string to the OnSearchedListener and closes the dialog.
 */
package com.dalrilia.jingweidriver.maptools;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.date.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own edit box and to its GeocodeSearch, so both the text callbacks and the
 * reverse-geocode callbacks arrive here.
 */
public class SearchingDialog implements TextWatcher, GeocodeSearch.OnGeocodeSearchListener {
    private Context context;
    private String title;
    private Dialog dialog;
    private TextView searching_title;
    private TextView searching_city;
    private EditText searching_edit;
    private ListView searching_list;
    private YAMapLBS mYaMapLBS;
    private Inputtips mInputtips;
    private InputtipsQuery mInputtipsQuery;
    /**
     * Set by the location callback and null until then, so tips queries sent before a fix carry no
     * city.
     */
    private String city;
    private int order_type;
    private TiShiAdapter mAdapter;
    private ArrayList<TiShiBean> mArrayList;
    private GeocodeSearch mGeocodeSearch;
    /**
     * site and mLatLonPoint hold the tapped row until the reverse-geocode reply reads them.
     */
    private LatLonPoint mLatLonPoint;
    private String site;

    /**
     * context   上下文
     * title     对话框标题
     * order_type   订单类型
     */
    public SearchingDialog(Context context, String title, int order_type) {
        this.context = context;
        this.title = title;
        this.order_type = order_type;
        // The order matters: the dialog's views must exist before initLBS, whose callback writes
        // searching_city.
        initDialog();
        initLBS();
    }

    public void initDialog() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_searching);

        searching_title = dialog.findViewById(R.id.searching_title);
        searching_city = dialog.findViewById(R.id.searching_city);
        searching_edit = dialog.findViewById(R.id.searching_edit);
        searching_list = dialog.findViewById(R.id.searching_list);

        dialog.findViewById(R.id.searching_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.myDialogStyle);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        searching_edit.addTextChangedListener(this);
        searching_title.setText(title);
    }

    private void initLBS() {
        mYaMapLBS = new YAMapLBS(context);
        mYaMapLBS.setOnYlocationListener(new OnYLocationListener() {
            @Override
            public void yLocationCallback(AMapLocation amapLocation) {
                searching_city.setText(amapLocation.getCity());
                city = amapLocation.getCity();
                System.out.println("定位城市--" + city);
                // The city name also serves as the first keyword, so the list fills with tips for
                // the city before any typing.
                initSearching(city, city);//这里实例化下模糊搜索
            }
        });
        mYaMapLBS.startLocation();
    }

    /**
     * Builds a new query and request on every keystroke. Replies are asynchronous; only the reply
     * to the latest query is applied.
     */
    private void initSearching(String next, String city) {
        mInputtipsQuery = null;
        mInputtips = null;
        // query is a final local captured by the callback; comparing it by identity with the field
        // drops replies from queries that a later keystroke replaced.
        final InputtipsQuery query = mInputtipsQuery = new InputtipsQuery(next, city);
        mInputtips = new Inputtips(context, mInputtipsQuery);
        mInputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS && query == mInputtipsQuery) {// 正确返回且是最新的查询,
                    /**
                     * 有时候模糊识别回调的是model不准确，有的没有地址点，所以在这里进行二次处理
                     */
                    List<Tip> mlist = new ArrayList<Tip>();
                    for (int k = 0; k < list.size(); k++) {

                        // Tips without a point are dropped, because tapping a row needs
                        // coordinates for the reverse geocode.
                        if (list.get(k).getPoint() != null) {
                            mlist.add(list.get(k));
                        }
                    }
                    upDataList(mlist);
                }
            }
        });
        mInputtips.requestInputtipsAsyn();
    }

    private void upDataList(List<Tip> list) {
        // A fresh adapter for each reply means the list shows only the latest results, even though
        // update appends.
        mAdapter = new TiShiAdapter(context);
        mArrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Tip tip = list.get(i);
            TiShiBean bean = new TiShiBean();
            bean.setSite(tip.getName());
            bean.setAddress(tip.getAddress());
            bean.setLatLonPoint(tip.getPoint());
            mArrayList.add(bean);
        }
        mAdapter.update(mArrayList);
        searching_list.setAdapter(mAdapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        System.out.println(editable.toString());
        // Every change, including clearing the box, sends a new query with the current city.
        initSearching(editable.toString(), city);
    }


    private void geocoderSearch(LatLonPoint searchLatlonPoint) {
        mGeocodeSearch = new GeocodeSearch(context);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        // Asks for the address around the tapped point within a 500-metre radius, with the point
        // given in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 500f, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int resultcode) {
        // On a failed reply nothing is sent and the dialog stays open for another tap.
        if (resultcode == AMapException.CODE_AMAP_SUCCESS) {
            RegeocodeAddress mRegeocodeAddress = result.getRegeocodeAddress();
            // The city string comes from Data.formatCity, which also receives order_type.
            String city = Data.formatCity(mRegeocodeAddress, order_type);
            onSearchedListener.onLatLngCallback(site, mLatLonPoint, city);
            System.out.println("选择地址结果--\n" + site + "\n" + mLatLonPoint.toString()+"\n"+city);
            dialog.dismiss();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * ListView的Adapter
     */
    private class TiShiAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<TiShiBean> mList;

        public TiShiAdapter(Context context) {
            this.context = context;
            mList = new ArrayList<TiShiBean>();
        }

        public int getCount() {
            return mList.size();
        }

        public Object getItem(int index) {
            return index;
        }

        public long getItemId(int index) {
            return index;
        }

        /**
         * Rows are recycled: the Item holder is built once per inflated view and reused through
         * its tag, and the click listener is set again on each bind so it points at the current
         * row's bean.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = null;
            final int index = position;
            if (convertView == null) {
                item = new Item();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_tishi, null);
                item.ts_text1 = convertView.findViewById(R.id.ts_text1);
                item.ts_text2 = convertView.findViewById(R.id.ts_text2);
                convertView.setTag(item);
            }
            item = (Item) convertView.getTag();
            final TiShiBean bean = mList.get(index);
            item.ts_text1.setText(bean.getSite());
            item.ts_text2.setText(bean.getAddress());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The values stored here are what onRegeocodeSearched reports for this tap.
                    geocoderSearch(bean.getLatLonPoint());
                    site = bean.getSite();
                    mLatLonPoint = bean.getLatLonPoint();
                }
            });
            return convertView;
        }

        public void update(ArrayList<TiShiBean> mArrayList) {
            // Appends to the adapter's current rows; upDataList always calls this on a new, empty
            // adapter.
            this.mList.addAll(mArrayList);
            notifyDataSetChanged();
        }

        private class Item {
            TextView ts_text1;
            TextView ts_text2;
        }

    }

    /**
     * 获取到的各类地址数据
     */
    private class TiShiBean {
        private String site;
        private String address;
        private LatLonPoint latLonPoint;

        public LatLonPoint getLatLonPoint() {
            return latLonPoint;
        }

        public void setLatLonPoint(LatLonPoint latLonPoint) {
            this.latLonPoint = latLonPoint;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Receives the chosen place's name, its point and the formatted city once the reverse geocode
     * succeeds.
     */
    public interface OnSearchedListener {
        void onLatLngCallback(String site, LatLonPoint point, String city);
    }

    private OnSearchedListener onSearchedListener;

    public void setOnSearchedListener(OnSearchedListener onSearchedListener) {
        this.onSearchedListener = onSearchedListener;
    }
}
