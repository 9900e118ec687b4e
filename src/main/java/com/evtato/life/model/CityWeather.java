package com.evtato.life.model;

/**
 * 城市天气：ResponseParser.parseWeather 从实况和预报两段 JSON 填入的值，全为原文字符串。
 */
public final class CityWeather {
	/** 城市 */
	private String city;

	/** 城市代码 */
	private String cityId;

	/** 当前气温 */
	private String temp;

	/** 风向 */
	private String wd;

	/** 风力 */
	private String ws;

	/** 湿度 */
	private String sd;

	/** 实况发布时间 */
	private String time;

	/** 日期 */
	private String dateY;

	/** 星期 */
	private String week;

	/** 预报发布小时 */
	private String fchh;

	/** 第1天气温 */
	private String temp1;

	/** 第2天气温 */
	private String temp2;

	/** 第3天气温 */
	private String temp3;

	/** 第4天气温 */
	private String temp4;

	/** 第5天气温 */
	private String temp5;

	/** 第6天气温 */
	private String temp6;

	/** 第1天天气 */
	private String weather1;

	/** 第2天天气 */
	private String weather2;

	/** 第3天天气 */
	private String weather3;

	/** 第4天天气 */
	private String weather4;

	/** 第5天天气 */
	private String weather5;

	/** 第6天天气 */
	private String weather6;

	/** 天气代码1（奇数日间，偶数夜间） */
	private String img1;

	/** 天气代码2（奇数日间，偶数夜间） */
	private String img2;

	/** 天气代码3（奇数日间，偶数夜间） */
	private String img3;

	/** 天气代码4（奇数日间，偶数夜间） */
	private String img4;

	/** 天气代码5（奇数日间，偶数夜间） */
	private String img5;

	/** 天气代码6（奇数日间，偶数夜间） */
	private String img6;

	/** 天气代码7（奇数日间，偶数夜间） */
	private String img7;

	/** 天气代码8（奇数日间，偶数夜间） */
	private String img8;

	/** 天气代码9（奇数日间，偶数夜间） */
	private String img9;

	/** 天气代码10（奇数日间，偶数夜间） */
	private String img10;

	/** 天气代码11（奇数日间，偶数夜间） */
	private String img11;

	/** 天气代码12（奇数日间，偶数夜间） */
	private String img12;

	/** 单图代码 */
	private String imgSingle;

	/** 图标标题1 */
	private String imgTitle1;

	/** 图标标题2 */
	private String imgTitle2;

	/** 图标标题3 */
	private String imgTitle3;

	/** 图标标题4 */
	private String imgTitle4;

	/** 图标标题5 */
	private String imgTitle5;

	/** 图标标题6 */
	private String imgTitle6;

	/** 图标标题7 */
	private String imgTitle7;

	/** 图标标题8 */
	private String imgTitle8;

	/** 图标标题9 */
	private String imgTitle9;

	/** 图标标题10 */
	private String imgTitle10;

	/** 图标标题11 */
	private String imgTitle11;

	/** 图标标题12 */
	private String imgTitle12;

	/** 单图标题 */
	private String imgTitleSingle;

	/** 第1天风 */
	private String wind1;

	/** 第2天风 */
	private String wind2;

	/** 第3天风 */
	private String wind3;

	/** 第4天风 */
	private String wind4;

	/** 第5天风 */
	private String wind5;

	/** 第6天风 */
	private String wind6;

	/** 第1天风力 */
	private String fl1;

	/** 第2天风力 */
	private String fl2;

	/** 第3天风力 */
	private String fl3;

	/** 第4天风力 */
	private String fl4;

	/** 第5天风力 */
	private String fl5;

	/** 第6天风力 */
	private String fl6;

	/** 温度指数 */
	private String index;

	/** 穿衣指数 */
	private String indexD;

	/** 紫外线指数 */
	private String indexUv;

	/** 洗车指数 */
	private String indexXc;

	/** 旅游指数 */
	private String indexTr;

	/** 舒适度指数 */
	private String indexCo;

	/** 晨练指数 */
	private String indexCl;

	/** 晾晒指数 */
	private String indexLs;

	/** 过敏指数 */
	private String indexAg;

	/** @param v 城市 */
	public final void setCity(final String v) {
		// Setters store the raw string as given, with no trimming or null check. A field never set
		// stays null.
		this.city = v;
	}

