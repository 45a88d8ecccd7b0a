/*
 * Lets the user pick a location string. While the location is being found, a tip is shown. Each
 * location fix is geocoded on an IO thread into up to five distinct address lines, which fill the
 * list on the main thread. Tapping one returns it under "city". If geocoding fails or yields
 * nothing, the coordinates themselves are the only choice. A location error only changes the tip.
 */
package com.dorromex.nearfriend.ui.map;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 选择所在位置：按当前定位列出附近地址，点选后以 "city" 返回
 */
public class MapActivity extends BaseActivity {

    TextView tvTip;
    List<String> addressList = new ArrayList<>();
    ArrayAdapter<String> mAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_map;
    }

    /**
     * This screen needs nothing from the injection graph, so the method is left empty.
     */
    @Override
    public void initInjector() {
    }

    @Override
    public void initUiAndListener() {
        ((TextView) findViewById(R.id.tv_title)).setText("所在位置");
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvTip.setText("正在定位...");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(MapActivity.this);
            }
        });
        ListView listView = (ListView) findViewById(R.id.listview);
        // The adapter wraps addressList itself, so clearing and refilling that list, then calling
        // notifyDataSetChanged, updates the rows.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, addressList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter shows, so the returned text matches
                // the tapped row.
                finishWithResult("city", addressList.get(position));
            }
        });
        getLocation();
    }

    @Override
    public void refreshLngLatData() {
        // The fix is copied into a final local, so the lookup and its callbacks use the same
        // coordinates even if mLatLng changes.
        final LatLng latLng = mLatLng;
        // The lookup may go over the network, so it runs off the main thread; a failed one lists the coordinates.
        Observable.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                // Asks for at most 5 results. An empty list or an IOException are both possible,
                // and an exception goes to the error callback.
                return new Geocoder(MapActivity.this, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 5);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Address>>() {
            @Override
            public void call(List<Address> addresses) {
                showAddresses(latLng, addresses);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A null list makes the loop below throw. The catch then swallows that, and the
                // coordinate fallback applies.
                showAddresses(latLng, null);
            }
        });
    }

    private void showAddresses(LatLng latLng, List<Address> addresses) {
        // Each new fix replaces the previous list instead of appending to it.
        addressList.clear();
        try {
            for (Address address : addresses) {
                StringBuilder line = new StringBuilder();
                // getMaxAddressLineIndex is the index of the last line, so the bound is inclusive.
                // At -1 the loop is skipped.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    line.append(address.getAddressLine(i));
                }
                // An address with no lines falls back to its locality name.
                if (line.length() == 0 && address.getLocality() != null) {
                    line.append(address.getLocality());
                }
                // Empty strings and duplicates are dropped, so two results with the same text show
                // as one row.
                if (line.length() > 0 && !addressList.contains(line.toString())) {
                    addressList.add(line.toString());
                }
            }
        } catch (Exception e) {
        }
        if (addressList.isEmpty()) {
            // For example, 39.904211, 116.407394 becomes "39.90421,116.40739". Locale.US
            // guarantees a dot as the decimal separator.
            addressList.add(String.format(Locale.US, "%.5f,%.5f", latLng.latitude, latLng.longitude));
        }
        tvTip.setText("请选择所在位置");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void locationError() {
        tvTip.setText("定位失败,请检查网络或定位权限");
    }
}
