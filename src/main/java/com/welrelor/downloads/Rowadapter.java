/*
 * Adapter for a downloads list that shows each display name, with an audio icon for .mp3 entries,
 * and reuses row views through a ViewHolder kept in each row's tag. It holds two parallel lists.
 * item gives the names and is passed to ArrayAdapter, which counts the rows. path gives the file
 * at the same position, so it must be at least as long as item.
 */
package com.welrelor.downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrelor.R;

import java.io.File;
import java.util.List;

public class Rowadapter extends ArrayAdapter<String> {
    private Context context;
    private List<String> item;
    private List<String> path;


    public Rowadapter (Context context, List<String> item, List<String> path){
        super(context,R.layout.list_downloads, item);

        this.context=context;
        this.item=item;
        this.path=path;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View rowview=convertView;
        final ViewHolder viewHolder;

        // A new row is inflated and its two views are looked up only once; recycled rows get them
        // back from the tag instead of calling findViewById again.
        if (rowview==null){
            LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowview =inflater.inflate(R.layout.list_downloads,null,false);
            viewHolder=new ViewHolder();
            viewHolder.text=rowview.findViewById(R.id.text1);
            viewHolder.image= rowview.findViewById(R.id.list_image);

            rowview.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) rowview.getTag();
        }
        String s=item.get(position);
        viewHolder.text.setText(s);
        File f = new File(path.get(position));
        // The audio icon depends on the displayed name ending in ".mp3"; the path is used only to
        // rule out directories. Any other row clears the icon a reused row may still show.
        if (!f.isDirectory() && s.endsWith(".mp3")){
            viewHolder.image.setImageResource(R.drawable.audio);
        }
        else{
            viewHolder.image.setImageDrawable(null);
        }


        return rowview;
    }

    static class ViewHolder{
        public TextView text;
        public ImageView image;
    }
}