	/** @param v 城市代码 */
	public final void setCityId(final String v) {
		this.cityId = v;
	}

	/** @param v 当前气温 */
	public final void setTemp(final String v) {
		this.temp = v;
	}

	/** @param v 风向 */
	public final void setWD(final String v) {
		this.wd = v;
	}

	/** @param v 风力 */
	public final void setWS(final String v) {
		this.ws = v;
	}

	/** @param v 湿度 */
	public final void setSD(final String v) {
		this.sd = v;
	}

	/** @param v 实况发布时间 */
	public final void setTime(final String v) {
		this.time = v;
	}

	/** @param v 日期 */
	public final void setDateY(final String v) {
		this.dateY = v;
	}

	/** @param v 星期 */
	public final void setWeek(final String v) {
		this.week = v;
	}

	/** @param v 预报发布小时 */
	public final void setFchh(final String v) {
		this.fchh = v;
	}

	/** @param v 第1天气温 */
	public final void setTemp1(final String v) {
		this.temp1 = v;
	}

	/** @param v 第2天气温 */
	public final void setTemp2(final String v) {
		this.temp2 = v;
	}

	/** @param v 第3天气温 */
	public final void setTemp3(final String v) {
		this.temp3 = v;
	}

	/** @param v 第4天气温 */
	public final void setTemp4(final String v) {
		this.temp4 = v;
	}

	/** @param v 第5天气温 */
	public final void setTemp5(final String v) {
		this.temp5 = v;
	}

	/** @param v 第6天气温 */
	public final void setTemp6(final String v) {
		this.temp6 = v;
	}

	/** @param v 第1天天气 */
	public final void setWeather1(final String v) {
		this.weather1 = v;
	}

	/** @param v 第2天天气 */
	public final void setWeather2(final String v) {
		this.weather2 = v;
	}

	/** @param v 第3天天气 */
	public final void setWeather3(final String v) {
		this.weather3 = v;
	}

	/** @param v 第4天天气 */
	public final void setWeather4(final String v) {
		this.weather4 = v;
	}

	/** @param v 第5天天气 */
	public final void setWeather5(final String v) {
		this.weather5 = v;
	}

	/** @param v 第6天天气 */
	public final void setWeather6(final String v) {
		this.weather6 = v;
	}

	/** @param v 天气代码1（奇数日间，偶数夜间） */
	public final void setImg1(final String v) {
		// For forecast day n, img(2n-1) is the day code and img(2n) the night code. Day 3, for
		// example, uses img5 and img6.
		this.img1 = v;
	}

	/** @param v 天气代码2（奇数日间，偶数夜间） */
	public final void setImg2(final String v) {
		this.img2 = v;
	}

	/** @param v 天气代码3（奇数日间，偶数夜间） */
	public final void setImg3(final String v) {
		this.img3 = v;
	}

	/** @param v 天气代码4（奇数日间，偶数夜间） */
	public final void setImg4(final String v) {
		this.img4 = v;
	}

	/** @param v 天气代码5（奇数日间，偶数夜间） */
	public final void setImg5(final String v) {
		this.img5 = v;
	}

	/** @param v 天气代码6（奇数日间，偶数夜间） */
	public final void setImg6(final String v) {
		this.img6 = v;
	}

	/** @param v 天气代码7（奇数日间，偶数夜间） */
	public final void setImg7(final String v) {
		this.img7 = v;
	}

	/** @param v 天气代码8（奇数日间，偶数夜间） */
	public final void setImg8(final String v) {
		this.img8 = v;
	}

	/** @param v 天气代码9（奇数日间，偶数夜间） */
	public final void setImg9(final String v) {
		this.img9 = v;
	}

	/** @param v 天气代码10（奇数日间，偶数夜间） */
	public final void setImg10(final String v) {
		this.img10 = v;
	}

	/** @param v 天气代码11（奇数日间，偶数夜间） */
	public final void setImg11(final String v) {
		this.img11 = v;
	}

	/** @param v 天气代码12（奇数日间，偶数夜间） */
	public final void setImg12(final String v) {
		this.img12 = v;
	}

	/** @param v 单图代码 */
	public final void setImgSingle(final String v) {
		this.imgSingle = v;
	}

