/*
 * Collects feedback text and a contact number and posts them as JSON to Url.setFeedBackInfo, in
 * one of two modes chosen by the int extra type. With type 1 the form shows a category row filled
 * from a WheelViewDialog, the submit check requires a category, and the request carries it as
 * adComplain. Any other value, or no extras at all, gives plain feedback. setView reads the mode,
 * setClick validates the input and calls setFeedBackInfo, and the server reply decides whether the
 * screen closes.
 */
package com.renbevio.gaotiehcpcxs.fragment.wode;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.net.Url;
import com.hfd.common.util.ToastUtil;
import com.renbevio.gaotiehcpcxs.LCAppcation;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.dialog.WheelViewDialog;
import com.renbevio.gaotiehcpcxs.utils.LocalData;
import com.renbevio.gaotiehcpcxs.utils.LogUtil;
import com.renbevio.gaotiehcpcxs.utils.OnMultiClickListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity {
    EditText edFeedBack,edPhone;
    /**
     * Stays 0 unless the launching intent carries a type extra. The value is read by setView, the
     * submit check and both parts of setFeedBackInfo.
     */
    private int type;
    LinearLayout line_type;
    TextView tv_type,tv_title;
    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setView() {
        edFeedBack = fvbi(R.id.et_feedback);
        edPhone = fvbi(R.id.et_phone);
        line_type = fvbi(R.id.line_type);
        tv_type = fvbi(R.id.tv_type);
        tv_title = fvbi(R.id.tv_title);
        Intent intent = getIntent();
        // When the screen is started with no extras, as WoDeFragment does, this whole branch is
        // skipped. type then stays 0, and the title and line_type visibility keep their layout
        // values.
        if (intent.getExtras() !=null){
            type = intent.getIntExtra("type",0);
            if (type == 1){
                line_type.setVisibility(View.VISIBLE);
                tv_title.setText("广告问题反馈");
                // adTotal is set to 4 here when the screen opens in type 1, and again after a
                // successful type-1 submit.
                LCAppcation.adTotal = 4;
            }else {
                line_type.setVisibility(View.GONE);
                tv_title.setText("意见反馈");
            }
        }
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choices come from LocalData's complaint type list. The picked value is
                // written into tv_type, which both the submit check and the adComplain field read.
                WheelViewDialog wheelViewDialog = new WheelViewDialog(FeedBackActivity.this, LocalData.getInstance().getComplaintTypeList(),"广告问题");
                wheelViewDialog.show();
                wheelViewDialog.setOnDialogClickListener(new WheelViewDialog.OnDialogClickListener() {
                    @Override
                    public void onSureClickListener(String value) {
                        tv_type.setText(value);
                        wheelViewDialog.dismiss();
                    }

                    @Override
                    public void onCancelClickListener() {
                        wheelViewDialog.dismiss();
                    }
                });
            }
        });
        fvbi(R.id.btn_submit).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (type == 1){
                    // A category counts as chosen once tv_type no longer shows the placeholder
                    // text 请选择.
                    if (tv_type.getText().toString().equals("请选择")){
                        ToastUtil.showShortToast("请选择广告问题");
                        return;
                    }
                }
                // The checks run in the order category, content, phone; the first failure shows a
                // toast and stops. A field holding only spaces is not empty, so it passes.
                if (!edFeedBack.getText().toString().isEmpty()){
                    if (!edPhone.getText().toString().isEmpty()){
                        setFeedBackInfo(edFeedBack.getText().toString(),edPhone.getText().toString());
                    }else {
                        ToastUtil.showShortToast("请输入联系方式");
                    }
                }else {
                    ToastUtil.showShortToast("请先输入反馈内容~");
                }

            }
        });
    }

    /**
     * Sends one request per call and shows a progress dialog until either callback closes it.
     */
    private void setFeedBackInfo(String feedBackContent,String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedbackContent", feedBackContent);
        map.put("tel", phone);
        map.put("oaid", LCAppcation.oaid);
        map.put("channel", LCAppcation.channelName);
        map.put("weishiAppId", LCAppcation.weishiAppId);
        // adComplain is added only in type 1, so plain feedback sends five keys.
        if (type == 1){
            map.put("adComplain", tv_type.getText().toString());
        }
        LogUtil.info(map.toString());
        showDialog();
        HttpBuiler.postString(Url.setFeedBackInfo).content(JsonUtil.toJson(map)).build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        ToastUtil.showShortToast(response.getMsg());
                        // The message toast appears for every reply, but only code 0 closes the
                        // screen. Any other code leaves the typed input in place for another try.
                        if (response.getCode() == 0){
                            if (type == 1){
                                LCAppcation.adTotal = 4;
                                LCAppcation.getInstance().isHaveComplaint = true;
                            }
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void setData() {

    }
}
