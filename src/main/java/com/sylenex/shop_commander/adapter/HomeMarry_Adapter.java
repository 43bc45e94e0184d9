/*
 * Binds the entries of a SubMenuListData into a RecyclerView of icon-and-name tiles, one tile per
 * SliderData entry. Each tile's tap is routed by the entry's url_type. Most types start a screen
 * directly. Types 0 and 6 open WebViewActivity with the entry URL followed by the string from
 * H5ParamsTool. Type 7 is handed to the ClickListener registered through setOnItmeClickListener.
 * Both binding and getItemCount read subMenuListData.getData(), so that list must be non-null
 * while the adapter is attached.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.AllCourses2Activity;
import com.sylenex.shop_commander.activity.DiscoverActivity;
import com.sylenex.shop_commander.activity.FreeOpenCoursesActivity;
import com.sylenex.shop_commander.activity.InviteFriend2Activity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.activity.WebViewActivity;
import com.sylenex.shop_commander.reply.SliderData;
import com.sylenex.shop_commander.reply.SubMenuListData;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeMarry_Adapter extends RecyclerView.Adapter<HomeMarry_Adapter.ViewHolder> {
    Context context;
    SubMenuListData subMenuListData;
    /**
     * Only consulted for url_type 7, so it must be set before any type-7 tile can be tapped.
     */
    private ClickListener clickListener;

    public interface ClickListener {
        /**
         * Receives the parsed live id as url_param, and 7 as url_type.
         */
        void onItmeClickListener(int url_param, int url_type);
    }

    /**
     * 设置Item的监听事件的接口
     **/
    public void setOnItmeClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public HomeMarry_Adapter(Context context, SubMenuListData subMenuListData) {
        this.context = context;
        this.subMenuListData = subMenuListData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so layout params come from the
        // parent while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recyclerview_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //viewholder中相当于viewitem，所以应该在onBinThiewHodlder中处理viewitem中点击事件
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.home_name.setText(subMenuListData.getData().get(position).getName());
        // The placeholder drawable shows until Glide finishes loading the entry's icon URL.
        Glide.with(context).load(subMenuListData.getData().get(position).getIcon())
                .placeholder(context.getResources().getDrawable(R.mipmap.hoem_slide_placeholer)).into(holder.home_image);
        final List<SliderData> list = subMenuListData.getData();
        // A fresh listener replaces the old one on every bind, so a recycled holder always acts on
        // the entry it currently shows.
        holder.home_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 5, and any value not listed, does nothing on tap.
                switch (list.get(position).getUrl_type()){
                    case 5:
                        break;
                    case 0: //跳转H5
                        // Opens only when getUrl_param() returns a URL that is non-null and
                        // non-empty; getUrl_param() itself must not be null.
                        if (list.get(position).getUrl_param().getUrl() != null && !list.get(position).getUrl_param().getUrl().isEmpty()) {
                            String url = H5ParamsTool.getRequiredParams(context);
                            // Both branches build the same value: the entry URL followed by the
                            // H5ParamsTool string.
                            if(list.get(position).getName().equals("我要开户")){
                                url = list.get(position).getUrl_param().getUrl() + url;
                                WebViewActivity.start(context, url);
                            }else{
                                url = list.get(position).getUrl_param().getUrl() + url;
                                WebViewActivity.start(context, url);
                            }
                        }
                        break;
                    case 1://分享给朋友
                        InviteFriend2Activity.start(view.getContext());
                        break;
                    case 2://跳转单个视频
                        // video_id arrives as a string and is parsed here; a non-numeric value
                        // throws NumberFormatException inside the click handler.
                        VideoPlaying2Activity.start(context,Integer.parseInt(list.get(position).getUrl_param().getVideo_id()));
                        break;
                    case 3://跳转免费公开课
                        FreeOpenCoursesActivity.start(view.getContext());
                        break;
                    case 6://跳转H5
                        // Unlike case 0, the URL is concatenated and opened without checking
                        // whether it is empty.
                        String url = H5ParamsTool.getRequiredParams(context);
                        WebViewActivity.start(context, list.get(position).getUrl_param().getUrl() + url);
                        break;
                    case 7://跳转直播
                        // Opening the live screen is left to the listener; the adapter only parses
                        // live_id and forwards it.
                        clickListener.onItmeClickListener(Integer.parseInt(list.get(position).getUrl_param().getLive_id()) , 7);
                        break;
                    case 8://跳转全部课程
                        AllCourses2Activity.start(context);
                        break;
                    case 9:
                        // Started with an explicit Intent from the adapter's context rather than
                        // through a start helper.
                        context.startActivity(new Intent(context, DiscoverActivity.class));
                        break;
                    case 4:    //升级VIP
                        MembershipUpgradeActivity.start(context);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subMenuListData.getData().size();
    }

    /**
     * Looks up the three child views once, at creation, so binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout home_linear;
        ImageView home_image;
        TextView home_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            home_linear = itemView.findViewById(R.id.home_linear);
            home_image = itemView.findViewById(R.id.home_image);
            home_name = itemView.findViewById(R.id.home_name);

        }
    }
}