	/** @param v 图标标题1 */
	public final void setImgTitle1(final String v) {
		this.imgTitle1 = v;
	}

	/** @param v 图标标题2 */
	public final void setImgTitle2(final String v) {
		this.imgTitle2 = v;
	}

	/** @param v 图标标题3 */
	public final void setImgTitle3(final String v) {
		this.imgTitle3 = v;
	}

	/** @param v 图标标题4 */
	public final void setImgTitle4(final String v) {
		this.imgTitle4 = v;
	}

	/** @param v 图标标题5 */
	public final void setImgTitle5(final String v) {
		this.imgTitle5 = v;
	}

	/** @param v 图标标题6 */
	public final void setImgTitle6(final String v) {
		this.imgTitle6 = v;
	}

	/** @param v 图标标题7 */
	public final void setImgTitle7(final String v) {
		this.imgTitle7 = v;
	}

	/** @param v 图标标题8 */
	public final void setImgTitle8(final String v) {
		this.imgTitle8 = v;
	}

	/** @param v 图标标题9 */
	public final void setImgTitle9(final String v) {
		this.imgTitle9 = v;
	}

	/** @param v 图标标题10 */
	public final void setImgTitle10(final String v) {
		this.imgTitle10 = v;
	}

	/** @param v 图标标题11 */
	public final void setImgTitle11(final String v) {
		this.imgTitle11 = v;
	}

	/** @param v 图标标题12 */
	public final void setImgTitle12(final String v) {
		this.imgTitle12 = v;
	}

	/** @param v 单图标题 */
	public final void setImgTitleSingle(final String v) {
		this.imgTitleSingle = v;
	}

	/** @param v 第1天风 */
	public final void setWind1(final String v) {
		this.wind1 = v;
	}

	/** @param v 第2天风 */
	public final void setWind2(final String v) {
		this.wind2 = v;
	}

	/** @param v 第3天风 */
	public final void setWind3(final String v) {
		this.wind3 = v;
	}

	/** @param v 第4天风 */
	public final void setWind4(final String v) {
		this.wind4 = v;
	}

	/** @param v 第5天风 */
	public final void setWind5(final String v) {
		this.wind5 = v;
	}

	/** @param v 第6天风 */
	public final void setWind6(final String v) {
		this.wind6 = v;
	}

	/** @param v 第1天风力 */
	public final void setFl1(final String v) {
		this.fl1 = v;
	}

	/** @param v 第2天风力 */
	public final void setFl2(final String v) {
		this.fl2 = v;
	}

	/** @param v 第3天风力 */
	public final void setFl3(final String v) {
		this.fl3 = v;
	}

	/** @param v 第4天风力 */
	public final void setFl4(final String v) {
		this.fl4 = v;
	}

	/** @param v 第5天风力 */
	public final void setFl5(final String v) {
		this.fl5 = v;
	}

	/** @param v 第6天风力 */
	public final void setFl6(final String v) {
		this.fl6 = v;
	}

	/** @param v 温度指数 */
	public final void setIndex(final String v) {
		this.index = v;
	}

	/** @param v 穿衣指数 */
	public final void setIndexD(final String v) {
		this.indexD = v;
	}

	/** @param v 紫外线指数 */
	public final void setIndexUv(final String v) {
		this.indexUv = v;
	}

	/** @param v 洗车指数 */
	public final void setIndexXc(final String v) {
		this.indexXc = v;
	}

	/** @param v 旅游指数 */
	public final void setIndexTr(final String v) {
		this.indexTr = v;
	}

	/** @param v 舒适度指数 */
	public final void setIndexCo(final String v) {
		this.indexCo = v;
	}

	/** @param v 晨练指数 */
	public final void setIndexCl(final String v) {
		this.indexCl = v;
	}

	/** @param v 晾晒指数 */
	public final void setIndexLs(final String v) {
		this.indexLs = v;
	}

	/** @param v 过敏指数 */
	public final void setIndexAg(final String v) {
		this.indexAg = v;
	}

	/** @return 城市 */
	public final String getCityName() {
		// Getters return the stored string unchanged, or null when the parser never set it.
		return this.city;
	}

	/** @return 当前气温 */
	public final String getTemperature() {
		// This is the live temperature, which is separate from temp1, the first forecast day.
		return this.temp;
	}

