/*
 * Lets the user pick a city from a JSON asset of stations and returns the city name to the caller
 * in the result intent under EXTRA_SELECTED. onCreate loads the stations and keeps one per city,
 * logs a duplicate check, and groups the stations by initial into a sorted map. It then wires the
 * hot-city grid, the grouped list, the search box and the side letter index. The grouped map is
 * shared state: search rebuilds it from the full or filtered list and passes it to the group
 * adapter, while the side index reads its keys only once. Taps from both adapters end in pickCity,
 * which sets RESULT_OK and finishes.
 */
package com.renbevio.gaotiehcpcxs.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.fragment.Adapter.CityGroupAdapter;
import com.renbevio.gaotiehcpcxs.fragment.Adapter.HotCityAdapter;
import com.renbevio.gaotiehcpcxs.view.SideIndexView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityPickerActivity extends AppCompatActivity implements CityGroupAdapter.OnCityClick {

    /**
     * The result intent carries the chosen city's name as a String under this key, not a station
     * name or code.
     */
    public static final String EXTRA_SELECTED = "selected_city";

    private EditText etSearch;
    private RecyclerView rvGroups, rvHot;
    private SideIndexView sideIndex;
    private CityGroupAdapter groupAdapter;
    private HotCityAdapter hotCityAdapter;

    /**
     * Holds one record per city, sorted by initial and then by pinyin once loading ends.
     */
    private List<Station> stations = new ArrayList<>();
    /**
     * The TreeMap keeps group keys in String order, so the "#" fallback group (0x23) sorts before
     * "A" (0x41).
     */
    private Map<String, List<Station>> grouped = new TreeMap<>();
    /**
     * Keeps hot cities in the order they first appear in the file.
     */
    private List<Station> hotStations = new ArrayList<>();
    private LinearLayout llHot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);

        initViews();
        // Must run before buildGroups. If it fails, the lists stay empty and the screen shows no
        // cities, only a toast.
        loadStationsFromAssets();

        // 添加数据验证
        validateStationData(stations);

        // The groups must exist before setupRecycler and setupSideIndex, which both read the map's
        // keys.
        buildGroups(stations);
        setupHot();
        setupRecycler();
        setupSearch();
        setupSideIndex();
    }

    private void initViews() {
        etSearch = findViewById(R.id.et_search);
        rvGroups = findViewById(R.id.rv_groups);
        rvHot = findViewById(R.id.rv_hot);
        sideIndex = findViewById(R.id.sideIndex);

        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    private void loadStationsFromAssets() {
        try {
            // The asset is read as UTF-8 text and must be an object with a "stations" array. Any
            // I/O or JSON error falls to the catch below.
            InputStream is = getAssets().open("stations.json");
            byte[] buf = new byte[is.available()];
            is.read(buf);
            is.close();

            String json = new String(buf, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.getJSONArray("stations");

            // 清空现有数据
            stations.clear();
            // Both lists are cleared so that a repeated load does not append to earlier data.
            hotStations.clear();

            // 使用Map来按城市名称去重，保留第一个出现的记录
            Map<String, Station> cityMap = new LinkedHashMap<>();
            Map<String, Station> hotCityMap = new LinkedHashMap<>();

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Station s = new Station();
                // optString and optBoolean return defaults (an empty string, or false) for missing
                // keys instead of throwing.
                s.name = obj.optString("name");
                s.code = obj.optString("code");
                s.city = obj.optString("city");  // 关键：城市名称
                s.pinyin = obj.optString("pinyin");
                s.initial = obj.optString("initial");
                s.hot = obj.optBoolean("hot", false);

                // 去重：如果城市名称已存在，则跳过
                if (!cityMap.containsKey(s.city)) {
                    // The first record for a city wins. If city X appears twice, the second record
                    // is logged and dropped, even if only that one is marked hot, because hot is
                    // checked only for the record that is kept.
                    cityMap.put(s.city, s);

                    // 如果是热门城市，也添加到热门城市map中
                    if (s.hot && !hotCityMap.containsKey(s.city)) {
                        hotCityMap.put(s.city, s);
                    }
                } else {
                    Log.d("DataLoad", "发现重复城市: " + s.city + " - 已跳过");
                }
            }

            // 将map的值转换为List
            stations.addAll(cityMap.values());
            hotStations.addAll(hotCityMap.values());

            // 按首字母、再按拼音排序
            Collections.sort(stations, (a, b) -> {
                // Orders by initial, then by pinyin within the same initial: "B"/"baoding" comes
                // before "B"/"beijing", which comes before "S"/"shanghai".
                if (a.initial.equals(b.initial)) {
                    return a.pinyin.compareTo(b.pinyin);
                }
                return a.initial.compareTo(b.initial);
            });

            Log.d("DataLoad", "加载完成: 总城市数=" + stations.size() +
                    ", 热门城市数=" + hotStations.size());

        } catch (Exception e) {
            // Catches every failure. The lists keep whatever was already added before the error.
            e.printStackTrace();
            Toast.makeText(this, "加载车站数据失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts stations per city and only writes logs; the list is not changed. After the dedupe in
     * loadStationsFromAssets, every count is expected to be 1.
     */
    private void validateStationData(List<Station> stations) {
        Map<String, Integer> cityCount = new HashMap<>();
        Set<String> duplicateCities = new HashSet<>();

        for (Station s : stations) {
            cityCount.put(s.city, cityCount.getOrDefault(s.city, 0) + 1);
        }

        for (Map.Entry<String, Integer> entry : cityCount.entrySet()) {
            if (entry.getValue() > 1) {
                duplicateCities.add(entry.getKey());
                Log.w("DataValidation", "重复城市: " + entry.getKey() + " - " + entry.getValue() + "次");
            }
        }

        if (!duplicateCities.isEmpty()) {
            Log.w("DataValidation", "发现 " + duplicateCities.size() + " 个重复城市");
        } else {
            Log.i("DataValidation", "数据验证通过，无重复城市");
        }
    }

    /**
     * Rebuilds the shared map from scratch on every call. An empty or null initial goes under "#".
     */
    private void buildGroups(List<Station> list) {
        grouped.clear();
        for (Station s : list) {
            String key = s.initial;
            if (key == null || key.length() == 0) {
                key = "#";
            }
            if (!grouped.containsKey(key)) {
                grouped.put(key, new ArrayList<>());
            }
            grouped.get(key).add(s);
        }
        Log.d("GroupBuild", "分组完成: " + grouped.size() + " 个字母组");
    }

    /**
     * When there are no hot cities, only the grid is hidden and no adapter is set.
     */
    private void setupHot() {
        // 检查是否有热门城市
        if (hotStations.isEmpty()) {
            // 如果没有热门城市，隐藏热门区域
            rvHot.setVisibility(View.GONE);
            Log.d("HotCities", "无热门城市，隐藏热门区域");
            return;
        }

        // 显示热门区域
        rvHot.setVisibility(View.VISIBLE);

        // Lays out hot cities four per row.
        GridLayoutManager glm = new GridLayoutManager(this, 4);
        rvHot.setLayoutManager(glm);
        // The adapter receives pickCity as a callback that takes the city name.
        hotCityAdapter = new HotCityAdapter(hotStations, this::pickCity);
        rvHot.setAdapter(hotCityAdapter);

        Log.d("HotCities", "设置热门城市: " + hotStations.size() + " 个");
    }

    private void setupRecycler() {
        // Passes the sorted keys as a separate list together with the map, so list sections follow
        // the TreeMap order.
        groupAdapter = new CityGroupAdapter(new ArrayList<>(grouped.keySet()), grouped, this);
        rvGroups.setLayoutManager(new LinearLayoutManager(this));
        rvGroups.setAdapter(groupAdapter);
    }

    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is trimmed and lowercased, then matched as a substring of city,
                // pinyin or code. Typing "shang" matches pinyin "shanghai".
                String keyword = s.toString().trim().toLowerCase();
                TextView tvEmpty = findViewById(R.id.tv_empty);

                if (keyword.length() == 0) {
                    buildGroups(stations);
                    tvEmpty.setVisibility(View.GONE);
                    Log.d("Search", "搜索框清空，显示所有城市");
                } else {
                    List<Station> filtered = new ArrayList<>();
                    Set<String> addedCities = new HashSet<>();

                    for (Station station : stations) {
                        // The stations are already unique by city; the set also keeps the results
                        // to one entry per city.
                        if (addedCities.contains(station.city)) continue;

                        boolean match =
                                (station.city != null && station.city.toLowerCase().contains(keyword)) ||
                                        (station.pinyin != null && station.pinyin.toLowerCase().contains(keyword)) ||
                                        (station.code != null && station.code.toLowerCase().contains(keyword));

                        if (match) {
                            filtered.add(station);
                            addedCities.add(station.city);
                        }
                    }

                    // Results are grouped by initial the same way as the full list, so the section
                    // layout does not change during a search.
                    buildGroups(filtered);

                    if (filtered.isEmpty()) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        Log.d("Search", "搜索无结果: " + keyword);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                        Log.d("Search", "搜索完成: " + keyword + " -> " + filtered.size() + " 个结果");
                    }
                }
                // Runs for both branches and passes a new key list along with the same rebuilt map
                // instance.
                groupAdapter.updateData(new ArrayList<>(grouped.keySet()), grouped);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * The letters are taken once from the unfiltered groups, so the index does not shrink while
     * searching.
     */
    private void setupSideIndex() {
        // 获取所有分组字母
        List<String> letters = new ArrayList<>(grouped.keySet());
        sideIndex.setLetters(letters);

        sideIndex.setOnIndexTouchListener(letter -> {
            int position = groupAdapter.getPositionForSection(letter);
            // A negative position means the adapter found no section for that letter, so no scroll
            // happens.
            if (position >= 0) {
                ((LinearLayoutManager) rvGroups.getLayoutManager())
                        .scrollToPositionWithOffset(position, 0);
                Log.d("SideIndex", "滚动到位置: " + position + " - " + letter);
            }
        });
    }

    /**
     * Hands the city, not the individual station, back to the caller and closes the screen.
     */
    private void pickCity(String cityName) {
        Log.d("CityPick", "选择城市: " + cityName);
        Intent data = new Intent();
        data.putExtra(EXTRA_SELECTED, cityName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCityClick(Station station) {
        pickCity(station.city);
    }

    /**
     * Equality and hash use city only, so two stations in the same city count as equal, matching
     * the by-city dedupe.
     */
    public static class Station {
        public String name;
        public String city;
        public String code;
        public String initial;
        public String pinyin;
        public boolean hot;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Station station = (Station) o;
            return Objects.equals(city, station.city);
        }

        @Override
        public int hashCode() {
            return Objects.hash(city);
        }

        @Override
        public String toString() {
            // The text includes name, city, code, initial and hot, but leaves out pinyin.
            return "Station{" +
                    "name='" + name + '\'' +
                    ", city='" + city + '\'' +
                    ", code='" + code + '\'' +
                    ", initial='" + initial + '\'' +
                    ", hot=" + hot +
                    '}';
        }
    }
}
