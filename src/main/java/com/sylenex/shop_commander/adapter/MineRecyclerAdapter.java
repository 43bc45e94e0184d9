/*
 * Shows menu entries, each with a name and a Glide-loaded icon, and on click routes by the entry's
 * url_type to a screen. The possible targets are a web page with extra parameters appended,
 * invite, course detail by id, free courses, membership upgrade or all courses. Types 7 and 9 are
 * not opened here. They are passed to a ClickListener that the owner must register through
 * setOnItmeClickListener before such an entry is clicked. Unlisted types do nothing.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.AllCourses2Activity;
import com.sylenex.shop_commander.activity.FreeOpenCoursesActivity;
import com.sylenex.shop_commander.activity.InviteFriend2Activity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.activity.WebViewActivity;
import com.sylenex.shop_commander.reply.DataSubNavBean;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.bumptech.glide.Glide;

import java.util.List;

public class MineRecyclerAdapter extends RecyclerView.Adapter<MineRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<DataSubNavBean> list;
    /**
     * This is set only through setOnItmeClickListener and stays null until then. Types 7 and 9
     * call it without checking.
     */
    private ClickListener clickListener;

    public MineRecyclerAdapter(Context context, List<DataSubNavBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.mine_recyclerview_item, null);
        return new MineRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.mine_item_context.setText(list.get(position).getName());
        Glide.with(context).load(list.get(position).getIcon()).into(viewHolder.mine_item_image);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (list.get(position).getUrl_type()) {
                    case 0://1 h5跳转
                        // Type 0 opens nothing when the url is null or empty. Otherwise the string
                        // from H5ParamsTool.getRequiredParams is appended directly to the url.
                        if (list.get(position).getUrl_param().getUrl() != null && !list.get(position).getUrl_param().getUrl().isEmpty()) {
                            String baseParam;
                            String url;
                            //判断是否是开户页面
                            if (list.get(position).getName().equals("我要开户")){
                                 baseParam = H5ParamsTool.getRequiredParams(context);
                                 url = list.get(position).getUrl_param().getUrl()+baseParam;
                                WebViewActivity.start(context,url);
                            }else {
                                 baseParam = H5ParamsTool.getRequiredParams(context);
                                 url = list.get(position).getUrl_param().getUrl()+baseParam;
                                WebViewActivity.start(context,url);
                            }
                        }
                        break;
                    case 1://2 跳转至分享页面
                        InviteFriend2Activity.start(v.getContext());
                        break;
                    case 2://3跳转至网络课程详情
                        VideoPlaying2Activity.start(context,list.get(position).getUrl_param().getId());
                        break;
                    case 3://4跳转至免费公开体验课
                        FreeOpenCoursesActivity.start(v.getContext());
                        break;
                    case 4://5跳转至vip升级
                        MembershipUpgradeActivity.start(context);
                        break;
                    case 6://7 h5跳转
                        // Unlike type 0, type 6 appends the parameters and opens the page without
                        // checking the url for null or empty.
                        String baseParam = H5ParamsTool.getRequiredParams(context);
                        WebViewActivity.start(context,list.get(position).getUrl_param().getUrl()+baseParam);
                        break;
                    case 8://9 全站通课程
                        AllCourses2Activity.start(context);
                        break;
                    case 7://8 跳转直播间
                        // The listener receives the live id from url_param together with 7 as the
                        // type code, which lets it tell this case apart from type 9.
                        clickListener.onItmeClickListener(list.get(position).getUrl_param().getLive_id(),7);
                        break;
                    case 9://10
                        // Type 9 carries no id, so 0 is passed in its place, alongside the type
                        // code 9.
                        clickListener.onItmeClickListener(0,9);
                        break;
                    // Type 5 and any value not listed land here, and the click is ignored.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mine_item_context;
        ImageView mine_item_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mine_item_context = itemView.findViewById(R.id.mine_item_context);
            mine_item_image = itemView.findViewById(R.id.mine_item_image);
        }
    }

    /**
     * Callback for the entry types this adapter does not open itself. live_id is the id for type 7
     * and 0 for type 9, and i is the url_type.
     */
    public interface ClickListener {
        void onItmeClickListener(int live_id, int i);
    }

    public void setOnItmeClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
