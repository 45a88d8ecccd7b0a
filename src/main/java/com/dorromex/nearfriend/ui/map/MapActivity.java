package com.dorromex.nearfriend.ui.map;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, addressList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finishWithResult("city", addressList.get(position));
            }
        });
        getLocation();
    }

    @Override
    public void refreshLngLatData() {
        addressList.clear();
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(mLatLng.latitude, mLatLng.longitude, 5);
            for (Address address : addresses) {
                StringBuilder line = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    line.append(address.getAddressLine(i));
                }
                if (line.length() == 0 && address.getLocality() != null) {
                    line.append(address.getLocality());
                }
                if (line.length() > 0 && !addressList.contains(line.toString())) {
                    addressList.add(line.toString());
                }
            }
        } catch (Exception e) {
        }
        if (addressList.isEmpty()) {
            addressList.add(String.format(Locale.US, "%.5f,%.5f", mLatLng.latitude, mLatLng.longitude));
        }
        tvTip.setText("请选择所在位置");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void locationError() {
        tvTip.setText("定位失败,请检查网络或定位权限");
    }
}
