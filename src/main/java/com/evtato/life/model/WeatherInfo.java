package com.evtato.life.model;

/**
 * Plain holder for one city record. Setters store values as given, with no null or range
 * checks. isDefault, id and timestamp default to 0 until set. The ids are kept as strings, so
 * callers must not expect numeric parsing here.
 */
public final class WeatherInfo {
	/**
	 * 省份
	 */
	private String province;

	/**
	 * 地区代码
	 */
	private String townId;

	/**
	 * 实况天气
	 */
	private String weatherNow;

	/**
	 * 是否默认城市
	 */
	private int isDefault;

	/**
	 * 地区
	 */
	private String town;

	/**
	 * 数据ID
	 */
	private int id;

	/**
	 * 时间戳
	 */
	private long timestamp;

	/**
	 * 城市代码
	 */
	private String cityId;

	/**
	 * 城市名称
	 */
	private String cityName;

	/**
	 * 天气预报
	 */
	private String forecast;

	/**
	 * 省份代码
	 */
	private String provinceId;

	/**
	 * 天气代码
	 */
	private String weatherId;

	/**
	 * 获取id
	 * 
	 * @return int id
	 */
	public final int getId() {
		return id;
	}

	/**
	 * 设置id
	 * 
	 * @param id
	 *            id
	 */
	public final void setId(final int id) {
		this.id = id;
	}

	/**
	 * 设置时间戳
	 * 
	 * @param timestamp
	 *            时间戳
	 */
	public final void setTimestamp(final long timestamp) {
		// The timestamp is write-only in this class: no getter exists, so the stored value is
		// never read back through this type.
		this.timestamp = timestamp;
	}

	/**
	 * 设置省份代码
	 * 
	 * @param provinceId
	 *            省份代码
	 */
	public final void setProvinceId(final String provinceId) {
		this.provinceId = provinceId;
	}

	/**
	 * 获取省份代码
	 * 
	 * @return String 省份代码
	 */
	public final String getProvinceId() {
		return provinceId;
	}

	/**
	 * 设置是否默认城市
	 * 
	 * @param isDefault
	 *            1 为默认城市
	 */
	public final void setIsDefault(final int isDefault) {
		// No bounds are enforced on the flag; any int, including negatives, is accepted and
		// returned unchanged by getIsDefault.
		this.isDefault = isDefault;
	}

	/**
	 * 设置省份
	 * 
	 * @param province
	 *            省份
	 */
	public final void setProvince(final String province) {
		this.province = province;
	}

	/**
	 * 获取省份
	 * 
	 * @return String 省份
	 */
	public final String getProvince() {
		return province;
	}

	/**
	 * 设置地区代码
	 * 
	 * @param townId
	 *            地区代码
	 */
	public final void setTownId(final String townId) {
		this.townId = townId;
	}

	/**
	 * 获取地区代码
	 * 
	 * @return String 地区代码
	 */
	public final String getTownId() {
		return townId;
	}

	/**
	 * 设置地区
	 * 
	 * @param town
	 *            地区
	 */
	public final void setTown(final String town) {
		this.town = town;
	}

	/**
	 * 获取地区
	 * 
	 * @return String 地区
	 */
	public final String getTown() {
		return town;
	}

	/**
	 * 设置城市代码
	 * 
	 * @param cityId
	 *            城市代码
	 */
	public final void setCityId(final String cityId) {
		this.cityId = cityId;
	}

	/**
	 * 获取城市代码
	 * 
	 * @return String 城市代码
	 */
	public final String getCityId() {
		return cityId;
	}

	/**
	 * 设置城市名称
	 * 
	 * @param cityName
	 *            城市名称
	 */
	public final void setCityName(final String cityName) {
		this.cityName = cityName;
	}

	/**
	 * 获取城市名称
	 * 
	 * @return String 城市名称
	 */
	public final String getCityName() {
		return cityName;
	}

	/**
	 * 设置天气代码
	 * 
	 * @param weatherId
	 *            天气代码
	 */
	public final void setWeatherId(final String weatherId) {
		this.weatherId = weatherId;
	}

	/**
	 * 获取天气代码
	 * 
	 * @return String 天气代码
	 */
	public final String getWeatherId() {
		return weatherId;
	}

	/**
	 * 设置天气预报
	 * 
	 * @param forecast
	 *            天气预报
	 */
	public final void setForecast(final String forecast) {
		this.forecast = forecast;
	}

	/**
	 * 获取天气预报
	 * 
	 * @return String 天气预报
	 */
	public final String getForecast() {
		return forecast;
	}

	/**
	 * 设置实况天气
	 * 
	 * @param weatherNow
	 *            实况天气
	 */
	public final void setWeatherNow(final String weatherNow) {
		// The text is stored as given, so no format is checked or normalised.
		this.weatherNow = weatherNow;
	}

	/**
	 * 获取是否默认城市
	 * 
	 * @return int 1 为默认城市
	 */
	public final int getIsDefault() {
		return isDefault;
	}

	/**
	 * 获取实况天气
	 * 
	 * @return String 实况天气
	 */
	public final String getWeatherNow() {
		return weatherNow;
	}
}
