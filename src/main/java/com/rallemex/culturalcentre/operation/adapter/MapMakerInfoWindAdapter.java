/*
 * Supplies the AMap marker info window. The marker title is split on the "#%#" separator, and the
 * first piece is shown in an inflated view_info_wind layout.
 */
package com.rallemex.culturalcentre.operation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.rallemex.culturalcentre.R;

public class MapMakerInfoWindAdapter implements AMap.InfoWindowAdapter {
    private Context mContext;
    private String[] content;

    public MapMakerInfoWindAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        String title = marker.getTitle();
        // For example, "Hall A#%#Open" gives ["Hall A", "Open"]. A title without the separator
        // becomes a one-element array holding the whole title.
        if (title.contains("#%#")) {
            content =  title.split("#%#");
        } else {
            content = new String[]{title};
        }
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Reads the content field set just before by getInfoWindow, so it relies on that assignment
     * happening first. The layout is inflated with no parent.
     */
    private View initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_info_wind, null);
        TextView txtInfoWind = (TextView) inflate.findViewById(R.id.txt_info_wind);
        txtInfoWind.setText(content[0]);
        return inflate;
    }
}
