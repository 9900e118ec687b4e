package com.evtato.life.model;

/**
 * Plain holder for one weather record. Setters store values as given, with no null or range
 * checks. dayIndex, id and timestamp default to 0 until set. Temperature, wind, humidity and air
 * quality are kept as display strings, so callers must not expect numeric parsing here.
 */
public final class WeatherInfo {
	/**
	 * 地区
	 */
	private String district;

	/**
	 * 天气
	 */
	private String weather;

	/**
	 * 日期
	 */
	private String updateDate;

	/**
	 * 天气序号
	 */
	private int dayIndex;

	/**
	 * 气温
	 */
	private String temperature;

	/**
	 * 数据ID
	 */
	private int id;

	/**
	 * 时间戳
	 */
	private long timestamp;

	/**
	 * 风
	 */
	private String wind;

	/**
	 * 空气湿度
	 */
	private String humidity;

	/**
	 * 提示
	 */
	private String tip;

	/**
	 * 城市
	 */
	private String city;

	/**
	 * 空气质量
	 */
	private String airQuality;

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
	 * 设置城市名称
	 * 
	 * @param city
	 *            城市
	 */
	public final void setCity(final String city) {
		this.city = city;
	}

	/**
	 * 获取城市名称
	 * 
	 * @return String 城市名称
	 */
	public final String getCity() {
		return city;
	}

	/**
	 * 设置当前天气序号
	 * 
	 * @param dayIndex
	 *            当前天气序号
	 */
	public final void setDayIndex(final int dayIndex) {
		// No bounds are enforced on the index; any int, including negatives, is accepted and
		// returned unchanged by getDayIndex.
		this.dayIndex = dayIndex;
	}

	/**
	 * 设置地区
	 * 
	 * @param district
	 *            地区
	 */
	public final void setDistrict(final String district) {
		this.district = district;
	}

	/**
	 * 获取地区
	 * 
	 * @return String 地区
	 */
	public final String getDistrict() {
		return district;
	}

	/**
	 * 设置天气
	 * 
	 * @param weather
	 *            天气
	 */
	public final void setWeather(final String weather) {
		this.weather = weather;
	}

	/**
	 * 获取天气
	 * 
	 * @return String 天气
	 */
	public final String getWeather() {
		return weather;
	}

	/**
	 * 设置气温
	 * 
	 * @param temperature
	 *            气温
	 */
	public final void setTemperature(final String temperature) {
		this.temperature = temperature;
	}

	/**
	 * 获取气温
	 * 
	 * @return String 气温
	 */
	public final String getTemperature() {
		return temperature;
	}

	/**
	 * 设置风
	 * 
	 * @param wind
	 *            风
	 */
	public final void setWind(final String wind) {
		this.wind = wind;
	}

	/**
	 * 获取风
	 * 
	 * @return String 风
	 */
	public final String getWind() {
		return wind;
	}

	/**
	 * 设置湿度
	 * 
	 * @param humidity
	 *            湿度
	 */
	public final void setHumidity(final String humidity) {
		this.humidity = humidity;
	}

	/**
	 * 获取湿度
	 * 
	 * @return String 湿度
	 */
	public final String getHumidity() {
		return humidity;
	}

	/**
	 * 设置空气质量
	 * 
	 * @param airQuality
	 *            空气质量
	 */
	public final void setAirQuality(final String airQuality) {
		this.airQuality = airQuality;
	}

	/**
	 * 获取空气质量
	 * 
	 * @return String 空气质量
	 */
	public final String getAirQuality() {
		return airQuality;
	}

	/**
	 * 设置提示
	 * 
	 * @param tip
	 *            提示
	 */
	public final void setTip(final String tip) {
		this.tip = tip;
	}

	/**
	 * 获取提示
	 * 
	 * @return String 提示
	 */
	public final String getTip() {
		return tip;
	}

	/**
	 * 设置日期
	 * 
	 * @param updateDate
	 *            更新日期
	 */
	public final void setUpdateDate(final String updateDate) {
		// The update date is stored as free text, not a parsed date, so no format is checked or
		// normalised.
		this.updateDate = updateDate;
	}

	/**
	 * 获取天气序号
	 * 
	 * @return int 天气序号
	 */
	public final int getDayIndex() {
		return dayIndex;
	}

	/**
	 * 获取日期
	 * 
	 * @return String 日期
	 */
	public final String getUpdateDate() {
		return updateDate;
	}
}
