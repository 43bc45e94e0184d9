/*
 * Lists live-stream records, each row showing a cover image, title, description, start time, host
 * avatar, a status panel and a VIP mark, and opening the live screen when tapped. The views are
 * held in fields of the adapter, not of the holder: ViewHolder is an inner class whose findViews
 * writes those shared fields, and onBindViewHolder calls it again first so the fields point at the
 * row being bound. Every setter in a bind must come after that call.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.LivingActivity;
import com.sylenex.shop_commander.reply.GetListLivingData;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LivingRecordAdapter extends RecyclerView.Adapter<LivingRecordAdapter.ViewHolder> {
    /**
     * Adapter-wide view references; each findViews call repoints them at one row, so between binds
     * they refer to whichever row was bound last.
     */
    private ImageView mLivingRecordBack;//直播回放图片
    private TextView mLivingVip;//直播是否vip
    private TextView mLivingNovip;//直播是否VIP
    private TextView mBigTitle;//标题
    private TextView mSmallTitle;//描述
    private TextView mStartTime;//开始时间
    private LinearLayout mIsLiving;//正在直播
    private LinearLayout mTheLiving;//预告中
    private LinearLayout mLivingOver;//直播结束
    private View mBottomView;//bottom布局
    Context mContext;
    List<GetListLivingData.Data_ListBean> data;
    Bitmap bitmap;
    private ImageView mHeadImage;
    public LivingRecordAdapter(Context mContext, List<GetListLivingData.Data_ListBean> mgetLiving){
        this.mContext=mContext;
        this.data=mgetLiving;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(
                R.layout.living_record_recycler_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //指向当前绑定条目的控件
        holder.findViews(holder.itemView);
        //设置图片
        Glide.with(mContext)
                .load(data.get(position).getThumb())
                .placeholder(mContext.getResources().getDrawable(R.mipmap.ic_placeholder_banner))
                .into(mLivingRecordBack);
        //设置标题
        mBigTitle.setText(data.get(position).getName());
        //设置描述
        mSmallTitle.setText(data.get(position).getDescription());
        // The start date is taken as seconds; appending three zeros turns it into milliseconds for
        // stampToDate, so 90 becomes 90000.
        mStartTime.setText("直播时间："+stampToDate(data.get(position).getLive_start_date()+"000"));
        //设置头像
        Glide.with(mContext)
                .load(data.get(position).getAvatar())
                .into(mHeadImage);
        //设置直播状态
        //live_start_status   直播状态【0、未开始，1、已开始，2、已结束】
        if(data.get(position).getLive_start_status()==0){
            //预告中
            mTheLiving.setVisibility(View.VISIBLE);
            mIsLiving.setVisibility(View.GONE);
            mLivingOver.setVisibility(View.GONE);
            //显示底部线条
            mBottomView.setVisibility(View.VISIBLE);
            //显示开始时间
            mStartTime.setVisibility(View.VISIBLE);
        }else if(data.get(position).getLive_start_status()==1){
            //正在直播
            mTheLiving.setVisibility(View.GONE);
            mIsLiving.setVisibility(View.VISIBLE);
            mLivingOver.setVisibility(View.GONE);
            //显示底部线条
            mBottomView.setVisibility(View.VISIBLE);
            //显示开始时间
            mStartTime.setVisibility(View.VISIBLE);
        }else if(data.get(position).getLive_start_status()==2){
            //直播结束
            mTheLiving.setVisibility(View.GONE);
            mIsLiving.setVisibility(View.GONE);
            // The ended state also hides the start time and bottom line, which the other two
            // states turn back on, so a recycled row does not keep them hidden.
            mLivingOver.setVisibility(View.VISIBLE);
            //隐藏底部线条
            mBottomView.setVisibility(View.GONE);
            //隐藏开始时间
            mStartTime.setVisibility(View.GONE);
        }

        //判断VIP
        //is_vip   是否为VIP【0、否，1、是】
        if(data.get(position).getIs_vip()==0){
            mLivingVip.setVisibility(View.GONE);
            mLivingNovip.setVisibility(View.VISIBLE);
        }else if(data.get(position).getIs_vip()==1){
            mLivingVip.setVisibility(View.VISIBLE);
            mLivingNovip.setVisibility(View.GONE);
        }
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at tap time with the position captured at bind, so it opens the
                // id found at that index in data when the row is tapped.
                LivingActivity.start(mContext,data.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner rather than static so that findViews can write the adapter's view fields; the holder
     * itself keeps no view references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View itemView) {
            mLivingRecordBack=itemView.findViewById(R.id.living_record_back);
            mLivingVip=itemView.findViewById(R.id.living_vip);
            mLivingNovip=itemView.findViewById(R.id.living_novip);
            mBigTitle=itemView.findViewById(R.id.big_title);
            mSmallTitle=itemView.findViewById(R.id.small_title);
            mStartTime=itemView.findViewById(R.id.start_time);
            mIsLiving=itemView.findViewById(R.id.is_living);
            mTheLiving=itemView.findViewById(R.id.the_living);
            mLivingOver=itemView.findViewById(R.id.living_over);
            mBottomView=itemView.findViewById(R.id.bottom_view);
            mHeadImage=itemView.findViewById(R.id.head_image);
        }
    }
    /**
     * Parses a millisecond count given as decimal text and formats it as year-month-day
     * hour:minute in the device's default time zone and locale; text that is not a whole number
     * makes the Long constructor throw NumberFormatException.
     */
    public static String stampToDate(String s){
        String res;
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt=new Long(s);
        Date date=new Date(lt);
        res=simpleDateFormat.format(date);
        return res;
    }
}
