/*
 * Loads a three-level area tree from the AddressData.json asset and shows it in a linked
 * three-wheel options picker. parseAreas turns the asset into top-level AreaBeans, and loadData
 * flattens their children into cities and districts lists kept position-aligned with provinces, so
 * one set of wheel indices addresses all three levels. select turns stored values into wheel
 * indices and a name string. show and showPicker open the picker at those indices; on confirm they
 * store the chosen names and values, then report the joined text to the listener or to a TextView.
 * The constructor loads everything, so select and the show methods can run right after it.
 */
package com.renrano.gb.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.renrano.apparms.utils.AssetUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.AreaBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 城市选择器
 */

public class AddressPicker {

    /**
     * Notified only by show; showPicker writes to its TextView instead, and a null listener means
     * the selection is stored silently.
     */
    private AddressSelectListener listener;

    private Context context;

    /**
     * Parallel structure built by loadData: cities.get(p) holds the cities of provinces.get(p),
     * and districts.get(p).get(c) holds the districts of cities.get(p).get(c); no level is left
     * empty.
     */
    private ArrayList<AreaBean> provinces;
    private ArrayList<ArrayList<AreaBean>> cities;
    private ArrayList<ArrayList<ArrayList<AreaBean>>> districts;

    /**
     * Selected AreaBean values, distinct from wheel positions; select sets them as given, and a
     * picker confirm overwrites them with the chosen beans' values.
     */
    private int provinceValue = 0;
    private int cityValue;
    private int districtValue;

    /**
     * Positions used to pre-select the wheels; select changes one only when it finds a matching
     * value, or resets a city index that is out of range to 0.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;

    /**
     * Set by select on a match and by a picker confirm; null until one of these happens.
     */
    private String provinceName;
    private String cityName;
    private String districtName;

    /**
     * Written only by select, so a picker confirm leaves it at the text of the last select call.
     */
    private String fullText;

    /**
     * Data loads here on the calling thread, reading and parsing the asset before the constructor
     * returns.
     */
    public AddressPicker(Context context){
        this.context = context;
        loadData(context);
    }

    /**
     * A provinceValue of -1 skips every lookup and leaves fullText empty. An unmatched value keeps
     * that level's previous index and name and adds nothing to fullText; a city index out of range
     * for the province falls back to 0. The next level is then searched under that index.
     */
    public AddressPicker select(int provinceValue, int cityValue, int districtValue){
        this.provinceValue = provinceValue;
        this.cityValue = cityValue;
        this.districtValue = districtValue;
        StringBuilder sb = new StringBuilder();
        if (provinceValue != -1){
            for (AreaBean bean :
                    provinces) {
                if (bean.getValue() == provinceValue ){
                    sb.append(bean.getPickerViewText());
                    // Position of the matched bean, used both for the city lookup below and to
                    // pre-position the first wheel.
                    provinceIndex = provinces.indexOf(bean);
                    provinceName = bean.getPickerViewText();
                    break;
                }
            }
            // Cities are searched under the resolved province index, which the loop above may have
            // left unchanged.
            ArrayList<AreaBean> cityBeans = cities.get(provinceIndex);
            for (AreaBean bean :
                    cityBeans) {
                if (bean.getValue() == cityValue){
                    cityIndex = cityBeans.indexOf(bean);
                    cityName = bean.getPickerViewText();
                    sb.append(bean.getPickerViewText());
                    break;
                }
            }
            // A city index kept from an earlier call can exceed this province's list; for example
            // index 5 with 3 cities becomes 0, so the districts lookup stays in range.
            if (cityIndex >= cityBeans.size()){
                cityIndex = 0;
            }
            // Example: indices 2 and 0 read districts.get(2).get(0), the districts of the first
            // city of the third province.
            ArrayList<AreaBean> areaBeans = districts.get(provinceIndex).get(cityIndex);
            for (AreaBean bean :
                    areaBeans) {
                if (bean.getValue() == districtValue){
                    districtIndex = areaBeans.indexOf(bean);
                    districtName = bean.getPickerViewText();
                    sb.append(bean.getPickerViewText());
                    break;
                }
            }
        }
        // Names are joined with no separator. The result is empty when provinceValue is -1 or when
        // no level matched.
        fullText = sb.toString();
        return this;
    }

    public String getDistrictName(){
        return districtName;
    }

