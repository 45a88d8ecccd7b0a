/*
 * Backs an AdapterView with a list of image path strings and shows each one as a Fresco
 * SimpleDraweeView loaded from a fixed base address plus that path. The list is supplied after
 * construction through setImageItems, and until then the adapter reports zero items.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

import java.util.List;

import javax.inject.Inject;

public class DynamicImgAdapter extends BaseAdapter{
    Context context;
    List<String> imageItems;
    @Inject
    public DynamicImgAdapter(Context context){
        this.context=context;
    }

    public void setImageItems(List<String> imageItems) {
        this.imageItems = imageItems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setImageItems is
        // called.
        return imageItems==null?0:imageItems.size();
    }

    @Override
    public Object getItem(int position) {
        return imageItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row from adapter_album.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_album,parent,false);
        AlbumViewHolder viewHolder=new AlbumViewHolder(view);
        viewHolder.userPic=(SimpleDraweeView) view.findViewById(R.id.user_pic);
        // The item string is appended directly to the base address with no separator added, so
        // each stored path must already be relative to it.
        viewHolder.userPic.setImageURI(Uri.parse("http://images.example/"+imageItems.get(position)));
        return view;
    }

    public class AlbumViewHolder{
       SimpleDraweeView userPic;
        public AlbumViewHolder(View view){

        }
    }
}