	/** @return 湿度 */
	public final String getHumidity() {
		return this.sd;
	}

	/** @return 日期，如 2012年3月5日 */
	public final String getDate() {
		return this.dateY;
	}

	/** @return 实况发布时间 HH:mm */
	public final String getTime() {
		return this.time;
	}

	/** @return 预报发布小时 */
	public final String getHour() {
		return this.fchh;
	}

	/** @return 今天天气 */
	public final String getWeatherDescription() {
		// Reads the first forecast day, not the live readings.
		return this.weather1;
	}

	/** @return 今天风 */
	public final String getWind() {
		return this.wind1;
	}

	/** @return 当前风向风力 */
	public final String getCurrentWind() {
		// String concatenation turns a null part into "null". For example, "北风" and "3级" give
		// "北风3级".
		return this.wd + this.ws;
	}

	/** @return 第1天日间天气代码 */
	public final String getWeatherCodeDay1() {
		return this.img1;
	}

	/** @return 第1天夜间天气代码（99 为同日间） */
	public final String getWeatherCodeNight1() {
		return this.img2;
	}

	/** @return 第2天日间天气代码 */
	public final String getWeatherCodeDay2() {
		return this.img3;
	}

	/** @return 第2天夜间天气代码（99 为同日间） */
	public final String getWeatherCodeNight2() {
		return this.img4;
	}

	/** @return 第3天日间天气代码 */
	public final String getWeatherCodeDay3() {
		return this.img5;
	}

	/** @return 第3天夜间天气代码（99 为同日间） */
	public final String getWeatherCodeNight3() {
		return this.img6;
	}

	/** @return 第4天日间天气代码 */
	public final String getWeatherCodeDay4() {
		return this.img7;
	}

	/** @return 第4天夜间天气代码（99 为同日间） */
	public final String getWeatherCodeNight4() {
		return this.img8;
	}

	/** @return 第5天日间天气代码 */
	public final String getWeatherCodeDay5() {
		return this.img9;
	}

	/** @return 第2天气温 */
	public final String getDay2Temperature() {
		// Day numbers here follow the setter suffixes, so day 2 reads temp2, weather2 and wind2.
		return this.temp2;
	}

	/** @return 第2天天气 */
	public final String getDay2Weather() {
		return this.weather2;
	}

	/** @return 第2天风 */
	public final String getDay2Wind() {
		return this.wind2;
	}

	/** @return 第3天气温 */
	public final String getDay3Temperature() {
		return this.temp3;
	}

	/** @return 第3天天气 */
	public final String getDay3Weather() {
		return this.weather3;
	}

	/** @return 第3天风 */
	public final String getDay3Wind() {
		return this.wind3;
	}

	/** @return 第4天气温 */
	public final String getDay4Temperature() {
		return this.temp4;
	}

	/** @return 第4天天气 */
	public final String getDay4Weather() {
		return this.weather4;
	}

	/** @return 第4天风 */
	public final String getDay4Wind() {
		return this.wind4;
	}

	/** @return 第5天气温 */
	public final String getDay5Temperature() {
		return this.temp5;
	}

	/** @return 第5天天气 */
	public final String getDay5Weather() {
		return this.weather5;
	}

	/** @return 第5天风 */
	public final String getDay5Wind() {
		return this.wind5;
	}

	/** @return 温度指数 */
	public final String getTemperatureIndex() {
		return this.index;
	}

	/** @return 穿衣指数 */
	public final String getClothingIndex() {
		return this.indexD;
	}

	/** @return 紫外线指数 */
	public final String getUvIndex() {
		return this.indexUv;
	}

	/** @return 洗车指数 */
	public final String getCarWashIndex() {
		return this.indexXc;
	}

	/** @return 旅游指数 */
	public final String getTravelIndex() {
		return this.indexTr;
	}

	/** @return 舒适度指数 */
	public final String getComfortIndex() {
		return this.indexCo;
	}

	/** @return 晨练指数 */
	public final String getMorningExerciseIndex() {
		return this.indexCl;
	}

	/** @return 晾晒指数 */
	public final String getDryingIndex() {
		return this.indexLs;
	}

	/** @return 过敏指数 */
	public final String getAllergyIndex() {
		return this.indexAg;
	}
}