    /**
     * Same picker setup as show, but the confirmed text goes into the given TextView and the
     * listener is not called. Confirming updates names and values but not the index fields, so a
     * later open starts from the positions set by select.
     */
    public void showPicker(TextView textView){
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOption = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                // The wheel positions index the parallel lists directly, which works because
                // loadData gives every level the same shape as the wheels.
                AreaBean province = provinces.get(i);
                AreaBean city = cities.get(i).get(i1);
                AreaBean area = districts.get(i).get(i1).get(i2);
                provinceName = province.getPickerViewText();
                cityName = city.getPickerViewText();
                districtName = area.getPickerViewText();
                // Placeholder levels have empty text, so a province with no cities yields just its
                // own name.
                String addr =
                        provinceName
                                + cityName
                                + districtName;

                provinceValue = province.getValue();
                cityValue = city.getValue();
                districtValue = area.getValue();

                textView.setText(addr);
            }
        });
        pvOption.setBgColor(ContextCompat.getColor(context, R.color.wrapperColorBackground));
        pvOption.setTitleBgColor(ContextCompat.getColor(context, R.color.wrapperColorBackground));
        pvOption.setTextColorOut(ContextCompat.getColor(context, R.color.wrapperTextColorSecondary));
        pvOption.setTextColorCenter(ContextCompat.getColor(context, R.color.wrapperTextColorPrimary));
        pvOption.setTitleText("城市选择");
        // Initial positions must be set on the builder before build so the picker opens at the
        // indices from select.
        pvOption.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = pvOption.build();
        // Passing the three nested lists links the wheels, so the second and third wheels show the
        // lists belonging to the current first and second positions.
        pvOptions.setPicker(provinces, cities, districts);
        pvOptions.show();
    }

    /**
     * Rebuilds cities and districts from scratch in province order; if parsing yields nothing, all
     * three lists end up empty.
     */
    private void loadData(Context context){
        cities = new ArrayList<>();
        districts = new ArrayList<>();
        String an = AssetUtils.readAsset("AddressData.json", context);
        ArrayList<AreaBean> provincesTmp = parseAreas(an);
        provinces = provincesTmp;
        // Placeholder entry with empty text and value -1, shared by every empty slot so each wheel
        // always has at least one item.
        AreaBean empty = new AreaBean();
        empty.setText("");
        empty.setValue(-1);
        ArrayList<AreaBean> emptyList = new ArrayList<>();
        emptyList.add(empty);
        for (int i = 0; i < provincesTmp.size(); i++) {
            ArrayList<AreaBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> areas = new ArrayList<>();
            // A province with null or empty children gets one placeholder city holding one
            // placeholder district, which keeps get(p).get(0).get(0) valid.
            if (provincesTmp.get(i).getChildren() == null || provincesTmp.get(i).getChildren().size() == 0){
                cityList.add(empty);
                areas.add(emptyList);
            }else {
                for (int j = 0; j < provincesTmp.get(i).getChildren().size(); j++) {
                    cityList.add(provincesTmp.get(i).getChildren().get(j));
                    ArrayList<AreaBean> areaList = new ArrayList<>();
                    // A city with null or empty children gets a single placeholder district.
                    if (provincesTmp.get(i).getChildren().get(j).getChildren() == null ||
                            provincesTmp.get(i).getChildren().get(j).getChildren().size() == 0){
                        areaList.add(empty);
                    }else {
                        for (int k = 0;k < provincesTmp.get(i).getChildren().get(j).getChildren().size();k++){
                            areaList.add(provincesTmp.get(i).getChildren().get(j).getChildren().get(k));
                        }
                    }
                    areas.add(areaList);
                }
            }
            // Added in the same loop pass as the province, which keeps index p aligned across all
            // three lists.
            cities.add(cityList);
            districts.add(areas);
        }
    }

    /**
     * Parses a JSON array, mapping each element to an AreaBean with Gson. Any exception is
     * printed, and the beans parsed so far are returned, so a bad asset yields a partial or empty
     * list rather than a crash.
     */
    private ArrayList<AreaBean> parseAreas(String areasString){
        ArrayList<AreaBean> areaBeans = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(areasString);
            Gson gson = new Gson();
            for (int i = 0;i < array.length();i++){
                // optJSONObject returns null for a non-object element, and the toString call then
                // throws, ending the parse at that element.
                JSONObject object = array.optJSONObject(i);
                AreaBean bean = gson.fromJson(object.toString(), AreaBean.class);
                areaBeans.add(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return areaBeans;
    }

    public int getCityValue() {
        return cityValue;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFullText() {
        return fullText;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getProvinceValue() {
        return provinceValue;
    }

    public int getDistrictValue() {
        return districtValue;
    }

    /**
     * Opens the picker at the current indices. On confirm it stores names and values and passes
     * the joined names to the listener, if one is set.
     */
    public void show(){
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOption = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                AreaBean province = provinces.get(i);
                AreaBean city = cities.get(i).get(i1);
                AreaBean area = districts.get(i).get(i1).get(i2);
                provinceName = province.getPickerViewText();
                cityName = city.getPickerViewText();
                districtName = area.getPickerViewText();
                String addr =
                        provinceName
                                + cityName
                                + districtName;

                provinceValue = province.getValue();
                cityValue = city.getValue();
                districtValue = area.getValue();
                if (listener != null){
                    listener.onAddressSelected(addr);
                }
            }
        });
        pvOption.setBgColor(ContextCompat.getColor(context, R.color.wrapperColorBackground));
        pvOption.setTitleBgColor(ContextCompat.getColor(context, R.color.wrapperColorBackground));
        pvOption.setTextColorOut(ContextCompat.getColor(context, R.color.wrapperTextColorSecondary));
        pvOption.setTextColorCenter(ContextCompat.getColor(context, R.color.wrapperTextColorPrimary));
        pvOption.setTitleText("城市选择");
        pvOption.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = pvOption.build();
        pvOptions.setPicker(provinces, cities, districts);
        pvOptions.show();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications from show.
     */
    public void setOnPickerViewSelectListener(AddressSelectListener listener){
        this.listener = listener;
    }

    public interface AddressSelectListener{
        void onAddressSelected(String addressText);
    }
}
