/*
 * Turns JSON response text into model objects: an ExpressDelivery with its list of time and
 * context entries, and a CityWeather built from two weatherinfo documents. Each parser reads
 * required keys with getters that throw when a key is missing or has the wrong type, and catches
 * everything, so any malformed or incomplete input yields null rather than a partly filled object.
 */
package com.evtato.life.help;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.evtato.life.model.CityWeather;
import com.evtato.life.model.ExpressDelivery;

public final class ResponseParser {
	/**
	 * Reads status and errCode as ints and message, mailNo and expTextName as strings from the
	 * top-level object, then copies each element of the data array.
	 */
	public static ExpressDelivery parseExpress(String text) {
		ExpressDelivery delivery = null;

		try {
			delivery = new ExpressDelivery();
			JSONObject json = new JSONObject(text);
			delivery.setStatus(json.getInt("status"));
			delivery.setErrCode(json.getInt("errCode"));
			delivery.setMessage(json.getString("message"));
			delivery.setMailNo(json.getString("mailNo"));
			delivery.setExpTextName(json.getString("expTextName"));

			// A missing data key throws, so a response without a data array returns null even if
			// the header fields were present.
			JSONArray array = json.getJSONArray("data");
			ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

			for (int i = 0; i < array.length(); i++) {
				// Each element must be an object with time and context strings; any other element
				// type fails the cast and makes the whole result null. An empty array gives an
				// empty list.
				JSONObject obj = (JSONObject) array.opt(i);
				HashMap<String, String> track = new HashMap<String, String>();
				track.put("time", obj.getString("time"));
				track.put("context", obj.getString("context"));
				data.add(track);
			}
			delivery.setData(data);
		} catch (Exception e) {
			e.printStackTrace();
			delivery = null;
		}

		return delivery;
	}

	/**
	 * Both arguments must be JSON text whose weatherinfo object holds the listed keys; the first
	 * supplies city, cityid, temp, WD, WS, SD and time, and the second every other field.
	 */
	public static CityWeather parseWeather(String weatherNow, String forecast) {
		CityWeather model = null;
		try {
			model = new CityWeather();
			JSONObject json = new JSONObject(weatherNow);
			JSONObject obj = json.getJSONObject("weatherinfo");
			model.setCity(obj.getString("city"));
			model.setCityId(obj.getString("cityid"));
			model.setTemp(obj.getString("temp"));
			model.setWD(obj.getString("WD"));
			model.setWS(obj.getString("WS"));
			model.setSD(obj.getString("SD"));
			model.setTime(obj.getString("time"));

			// The same locals are reused for the second document; a failure here discards the
			// fields already set from the first.
			json = new JSONObject(forecast);
			obj = json.getJSONObject("weatherinfo");
			model.setDateY(obj.getString("date_y"));
			model.setWeek(obj.getString("week"));
			model.setFchh(obj.getString("fchh"));
			// Numbered families are read in full: six temp, six weather, twelve img plus
			// img_single, twelve img_title plus img_title_single, six wind and six fl keys.
			model.setTemp1(obj.getString("temp1"));
			model.setTemp2(obj.getString("temp2"));
			model.setTemp3(obj.getString("temp3"));
			model.setTemp4(obj.getString("temp4"));
			model.setTemp5(obj.getString("temp5"));
			model.setTemp6(obj.getString("temp6"));
			model.setWeather1(obj.getString("weather1"));
			model.setWeather2(obj.getString("weather2"));
			model.setWeather3(obj.getString("weather3"));
			model.setWeather4(obj.getString("weather4"));
			model.setWeather5(obj.getString("weather5"));
			model.setWeather6(obj.getString("weather6"));
			model.setImg1(obj.getString("img1"));
			model.setImg2(obj.getString("img2"));
			model.setImg3(obj.getString("img3"));
			model.setImg4(obj.getString("img4"));
			model.setImg5(obj.getString("img5"));
			model.setImg6(obj.getString("img6"));
			model.setImg7(obj.getString("img7"));
			model.setImg8(obj.getString("img8"));
			model.setImg9(obj.getString("img9"));
			model.setImg10(obj.getString("img10"));
			model.setImg11(obj.getString("img11"));
			model.setImg12(obj.getString("img12"));
			model.setImgSingle(obj.getString("img_single"));
			model.setImgTitle1(obj.getString("img_title1"));
			model.setImgTitle2(obj.getString("img_title2"));
			model.setImgTitle3(obj.getString("img_title3"));
			model.setImgTitle4(obj.getString("img_title4"));
			model.setImgTitle5(obj.getString("img_title5"));
			model.setImgTitle6(obj.getString("img_title6"));
			model.setImgTitle7(obj.getString("img_title7"));
			model.setImgTitle8(obj.getString("img_title8"));
			model.setImgTitle9(obj.getString("img_title9"));
			model.setImgTitle10(obj.getString("img_title10"));
			model.setImgTitle11(obj.getString("img_title11"));
			model.setImgTitle12(obj.getString("img_title12"));
			model.setImgTitleSingle(obj.getString("img_title_single"));
			model.setWind1(obj.getString("wind1"));
			model.setWind2(obj.getString("wind2"));
			model.setWind3(obj.getString("wind3"));
			model.setWind4(obj.getString("wind4"));
			model.setWind5(obj.getString("wind5"));
			model.setWind6(obj.getString("wind6"));
			model.setFl1(obj.getString("fl1"));
			model.setFl2(obj.getString("fl2"));
			model.setFl3(obj.getString("fl3"));
			model.setFl4(obj.getString("fl4"));
			model.setFl5(obj.getString("fl5"));
			model.setFl6(obj.getString("fl6"));
			// Nine index keys, the plain one and eight suffixed ones, close the list; all values
			// stay strings with no numeric parsing.
			model.setIndex(obj.getString("index"));
			model.setIndexD(obj.getString("index_d"));
			model.setIndexUv(obj.getString("index_uv"));
			model.setIndexXc(obj.getString("index_xc"));
			model.setIndexTr(obj.getString("index_tr"));
			model.setIndexCo(obj.getString("index_co"));
			model.setIndexCl(obj.getString("index_cl"));
			model.setIndexLs(obj.getString("index_ls"));
			model.setIndexAg(obj.getString("index_ag"));
		} catch (Exception e) {
			e.printStackTrace();
			model = null;
		}

		return model;
	}
}
