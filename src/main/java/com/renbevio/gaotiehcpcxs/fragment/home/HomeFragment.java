/*
 * Runs the home screen that builds a train-schedule query and lists travel articles. The two city
 * labels are filled in from CityPickerActivity results, and the date comes from
 * CalendarDialogFragment. The query button reads the labels, the checkbox and currentymdStr into a
 * Bundle for QueryTrainSchedulesActivity. The swap icon exchanges the city labels. A two-column
 * grid shows four built-in articles, and tapping one sends its title, id and full text to
 * TrainRegulationDetailActivity. The city labels and currentymdStr are the state shared between
 * the pickers and toQuery.
 */
package com.renbevio.gaotiehcpcxs.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.base.BaseFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.TrainRegulationItem;
import com.renbevio.gaotiehcpcxs.fragment.Adapter.TrainRegulationAdapter;
import com.renbevio.gaotiehcpcxs.utils.DateUtils;
import com.renbevio.gaotiehcpcxs.utils.GridSpacingItemDecoration;
import com.renbevio.gaotiehcpcxs.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 首页Fragment - 使用BaseFragment架构
 */
public class HomeFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";

    // 请求码
    private static final int REQUEST_CODE_FROM_CITY = 1002;
    /**
     * The two codes must differ, because onActivityResult uses them to decide which label a
     * returned city goes into.
     */
    private static final int REQUEST_CODE_TO_CITY = 1003;

    // 视图组件
    private TextView tvFromCity, tvToCity, tvDate;
    private QMUIRoundButton btnQuery;
    /**
     * Its checked state is read only when the query is sent, where it becomes the train_type flag.
     */
    private CheckBox cb_view;
    /**
     * Holds the date as yyyy-MM-dd and is the only date value sent to the query. initDate and the
     * date picker overwrite it. currentmdStr holds the display form that initDate builds from it.
     */
    String currentymdStr;
    String currentmdStr;
    // 数据
    private RecyclerView recyclerView;
    private TrainRegulationAdapter adapter;
    /**
     * Filled once by initTrainRegulationData and handed to the adapter. Articles appear in the
     * order they are added.
     */
    private List<TrainRegulationItem> regulationList = new ArrayList<>();


    @Override
    protected void initView() {
        // Each view is looked up through fvbi from the layout that setLayout returns. Every later
        // click handler dereferences these fields.
        tvFromCity = fvbi(R.id.tv_from_city);
        tvToCity = fvbi(R.id.tv_to_city);
        tvDate = fvbi(R.id.tv_date);
        btnQuery = fvbi(R.id.btn_query);
        cb_view = fvbi(R.id.cb_view);
        // The date has to be set here because a query sent before any date is picked uses
        // currentymdStr as it stands after this call.
        initDate();
        // Sets up the article grid in the same pass as the views, so the list is populated as soon
        // as the views exist.
        initTrainRegulationData();
    }
    /**
     * 初始化日期
     */
    private void initDate() {
        // Uses the device's current clock and default locale. The same instant supplies both the
        // stored yyyy-MM-dd value and the label text.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        currentymdStr = ymdFormat.format(calendar.getTime());

        // 转换为MM月dd日格式
        currentmdStr = DateUtils.formatDisplayDate(currentymdStr);

        // 设置显示日期
        tvDate.setText(currentmdStr);

        LogUtil.info("初始化日期完成: " + currentymdStr + " -> " + currentmdStr);
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void initClick() {
        // Each listener only forwards to a helper. Any state they read, such as the label text and
        // currentymdStr, is taken at click time, not when the listener is registered.
        btnQuery.setOnClickListener(v -> {
            toQuery();
        });

        tvFromCity.setOnClickListener(v -> {
            showCityPicker(REQUEST_CODE_FROM_CITY);
        });

        tvToCity.setOnClickListener(v -> {
            showCityPicker(REQUEST_CODE_TO_CITY);
        });

        tvDate.setOnClickListener(v -> {
            showDatePicker();
        });

        // Swaps through two local copies of the text. For example, from "A" and to "B" become from
        // "B" and to "A". Without the copies, the second setText would read the
        // already-overwritten label.
        fvbi(R.id.iv_qh_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fromCity = tvFromCity.getText().toString();
                String toCity = tvToCity.getText().toString();
                tvFromCity.setText(toCity);
                tvToCity.setText(fromCity);
            }
        });
        // The four weather tiles share one path. Each passes a fixed title string, and the same
        // screen opens with a different heading.
        fvbi(R.id.ll_gw_cx_view).setOnClickListener(v -> {
            showSpecificAdvice("高温出行");
        });
        fvbi(R.id.ll_xt_cx_view).setOnClickListener(v -> {
            showSpecificAdvice("雪天出行");
        });
        fvbi(R.id.ll_yt_cx_view).setOnClickListener(v -> {
            showSpecificAdvice("阴天出行");
        });
        fvbi(R.id.ll_yut_cx_view).setOnClickListener(v -> {
            showSpecificAdvice("雨天出行");
        });
    }

    private void showSpecificAdvice(String msg) {
        // The only extra is "title", so the message string is the single thing that sets the four
        // tiles apart.
        Bundle param=new Bundle();
        param.putString("title",msg);
        toClass(SuggestionActivity.class,param);
    }

    private void toQuery() {
        // City names are taken from whatever the labels currently show. That is either a picker
        // result, the swapped value, or the layout's initial text if nothing was picked.
        String fromCity = tvFromCity.getText().toString();
        String toCity = tvToCity.getText().toString();
        Bundle param=new Bundle();
        String type = "0";
        // Maps the checkbox to a string flag: unchecked sends "0" and checked sends "1".
        if(cb_view.isChecked()){
            type="1";
        }
        param.putString("train_type", type);
        param.putString("from_city", fromCity);
        param.putString("to_city", toCity);
        // The query always gets the yyyy-MM-dd string in currentymdStr, never the MM月dd日 text shown
        // in tvDate.
        param.putString("date", currentymdStr);
        toClass(QueryTrainSchedulesActivity.class, param);

    }
    private void showDatePicker() {
        // The dialog reports the choice as epoch milliseconds. The callback turns that value into
        // both the stored query date and the short label.
        CalendarDialogFragment.newInstance()
                .setTitle("选择日期")
                .setOnDateSelectedListener(selectedTimeMillis -> {
                    // Both formats use the default locale and time zone. That keeps the stored day
                    // and the shown day the same for any selected instant.
                    SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String ymdFormatStr = ymdFormat.format(new Date(selectedTimeMillis));
                    // Only currentymdStr feeds the query, so this assignment is what makes the
                    // picked day take effect; the label below is display only.
                    currentymdStr=ymdFormatStr;
                    SimpleDateFormat mdFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                    // Passing the long directly works because DateFormat.format(Object) accepts a
                    // Number and reads it as milliseconds.
                    String mdFormatStr = mdFormat.format(selectedTimeMillis);
                    tvDate.setText(mdFormatStr);
                    Log.d("DatePicker", "选中的日期: " + ymdFormatStr);
                })
                .show(getParentFragmentManager(), "CalendarDialog");
    }


    /**
     * 显示城市选择器
     */
    private void showCityPicker(int requestCode) {
        // The request code is passed through unchanged, so a single launcher serves both labels.
        Intent intent = new Intent(getActivity(), CityPickerActivity.class);
        startActivityForResult(intent, requestCode);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, missing result data or a missing EXTRA_SELECTED value leaves both
        // labels unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String selectedCity = data.getStringExtra(CityPickerActivity.EXTRA_SELECTED);
            if (selectedCity != null) {
                // Request codes other than the two city codes are ignored even when a city string
                // is present.
                if (requestCode == REQUEST_CODE_FROM_CITY) {
                    tvFromCity.setText(selectedCity);
                } else if (requestCode == REQUEST_CODE_TO_CITY) {
                    tvToCity.setText(selectedCity);
                }
            }
        }
    }
    @Override
    protected int setLayout() {
        // Supplies the layout that every fvbi lookup in initView depends on.
        return R.layout.fragment_home;
    }

    /**
     * 初始化列车规定数据
     */
    private void initTrainRegulationData() {
        recyclerView=fvbi(R.id.rl_zs_view);

        // Two columns. The first argument to GridSpacingItemDecoration below is also 2, so it
        // matches this span count.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        //  添加间距装饰器
        int spacingInPixels = 20; // 间距像素值
        // The spacing is a raw 20, not converted from dp, so the visible gap will look different
        // on screens of different density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));

        // 设置适配器
        adapter = new TrainRegulationAdapter(getContext(), regulationList);
        // The listener receives the position as well, but only the item is used to build the
        // detail request.
        adapter.setOnItemClickListener((position, item) -> {
            // 导航到详情页面
            navigateToDetail(item);
        });
        recyclerView.setAdapter(adapter);

        // 添加示例数据
        TrainRegulationItem item1=new TrainRegulationItem(1,"铁路旅客禁止、限制携带和托运物品有哪些?","为保障旅客生命财产安全和铁路运输安全，加强和规范铁路旅客运输安全检查工作，根据《中华人民共和国民法典》《中华人民共和国铁路法》《铁路安全管理条例》等法律、行政法规规定，现公布《铁路旅客禁止、限制携带和托运物品目录》。\n" +
                "\n" +
                "铁路旅客禁止、限制携带和托运物品目录\n" +
                "\n" +
                "一、禁止托运和随身携带的物品\n" +
                "\n" +
                "（一）枪支、子弹类（含主要零部件）\n" +
                "\n" +
                "1. 军用枪、公务用枪：手枪、冲锋枪、步枪、机枪、防暴枪等以及各类配用子弹。\n" +
                "\n" +
                "2. 民用枪：气枪、猎枪、运动枪、麻醉注射枪等以及各类配用子弹。\n" +
                "\n" +
                "3. 道具枪、发令枪、钢珠枪、催泪枪、电击枪等以及各类配用子弹。\n" +
                "\n" +
                "4．上述物品的样品、仿制品。\n" +
                "\n" +
                "（二）爆炸物品类\n" +
                "\n" +
                "1. 弹药：炸弹、照明弹、燃烧弹、烟幕弹、信号弹、催泪弹、毒气弹、手雷、地雷、手榴弹等。\n" +
                "\n" +
                "2. 爆破器材：炸药、雷管、导火索、导爆索、震源弹、爆破剂等。\n" +
                "\n" +
                "3. 烟火制品：礼花弹、烟花（含冷光烟花）、鞭炮、摔炮、拉炮、砸炮等各类烟花爆竹，发令纸、黑火药、烟火药、引火线，以及\"钢丝棉烟花\"等具有烟花效果的制品等。\n" +
                "\n" +
                "4. 上述物品的仿制品。\n" +
                "\n" +
                "（三）管制器具\n" +
                "\n" +
                "1．管制刀具：根据《管制刀具分类与安全要求》（GA 1334-2016），认定为管制刀具的专用刀具（匕首、刺刀、佩刀、三棱刮刀、猎刀、加长弹簧折叠刀等）、特殊厨用刀具（加长砍骨刀、加长西瓜刀、加长分刀、剔骨刀、屠宰刀、多用刀等）、开刃的武术与工艺礼品刀具（武术刀、剑等），以及其他管制刀具（超过GA/T 1335《日用刀具分类与安全要求》规定的尺寸规格限制要求的各种刀具）。\n" +
                "\n" +
                "2．其他器具：警棍、军用或者警用匕首、催泪器、电击器、防卫器、弩、弩箭等。\n" +
                "\n" +
                "（四）易燃易爆物品\n" +
                "\n" +
                "1．压缩气体和液化气体：氢气、甲烷、乙烷、环氧乙烷、二甲醚、丁烷、天然气、乙烯、氯乙烯、丙烯、乙炔（溶于介质的）、一氧化碳、液化石油气、氟利昂、氧气（供病人吸氧的袋装医用氧气除外）、水煤气等。\n" +
                "\n" +
                "2. 易燃液体：汽油（包括甲醇汽油、乙醇汽油）、煤油、柴油、苯、酒精、酒精体积百分含量大于70%或者标志不清晰的酒类饮品、1,2-环氧丙烷、二硫化碳、甲醇、丙酮、乙醚、油漆、稀料、松香油等。\n" +
                "\n" +
                "3. 易燃固体：红磷、闪光粉、固体酒精、赛璐珞、发泡剂H、偶氮二异庚腈等。\n" +
                "\n" +
                "4. 自燃物品：黄磷、白磷、硝化纤维（含胶片）、油纸及其制品等。\n" +
                "\n" +
                "5．遇湿易燃物品：金属钾、钠、锂、碳化钙（电石）、镁铝粉等。\n" +
                "\n" +
                "6. 氧化剂和有机过氧化物：高锰酸钾、氯酸钾、过氧化钠、过氧化钾、过氧化铅、过醋酸、双氧水、氯酸钠、硝酸铵等。\n" +
                "\n" +
                "（五）毒害品\n" +
                "\n" +
                "氰化物、砒霜、硒粉、苯酚、氯、氨、异氰酸甲酯、硫酸二甲酯等高毒化学品以及灭鼠药、杀虫剂、除草剂等剧毒农药。\n" +
                "\n" +
                "（六）腐蚀性物品\n" +
                "\n" +
                "硫酸、盐酸、硝酸、氢氧化钠、氢氧化钾、有液蓄电池（含氢氧化钾固体、注有酸液或碱液的）、汞（水银）等。\n" +
                "\n" +
                "（七）放射性物品\n" +
                "\n" +
                "指含有放射性核素，并且其活度和比活度均高于国家规定豁免值的物品，详见《放射性物品分类和名录（试行）》。\n" +
                "\n" +
                "（八）感染性物质\n" +
                "\n" +
                "包括可感染人类的高致病性病原微生物菌（毒）种和感染性样本，详见《人间传染的病原微生物名录》中危害程度分类为第一类、第二类的病原微生物。\n" +
                "\n" +
                "（九）其他危害列车运行安全的物品\n" +
                "\n" +
                "1.可能干扰列车信号的强磁化物。\n" +
                "\n" +
                "2.硫化氢及有强烈刺激性气味或者有恶臭等异味的物品。\n" +
                "\n" +
                "3.容易引起旅客恐慌情绪的物品。\n" +
                "\n" +
                "4.不能判明性质但可能具有危险性的物品。");
        // The short teaser text is set separately from the full content passed to the constructor.
        // The detail screen gets the full content.
        item1.setShortContent("为保障旅客生命财产安全和铁路运输安全，加强和规范铁路旅客运输安全检查工作...");
        item1.setCategory("禁止携带物品");
        item1.setReadCount(1560);
        // Creation times step back one day per article: 0, 86400000 (24 × 3600 × 1000 ms),
        // 172800000 and 259200000 ms before now.
        item1.setCreateTime(System.currentTimeMillis());

        TrainRegulationItem item2=new TrainRegulationItem(2,"乘坐高铁出行有那些注意事项？","如今，高铁日益成为人们出行的重要选择，乘坐高铁时有哪些禁止行为和注意事项？我们一起了解掌握。\n" +
                "\n" +
                "注意了，乘坐高铁时这些行为不能有！\n" +
                "\n" +
                "1. 不要携带超过规定容量的标志模糊的充电宝上车\n" +
                "标志清晰的充电宝、电池，单块额定能量不超过100Wh，可以携带上车（含有锂电池的电动轮椅除外）。标志模糊的充电宝，不可携带上车。\n" +
                "\n" +
                "2. 等车时不要越过安全白线\n" +
                "高铁列车通过车站时会产生空气压力波，旅客如果靠太近，容易对自身安全造成威胁。高铁站台设置了白色安全线，等车时请旅客切勿越线，更不要随车奔跑，等待列车停稳后再上车。\n" +
                "\n" +
                "3. 不要随意倚靠车门\n" +
                "每节客座车厢两端都设有内端门和防火隔断门，内端门关闭后可起到隔音效果。需要注意的是，不可随意倚靠，防止挤伤夹伤。防火隔断门设置在车厢两端处，一般情况下，该隔断门处于敞开状态。当车厢内突发火灾等情况，工作人员在疏散车厢旅客后，会及时关闭防火隔断门，延缓烟火的蔓延。正常情况下，旅客不得随意倚靠或使用防火隔断门，防止隔断门失灵或无法正常工作。\n" +
                "\n" +
                "4. 不要使用插线板和大功率电器\n" +
                "为方便旅客乘车，每节车厢都设有电源，由于列车上电器承载能力有限，禁止使用插线板和大功率电器。\n" +
                "\n" +
                "5. 不要在车厢内使用明火和吸烟\n" +
                "高铁列车全列禁止吸烟。每节车厢包括卫生间内都设有烟感报警器，如在列车上吸烟致使列车降速或停车，则会被录入铁路失信人员名单，并受到相应处罚。\n" +
                "\n" +
                "6. 不要随意把玩灭火器\n" +
                "每节车厢两端都配备水基型和干粉灭火器，在乘车过程中，不要随意把玩灭火器。如遇到突发情况，一定按照瓶身说明谨慎使用。\n" +
                "\n" +
                "7. 不要擅自触碰或拿取应急锤\n" +
                "高铁列车每节车厢共设置有4个紧急逃生窗，车窗旁均配备了安全锤，正常行车时，旅客不得擅自触碰或拿取。当列车遇到紧急情况需破窗逃生时，车内旅客可用应急锤敲打一旁的紧急逃生窗，用力敲击红色圆点，待车窗布满裂痕后，用力向外破窗，紧急逃生。");
        item2.setShortContent("如今，高铁日益成为人们出行的重要选择，乘坐高铁时有哪些禁止行为和注意事项？我们一起了解掌握...");
        item2.setCategory("注意事项");
        item2.setReadCount(2345);
        // One day earlier than item1.
        item2.setCreateTime(System.currentTimeMillis() - 86400000);

        TrainRegulationItem item3=new TrainRegulationItem(3,"儿童坐高铁要带什么证件？高铁带娃不再愁！","儿童坐高铁所需携带的证件主要取决于其年龄和身高。\n" +
                "\n" +
                "1、对于身高在1.2米以下的儿童，他们坐高铁时并不需要出示任何证件，因为他们可以免费乘车，但必须由成人携带，且一名成人只能携带一名身高在1.2米以下的儿童。\n" +
                "\n" +
                "2、对于身高在1.2米到1.5米之间的儿童，需要购买儿童票，此时可以使用他们本人的身份证件，如果还未办理身份证的话，可以使用户口本上的身份证号码来购票和乘车。同时，也可以使用同行成年人的身份证来购票乘车。\n" +
                "\n" +
                "3、对于身高超过1.5米的儿童，他们需要购买全价票，此时如果没有身份证的话，可以用户口本、学生证或者临时身份证等有效证件来购票和乘车。\n" +
                "\n" +
                "嘿，宝爸宝妈们！你们是不是经常想带着孩子出去旅游，或者回老家探亲访友啊？坐高铁是个不错的选择，快捷又方便。但是啊，你们知道吗？儿童坐高铁可不是随便买张票就能上车的哦，还得看孩子的年龄和身高，还得准备相应的证件呢！今天我就来给大家好好科普一下，儿童坐高铁到底要带什么证件，让你们出行无忧！");
        item3.setShortContent("儿童坐高铁所需携带的证件主要取决于其年龄和身高。不同身高段的儿童需要不同的证件和购票方式...");
        item3.setCategory("儿童乘车");
        item3.setReadCount(1789);
        // Two days earlier than item1.
        item3.setCreateTime(System.currentTimeMillis() - 172800000);

        TrainRegulationItem item4=new TrainRegulationItem(4,"火车、高铁、动车有什么区别？","高铁是路，动车和火车是车。具体如下：\n" +
                "\n" +
                "⑴铁路：分为普通铁路和高速铁路。高速铁路简称高铁。\n" +
                "\n" +
                "⑵列车：列车又叫火车， 火车 = 动车+普通火车。我们平常说的火车指的是普通火车。列车还有一种分法，分为高速列车和普速列车，以速度区分，通常以200km/h为分界线。一般来说，动车就是高速列车，普通火车就是普速列车。\n" +
                "\n" +
                "⑶高铁和动车的区别：\n" +
                "高铁指的是路，是\"高速铁路\"的简称，比如西成高铁、武广高铁、京沪高铁，说的就是这条高铁线路。高速铁路是相对于普通铁路而言的。所以\"坐高铁\"这样的表述是错误的，这是病句，因为相当于坐铁路，坐路线。\n" +
                "\n" +
                "动车指的是车，动车组列车，这个车采取动车组，不仅使得车头有动力，也使得车厢带动力，而普通火车，是传统的靠车头拉车厢，只有车头有动力。我们常常坐的G、D字头的列车都是动车组列车。所以那种认为G开头就是高铁，D开头就是动车的观点是错误的。高速铁路上运行的基本上都是动车组列车，但是也有不少普通铁路上有动车组列车运行的。\n" +
                "\n" +
                "⑷我们平常说的火车指的是普通火车，是指在普通铁路上运行的列车。普通火车种类，常见的有，K开头指的是快速列车，T开头指的是特快列车，Z开头指的是直达列车；其他不常见的有，Y开头指临时旅游列车，专为著名旅游景点服务，L开头指临时旅客列车，在春运暑运国庆等特殊节假日高峰时段增开的列车，S开头指市郊旅客列车，专为市郊县镇服务，北京市天津市采用。\n" +
                "\n" +
                "⑸动车组列车中G字头和D字头的区别：G字头的动车比D字头更快更好更贵。具体如下：\n" +
                "• 票价不同：G字头列车票价比D字头一般更贵。\n" +
                "• 速度不同：G字头列车速度比D字头快，G字头300-350，D字头200-250。\n" +
                "• 走的线路不同：G字头列车只能运行在新修的高铁上，而D字头列车不仅能在普通铁路上运行，也能在新修的高铁上运行。\n" +
                "• 使用的车型不同：G字头使用CRH2C、CRH3、CRH380系列动车组，D字头使用CRH1、CRH2、CRH5系列动车组。\n" +
                "• 内部设备和环境：就设备而言，通常G字头车型内部设备要比D字头好一些，更先进，比如\"复兴号\"动车组列车基本上都是\"G\"字头。就环境而言，D字头列车一般只有一等座、二等座，G字头绝大部分列车除了设有一等座，还有商务座，特等座，环境更好。");
        item4.setShortContent("高铁是路，动车和火车是车。高铁是高速铁路的简称，动车是动车组列车，火车是普通列车的统称...");
        item4.setCategory("科普知识");
        item4.setReadCount(3210);
        // Three days earlier than item1.
        item4.setCreateTime(System.currentTimeMillis() - 259200000);

        // Insertion order sets grid order: item1 goes in the top-left cell and item2 to its right,
        // with the other two on the second row.
        regulationList.add(item1);
        regulationList.add(item2);
        regulationList.add(item3);
        regulationList.add(item4);

        // The list was given to the adapter while still empty and was filled afterwards. This call
        // asks the adapter to rebuild its rows so that the four items show.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 导航到详情页面
     */
    private void navigateToDetail(TrainRegulationItem item) {
        // Sends the full content rather than the short teaser, together with the title and the
        // numeric id under the keys "title", "content" and "id".
        Bundle param=new Bundle();
        param.putString("title",item.getTitle());
        param.putInt("id",item.getId());
        param.putString("content",item.getContent());
        toClass(TrainRegulationDetailActivity.class, param);
    }
}
