/*
 * Binds each day of a seven-day forecast to an item_tianqi_list row through BaseQuickAdapter,
 * which calls convert for each item it shows. A row shows the weather text, a "lowest - highest"
 * temperature string, an icon chosen by matching that text, a day label, and a month-day date made
 * by TimeUtil.getMDDay from the item's date.
 */
package com.renbevio.gaotiehcpcxs.fragment.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.Weather7DayList;
import com.renbevio.gaotiehcpcxs.utils.TimeUtil;

import java.util.List;

public class WeatherAdapter extends BaseQuickAdapter<Weather7DayList.Data, BaseViewHolder> {

    public WeatherAdapter(List<Weather7DayList.Data> data){
        super(R.layout.item_tianqi_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Weather7DayList.Data item) {
        helper.setText(R.id.tv_weather,item.getWeather());
        String temp = item.getLowest()+" - "+item.getHighest();
        helper.setText(R.id.tv_temp,temp);
        // Only an exact 晴 gets the sunny icon; the other checks match substrings, in order. For
        // example, 晴转多云 fails the exact test but contains 多云, so it gets the cloudy icon, and text
        // matching nothing also falls back to cloudy.
        if(item.getWeather().equals("晴")){
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_qingtian);
        }else if(item.getWeather().contains("多云")){
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_duoyun);
        }else if(item.getWeather().contains("雨")){
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_yu);
        }else if(item.getWeather().contains("阴")){
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_yingtian);
        }else{
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_duoyun);
        }
        // The item's index in the data picks the label: indexes 0, 1 and 2 get fixed today,
        // tomorrow and day-after labels with trailing spaces, and later days show getWeek.
        if(getItemPosition(item) == 0){
            helper.setText(R.id.tv_week,"今天   ");
        }else if(getItemPosition(item) == 1){
            helper.setText(R.id.tv_week,"明天   ");
        }else if(getItemPosition(item) == 2){
            helper.setText(R.id.tv_week,"后天   ");
        }else{
            helper.setText(R.id.tv_week,item.getWeek());
        }

        helper.setText(R.id.tv_time, TimeUtil.getMDDay(item.getDate()));
    }
}
